/*
 * Binds each live column subject to a card showing its title, intro, a nested list of broadcasts,
 * a "查看更多" link and a tinted shadow. Each bind builds a fresh LiveHotColumnChildAdapter and wires
 * its clicks. A row tap always opens the live room. A button tap either books a broadcast or opens
 * the room. Booking needs login and a notification check. On success it calls the listener set
 * through setOnLiveBookClickListener, marks the broadcast as booked and rebinds that row, so the
 * button then shows "进入".
 */
package com.jz.jzkjapp.ui.live.topic.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEventConstants
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.startLoginAct
import com.jz.jzkjapp.model.LiveTopicIndexBean
import com.jz.jzkjapp.ui.live.base.SwitchLiveActivity
import com.jz.jzkjapp.ui.live.topic.detail.LiveTopicDetailActivity
import com.jz.jzkjapp.utils.PushNotificationUtils
import com.jz.jzkjapp.widget.view.shape.ShapeImageView
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.onClick

class LiveHotColumnAdapter @JvmOverloads constructor(
    data: MutableList<LiveTopicIndexBean.Subject> = ArrayList()
) : BaseQuickAdapter<LiveTopicIndexBean.Subject, BaseViewHolder>(R.layout.item_live_hot_column, data) {

    /**
     * Gradient start colours, cycled by card position (see the shadow setup below).
     */
    private val shadowStartColor = listOf("#D4F7FF", "#F5E9FF", "#FFE6E6")

    /**
     * Receives the broadcast id as a string after a successful booking; while null, booking only
     * updates the row.
     */
    private var mOnLiveBookClickListener: ((String) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: LiveTopicIndexBean.Subject) {
        // 设置标题
        holder.setText(R.id.tv_item_live_hot_column_title, item.title ?: "")
        // 设置副标题
        holder.setText(R.id.tv_item_live_hot_column_teacher, item.intro ?: "")

        // 设置直播列表
        val recyclerView = holder.getViewOrNull<RecyclerView>(R.id.rlv_item_live_hot_column)
        if (recyclerView != null) {
            // The list is copied, but the Broadcast objects are shared with item, so the
            // is_appointment change below also updates the subject's own data.
            val hotAdapter = LiveHotColumnChildAdapter(item.broadcast_list.toMutableList())
            // A row tap opens the room whatever the status; status 2 is reported as "回放" and every
            // other status as "直播".
            hotAdapter.setOnItemClickListener { _, _, position ->
                val bean = hotAdapter.data[position]
                SensorsAnalyticsEvent.homeModuleClickEvent("首页-直播", "直播专栏", if (bean.live_status == 2) "回放" else "直播", "", "", "${bean.id}", bean.name)
                SensorsAnalyticsEvent.loginStartEvent("直播间")
                StatisticEventConstants.V3_5_0DetailEntry = "直播频道页"
                hotAdapter.context.startAct(SwitchLiveActivity::class.java, Bundle().apply {
                    putString("intent_id", bean.id.toString())
                })
            }
            // Child clicks come from the row's button, forwarded by LiveHotColumnChildAdapter.
            hotAdapter.setOnItemChildClickListener { _, _, position ->
                val bean = hotAdapter.data[position]
                // Only a broadcast that has not started (status 0) and is not booked goes to
                // booking; booked or started broadcasts open the room.
                if (bean.live_status == 0 && bean.is_appointment == 0) {
                    //未预约
                    SensorsAnalyticsEvent.homeModuleClickEvent("首页-直播", "直播专栏", "预约", "", "", "${bean.id}", bean.name)
                    //预约
                    if (LocalRemark.isLogin()) {
                        (hotAdapter.context as? BaseActivity<*>)?.let {
                            // The block runs only if checkLivePushNotification calls it back; if
                            // the context is not a BaseActivity, nothing happens.
                            PushNotificationUtils.checkLivePushNotification(it) {
                                it.showToast("已开启提醒，我们会在直播\n即将开始之前通知您")

                                mOnLiveBookClickListener?.invoke(bean.id.toString())

                                // Once the flag is set, the check above sends the next tap into
                                // the room, and the rebind changes the button text from "预约" to
                                // "进入".
                                bean.is_appointment = 1
                                hotAdapter.notifyItemChanged(position)
                            }
                        }
                    } else {
                        SensorsAnalyticsEvent.loginStartEvent("首页-直播","直播预约")
                        (hotAdapter.context as? Activity)?.startLoginAct(false)
                    }
                } else {
                    //进入直播
                    SensorsAnalyticsEvent.loginStartEvent("直播间")
                    SensorsAnalyticsEvent.homeModuleClickEvent("首页-直播", "直播专栏", "直播", "", "", "${bean.id}", bean.name)
                    StatisticEventConstants.V3_5_0DetailEntry = "直播频道页"
                    hotAdapter.context.startAct(SwitchLiveActivity::class.java, Bundle().apply {
                        putString("intent_id", bean.id.toString())
                    })
                }
            }
            recyclerView.adapter = hotAdapter
            // A recycled RecyclerView keeps its decorations, so the check stops spacing from being
            // added again on each rebind.
            if (recyclerView.itemDecorationCount == 0) recyclerView.addSpaceDivider(24F, false)
        }

        // 设置查看更多
        val tvMore = holder.getViewOrNull<TextView>(R.id.tv_item_live_hot_column_more)
        if (tvMore != null) {
            tvMore.onClick {
                // Reads the position when clicked, so a recycled holder resolves the subject it
                // shows now, not the one from an earlier bind.
                val bean = data[holder.adapterPosition]
                SensorsAnalyticsEvent.homeModuleClickEvent("首页-直播", "直播专栏", "查看更多", "", "", "${bean.id}", bean.title)
                LiveTopicDetailActivity.start(context, bean.id.toString())
            }
        }

        // 设置背景色
        val shadowView = holder.getViewOrNull<ShapeImageView>(R.id.view_item_live_hot_column_shadow)
        if (shadowView != null) {
            // Picks the colour by position modulo 3, e.g. position 4 → 4 % 3 = 1 → "#F5E9FF",
            // fading to transparent from top to bottom.
            shadowView.setGradientBackground(
                currentColor = Color.parseColor(shadowStartColor[holder.adapterPosition % shadowStartColor.size]),
                endColor = Color.parseColor("#00000000"),
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
            )
        }
    }

    fun setOnLiveBookClickListener(listener: (String) -> Unit) {
        mOnLiveBookClickListener = listener
    }
}
