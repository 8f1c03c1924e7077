package com.jz.jzkjapp.model

/**
 * 拉新活动口令弹窗：活动信息、按钮动作类型 link_type 与礼包内容
 */
data class NewGuideActivityListBean(
    val activity_id: String? = null,
    val activity_name: String? = null,
    val link_type: Int = -1,
    val list: List<ListBean> = emptyList()
) {
    /**
     * 礼包中的一个产品
     */
    data class ListBean(
        val cover: String? = null,
        val name: String? = null,
        val desc: String? = null,
        val product_type_text: String? = null
    )
}
