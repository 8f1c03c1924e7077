package com.jz.jzkjapp.model

/**
 * 伴读计划开营前的预告页：计划名、距开营天数、欢迎语音、加群二维码和计划规则（HTML）。
 */
data class CatalogueAdvanceBean(
    val name: String = "",
    val day: Int = 0,
    val welcome: Welcome = Welcome(),
    val rule: Rule = Rule(),
    val cls: Cls = Cls()
) {
    /** 欢迎语音：标题、音频地址和时长文字。 */
    data class Welcome(
        val title: String = "",
        val media_url: String = "",
        val media_time: String = ""
    )

    /** 计划规则：标题和 HTML 内容。 */
    data class Rule(
        val title: String = "",
        val content: String = ""
    )

    /** 班级群：is_show 为 1 时显示，desc 为说明，qrcode 为二维码图片。 */
    data class Cls(
        val is_show: Int = 0,
        val desc: String = "",
        val qrcode: String = ""
    )
}
