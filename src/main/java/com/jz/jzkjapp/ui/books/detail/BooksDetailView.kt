/*
 * Callbacks through which BooksDetailPresenter returns detail data, reminder success or an error
 * message.
 */
package com.jz.jzkjapp.ui.books.detail

import com.jz.jzkjapp.model.BooksDetailBean

interface BooksDetailView {
  fun getDetailSuccess(t: BooksDetailBean)
  fun openNotifySuccess()
  fun failure(msg: String)
}
