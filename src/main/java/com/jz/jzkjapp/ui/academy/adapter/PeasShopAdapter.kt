/*
 * Binds a bean shop grid item: cover with corner 5, name, formatted exchange count and price with
 * the bean unit. The button text and the label visibility both follow goods_status.
 */
package com.jz.jzkjapp.ui.academy.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.PeasShopListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.formatNum
import com.melrenia.des.extension.load

class PeasShopAdapter(data: MutableList<PeasShopListBean.ListBean>) :
        JzQuickAdapter<PeasShopListBean.ListBean, BaseViewHolder>(R.layout.item_peas_shop,data) {

    override fun convert(holder: BaseViewHolder, item: PeasShopListBean.ListBean) {
        holder.getView<ImageView>(R.id.iv_item_peas_shop_image).load(item.cover ?: "", 5)
        holder.setText(R.id.tv_item_peas_shop_title, item.name ?: "")
        holder.setText(
                R.id.tv_item_peas_shop_exchange_person,
                "${item.change_num.formatNum()}人兑换"
        )
        holder.setText(R.id.tv_item_peas_shop_peas, "${item.price}知豆")

        if (item.goods_status == 1){
            holder.setText(R.id.btn_item_peas_shop_exchange,context.getString(R.string.peas_exchange))
        }else{
            holder.setText(R.id.btn_item_peas_shop_exchange,context.getString(R.string.peas_exchange_notify))
        }

        holder.setVisible(R.id.tv_item_peas_shop_label,item.goods_status != 1)
    }
}
