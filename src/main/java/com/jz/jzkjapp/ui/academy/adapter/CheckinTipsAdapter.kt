/*
 * Lists check-in tips, each either rendered as HTML or numbered by position. The choice depends on
 * AcademyDataManager's productType, and the first tip gets a highlight colour.
 */
package com.jz.jzkjapp.ui.academy.adapter

import android.text.Html
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager

class CheckinTipsAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_checkin_tips, data) {

    override fun convert(helper: BaseViewHolder, item: String) {
        val textView = helper.getView<TextView>(R.id.tv_item_date)

        // When productType is "6", each tip is treated as HTML markup and shown without a number.
        if (AcademyDataManager.getInstance().productType == "6") {

            textView.text = Html.fromHtml(item)

        } else {
            // Otherwise the tip is numbered from 1, so the item at adapter position 2 shows as "3.
            // " followed by the tip.
            textView.text = "${helper.adapterPosition + 1}. $item"
        }

        // Only the row at adapter position 0 gets 00C8C8. Every other row gets 8A8E8E.
        if (helper.adapterPosition == 0) {
            helper.setTextColor(R.id.tv_item_date, context.resources.getColor(R.color.color_00C8C8))

        } else {
            helper.setTextColor(R.id.tv_item_date, context.resources.getColor(R.color.color_8A8E8E))

        }
    }
}
