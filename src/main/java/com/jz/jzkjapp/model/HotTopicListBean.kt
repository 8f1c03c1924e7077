package com.jz.jzkjapp.model

/**
 * 热门话题列表
 */
data class HotTopicListBean(
    val total: Int = 0,
    val topic_list: List<Topic> = emptyList()
) {
    /**
     * 一个话题；discuss_count_text 为参与讨论人数文案
     */
    data class Topic(
        val id: String = "",
        val name: String = "",
        val cover: String = "",
        val discuss_count_text: String = ""
    )
}
