/*
 * Binds each product list entry to a row with title, description, teacher, type label, an optional
 * VIP label, a cover and a trial button. A tap on the button is forwarded as an item child click
 * with the row's position.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.ProductAllListBean
import com.jz.jzkjapp.widget.view.BookImageView
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow

/**
 * @Description 精品所有列表
 */
class ProductAllListAdapter(data: MutableList<ProductAllListBean.ListBean> = arrayListOf()) : BaseQuickAdapter<ProductAllListBean.ListBean, BaseViewHolder>(R.layout.item_product_all_list, data) {

    override fun convert(holder: BaseViewHolder, item: ProductAllListBean.ListBean) {
        holder.setText(R.id.tv_item_product_all_list_title, item.name.orEmpty())
        holder.setText(R.id.tv_item_product_all_list_desc, item.desc.orEmpty())
        holder.setText(R.id.tv_item_product_all_list_author, item.teacher_name.orEmpty())
        holder.setText(R.id.tv_item_product_all_list_label, item.product_type_text.orEmpty())
        // The VIP label shows only when is_vip_free is 1 and is_buy is 0; is_vip_free 1 with
        // is_buy 1 hides it.
        holder.setGone(R.id.tv_item_product_all_list_vip_label, item.is_vip_free != 1 || item.is_buy != 0)
        holder.getViewOrNull<ShapeTextView>(R.id.btn_item_product_all_list)?.apply {
            // The position is read when the tap happens, so a row that moved after binding still
            // reports where it is now.
            onClick {
                setOnItemChildClick(it,holder.layoutPosition)
            }
            // Shown only for items not yet bought that allow trial watching or trial reading.
            viewShow((item.is_try_watching == 1 || item.is_try_reading == 1) && item.is_buy == 0)
            // Product types "4" and "5" get one trial label and "8" gets another; any other type
            // leaves the button text empty.
            val playLabel = when(item.product_type){
                "4","5" -> "试学"
                "8" -> "试读"
                else -> ""
            }
            text = playLabel
        }
        holder.getViewOrNull<BookImageView>(R.id.iv_item_product_all_list_cover)?.loadInCenterCrop(item.cover.orEmpty(),4)
    }

}
