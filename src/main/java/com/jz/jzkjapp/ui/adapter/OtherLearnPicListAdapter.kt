/*
 * Loads each image string into a thumbnail row and shows at most nine rows.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.melrenia.des.extension.load

class OtherLearnPicListAdapter(data: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_other_learn_pic,data) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.getView<ImageView>(R.id.iv_item_pic).load(item,5)
    }

    override fun getItemCount(): Int {
        // With twelve images the count is 9, so the last three are never bound.
        return if (super.getItemCount() <= 9) super.getItemCount() else 9
    }
}
