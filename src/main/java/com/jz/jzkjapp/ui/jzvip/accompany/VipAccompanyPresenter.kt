/*
 * Loads and posts data for the VIP reading-companion screen: the companion detail, optionally for
 * a date, a paged note list and a note submission. Each call builds a parameter map, sends it
 * through RxAsyncTransformer and registers the subscription with addCompositeDisposable. Errors
 * from all three go to VipAccompanyView.failure. The two loads report success to the view, but
 * submitNote reports it to a caller-supplied lambda. submitNote needs a VipAccompanyDetailBean,
 * the type getDetailSuccess delivers.
 */
package com.jz.jzkjapp.ui.jzvip.accompany

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.CommunityHandpickRecommendBean
import com.jz.jzkjapp.model.PublishResultBean
import com.jz.jzkjapp.model.VipAccompanyDetailBean
import com.melrenia.des.extension.toJson

class VipAccompanyPresenter(val mView: VipAccompanyView):BasePresenter() {
    /**
     * 获取伴读详情
     */
    fun getVipAccompanyDetail(date: String = "") {
        val map = hashMapOf<String,Any>()
        // With the default empty date the key is left out entirely rather than sent blank.
        if (date.isNotEmpty()) {
            map["date"] = date
        }
        addCompositeDisposable(
            Http.httpNewContentService.getVipAccompanyDetail(map).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<VipAccompanyDetailBean>() {
                    override fun onSuccess(t: VipAccompanyDetailBean) {
                        mView.getDetailSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    fun getNoteList(page: Int,product_id: String? = null,product_type: String? = null){
        val map = hashMapOf<String,Any?>()
        product_type?.let {
            map["product_type"] = it
        }
        // One id fills both product_id and book_id, so the same value goes under two keys. A null
        // id sends neither key.
        product_id?.let {
            map["product_id"] = it
            map["book_id"] = it
        }
        // Page size is fixed at 10 and page is sent as given, so the caller owns the paging state.
        // note_vip_type and type are always 2, and submitNote sends the same note_vip_type.
        map["limit"]  = 10
        map["page"] = page
        map["note_vip_type"] = 2
        map["type"] = 2

        addCompositeDisposable(
            Http.httpCommunityService.communityHandpickRecommend(map).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CommunityHandpickRecommendBean>() {
                    override fun onSuccess(t: CommunityHandpickRecommendBean) {
                        mView.getNoteListSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )

    }

    fun submitNote(content: String,imageUrls:List<String>,bean: VipAccompanyDetailBean,success:(PublishResultBean)-> Unit){
        val map = hashMapOf<String, Any?>()
        map["product_id"] = bean.product_id
        map["product_type"] = bean.product_type
        map["book_id"] = bean.product_id
        map["detail"] = content
        // The image URLs are sent as one JSON string made by toJson, not as a list field.
        map["image_list"] = imageUrls.toJson()
        map["note_vip_type"] = 2
        addCompositeDisposable(
            Http.httpCommunityService.submitPublishArticle(map).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<PublishResultBean>() {
                    override fun onSuccess(t: PublishResultBean) {
                        // Success skips the view and calls the caller's lambda, so whoever submits
                        // decides what to do with the PublishResultBean.
                        success(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                }))
    }
}
