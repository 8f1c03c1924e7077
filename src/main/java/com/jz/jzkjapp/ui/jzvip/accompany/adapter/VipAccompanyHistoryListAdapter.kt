/*
 * Binds each history entry to one timeline row: date, cover, title and description. It hides the
 * connecting line under the final row only, so the timeline ends at the last day.
 */
package com.jz.jzkjapp.ui.jzvip.accompany.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.VipAccompanyHistoryListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.widget.view.BookImageView
import com.melrenia.des.extension.viewShow

/**
 * 会员伴读往期列表（时间轴）：每天一个节点（日期）和当天伴读的书（封面、书名、简介）；最后一个节点下面没有连线。
 * 点击由页面按 product_date 打开当天的伴读。
 */
class VipAccompanyHistoryListAdapter :
    JzQuickAdapter<VipAccompanyHistoryListBean.ListBean, BaseViewHolder>(R.layout.item_vip_accompany_history) {

    override fun convert(holder: BaseViewHolder, item: VipAccompanyHistoryListBean.ListBean) {
        holder.setText(R.id.tv_item_vip_accompany_history_date, item.product_date)
        holder.getView<BookImageView>(R.id.iv_item_vip_accompany_history_cover).loadNormal(item.cover, 3)
        holder.setText(R.id.tv_item_vip_accompany_history_title, item.name)
        holder.setText(R.id.tv_item_vip_accompany_history_desc, item.desc)
        // layoutPosition counts header rows, so subtracting headerLayoutCount gives the index into
        // data. For example, with one header and five items, layout position 5 minus 1 is 4, which
        // equals lastIndex, so that row loses its line.
        val isLast = holder.layoutPosition - headerLayoutCount == data.lastIndex
        holder.getView<View>(R.id.line_item_vip_accompany_history).viewShow(!isLast)
    }
}
