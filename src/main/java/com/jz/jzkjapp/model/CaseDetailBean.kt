package com.jz.jzkjapp.model

/**
 * 课程案例详情：标题、正文（HTML）、点赞与收藏、分享信息，以及统计用的课程与案例库信息。
 * like_img 为点赞用户头像。
 */
data class CaseDetailBean(
    val id: String = "",
    val title: String = "",
    val content: String = "",
    val is_like: Int = 0,
    val add_like_num: Int = 0,
    val is_collection: Int = 0,
    val collection_num: Int = 0,
    val like_img: List<String> = emptyList(),
    val share_qr: String = "",
    val share_content: String = "",
    val share_link: String = "",
    val product_id: String = "",
    val product_name: String = "",
    val library_id: String = "",
    val library_name: String = ""
)
