/*
 * Shows avatar images from a list of URL strings, capped at the first three entries.
 */
package com.jz.jzkjapp.ui.work.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.loadAvatar

class WriteClassmateHeadImageAdapter(imgList: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_write_classmate_head_image, imgList) {
    /**
     * Caps the count at 3, so with five URLs only positions 0 to 2 are bound, and a list of fewer
     * than three is shown in full.
     */
    override fun getItemCount(): Int {
        return if (super.getItemCount() <= 3) {
            super.getItemCount()
        } else {
            3
        }
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        val ivCode = helper.getView<ImageView>(R.id.iv_item_write_classmate_head_image)
        ivCode.loadAvatar(item)
    }
}
