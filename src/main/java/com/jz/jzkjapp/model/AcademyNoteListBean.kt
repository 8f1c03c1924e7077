package com.jz.jzkjapp.model

/**
 * 书院笔记列表（心情“说一说”或读后感），from 为分享时显示的来源名，num 为读后感总数。
 */
data class AcademyNoteListBean(
    val from: String? = null,
    val num: Int = 0,
    val list: List<ListBean> = emptyList()
) {
    /**
     * 一条笔记。type：1 读后感 2 说一说（分享时由页面写入）；is_hug/hug_num、comment_num 在本地点赞、
     * 评论后直接修改；qrcode 为分享海报上的二维码。
     */
    data class ListBean(
        var id: Int = 0,
        var book_id: Int = 0,
        var chapter_id: Int = 0,
        var book_name: String = "",
        var chapter_name: String = "",
        var from: String = "",
        var nickname: String = "",
        var headimgurl: String = "",
        var is_vip: String = "",
        var user_grade: String = "",
        var content: String = "",
        var time_text: String = "",
        var comment_num: Int = 0,
        var hug_num: Int = 0,
        var is_hug: Boolean = false,
        var is_self: Boolean = false,
        var mood_type: Int = 0,
        var img_list: MutableList<String> = mutableListOf(),
        var type: Int = 0,
        var qrcode: String = ""
    ) {
        /** 是否已点赞。 */
        val isIs_hug: Boolean
            get() = is_hug

        /** 是否本人发布，决定能否删除。 */
        val isIs_self: Boolean
            get() = is_self
    }
}
