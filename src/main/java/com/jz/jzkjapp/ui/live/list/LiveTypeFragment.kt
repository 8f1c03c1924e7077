/*
 * Shows one tab of the live list, chosen by the type passed through newInstance, and pages through
 * it with pull-to-refresh and load-more. LiveTypePresenter fetches each page, and onListSuccess or
 * onListFail feed the shared datas list and stop the refresh indicators. Taps on a card or its
 * button open a live screen or book a reminder, depending on view_mode, the tab type and
 * is_appointment. A successful booking is patched into the row locally and forwarded to the
 * hosting LiveListActivity.
 */
package com.jz.jzkjapp.ui.live.list

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.LiveHeaderBean
import com.jz.jzkjapp.ui.live.base.SwitchLiveActivity
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.live.detail.portrait.LivePortraitActivity
import com.jz.jzkjapp.utils.PushNotificationUtils
import com.jz.jzkjapp.widget.view.AvatarGroup
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.jz.jzkjapp.widget.view.page.utils.dp
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.startAct

/**
 * @description:列表的Fragment
 */
class LiveTypeFragment : BaseFragment<LiveTypePresenter>(), LiveTypeView {

    private lateinit var tabTitle: Array<String>
    private lateinit var adapter: LiveTypeAdapter
    /**
     * Next page to request. It starts at 1, is reset to 1 on refresh and grows only after a
     * successful load. For example, after pages 1 and 2 succeed it is 3, so load-more asks for
     * page 3.
     */
    private var page = 1
    /**
     * Same list instance handed to the adapter, so adding or clearing here plus a notify call is
     * what updates the screen.
     */
    private val datas: MutableList<LiveHeaderBean.Live> = ArrayList()


    /**
     * Default used when the fragment has no arguments.
     */
    private var currentType = TYPE_LIVING


