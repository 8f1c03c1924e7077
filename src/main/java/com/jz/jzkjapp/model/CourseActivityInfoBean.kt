package com.jz.jzkjapp.model

/**
 * 课程/会员详情页的营销活动信息。type：1 限量秒杀（progress 为库存进度） 2 限时秒杀（countdown 为剩余秒数）
 * -1 拼单/优惠券活动；is_spike 为 1 时是秒杀价，has_usable_ticket 为 1 时有可用红包（ticket_value 元）；
 * join_activity / join_women_day / join_eleven / join_new_year 任一为 1 表示课程参加了活动。
 * countdown 由页面的倒计时不断改写。
 */
data class CourseActivityInfoBean(
    val act_id: String? = null,
    val type: Int = 0,
    val is_spike: Int = 0,
    val is_single: Int = 0,
    val has_usable_ticket: Int = 0,
    val join_activity: Int = 0,
    val join_women_day: Int = 0,
    val join_eleven: Int = 0,
    val join_new_year: Int = 0,
    val price: String? = null,
    val single_price: String = "",
    val single_origin_price: String = "",
    val group_origin_price: String = "",
    val ticket_tag: String? = null,
    val ticket_value: String? = null,
    var countdown: Int = 0,
    val group_user: String = "",
    val group_list: MutableList<GroupList>? = null,
    val buyer_list: List<BuyerListBean> = emptyList(),
    val progress: Progress? = null
) {
    /** 最近购买的用户，在详情页轮播显示。 */
    data class BuyerListBean(
        val avatarurl: String = "",
        val nickname: String = "",
        val content: String = ""
    )

    /** 正在进行的一个拼单：团长、还差人数和剩余秒数。 */
    data class GroupList(
        val id: String = "",
        val nickname: String = "",
        val avatarurl: String = "",
        val lack_num: Int = 0,
        val countdown: Int = 0
    )

    /** 限量秒杀库存：总库存 stock、已售 use_stock 和说明文字。 */
    data class Progress(
        val stock: Int = 0,
        val use_stock: Int = 0,
        val text: String = ""
    )
}
