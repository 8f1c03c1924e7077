package com.jz.jzkjapp.model

/**
 * 学院专题讨论页信息。clock_status：0 未打卡 1 已打卡 2 已打卡可写笔记，其余不显示打卡按钮。
 */
data class AcademyDiscussInfoBean(
    val book_id: String = "",
    val chapter_id: String = "",
    val special_title: String = "",
    val name: String = "",
    val cover: String = "",
    val guide: String = "",
    val class_qrCode: String = "",
    var clock_status: Int = 0,
    val audio: AudioBean = AudioBean()
) {
    /**
     * 指导音频；duration 以秒计。
     */
    data class AudioBean(
        val audio_url: String = "",
        val duration: Int = 0,
        val remark: String? = null
    )
}
