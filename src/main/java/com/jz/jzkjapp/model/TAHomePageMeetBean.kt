package com.jz.jzkjapp.model

/**
 * TA 主页“遇见”列表（分页）。
 */
data class TAHomePageMeetBean(
    val list: List<MeetList> = emptyList()
) {
    /**
     * 一条遇见动态；detail 为 HTML，parent 为被回复的原动态；note_id 与 position / parent_position / type 用于打开并定位笔记详情。
     */
    data class MeetList(
        val note_id: String = "",
        val position: Int? = null,
        val parent_position: Int? = null,
        val type: String? = null,
        val avatar: String? = "",
        val nickname: String? = "",
        val title: String? = "",
        val create_time: String? = "",
        val detail: String? = "",
        val parent: Parent? = null
    )

    /**
     * 被回复的原动态
     */
    data class Parent(
        val position: Int? = null,
        val parent_position: Int? = null,
        val type: String? = null,
        val avatar: String? = "",
        val nickname: String? = "",
        val detail: String? = ""
    )
}
