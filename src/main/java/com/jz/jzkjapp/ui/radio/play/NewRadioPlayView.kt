/*
 * Callbacks through which NewRadioPlayPresenter delivers each request's result to the screen.
 * Every error from any request arrives only through failure, carrying the server message.
 */
package com.jz.jzkjapp.ui.radio.play

import com.jz.jzkjapp.model.CommunityCommentBean
import com.jz.jzkjapp.model.RadioNoteListBean
import com.jz.jzkjapp.model.RadioPlayCommentListBean
import com.jz.jzkjapp.model.RadioPlayInfoBean
import com.jz.jzkjapp.model.RadioProgramListBean

interface NewRadioPlayView {
    fun getInfoSuccess(bean: RadioPlayInfoBean, isInit: Boolean)
    fun subscribeSuccess()
    fun getNoteListSuccess(bean: RadioNoteListBean)
    fun getPlayCommentListSuccess(bean: RadioPlayCommentListBean)
    fun submitCommentSuccess(t: CommunityCommentBean, commentId: String?)
    fun likeSuccess(commentId: String)
    fun getPlayListSuccess(bean: RadioProgramListBean)
    fun failure(msg: String)
}
