package com.jz.jzkjapp.model

/**
 * 电子书（语音书）一章的音频：书名封面、章节、音频地址、上一章/下一章（为空表示没有）；
 * position（已播放秒数，字符串）与 duration（总秒数）在播放时由播放器写回；path 为章节在书中的位置。
 */
data class EbookAudioBean(
    val product_id: String = "",
    val product_type: String = "",
    val chapter_id: String = "",
    val path: String = "",
    val name: String = "",
    val book_cover: String = "",
    val voice_src: String = "",
    val pre_chapter_id: String? = null,
    val next_chapter_id: String? = null,
    var position: String? = null,
    var duration: Long = 0
)
