/*
 * Binds the rows of a live-channel page, choosing one of four layouts per row: a banner, a
 * horizontal strip of upcoming programs, a vertical list of hot columns, and a two-column playback
 * grid. For the three list rows, convert filters the row item's listBean by element type into a
 * list this adapter owns. It then hands that list to a nested adapter, which is created on the
 * first bind of that row type and only notified afterwards. Rows with no matching elements
 * collapse to zero height. notifyMoreData appends further playback pages to the grid's list in
 * place.
 */
package com.jz.jzkjapp.ui.live.topic.adapter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEventConstants
import com.jz.jzkjapp.extension.startLoginAct
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.BannerInfoBean
import com.jz.jzkjapp.model.HomePageListBean
import com.jz.jzkjapp.model.LivePlaybackListBean
import com.jz.jzkjapp.model.LiveTopicIndexBean
import com.jz.jzkjapp.ui.live.base.SwitchLiveActivity
import com.jz.jzkjapp.ui.live.topic.list.LiveProgramListActivity
import com.jz.jzkjapp.utils.PushNotificationUtils
import com.jz.jzkjapp.widget.view.banner.LiveTopicBanner
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.onClick

/**
 * activity is used three ways: cast to BaseActivity for the notification check, cast to Activity
 * for the login screen, and as a plain Context for starting screens; when it is null or of the
 * wrong type, those click actions do nothing.
 */
