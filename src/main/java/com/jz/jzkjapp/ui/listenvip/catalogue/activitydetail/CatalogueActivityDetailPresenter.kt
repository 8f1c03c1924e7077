/*
 * Both requests send a map holding only lockin_id to the check-in service and run through
 * RxAsyncTransformer. Success goes to the matching view callback. Errors go to initFailure with
 * the ApiException message, so the view cannot tell from the callback alone which request failed.
 * Each subscription is handed to addCompositeDisposable from BasePresenter.
 */
package com.jz.jzkjapp.ui.listenvip.catalogue.activitydetail

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.CheckInActivityDetailBean

class CatalogueActivityDetailPresenter(mView: CatalogueActivityDetailView) : BasePresenter() {
    private val mView = mView
    /**
     * Called by the activity directly for VIP users, and from PayDialog's paySuccess for everyone
     * else.
     */
    fun signUp(lockinId: String) {
        val map = hashMapOf<String, String>()
        map["lockin_id"] = lockinId
        addCompositeDisposable(
            Http.getHttpCheckInService().getCheckInSignUpData(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {
                        mView.signUpSuccess(t)
                    }
                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }
                })
        )
    }

    /**
     * Called once from initViewAndData. Success fills the whole page through initDetailSuccess.
     */
    fun getDetailData(lockinId: String) {
        val map = hashMapOf<String, String>()
        map["lockin_id"] = lockinId
        addCompositeDisposable(
            Http.getHttpCheckInService().getCheckInDetailData(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CheckInActivityDetailBean>() {
                    override fun onSuccess(t: CheckInActivityDetailBean) {
                        mView.initDetailSuccess(t)
                    }
                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }
                })
        )
    }
}
