/*
 * Sends the academy note screen's requests for the list, likes, deletes, comments and the
 * course-state check, and reports the results to an AcademyNoteListView. Each method builds a
 * string-keyed parameter map and calls httpAcademyService with it. It then passes the subscription
 * to addCompositeDisposable. Every request's error goes to the view as a message: a failed state
 * check goes to checkFailure, and every other failure goes to failure. Likes and deletes report
 * nothing on success, so the view must update its own rows.
 */
package com.jz.jzkjapp.ui.academy.note.fragment

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.AcademyNoteListBean
import com.jz.jzkjapp.model.BaseCommonBean

class AcademyNoteListPresenter(private val mView: AcademyNoteListView) : BasePresenter() {
    /**
     * 获取列表
     */
    fun loadList(type: Int, other_user_id: String, chapter_id: String, last_id: Int) {
        // Paging works by cursor rather than page number. last_id marks where to continue, and
        // page_size is fixed by Constants.PAGE_SIZE, so the caller has to track last_id between
        // calls.
        val map = HashMap<String, Any>()
        map["page_size"] = Constants.PAGE_SIZE
        map["last_id"] = last_id
        map["type"] = type
        map["other_user_id"] = other_user_id
        // chapter_id is sent only when it is non-empty. An empty string leaves the key out of the
        // request entirely.
        if (chapter_id.isNotEmpty())
            map["chapter_id"] = chapter_id
        addCompositeDisposable(
            Http.httpAcademyService.getNoteList(map).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<AcademyNoteListBean>() {
                    override fun onSuccess(t: AcademyNoteListBean) {
                        // The whole response bean goes to the view unchanged, and no paging state
                        // is kept here.
                        mView.getListSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    /**
     * 设置点赞状态
     *  id   列表item ID
     */
    fun setLikeNote(type: Int, id: String) {
        // The request is built the same way as in delNote, with id and type. A successful response
        // is ignored, so the screen changes only if the caller updates it.
        val map = HashMap<String, Any>()
        map["id"] = id
        map["type"] = type
        addCompositeDisposable(
            Http.httpAcademyService.setLikeNote(map).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }

                    // Empty on purpose here: a like that succeeds triggers no view callback.
                    override fun onSuccess(t: Any) {
                    }
                })
        )
    }

    /**
     * 删除笔记
     *  id   列表item ID
     */
    fun delNote(type: Int, id: String) {
        // Only failures reach the view. A successful delete calls nothing, so the caller must
        // remove the row itself.
        val map = HashMap<String, Any>()
        map["id"] = id
        map["type"] = type
        addCompositeDisposable(
            Http.httpAcademyService.delNote(map).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }

                    override fun onSuccess(t: Any) {

                    }

                })
        )
    }

    /**
     * 提交评论
     * id   列表主Id
     * content  评论内容
     */
    fun submitComment(type: Int, id: String, content: String, replyUserId: String? = null) {
        val map = HashMap<String, Any>()
        map["id"] = id
        map["type"] = type
        map["comment"] = content
        // to_user_id is added only when replyUserId is neither null nor empty. With the default
        // null, the comment is posted without it.
        if (!replyUserId.isNullOrEmpty())
            map["to_user_id"] = replyUserId.toString()
        addCompositeDisposable(
            Http.httpAcademyService.submitComment(map).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {
                        // No data from the response is passed on. The view is only told that the
                        // comment went through.
                        mView.submitCommentSuccess()
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    /**
     * 检测学院课程状态
     */
    fun checkAcademyBookState(chapter_id: Int, book_id: Int) {
        // Only chapter_id goes to the server. book_id stays local and is echoed back, so
        // checkAcademyBookState(5, 12) sends {chapter_id=5} and on success calls checkSuccess(12,
        // 5), with book first.
        val map = HashMap<String, Any>()
        map["chapter_id"] = chapter_id
        addCompositeDisposable(
            Http.httpAcademyService.checkAcademyBookState(map).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onSuccess(t: Any) {
                        mView.checkSuccess(book_id,chapter_id)
                    }

                    override fun onError(e: ApiException) {
                        // Failures of this check go to checkFailure rather than the shared failure
                        // callback.
                        mView.checkFailure(e.msg)
                    }
                })
        )
    }
}
