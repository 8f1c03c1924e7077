/*
 * Shows note pictures from URL strings and puts a total-count badge on the last picture when total
 * is positive.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.load
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

class NewNotePicListAdapter(data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_new_note_pic, data) {

    /**
     * Total picture count for the badge. Setting it does not refresh rows by itself.
     */
    var total = 0

    override fun convert(helper: BaseViewHolder, item: String) {
        load(helper.getView<ImageView>(R.id.iv_item_pic), item, 5)
        val tvTotal = helper.getView<ShapeTextView>(R.id.tv_item_total)
        // Only the item at the last position gets the badge. For example, three URLs with total 9
        // show "共9张" on the third picture.
        if (helper.adapterPosition == data.size - 1 && total > 0) {
            viewVisible(tvTotal)
            tvTotal.text = "共${total}张"
        } else {
            viewGone(tvTotal)
        }
    }
}
