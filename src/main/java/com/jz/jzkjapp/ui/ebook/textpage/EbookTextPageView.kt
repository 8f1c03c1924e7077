/*
 * Callbacks the e-book reading presenter uses to report load results, note saving, bookmark lists
 * and parse completion.
 */
package com.jz.jzkjapp.ui.ebook.textpage

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.EbookDetailBean
import com.jz.jzkjapp.model.EbookmarkBean
import com.jz.jzkjapp.model.NoteListBean

interface EbookTextPageView:BaseInitView<EbookDetailBean> {

    fun initTest(path:String)



    /**
     * 添加笔记
     */
    fun addNoteSuccess(bean: NoteListBean)
    fun addNoteFailure(s: String)


    /**
     * 获取阅读记录
     */
    fun loadMarkListSuccess(list: List<EbookmarkBean>)

    /**
     * Called by loadEpub with true once the book has been opened.
     */
    fun initBookIsFinish(isfinish: Boolean)
}
