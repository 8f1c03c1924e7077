/*
 * Callbacks RadioNotePresenter uses to return request results to the fragment; all errors share
 * failure.
 */
package com.jz.jzkjapp.ui.radio.home.note

import com.jz.jzkjapp.model.BannerInfoBean
import com.jz.jzkjapp.model.RadioNoteListBean

interface RadioNoteView {
    fun getBannerSuccess(bean: BannerInfoBean)
    fun getListSuccess(bean: RadioNoteListBean)
    fun submitCommentSuccess(commentId: String)
    fun likeSuccess(commentId: String)
    fun failure(msg: String)
}
