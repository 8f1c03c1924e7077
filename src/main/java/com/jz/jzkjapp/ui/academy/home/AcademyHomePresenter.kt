package com.jz.jzkjapp.ui.academy.home

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager

/**
 * Loads the index of the user's current academy (the home of 书院 and of its bonus mode) and,
 * with it, the reply to the user's last feedback.
 */
open class AcademyHomePresenter(private val mView: AcademyHomeView) : BasePresenter() {

    /**
     * The index also tells which academy is current, so [AcademyDataManager] follows it; the
     * feedback reply is asked for once the index is there.
     */
    fun getIndex() {
        load(
            Http.httpAcademyService.getAcademyIndex(hashMapOf()),
            {
                if (it.product_id.isNotEmpty()) {
                    AcademyDataManager.getInstance().productId = it.product_id
                }
                if (it.product_type != 0) {
                    AcademyDataManager.getInstance().productType = it.product_type.toString()
                }
                mView.getIndexSuccess(it)
                getFeedbackInfo()
            },
            { mView.failure(it.msg) }
        )
    }

    /** 意见反馈的回复. */
    fun getFeedbackInfo() {
        load(
            Http.httpAcademyService.getFeedbackInfo(hashMapOf()),
            { mView.submitSuccess(it) },
            { mView.submitFailure(it.msg) }
        )
    }
}
