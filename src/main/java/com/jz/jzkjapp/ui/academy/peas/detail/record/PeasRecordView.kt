/*
 * Callbacks the presenter uses to deliver a page of records or an error message.
 */
package com.jz.jzkjapp.ui.academy.peas.detail.record

import com.jz.jzkjapp.model.PeasRecordBean

interface PeasRecordView {
    fun getRecordListSuccess(t: List<PeasRecordBean>)

    fun failure(msg: String)

}
