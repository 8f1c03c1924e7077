package com.jz.jzkjapp.model

/**
 * 打卡排行榜：我自己的排名与榜单
 */
data class SignRankListBean(
    val oneself: SignRankBean = SignRankBean(),
    val list: List<SignRankBean> = emptyList()
) {
    /**
     * 榜上的一人；ranking 为名次（未上榜时为“未上榜”/“未签到”），percentage 为超越人群比例
     */
    data class SignRankBean(
        val ranking: String = "",
        val avatarurl: String = "",
        val nickname: String = "",
        val hour_minute_second: String = "",
        val continue_days: String = "",
        val percentage: String = ""
    )
}
