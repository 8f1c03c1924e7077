/*
 * Binds one month row of a two-level list, showing a title, income and spending totals, and a
 * nested list of that month's log entries. Each bind builds a fresh PeasDetailChildListAdapter
 * from item.listBeans and gives it an empty-state text view. The item's isCheck flag decides
 * between the expanded form (totals shown, more icon gone) and the collapsed form (totals gone,
 * more icon shown).
 */
package com.jz.jzkjapp.ui.academy.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.PeasDetailMonthListBean
import com.jz.jzkjapp.model.PeasLogListBean
import com.melrenia.des.extension.keepTwoDecimals
import com.melrenia.des.extension.viewShow

class PeasDetailMonthListAdapter(data: MutableList<PeasDetailMonthListBean>) :
    BaseQuickAdapter<PeasDetailMonthListBean, BaseViewHolder>(R.layout.item_peas_detail_list, data) {
    override fun convert(holder: BaseViewHolder, item: PeasDetailMonthListBean) {
        // The row at layout position 0 is always titled "本月", whatever month string the item
        // holds; every other row shows item.month.
        holder.setText(
            R.id.tv_item_peas_detail_list_title,
            if (holder.layoutPosition == 0) "本月" else item.month
        )
        // Both sums stay null until the activity's getChildListSuccess fills them, so a month
        // whose details have not loaded gets no totals written.
        if (item.add_sum != null && item.sub_sum != null) {
            holder.setText(
                R.id.tv_item_peas_detail_list_get_count,
                item.add_sum.keepTwoDecimals().toString()
            )
            holder.setText(
                R.id.tv_item_peas_detail_list_use_count,
                item.sub_sum.keepTwoDecimals().toString()
            )
        }
        val rlv: RecyclerView = holder.getView(R.id.rlv_item_peas_detail_list_child)
        val list = mutableListOf<PeasLogListBean.PeasList>()

        // A null listBeans becomes an empty list, so the child adapter shows the "暂无相关数据~" empty
        // view.
        list.addAll(item.listBeans ?: listOf())
        val adapter = PeasDetailChildListAdapter(list)
        val emptyView = (TextView(context)).apply {
            text = "暂无相关数据~"
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
        }
        adapter.setEmptyView(emptyView)
        rlv.adapter = adapter
        // The more icon is gone while the row is expanded, and the totals block is gone while it
        // is collapsed.
        holder.setGone(R.id.iv_item_peas_detail_list_more, item.isCheck)
        rlv.viewShow(item.isCheck)
        holder.setGone(R.id.ll_item_peas_detail_list_count, !item.isCheck)
    }
}
