/*
 * Shows each reissue rule as one row, numbered from 1 in list order.
 */
package com.jz.jzkjapp.ui.checkin.reissue

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

/**
 * 补签页的规则说明：每条规则一行，前面加序号（“1. …”）。
 */
class CheckInReissueRuleAdapter(data: MutableList<String>) :
    JzQuickAdapter<String, BaseViewHolder>(R.layout.item_checkin_tips, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // The list header is subtracted so numbering starts at 1 under a header. Example: with one
        // header, the first rule sits at layout position 1, and 1 - 1 + 1 gives "1. rule".
        holder.setText(R.id.tv_item_date, "${holder.layoutPosition - headerLayoutCount + 1}. $item")
    }
}
