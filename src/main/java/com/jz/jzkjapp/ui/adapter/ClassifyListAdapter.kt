/*
 * Fills a grid of category cells: each cell shows a TagListBean's name as centred text on a
 * rounded light background that spans the cell's width.
 */
package com.jz.jzkjapp.ui.adapter

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.TagListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.dpToPx

/**
 * 全部分类的标签格（四列）：每格一个分类名，点击由列表打开分类详情。
 */
class ClassifyListAdapter(data: List<TagListBean>) :
    JzQuickAdapter<TagListBean, BaseViewHolder>(R.layout.item_grid_label, data) {

    /**
     * Runs once per created holder, so the centring, background, 8 dp vertical padding and full
     * width are set here and convert only swaps the text.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        (viewHolder.itemView as? LinearLayout)?.gravity = Gravity.CENTER
        viewHolder.getView<TextView>(R.id.tv_item_title).apply {
            setBackgroundResource(R.drawable.shape_bg_f5f5f5_25r)
            gravity = Gravity.CENTER
            setPadding(0, dpToPx(8f), 0, dpToPx(8f))
            layoutParams = layoutParams.apply { width = LinearLayout.LayoutParams.MATCH_PARENT }
        }
    }

    override fun convert(holder: BaseViewHolder, item: TagListBean) {
        // A null name binds an empty string, so a recycled cell never keeps the previous
        // category's text.
        holder.setText(R.id.tv_item_title, item.name ?: "")
    }
}
