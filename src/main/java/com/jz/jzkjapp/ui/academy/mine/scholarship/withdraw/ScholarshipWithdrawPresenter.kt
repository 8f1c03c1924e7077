package com.jz.jzkjapp.ui.academy.mine.scholarship.withdraw

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http

/**
 * 学分兑换: withdraws the scholarship, turns the credits into 知豆, or exchanges a recommended
 * good with 知豆; also loads the goods to recommend.
 */
class ScholarshipWithdrawPresenter(private val mView: ScholarshipWithdrawView) : BasePresenter() {

    /** 提现: the scholarship goes to the user's wallet. */
    fun withdraw() {
        load(
            Http.httpAcademyService.withdrawScholarship(hashMapOf()),
            { mView.submitSuccess(it) },
            { mView.submitFailure(it.msg) }
        )
    }

    /** 兑换知豆: all credits become 知豆 (then no scholarship can be withdrawn). */
    fun creditExchangePeas() {
        load(
            Http.httpAcademyService.creditExchangePeas(hashMapOf()),
            { mView.exchangePeasSuccess() },
            { mView.submitFailure(it.msg) }
        )
    }

    /** Exchanges the good [goods_id] with 知豆 (pay_type 2). */
    fun exchangeGift(goods_id: String) {
        load(
            Http.httpAcademyService.exchangeGoods(hashMapOf("goods_id" to goods_id, "pay_type" to 2)),
            { mView.exchangeGiftSuccess(goods_id) },
            { mView.exchangeGiftFailure(it.msg) }
        )
    }

    /** The first page of the 知豆 shop's goods (tab 0), shown as recommendations. */
    fun getPeasShopList() {
        load(
            Http.httpAcademyService.getPeasShoppinglist(hashMapOf("page" to 1, "limit" to 10, "tab" to 0)),
            { mView.initSuccess(it) },
            { mView.initFailure(it.msg) }
        )
    }
}
