package com.jz.jzkjapp.ui.adapter.fragment

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.CommunityCommentBean
import com.jz.jzkjapp.model.CommunityLikeBean
import com.jz.jzkjapp.model.CommunityTopicNoteCommentBean

/**
 * 帖子评论列表：分页加载评论，点赞评论，发表评论 / 回复；结果交给 [mView]。
 */
class CommunityTopicNoteListPresenter(private val mView: CommunityTopicNoteListView) : BasePresenter() {

    /**
     * 加载一页评论。type：1 热门 2 最新；limit 不为 null 时一页取这么多条（要定位到第 n 条评论时
     * 页面传 n + 2，保证它在第一页里），否则每页 10 条。
     */
    fun communityTopicNoteComment(page: Int, type: Int, note_id: String, limit: Int?) {
        val map = HashMap<String, Any>()
        map["page"] = page
        map["type"] = type
        map["note_id"] = note_id
        map["limit"] = maxOf(limit ?: PAGE_SIZE, PAGE_SIZE)
        addCompositeDisposable(
            Http.httpCommunityService.communityTopicNoteComment(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<List<CommunityTopicNoteCommentBean>>() {
                    override fun onSuccess(t: List<CommunityTopicNoteCommentBean>) {
                        mView.initCommunityTopicNoteCommentView(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.errorMsg(e.msg)
                    }
                })
        )
    }

    /** 点赞 / 取消点赞帖子（note_id）或评论（comment_id），只上传不为 null 的 id。 */
    fun communityHandpickNoteLike(position: Int, note_id: String?, comment_id: String?) {
        val map = HashMap<String, Any?>()
        note_id?.let { map["note_id"] = it }
        comment_id?.let { map["comment_id"] = it }
        addCompositeDisposable(
            Http.httpCommunityService.communityHandpickNoteLike(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CommunityLikeBean>() {
                    override fun onSuccess(t: CommunityLikeBean) {
                        mView.communityHandpickNoteLikeSuccess(position, t)
                    }

                    override fun onError(e: ApiException) {
                        mView.communityHandpickNoteLikeFailed(position, e.msg)
                    }
                })
        )
    }

    /**
     * 发表评论：note_id 为评论的帖子，comment_id 为回复的评论，at_user_id 为被回复的人；no_name "1" 为匿名。
     * 为 null 的参数不上传。
     */
    fun communityHandpickNoteComment(
        detail: String,
        note_id: String?,
        comment_id: String?,
        at_user_id: String?,
        no_name: String
    ) {
        val map = HashMap<String, Any?>()
        map["detail"] = detail
        map["no_name"] = no_name
        note_id?.let { map["note_id"] = it }
        comment_id?.let { map["comment_id"] = it }
        at_user_id?.let { map["at_user_id"] = it }
        addCompositeDisposable(
            Http.httpCommunityService.communityHandpickNoteComment(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CommunityCommentBean>() {
                    override fun onSuccess(t: CommunityCommentBean) {
                        mView.communityHandpickNoteCommentSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.errorMsg(e.msg)
                    }
                })
        )
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
