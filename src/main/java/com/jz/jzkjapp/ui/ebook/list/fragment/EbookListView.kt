/*
 * Callbacks for a page of ebook list results or a failure message.
 */
package com.jz.jzkjapp.ui.ebook.list.fragment

import com.jz.jzkjapp.model.EbookListBean

interface EbookListView {
    fun getListSuccess(list: MutableList<EbookListBean>)
    fun failure(msg:String)
}