    companion object {
        /**
         * These values are sent to the server as the "type" parameter and also pick the button
         * behaviour and empty message.
         */
        const val TYPE_LIVING = 1
        const val TYPE_PREVIEW = 0
        const val TYPE_REPLAY = 2

        @JvmStatic
        fun newInstance(type: Int): LiveTypeFragment {
            return LiveTypeFragment().apply {
                arguments = Bundle().apply {
                    putInt("intent_type", type)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt yields 0 (TYPE_PREVIEW) if the bundle lacks the key.
            currentType = it.getInt("intent_type")
        }
        tabTitle = resources.getStringArray(R.array.tab_live)
    }

    override fun loadPresenter(): LiveTypePresenter {
        return LiveTypePresenter(this)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_live_type
    }

    /**
     * initAdapter and initListener look views up through requireView, so this must run once the
     * fragment view exists. The first request goes out only after the adapter is attached.
     */
    override fun initViewAndData() {
        initAdapter()
        initListener()
        mPresenter.getLiveListData(currentType, page)
    }

    private fun initAdapter() {
        adapter = LiveTypeAdapter(datas)

        // Only these two ids trigger the child click listener below.
        adapter.addChildClickViewIds(R.id.operate_tv, R.id.cl_item_live_type_root)
        adapter.setOnItemChildClickListener { _, view, position ->
            val liveBean = datas[position]
            when (view.id) {
                R.id.cl_item_live_type_root -> {
                    // view_mode 2 opens the portrait player; any other value opens the landscape
                    // one.
                    if (liveBean.view_mode == 2) {
                        startAct(
                            LivePortraitActivity::class.java, Bundle().apply {
                                putString("intent_id", liveBean.live_id)
                            }
                        )
                    } else {
                        startAct(
                            LiveActivity::class.java, Bundle().apply {
                                putString("intent_id", liveBean.live_id)
                            }
                        )
                    }
                }

                R.id.operate_tv -> {
                    // The button action depends on which tab this fragment shows, not on the
                    // item's own live_status.
                    when (currentType) {
                        TYPE_PREVIEW -> {
                            //预约
                            if (liveBean.is_appointment == "1") {
                                startAct(
                                    SwitchLiveActivity::class.java, Bundle().apply {
                                        putString("intent_id", liveBean.live_id)
                                    }
                                )
                            } else {
                                // Booking and its toast happen only inside the callback given to
                                // the notification check, so nothing is booked unless that
                                // callback runs.
                                PushNotificationUtils.checkLivePushNotification(activity) {
                                    showToast("已开启提醒，我们会在直播\n即将开始之前通知您")
                                    mPresenter.bookLive(liveBean.live_id)
                                }
                            }
                        }

                        TYPE_LIVING, TYPE_REPLAY -> {
                            //直播中或者回放
                            if (liveBean.view_mode == 2) {
                                startAct(
                                    LivePortraitActivity::class.java, Bundle().apply {
                                        putString("intent_id", liveBean.live_id)
                                    }
                                )
                            } else {
                                startAct(
                                    LiveActivity::class.java, Bundle().apply {
                                        putString("intent_id", liveBean.live_id)
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }

        //创建空布局
        val emptyView = EmptyView(requireContext())
        emptyView.setEmptyType(EmptyView.EmptyType.LIVE)
        emptyView.setContentPaddingTop(20.dp)
        // Any type other than the three constants keeps the empty view's default message.
        when (currentType) {
            TYPE_PREVIEW -> emptyView.setMsg(getString(R.string.live_book_empty))
            TYPE_LIVING -> emptyView.setMsg(getString(R.string.live_living_empty))
            TYPE_REPLAY -> emptyView.setMsg(getString(R.string.live_replay_empty))

        }
        //设置空布局
        adapter.setEmptyView(emptyView)
        //创建错误布局
        val errorView = ErrorView(requireContext())
        errorView.setContentPaddingTop(20.dp)
        // Retry requests the current page, which has not advanced after a failure.
        errorView.setOnBtnClickListener { mPresenter.getLiveListData(currentType, page) }
        adapter.setErrorView(errorView)

        requireView().findViewById<RecyclerView>(R.id.live_type_rv).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.live_type_rv)
            .addSpaceDivider(30f, false)
    }

    private fun initListener() {
        requireView().findViewById<RefreshLayout>(R.id.live_type_refresh)
            .setOnRefreshListener {
                // Resetting to 1 makes onListSuccess clear the old rows before adding new ones.
                page = 1
                mPresenter.getLiveListData(currentType, page)
            }
        requireView().findViewById<RefreshLayout>(R.id.live_type_refresh)
            .setOnLoadMoreListener { mPresenter.getLiveListData(currentType, page) }
    }

    override fun onListSuccess(t: MutableList<LiveHeaderBean.Live>) {
        // Page 1 means a first load or a refresh: stop the refresh spinner and replace the list
        // instead of appending.
        if (page == 1) {
            requireView().findViewById<RefreshLayout>(R.id.live_type_refresh)
                .finishRefresh()
            datas.clear()
        }
        requireView().findViewById<RefreshLayout>(R.id.live_type_refresh)
            .finishLoadMore()
        datas.addAll(t)
        adapter.notifyDataSetChanged()
        // Advanced only here, so a failed request is retried with the same page number.
        page++
    }

    override fun onListFail(msg: String) {
        showToast(msg)
        requireView().findViewById<RefreshLayout>(R.id.live_type_refresh)
            .finishLoadMore()
        requireView().findViewById<RefreshLayout>(R.id.live_type_refresh)
            .finishRefresh()
        // On a failed first page the adapter is refreshed; on later pages the already-loaded rows
        // stay untouched.
        if (page == 1) {
            adapter.notifyDataSetChanged()
        }
    }


    override fun onBookSuccess(liveId: String) {
        // The row is found by comparing against a Live holding only live_id, so the match depends
        // on how Live defines equality.
        val indexOf = datas.indexOf(LiveHeaderBean.Live(live_id = liveId))
        if (indexOf != -1) {
            // Only rows still marked "0" are updated, so a repeated success for the same id
            // changes nothing.
            if (datas[indexOf].is_appointment == "0") {
                datas[indexOf].is_appointment = "1"
                adapter.notifyItemChanged(indexOf)

                // 本地修改头像listData
                val list = arrayListOf<String>()
                // Adds the current user's avatar first (an empty string if no user info is
                // stored), followed by the existing booked avatars. The item's own
                // appointment_user list is left unchanged.
                list.add((LocalBeanInfo.getUserMainInfo()?.user_info?.avatarurl) ?: "")
                datas[indexOf].appointment_user?.forEach {
                    list.add(it.avatarurl)
                }

                // Returns null when the row is not on screen, in which case the avatar update is
                // skipped.
                val group = requireView().findViewById<RecyclerView>(R.id.live_type_rv)
                    .findViewHolderForAdapterPosition(indexOf)?.itemView
                    ?.findViewById<AvatarGroup>(R.id.avatar_group)
                group?.setData(list)

                (activity as? LiveListActivity)?.onBookSuccess(liveId)

            }
        }
    }

}
