package com.jz.jzkjapp.ui.academy.mine.scholarship.withdraw

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.PeasShopListBean

/**
 * 学分兑换: the recommended goods ([initSuccess]), the scholarship withdrawal ([submitSuccess]),
 * and the exchanges of credits for 知豆 and of 知豆 for a good.
 */
interface ScholarshipWithdrawView : BaseInitView<PeasShopListBean>, BaseSubmitView<BaseCommonBean> {

    fun exchangePeasSuccess()

    /** [s] is the id of the exchanged good. */
    fun exchangeGiftSuccess(s: String)

    fun exchangeGiftFailure(s: String)
}
