/*
 * Sends the network calls for the comment list screen and reports results through
 * MyNoteCommentListView. Each request is wrapped by RxAsyncTransformer and registered with
 * addCompositeDisposable. Successes go to initMyCommentView or delNoteSuccess, and an ApiException
 * from either call goes to the same errorMsg.
 */
package com.jz.jzkjapp.ui.main.mine.mynote.comment

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.MyNoteCommentReplyBean

class MyNoteCommentListPresenter(private val mView: MyNoteCommentListView) :
    BasePresenter() {
    /**
     * Asks for pages of 10; the caller owns the page counter and passes it in.
     */
    fun myComment(page: Int) {
        addCompositeDisposable(
            Http.httpCommunityService.myComment(HashMap<String, Any>().apply {
                put("limit", 10)
                put("page", page)
            }).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<MyNoteCommentReplyBean>() {
                    override fun onSuccess(t: MyNoteCommentReplyBean) {
                        mView.initMyCommentView(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.errorMsg(e.msg)
                    }
                })
        )
    }

    /**
     * position is not sent to the server; it is handed back through delNoteSuccess so the view
     * removes that row. type is always 2 here.
     */
    fun delNote(id: String, position: Int) {
        addCompositeDisposable(
            Http.httpCommunityService.delNote(HashMap<String, Any>().apply {
                put("id", id)
                put("type", 2)
            }).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {
                        mView.delNoteSuccess(position)
                    }

                    override fun onError(e: ApiException) {
                        mView.errorMsg(e.msg)
                    }
                })
        )
    }
}
