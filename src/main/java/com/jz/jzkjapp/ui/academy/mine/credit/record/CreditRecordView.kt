package com.jz.jzkjapp.ui.academy.mine.credit.record

import com.jz.jzkjapp.model.CreditRecordBean

/**
 * One list of credit records (获得 / 未获得 / 已消耗), grouped by month.
 */
interface CreditRecordView {

    fun initRecordSuccess(bean: CreditRecordBean)

    fun initRecordFailure(msg: String)
}
