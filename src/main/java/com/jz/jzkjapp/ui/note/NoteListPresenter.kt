/*
 * Sends note requests to the server and passes the results back to a NoteListView. Each public
 * method builds a fresh parameter map from its arguments, sends one request through
 * Http.httpMainService or Http.httpAcademyService, and hands the subscription to
 * addCompositeDisposable from BasePresenter. List loaders come in pairs: the first-page call
 * passes the result straight to loadInitListSuccess, while the next-page call reports emptyList
 * when a page has no notes. The "my notes" endpoint returns a bare list, so its results are
 * wrapped in a NoteTotalBean so the view can use the same callbacks. Like, unlike and delete calls
 * make no view callback on success or failure.
 */
package com.jz.jzkjapp.ui.note

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer2
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.BaseResult
import com.jz.jzkjapp.model.CommentShareInfoBean
import com.jz.jzkjapp.model.NoteDetailBean
import com.jz.jzkjapp.model.NoteListBean
import com.jz.jzkjapp.model.NoteTotalBean
import com.melrenia.des.extension.splice

/**
 * mView is the only place results go; no state is kept between calls, so the caller must track the
 * page number.
 */
class NoteListPresenter(private val mView: NoteListView) : BasePresenter() {
    /**
     * Loads the first page. The whole NoteTotalBean goes to loadInitListSuccess even when
     * note_list is empty; only loadMoreList turns an empty page into emptyList. For example,
     * page=1, onlyMe=true, book_id="" sends limit, page=1, product_type, product_id, is_total=1
     * and is_mine=1, with no book_id key.
     */
    fun loadList(page: Int, product_id: String, product_type: String, book_id: String, onlyMe: Boolean) {
        val map = HashMap<String, Any>()
        map["limit"] = Constants.PAGE_SIZE
        map["page"] = page
        map["product_type"] = product_type
        map["product_id"]= product_id
        map["is_total"] = 1
        // When onlyMe is false the is_mine key is left out, not sent as 0.
        if (onlyMe) {
            map["is_mine"] = 1
        }
        // An empty book_id leaves the key out, so "" and "no book" mean the same request.
        if (book_id.isNotEmpty()) {
            map["book_id"] = book_id
        }
        addCompositeDisposable(
            Http.httpMainService.getNoteList(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<NoteTotalBean>() {
                    override fun onSuccess(t: NoteTotalBean) {
                        mView.loadInitListSuccess(t)
                    }

                    // All four list loaders report errors through the same loadListFailure, using
                    // e.msg.
                    override fun onError(e: ApiException) {
                        mView.loadListFailure(e.msg)
                    }
                })
        )
    }

