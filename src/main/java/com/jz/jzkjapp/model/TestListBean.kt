/*
 * Models a quiz or homework paper returned by the server. Its questions feed a multi-type adapter
 * through itemType, and the mutable fields selected and user_answer hold the user's choices and
 * typed answers on each question object itself.
 */
package com.jz.jzkjapp.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 测验 / 作业题目列表：list 为题目，product 为所属课程与章节名，sensors 为神策埋点参数。
 */
data class TestListBean(
    val list: MutableList<ListBean> = mutableListOf(),
    val product: Product? = null,
    val sensors: Sensors? = null
) {
    /**
     * 一道题；type 1 单选、4 多选（list 为选项，selected 为选中选项下标，多选以逗号分隔），2 问答（user_answer 为填写的答案）；
     * 解析页 right 为正确选项下标，answer 为答案解析。
     */
    data class ListBean(
        val id: String = "",
        val type: Int = 0,
        val question: String? = "",
        val list: MutableList<String> = mutableListOf(),
        var selected: String = "",
        val right: String = "",
        val answer: String? = "",
        var user_answer: String? = ""
    ) : MultiItemEntity {
        /**
         * The row layout key is the question type: 1 for single choice, 4 for multiple choice and
         * 2 for question-and-answer; the default type 0 uses whatever layout the adapter has for
         * key 0.
         */
        override val itemType: Int
            get() = type
    }

    /**
     * 题目所属课程名与章节名
     */
    data class Product(
        val name: String? = "",
        val task_name: String? = ""
    )

    /**
     * 神策埋点参数
     */
    data class Sensors(
        val exam_type: String? = null,
        val exam_id: String? = null
    )
}
