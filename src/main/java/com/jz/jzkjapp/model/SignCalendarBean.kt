/*
 * Carries sign-in calendar data: the streak counts as strings, a timeline list, next-reward
 * details and start and end times.
 */
package com.jz.jzkjapp.model

import java.io.Serializable

/**
 * Every field has a default, so a bare constructor gives empty strings, zero times, an empty list
 * and time_type 1.
 */
data class SignCalendarBean(
    var continue_days: String = "", // 连续签到天数
    var day_continue_days: String = "",
    var night_continue_days: String = "",
    var day_next_continue_days: String = "",
    var night_next_continue_days: String = "",
    var daily_remind: Int = 0,
    var end_time: Long = 0,
    var list: List<CheckInCenterBean.TimeLine> = emptyList(),
    var next_reward_content: NextRewardContent = NextRewardContent(),
    var next_reward_days: String = "", // 下一个可领的天数
    var next_reward_days_desc: String = "", // 下一个可领奖励的天数文案
    var reissue_card_nums: String = "", // 补签卡总数量
    var start_time: Long = 0,
    var time_type: Int = 1,
    var total: Int = 0
) : Serializable {
    /**
     * Only reward_type is nullable; the other fields default to empty strings.
     */
    data class NextRewardContent(
        var check_desc: String = "",
        var name: String = "",
        var reward_type: String? = "",
        var bean_num: String = ""
    ) : Serializable
}
