package com.jz.jzkjapp.ui.academy.peas.shop.shop.detail

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http

/**
 * Loads a good of the 知豆 shop, exchanges it with 知豆, and after a course was exchanged asks
 * for its class group qrcode.
 */
class PeasExchangeDetailPresenter(private val mView: PeasExchangeDetailView) : BasePresenter() {

    fun getPeasExchangeDetail(goods_id: String) {
        load(
            Http.httpAcademyService.getGoodsDetail(hashMapOf("goods_id" to goods_id)),
            { mView.initSuccess(it) },
            { mView.initFailure(it.msg) }
        )
    }

    /** 兑换 with 知豆 (pay_type 2). */
    fun exchangeGift(goods_id: String) {
        load(
            Http.httpAcademyService.exchangeGoods(hashMapOf("goods_id" to goods_id, "pay_type" to 2)),
            { mView.exchangeSuccess(it) },
            { mView.initFailure(it.msg) }
        )
    }

    /** The class qrcode of the exchanged course; without one nothing opens. */
    fun getBuyQrcodeInfo(product_id: String, product_type: String) {
        load(
            Http.httpMainService.getClassQrcodeInfo(hashMapOf("product_id" to product_id, "product_type" to product_type)),
            { mView.startAddClassActivity(it) },
            { mView.showToast(it.msg) }
        )
    }
}
