/*
 * Sends this screen's like, recommend, vote, share-count and delete requests to the community
 * service and passes each result back to the MyArticleListView given to the constructor. Every
 * method builds a HashMap of request fields, runs the call through RxAsyncTransformer and a
 * CommonSubscriber, and registers the subscription with addCompositeDisposable. Position arguments
 * are never sent to the server. They are carried into the callbacks so the view can update the row
 * that started the request. Failures arrive as ApiException and are passed on as its msg text,
 * except in shareLog, which ignores both outcomes.
 */
package com.jz.jzkjapp.ui.main.community.homepage.article

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.CommunityHandpickIndexBean
import com.jz.jzkjapp.model.CommunityHandpickRecommendBean
import com.jz.jzkjapp.model.CommunityLikeBean

class MyArticleListPresenter(private val mView: MyArticleListView) : BasePresenter() {

    // 点赞动态或评论
    fun communityHandpickNoteLike(position: Int, note_id: String? = null, comment_id: String? = null) {
        // Only non-null ids go into the map, so a note like sends just note_id and a comment like
        // sends just comment_id. If both are null, the request goes out with an empty map.
        val map = HashMap<String, Any>()
        note_id?.let {
            map["note_id"] = it
        }
        comment_id?.let {
            map["comment_id"] = it
        }
        addCompositeDisposable(
            Http.httpCommunityService.communityHandpickNoteLike(map)
                .compose(RxAsyncTransformer()).subscribeWith(object : CommonSubscriber<CommunityLikeBean>() {
                    override fun onSuccess(t: CommunityLikeBean) {
                        // isNote is true whenever note_id was given, even if comment_id was given
                        // too. This lets the view tell a note like from a comment like.
                        mView.communityHandpickNoteLikeSuccess(position, note_id != null, t)
                    }

                    override fun onError(e: ApiException) {
                        // Like failures have their own callback carrying the position, unlike the
                        // other requests, which report through errorMsg.
                        mView.communityHandpickNoteLikeFailed(position, e.msg)
                    }
                })
        )

    }

    // 推荐
    fun communityHandpickRecommend(page: Int, user_id: String) {
        val map = HashMap<String, Any>()

        // Page size is fixed at 10 and note_type at 0. page is sent exactly as the caller gives
        // it.
        map["limit"] = 10
        map["page"] = page
        map["note_type"] = 0
        map["user_id"] = user_id

        addCompositeDisposable(
            Http.httpCommunityService
                .communityHandpickRecommend(map)
                .compose(RxAsyncTransformer()).subscribeWith(object : CommonSubscriber<CommunityHandpickRecommendBean>() {
                    override fun onSuccess(t: CommunityHandpickRecommendBean) {
                        mView.initRecommendView(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.errorMsg(e.msg)
                    }
                })
        )
    }

    fun communityHandpickVote(position: Int, vote_id: String, vote_key: String) {
        val map = HashMap<String, Any>()
        map["vote_id"] = vote_id
        map["vote_key"] = vote_key
        addCompositeDisposable(
            Http.httpCommunityService.communityHandpickVote(map)
                .compose(RxAsyncTransformer()).subscribeWith(object : CommonSubscriber<CommunityHandpickIndexBean.Top>() {
                    override fun onSuccess(t: CommunityHandpickIndexBean.Top) {
                        // A response without vote is dropped without notice: the view gets neither
                        // a success nor an error callback.
                        t.vote?.let {
                            mView.communityHandpickVoteSuccess(position,it)
                        }
                    }

                    override fun onError(e: ApiException) {
                        mView.errorMsg(e.msg)
                    }
                })
        )
    }

    // 分享统计
    fun shareLog() {
        // The request is sent with an empty map, and both callbacks are empty, so the view never
        // hears whether it worked.
        val map = HashMap<String, Any>()

        addCompositeDisposable(
            Http.httpCommunityService.shareLog(map)
                .compose(RxAsyncTransformer()).subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onSuccess(t: Any) {
                    }

                    override fun onError(e: ApiException) {
                    }
                })
        )
    }

    // 删除动态/文章
    fun delNote(id: String,position: Int) {
        val map = HashMap<String, Any>()

        map["id"] = id
        // type is always 1 here, and id names the note to delete.
        map["type"] = 1

        addCompositeDisposable(
            Http.httpCommunityService
                .delNote(map)
                .compose(RxAsyncTransformer()).subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {
                        // position is the caller's row index, returned unchanged so the view can
                        // remove that item.
                        mView.delNoteSuccess(position)
                    }

                    override fun onError(e: ApiException) {
                        mView.errorMsg(e.msg)
                    }
                })
        )
    }
}
