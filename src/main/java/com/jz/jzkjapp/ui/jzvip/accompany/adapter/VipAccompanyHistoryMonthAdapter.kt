/*
 * Binds one month cell per bean: the "N月" label is bold and colored only when isCheck is set, and
 * the year text under it shows only for the selected month.
 */
package com.jz.jzkjapp.ui.jzvip.accompany.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

/**
 * 伴读往期页的月份条（一年十二个月）：选中的月份（isCheck）加粗主题色，下方显示“伴读”标记。
 */
class VipAccompanyHistoryMonthAdapter :
    JzQuickAdapter<VipAccompanyHistoryMonthBean, BaseViewHolder>(R.layout.item_vip_accompany_history_month) {

    override fun convert(holder: BaseViewHolder, item: VipAccompanyHistoryMonthBean) {
        holder.getView<TextView>(R.id.tv_item_vip_accompany_history_month).run {
            text = "${item.month}月"
            paint.isFakeBoldText = item.isCheck
            // Both states set the color explicitly because recycled holders otherwise keep the
            // previous row's color.
            setTextColor(ContextCompat.getColor(context, if (item.isCheck) R.color.color_00C8C8 else R.color.color_333333))
        }
        holder.setText(R.id.tv_item_vip_accompany_history_month_bottom, "${item.year}")
        holder.setGone(R.id.tv_item_vip_accompany_history_month_bottom, !item.isCheck)
        // The animation view is hidden on every row, checked or not.
        holder.setGone(R.id.anim_item_vip_accompany_history_month, true)
    }
}
