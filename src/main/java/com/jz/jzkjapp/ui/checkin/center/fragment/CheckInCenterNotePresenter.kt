/*
 * Sends the note list, comment and like requests for a check-in center note screen and reports
 * their results to CheckInCenterNoteView. Each method builds a HashMap of request fields and runs
 * the call through RxAsyncTransformer. It registers the subscription with addCompositeDisposable
 * from BasePresenter. Each request has its own view method for success, and every error goes to
 * mView.failure with the ApiException message.
 */
package com.jz.jzkjapp.ui.checkin.center.fragment

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.CommunityCommentBean
import com.jz.jzkjapp.model.CommunityHandpickRecommendBean
import com.jz.jzkjapp.model.CommunityLikeBean

import java.util.HashMap

class CheckInCenterNotePresenter(private val mView: CheckInCenterNoteView) : BasePresenter(){

    /**
     * A null product_id or product_type is left out of the map rather than sent empty.
     * navigate_type, limit 15 and type 2 are fixed, so getNoteList(page = 3) asks for page 3 with
     * a limit of 15.
     */
    fun getNoteList(product_id:String?=null,product_type:String?=null,page:Int=1){
        val map = HashMap<String,Any>()
        if (product_type != null) map["product_type"] = product_type
        if (product_id != null) map["product_id"] = product_id
        map["navigate_type"] = "100"
        map["limit"] = 15
        map["page"] = page
        map["type"] = 2
        addCompositeDisposable(
            Http.httpCommunityService.communityHandpickRecommend(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CommunityHandpickRecommendBean>(){
                    override fun onSuccess(t: CommunityHandpickRecommendBean) {
                        mView.getListSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }

                })
        )
    }

    fun submitComment(detail: String,commentId: String, noName : String){
        val map = HashMap<String,Any>()
        map["detail"] = detail
        // The id is sent as note_id, and on success only that id, not the response body, is passed
        // back to the view.
        map["note_id"] = commentId
        map["no_name"] = noName
        addCompositeDisposable(
            Http.httpCommunityService.communityHandpickNoteComment(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CommunityCommentBean>(){

                    override fun onSuccess(t: CommunityCommentBean) {
                        mView.submitCommentSuccess(commentId)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }

                })
        )
    }

    /**
     * As with the comment call, success reports the note id it was given and ignores the contents
     * of the CommunityLikeBean.
     */
    fun submitCommentLike(commentId: String){
        val map = HashMap<String,Any>()
        map["note_id"] = commentId
        addCompositeDisposable(
            Http.httpCommunityService.communityHandpickNoteLike(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CommunityLikeBean>(){
                    override fun onSuccess(t: CommunityLikeBean) {
                        mView.likeSuccess(commentId)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

}
