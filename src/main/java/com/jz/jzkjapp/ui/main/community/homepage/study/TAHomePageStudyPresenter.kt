/*
 * Sends the user_id-keyed recent-learning request. Rows that load go to getLastLearnSuccess on the
 * view, while an ApiException's message goes to toast.
 */
package com.jz.jzkjapp.ui.main.community.homepage.study

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.PurchasedListBean
import java.util.HashMap

/**
 * @Desc:用户个人主页 学习内容
 */
class TAHomePageStudyPresenter(private val mView: TAHomePageStudyView) : BasePresenter() {

    //获取最近学习
    fun getLastLearn(user_id: String) {
        // The request body holds only user_id, which may be the empty string the fragment falls
        // back to.
        val map = HashMap<String, Any>().apply {
            this["user_id"] = user_id

        }
        // The subscription is handed to addCompositeDisposable. Every outcome is routed back
        // through mView.
        addCompositeDisposable(
            Http.httpMainService.getRecentLearnList(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<List<PurchasedListBean>>() {
                    override fun onSuccess(t: List<PurchasedListBean>) {
                        mView.getLastLearnSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.toast(e.msg)
                    }
                })
        )
    }

}
