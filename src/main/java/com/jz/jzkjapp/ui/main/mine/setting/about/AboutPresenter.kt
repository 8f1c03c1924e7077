/*
 * Fetches the account-cancellation content for the about screen and passes it to AboutView. The
 * request carries the parameter type = 2 and runs through RxAsyncTransformer. The subscription is
 * registered with addCompositeDisposable. Only a successful reply reaches the view.
 */
package com.jz.jzkjapp.ui.main.mine.setting.about

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.AccountCancellationBean

class AboutPresenter(private val mView:AboutView) : BasePresenter() {

    /**
     * 获取注销账号文案
     */
    fun getCancelAccountContent() {
        val params = HashMap<String,Any>()
        params["type"] = 2

        addCompositeDisposable(
            Http.httpUserService.getCancelAccountContent(params)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<AccountCancellationBean>() {
                    override fun onSuccess(t: AccountCancellationBean) {
                        mView.onGetCancellationSuccess(t)
                    }

                    // Failures are swallowed and the view is not told, so the activity keeps an
                    // empty URL.
                    override fun onError(e: ApiException) {

                    }
                }))
    }
}
