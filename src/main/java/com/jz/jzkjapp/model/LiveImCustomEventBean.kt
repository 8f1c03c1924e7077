package com.jz.jzkjapp.model

/**
 * 直播间飘屏事件（进入直播间、正在去买、购买、抽奖等）；
 * eventType 决定按钮：0 无按钮，1 转发，2 购买，3 抽奖卡，4 中奖，5 邀请有礼
 */
data class LiveImCustomEventBean(
    var avatarUrl: String = "",
    var nickname: String = "",
    var eventDes: String = "",
    var eventType: Int = 0,
    var userId: String = "",
    var btnJumpUrl: String? = null
)
