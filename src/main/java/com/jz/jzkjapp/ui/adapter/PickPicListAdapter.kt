/*
 * Binds picked pictures, each loaded into a square image. The delete button is styled once, when a
 * holder is created, through bindDeleteButton.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.load

/**
 * 发布时已选的图片（三列）：每格一张图和右上角的删除按钮（iv_item_del，点击由列表删除）；“添加”格是列表的 footer。
 */
class PickPicListAdapter(data: List<String>) :
    JzQuickAdapter<String, BaseViewHolder>(R.layout.item_pick_pic, data) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // getViewOrNull lets a layout without iv_item_del pass without a crash. Styling at
        // creation keeps this work out of every bind.
        viewHolder.getViewOrNull<ImageView>(R.id.iv_item_del)?.bindDeleteButton()
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<ImageView>(R.id.iv_item_logo).squareFill().load(item, 4)
    }
}

/** The small "×" in a picked picture's top right corner. */
internal fun ImageView.bindDeleteButton() {
    setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
    setBackgroundColor(android.graphics.Color.parseColor("#80000000"))
    val size = com.melrenia.des.extension.dpToPx(20f)
    // The button is resized to 20 dp and pinned to the top-end corner only when its parent is a
    // RelativeLayout. Otherwise the existing params are kept.
    layoutParams = (layoutParams as? android.widget.RelativeLayout.LayoutParams)?.apply {
        width = size
        height = size
        addRule(android.widget.RelativeLayout.ALIGN_PARENT_END)
        addRule(android.widget.RelativeLayout.ALIGN_PARENT_TOP)
    } ?: layoutParams
    // Raises the button above the picture so it stays visible and clickable.
    bringToFront()
}
