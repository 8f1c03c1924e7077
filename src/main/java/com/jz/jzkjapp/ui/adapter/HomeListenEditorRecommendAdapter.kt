/*
 * Shows a strip of book covers and marks the cell at selectedPosition as selected. Every cell gets
 * the same width and height, computed from the screen width when the adapter is attached to a
 * RecyclerView. Until then both sizes are 0.
 */
package com.jz.jzkjapp.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.HomeListenBean
import com.jz.jzkjapp.widget.view.BookImageView
import com.lzf.easyfloat.utils.DisplayUtils
import com.melrenia.des.utils.DensityUtil

/**
 * 编辑推荐数据
 */
class HomeListenEditorRecommendAdapter(data: MutableList<HomeListenBean.DayRecommend.BookList>) :
    BaseQuickAdapter<HomeListenBean.DayRecommend.BookList, BaseViewHolder>(R.layout.item_home_listen_editor_recommend_child, data) {
    /**
     * 选中位置
     */
    var selectedPosition = 0

    /**
     * Filled by onAttachedToRecyclerView and applied to every cell in convert.
     */
    var itemWidth = 0
    var itemHeight = 0

    override fun convert(holder: BaseViewHolder, item: HomeListenBean.DayRecommend.BookList) {
        item.book?.run {
            holder.getView<BookImageView>(R.id.iv_item_home_listen_editor_recommend_child_cover).loadNormal(cover, 2)
            //选中状态下显示选中标记
            holder.setVisible(R.id.iv_item_home_listen_editor_recommend_child_cover_selected, selectedPosition == holder.layoutPosition)
        }
        holder.itemView.apply {
            val params = holder.itemView.layoutParams
            params?.width = itemWidth
            params?.height = itemHeight
            layoutParams = params
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Five cells share the screen width minus 90dp, with a height-to-width ratio of 15:11. For
        // example, a 1080px screen at density 3 gives (1080 - 270) / 5 = 162 wide and 162 * 15 /
        // 11 = 220 high, after integer division.
        itemWidth = (DisplayUtils.getScreenWidth(context) - DensityUtil.dp2px(90f)) / 5
        itemHeight = itemWidth * 15 / 11
    }

}
