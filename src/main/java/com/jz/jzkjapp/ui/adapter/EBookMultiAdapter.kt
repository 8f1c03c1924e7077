/*
 * Binds e-book items in the shared item_ebook_list layout, where each item's spanSize chooses
 * between the large and the compact presentation. The displayed count is capped, so only the
 * leading items are ever bound. Apart from the layout choice and the small title, the fields and
 * labels match the plain list adapter.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.EBookItemBean
import com.melrenia.des.extension.load
import com.melrenia.des.extension.loadNormalNoDef

class EBookMultiAdapter(data: MutableList<EBookItemBean>) :
    BaseQuickAdapter<EBookItemBean, BaseViewHolder>(
        R.layout.item_ebook_list, data
    ) {

    override fun convert(holder: BaseViewHolder, item: EBookItemBean) {
        // A spanSize of 3 selects the large layout, which shows the large container and hides the
        // small title. Any other span does the reverse.
        holder.setGone(R.id.cl_item_ebook_list_big, item.spanSize != 3)
        holder.setGone(R.id.tv_item_ebook_list_small_title, item.spanSize == 3)
        holder.getView<ImageView>(
            R.id.iv_item_ebook_list_image
        ).load(item.cover, 3)
        holder.setText(R.id.tv_item_ebook_list_big_title, item.name)
        // Both titles are set, so whichever variant is visible shows the name.
        holder.setText(R.id.tv_item_ebook_list_small_title, item.name)
        holder.setText(R.id.tv_item_ebook_list_des, item.desc)
        holder.setText(R.id.tv_item_ebook_list_master, "作者：" + item.author)
        holder.setText(R.id.tv_item_ebook_list_price, "¥" + item.price)
        holder.setGone(R.id.tv_item_ebook_list_label, item.is_try_reading == 0)
        holder.setText(
            R.id.tv_item_ebook_list_person,
           "${item.read_count}人听过"
        )
        holder.setGone(R.id.iv_item_ebook_list_vip_label, item.is_vip_discount == 0)
        if (item.is_vip_discount == 1) {
            holder.getViewOrNull<ImageView>(R.id.iv_item_ebook_list_vip_label)?.loadNormalNoDef(
                LocalBeanInfo.getUserMainInfo()?.product_vip_tags?.discount_icon ?: ""
            )
        }
    }

    // Shows at most four items
    override fun getItemCount(): Int {
        // The cap applies to the count returned by super. For example, 7 gives 4 and 3 stays 3,
        // and positions after the fourth are never bound.
        return if (super.getItemCount() <= 4) {
            super.getItemCount()
        } else {
            4
        }
    }
}
