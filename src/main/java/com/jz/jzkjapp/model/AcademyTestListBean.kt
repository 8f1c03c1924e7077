package com.jz.jzkjapp.model

/**
 * 书院周测的题目列表；exam_status 为 1 表示已经考过。
 */
data class AcademyTestListBean(
    val exam_status: Int = 0,
    val list: List<ListBean> = emptyList()
) {
    /**
     * 一道选择题。option 每项为 [选项标记, 选项内容]；selected 为所选选项的下标，-1 表示未答；
     * cid 为页面中的题号（从 1 起），由页面写入。
     */
    data class ListBean(
        val id: String = "",
        val title: String = "",
        val option: List<List<String>> = emptyList(),
        var selected: Int = -1,
        var cid: Int = 0
    )
}
