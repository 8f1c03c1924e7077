/*
 * Binds e-book list rows, always using the large layout of the shared item_ebook_list layout. Each
 * row shows the cover, title, description, author, price, reader count and two optional labels,
 * one for trial reading and one for VIP discount. The discount icon comes from the locally stored
 * user info.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.EbookListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.load
import com.melrenia.des.extension.loadNormalNoDef

class EBookListAdapter(data: MutableList<EbookListBean>) :
    JzQuickAdapter<EbookListBean, BaseViewHolder>(
        R.layout.item_ebook_list, data
    ) {
    override fun convert(holder: BaseViewHolder, item: EbookListBean) {
        // The large container is forced visible and the small title is forced hidden, so this
        // adapter never uses the compact variant of the layout.
        holder.setGone(R.id.cl_item_ebook_list_big, false)
        holder.setGone(R.id.tv_item_ebook_list_small_title, true)
        holder.getView<ImageView>(
            R.id.iv_item_ebook_list_image
        ).load(item.cover, 3)
        holder.setText(R.id.tv_item_ebook_list_big_title, item.name)
        holder.setText(R.id.tv_item_ebook_list_des, item.desc)
        holder.setText(R.id.tv_item_ebook_list_master, "作者：" + item.author)
        holder.setText(R.id.tv_item_ebook_list_price, "¥" + item.price)
        // The trial-reading label is hidden only when is_try_reading is 0.
        holder.setGone(R.id.tv_item_ebook_list_label, item.is_try_reading == 0)
        holder.setText(
            R.id.tv_item_ebook_list_person,
           "${item.read_count}人听过"
        )
        // The VIP label is hidden when is_vip_discount is 0. When it is 1, the icon is loaded from
        // the stored user info, falling back to an empty string when the info or its tags are
        // missing.
        holder.setGone(R.id.iv_item_ebook_list_vip_label, item.is_vip_discount == 0)
        if (item.is_vip_discount == 1) {
            holder.getViewOrNull<ImageView>(R.id.iv_item_ebook_list_vip_label)?.loadNormalNoDef(
                LocalBeanInfo.getUserMainInfo()?.product_vip_tags?.discount_icon ?: ""
            )
        }
    }
}
