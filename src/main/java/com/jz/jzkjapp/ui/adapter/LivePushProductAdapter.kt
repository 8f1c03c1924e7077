/*
 * Binds one live-push goods row: the cover image, the product name with an empty fallback, and a
 * price that is visible only for broadcast_product_type 1.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.load
import com.melrenia.des.extension.toPrice

class LivePushProductAdapter(data: MutableList<LiveInfoBean.GoodsListBean>) :
    JzQuickAdapter<LiveInfoBean.GoodsListBean, BaseViewHolder>(R.layout.item_live_push_product, data) {
    override fun convert(holder: BaseViewHolder, item: LiveInfoBean.GoodsListBean) {
        holder.getView<ImageView>(R.id.iv_item_live_push_product)
            .load(item.cover, 5)
        holder.setText(R.id.tv_item_live_push_product_title, item.app_product_name ?: "")
        // The price is hidden for every broadcast_product_type other than 1, including 0.
        holder.setGone(
            R.id.tv_item_live_push_product_price,
            item.broadcast_product_type != 1,
        )
        // The text is set even while hidden; a null price yields just the "¥" sign with no number.
        holder.setText(R.id.tv_item_live_push_product_price, "¥${item.price?.toPrice() ?: ""}")
    }
}
