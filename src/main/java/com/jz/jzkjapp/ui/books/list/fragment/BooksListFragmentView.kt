/*
 * Callbacks the list presenter uses to deliver a page of book lists or an error message.
 */
package com.jz.jzkjapp.ui.books.list.fragment

import com.jz.jzkjapp.model.BooksListIndexBean

interface BooksListFragmentView {
    fun getListSuccess(bean: BooksListIndexBean)
    fun failure(msg: String)
}
