package com.jz.jzkjapp.model

/**
 * 榜单：若干个榜，每个榜若干产品
 */
data class HotIndexBean(
    val list: List<ListBean>? = emptyList()
) {
    /**
     * 一个榜单；id 用于打开榜单详情
     */
    data class ListBean(
        val id: String = "",
        val title: String = "",
        val list: List<ChildBean> = emptyList(),
        val product_type: String? = "",
        val recommend_id: String? = "",
        val recommend_type: String? = ""
    )

    /**
     * 榜单中的一个产品
     */
    data class ChildBean(
        val thumb: String = "",
        val name: String = "",
        val desc: String = "",
        val module_name: String? = "",
        val product_id: String = "",
        val product_type: String = "",
        val recommend_id: String? = "",
        val recommend_type: String? = ""
    )
}
