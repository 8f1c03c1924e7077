package com.jz.jzkjapp.model

/**
 * 电台节目单（分页）
 */
data class RadioProgramListBean(
    val list: List<ListBean> = emptyList()
) {
    /**
     * 一期节目；isPlaying 为本地标记的正在播放
     */
    data class ListBean(
        val id: String = "",
        val product_id: String = "",
        val name: String = "",
        val type: Int = 0,
        val type_text: String = "",
        val sort: String = "",
        val audio_duration: String = "",
        val read_count: String = "",
        val comment_num: String = "",
        val is_today_update: Int = 0,
        var isPlaying: Boolean = false
    )
}