    /**
     * Builds the same parameters as loadList; only the result handling differs.
     */
    fun loadMoreList(page: Int, product_id: String, product_type: String, book_id: String, onlyMe: Boolean) {
        val map = HashMap<String, Any>()
        map["limit"] = Constants.PAGE_SIZE
        map["page"] = page
        map["product_type"] = product_type
        map["product_id"]= product_id
        map["is_total"] = 1
        if (onlyMe) {
            map["is_mine"] = 1
        }
        if (book_id.isNotEmpty()) {
            map["book_id"] = book_id
        }

        addCompositeDisposable(
            Http.httpMainService.getNoteList(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<NoteTotalBean>() {
                    override fun onSuccess(t: NoteTotalBean) {
                        // An empty page, for example one requested past the last note, calls
                        // emptyList instead of appending, so the view can stop paging.
                        if (t.note_list.isEmpty())
                            mView.emptyList()
                        else
                            mView.loadListMore(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.loadListFailure(e.msg)
                    }
                })
        )
    }

    /**
     * Uses a separate endpoint that takes only limit and page and returns a plain list, not a
     * NoteTotalBean.
     */
    fun loadMyList(page: Int) {
        val map = HashMap<String, Any>()
        map["limit"] = Constants.PAGE_SIZE
        map["page"] = page
        addCompositeDisposable(
            Http.httpMainService.getMyNoteList(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<List<NoteListBean>>() {
                    override fun onSuccess(t: List<NoteListBean>) {
                        // Every note from this endpoint is marked with showDel = true.
                        t.forEach { bean ->
                            bean.showDel = true
                        }
                        // Wraps the list so loadInitListSuccess can be reused; total is set to 0
                        // because this endpoint returns no count.
                        val bean = NoteTotalBean().apply {
                            note_list = t
                            total = 0
                        }
                        mView.loadInitListSuccess(bean)
                    }

                    override fun onError(e: ApiException) {
                        mView.loadListFailure(e.msg)
                    }
                })
        )
    }

    /**
     * Next-page version of loadMyList, with the same showDel marking and wrapping.
     */
    fun loadMyMoreList(page: Int) {
        val map = HashMap<String, Any>()
        map["limit"] = Constants.PAGE_SIZE
        map["page"] = page
        addCompositeDisposable(
            Http.httpMainService.getMyNoteList(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<List<NoteListBean>>() {
                    override fun onSuccess(t: List<NoteListBean>) {
                        t.forEach { bean ->
                            bean.showDel = true
                        }
                        val bean = NoteTotalBean().apply {
                            note_list = t
                            total = 0
                        }
                        // The empty check runs on the wrapped list, which is the same list t
                        // returned by the server.
                        if (bean.note_list.isEmpty()) mView.emptyList() else
                            mView.loadListMore(bean)
                    }

                    override fun onError(e: ApiException) {
                        mView.loadListFailure(e.msg)
                    }
                })
        )
    }

    /**
     * Sends only note_id and detail_type; the view is not told the outcome.
     */
    fun setLike(note_id: String,detail_type:Int) {
        val map = HashMap<String, Any>()
        map["note_id"] = note_id
        map["detail_type"] = detail_type
        addCompositeDisposable(
            Http.httpMainService.setLike(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {

                    }

                    override fun onError(e: ApiException) {
                    }
                })
        )
    }

    /**
     * Sends the same parameters as setxdLike, including product_id, product_type and a fixed type
     * of 3, but to the setxdUnLike endpoint.
     */
    fun setxdUnLike(note_id: String, detail_type: Int, product_id: String, product_type: String) {
        val map = HashMap<String, Any>()
        map["note_id"] = note_id
        map["detail_type"] = detail_type
        map["product_id"]=product_id
        map["product_type"]=product_type
        map["type"]=3
        addCompositeDisposable(
            Http.httpMainService.setxdUnLike(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {

                    }

                    override fun onError(e: ApiException) {
                    }
                })
        )
    }

