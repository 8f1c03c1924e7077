/*
 * `list` is the one source of rows. Every change to it is followed by adapter.setList(list), and
 * usually by report(). loadList replaces it from raiseHandList; addItem and removeItemByUserID
 * apply IM events; the two row buttons call startJoinAnchor or raiseHandClose and drop the row on
 * success. IM events may arrive before the view exists: they only touch the adapter when isAdded,
 * and initView pushes whatever has gathered. The window sits at the bottom at full width and half
 * the screen height.
 */
package com.jz.jzkjapp.widget.dialog.live

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.model.LiveHandUpBean
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.melrenia.des.extension.loadCircle

/**
 * The manager's list of raised hands (举手) in a live room: "连线" lets a user speak, "放下" lowers
 * the hand. The list is loaded from the server and kept current by the room's IM events
 * ([addItem], [removeItemByUserID]); each change is reported through the hint callback as
 * (message, whether anyone still raises a hand).
 */
class LiveHandUpListDialog : BaseDialog() {

    companion object {
        @JvmStatic
        fun newInstance() = LiveHandUpListDialog()
    }

    /**
     * Sent as broadcast_id in all three requests. The setter returns this so it can be chained.
     */
    private var liveId = ""
    private var hintMsgCallback: ((String, Boolean) -> Unit)? = null
    /**
     * Kept on the dialog itself, so IM events can fill it whether or not the view is built.
     */
    private val list = mutableListOf<IMCustomMsgBean.Data>()
    private val adapter = HandUpAdapter()

    fun setLiveId(liveId: String): LiveHandUpListDialog {
        this.liveId = liveId
        return this
    }

    fun setHandUpHintMsgCallback(callback: (String, Boolean) -> Unit) {
        hintMsgCallback = callback
    }

    override fun getLayout(): Int = R.layout.fragment_live_call_list

    override fun initView(view: View) {
        view.setBackgroundColor(Color.WHITE)
        view.findViewById<RecyclerView>(R.id.rlv_live_call_list)?.adapter = adapter
        // Shows rows that addItem gathered before the view existed, before the server list
        // arrives.
        adapter.setList(list)
        // Only these two child ids produce child clicks, so the else branch below always means
        // "放下".
        adapter.addChildClickViewIds(R.id.tv_item_live_tool_call_list_invite_agree, R.id.tv_item_live_tool_call_list_invite_refuse)
        adapter.setOnItemChildClickListener { _, v, position ->
            val item = list.getOrNull(position) ?: return@setOnItemChildClickListener
            if (v.id == R.id.tv_item_live_tool_call_list_invite_agree) connect(item) else lower(item)
        }
        view.findViewById<RefreshLayout>(R.id.refresh_live_call_list)?.setOnRefreshListener {
            // The spinner stops at once, before the request returns.
            it.finishRefresh()
            loadList()
        }
        loadList()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(R.style.bottom_dialog)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                // Half the screen height: a 1920px-tall screen gives 960px.
                height = (resources.displayMetrics.heightPixels * 0.5).toInt()
            }
        }
    }

    private fun loadList() {
        addCompositeDisposable(
            Http.httpLiveService.raiseHandList(hashMapOf("broadcast_id" to liveId, "last_id" to ""))
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<LiveHandUpBean>() {
                    override fun onSuccess(t: LiveHandUpBean) {
                        // A full replace: rows added by IM events but missing from the server's
                        // answer are dropped.
                        list.clear()
                        // Only four fields are copied into each Data; the rest keep their
                        // constructor defaults.
                        t.list?.forEach { list.add(IMCustomMsgBean.Data(im_user_id = it.im_user_id, user_id = it.user_id, nickname = it.nickname, avatar = it.avatar)) }
                        adapter.setList(list)
                        report()
                    }

                    override fun onError(e: ApiException) {
                        showToast(e.msg)
                    }
                })
        )
    }

    /** A user raised a hand. */
    fun addItem(data: IMCustomMsgBean.Data?) {
        data ?: return
        // Duplicates are matched by user_id only when it is non-null: two events for user "42"
        // give one row, while entries with a null user_id are always added.
        if (list.any { it.user_id != null && it.user_id == data.user_id }) return
        list.add(data)
        // When the view is not attached, only the list changes; initView shows it later.
        if (isAdded) adapter.setList(list)
        report()
    }

    /** A user lowered the hand or was handled by another manager. */
    fun removeItemByUserID(userId: String?) {
        // removeAll returns true only when something was removed, so an unknown id reports
        // nothing. A null userId removes the entries whose user_id is null.
        if (list.removeAll { it.user_id == userId }) {
            if (isAdded) adapter.setList(list)
            report()
        }
    }

    private fun report() {
        // 0 entries give ("等待申请中", false); 2 entries give ("2人申请发言", true).
        hintMsgCallback?.invoke(if (list.isEmpty()) "等待申请中" else "${list.size}人申请发言", list.isNotEmpty())
    }

    private fun connect(item: IMCustomMsgBean.Data) {
        addCompositeDisposable(
            Http.httpLiveService.startJoinAnchor(hashMapOf("broadcast_id" to liveId, "im_user_id" to (item.im_user_id ?: "")))
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onSuccess(t: Any) {
                        list.remove(item)
                        adapter.setList(list)
                        // On success this sends "您已连线" in place of the count message, so the count
                        // is not re-reported here.
                        hintMsgCallback?.invoke("您已连线", list.isNotEmpty())
                    }

                    override fun onError(e: ApiException) {
                        // Connect errors go to the hint callback rather than a toast, unlike
                        // lower.
                        hintMsgCallback?.invoke(e.msg, list.isNotEmpty())
                    }
                })
        )
    }

    private fun lower(item: IMCustomMsgBean.Data) {
        addCompositeDisposable(
            Http.httpLiveService.raiseHandClose(hashMapOf("broadcast_id" to liveId, "user_id" to (item.user_id ?: "")))
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onSuccess(t: Any) {
                        list.remove(item)
                        adapter.setList(list)
                        report()
                    }

                    override fun onError(e: ApiException) {
                        showToast(e.msg)
                    }
                })
        )
    }

    private class HandUpAdapter : BaseQuickAdapter<IMCustomMsgBean.Data, BaseViewHolder>(R.layout.item_live_tool_call_list_invite) {
        override fun convert(holder: BaseViewHolder, item: IMCustomMsgBean.Data) {
            holder.getView<android.widget.ImageView>(R.id.iv_item_live_tool_call_list_invite_avatar).loadCircle(item.avatar ?: "")
            // The name falls back from nickname to user_name to "".
            holder.setText(R.id.tv_item_live_tool_call_list_invite_name, item.nickname ?: item.user_name ?: "")
            holder.setText(R.id.tv_item_live_tool_call_list_invite_agree, "连线")
            holder.setText(R.id.tv_item_live_tool_call_list_invite_refuse, "放下")
        }
    }
}
