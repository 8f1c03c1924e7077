/*
 * Builds the request parameters for the ebook index and the paged ebook list from the stored
 * recommend id and type, then runs each request through RxAsyncTransformer with a
 * CommonSubscriber. Each subscription is registered with addCompositeDisposable. Success and error
 * results are forwarded to the matching EbookTopicView callback. setRecommend has to be called
 * before either request for its values to be sent.
 */
package com.jz.jzkjapp.ui.ebook.topic

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.EbookIndexBean
import com.jz.jzkjapp.model.EbookListBean

class EbookTopicPresenter(private val mView: EbookTopicView) : BasePresenter() {
    /**
     * An empty string means the key is not sent, and both fields start out empty.
     */
    private var recommend_id = ""
    private var recommend_type = ""

    fun setRecommend(id: String, type: String) {
        this.recommend_id = id
        this.recommend_type = type
    }

    /**
     * 获取电子书主题首页主内容
     */
    fun getEbookIndex() {
        val hashMap = HashMap<String, Any>()
        // Only non-empty values are added, so with the defaults the map for this request stays
        // empty.
        if (recommend_id.isNotEmpty()) {
            hashMap["recommend_id"] = recommend_id
        }
        if (recommend_type.isNotEmpty()) {
            hashMap["recommend_type"] = recommend_type
        }
        addCompositeDisposable(
            Http.httpMainService.getEbookIndex(hashMap)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<EbookIndexBean>() {
                    override fun onSuccess(t: EbookIndexBean) {
                        // Index results go to initSuccess and index errors go to initFailure.
                        mView.initSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }
                })
        )
    }

    /**
     * 获取更多电子书
     */
    fun getMoreEbook(page: Int) {
        val hashMap = HashMap<String, Any>()
        // page is always sent, together with the same optional recommend keys that the index
        // request uses.
        hashMap["page"] = page
        if (recommend_id.isNotEmpty()) {
            hashMap["recommend_id"] = recommend_id
        }
        if (recommend_type.isNotEmpty()) {
            hashMap["recommend_type"] = recommend_type
        }
        addCompositeDisposable(
            Http.httpMainService.getMoreEbook(hashMap)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<MutableList<EbookListBean>>() {
                    override fun onSuccess(t: MutableList<EbookListBean>) {
                        mView.getMoreEbookSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        // Paging errors go to failure rather than initFailure, so the view handles
                        // them differently.
                        mView.failure(e.msg)
                    }
                })
        )
    }
}
