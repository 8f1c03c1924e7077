/*
 * Callbacks through which the note detail presenter reports results. initSuccess and initFailure
 * come from BaseInitView, and the rest cover likes, comments, deletion and the chapter check.
 */
package com.jz.jzkjapp.ui.academy.note.detail

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.AcademyNoteDetailBean

interface AcademyNoteDetailView: BaseInitView<AcademyNoteDetailBean> {
    fun refreshLikes()

    fun refreshFailure(msg: String)

    fun refreshComments()

    fun delSuccess()

    fun delFailure(msg: String)

    fun checkSuccess(bookId: String, chapterId: String)

    fun checkFailure(msg: String)
}