//xd 点赞
    fun setxdLike(note_id: String, detail_type: Int, product_id: String, product_type: String) {
        // Sends the same parameter set as setxdUnLike to the setxdLike endpoint; the view is not
        // told the outcome.
        val map = HashMap<String, Any>()
        map["note_id"] = note_id
        map["detail_type"] = detail_type
        map["product_id"]=product_id
        map["product_type"]=product_type
        map["type"]=3
        addCompositeDisposable(
            Http.httpMainService.setxdLike(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {

                    }

                    override fun onError(e: ApiException) {
                    }
                })
        )
    }

    /**
     * The view gets no callback here, so removing the note from the list is up to the caller.
     */
    fun del(note_id: String,product_id: String,product_type: String,detail_type: Int) {
        val map = HashMap<String, Any>()
        map["note_id"] = note_id
        // type is fixed at 3, as in setxdLike, setxdUnLike, addComment and getCommentShareInfo.
        map["type"] = 3
        map["product_id"] = product_id
        map["product_type"] = product_type
        map["detail_type"] = detail_type
        addCompositeDisposable(
            Http.httpMainService.delNote(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {
                    }

                    override fun onError(e: ApiException) {

                    }
                })
        )
    }

    /**
     * Counterpart of setLike with the same two parameters; the view is not told the outcome.
     */
    fun setUnLike(note_id: String, detail_type: Int) {
        val map = HashMap<String, Any>()
        map["note_id"] = note_id
        map["detail_type"] = detail_type
        addCompositeDisposable(
            Http.httpMainService.setUnLike(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {

                    }

                    override fun onError(e: ApiException) {
                    }
                })
        )
    }

    /**
     * The server returns a NoteDetailBean, which is passed to addCommentSuccess.
     */
    fun addComment(note_id: String, input: String) {
        val map = HashMap<String, Any>()
        map["note_id"] = note_id
        map["type"]=3
        map["detail"] = input
        addCompositeDisposable(
            Http.httpMainService.addNoteComments(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<NoteDetailBean>() {
                    override fun onSuccess(t: NoteDetailBean) {
                        mView.addCommentSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.addCommentFailure(e.msg)
                    }
                })
        )
    }

    //xd 添加评论
    fun addxdComment(note_id: String, input: String,type:Int,product_id: String) {
        // Goes to Http.httpAcademyService with different key names (id, comment) and a type chosen
        // by the caller. An empty product_id leaves the key out. On success the view is asked to
        // refresh instead of being given the new comment.
        val map = HashMap<String, Any>()
        map["id"] = note_id
        map["type"] = type
        map["comment"] = input
        if (product_id.isNotEmpty())
            map["product_id"] = product_id
        addCompositeDisposable(
            Http.httpAcademyService.submitComment(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>(){
                    override fun onSuccess(t: BaseCommonBean) {
                        mView.refresh()
                    }

                    override fun onError(e: ApiException) {
                        mView.addCommentFailure(e.msg)
                    }
                })
        )
    }

    /**
     * When isNeedGuideNoteDetail is true (default false), guideNoteDetail is called after
     * addNoteSuccess with the new note's id and the server message.
     */
    fun add(
        product_type: String,
        product_id: String,
        book_id: String,
        input: String,
        pics: List<String>,
        isNeedGuideNoteDetail: Boolean = false
    ) {
        val map = HashMap<String, Any>()
        map["product_type"] = product_type
        map["product_id"] = product_id
        map["detail"] = input
        map["book_id"] = book_id
        // is_public is always sent as 1; this method has no way to post a private note.
        map["is_public"]=1
        // image_list is sent only when there are pictures; the list is passed through splice with
        // a comma separator.
        if (pics.isNotEmpty()) {
            map["image_list"] = pics.splice(",")
        }

        addCompositeDisposable(
            Http.httpMainService.addNote(map)
                .compose(RxAsyncTransformer2())
                .subscribeWith(object : CommonSubscriber<BaseResult<NoteListBean>>() {
                    override fun onSuccess(t: BaseResult<NoteListBean>) {
                        // If data is null, neither addNoteSuccess nor guideNoteDetail is called,
                        // and no failure is reported either.
                        t.data?.let {
                            mView.addNoteSuccess(it)
                            if (isNeedGuideNoteDetail)
                                mView.guideNoteDetail(it.note_id.toString(),t.msg)
                        }
                    }

                    override fun onError(e: ApiException) {
                        mView.addNoteFailure(e.msg)
                    }
                })
        )
    }

    /**
     * block runs only on success. Errors are dropped, so the caller gets no call at all when the
     * request fails.
     */
    fun getCommentShareInfo(note_id: String, block: (CommentShareInfoBean) -> Unit) {
        val map = HashMap<String, Any>()
        map["note_id"] = note_id
        map["type"]=3
        addCompositeDisposable(
            Http.httpMainService.getCommentShareInfo(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CommentShareInfoBean>() {
                    override fun onSuccess(t: CommentShareInfoBean) {
                        block(t)
                    }

                    override fun onError(e: ApiException) {
                    }

                })

        )
    }
}
