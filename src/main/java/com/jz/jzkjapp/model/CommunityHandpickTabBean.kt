package com.jz.jzkjapp.model

/**
 * 成长墙精选页的分类标签。
 */
data class CommunityHandpickTabBean(
    val list: List<TabList> = emptyList()
) {
    /**
     * 一个标签；type 为 "2" 时是兰亭作业列表（不显示发布按钮），其余为帖子列表。tab_name 由页面去掉“精华”字样。
     */
    data class TabList(
        val tab_id: String = "",
        var tab_name: String = "",
        val type: String = ""
    )
}
