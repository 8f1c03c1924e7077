package com.jz.jzkjapp.model

/**
 * 打卡中心“挑战活动”弹窗的活动列表。
 */
data class CheckInCenterActivityListBean(
    val list: List<ActivityListBean> = emptyList()
) {
    /**
     * 一个挑战活动：封面、名称、活动时间、参与人数文字，status 为 "1" 表示进行中，h5_url 为活动页。
     */
    data class ActivityListBean(
        val name: String = "",
        val cover: String = "",
        val activity_time: String = "",
        val user_num: String = "",
        val status: String = "",
        val h5_url: String = ""
    )
}
