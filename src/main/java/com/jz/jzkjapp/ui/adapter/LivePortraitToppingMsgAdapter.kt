/*
 * Binds pinned messages as single-line items. Each bind applies the width from setItemWidth and
 * then the message text.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.LiveToppingMsgListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

/**
 * 竖屏直播间的小条置顶消息：单行，宽度为 [setItemWidth]（列表宽度）；管理员点击由页面打开消息管理。
 */
class LivePortraitToppingMsgAdapter :
    JzQuickAdapter<LiveToppingMsgListBean, BaseViewHolder>(R.layout.item_live_topping_msg) {

    private var itemWidth = 0

    /** 每条消息的宽度（px）；设置后刷新。 */
    fun setItemWidth(width: Int) {
        itemWidth = width
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: LiveToppingMsgListBean) {
        // With no width set (0 or less), the width from the layout is kept.
        if (itemWidth > 0) {
            holder.itemView.layoutParams = holder.itemView.layoutParams?.apply { width = itemWidth }
        }
        holder.setText(R.id.tv_item_live_topping_msg_content, item.msg_content)
        // Both topping adapters inflate the same layout, and only this one limits the text to one
        // line.
        holder.getView<android.widget.TextView>(R.id.tv_item_live_topping_msg_content).maxLines = 1
    }
}
