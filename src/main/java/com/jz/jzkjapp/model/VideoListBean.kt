package com.jz.jzkjapp.model

/**
 * 视频专题下的视频列表（分页）：total 为视频总数，list 为本页视频。
 */
data class VideoListBean(
    val total: Int = 0,
    val list: List<VideoBean> = emptyList()
) {
    /**
     * 一个视频；type 1 正片、2 预告，term_text 为期数文字，video_time 为时长，isCheck 为本地“正在播放”标记。
     */
    data class VideoBean(
        val id: String = "",
        val term_id: String = "",
        val name: String? = "",
        val cover: String? = "",
        val read_count_text: String? = "",
        val type: Int = 0,
        val term_text: String? = "",
        val video_time: String? = "",
        var isCheck: Boolean = false
    )
}
