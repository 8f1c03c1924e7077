/*
 * Drives the radio message list: loadList and loadMoreList send the same paged query built by
 * listParams and differ only in how the answer reaches the view. The like, comment and post calls
 * each send one request and report back through the view. Liking and unliking share
 * likeSubscriber, so the view refreshes the same way after either one. The class is open and keeps
 * no state of its own, so a subclass can add requests while reusing these.
 */
package com.jz.jzkjapp.ui.radio.message

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.NoteDetailBean
import com.jz.jzkjapp.model.NoteListBean
import com.jz.jzkjapp.model.NoteTotalBean
import com.melrenia.des.extension.splice

/**
 * 电台留言（即该电台产品下的笔记）：分页加载、发表留言（图片先用 [BasePresenter.uploads] 上传）、
 * 评论与点赞。电台详情页的 presenter 在此基础上加载详情。
 */
open class RadioMessagePresenter(private val mView: RadioMessageView) : BasePresenter() {

    /** 加载第一页；空页也交给 loadInitListSuccess。 */
    fun loadList(id: String, type: String, page: Int) {
        addCompositeDisposable(
            Http.httpMainService.getNoteList(listParams(id, type, page))
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<NoteTotalBean>() {
                    // The first page is handed over even when note_list is empty; only
                    // loadMoreList treats an empty page as the end.
                    override fun onSuccess(t: NoteTotalBean) {
                        mView.loadInitListSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.loadListFailure(e.msg)
                    }
                })
        )
    }

    /** 加载第 [page] 页；空页表示到底了。 */
    fun loadMoreList(id: String, type: String, page: Int) {
        addCompositeDisposable(
            Http.httpMainService.getNoteList(listParams(id, type, page))
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<NoteTotalBean>() {
                    override fun onSuccess(t: NoteTotalBean) {
                        // Only an empty page ends paging here; a short page is still passed to
                        // loadListMore.
                        if (t.note_list.isEmpty()) {
                            mView.emptyList()
                        } else {
                            mView.loadListMore(t)
                        }
                    }

                    // Both loads report errors through the same loadListFailure, so the view
                    // cannot tell which load failed.
                    override fun onError(e: ApiException) {
                        mView.loadListFailure(e.msg)
                    }
                })
        )
    }

    /** 给留言 [noteId] 点赞。 */
    fun setLike(noteId: String, detailType: String) {
        val map = HashMap<String, Any>()
        map["note_id"] = noteId
        // detail_type is sent as given; setLike takes it as a String, while setUnLike takes it as
        // an Int.
        map["detail_type"] = detailType
        addCompositeDisposable(
            Http.httpMainService.setLike(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(likeSubscriber())
        )
    }

    /** 取消对留言 [noteId] 的点赞。 */
    fun setUnLike(noteId: String, detailType: Int) {
        val map = HashMap<String, Any>()
        map["note_id"] = noteId
        map["detail_type"] = detailType
        addCompositeDisposable(
            Http.httpMainService.setUnLike(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(likeSubscriber())
        )
    }

    /** 评论留言 [noteId]；[type] 为评论类型。 */
    fun addComment(noteId: String, type: String, detail: String) {
        val map = HashMap<String, Any>()
        map["note_id"] = noteId
        map["type"] = type
        map["detail"] = detail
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

    /**
     * 在产品 [type]/[id] 下发表留言；[images] 为已上传图片的地址，没有图片时不传。
     */
    fun submitComment(type: String, id: String, content: String, images: List<String>) {
        val map = HashMap<String, Any>()
        map["product_type"] = type
        map["product_id"] = id
        map["detail"] = content
        // Every post is sent as public; there is no parameter to change this.
        map["is_public"] = 1
        if (images.isNotEmpty()) {
            // The image URLs are joined into one string by splice with a comma separator.
            map["image_list"] = images.splice(",")
        }
        addCompositeDisposable(
            Http.httpMainService.addNote(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<NoteListBean>() {
                    override fun onSuccess(t: NoteListBean) {
                        mView.submitNoteSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.submitNoteFailure(e.msg)
                    }
                })
        )
    }

    /**
     * A new subscriber is built for each request, so concurrent like and unlike calls do not share
     * one.
     */
    private fun likeSubscriber() = object : CommonSubscriber<BaseCommonBean>() {
        override fun onSuccess(t: BaseCommonBean) {
            mView.refreshLikes()
        }

        override fun onError(e: ApiException) {
            mView.refreshFailure(e.msg)
        }
    }

    private fun listParams(id: String, type: String, page: Int): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["product_id"] = id
        map["product_type"] = type
        map["page"] = page
        map["limit"] = Constants.PAGE_SIZE
        // Every page, not only the first, asks for totals with is_total 1, and the page size is
        // always Constants.PAGE_SIZE.
        map["is_total"] = 1
        return map
    }
}
