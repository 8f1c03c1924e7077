package com.jz.jzkjapp.ui.work.model

/**
 * 作业的一个题目：题目文字 word、说明 desc 与示例图 image；isCheck 为当前选中
 */
data class MissionListBean(
    val id: String = "",
    val word: String = "",
    val desc: String = "",
    val image: String = "",
    var isCheck: Boolean = false
)
