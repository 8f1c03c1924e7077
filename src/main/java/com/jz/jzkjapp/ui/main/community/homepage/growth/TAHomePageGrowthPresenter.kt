/*
 * Loads the growth wall for one user: learnStage fetches the stage info, stores it in
 * bannerInfoBean, hands it to the view and then starts footMark for the first page of the track
 * list. Both requests go through RxAsyncTransformer and are registered with
 * addCompositeDisposable. Any ApiException reaches the view as a toast message.
 */
package com.jz.jzkjapp.ui.main.community.homepage.growth

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.TAHomePageGrowthStageBean
import com.jz.jzkjapp.model.TAHomePageGrowthTrackBean
import java.util.HashMap

/**
 * @Package:        com.jz.jzkjapp.ui.main.community.homepage.growth
 * @Description:    TA的主页成长墙presenter
 */
class TAHomePageGrowthPresenter(private val mView: TAHomePageGrowthView) : BasePresenter() {

    /**
     * Holds the last stage result. It stays null until learnStage first succeeds and is replaced
     * by each later success.
     */
    var bannerInfoBean: TAHomePageGrowthStageBean? = null

    /**
     * 获取成长墙信息
     */
    fun learnStage(user_id: String) {
        addCompositeDisposable(
            Http.httpCommunityService.learnStage(HashMap<String, Any>().apply {
                put("user_id", user_id)
            }).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<TAHomePageGrowthStageBean>() {
                    override fun onSuccess(t: TAHomePageGrowthStageBean) {
                        bannerInfoBean = t
                        mView.learnStageSuccess(t)
                        // The track list is requested only after the stage request succeeds, so a
                        // failed stage request also leaves the track list unloaded.
                        footMark(user_id)
                    }

                    override fun onError(e: ApiException) {
                        mView.toast(e.msg)
                    }
                })
        )
    }

    /**
     * 获取轨迹列表
     */
    fun footMark(user_id: String, page: Int = 1) {
        addCompositeDisposable(
            Http.httpCommunityService.footMark(HashMap<String, Any>().apply {
                put("user_id", user_id)
                // Pages hold up to 20 tracks. Callers pass the page themselves, and learnStage
                // always asks for page 1.
                put("limit", 20)
                put("page", page)
            }).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<List<TAHomePageGrowthTrackBean>>() {
                    override fun onSuccess(t: List<TAHomePageGrowthTrackBean>) {
                        mView.footMarkSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.toast(e.msg)
                    }
                })
        )
    }

}
