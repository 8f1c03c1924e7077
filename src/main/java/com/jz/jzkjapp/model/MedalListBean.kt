package com.jz.jzkjapp.model

/**
 * 勋章墙：已获得数量、领先比例（小数）与勋章列表
 */
data class MedalListBean(
    val receive_num: String = "",
    val lead: String? = null,
    val medal_list: List<ListBean> = emptyList()
) {
    /**
     * 一枚勋章
     */
    data class ListBean(
        val id: String = ""
    )
}
