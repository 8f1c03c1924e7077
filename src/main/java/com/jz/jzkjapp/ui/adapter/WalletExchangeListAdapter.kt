/*
 * Binds each exchangeable item: cover, name, price, exchange count and a fixed 兑换 button label.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.WalletExchangeListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.loadNormal

/**
 * 钱包可兑换的商品：图片、名称、所需金额、已兑换人数和“兑换”按钮；点击打开兑换详情。
 */
class WalletExchangeListAdapter(data: List<WalletExchangeListBean>) :
    JzQuickAdapter<WalletExchangeListBean, BaseViewHolder>(R.layout.item_wallet_exchange_list, data) {

    override fun convert(holder: BaseViewHolder, item: WalletExchangeListBean) {
        holder.getView<ImageView>(R.id.iv_item_wallet_exchange_list).loadNormal(item.cover, 4)
        holder.setText(R.id.tv_item_wallet_exchange_list_title, item.name)
        // The price is shown as given after ¥, with no toPrice formatting.
        holder.setText(R.id.tv_item_wallet_exchange_list_price, "¥${item.price}")
        // For example, exchange_num 25 shows 25人已兑换.
        holder.setText(R.id.tv_item_wallet_exchange_list_person, "${item.exchange_num}人已兑换")
        holder.setText(R.id.btn_item_wallet_exchange_list_exchange, "兑换")
    }
}
