/*
 * Shows round avatars of listeners from a list of image strings, at most three of them.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.melrenia.des.extension.loadCircle

/**
 * 听过人数小头像适配器
 */
class FreeAreaReadImageAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.childitem_free_area_read_image, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<ImageView>(R.id.iv_child_free_area_read_image).loadCircle(item)
    }

    /**
     * Example: five strings report 3 and two report 2, so items past the third are never bound.
     */
    override fun getItemCount(): Int {
        return if (super.getItemCount() <= 3) super.getItemCount() else 3
    }
}
