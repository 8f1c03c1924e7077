/*
 * Fetches two sets of data for a user's study-course page and hands each result to the
 * TAStudyCourseView it was built with. Each public method puts the given user id into a one-entry
 * request map, sends one request and registers the subscription with the base presenter. A success
 * goes to its own view callback, and any ApiException goes to errorMsg with its message.
 */
package com.jz.jzkjapp.ui.main.community.homepage.course

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.CommunityTAMedalBean
import com.jz.jzkjapp.model.PurchasedListBean

class TAStudyCoursePresenter(private val mView: TAStudyCourseView) : BasePresenter() {

    /**
     * Asks the community service for this user's medals; the result goes to initTAMedalView.
     */
    fun medalList(user_id: String) {
        val map = HashMap<String, Any>()
        map["user_id"] = user_id
        addCompositeDisposable(
            Http.getHttpCommunityService().medalList(map)
                .compose(RxAsyncTransformer<CommunityTAMedalBean>())
                .subscribeWith(object : CommonSubscriber<CommunityTAMedalBean>() {

                    override fun onSuccess(t: CommunityTAMedalBean) {
                        mView.initTAMedalView(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.errorMsg(e.msg)
                    }
                })
        )
    }

    /**
     * Asks the main service for this user's recently learned courses and passes the list to
     * getLastLearnSuccess.
     */
    fun getLastLearn(user_id: String) {
        val map = HashMap<String, Any>()
        map["user_id"] = user_id
        addCompositeDisposable(
            Http.getHttpMainService().getRecentLearnList(map)
                .compose(RxAsyncTransformer<List<PurchasedListBean>>())
                .subscribeWith(object : CommonSubscriber<List<PurchasedListBean>>() {

                    override fun onSuccess(t: List<PurchasedListBean>) {
                        mView.getLastLearnSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.errorMsg(e.msg)
                    }
                })
        )
    }

}
