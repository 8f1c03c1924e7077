/*
 * Callbacks through which PreferListPresenter returns a loaded book list or an error message.
 */
package com.jz.jzkjapp.ui.prefer

import com.jz.jzkjapp.model.BookListBean

interface PreferListView {

    fun getPreferSuccess(list: List<BookListBean>)

    fun failure(msg: String?)
}
