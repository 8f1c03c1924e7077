/*
 * Presenter for BooksDesFragment that keeps the view but makes no calls.
 */
package com.jz.jzkjapp.ui.books.detail.des

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

class BooksDesPresenter(private val mView: BooksDesView): BasePresenter() {


}
