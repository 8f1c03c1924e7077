/*
 * AcademyNoteListPresenter uses these callbacks to deliver note-list data, comment and
 * course-check results, and error messages.
 */
package com.jz.jzkjapp.ui.academy.note.fragment

import com.jz.jzkjapp.model.AcademyNoteListBean

interface AcademyNoteListView {

    fun failure(msg: String)

    fun getListSuccess(bean: AcademyNoteListBean)
    /**
     * 提交评论成功
     */
    fun submitCommentSuccess()
    /**
     * 检测学院状态成功
     */
    fun checkSuccess(book_id:Int,chapter_id:Int)
    /**
     * 检测学院状态失败
     */
    fun checkFailure(msg: String)
}
