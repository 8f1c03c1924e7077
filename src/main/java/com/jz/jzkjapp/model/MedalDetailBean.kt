package com.jz.jzkjapp.model

/**
 * 勋章详情：各等级及当前展示的等级；type 2 的勋章没有等级说明
 */
data class MedalDetailBean(
    val medal_id: Int = 0,
    val name: String = "",
    val type: Int = 0,
    var show_index: Int = 0,
    val level: List<Any?> = emptyList(),
    val grade_list: List<GradeListBean> = emptyList()
) {
    /**
     * 勋章的一个等级；is_receive 1 为已获得，ticket_* 为获得时附带的优惠券（ticket_status 0 / 1 时可去使用，
     * 按 page_type 跳转：0 首页、1 商品列表（product_type + module_id）、2 商品详情（product_type 0 为会员页）、
     * 3 可用商品列表（ticket_ids）），medal_grade_id 用于获取分享数据，poster 为分享海报地址
     */
    data class GradeListBean(
        val user_medal_id: String = "",
        val name: String? = null,
        val title: String? = null,
        val image: String = "",
        val is_new: Int = 0,
        val is_receive: Int = 0,
        val content: String? = null,
        val condition_text: String? = null,
        val text: String? = null,
        val ranking: String = "",
        val ticket_num: Int = 0,
        val ticket_total_value: String = "",
        val ticket_price_limit: String = "",
        val ticket_expire: String? = null,
        val medal_grade_id: String = "",
        val ticket_status: Int = 0,
        val ticket_ids: String = "",
        val page_type: Int = 0,
        val module_id: Int = 0,
        val product_id: Int = 0,
        val product_type: Int = 0,
        var poster: String = ""
    )
}
