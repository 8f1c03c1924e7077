package com.jz.jzkjapp.ui.academy.peas.shop.shop.detail

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.AfterBuyAddClassBean
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.PeasExchangeDetailBean

/**
 * 知豆商品详情: the good, the result of exchanging it, and the class group to join after a course
 * was exchanged.
 */
interface PeasExchangeDetailView : BaseInitView<PeasExchangeDetailBean> {

    fun exchangeSuccess(t: BaseCommonBean)

    fun startAddClassActivity(t: AfterBuyAddClassBean)
}
