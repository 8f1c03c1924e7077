/*
 * Binds a new-book row with a cover rounded by radius 4, a name, a description and a price. The
 * price is formatted with toPrice and prefixed with the ¥ sign.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.HomeListenBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.widget.view.BookImageView
import com.melrenia.des.extension.toPrice

class HomeListenNewBookAdapter(data: MutableList<HomeListenBean.NewList>) :
    JzQuickAdapter<HomeListenBean.NewList, BaseViewHolder>(R.layout.item_home_listen_new_book, data) {
    override fun convert(holder: BaseViewHolder, item: HomeListenBean.NewList) {
        holder.getView<BookImageView>(R.id.iv_item_home_listen_new_home_cover).apply {
            loadNormal(item.cover, r = 4)
        }
        holder.setText(R.id.tv_item_home_listen_new_home_name, item.name)
        holder.setText(R.id.tv_item_home_listen_new_home_describe, item.desc)
        // The currency sign is added here, so toPrice supplies only the number.
        holder.setText(R.id.tv_item_home_listen_new_home_peas, "¥${item.price.toPrice()}")
    }

}
