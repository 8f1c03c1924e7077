/*
 * Loads the room's muted-user list from the live service when the view is built and again on each
 * pull-to-refresh, and turns the result into one message in the empty view. The id from setLiveId
 * is read when each request is sent, so it must be set before the dialog shows. onStart pins the
 * window to the bottom at full width with the bottom_dialog animation.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.LiveForbidListBean
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.melrenia.des.extension.viewShow

/**
 * The manager's list of muted users of a room (禁言名单). The list bean carries no readable
 * fields, so the dialog shows how many users are muted, or the empty view.
 */
class LiveIMForbidDialog : BaseDialog() {

    companion object {
        @JvmStatic
        fun newInstance() = LiveIMForbidDialog()
    }

    /**
     * Sent as broadcast_id. If setLiveId is never called, the request goes out with an empty id.
     */
    private var liveId = ""

    fun setLiveId(liveId: String) {
        this.liveId = liveId
    }

    override fun getLayout(): Int = R.layout.dialog_live_im_forbid

    override fun initView(view: View) {
        val empty = view.findViewById<EmptyView>(R.id.empty_dialog_live_im_forbid)
        val refresh = view.findViewById<RefreshLayout>(R.id.refresh_dialog_live_im_forbid)
        // A refresh runs the same load again with the current liveId and adds another subscription
        // next to the first.
        refresh?.setOnRefreshListener { load(empty, refresh) }
        load(empty, refresh)
    }

    private fun load(empty: EmptyView?, refresh: RefreshLayout?) {
        addCompositeDisposable(
            Http.httpLiveService.getForbidList(hashMapOf("broadcast_id" to liveId))
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<MutableList<LiveForbidListBean>>() {
                    override fun onSuccess(t: MutableList<LiveForbidListBean>) {
                        // The refresh is finished in both onSuccess and onError, so the spinner
                        // stops whatever the outcome.
                        refresh?.finishRefresh()
                        empty?.viewShow(true)
                        // Only the count is used: three beans give "已禁言 3 人", an empty list gives
                        // "暂无禁言用户". The empty view is shown in both cases.
                        empty?.setMsg(if (t.isEmpty()) "暂无禁言用户" else "已禁言 ${t.size} 人")
                        // The RecyclerView is hidden on every success. `view` is null once the
                        // dialog's view is gone, and then this step is skipped.
                        view?.findViewById<RecyclerView>(R.id.rlv_dialog_live_im_forbid)?.viewShow(false)
                    }

                    override fun onError(e: ApiException) {
                        refresh?.finishRefresh()
                        // On error the message already shown in the empty view stays as it was.
                        showToast(e.msg)
                    }
                })
        )
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.bottom_dialog)
            attributes = attributes.apply { width = WindowManager.LayoutParams.MATCH_PARENT }
        }
    }
}
