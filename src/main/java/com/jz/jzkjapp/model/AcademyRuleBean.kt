package com.jz.jzkjapp.model

/**
 * 书院的各种规则/说明文本（分红规则、打卡规则、补卡规则、学分规则、学生手册），content 为 HTML。
 */
data class AcademyRuleBean(
    val content: String? = null
)
