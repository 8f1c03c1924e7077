/*
 * Builds the request maps for the two feedback endpoints and subscribes to them. Each call
 * forwards its outcome to the FeedbackView, either submitSuccess with the response or
 * submitFailure with the ApiException message. The two calls differ in their field names and in
 * how they treat an empty picture list.
 */
package com.jz.jzkjapp.ui.main.mine.feedback

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.melrenia.des.extension.toJson
import java.util.HashMap

class FeedbackPresenter(private val mView: FeedbackView) :
    BasePresenter() {
    fun submit(content: String, phone: String, pics: List<String>) {
        val map: MutableMap<String, Any> = HashMap()
        map["content"] = content
        map["phone"] = phone
        // The images field is always sent. A non-empty picture list becomes a JSON string, and
        // with no pictures an empty list is serialised in its place.
        if (!pics.isNullOrEmpty()) {
            map["images"] = pics.toJson()
        } else {
            val mutableListOf = mutableListOf<String>()
            map["images"] = mutableListOf.toJson()
        }
        addCompositeDisposable(
            Http.httpMainService.submitFeedback(
                map
            )
                .compose(RxAsyncTransformer<BaseCommonBean?>())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {
                        mView.submitSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.submitFailure(e.msg)
                    }
                })
        )
    }

    fun submitAcademy(content: String, phone: String, pics: List<String>, listId: Int) {
        val map: MutableMap<String, Any> = HashMap()
        // This endpoint takes the feedback text under remark rather than content.
        map["remark"] = content
        map["phone"] = phone
        // Unlike submit, img_url is left out of the map entirely when there are no pictures.
        if (!pics.isNullOrEmpty()) {
            map["img_url"] = pics.toJson()
        }
        // type carries the listId that the activity read from its intent, which is never -1 on
        // this path.
        map["type"] = listId
        addCompositeDisposable(
            Http.httpAcademyService.academyFeedback(
                map
            )
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onSuccess(t: Any) {
                        mView.submitSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.submitFailure(e.msg)
                    }
                })
        )
    }
}
