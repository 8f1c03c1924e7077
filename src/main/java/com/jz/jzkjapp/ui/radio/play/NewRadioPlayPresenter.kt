/*
 * Sends the radio play screen's network requests and hands each parsed result to the matching
 * NewRadioPlayView callback. These requests cover play info, the program list, notes, comments,
 * comment submission and likes. Every method builds a fresh parameter map, runs the call through
 * RxAsyncTransformer and registers the subscription with addCompositeDisposable. Any ApiException
 * is reported through mView.failure with its message. The methods share no state besides mView, so
 * they can be called in any order, and results arrive in whatever order the server answers.
 */
package com.jz.jzkjapp.ui.radio.play

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.CommunityCommentBean
import com.jz.jzkjapp.model.CommunityLikeBean
import com.jz.jzkjapp.model.RadioNoteListBean
import com.jz.jzkjapp.model.RadioPlayCommentListBean
import com.jz.jzkjapp.model.RadioPlayInfoBean
import com.jz.jzkjapp.model.RadioProgramListBean

import java.util.HashMap

class NewRadioPlayPresenter(private val mView: NewRadioPlayView) : BasePresenter() {

    /**
     * Fetches the header info for one product; type and from are passed through unchanged, so they
     * must match what getProgramList is later called with.
     */
    fun getPlayInfo(productId: String, from: Int, programListType: Int) {
        val map = HashMap<String, Any>()
        // Product type 15 is sent by getPlayInfo, getNoteList, getRadioPlayCommentList and
        // getProgramList; the subscribe, comment and like calls do not send it.
        map["product_type"] = 15
        map["product_id"] = productId
        map["from"] = from
        map["type"] = programListType
        addCompositeDisposable(Http.getHttpHomeService().getRadioPlayInfo(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<RadioPlayInfoBean>() {
                override fun onSuccess(t: RadioPlayInfoBean) {
                    // isInit is always true on this path, so the view cannot tell this load apart
                    // from a later one by that flag.
                    mView.getInfoSuccess(t, true)
                }

                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }
            })
        )
    }

    /**
     * Posts with an empty map, so nothing from this presenter identifies what is subscribed; the
     * response body is discarded and only subscribeSuccess fires.
     */
    fun subscribeFM() {
        addCompositeDisposable(Http.getHttpHomeService().subscribeRadio(HashMap())
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<Any>() {
                override fun onSuccess(t: Any) {
                    mView.subscribeSuccess()
                }

                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }
            })
        )
    }
    /**
     * Page-numbered paging with a fixed limit of 20, unlike the comment and program lists, which
     * use Constants.PAGE_SIZE.
     */
    fun getNoteList(page: Int, productId: String) {
        val map = HashMap<String, Any>()
        map["page"] = page
        map["limit"] = 20
        map["product_id"] = productId
        map["product_type"] = 15
        addCompositeDisposable(Http.getHttpCommunityService().getFMHomeNoteList(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<RadioNoteListBean>() {
                override fun onSuccess(t: RadioNoteListBean) {
                    mView.getNoteListSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }
            })
        )
    }

    /**
     * Cursor paging: the caller supplies last_page_id for the next batch, and this method keeps no
     * record of it between calls.
     */
    fun getRadioPlayCommentList(lastPageId: String, productId: String) {
        val map = HashMap<String, Any>()
        map["last_page_id"] = lastPageId
        map["limit"] = Constants.PAGE_SIZE
        map["product_id"] = productId
        map["product_type"] = 15
        addCompositeDisposable(Http.getHttpCommunityService().getRadioPlayCommentList(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<RadioPlayCommentListBean>() {
                override fun onSuccess(t: RadioPlayCommentListBean) {
                    mView.getPlayCommentListSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }
            })
        )
    }

    /**
     * Each optional id is added only when non-null, so submitComment("hi", "0", noteId = "7")
     * sends detail, note_id and no_name, with no comment_id key at all.
     */
    fun submitComment(detail: String, noName: String, noteId: String? = null, commentId: String? = null) {
        val map = HashMap<String, Any>()
        map["detail"] = detail
        noteId?.let {
            map["note_id"] = noteId
        }
        commentId?.let {
            map["comment_id"] = commentId
        }
        map["no_name"] = noName
        addCompositeDisposable(Http.getHttpCommunityService().communityHandpickNoteComment(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<CommunityCommentBean>() {
                override fun onSuccess(t: CommunityCommentBean) {
                    // commentId is echoed back as passed, including null, so the view can tell
                    // which kind of submission succeeded.
                    mView.submitCommentSuccess(t, commentId)
                }

                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }
            })
        )
    }

    /**
     * The like response body is ignored; likeSuccess receives the id passed in here, so the view
     * can find the row to update.
     */
    fun submitCommentLike(commentId: String) {
        val map = HashMap<String, Any>()
        map["comment_id"] = commentId
        addCompositeDisposable(Http.getHttpCommunityService().communityHandpickNoteLike(map)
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

    /**
     * Uses the same type, from and product id parameters as getPlayInfo, plus page and PAGE_SIZE
     * for paging.
     */
    fun getProgramList(productId: String, from: Int, programListType: Int, page: Int) {
        val map = HashMap<String, Any>()
        map["type"] = programListType
        map["page"] = page
        map["limit"] = Constants.PAGE_SIZE
        map["product_type"] = 15
        map["product_id"] = productId
        map["from"] = from
        addCompositeDisposable(Http.getHttpHomeService().getFMHomeProgramList(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<RadioProgramListBean>() {
                override fun onSuccess(t: RadioProgramListBean) {
                    mView.getPlayListSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }
            })
        )
    }
}
