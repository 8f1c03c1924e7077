/*
 * Callbacks for the note detail presenter, on top of the initial-load callbacks from BaseInitView.
 */
package com.jz.jzkjapp.ui.note.detail

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.NoteDetailBean

interface NoteDetailView : BaseInitView<NoteDetailBean> {
    fun refreshLikes()
    fun refreshFailure(msg: String)
    fun refreshComments()

    fun delSuccess()

    fun delFailure(msg: String)
}
