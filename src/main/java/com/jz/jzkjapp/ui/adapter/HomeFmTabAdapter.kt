/*
 * Draws the FM tabs. The tab at curClickPosition gets black text and a visible underline, the
 * others get grey text and a hidden underline, and the first tab's left divider is hidden.
 */
package com.jz.jzkjapp.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.NewHomeIndexBean
import com.jz.jzkjapp.widget.view.shape.ShapeTextView

/**
 * 首页 - 简知 Fm Tab Adapter
 */
class HomeFmTabAdapter(data: MutableList<NewHomeIndexBean.Radiostation> = mutableListOf()): BaseQuickAdapter<NewHomeIndexBean.Radiostation, BaseViewHolder>(R.layout.item_home_fm_tab, data) {
    /**
     * Only convert reads this value, so a change appears only after the affected items are
     * rebound, for example through notifyDataSetChanged.
     */
    var curClickPosition: Int = 0

    override fun convert(holder: BaseViewHolder, item: NewHomeIndexBean.Radiostation) {
        val tvTitle = holder.getViewOrNull<TextView>(R.id.tv_item_home_fm)
        tvTitle?.let {
            it.text = item.title ?: ""
            it.setTextColor(ContextCompat.getColor(context, if (holder.layoutPosition == curClickPosition) { R.color.black } else { R.color.color_AAAAAA }))
        }
        val line = holder.getViewOrNull<ShapeTextView>(R.id.line_item_home_fm)
        line?.let {
            // INVISIBLE keeps the line's space, so the tab layout does not shift when the
            // selection moves.
            it.visibility = if (holder.layoutPosition == curClickPosition) { View.VISIBLE } else { View.INVISIBLE }
        }

        holder.setGone(R.id.line_item_home_fm_tab_left, holder.layoutPosition == 0)
    }
}
