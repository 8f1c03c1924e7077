package com.jz.jzkjapp.model

/**
 * 测验首页：测验名称、规则说明 test_rule（HTML），is_exam 为 0 未测、1 已测。
 */
data class TextHomeDetailBean(
    val name: String? = "",
    val test_rule: String? = "",
    val is_exam: Int = 0
)
