/*
 * Callbacks the presenter uses to return list, write and error results.
 */
package com.jz.jzkjapp.ui.books.partner.task.note

import com.jz.jzkjapp.model.PartnerPlanTaskSummaryListBean

/**
 * 任务笔记列表
 */
interface TaskNoteListView {

    fun getListSuccess(t: PartnerPlanTaskSummaryListBean)

    fun addNoteSuccess()

    fun failure(msg: String)

}
