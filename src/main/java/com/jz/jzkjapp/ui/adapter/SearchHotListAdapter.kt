/*
 * Binds hot search words, and each word's colour depends only on its position.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.SearchHotListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

/**
 * 热门搜索词（四列）：前三个词用强调色；点击按该词搜索。
 */
class SearchHotListAdapter(data: List<SearchHotListBean>) :
    JzQuickAdapter<SearchHotListBean, BaseViewHolder>(R.layout.item_search_hot, data) {

    override fun convert(holder: BaseViewHolder, item: SearchHotListBean) {
        holder.getView<TextView>(R.id.tv_item_search_hot).run {
            text = item.name
            // The index excludes headers. Positions 0, 1 and 2 get the accent colour, and position
            // 3 onward gets the normal one.
            val top = holder.layoutPosition - headerLayoutCount < 3
            setTextColor(ContextCompat.getColor(context, if (top) R.color.color_FF5233 else R.color.color_333333))
        }
    }
}
