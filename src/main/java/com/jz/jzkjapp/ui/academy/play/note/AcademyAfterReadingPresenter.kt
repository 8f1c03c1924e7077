/*
 * Runs the network requests behind the chapter note screen and passes the results back through
 * AcademyAfterReadingView. Each method builds a string-keyed parameter map, runs the service call
 * through RxAsyncTransformer, subscribes with a CommonSubscriber and hands the subscription to
 * addCompositeDisposable from BasePresenter. Every error path calls failure with the ApiException
 * message. Likes and deletes report nothing on success. The methods share no state beyond mView,
 * so callers may invoke them in any order.
 */
package com.jz.jzkjapp.ui.academy.play.note

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.model.AcademyNoteListBean
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.SubmitAfterReadingBean

class AcademyAfterReadingPresenter(private val mView: AcademyAfterReadingView) : BasePresenter() {

    /**
     * 获取列表数据
     * @param chapter_id
     * @param last_id 上次请求的最後一條id
     */
    fun loadList(chapter_id: String, last_id: Int) {
        // last_id is sent as given for paging. type is fixed at 1 and other_user_id at 0 for every
        // list request.
        val params = HashMap<String, Any>()
        params["chapter_id"] = chapter_id  //章节id
        params["last_id"] = last_id
        // Value 1 is the one delNote's inline comment ties to after-reading notes.
        params["type"] = 1
        params["other_user_id"] = 0
        addCompositeDisposable(Http.httpAcademyService.getNoteList(params)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<AcademyNoteListBean>() {
                    override fun onSuccess(t: AcademyNoteListBean) {
                        // The whole bean goes to the view unchanged.
                        mView.getListSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                }))
    }

    /**
     * 点赞
     * @param id 笔记id
     */
    fun setLikeNote(id: String) {
        val params = HashMap<String, Any>()
        params["id"] = id
        // type is fixed at 1 here, whereas delNote takes the type from its caller.
        params["type"] = 1
        addCompositeDisposable(Http.httpAcademyService.setLikeNote(params)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    // A successful like sends no callback, so this presenter never refreshes any
                    // like state the view shows.
                    override fun onSuccess(t: Any) {

                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                }))
    }

    /**
     * 提交评论
     * @param id 随手记或阅读后Id
     * @param content 评论内容
     */
    fun submitComment(id: String, content: String, replyUserId: String? = null) {
        val params = HashMap<String, Any>()
        params["id"] = id
        params["type"] = 1
        params["comment"] = content
        // to_user_id is added only for a non-null, non-empty replyUserId. For example,
        // submitComment("5", "hi") sends only id, type and comment.
        replyUserId?.let {
            if (it.isNotEmpty()) {
                params["to_user_id"] = it
            }
        }
        addCompositeDisposable(Http.httpAcademyService.submitComment(params)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {
                        // The statistic event fires only after the server accepts the comment, and
                        // before the view is told.
                        StatisticEvent.event("__cust_event_2")
                        mView.submitCommentSuccess()
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                }))
    }

    /**
     * 提交读后感
     * @param chapter_id
     * @param book_id
     * @param book_comment
     */
    fun submitAfterReadFeel(chapter_id: String, book_id: String, book_comment: String) {  //发表书评
        // Unlike the other requests, no type key is sent. The map holds only chapter, book and
        // comment text.
        val params = HashMap<String, Any>()
        params["chapter_id"] = chapter_id
        params["book_id"] = book_id
        params["book_comment"] = book_comment
        addCompositeDisposable(Http.httpAcademyService.submitAfterReadFeel(params)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<SubmitAfterReadingBean>() {
                    override fun onSuccess(t: SubmitAfterReadingBean) {
                        // The server's SubmitAfterReadingBean is passed straight to the view.
                        mView.submitAfterReadingSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                }))
    }

    /**
     * 删除随手记或阅读后
     */
    fun delNote(type: Int, id: String) {
        // The type comes from the caller, so this one method removes either kind of note named in
        // the inline comment below.
        val params = HashMap<String, Any>()
        params["id"] = id
        params["type"] = type  //1:阅读后  2：随手记
        addCompositeDisposable(Http.httpAcademyService.delNote(params)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    // Success is silent, so this presenter does not tell the view that the note
                    // was removed.
                    override fun onSuccess(t: Any) {

                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                }))
    }


}
