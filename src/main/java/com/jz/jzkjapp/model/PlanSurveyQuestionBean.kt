package com.jz.jzkjapp.model

import java.io.Serializable

/**
 * 年度学习计划问卷的一道题
 */
data class PlanSurveyQuestionBean(
    val title: String? = null,
    val desc: String? = null,
    val option: List<OptionBean> = emptyList()
) : Serializable {
    /**
     * 一个选项，value 为提交的值
     */
    data class OptionBean(
        val value: Int = 0,
        val title: String = ""
    ) : Serializable
}
