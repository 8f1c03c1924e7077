package com.jz.jzkjapp.model

/**
 * 有知豆记录的月份列表（新到旧）
 */
data class PeasDetailMonthListIndexBean(
    val list: List<String> = emptyList()
)
