/*
 * These are the callbacks the presenter uses to deliver index data, paged ebooks and paging errors
 * to the screen.
 */
package com.jz.jzkjapp.ui.ebook.topic

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.EbookIndexBean
import com.jz.jzkjapp.model.EbookListBean

interface EbookTopicView : BaseInitView<EbookIndexBean> {

    fun getMoreEbookSuccess(list: MutableList<EbookListBean>)

    fun failure(msg: String?)
}
