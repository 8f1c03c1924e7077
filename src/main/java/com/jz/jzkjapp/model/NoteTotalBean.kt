package com.jz.jzkjapp.model

/**
 * 笔记分页列表：total 为笔记总数
 */
data class NoteTotalBean(
    var total: Int = 0,
    var note_list: List<NoteListBean> = emptyList()
)
