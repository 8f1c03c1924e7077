package com.jz.jzkjapp.model

/**
 * 听书会员积分页：当前积分 credit、今日获得 today_credit、排名文案 rank_text、积分规则 rule（HTML），
 * vip_info 为会员到期信息与续费商品。
 */
data class VipPointsInfoBean(
    val credit: String? = "",
    val today_credit: String? = "",
    val rank_text: String? = "",
    val rule: String? = "",
    val vip_info: VipInfo? = null
) {
    /**
     * 会员到期信息；is_show 为 1 时显示续费区域
     */
    data class VipInfo(
        val expire_date: String? = "",
        val is_show: Int = 0,
        val product_id: String? = "",
        val product_type: String? = ""
    )
}
