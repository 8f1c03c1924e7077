/*
 * Loads a medal's detail, marks a newly earned medal as read, and fetches the medal's share data,
 * each as one asynchronous request. Each request sends a map with a single key, built from the id
 * passed in, and its subscription is passed to addCompositeDisposable. Detail results go to the
 * view's initSuccess and share results go to medalShareSuccess. Failures of both are reported
 * through initFailure with only the error message. The read-marking request reports nothing back
 * to the view.
 */
package com.jz.jzkjapp.ui.main.mine.medal.detail

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.MedalDetailBean
import com.jz.jzkjapp.model.VipMedalShareBean

/**
 * The view is the only state, and two of the three requests report to it.
 */
class MedalDetailPresenter(private val mView: MedalDetailView) : BasePresenter() {

    fun initData(id: String) {
        val map = hashMapOf<String, Any>("medal_id" to id)
        addCompositeDisposable(
            Http.httpUserService.getMedalInfo(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<MedalDetailBean>() {
                    override fun onSuccess(t: MedalDetailBean) {
                        mView.initSuccess(t)
                    }

                    // Only the message of the ApiException reaches the view.
                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }

                })
        )
    }

    /**
     * @description 将新获得的勋章标记为已读，结果不回调视图
     */
    fun readNewMedal(user_medal_id: String) {
        val map = hashMapOf<String, Any>("user_medal_id" to user_medal_id)
        addCompositeDisposable(
            Http.httpUserService.readNewMedal(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    // Both callbacks are empty, so the view does not change whether marking the
                    // medal as read succeeds or fails.
                    override fun onSuccess(t: BaseCommonBean) {

                    }

                    override fun onError(e: ApiException) {

                    }

                })
        )
    }

    /**
     * @description 请求勋章分享数据
     */
    fun medalShare(medal_grade_id: String) {
        val map = hashMapOf<String, Any>("medal_grade_id" to medal_grade_id)
        addCompositeDisposable(
            Http.httpNewContentService.medalshare(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<VipMedalShareBean>() {
                    override fun onSuccess(t: VipMedalShareBean) {
                        mView.medalShareSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        // Share failures reuse initFailure, so the view gets the same callback as
                        // when loading the detail fails.
                        mView.initFailure(e.msg)
                    }

                })
        )
    }
}
