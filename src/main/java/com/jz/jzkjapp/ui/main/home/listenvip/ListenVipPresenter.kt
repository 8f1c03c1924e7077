/*
 * Loads the data for the listen-VIP home screen. Each public method sends one request through a
 * service obtained from Http, registers the subscription with addCompositeDisposable from
 * BasePresenter, and hands the decoded bean to a matching ListenVipView callback. No method
 * depends on another having run first, and the presenter keeps no state beyond the view it reports
 * to. Errors go to mView.failure with the ApiException message, except in checkAdInfo and
 * initUserData, whose error handlers do nothing, so the view hears nothing when those two requests
 * fail.
 */
package com.jz.jzkjapp.ui.main.home.listenvip

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.AdvBean
import com.jz.jzkjapp.model.BookListBean
import com.jz.jzkjapp.model.ListenVipEditorRecommendBean
import com.jz.jzkjapp.model.ListenVipMultiListBean
import com.jz.jzkjapp.model.PlanInfoBean
import com.jz.jzkjapp.model.TagListBean
import com.jz.jzkjapp.model.UserMainInfoBean
import java.util.HashMap

/**
 * The view passed in here is the only receiver of every callback below.
 */
class ListenVipPresenter(private val mView:ListenVipView):BasePresenter(){

    /**
     * Sends a single parameter, type set to 2, and passes the PlanInfoBean to getPlanInfoSuccess.
     */
    fun getPlanInfo(){
        val parammap = HashMap<String,Any>()
        parammap["type"] = 2
        addCompositeDisposable(Http.getHttpHomeService().getPlanInfo(parammap)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<PlanInfoBean>(){
                    override fun onSuccess(t: PlanInfoBean) {
                        mView.getPlanInfoSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                }))
    }

    /**
     * Uses the same type value of 2 as getPlanInfo but against the base service; a failed request
     * produces no callback, so the screen must cope with never receiving checkAdInfoSuccess.
     */
    fun checkAdInfo(){
        addCompositeDisposable(Http.getHttpBaseService().getAdInfo(HashMap<String,Any>().apply {
            this["type"] = 2
        })
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<AdvBean>(){
                    override fun onSuccess(t: AdvBean) {
                        mView.checkAdInfoSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                    }
                }))
    }

    /**
     * Posts an empty parameter map, and the whole multi-list bean goes to getMultiListSuccess
     * unchanged.
     */
    fun getListenVipMultiList(){
        addCompositeDisposable(Http.getHttpHomeService().getListenVipMultiList(HashMap())
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<ListenVipMultiListBean>(){
                    override fun onSuccess(t: ListenVipMultiListBean) {
                        mView.getMultiListSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                }))
    }

    /**
     * Fetches the user info with no parameters; getUserInfo is called only on success, and
     * failures are swallowed.
     */
    fun initUserData() {
        addCompositeDisposable(Http.getHttpUserService().getUserInfo(HashMap())
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<UserMainInfoBean>(){
                    override fun onSuccess(t: UserMainInfoBean) {
                        mView.getUserInfo(t)
                    }

                    override fun onError(e: ApiException) {
                    }
                }))
    }

    fun getListenVipEditorRecommend(){
        addCompositeDisposable(Http.getHttpHomeService().getListenVipEditorRecommend(HashMap())
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<ListenVipEditorRecommendBean>(){
                    override fun onSuccess(t: ListenVipEditorRecommendBean) {
                        mView.getEditorRecommendSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                }))
    }

    /**
     * The page number is passed through unchecked, so its start value and paging are up to the
     * caller; each page goes to getPreferSuccess on its own, and merging it with earlier pages is
     * left to the view.
     */
    fun getListenVipPrefer(page:Int){
        val parammap = HashMap<String,Any>()
        parammap["page"] = page
        addCompositeDisposable(Http.getHttpHomeService().getListenVipPrefer(parammap)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<List<BookListBean>>(){
                    override fun onSuccess(t:  List<BookListBean>) {
                        mView.getPreferSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                }))
    }

    /**
     * Asks the main service, not the home service, for hot categories with type set to 5 and
     * forwards the tag list to getHotClassify.
     */
    fun getHotClassify(){
        val parammap = HashMap<String,Any>()
        parammap["type"] = 5
        addCompositeDisposable(Http.getHttpMainService().getListenVipHotClassify(parammap)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<List<TagListBean>>(){
                    override fun onSuccess(t:  List<TagListBean>) {
                        mView.getHotClassify(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                }))
    }
}
