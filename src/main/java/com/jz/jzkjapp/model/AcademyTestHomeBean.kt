package com.jz.jzkjapp.model

/**
 * 书院周测首页：书名、书院名、考生姓名、考试规则；exam_status 0 未考 1 已考。
 */
data class AcademyTestHomeBean(
    val book: String = "",
    val school: String = "",
    val name: String = "",
    val rule: List<String>? = null,
    val exam_status: Int = 0
)
