/*
 * Sends the code to the main HTTP service as a map with the single key "code" and runs the call
 * through RxAsyncTransformer. It then forwards either the parsed ShowDialogBean or the
 * ApiException message to the view.
 */
package com.jz.jzkjapp.widget.dialog.exchangecode

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.ShowDialogBean

class ExchangeCodePresenter(private val view: ExchangeCodeView) : BasePresenter() {

    /**
     * 兑换码
     */
    fun exchangeCode(code: String) {

        // The subscription is registered with the presenter, so it is bound to the presenter's
        // lifetime, which the dialog ends by calling unsubscribe.
        addCompositeDisposable(
                Http.getHttpMainService().exchangeCode(hashMapOf("code" to code))
                        .compose(RxAsyncTransformer())
                        .subscribeWith(object : CommonSubscriber<ShowDialogBean>() {
                            override fun onSuccess(t: ShowDialogBean) {
                                view.onGetCodeSuccess(t)
                            }

                            override fun onError(e: ApiException) {
                                // The message is passed on unchanged; the dialog shows it as a
                                // toast.
                                view.onGetCodeFail(e.msg)
                            }
                        })
        )
    }
}
