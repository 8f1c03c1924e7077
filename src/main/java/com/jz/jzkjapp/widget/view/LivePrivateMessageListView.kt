/*
 * Lists IM conversations vertically in a live-room screen and opens a private-message dialog for
 * the tapped row. The view owns list, which its adapter renders. newConversationList and
 * conversationChangedList refresh the adapter themselves, while add, addAll and clean need a later
 * update call. The open dialog is kept so incoming messages reach it until it is dismissed.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.model.LiveIMMsgBean
import com.jz.jzkjapp.ui.adapter.LivePrivateMessageListAdapter
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.widget.dialog.live.LivePrivateMessageDialog
import com.jz.jzkjapp.widget.view.page.utils.getActivity
import com.tencent.imsdk.v2.V2TIMConversation
import com.melrenia.des.extension.getActivity

class LivePrivateMessageListView : RecyclerView {

    lateinit var listAdapter: LivePrivateMessageListAdapter

    /**
     * Non-null only between a row tap showing its dialog and that dialog's dismissal.
     */
    private var livePrivateMessageDialog: LivePrivateMessageDialog? = null

    val list = mutableListOf<V2TIMConversation>()

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        this.clipChildren = false
        this.clipToPadding = false
        this.isFocusable = false

        layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        overScrollMode = OVER_SCROLL_NEVER

        // Managers and the assistant avatar are read once from the host BaseLiveActivity's
        // liveInfoBean; outside such an activity, or with no bean, neither is set.
        listAdapter = LivePrivateMessageListAdapter(list).apply {
            (this@LivePrivateMessageListView.getActivity() as? BaseLiveActivity<*>)?.liveInfoBean?.apply {
                clearManagers()
                addManagers(manager_list)
                setTeacherAvatar(assistant_avatar)
            }
        }

        (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        // The tapped conversation's userID picks who the dialog talks to and goes into the click
        // analytics event along with the live id.
        listAdapter.setOnItemClickListener { _, _, position ->
            list[position].let {
                LivePrivateMessageDialog.newInstance(it.userID, "私信")
                    .also { dialog -> livePrivateMessageDialog = dialog }
                    .setDismissDialogListener {
                        livePrivateMessageDialog = null
                    }
                    .show((context.getActivity() as? BaseLiveActivity<*>)?.supportFragmentManager)
                SensorsAnalyticsEvent.statisticsClickMessageEntrance(
                    (context.getActivity() as? BaseLiveActivity<*>)?.liveId, it.userID, "私信列表"
                )
            }
        }


        adapter = listAdapter
    }

    fun update() {
        listAdapter.notifyDataSetChanged()
    }

    fun add(bean: V2TIMConversation) {
        list.add(bean)
    }

    /**
     * Only replaces entries with a matching userID, so conversations not yet in list are ignored,
     * and the adapter refreshes only if something was replaced.
     */
    fun conversationChangedList(v2TIMConversationList: List<V2TIMConversation>) {
        var isNeedUpdate = false
        v2TIMConversationList.forEach {
            val index = list.indexOfFirst { item ->
                item.userID == it.userID
            }
            if (index != -1) {
                list[index] = it
                isNeedUpdate = true
            }
        }
        if (isNeedUpdate) {
            update()
        }
    }

    /**
     * Inserting each at index 0 reverses input order: [a, b] onto [x] gives [b, a, x]; duplicates
     * of existing userIDs are not checked.
     */
    fun newConversationList(v2TIMConversationList: List<V2TIMConversation>) {
        var isNeedUpdate = false
        v2TIMConversationList.forEach {
            list.add(0, it)
            isNeedUpdate = true
        }
        if (isNeedUpdate) {
            update()
        }
    }

    /**
     * Messages arriving while no dialog is open are dropped.
     */
    fun addPrivateMessage(bean: LiveIMMsgBean) {
        livePrivateMessageDialog?.apply {
            addMsg(bean)
        }
    }

    /**
     * Keeps only conversations whose userID is non-empty and not exactly admin.
     */
    fun addAll(bean: List<V2TIMConversation>) {
        list.addAll(bean.filter { !it.userID.isNullOrEmpty() && !it.userID?.equals("admin")!! })
    }

    fun clean() {
        list.clear()
    }
}
