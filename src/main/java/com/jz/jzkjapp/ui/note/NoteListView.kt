/*
 * Callbacks that NoteListPresenter drives. List results arrive through
 * BaseListView<NoteTotalBean>; only the add-note callbacks must be implemented, and the rest
 * default to doing nothing.
 */
package com.jz.jzkjapp.ui.note

import com.jz.jzkjapp.common.base.baseview.BaseListView
import com.jz.jzkjapp.model.NoteDetailBean
import com.jz.jzkjapp.model.NoteListBean
import com.jz.jzkjapp.model.NoteTotalBean

interface NoteListView : BaseListView<NoteTotalBean> {
    fun addNoteSuccess(bean: NoteListBean)
    fun addNoteFailure(msg: String)
    fun addCommentSuccess(bean: NoteDetailBean) {}

    fun addCommentFailure(msg: String) {}

    fun guideNoteDetail(noteId: String, msg:String) {}

    fun refresh() {}


}
