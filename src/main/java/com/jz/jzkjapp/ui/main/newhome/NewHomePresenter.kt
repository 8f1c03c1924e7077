/*
 * Loads each section of the home screen with its own request and hands the parsed result to one
 * NewHomeView callback. Every public request method builds a parameter map and calls one of Http's
 * services. It passes the call through RxAsyncTransformer, subscribes with a CommonSubscriber, and
 * registers the subscription through BasePresenter's addCompositeDisposable. Most failures go to
 * failure(msg), but getAudioInfo reports failures through getPlayFailure together with the product
 * ids it was called with. The methods do not depend on one another and can be called in any order.
 * The one piece of state they share is curNewUserType, which carries an image type from one
 * recommend-activity response into the next request.
 */
package com.jz.jzkjapp.ui.main.newhome

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.AudioInfoBean
import com.jz.jzkjapp.model.BannerInfoBean
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.HomeRecommendActivityBean
import com.jz.jzkjapp.model.HomeRecommendInfoBean
import com.jz.jzkjapp.model.HomeStudyModuleBean
import com.jz.jzkjapp.model.NewHomeIndexBean
import com.jz.jzkjapp.model.PurchasedListBean

/**
 * 首页
 */
class NewHomePresenter(private val mView: NewHomeView) : BasePresenter() {

    /* 首页Banner */
    fun getBannerInfo() {
        // The banner request always sends type = 1. The response is passed to getBannerSuccess as
        // it arrives, without any checks.
        addCompositeDisposable(
            Http.httpNewContentService.getBannerInfo(hashMapOf("type" to 1))
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BannerInfoBean>() {
                    override fun onSuccess(t: BannerInfoBean) {
                        mView.getBannerSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }

                })
        )
    }

    /* 首页底部信息 */
    fun getHomeIndex() {
        // The index request sends an empty parameter map, so every call asks for the same data.
        addCompositeDisposable(
            Http.httpNewContentService.getHomeIndexInfo(hashMapOf())
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<NewHomeIndexBean>() {
                    override fun onSuccess(t: NewHomeIndexBean) {
                        mView.getIndexSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }

                })
        )
    }

    /* 课程分类 */
    fun studyModule() {
        addCompositeDisposable(
            Http.httpHomeService.studyModule(hashMapOf())
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<HomeStudyModuleBean>() {
                    override fun onSuccess(t: HomeStudyModuleBean) {
                        mView.studyModuleSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    /* 最近学习 */
    fun getLastLearn() {
        addCompositeDisposable(
            Http.httpMainService.getRecentLearnList(hashMapOf())
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<List<PurchasedListBean>>() {
                    // The whole list goes to the view, including an empty one, so the view decides
                    // how to show the case with no recent items.
                    override fun onSuccess(t: List<PurchasedListBean>) {
                        mView.getLastLearnSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }

                })
        )
    }

    /* 陪学营 */
    fun getStudyPlanIndex() {
    }

    /* 今日推荐 */
    fun getHomeRecommend(
    ) {
        addCompositeDisposable(
            Http.httpNewContentService.getHomeRecommendInfo(hashMapOf())
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<HomeRecommendInfoBean>() {
                    override fun onSuccess(t: HomeRecommendInfoBean) {
                        mView.getHomeRecommendSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }

                })
        )
    }

    /*预定直播*/
    fun bookLive(id: String) {
        // A failed booking request reaches the view through failure(msg); success does not.
        addCompositeDisposable(
            Http.httpLiveService.bookLive(hashMapOf("id" to id))
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }

                    override fun onSuccess(t: BaseCommonBean) {

                    }

                })
        )
    }

    /*统一获取播放信息*/
    fun getAudioInfo(
        product_id: Int,
        product_type: Int,
        book_id: String,
        is_free: String = "0",
        recommend_id: String = "0",
        recommend_type: String = "0"
    ) {
        // All six keys are always sent, and omitted optional arguments are sent as the string "0".
        // For example, getAudioInfo(12, 3, "b1") sends is_free, recommend_type and recommend_id
        // all as "0" rather than leaving them out.
        var map = HashMap<String, Any>()
        map["product_id"] = product_id
        map["product_type"] = product_type
        map["book_id"] = book_id
        map["is_free"] = is_free
        map["recommend_type"] = recommend_type
        map["recommend_id"] = recommend_id
        addCompositeDisposable(
            Http.httpMainService.getAudioInfo(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<AudioInfoBean>() {
                    override fun onSuccess(t: AudioInfoBean) {
                        mView.getPlaySuccess(t)
                    }

                    // Unlike the other requests, a failure here also passes the exception and the
                    // product id and type, so the view can tell which item failed to load.
                    override fun onError(e: ApiException) {
                        mView.getPlayFailure(e, product_id, product_type)
                    }

                })
        )
    }

    /**
     * A value of -1 means no image type is known yet. Each successful recommend-activity response
     * overwrites this field, and the next request reads it.
     */
    private var curNewUserType = -1  //活动不同阶段的资源不一样

    /* 首页推荐活动 */
    fun getHomeRecommendActivityIndex() {
        var map = hashMapOf<String, Any>()
        // On the first call the map is empty. If a response then carries new_user.image_type = 2,
        // the next call sends image_type = 2. A response without that value resets the field to
        // -1, so the key is left out again.
        if (curNewUserType != -1) {
            map["image_type"] = curNewUserType
        }
        addCompositeDisposable(
            Http.httpMarketingService.getHomeRecommendActivity(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<HomeRecommendActivityBean>() {
                    override fun onSuccess(t: HomeRecommendActivityBean) {
                        curNewUserType = t?.new_user?.image_type ?: -1
                        mView.getHomeRecommendActivitySuccess(t)
                    }

                    // A failed request leaves curNewUserType unchanged, so the next request sends
                    // the last known image type again.
                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }

                })
        )
    }


}
