/*
 * Binds one message category to either the head layout or the body layout. The layout is chosen
 * once in the constructor from isHead, so each adapter instance renders a single layout.
 */
package com.jz.jzkjapp.ui.msg.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.MsgCategoryBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.viewShow

/**
 * 消息中心的分类入口。[isHead] 为顶部的点赞 / 评论 / 投票（图标、未读数、名称），
 * 否则为通知列表的一行（另有最新一条的摘要和时间）。未读数为 0 时隐藏，超过 99 显示 99+。
 */
class MsgCategoryAdapter(data: MutableList<MsgCategoryBean>, private val isHead: Boolean) :
    JzQuickAdapter<MsgCategoryBean, BaseViewHolder>(
        if (isHead) R.layout.item_msg_head else R.layout.item_msg_body, data
    ) {

    override fun convert(holder: BaseViewHolder, item: MsgCategoryBean) {
        // The label is computed once for both layouts: 5 gives "5", 99 gives "99", and 100 gives
        // "99+".
        val count = if (item.unread_num > 99) "99+" else item.unread_num.toString()
        if (isHead) {
            holder.getView<ImageView>(R.id.iv_item_msg_head_cover).loadNormal(item.icon)
            holder.setText(R.id.tv_item_msg_head_title, item.title)
            holder.getView<TextView>(R.id.tv_item_msg_head_count).run {
                text = count
                // The badge keeps its text but is hidden when unread_num is zero or negative.
                viewShow(item.unread_num > 0)
            }
        } else {
            holder.getView<ImageView>(R.id.iv_item_msg_boby_cover).loadNormal(item.icon)
            holder.setText(R.id.tv_item_msg_boby_title, item.title)
            // A body row shows placeholder text when the category has no latest message content.
            holder.setText(R.id.tv_item_msg_boby_desc, item.content.ifEmpty { "暂无新消息" })
            holder.setText(R.id.tv_item_msg_boby_date, item.create_time)
            holder.getView<TextView>(R.id.tv_item_msg_boby_count).run {
                text = count
                viewShow(item.unread_num > 0)
            }
        }
    }
}
