/*
 * Drives a note detail screen: it loads the note, then sends like, vote, comment and share-log
 * requests to the community service. Each request is added to the presenter's disposables, and its
 * result goes back through CommunityTopicDetailView. The loaded note is cached in bean as shared
 * state: like results are written into it, and comment, the getters and the statistics calls read
 * it. Until communityTopicDetail succeeds, bean is null, so comment, setLikeNum and
 * statisticsTopic do nothing and the getters return null. Each request builds its own parameter
 * map, and optional parameters are added only when they are non-null.
 */
package com.jz.jzkjapp.ui.main.community.topicgroup.topic.detail

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.model.CommunityCommentBean
import com.jz.jzkjapp.model.CommunityHandpickIndexBean
import com.jz.jzkjapp.model.CommunityHandpickRecommendBean
import com.jz.jzkjapp.model.CommunityLikeBean

class CommunityTopicDetailPresenter(private val mView: CommunityTopicDetailView) :
    BasePresenter() {
    /**
     * Replaced on every successful detail load; nothing clears it afterwards.
     */
    private var bean: CommunityHandpickRecommendBean.DataList.Item? = null
    fun communityTopicDetail(note_id: String, note_type: String? = null) {
        val map = hashMapOf<String, Any>()
        map["note_id"] = note_id
        // When note_type is null, the key is left out of the request rather than sent empty.
        note_type?.let { map["note_type"] = note_type }
        addCompositeDisposable(
            Http.httpCommunityService.communityTopicDetail(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object :
                    CommonSubscriber<CommunityHandpickRecommendBean.DataList.Item>() {
                    override fun onSuccess(t: CommunityHandpickRecommendBean.DataList.Item) {
                        bean = t
                        // bean was set to t on the line above, so the non-null assertion holds
                        // here.
                        mView.initCommunityTopicDetailView(bean!!)
                    }

                    override fun onError(e: ApiException) {
                        mView.errorMsg(e.msg)
                    }
                })
        )
    }

    fun communityHandpickNoteLike(
        note_id: String? = null,
        comment_id: String? = null,
    ) {
        val map = hashMapOf<String, Any>()
        // Both ids are optional; if neither is given, the request is sent with an empty map.
        note_id?.let { map["note_id"] = note_id }
        comment_id?.let { map["comment_id"] = comment_id }
        addCompositeDisposable(
            Http.httpCommunityService.communityHandpickNoteLike(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CommunityLikeBean>() {
                    override fun onSuccess(t: CommunityLikeBean) {
                        // The server's like state and count overwrite the cached note's fields
                        // before the view is told, so later reads of bean show the new values.
                        bean?.let { item ->
                            item.is_like = t.is_like
                            item.like_num = t.like_num
                        }
                        mView.communityHandpickNoteLikeSuccess(t)

                    }

                    override fun onError(e: ApiException) {
                        // The view receives the cached note, which may be null if no detail has
                        // loaded, along with the server message.
                        mView.communityHandpickNoteLikeFailed(bean, e.msg)
                    }
                })
        )
    }


    fun communityHandpickVote(vote_id: String, vote_key: String) {
        val map = hashMapOf<String, Any>()
        map["vote_id"] = vote_id
        map["vote_key"] = vote_key
        addCompositeDisposable(
            Http.httpCommunityService.communityHandpickVote(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CommunityHandpickIndexBean.Top>() {
                    override fun onSuccess(t: CommunityHandpickIndexBean.Top) {
                        // A response without a vote produces no callback at all, neither success
                        // nor error.
                        t.vote?.let {
                            mView.communityHandpickVoteSuccess(it)
                        }
                    }

                    override fun onError(e: ApiException) {
                        mView.errorMsg(e.msg)
                    }
                })
        )
    }

    //文章分享日志
    fun shareLog() {
        // The request carries an empty map, and both callbacks are empty, so its result and any
        // failure are ignored.
        val map = hashMapOf<String, Any>()
        addCompositeDisposable(
            Http.httpCommunityService.shareLog(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onSuccess(t: Any) {
                    }

                    override fun onError(e: ApiException) {

                    }
                })
        )
    }

    fun communityHandpickNoteComment(
        note_id: String,
        detail: String,
        comment_id: String? = null,
        no_name: String = "0",
    ) {
        val map = hashMapOf<String, Any>()
        map["note_id"] = note_id
        map["detail"] = detail
        // no_name is always sent and defaults to "0"; comment_id is included only when one is
        // given.
        map["no_name"] = no_name
        comment_id?.let { map["comment_id"] = comment_id }
        addCompositeDisposable(
            Http.httpCommunityService.communityHandpickNoteComment(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CommunityCommentBean>() {
                    override fun onSuccess(t: CommunityCommentBean) {
                        mView.communityHandpickNoteCommentSuccess(t)
                        // The statistics event takes topic_id from the cached note, so it is null
                        // if the detail has not loaded.
                        StatisticEvent.articleIDTopicIDEvent(
                            "jz_event_PostCommentSuccess",
                            topicId = bean?.topic_id
                        )
                    }

                    override fun onError(e: ApiException) {
                        mView.errorMsg(e.msg)
                    }
                })
        )
    }

    fun comment(detail: String, no_name: String = "0") {
        // Comments on the loaded note by its id and passes no comment_id, so the request holds
        // only note_id, detail and no_name.
        bean?.let { communityHandpickNoteComment(it.id, detail, no_name = no_name) }
    }

    fun setLikeNum(likeNum: Int) {
        // Changes only the cached count; no request is sent.
        bean?.like_num = likeNum
    }

    fun getNoteId(): String? = bean?.id

    fun getTopicId(): String? = bean?.topic_id

    /**
     * Sends the button name and the cached note to the analytics event, using a fixed page label.
     */
    fun statisticsTopic(buttonName: String) {
        bean?.let {
            SensorsAnalyticsEvent.statisticsGrowthInteractClickEvent(
                "成长墙-帖子详情页",
                buttonName,
                it
            )
        }
    }

}
