package com.jz.jzkjapp.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CommunityHandpickTabBean

/**
 * Classify tabs. The tab at checkedPosition is black, 16sp and bold, and all others are grey, 14sp
 * and regular.
 */
class CommunityHandpickHeadClassifyAdapter(data: MutableList<CommunityHandpickTabBean.TabList>) :
    BaseQuickAdapter<CommunityHandpickTabBean.TabList, BaseViewHolder>(
        R.layout.item_community_handpick_head_classify,
        data
    ) {



    override fun convert(holder: BaseViewHolder, item: CommunityHandpickTabBean.TabList) {
        // This cast smart-casts itemView for the lines below. It throws if the layout root is not
        // a TextView.
        holder.itemView as TextView
        holder.itemView.text = item.tab_name
        // Both branches set all three properties, because a recycled view may still carry the
        // other state.
        if (holder.layoutPosition == checkedPosition) {
            holder.itemView.setTextColor(holder.itemView.resources.getColor(R.color.black))
            holder.itemView.textSize = 16f
            holder.itemView.paint.isFakeBoldText = true
        } else{
            holder.itemView.setTextColor(holder.itemView.resources.getColor(R.color.color_999999))
            holder.itemView.textSize = 14f
            holder.itemView.paint.isFakeBoldText = false
        }

    }
    /**
     * Defaults to the first tab. Rows only restyle when they are rebound.
     */
    var checkedPosition = 0
}
