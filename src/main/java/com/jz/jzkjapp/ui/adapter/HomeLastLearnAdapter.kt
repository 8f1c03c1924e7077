/*
 * Shows recently learned purchased items in a multi-type list. The type codes 0 to 6, 8, 12 and
 * 101 all share one card layout, and -1 uses a separate more layout. convert fills the cover, name
 * and type label for every card type and leaves the more item as its layout defines it.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.PurchasedListBean
import com.melrenia.des.extension.load

open class HomeLastLearnAdapter(data: MutableList<PurchasedListBean>) :
    BaseMultiItemQuickAdapter<PurchasedListBean, BaseViewHolder>(data) {

    /**
     * Registration maps type codes to layouts only, so every card code reuses one layout and the
     * cards differ only in how convert binds them.
     */
    init {
        addItemType(0, R.layout.item_home_last_learn)
        addItemType(1, R.layout.item_home_last_learn)
        addItemType(2, R.layout.item_home_last_learn)
        addItemType(3, R.layout.item_home_last_learn)
        addItemType(4, R.layout.item_home_last_learn)
        addItemType(5, R.layout.item_home_last_learn)
        addItemType(6, R.layout.item_home_last_learn)
        addItemType(12, R.layout.item_home_last_learn)
        addItemType(8, R.layout.item_home_last_learn)
        addItemType(101, R.layout.item_home_last_learn)
        addItemType(-1, R.layout.item_home_last_learn_more)
    }


    override fun convert(holder: BaseViewHolder, item: PurchasedListBean) {
        when (holder.itemViewType) {
            -1 -> {
            }
            else -> {
                when (holder.itemViewType) {
                    2 -> {
                        // Type 2 takes its cover from the first entry of book_list and passes 3 as
                        // the load option; an empty list gives an empty string.
                        holder.getView<ImageView>(R.id.iv_item_home_last_learn_cover).load(item.book_list.firstOrNull() ?: "", 3)
                    }
                    else -> {
                        holder.getView<ImageView>(R.id.iv_item_home_last_learn_cover).load(item.cover)
                    }
                }
                holder.setText(R.id.tv_item_home_last_learn_title, item.name)
                holder.setText(R.id.tv_item_home_last_learn_label, item.product_type_name)
            }
        }
    }
}
