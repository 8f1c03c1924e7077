/*
 * Binds wallet entries: title, time, the amount coloured by its sign, and the balance after the
 * change.
 */
package com.jz.jzkjapp.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.WalletDetailListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

/**
 * 钱包明细：事项、时间、金额变动（收入红色，支出黑色）和变动后余额。
 */
class WalletDetailListAdapter(data: List<WalletDetailListBean>) :
    JzQuickAdapter<WalletDetailListBean, BaseViewHolder>(R.layout.item_wallet_detail, data) {

    override fun convert(holder: BaseViewHolder, item: WalletDetailListBean) {
        holder.setText(R.id.tv_item_wallet_detail_title, item.title)
        holder.setText(R.id.tv_item_wallet_detail_date, item.create_time)
        holder.setText(R.id.tv_item_wallet_detail_count, item.money)
        // Only a leading "-" marks spending, shown dark. Anything else, including an empty amount,
        // is coloured as income.
        holder.setTextColor(
            R.id.tv_item_wallet_detail_count,
            ContextCompat.getColor(context, if (item.money.startsWith("-")) R.color.color_333333 else R.color.color_FF5233)
        )
        holder.setText(R.id.tv_item_wallet_detail_balance, "余额 ${item.balance}")
    }
}
