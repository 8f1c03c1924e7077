/*
 * Sends the community post list's requests through Http.httpCommunityService and reports each
 * outcome to [mView]: a page of posts, a like on a post, comment or Lanting work, a vote, and a
 * share log. Each method builds a parameter map, composes the call with RxAsyncTransformer,
 * subscribes with a CommonSubscriber and hands the subscription to addCompositeDisposable. The row
 * position and tab_type a caller passes in come back unchanged in the callbacks, so the view can
 * update the row that started the action. No state is shared between calls, so they may be made in
 * any order.
 */
package com.jz.jzkjapp.ui.adapter.fragment

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.CommunityHandpickIndexBean
import com.jz.jzkjapp.model.CommunityHandpickRecommendBean
import com.jz.jzkjapp.model.CommunityLikeBean

/**
 * 社区帖子列表：按条件分页加载帖子，点赞帖子 / 评论 / 兰亭作品，投票和分享统计；结果交给 [mView]。
 */
class CommunityHandpickListPresenter(private val mView: CommunityHandpickListView) : BasePresenter() {

    /**
     * 加载一页帖子（每页 10 条）。type：1 推荐 2 最新；noteType：0 默认 1 文章 2 笔记；为 null 的条件不上传。
     */
    fun communityHandpickRecommend(
        page: Int,
        type: Int,
        noteType: String?,
        topic_id: String?,
        book_id: String?,
        product_type: String?,
        product_id: String?,
        user_id: String?,
        navigate_type: String?,
        note_vip_type: String?,
        tab_id: String?,
        tab_type: String?
    ) {
        // Worked example: page 2, type 1 and every filter null give the map {page=2, limit=10,
        // type=1}; a filter set to an empty string is still sent, because only null is skipped.
        val map = HashMap<String, Any>()
        map["page"] = page
        map["limit"] = PAGE_SIZE
        map["type"] = type
        noteType?.let { map["note_type"] = it }
        topic_id?.let { map["topic_id"] = it }
        book_id?.let { map["book_id"] = it }
        product_type?.let { map["product_type"] = it }
        product_id?.let { map["product_id"] = it }
        user_id?.let { map["user_id"] = it }
        navigate_type?.let { map["navigate_type"] = it }
        note_vip_type?.let { map["note_vip_type"] = it }
        tab_id?.let { map["tab_id"] = it }
        tab_type?.let { map["tab_type"] = it }
        addCompositeDisposable(
            Http.httpCommunityService.communityHandpickRecommend(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CommunityHandpickRecommendBean>() {
                    override fun onSuccess(t: CommunityHandpickRecommendBean) {
                        mView.initRecommendView(t)
                    }

                    // Both callbacks get the same message, errorMsg first, then
                    // initRecommendViewErrorMsg.
                    override fun onError(e: ApiException) {
                        mView.errorMsg(e.msg)
                        mView.initRecommendViewErrorMsg(e.msg)
                    }
                })
        )
    }

    /** 点赞 / 取消点赞帖子（note_id）或评论（comment_id），只上传不为 null 的 id。 */
    fun communityHandpickNoteLike(position: Int, note_id: String?, comment_id: String?, tab_type: String) {
        // If both ids are null the request still goes out, with an empty map.
        val map = HashMap<String, Any?>()
        note_id?.let { map["note_id"] = it }
        comment_id?.let { map["comment_id"] = it }
        addCompositeDisposable(
            Http.httpCommunityService.communityHandpickNoteLike(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CommunityLikeBean>() {
                    override fun onSuccess(t: CommunityLikeBean) {
                        // The Boolean is true when note_id was given and false when only
                        // comment_id was, so the view can tell a post like from a comment like.
                        mView.communityHandpickNoteLikeSuccess(position, note_id != null, t, tab_type)
                    }

                    // The failure keeps the position, so the view can undo the change on that row.
                    override fun onError(e: ApiException) {
                        mView.communityHandpickNoteLikeFailed(position, e.msg)
                    }
                })
        )
    }

    /** 点赞（type "1"）或取消点赞（type "2"）兰亭作品。 */
    fun communityHandpickLantingNoteLike(position: Int, works_id: String, type: String, tab_type: String) {
        val map = HashMap<String, Any>()
        map["works_id"] = works_id
        map["type"] = type
        addCompositeDisposable(
            Http.httpCommunityService.communityHandpickLantingNoteLike(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CommunityLikeBean>() {
                    override fun onSuccess(t: CommunityLikeBean) {
                        // Lanting likes reuse the post-like callback and always report true, as if
                        // a post was liked.
                        mView.communityHandpickNoteLikeSuccess(position, true, t, tab_type)
                    }

                    override fun onError(e: ApiException) {
                        mView.communityHandpickNoteLikeFailed(position, e.msg)
                    }
                })
        )
    }

    /** 投票；返回里没有投票结果时不回调。 */
    fun communityHandpickVote(position: Int, vote_id: String, vote_key: String) {
        val map = HashMap<String, Any>()
        map["vote_id"] = vote_id
        map["vote_key"] = vote_key
        addCompositeDisposable(
            Http.httpCommunityService.communityHandpickVote(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CommunityHandpickIndexBean.Top>() {
                    override fun onSuccess(t: CommunityHandpickIndexBean.Top) {
                        t.vote?.let { mView.communityHandpickVoteSuccess(position, it) }
                    }

                    // A vote failure only shows the message; unlike the like calls, the position
                    // is not passed back.
                    override fun onError(e: ApiException) {
                        mView.errorMsg(e.msg)
                    }
                })
        )
    }

    /** 分享统计，结果不通知页面。 */
    fun shareLog() {
        addCompositeDisposable(
            Http.httpCommunityService.shareLog(HashMap())
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onSuccess(t: Any) {}

                    override fun onError(e: ApiException) {}
                })
        )
    }

    companion object {
        /**
         * Sent as limit with every page request.
         */
        private const val PAGE_SIZE = 10
    }
}
