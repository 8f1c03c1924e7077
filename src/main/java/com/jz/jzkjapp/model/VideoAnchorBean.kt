package com.jz.jzkjapp.model

/**
 * 视频关键帧打点：anchors 为各打点，拖动进度条落在某打点区间内时显示其内容。
 */
data class VideoAnchorBean(
    val anchors: List<Anchors>? = null
) {
    /**
     * 一个打点：position 为打点位置（秒），range_begin ~ range_end 为提示区间（秒，含两端），content 为提示文字。
     */
    data class Anchors(
        val position: String = "0",
        val range_begin: Int = 0,
        val range_end: Int = 0,
        val content: String? = ""
    )
}
