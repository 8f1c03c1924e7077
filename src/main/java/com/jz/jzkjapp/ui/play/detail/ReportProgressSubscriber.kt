/*
 * Acts as the subscriber for progress reports; success and ApiException errors are both ignored,
 * so a report never updates the view.
 */
package com.jz.jzkjapp.ui.play.detail

import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.model.BaseCommonBean

class ReportProgressSubscriber : CommonSubscriber<BaseCommonBean>() {

    override fun onSuccess(t: BaseCommonBean) {
    }

    override fun onError(e: ApiException) {}
}
