/*
 * Callbacks through which the presenter returns typed list results or an error message.
 */
package com.jz.jzkjapp.ui.books.news

import com.jz.jzkjapp.model.BookListBean

interface NewBookView {
    fun getListSuccess(type: String, list: List<BookListBean>)
    fun failure(msg: String)
}
