package com.jz.jzkjapp.model

/**
 * 打卡中心活动奖励弹窗的奖励列表。
 */
data class CheckInCenterSignRewardBean(
    val list: List<SignRewardBean> = emptyList()
) {
    /**
     * 一项奖励：名称、封面、类型名和领取说明；reward_type 决定点击去向（网页 h5_url 或产品详情）。
     */
    data class SignRewardBean(
        val name: String = "",
        val cover: String = "",
        val type_name: String = "",
        val receive_text: String = "",
        val reward_type: String = "",
        val h5_url: String = "",
        val product_id: String = "",
        val product_type: String = ""
    )
}
