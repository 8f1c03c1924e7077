package com.jz.jzkjapp.model

/**
 * 直播间公告: the live room's push notice. Its school_clock tells whether the page shows the
 * academy clock-in prompt (type 1) and with which text.
 */
data class LivePushNoticeBean(
    var school_clock: SchoolClock? = null
) {
    /** 书院打卡提醒: type 1 asks for the prompt; clock_layout_text is the prompt's text. */
    data class SchoolClock(
        var type: Int = 0,
        var clock_layout_text: String? = null
    )
}
