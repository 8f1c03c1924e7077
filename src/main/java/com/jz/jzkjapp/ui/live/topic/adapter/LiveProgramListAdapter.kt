/*
 * Renders dated groups, each holding a nested RecyclerView of program rows bound by
 * LiveProgramChildListAdapter. Each bind creates a new child adapter from a copy of the group's
 * list, with its own row-click and button-click handlers. A row click always opens
 * SwitchLiveActivity with the program id. A button click either books an upcoming, unbooked
 * program or opens the live room. Booking needs a logged-in user and a BaseActivity context, and
 * the remote part goes through the listener given to setOnLiveBookClickListener.
 */
package com.jz.jzkjapp.ui.live.topic.adapter

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.startLoginAct
import com.jz.jzkjapp.model.LiveProgramListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.ui.live.base.SwitchLiveActivity
import com.jz.jzkjapp.ui.live.topic.list.LiveProgramListActivity
import com.jz.jzkjapp.utils.PushNotificationUtils
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.addSpaceDivider

class LiveProgramListAdapter(data: MutableList<LiveProgramListBean> = mutableListOf()) :
    JzQuickAdapter<LiveProgramListBean, BaseViewHolder>(R.layout.item_live_program_list, data) {
    /**
     * Receives the program id when a booking goes through. While it is null, a booking only
     * updates the row locally.
     */
    private var mOnLiveBookClickListener: ((liveId: String) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: LiveProgramListBean) {
        // 日期
        holder.setText(R.id.tv_item_live_program_list_date, item.title ?: "")
        // 直播信息
        holder.getViewOrNull<RecyclerView>(R.id.rlv_item_live_program_list)?.let { rlv ->
            val childApater =
                LiveProgramChildListAdapter(item.list.toMutableList()).also { adapter ->
                    adapter.setOnItemClickListener { _, view, position ->
                        SensorsAnalyticsEvent.loginStartEvent("直播间")
                        // The position comes from the child adapter, so bean is a program inside
                        // this group, not the outer group item.
                        val bean = adapter.data[position]
                        // A row tap opens the live room whatever the status. Only the button path
                        // below can book. The button text found in the row is then reported if the
                        // context is LiveProgramListActivity.
                        adapter.context.startAct(SwitchLiveActivity::class.java, Bundle().apply {
                            putString("intent_id", bean.id.toString())
                        })
                        (view.findViewById<View>(R.id.btn_child_live_program) as? ShapeTextView)?.let {
                            (adapter.context as? LiveProgramListActivity)?.statisticClick(it.text.toString())
                        }
                    }

                    // Handles the clicks that the child's button forwards through
                    // setOnItemChildClick.
                    adapter.setOnItemChildClickListener { _, view, position ->
                        val bean = adapter.data[position]
                        // Only status "0" that is not yet booked books. Every other case, including
                        // unknown statuses, opens the live room.
                        if (bean.live_status == "0" && bean.is_appointment != "1") {
                            // 预定 判断是否登录
                            if (LocalRemark.isLogin()) {
                                // 判断是否打开消息推送
                                (adapter.context as? BaseActivity<*>)?.let { act ->
                                    PushNotificationUtils.checkLivePushNotification(act) {
                                        // The toast, the remote booking and the local flag all run
                                        // inside the callback of checkLivePushNotification, so
                                        // none of them happen unless that check calls it.
                                        act.showToast("已开启提醒，我们会在直播\n即将开始之前通知您")
                                        // 远程设置预约
                                        mOnLiveBookClickListener?.invoke(bean.id.toString())
                                        // 本地设置预约
                                        bean.is_appointment = "1"
                                        // Rebinding runs convert again, which now sees
                                        // is_appointment "1" and shows the watch label. A second
                                        // tap therefore opens the live room instead of booking
                                        // again.
                                        adapter.notifyItemChanged(position)
                                    }
                                }
                            } else {
                                // A user who is not logged in is tracked and sent to login.
                                // Nothing is booked, and the row keeps its booking label.
                                SensorsAnalyticsEvent.loginStartEvent("首页-直播", "直播预约")
                                (adapter.context as? Activity)?.startLoginAct(false)
                            }
                        } else {
                            SensorsAnalyticsEvent.loginStartEvent("直播间")
                            // 其他跳转到直播间
                            adapter.context.startAct(SwitchLiveActivity::class.java, Bundle().apply {
                                putString("intent_id", bean.id.toString())
                            })
                        }
                        // 接口上报
                        if (view.id == R.id.btn_child_live_program) {
                            (view as? ShapeTextView)?.let {
                                (adapter.context as? LiveProgramListActivity)?.statisticClick(it.text.toString())
                            }
                        }
                    }
                }
            // A fresh child adapter is set on every bind, so recycled group rows never keep the
            // previous group's data or click handlers.
            rlv.adapter = childApater
            // The spacing decoration is added only once per RecyclerView. Outer holders are
            // recycled, so adding it on every bind would stack the spacing.
            if (rlv.itemDecorationCount == 0) {
                rlv.addSpaceDivider(12f, false)
            }
        }
    }

    fun setOnLiveBookClickListener(listener: (liveId: String) -> Unit) {
        // Only one listener is held, and a later call replaces the earlier one.
        mOnLiveBookClickListener = listener
    }


}
