/*
 * Shows a row of tabs, one TextView per TabList. The tab whose layoutPosition equals
 * checkedPosition is black, 16sp and bold; every other tab is grey, 14sp and not bold. A caller
 * that changes checkedPosition must rebind the items for the new style to show.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CommunityHandpickTabBean

class CommunityHandpickHeadClassifyAdapter(data: MutableList<CommunityHandpickTabBean.TabList>) :
    BaseQuickAdapter<CommunityHandpickTabBean.TabList, BaseViewHolder>(
        R.layout.item_community_handpick_head_classify,
        data
    ) {



    override fun convert(holder: BaseViewHolder, item: CommunityHandpickTabBean.TabList) {
        // The item layout's root view must itself be a TextView, or this cast throws.
        val itemView = holder.itemView as TextView
        itemView.text = item.tab_name
        // layoutPosition is the holder's position in the RecyclerView, so checkedPosition must use
        // the same indexing.
        if (holder.layoutPosition == checkedPosition) {
            itemView.setTextColor(itemView.resources.getColor(R.color.black))
            itemView.textSize = 16f
            itemView.paint.isFakeBoldText = true
        } else{
            itemView.setTextColor(itemView.resources.getColor(R.color.color_999999))
            itemView.textSize = 14f
            itemView.paint.isFakeBoldText = false
        }

    }
    /**
     * Starts at 0, so the first tab is highlighted. Setting this field does not refresh any views
     * by itself.
     */
    var checkedPosition = 0
}
