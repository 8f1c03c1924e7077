/*
 * Lists the callbacks EbookPlayPresenter uses to deliver results: detail loading through inherited
 * BaseInitView methods, plus audio info and note-posting success or failure.
 */
package com.jz.jzkjapp.ui.play.ebook

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.EbookAudioBean
import com.jz.jzkjapp.model.EbookDetailBean
import com.jz.jzkjapp.model.NoteListBean

@Deprecated("EBookPLay is abandoned")
interface EbookPlayView: BaseInitView<EbookDetailBean> {
    fun getAudioInfoSuccess(t: EbookAudioBean)
    fun failure(msg: String)

    fun addNoteFailure(msg: String)

    fun addNoteSuccess(bean: NoteListBean)
}
