/*
 * Shows a row of string tabs and styles the one whose data index equals selectPosition as
 * selected, with bold dark text on white; every other tab gets grey text on a transparent
 * background.
 */
package com.jz.jzkjapp.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.widget.view.shape.ShapeTextView

/**
 * 话题页的电台筛选（全部 / 早安 / 晚安）：选中的一项白底深色字，其余透明灰字。
 */
class CommunityTopicRadioTabAdapter(data: MutableList<String>) :
    JzQuickAdapter<String, BaseViewHolder>(R.layout.item_tag, data) {

    /**
     * Zero-based data index, so the first tab starts selected.
     */
    private var selectPosition = 0

    /** 设置选中项；调用后刷新列表。 */
    fun setSelectPosition(position: Int) {
        selectPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val tab = holder.getView<ShapeTextView>(R.id.tv_tag)
        tab.text = item
        // Subtracting the headers gives the data index; with one header, the row at layout
        // position 2 is tab 1.
        val selected = holder.layoutPosition - headerLayoutCount == selectPosition
        tab.paint.isFakeBoldText = selected
        tab.setTextColor(ContextCompat.getColor(context, if (selected) R.color.color_333333 else R.color.color_999999))
        tab.setBgColor(ContextCompat.getColor(context, if (selected) R.color.white else R.color.transparent))
    }
}
