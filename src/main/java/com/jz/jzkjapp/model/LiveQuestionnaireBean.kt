package com.jz.jzkjapp.model

/**
 * 直播问卷，question 为当前题目（没有题目时为空）
 */
data class LiveQuestionnaireBean(
    val question: Question? = null
) {
    /**
     * 问卷题目
     */
    class Question
}
