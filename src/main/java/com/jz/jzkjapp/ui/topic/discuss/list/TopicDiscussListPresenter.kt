/*
 * Sends the discussion list and like requests for the list screen and passes each result to
 * TopicDiscussListView. Every request builds a parameter map, calls httpMainService, composes the
 * stream with RxAsyncTransformer and registers the subscription through addCompositeDisposable.
 * The presenter keeps no paging state; the view supplies the page number and decides whether a
 * result replaces or extends its list.
 */
package com.jz.jzkjapp.ui.topic.discuss.list

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.TopicDiscussCommentBean

class TopicDiscussListPresenter(private val mView: TopicDiscussListView) : BasePresenter() {
    fun getDiscussCommentList(
        topicId: String,
        position: Int,
        orderBy: String,
        page: Int
    ) {
        // Each call sends the topic, position, order and page, with Constants.PAGE_SIZE as the
        // page size limit.
        val map = HashMap<String, Any>()
        map["topic_id"] = topicId
        map["position"] = position
        map["order_by"] = orderBy
        map["page"] = page
        map["limit"] = Constants.PAGE_SIZE
        addCompositeDisposable(
            Http.httpMainService.getTopicDiscussCommentList(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<TopicDiscussCommentBean>() {
                    // Every successful page goes to getListSuccess, whatever its page number; the
                    // view uses its own page counter to decide between replacing and appending.
                    override fun onSuccess(t: TopicDiscussCommentBean) {
                        mView.getListSuccess(t)
                    }

                    // The error message goes to failure, which gives back the page that load-more
                    // claimed.
                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    /**
     * Sends the comment id only. A successful reply is ignored, and errors are passed to likeFailure.
     */
    fun submitLike(id: String) {
        val map = HashMap<String, Any>()
        map["id"] = id
        addCompositeDisposable(
            Http.httpMainService.submitLike(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onError(e: ApiException) {
                        mView.likeFailure(id)
                    }

                    // Nothing is done here because the view already shows the new like state.
                    override fun onSuccess(t: BaseCommonBean) {

                    }
                })
        )
    }
}
