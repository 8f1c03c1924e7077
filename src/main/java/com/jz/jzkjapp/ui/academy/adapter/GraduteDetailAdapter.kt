/*
 * Lays out graduation detail rows as an alternating timeline. Even adapter positions align the
 * text block to the right edge of the middle column with right-aligned text, and odd positions
 * align it to the left edge with left-aligned text. The description hides when it has no content,
 * and the last row hides its connector line.
 */
package com.jz.jzkjapp.ui.academy.adapter

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.GraduateDetailBean
import com.chad.library.adapter.base.BaseQuickAdapter

class GraduteDetailAdapter(data: MutableList<GraduateDetailBean.GraduateBean>?):BaseQuickAdapter<GraduateDetailBean.GraduateBean, BaseViewHolder>(R.layout.item_graduate_detail,data) {

    override fun convert(helper: BaseViewHolder, item: GraduateDetailBean.GraduateBean) {
        helper.setText(R.id.tv_item_date,item.date)
        helper.setText(R.id.tv_item_title,item.title)
        helper.setText(R.id.tv_item_des,item.content)
        helper.setGone(R.id.tv_item_des,item.content.isNullOrEmpty())

        val detailView = helper.getView<LinearLayout>(R.id.lly_item_detail)
        // This cast requires the detail block's parent to be a RelativeLayout. Otherwise it throws
        // ClassCastException.
        val detailLayoutParams = detailView.layoutParams as RelativeLayout.LayoutParams

        val dateView = helper.getView<TextView>(R.id.tv_item_date)
        val titleView = helper.getView<TextView>(R.id.tv_item_title)
        // For example, position 0 aligns right, position 1 aligns left and position 2 aligns right
        // again.
        if (helper.adapterPosition % 2 == 0) {
            // recycled views may still carry the other side's rule
            detailLayoutParams.removeRule(RelativeLayout.ALIGN_LEFT)
            detailLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.lly_item_mid)
            dateView.gravity = Gravity.RIGHT
            titleView.gravity =  Gravity.RIGHT
        } else {
            detailLayoutParams.removeRule(RelativeLayout.ALIGN_RIGHT)
            detailLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.lly_item_mid)
            dateView.gravity = Gravity.LEFT
            titleView.gravity =  Gravity.LEFT
        }
        // Assigning the params back makes the view use the changed rules.
        detailView.layoutParams = detailLayoutParams
        // With 5 items, `lastIndex` is 4, so only the row at position 4 hides the line.
        helper.setGone(R.id.v_item_line,helper.adapterPosition==data.lastIndex)
    }
}
