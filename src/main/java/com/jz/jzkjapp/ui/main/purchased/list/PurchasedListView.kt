package com.jz.jzkjapp.ui.main.purchased.list

import com.jz.jzkjapp.common.base.baseview.BaseCView
import com.jz.jzkjapp.common.base.baseview.BaseListView
import com.jz.jzkjapp.model.BookListBean
import com.jz.jzkjapp.model.PurchasedListBean

/**
 * 已购列表: the pages of the user's purchases, the guess-you-like books shown while there are
 * none, the agreement of an order, and an academy made current before its pages open.
 */
interface PurchasedListView : BaseListView<List<PurchasedListBean>>, BaseCView {

    /** Page [page] of the guess-you-like [books]. */
    fun initGuessLikesSuccess(page: Int, books: List<BookListBean>)

    fun initGuessLikesFailure()

    /** The text of the order's agreement, or null when the order has none. */
    fun getUserOrderAgreementInfoSuccess(optString: String?)

    fun setAcademySuccess()
}
