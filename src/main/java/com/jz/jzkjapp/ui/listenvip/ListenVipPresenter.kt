/*
 * Fetches the independent data blocks of a listen-VIP screen, such as plan, recommendation,
 * category and VIP data, each through its own request whose result goes back to the ListenVipView
 * passed in. Every method builds a parameter map, passes the observable through
 * RxAsyncTransformer, subscribes with a CommonSubscriber and hands the subscription to
 * addCompositeDisposable. The methods share no state besides mView, so they can be called in any
 * order, and nothing here orders their callbacks. Errors go to the single failure callback in
 * every method except initUserData.
 */
package com.jz.jzkjapp.ui.listenvip

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BookListBean
import com.jz.jzkjapp.model.ListenVipEditorRecommendBean
import com.jz.jzkjapp.model.ListenVipMultiListBean
import com.jz.jzkjapp.model.PlanInfoBean
import com.jz.jzkjapp.model.TagListBean
import com.jz.jzkjapp.model.UserMainInfoBean
import com.jz.jzkjapp.model.VipInfoBean

class ListenVipPresenter(private val mView: ListenVipView) : BasePresenter() {


    /**
     * 获取计划信息
     */
    fun getPlanInfo() {
        val params = hashMapOf<String, Any>()
        // Plan requests from here always send type 2 as their only parameter.
        params["type"] = 2
        addCompositeDisposable(
            Http.httpHomeService.getPlanInfo(params).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<PlanInfoBean>() {
                    override fun onSuccess(t: PlanInfoBean) {
                        mView.getPlanInfoSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    /**
     * 听会员顶部接口
     */
    fun getListenVipMultiList() {
        // The map is sent empty, so this screen passes no parameters to the endpoint.
        val params = hashMapOf<String, Any>()
        addCompositeDisposable(
            Http.httpHomeService.getListenVipMultiList(params).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<ListenVipMultiListBean>() {
                    override fun onSuccess(t: ListenVipMultiListBean) {
                        mView.getMultiListSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    /**
     * 获取用户数据
     */
    fun initUserData() {
        val params = hashMapOf<String, Any>()
        addCompositeDisposable(
            Http.httpUserService.getUserInfo(params).compose(RxAsyncTransformer()).subscribeWith(
                object : CommonSubscriber<UserMainInfoBean>() {
                    override fun onSuccess(t: UserMainInfoBean) {
                        mView.getUserInfo(t)
                    }

                    // Failures produce no view callback here, unlike the other methods, which
                    // report e.msg through failure.
                    override fun onError(e: ApiException) {
                    }
                }
            )
        )
    }
    /**
     * 编辑推荐
     */
    fun getListenVipEditorRecommend(){
        val params = hashMapOf<String, Any>()
        addCompositeDisposable(
            Http.httpHomeService.getListenVipEditorRecommend(params).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<ListenVipEditorRecommendBean>() {
                    // The whole bean goes to the view; nothing in it is checked or filtered here.
                    override fun onSuccess(t: ListenVipEditorRecommendBean) {
                        mView.getEditorRecommendSuccess(t)
                    }
                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }
    /**
     * 为您推荐
     */
    fun getListenVipPrefer(page:Int){
        val params = hashMapOf<String, Any>()
        // Only page is sent, so the page size is left to the server, unlike the shop list, which
        // fixes limit at 10.
        params["page"]=page
        addCompositeDisposable(
            Http.httpHomeService.getListenVipPrefer(params).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<List<BookListBean>>() {
                    // The list is passed through as received, empty or not; appending pages is
                    // left to the view.
                    override fun onSuccess(t: List<BookListBean>) {
                        mView.getPreferSuccess(t)
                    }
                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }
    /**
     * 获取热门分类
     */
    fun getHotClassify(){
        val params = hashMapOf<String, Any>()
        // type 5 is the only parameter, and this request goes to httpMainService like getVipInfo,
        // while the plan, multi-list, editor and prefer calls use httpHomeService.
        params["type"]=5
        addCompositeDisposable(
            Http.httpMainService.getListenVipHotClassify(params).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<List<TagListBean>>() {
                    override fun onSuccess(t: List<TagListBean>) {
                        mView.getHotClassify(t)
                    }
                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    /**
     * 获取VIP信息
     */
    fun getVipInfo(){
        // No parameters are needed, so an empty map is passed inline.
        addCompositeDisposable(
            Http.httpMainService.getVipInfo(hashMapOf()).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<VipInfoBean>() {
                    override fun onSuccess(t: VipInfoBean) {
                        mView.getVipInfoSuccess(t)
                    }
                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

}
