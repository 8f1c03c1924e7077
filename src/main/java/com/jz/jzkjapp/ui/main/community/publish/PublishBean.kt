package com.jz.jzkjapp.ui.main.community.publish

/**
 * 发布页（发帖、提问、回答）的提交参数；各发布模式只填写自己需要的字段
 */
data class PublishBean(
    var product_id: String = "",
    var product_type: String = "",
    var product_name: String = "",
    var module_name: String = "",
    var book_id: String = "",
    var question_id: String = "",
    var topic_id: String = "0",
    var act_id: String = "",
    var act_type: String = "",
    var no_name: Boolean = false,
    var vote_title: String = "",
    var vote_data: String = "",
    var vote_end_time: String = ""
) {
    /**
     * 上传完成的视频：地址、封面地址与时长（秒）
     */
    data class VideoBean(
        val videoUrl: String = "",
        val videoCoverUrl: String = "",
        val videoDuration: Int = 0
    )
}
