/*
 * Binds each study target: title, description, a finished/target text and a progress bar.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ProgressBar
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.MineTargetBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

/**
 * 我的学习目标：每个目标的名称、说明和完成进度（已完成数 / 目标数）。
 */
class MineTargetAdapter(data: MutableList<MineTargetBean.ListBean>) :
    JzQuickAdapter<MineTargetBean.ListBean, BaseViewHolder>(R.layout.item_mine_target, data) {

    override fun convert(holder: BaseViewHolder, item: MineTargetBean.ListBean) {
        holder.setText(R.id.tv_item_mine_target_title, item.title)
        holder.setText(R.id.tv_item_mine_target_desc, item.desc)
        // The text shows the raw numbers, so finish 7 of target 5 reads 7/5 while the bar stays
        // full.
        holder.setText(R.id.tv_item_mine_target_progress, "${item.finish_num}/${item.target_num}")
        holder.getView<ProgressBar>(R.id.pb_item_mine_target).apply {
            // max is at least 1, so a target of 0 stays valid, and progress is capped at max. For
            // example, finish 7 of target 5 fills the bar to 5/5.
            max = item.target_num.coerceAtLeast(1)
            progress = item.finish_num.coerceAtMost(max)
        }
    }
}
