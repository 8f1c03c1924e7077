/*
 * Binds one day group per item, each holding a nested list of that day's books. Each holder's
 * inner RecyclerView is set up once, at creation. Each bind then builds a new BookAdapter for that
 * day and forwards its child clicks to the listener from setChildClickListener, adding the group
 * index.
 */
package com.jz.jzkjapp.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.VipHistoryBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.loadNormal

/**
 * 会员往期推送：每天一组（日、月），组内是当天推送的书（封面、书名、简介、收听人数和“播放”按钮）。
 * 书的整行（cl_child_vip_history_list_root）和播放按钮的点击以 (view, 组下标, 书下标) 交给 [setChildClickListener]。
 */
class VipHistoryListAdapter(data: List<VipHistoryBean.ListBean>) :
    JzQuickAdapter<VipHistoryBean.ListBean, BaseViewHolder>(R.layout.item_vip_history_list, data) {

    /**
     * Stays null until set, and clicks before then are dropped.
     */
    private var childClickListener: ((view: View, parentPosition: Int, childPosition: Int) -> Unit)? = null

    fun setChildClickListener(listener: (view: View, parentPosition: Int, childPosition: Int) -> Unit) {
        childClickListener = listener
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        viewHolder.getViewOrNull<RecyclerView>(R.id.rlv_item_vip_history_list)?.run {
            // Wrap content, plus nested scrolling turned off, lets the inner list size itself to
            // all its books and scroll along with the outer list.
            layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
        }
    }

    override fun convert(holder: BaseViewHolder, item: VipHistoryBean.ListBean) {
        holder.setText(R.id.tv_item_vip_history_list_day, item.day)
        holder.setText(R.id.tv_item_vip_history_list_month, item.month)
        // A new inner adapter is made on every bind, so a recycled holder never shows another
        // day's books.
        val books = BookAdapter(item.list)
        // The group index is read from layoutPosition at click time, minus headers. For example,
        // the first book of the third day gives (view, 2, 0).
        books.setOnItemChildClickListener { _, view, childPosition ->
            childClickListener?.invoke(view, holder.layoutPosition - headerLayoutCount, childPosition)
        }
        holder.getView<RecyclerView>(R.id.rlv_item_vip_history_list).adapter = books
    }

    /** The books pushed on one day. */
    private class BookAdapter(data: List<VipHistoryBean.BookBean>) :
        JzQuickAdapter<VipHistoryBean.BookBean, BaseViewHolder>(R.layout.child_vip_history_list, data) {

        init {
            // Only these two ids report child clicks, and the page tells them apart by view id.
            addChildClickViewIds(R.id.cl_child_vip_history_list_root, R.id.btn_item_vip_history_list_play)
        }

        override fun convert(holder: BaseViewHolder, item: VipHistoryBean.BookBean) {
            holder.getView<ImageView>(R.id.iv_item_vip_history_list_cover).loadNormal(item.cover, 3)
            holder.setText(R.id.tv_item_vip_history_list_title, item.name)
            holder.setText(R.id.tv_item_vip_history_list_desc, item.desc)
            holder.setText(R.id.tv_item_vip_history_list_count, "${item.read_count}人听过")
            holder.setText(R.id.btn_item_vip_history_list_play, "播放")
        }
    }
}
