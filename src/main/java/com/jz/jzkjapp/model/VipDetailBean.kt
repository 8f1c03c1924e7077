package com.jz.jzkjapp.model

/**
 * 会员商品详情页：名称、价格、介绍 desc（H5）、头图与底部按钮图、会员卡面 user_card 与用户信息 userInfo；
 * 协议 agreement（id 非 0 时需勾选）；优惠券 ticket_id / ticket_price；实物 is_logistics / is_transport 与收货地址 address；
 * 分销 is_distribute / user_type / is_turn_introduce 与佣金；已是体验会员再买体验卡时提示 experience_buy_tips 并跳到 default_vip；
 * 支付后 qrcode_config 为 2 时展示入群二维码。
 */
data class VipDetailBean(
    val name: String? = "",
    val module_name: String? = "",
    val desc: String = "",
    val price: String? = "",
    val vip_type: String? = "",
    val open_type: String? = "",
    val is_exp: Int = 0,
    val limit_day: String? = "",
    val read_count: String? = "",
    val head_banner: String? = "",
    val bottom_banner: String? = "",
    val user_card: String? = "",
    val userInfo: UserInfo = UserInfo(),
    val agreement: Agreement? = null,
    val ticket_id: Int = 0,
    val ticket_price: String? = "",
    val is_vip_ticket: Int = 0,
    val show_ticket_toast: String? = "",
    val is_logistics: String? = "",
    val is_transport: String? = "",
    val address: LogisticsAddress? = null,
    val qrcode_config: Int = 1,
    val is_experience_buy: String? = "",
    val is_experience_vip: String? = "",
    val experience_buy_tips: String? = "",
    val default_vip: DefaultVip = DefaultVip(),
    val is_distribute: Int = 0,
    val is_turn_introduce: Int = 0,
    val user_type: Int = 0,
    val distribute_price: Double = 0.0,
    val distribute_expansion_price: Double = 0.0,
    val share_text: String? = "",
    val share_desc: String? = "",
    val share_remark: CourseDetailBean.ShareRemark? = null
) {
    /**
     * 当前用户头像与昵称
     */
    data class UserInfo(
        val avatarurl: String? = "",
        val nickname: String? = ""
    )

    /**
     * 会员服务协议
     */
    data class Agreement(
        val id: Int = 0,
        val title: String = ""
    )

    /**
     * 默认会员商品
     */
    data class DefaultVip(
        val id: String = ""
    )
}
