/*
 * Presenter that fetches user info, guide-activity popup info and privacy-agreement updates. It
 * passes each result to MainView through paired success and failure callbacks. Each request is
 * registered with addCompositeDisposable or made through load, and both come from BasePresenter.
 */
package com.jz.jzkjapp.ui.main

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.model.AppGuideActivityPopupInfo
import com.jz.jzkjapp.model.UserMainInfoBean
import com.melrenia.des.utils.LogUtil

class MainPresenter(private val mView: MainView) : BasePresenter() {
    //本地记录用户信息接口调用时间
    private var recordUserInfoTime = 0L

    fun checkUserInfo() {
        //200毫秒时间内不重复调用此接口
        if (System.currentTimeMillis() - recordUserInfoTime < 200) {
            return
        } else {
            recordUserInfoTime = System.currentTimeMillis()
        }
        val map = hashMapOf<String, Any>()
        addCompositeDisposable(Http.httpUserService.getUserInfo(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<UserMainInfoBean>() {
                    override fun onSuccess(t: UserMainInfoBean) {
                        // Updates LocalBeanInfo before notifying the view.
                        // DealWithNotificationAction reads its apk link from this cache.
                        LocalBeanInfo.refreshUserInfo(t)
                        mView.checkUserInfoSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.checkUserInfoFailure()
                    }
                })
        )
    }


    fun checkAppGuideActivityInfo() {
        addCompositeDisposable(
            Http.httpMainService.getAppGuideActivityPopupInfo(hashMapOf())
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<AppGuideActivityPopupInfo>() {
                    override fun onSuccess(t: AppGuideActivityPopupInfo) {
                        mView.getAppGuideActivitySuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.getAppGuideActivityFailure()
                    }
                })
        )
    }

    fun getPrivacyList() {
        // This is the last accepted version, saved by AgreementUpdateAcceptAction. The clearAll
        // call in AgreementUpdateRejectAction wipes it.
        val lastTime = LocalRemark.getRemark("key_privacy_version")
        // A failure is only logged, and the view gets no callback for it.
        load(
            Http.httpUserService.getPrivacyList(hashMapOf<String, Any>().also {
                it["version"] = lastTime
                it["application_type"] = 3
            }),
            { mView.onPrivacyListSuccess(it) },
            { LogUtil.e("topic", "getPrivacyList-failure") },
        )
    }
}
