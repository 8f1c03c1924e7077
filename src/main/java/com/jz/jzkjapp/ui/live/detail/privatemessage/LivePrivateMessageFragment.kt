/*
 * Shows a live room's private chat as a message list and sends taps on the input bar to the
 * hosting live activity's input dialog. The host builds it through newInstance with a chat id and
 * then pushes messages in with addMsg. A single message is appended at the bottom, while a batch
 * is placed at the top. Setting refreshCallback before the view is built turns on pull-to-refresh,
 * and every later addMsg call closes the refresh indicator. A scroll listener records whether the
 * user is resting at the bottom, and scrollToLastWhenBottom reads that flag.
 */
package com.jz.jzkjapp.ui.live.detail.privatemessage

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.LiveIMMsgBean
import com.jz.jzkjapp.ui.adapter.LiveIMMsgAdapter
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.melrenia.des.extension.onClick
import kotlinx.android.synthetic.main.fragment_private_message.*

class LivePrivateMessageFragment : BaseFragment<LivePrivateMessagePresenter>(),
    LivePrivateMessageView {
    override fun getLayout(): Int = R.layout.fragment_private_message

    override fun loadPresenter(): LivePrivateMessagePresenter = LivePrivateMessagePresenter(this)

    // The adapter gets this same list instance, so each change here must be followed by a notify
    // call on the adapter.
    private val list = mutableListOf<LiveIMMsgBean>()
    private var adapter: LiveIMMsgAdapter? = null

    private var chatId: String = ""

    companion object {
        fun newInstance(chatId: String): LivePrivateMessageFragment {
            val fragment = LivePrivateMessageFragment()
            // The chat id is set as a plain field, so it stays empty if the fragment is created
            // any other way.
            fragment.chatId = chatId
            return fragment
        }
    }

    override fun initViewAndData() {
        adapter = LiveIMMsgAdapter(list)

        (activity as? BaseLiveActivity<*>)?.liveInfoBean?.run {
            // Managers are cleared before they are added, so running setup again does not
            // duplicate them.
            adapter?.clearManagers()
            adapter?.addManagers(manager_list)

            adapter?.isWhiteListMe =
                (activity as? BaseLiveActivity<*>)?.isWhiteListUserById(LocalBeanInfo.userMainInfo?.user_info?.user_id.toString())
                    ?: false
            adapter?.setTeacherName(teacher_name)
            adapter?.setTeacherAvatar(assistant_avatar)
            adapter?.setTeacherId(teacher_user_id.toString())
        }
        rv_fragment_private_message.adapter = adapter
        (rv_fragment_private_message.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false

        addListener()
    }

    private fun addListener() {
        val range = 0..1
        // Input is enabled only when live_status is 0 or 1. Any other value, or a missing activity
        // or live info, shows the ended text and leaves taps inactive.
        if ((activity as? BaseLiveActivity<*>)?.liveInfoBean?.live_status in range) {
            tv_fragment_private_message_input.onClick {
                (activity as? BaseLiveActivity<*>)?.showInputDialog(
                    false,
                    chatId = chatId,
                    isTalk = false
                )
            }
            tv_fragment_private_message_input.text = "聊点什么吧~"
        } else {
            tv_fragment_private_message_input.text = "直播已结束，不能进行聊天了哦～"
        }

        // Refresh is enabled only if the callback was assigned before the view was built.
        refreshCallback?.let {
            rl_fragment_private_message.setEnableRefresh(true)
            rl_fragment_private_message.setOnRefreshListener {
                refreshCallback?.invoke()
            }
        }
        rv_fragment_private_message.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val lastChildView =
                            recyclerView.layoutManager?.getChildAt(recyclerView.layoutManager!!.childCount - 1)
                        val listViewBottom = lastChildView?.bottom

                        val listViewItemBottom =
                            recyclerView.bottom - recyclerView.paddingBottom
                        val listViewItemPosition =
                            recyclerView.layoutManager?.getPosition(lastChildView!!)

                        // This is checked only when scrolling stops. For example, with 20 items,
                        // the flag is true only when item 19 is laid out last and its bottom sits
                        // exactly on the list's bottom edge minus padding.
                        isScrollBottom =
                            if (listViewBottom == listViewItemBottom &&
                                listViewItemPosition == (recyclerView.layoutManager?.itemCount ?: 0) - 1
                            ) {
                                true
                            } else {
                                false
                            }
                    }
                }
            }
        })
    }

    private var isScrollBottom = false


    fun scrollToLast() {
        scrollToByIndex(list.lastIndex)
    }

    //当前列表是否处于最低部，如果是则跟随最新消息滚动，如果不是则不动
    fun scrollToLastWhenBottom() {
        // The canScrollVertically check also covers content that has never been scrolled or that
        // fits on screen.
        if (isScrollBottom || !rv_fragment_private_message.canScrollVertically(1)) {
            scrollToByIndex(list.lastIndex)
        }
    }

    fun scrollToByIndex(index: Int) {
        rv_fragment_private_message?.scrollToPosition(index)
    }

    fun canNotRefresh() {
        rl_fragment_private_message?.setEnableRefresh(false)
    }

    fun getVisibleItemCount(): Int {
        val layoutManager = rv_fragment_private_message?.layoutManager as? LinearLayoutManager
        val sCount = layoutManager?.findFirstVisibleItemPosition() ?: 0
        val eCount = layoutManager?.findLastVisibleItemPosition() ?: 0
        // For example, if the first visible position is 3 and the last is 7, the result is 5.
        return eCount - sCount + 1
    }

    fun addMsg(msg: LiveIMMsgBean, isMySelf: Boolean = false) {
        list.add(msg)
        // A single message is always appended at the end, so only that one position is notified.
        adapter?.notifyItemInserted(list.lastIndex)
        refreshCallback?.let {
            rl_fragment_private_message?.finishRefresh()
        }
    }

    fun addMsg(msg: List<LiveIMMsgBean>, isMySelf: Boolean = false) {
        // A batch goes before the existing items, which shifts every position, so the whole list
        // is rebound.
        list.addAll(0, msg)
        adapter?.notifyDataSetChanged()
        refreshCallback?.let {
            rl_fragment_private_message?.finishRefresh()
        }
    }

    var refreshCallback: (() -> Unit)? = null

    override fun onDestroyView() {
        // The listener is removed here because addListener adds a new one each time the view is
        // created.
        rv_fragment_private_message?.clearOnScrollListeners()
        super.onDestroyView()
    }
}
