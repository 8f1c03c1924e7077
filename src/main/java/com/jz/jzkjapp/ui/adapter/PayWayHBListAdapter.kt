/*
 * Binds one installment option as a "price x count" title and a per-period fee line, for example
 * price 100 with num 3 gives "¥100 x 3期". The item's isCheck is mirrored onto the activated state
 * of the title, the fee text and the root, so state-based styling can mark the selected option.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.HBPriceBean

class PayWayHBListAdapter(data: MutableList<HBPriceBean>) :
    BaseQuickAdapter<HBPriceBean, BaseViewHolder>(
        R.layout.childitem_pay_hb, data
    ) {
    override fun convert(holder: BaseViewHolder, item: HBPriceBean) {
        holder.getView<TextView>(R.id.tv_child_item_pay_hb_title).apply {
            text = "¥${item.price} x ${item.num}期"
            isActivated = item.isCheck
        }
        holder.getView<TextView>(R.id.tv_child_item_pay_hb_des).apply {
            // A fee of 0 or less shows "0手续费".
            text = if (item.fee > 0) "含手续费¥${item.fee}/期" else "0手续费"
            isActivated = item.isCheck
        }
       holder.getView<LinearLayout>(R.id.ll_child_item_pay_hb_root).isActivated = item.isCheck
    }
}
