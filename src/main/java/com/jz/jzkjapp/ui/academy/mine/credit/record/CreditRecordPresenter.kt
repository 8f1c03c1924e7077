package com.jz.jzkjapp.ui.academy.mine.credit.record

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http

/**
 * Loads the credit records of one kind: type 0 已获得, 1 未获得 (chapters that can still be made
 * up), 2 已消耗.
 */
class CreditRecordPresenter(private val mView: CreditRecordView) : BasePresenter() {

    fun getRecords(type: Int) {
        load(
            Http.httpAcademyService.myScore(hashMapOf("type" to type)),
            { mView.initRecordSuccess(it) },
            { mView.initRecordFailure(it.msg) }
        )
    }
}
