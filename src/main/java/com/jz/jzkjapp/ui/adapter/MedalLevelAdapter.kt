/*
 * Draws the level track. For each level, its index compared with showIndex decides three things:
 * the title colour, whether the progress bar is full or empty, and the colour of the oval dot.
 */
package com.jz.jzkjapp.ui.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CommonListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

/**
 * 勋章详情的等级进度条：每级一个圆点和等级名，到 [showIndex] 为止（含）的等级点亮，进度条随之填满；
 * 点击某级由页面切换展示的等级。
 */
class MedalLevelAdapter(data: List<CommonListBean>) :
    JzQuickAdapter<CommonListBean, BaseViewHolder>(R.layout.item_medal_level, data) {

    /** 当前展示的等级下标；改变后调用 notifyDataSetChanged */
    var showIndex = 0

    override fun convert(holder: BaseViewHolder, item: CommonListBean) {
        // The index excludes header rows, so it lines up with showIndex.
        val index = holder.layoutPosition - headerLayoutCount
        // Every level up to and including showIndex counts as reached. For example, showIndex 2
        // lights levels 0, 1 and 2, but only level 2 gets the highlighted title.
        val reached = index <= showIndex
        holder.setText(R.id.tv_item_title, item.title ?: "")
        holder.setTextColor(
            R.id.tv_item_title,
            ContextCompat.getColor(context, if (index == showIndex) R.color.color_00C8C8 else R.color.color_999999)
        )
        holder.getView<ProgressBar>(R.id.pb_item).apply {
            useBarStyle(
                ContextCompat.getColor(context, R.color.color_00C8C8),
                ContextCompat.getColor(context, R.color.color_EEEEEE)
            )
            max = 100
            // The bar is either full or empty, never partly filled.
            progress = if (reached) 100 else 0
        }
        // A new oval drawable is made on each bind: teal for reached levels and grey for the rest.
        holder.getView<View>(R.id.v_item_oval).background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ContextCompat.getColor(context, if (reached) R.color.color_00C8C8 else R.color.color_DDDDDD))
        }
    }
}
