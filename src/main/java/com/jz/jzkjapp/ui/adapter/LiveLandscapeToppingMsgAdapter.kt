/*
 * Binds pinned live-room messages and chooses each item's width on every bind. The width comes
 * from the orientation and the value given to setItemWidth, and only the message text is bound.
 */
package com.jz.jzkjapp.ui.adapter

import androidx.recyclerview.widget.OrientationHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.LiveToppingMsgListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

/**
 * 直播间的置顶消息（大卡片）：“置顶”标记和消息内容。横排时每条宽 [setItemWidth]，竖排
 * （setOrientation(VERTICAL)）时占满整行；管理员点击由页面打开消息管理。
 */
class LiveLandscapeToppingMsgAdapter :
    JzQuickAdapter<LiveToppingMsgListBean, BaseViewHolder>(R.layout.item_live_topping_msg) {

    private var itemWidth = 0
    private var orientation = OrientationHelper.HORIZONTAL

    /** 每条消息的宽度（px），横排时使用；设置后刷新。 */
    fun setItemWidth(width: Int) {
        itemWidth = width
        notifyDataSetChanged()
    }

    /** OrientationHelper.HORIZONTAL（默认）或 VERTICAL */
    fun setOrientation(orientation: Int) {
        // Unlike setItemWidth, this does not refresh the list. Call it before items are bound, or
        // refresh afterwards.
        this.orientation = orientation
    }

    override fun convert(holder: BaseViewHolder, item: LiveToppingMsgListBean) {
        holder.itemView.layoutParams = holder.itemView.layoutParams?.apply {
            // Vertical, or a width that is not set (0 or less), gives MATCH_PARENT; otherwise
            // itemWidth is used. For example, horizontal with 600 gives 600 px, and horizontal
            // with 0 fills the row.
            width = if (orientation == OrientationHelper.VERTICAL || itemWidth <= 0) {
                android.view.ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                itemWidth
            }
        }
        holder.setText(R.id.tv_item_live_topping_msg_content, item.msg_content)
    }
}
