/*
 * Binds search-history rows from a list that mixes two record types, reading content from either
 * bean.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.SearchHistoryListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

/**
 * 搜索历史：每行一条搜索词和删除按钮（iv_item_del，点击由页面删除）；点击整行按该词重新搜索。
 * 两个搜索页存历史的表不同（GreenDAO 的 model.SearchHistoryListBean 和 Room 的
 * widget.view.page.db.SearchHistoryListBean），两种记录都按 content 显示。
 */
class SearchHistoryListAdapter(data: List<Any>) :
    JzQuickAdapter<Any, BaseViewHolder>(R.layout.item_search_history, data) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // The record is matched by its type, and any other object shows its toString().
        holder.setText(
            R.id.tv_item_search_history, when (item) {
                is SearchHistoryListBean -> item.content
                is com.jz.jzkjapp.widget.view.page.db.SearchHistoryListBean -> item.content
                else -> item.toString()
            }
        )
    }
}
