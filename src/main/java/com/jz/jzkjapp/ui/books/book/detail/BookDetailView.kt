/*
 * Callbacks BookDetailPresenter uses: detail load results come through BaseInitView, submit
 * results through these two methods.
 */
package com.jz.jzkjapp.ui.books.book.detail

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.BookDetailBean

interface BookDetailView : BaseInitView<BookDetailBean> {
    fun submitSuccess(isBooking:Boolean)
    fun submitFailure(e:String)

}
