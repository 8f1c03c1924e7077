package com.jz.jzkjapp.ui.main.purchased.list

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager
import com.melrenia.des.extension.toJson
import org.json.JSONObject

/**
 * Requests of the purchased list: its pages (sorted by last study or by purchase, filtered by
 * product kind, optionally without finished items), the guess-you-like books, an order's
 * agreement, and making an academy current.
 */
class PurchasedListPresenter(private val mView: PurchasedListView) : BasePresenter() {

    /** The first page; [type] is the product kind tag (-1 全部), [hideStudied] hides finished ones. */
    fun loadList(page: Int, mode: PurchasedListFragment.Mode, type: Int, hideStudied: Boolean) {
        load(
            Http.httpMainService.getPurchasedList(params(page, mode, type, hideStudied)),
            { mView.loadInitListSuccess(it) },
            { mView.loadListFailure(it.msg) }
        )
    }

    /** A further page; an empty one ends the list. */
    fun loadMoreList(page: Int, mode: PurchasedListFragment.Mode, type: Int, hideStudied: Boolean) {
        load(
            Http.httpMainService.getPurchasedList(params(page, mode, type, hideStudied)),
            { if (it.isEmpty()) mView.emptyList() else mView.loadListMore(it) },
            { mView.loadListFailure(it.msg) }
        )
    }

    /** Page [page] of the books recommended while the user has bought nothing. */
    fun getPrefer(page: Int) {
        load(
            Http.httpMainService.getPurchasedPrefer(hashMapOf("page" to page, "limit" to PAGE_SIZE)),
            { mView.initGuessLikesSuccess(page, it) },
            { mView.initGuessLikesFailure() }
        )
    }

    /** The agreement signed with the order [order_no]; its text is in "content". */
    fun getUserOrderAgreementInfo(order_no: String, agreement_id: Int) {
        load(
            Http.httpServiceGatewayService.getUserOrderAgreementInfo(
                hashMapOf("order_no" to order_no, "agreement_id" to agreement_id)
            ),
            {
                val content = JSONObject(it.toJson()).optString("content")
                mView.getUserOrderAgreementInfoSuccess(content.ifEmpty { null })
            },
            {
                mView.getUserOrderAgreementInfoSuccess(null)
                mView.showToast(it.msg)
            }
        )
    }

    /** Makes the academy of a purchased academy course current; [study_type] is kept as its mode. */
    fun setAcademy(product_id: Int, product_type: Int, study_type: Int) {
        AudioPlayerManager.getInstance().checkAcademyState(product_id.toString(), product_type.toString())
        load(
            Http.httpAcademyService.setAcademy(hashMapOf("product_id" to product_id, "product_type" to product_type)),
            {
                AcademyDataManager.getInstance().productId = product_id.toString()
                AcademyDataManager.getInstance().productType = product_type.toString()
                AcademyDataManager.getInstance().studyMode = study_type
                mView.setAcademySuccess()
            },
            { mView.showToast(it.msg) }
        )
    }

    private fun params(page: Int, mode: PurchasedListFragment.Mode, type: Int, hideStudied: Boolean) =
        hashMapOf<String, Any>(
            "page" to page,
            "limit" to PAGE_SIZE,
            // 1 最近学习, 2 最近购买
            "sort" to if (mode == PurchasedListFragment.Mode.RecentlyStudied) 1 else 2,
            "type" to type,
            "is_hide_studied" to if (hideStudied) 1 else 0
        )

    companion object {
        private const val PAGE_SIZE = 10
    }
}
