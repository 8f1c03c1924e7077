/*
 * Works like the large picked-picture list but uses the small layout. The delete button is styled
 * once per holder.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.load

/**
 * 评论输入框里已选的小图：每格一张图和删除按钮（iv_item_del，点击由列表删除）；“添加”格是列表的 footer。
 */
class PickPicSmallListAdapter(data: List<String>) :
    JzQuickAdapter<String, BaseViewHolder>(R.layout.item_pick_pic_small, data) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        viewHolder.getViewOrNull<ImageView>(R.id.iv_item_del)?.bindDeleteButton()
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        // No squareFill is applied here, so each cell keeps the size set in item_pick_pic_small.
        holder.getView<ImageView>(R.id.iv_item_logo).load(item, 4)
    }
}
