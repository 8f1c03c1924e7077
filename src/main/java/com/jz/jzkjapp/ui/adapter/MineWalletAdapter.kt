/*
 * Fills each wallet row with an icon resource, a title and a count from its bean, and shows an
 * empty string wherever the title or count is null.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.MineWalletItemBean

class MineWalletAdapter(data: MutableList<MineWalletItemBean>) : BaseQuickAdapter<MineWalletItemBean, BaseViewHolder>(
    R.layout.item_mine_wallet, data) {

    override fun convert(helper: BaseViewHolder, item: MineWalletItemBean) {
        helper.setImageResource(R.id.icon_item_mine_wallet, item.iconResId)
        helper.setText(R.id.title_item_mine_wallet, item.title ?: "")
        helper.setText(R.id.tv_item_mine_wallet_count, item.count ?: "")
    }
}
