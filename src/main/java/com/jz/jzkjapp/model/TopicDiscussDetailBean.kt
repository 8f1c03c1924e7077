package com.jz.jzkjapp.model

/**
 * 话题讨论详情：红蓝两方观点与人数，position 为当前用户所选阵营（0 未选、1 红队、2 蓝队），
 * video 为话题关联的视频（可为空），share_* 为分享链接内容。也作为视频专题详情中的 topic。
 */
data class TopicDiscussDetailBean(
    val id: String = "",
    val term_id: String = "",
    val name: String? = "",
    val desc: String? = "",
    val read_count_text: String? = "",
    val red_view: String? = "",
    val red_view_desc: String? = "",
    val blue_view: String? = "",
    val blue_view_desc: String? = "",
    val red_count: Int = 0,
    val blue_count: Int = 0,
    var position: Int = 0,
    val share_img_bg: String? = "",
    val share_title: String? = "",
    val share_desc: String? = "",
    val share_logo: String? = "",
    val share_link: String? = "",
    val video: Video? = null
) {
    /**
     * 话题关联的视频
     */
    data class Video(
        val id: String = "",
        val name: String? = "",
        val read_count_text: String? = "",
        val cover: List<Cover> = emptyList()
    )

    /**
     * 封面图
     */
    data class Cover(
        val url: String? = ""
    )
}
