package com.jz.jzkjapp.model

/**
 * 打卡补卡页：补卡卡数、早起/睡前的连续天数与补卡后可达天数（"0" 表示无需补卡）、补卡规则、
 * 邀请好友助力记录和邀请分享信息；time_type 为当前的早起/睡前模式，instructions 为补卡说明。
 */
data class CheckInReissueBean(
    val time_type: Int = 0,
    val reissue_card_nums: String = "",
    val day_continue_days: String = "",
    val day_next_continue_days: String = "",
    val night_continue_days: String = "",
    val night_next_continue_days: String = "",
    val instructions: String? = null,
    val rule: List<String> = emptyList(),
    val list: List<CheckInList> = emptyList(),
    val invite_share: InviteShare? = null
) {
    /** 一条助力记录：好友头像、昵称和时间。 */
    data class CheckInList(
        val avatarurl: String = "",
        val nickname: String = "",
        val create_time: String = ""
    )

    /** 邀请好友助力的分享内容。 */
    data class InviteShare(
        val title: String? = null,
        val desc: String? = null,
        val link: String? = null,
        val logo: String? = null
    )
}
