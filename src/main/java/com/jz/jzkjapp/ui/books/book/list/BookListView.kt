/*
 * Callbacks BookListPresenter uses to deliver tab and book-list results, or an error message, to
 * the screen.
 */
package com.jz.jzkjapp.ui.books.book.list

import com.jz.jzkjapp.model.BookListIndexBean
import com.jz.jzkjapp.model.ModuleTypeListBean

interface BookListView {
    fun getTabSuccess(bean: ModuleTypeListBean)
    fun getListSuccess(bean: BookListIndexBean)
    fun failure(msg: String)
}
