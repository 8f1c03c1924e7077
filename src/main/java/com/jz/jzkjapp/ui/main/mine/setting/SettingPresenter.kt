/*
 * Runs the two network requests behind the settings screen and reports each outcome to a
 * SettingView. checkUpdate fetches user info with an empty parameter map and forwards either the
 * response or the error message. getOverReviewList goes through BasePresenter's load helper with a
 * success callback and a failure callback.
 */
package com.jz.jzkjapp.ui.main.mine.setting

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.UserMainInfoBean

class SettingPresenter(private val mView: SettingView) : BasePresenter() {

    /**
     * The update data comes from the user info response, and SettingActivity reads its jzapp
     * field.
     */
    fun checkUpdate() {
        val map = hashMapOf<String, Any>()
        addCompositeDisposable(Http.httpUserService.getUserInfo(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<UserMainInfoBean>() {
                override fun onSuccess(t: UserMainInfoBean) {
                    mView.submitSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.submitFailure(e.msg)
                }
            }))
    }

    fun getOverReviewList() {
        val map = hashMapOf<String, Any>()
        load(
            Http.httpJXZService.getOverReviewList(map),
            { mView.getOverReviewList(it) },
            { mView.getOverReviewListFailure() }
        )
    }
}
