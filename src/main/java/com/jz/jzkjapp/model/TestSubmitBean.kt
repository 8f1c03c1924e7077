package com.jz.jzkjapp.model

/**
 * 提交测验 / 作业时每道题的答案：选择题填 selected，问答题填 answer。
 */
data class TestSubmitBean(
    var id: String = "",
    var selected: String? = null,
    var answer: String? = null
)
