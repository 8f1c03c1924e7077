/*
 * Callbacks the presenter uses to return list pages, error messages and delete results to the
 * fragment.
 */
package com.jz.jzkjapp.ui.main.mine.mynote.comment

import com.jz.jzkjapp.model.MyNoteCommentReplyBean

interface MyNoteCommentListView {
    fun initMyCommentView(bean: MyNoteCommentReplyBean)
    fun errorMsg(msg: String)
    fun delNoteSuccess(position: Int)
}