class LiveTopicPageAdapter(
    private val activity: Context?,
    data: MutableList<HomePageListBean>
) :
    BaseMultiItemQuickAdapter<HomePageListBean, BaseViewHolder>(data) {

    /**
     * Each nested adapter is built once, on the first bind of its row type, and kept for later
     * binds; it is built over one of the lists below, so those lists are always refilled in place
     * and never reassigned.
     */
    private var liveProgramListAdapter: LiveTopicProgramListAdapter? = null
    private var liveHotColumnListAdapter: LiveHotColumnAdapter? = null
    private var livePlaybackListAdapter: LivePlaybackListAdapter? = null


    /**
     * These lists are the data the nested adapters show, which is why later binds only need clear,
     * addAll and notifyDataSetChanged.
     */
    private val liveProgramList =
        mutableListOf<LiveTopicIndexBean.Start>()
    private val liveHotColumnList =
        mutableListOf<LiveTopicIndexBean.Subject>()
    private val livePlaybackList =
        mutableListOf<LivePlaybackListBean.ListBean>()

    // The playback item and its list that livePlaybackList was last filled from.
    private var livePlaybackItem: HomePageListBean? = null
    /**
     * Compared by reference, not equality, in the 204 branch, so a new list object forces a refill
     * even when its contents are equal.
     */
    private var livePlaybackSource: Any? = null

    /**
     * The view type codes must match the item types the HomePageListBean rows report; each code
     * selects the layout whose view ids its branch below looks up.
     */
    init {
        addItemType(201, R.layout.layout_live_topic_banner)
        addItemType(202, R.layout.layout_home_horizontal_list)
        addItemType(203, R.layout.layout_home_list)
        addItemType(204, R.layout.layout_home_list_grey)
    }

    override fun convert(holder: BaseViewHolder, item: HomePageListBean) {
        when (holder.itemViewType) {
            201 -> {
                // Only Banner elements are kept: a listBean holding 3 banners and 2 other objects
                // gives 3; a null listBean gives an empty list, and the row collapses.
                val data = item.listBean?.filterIsInstance<BannerInfoBean.Banner>() ?: emptyList()
                viewShow(holder, data.isNotEmpty())
                holder.getViewOrNull<LiveTopicBanner>(R.id.banner_live_topic)?.let {
                    it.setData(data)
                    // The banner reports its booking id through the same listener used by the hot
                    // column and booking rows.
                    it.setOnLiveBookClickListener {
                        mOnLiveBookClickListener?.invoke(it)
                    }
                }
            }
            202 -> {
                // This row has no paging, so it is rebuilt from the item on every bind.
                liveProgramList.clear()
                liveProgramList.addAll(item.listBean?.filterIsInstance<LiveTopicIndexBean.Start>() ?: emptyList())

                viewShow(holder, liveProgramList.isNotEmpty())

                // A null adapter means first bind: create it, attach it to the RecyclerView and
                // set the titles; otherwise the holder is already wired and only needs a redraw.
                liveProgramListAdapter.let {
                    if (it == null) {
                        liveProgramListAdapter = LiveTopicProgramListAdapter(liveProgramList).apply {
                            // A child click is the booking action. It is logged first, then
                            // handled only for a logged-in user; otherwise the login screen opens
                            // instead.
                            setOnItemChildClickListener { adapter, _, position ->
                                val data: LiveTopicIndexBean.Start = this.data[position]
                                SensorsAnalyticsEvent.loginStartEvent("首页-直播", "直播预约")
                                SensorsAnalyticsEvent.homeModuleClickEvent(
                                    "首页-直播", "直播预约", "预约", "", "", data.id.toString(), data.name,
                                )
                                val isLogin = LocalRemark.isLogin()
                                if (isLogin) {
                                    (activity as? BaseActivity<*>)?.let {
                                        // The callback shows a toast, forwards the id to the
                                        // outside listener, marks the item booked locally and
                                        // redraws just that position rather than the whole strip.
                                        PushNotificationUtils.checkLivePushNotification(it) {
                                            (activity as? BaseActivity<*>)?.showToast("已开启提醒，我们会在直播\n即将开始之前通知您")
                                            mOnLiveBookClickListener?.invoke(data.id.toString())
                                            data.is_appointment = 1
                                            adapter.notifyItemChanged(position)
                                        }
                                    }
                                } else {
                                    (activity as? Activity)?.startLoginAct(false)
                                }
                            }

                            setOnItemClickListener { _, _, position ->
                                val data: LiveTopicIndexBean.Start = this.data[position]
                                SensorsAnalyticsEvent.homeModuleClickEvent("首页-直播", "直播预约", "直播", "", "", data.id.toString(), data.name)
                                // This global entry label is set before the live room opens, so
                                // that screen sees where it was entered from.
                                StatisticEventConstants.V3_5_0DetailEntry = "直播频道页"
                                startLiveActivity(data.id.toString())
                            }
                        }

                        holder.getViewOrNull<RecyclerView>(R.id.rlv_home_horizontal_list)?.let {
                            it.layoutManager = LinearLayoutManager(it.context).apply {
                                orientation = LinearLayoutManager.HORIZONTAL
                            }

                            it.adapter = liveProgramListAdapter
                            // The divider is added only on this first-bind path, so repeated binds
                            // do not stack extra spacing.
                            it.addSpaceDivider(8f, false)
                        }

                        holder.setText(R.id.tv_home_horizontal_list_title, "即将开播")
                        //跳转 直播节目表
                        holder.getViewOrNull<TextView>(R.id.tv_home_horizontal_list_more)?.let {
                            it.text = "直播节目表"
                            it.onClick {
                                SensorsAnalyticsEvent.homeModuleClickEvent("首页-直播", "直播预约", "直播节目表", "", "", "", "")
                                LiveProgramListActivity.start(activity)
                                SensorsAnalyticsEvent.trackLiveListPageView("直播频道页-即将开播")
                            }
                        }

                        holder.getViewOrNull<LinearLayout>(R.id.ll_home_horizontal_list_title_root)?.let {
                            // Gives this row 25dp of top padding above its title, ahead of the
                            // rows below it.
                            it.setPadding(0, 25f.dpToPx(), 0, 0)
                        }
                    } else {
                        it.notifyDataSetChanged()
                    }
                }
            }
            203 -> {
                liveHotColumnList.clear()
                liveHotColumnList.addAll(item.listBean?.filterIsInstance<LiveTopicIndexBean.Subject>() ?: emptyList())

                viewShow(holder, liveHotColumnList.isNotEmpty())

                // Same create-once or notify pattern as the upcoming strip, but row clicks are
                // left to LiveHotColumnAdapter, which reports booking ids upward.
                liveHotColumnListAdapter.let {
                    if (it == null) {
                        liveHotColumnListAdapter = LiveHotColumnAdapter(liveHotColumnList).apply {
                            setOnLiveBookClickListener {
                                mOnLiveBookClickListener?.invoke(it)
                            }
                        }

                        holder.getViewOrNull<RecyclerView>(R.id.rlv_home_list)?.let {
                            it.layoutManager = LinearLayoutManager(it.context).apply {
                                orientation = LinearLayoutManager.VERTICAL
                            }

                            it.adapter = liveHotColumnListAdapter
                            it.addSpaceDivider(36f, false)
                        }

                        holder.getViewOrNull<LinearLayout>(R.id.ll_home_list_title_root)?.let {
                            it.setPadding(0, 20f.dpToPx(), 0, 0)
                        }

                        holder.setText(R.id.tv_home_list_title, "热门专栏")
                        // The hot column list has no "more" link, so it is hidden.
                        holder.setGone(R.id.tv_home_list_more, true)
                    } else {
                        it.notifyDataSetChanged()
                    }
                }
            }
            204 -> {
                // Refill only when the item or its list is new, so pages appended by
                // notifyMoreData survive a rebind of the same item.
                if (item !== livePlaybackItem || item.listBean !== livePlaybackSource) {
                    livePlaybackItem = item
                    livePlaybackSource = item.listBean
                    livePlaybackList.clear()
                    livePlaybackList.addAll(item.listBean?.filterIsInstance<LivePlaybackListBean.ListBean>() ?: emptyList())
                }
                viewShow(holder, livePlaybackList.isNotEmpty())
                livePlaybackListAdapter.let {
                    if (it == null) {
                        livePlaybackListAdapter = LivePlaybackListAdapter(livePlaybackList).apply {
                            setOnItemClickListener { _, _, position ->
                                val data = this.data[position]
                                SensorsAnalyticsEvent.homeModuleClickEvent("首页-直播", "精彩回顾", "回放", "", "", data.id.toString(), data.name)
                                StatisticEventConstants.V3_5_0DetailEntry = "直播频道页"
                                startLiveActivity(data.id.toString())
                            }
                        }

                        holder.getViewOrNull<RecyclerView>(R.id.rlv_home_list_grey)?.let {
                            // A span count of 2 lays playbacks out as a two-column grid.
                            it.layoutManager = GridLayoutManager(it.context, 2)
                            it.adapter = livePlaybackListAdapter
                            it.addSpaceDivider(10f, false)
                            // The side and bottom padding is set in code for this grid, in dp
                            // converted to pixels.
                            it.setPadding(15f.dpToPx(), 0, 15f.dpToPx(), 30f.dpToPx())
                        }

                        holder.setText(R.id.tv_home_list_grey_title, "精彩回顾")
                        holder.setGone(R.id.tv_home_list_grey_more, true)
                    } else {
                        it.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * start live activity
     *
     * @param liveId live id
     */
    private fun startLiveActivity(liveId: String) {
        // The analytics event fires even when activity is null; only the navigation depends on it.
        SensorsAnalyticsEvent.loginStartEvent("直播间")
        activity?.let {
            val bundle = Bundle().apply {
                // The live id is passed under the key intent_id to SwitchLiveActivity.
                putString("intent_id", liveId)
            }

            activity.startAct(SwitchLiveActivity::class.java, bundle)
        }
    }

    /**
     * Hides a row by setting its height to 0 rather than changing its visibility, and restores
     * WRAP_CONTENT when it has data; assigning layoutParams again makes the view request a new
     * layout.
     */
    private fun viewShow(holder: BaseViewHolder, isShow: Boolean) {
        holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
            height = if (isShow) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                0
            }
        }
    }


    /**
     * This single listener is shared by the banner, the hot column adapter and successful
     * bookings; setting it again replaces the old one for all three.
     */
    private var mOnLiveBookClickListener: ((String) -> Unit)? = null
    fun setOnLiveBookClickListener(listener: (curateId: String) -> Unit) {
        this.mOnLiveBookClickListener = listener
    }

    /**
     * Only type 204 is handled; other codes are ignored. Elements that are not ListBean are
     * dropped. The item's own listBean is left untouched, so the reference check in convert still
     * matches and the appended rows survive a rebind.
     */
    fun notifyMoreData(itemType: Int, list: List<Any>) {
        when (itemType) {
            204 -> {
                livePlaybackList.addAll(list.filterIsInstance<LivePlaybackListBean.ListBean>())
                livePlaybackListAdapter?.notifyDataSetChanged()
            }
        }
    }

}
