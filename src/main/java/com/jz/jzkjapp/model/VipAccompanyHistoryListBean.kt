package com.jz.jzkjapp.model

/**
 * 会员伴读往期列表（按年月分页）。
 */
data class VipAccompanyHistoryListBean(
    val list: List<ListBean> = emptyList()
) {
    /**
     * 往期的一天；点击以 product_date 打开当日伴读
     */
    data class ListBean(
        val product_date: String = "",
        val cover: String = "",
        val name: String = "",
        val desc: String = ""
    )
}
