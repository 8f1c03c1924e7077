/*
 * Runs four network requests for the note screen: banner, note list page, submit a comment and
 * like. Each request goes through RxAsyncTransformer and a CommonSubscriber, and its disposable is
 * registered with addCompositeDisposable. Each success calls the matching view method. Each error
 * sends only e.msg to the single failure callback, so the view cannot tell which request failed.
 * The comment and like callbacks return the caller's commentId rather than anything read from the
 * response.
 */
package com.jz.jzkjapp.ui.radio.home.note

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BannerInfoBean
import com.jz.jzkjapp.model.CommunityCommentBean
import com.jz.jzkjapp.model.CommunityLikeBean
import com.jz.jzkjapp.model.RadioNoteListBean

import java.util.HashMap

class RadioNotePresenter(private val mView: RadioNoteView) : BasePresenter() {

    fun getBannerInfo() {
        // Asks the content service for banners using a fixed type parameter.
        addCompositeDisposable(
            Http.httpNewContentService.getBannerInfo(hashMapOf("type" to 9))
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

    /**
     * Sends the 1-based page the fragment passes in, with Constants.PAGE_SIZE as the limit.
     */
    fun getNoteList(page: Int) {
        addCompositeDisposable(
            Http.httpCommunityService.getFMHomeNoteList(
                hashMapOf(
                    "page" to page,
                    "limit" to Constants.PAGE_SIZE
                )
            )
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<RadioNoteListBean>() {
                    override fun onSuccess(t: RadioNoteListBean) {
                        mView.getListSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }

                })
        )
    }

    /**
     * noName carries the anonymous value from the comment input dialog and is sent unchanged as
     * no_name.
     */
    fun submitComment(detail: String, commentId: String, noName: String) {
        val params = HashMap<String, Any?>()
        params["detail"] = detail
        params["comment_id"] = commentId
        params["no_name"] = noName
        addCompositeDisposable(
            Http.httpCommunityService.communityHandpickNoteComment(params)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CommunityCommentBean>() {
                    override fun onSuccess(t: CommunityCommentBean) {
                        // The response body t is not read; the view gets back the id it asked
                        // about.
                        mView.submitCommentSuccess(commentId)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }

                })
        )
    }

    /**
     * The fragment sends this same request for both liking and unliking, and decides the new state
     * itself in likeSuccess.
     */
    fun submitCommentLike(commentId: String) {
        val params = HashMap<String, Any?>()
        params["comment_id"] = commentId
        addCompositeDisposable(
            Http.httpCommunityService.communityHandpickNoteLike(params)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CommunityLikeBean>() {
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
