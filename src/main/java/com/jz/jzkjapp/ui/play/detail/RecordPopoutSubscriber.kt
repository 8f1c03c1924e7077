/*
 * Acts as the subscriber for the popup-record request and ignores both the success payload and any
 * ApiException.
 */
package com.jz.jzkjapp.ui.play.detail

import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber

class RecordPopoutSubscriber : CommonSubscriber<Any>() {
    override fun onSuccess(t: Any) {
    }

    override fun onError(e: ApiException) {

    }
}
