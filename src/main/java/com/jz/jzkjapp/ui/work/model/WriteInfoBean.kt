package com.jz.jzkjapp.ui.work.model

import java.io.Serializable

/**
 * 写作业页数据：题目列表、作业类型（lanting_type "2" 时不显示题目）与章节信息
 */
data class WriteInfoBean(
    val lanting_type: String = "",
    val mission_list: List<MissionListBean> = emptyList(),
    val chapter_info: ChapterInfoBean? = null
) {
    /**
     * 作业所属的章节（camp_id 为训练营商品 id）；is_expire 1 表示课程已到期不能提交。经 Intent 传给提交页，需可序列化
     */
    data class ChapterInfoBean(
        val camp_id: String = "",
        val camp_course_id: String = "",
        val term_id: String = "",
        val product_name: String = "",
        val product_type: String = "",
        val product_category: String = "",
        val stage_id: Int = 0,
        val stage_name: String = "",
        val chapter_id: String = "",
        val chapter_name: String = "",
        val show_page: String = "",
        val is_high_price: String = "",
        val is_expire: Int = 0
    ) : Serializable
}
