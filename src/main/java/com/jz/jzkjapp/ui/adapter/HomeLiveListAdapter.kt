/*
 * Binds home live cards from live_status (0 preview, 2 replay, any other value live) and
 * is_appointment. The full convert sets the cover, texts and start time, and both convert paths
 * share bindButton, so a payload refresh redraws only the button.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.NewHomeIndexBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.load

/**
 * 首页推荐的直播卡片（横滑）：封面、状态标签（预告 / 直播中 / 回放）、标题、开播时间和按钮。按钮
 * （btn_home_live：预约、已预约、进入直播、看回放）与整张卡片（cv_home_live_root）的点击交给首页处理；
 * 预约成功后首页以 payload "pushAppointmentChange" 只刷新按钮。
 */
class HomeLiveListAdapter(data: List<NewHomeIndexBean.LiveListBean>) :
    JzQuickAdapter<NewHomeIndexBean.LiveListBean, BaseViewHolder>(R.layout.item_home_live, data) {

    init {
        // Taps on the registered ids go to the adapter's child-click listener set by the page.
        addChildClickViewIds(R.id.btn_home_live, R.id.cv_home_live_root)
    }

    override fun convert(holder: BaseViewHolder, item: NewHomeIndexBean.LiveListBean) {
        holder.getView<ImageView>(R.id.iv_item_home_live_cover).load(item.cover, 6)
        holder.setText(R.id.tv_item_home_live_title, item.live_name ?: "")
        holder.setText(
            R.id.tv_item_home_live_status, when (item.live_status) {
                0 -> "预告"
                2 -> "回放"
                else -> "直播中"
            }
        )
        // The start time shows only for previews; other statuses clear the text and hide the view,
        // so a recycled card keeps no old time.
        holder.setText(R.id.tv_item_home_live_time, if (item.live_status == 0) item.start_time_text ?: "" else "")
        holder.setGone(R.id.tv_item_home_live_time, item.live_status != 0)
        bindButton(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: NewHomeIndexBean.LiveListBean, payloads: List<Any>) {
        // Any other payload leaves the card untouched, since nothing else is redrawn here.
        if (payloads.contains(PAYLOAD_APPOINTMENT)) bindButton(holder, item)
    }

    private fun bindButton(holder: BaseViewHolder, item: NewHomeIndexBean.LiveListBean) {
        val btn = holder.getView<TextView>(R.id.btn_home_live)
        btn.text = when (item.live_status) {
            0 -> if (item.is_appointment == 1) "已预约" else "预约"
            2 -> "看回放"
            else -> "进入直播"
        }
        // Only a booked preview is grey: live_status 0 with is_appointment 1 shows "已预约" in grey,
        // while 0 with is_appointment 0 shows "预约" in the accent colour.
        val booked = item.live_status == 0 && item.is_appointment == 1
        btn.setTextColor(ContextCompat.getColor(context, if (booked) R.color.color_999999 else R.color.color_00C8C8))
    }

    companion object {
        /** 只刷新预约按钮的 payload */
        const val PAYLOAD_APPOINTMENT = "pushAppointmentChange"
    }
}
