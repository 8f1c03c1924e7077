/*
 * Shows upcoming live sessions as cards and wires each card's action button. Card width depends on
 * how many entries the adapter holds, and the button's label and click behaviour depend on the
 * item's is_appointment flag. When the flag is 1, a click logs analytics events and opens
 * SwitchLiveActivity with the item's id. Any other value hands the click to the adapter's
 * item-child click listener, so the screen that owns the adapter decides what happens.
 */
package com.jz.jzkjapp.ui.live.topic.adapter

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEventConstants
import com.jz.jzkjapp.model.LiveTopicIndexBean
import com.jz.jzkjapp.ui.live.base.SwitchLiveActivity
import com.jz.jzkjapp.widget.view.shape.ShapeConstraintLayout
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.lzf.easyfloat.utils.DisplayUtils
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.load
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startAct

class LiveTopicProgramListAdapter(data: MutableList<LiveTopicIndexBean.Start> = mutableListOf()) : BaseQuickAdapter<LiveTopicIndexBean.Start, BaseViewHolder>(
    R.layout.item_live_program, data
) {
    override fun convert(holder: BaseViewHolder, item: LiveTopicIndexBean.Start) {
        holder.getView<ShapeConstraintLayout>(R.id.scl_item_live_program_root).let {
            val layoutParam = it.layoutParams
            // With more than one entry each card is a fixed 316dp, so cards sit side by side; a
            // single entry spans the screen width less 30dp. The width is recomputed on every bind
            // from the whole data size, not from this item.
            layoutParam.width = if (data.size > 1) dpToPx(316f) else DisplayUtils.getScreenWidth(context) - dpToPx(30f)
            // Assigning layoutParams back is what makes the view lay itself out again with the new
            // width; only editing the object would not.
            it.layoutParams = layoutParam
        }
        holder.getViewOrNull<ImageView>(R.id.iv_item_live_program_cover)?.load(item.cover.orEmpty(), 6)
        holder.setText(R.id.tv_item_live_program_title, item.name.orEmpty())
        holder.setText(R.id.tv_item_live_program_teacher, "${item.teacher_name.orEmpty()} 主讲")
        holder.setText(R.id.tv_item_live_program_time,item.start_time.orEmpty())
        holder.getViewOrNull<ShapeTextView>(R.id.btn_item_live_program)?.apply {
            text = if (item.is_appointment == 1) "进入" else "预约"
            onClick {
                // The flag is read again when the click happens, from the item captured at bind
                // time, so the label and the action agree for that bind.
                if (item.is_appointment == 1) {
                    SensorsAnalyticsEvent.loginStartEvent("直播间")
                    SensorsAnalyticsEvent.homeModuleClickEvent(
                        "首页-直播",
                        "直播预约",
                        "直播",
                        "",
                        "",
                        item.id.toString(),
                        item.name
                    )
                    // This is a shared static field, so whatever reads it later sees this value
                    // until something else overwrites it.
                    StatisticEventConstants.V3_5_0DetailEntry = "直播频道页"

                    (this@LiveTopicProgramListAdapter.context as? Activity)?.startAct(SwitchLiveActivity::class.java, Bundle().apply {
                        putString("intent_id", item.id.toString())
                    })
                } else {
                    // The holder's adapterPosition is passed; if the row has just been removed it
                    // can be -1, which the listener must handle.
                    setOnItemChildClick(it,holder.adapterPosition)
                }
            }
        }
    }
}
