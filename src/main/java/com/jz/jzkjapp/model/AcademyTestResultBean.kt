package com.jz.jzkjapp.model

/**
 * 书院周测成绩：得分、班级/年级排名、每题解析；clock_status 为 2 时可打卡分享。
 */
data class AcademyTestResultBean(
    val exam_id: String = "",
    val product_type: Int = 0,
    val bookname: String = "",
    val score: String = "",
    val class_rank: String = "",
    val grade_rank: String = "",
    val clock_status: Int = 0,
    val list: List<ListBean> = emptyList()
) {
    /**
     * 一题的作答：result 为 "1" 表示答对；select 为我的答案，answer 第一项为正确答案；
     * option 每项为 [选项标记, 选项内容]。
     */
    data class ListBean(
        val title: String = "",
        val result: String = "",
        val select: String = "",
        val answer: List<String> = emptyList(),
        val analysis: String = "",
        val option: MutableList<MutableList<String>> = mutableListOf()
    )
}
