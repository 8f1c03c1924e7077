/*
 * Callbacks the note presenter uses to return list data, submit results and error messages.
 */
package com.jz.jzkjapp.ui.academy.play.note

import com.jz.jzkjapp.model.AcademyNoteListBean
import com.jz.jzkjapp.model.SubmitAfterReadingBean

interface AcademyAfterReadingView  {
    fun getListSuccess(bean: AcademyNoteListBean)
    fun submitCommentSuccess()
    fun submitAfterReadingSuccess(t: SubmitAfterReadingBean)
    fun failure(msg: String)
}
