package com.jz.jzkjapp.ui.main.community.interlocution.beans

/**
 * 问答详情：question 为问题，answer 为当前查看的回答（可为空，为空时显示“暂无回答”）。
 */
data class QuestionDetailData(
    val question: Question? = null,
    val answer: QAnswer? = null
) {
    /**
     * 问题：标题、来源课程名 product_name、回答可得的知豆数 reward_num
     */
    data class Question(
        val title: String? = null,
        val product_name: String? = null,
        val reward_num: String? = null
    )
}
