/*
 * Binds each recommendation slot to a row with a title and a horizontal list of books, for slots
 * whose book is non-null. A recycled row reuses the nested HomeListenClassifyChildAdapter it
 * already holds. A new row creates that adapter once and attaches a click handler. A click finds
 * the outer slot from the row's position and passes both the slot's recommend fields and the
 * clicked product to DataMarkManager. It then opens the common detail screen.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.statistic.StatisticEventConstants
import com.jz.jzkjapp.extension.getActivity
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.HomeListenBean
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.widget.view.HorizontalRecyclerView
import com.melrenia.des.extension.addSpaceDivider

/**
 *  推荐位Adapter
 */
class HomeListenClassifyListAdapter(data: MutableList<HomeListenBean.BookRecommend>) :
    BaseQuickAdapter<HomeListenBean.BookRecommend, BaseViewHolder>(R.layout.item_home_listen_classify, data) {

    override fun convert(holder: BaseViewHolder, item: HomeListenBean.BookRecommend) {
        item.book?.run {
            holder.setText(R.id.tv_item_home_listen_classify_title, name)
            holder.getView<HorizontalRecyclerView>(R.id.rv_item_home_listen_classify).run {
                // Recycled rows keep their item decorations, so the 12f spacer is added only on
                // the first bind; without this check every rebind would stack another gap.
                if (itemDecorationCount == 0) addSpaceDivider(12f, false)
                // When this row was bound before, its existing child adapter just receives the new
                // book list, which keeps the click listener created for it earlier.
                val childAdapter = adapter as? HomeListenClassifyChildAdapter
                if (childAdapter != null) {
                    childAdapter.setList(book_list.toMutableList())
                    adapter = childAdapter
                } else {
                    val adapter = HomeListenClassifyChildAdapter(book_list.toMutableList())
                    // The slot is looked up when the click happens rather than captured from item,
                    // because a reused row may since have been rebound to another slot; a position
                    // outside data returns without doing anything.
                    adapter.setOnItemClickListener { _, _, position ->
                        val item = this@HomeListenClassifyListAdapter.data.getOrNull(
                            holder.adapterPosition - this@HomeListenClassifyListAdapter.headerLayoutCount
                        ) ?: return@setOnItemClickListener
                        adapter.data[position].run {
                            // Only product type "1" overwrites the shared detail entry label;
                            // other types leave its previous value in place.
                            if (product_type == "1") {
                                StatisticEventConstants.V3_5_0DetailEntry = "听书频道页"
                            }
                            DataMarkManager.recommendMark(
                                item.recommend_type,
                                item.recommend_id,
                                product_id,
                                product_type
                            )
                            adapter.context.getActivity()?.startCommonDetailAct(
                                product_id,
                                product_type,
                                isCheckDoubleClick = false,
                                recommend_id = item.recommend_id,
                                recommend_type = item.recommend_type
                            )
                        }
                    }
                    this.adapter = adapter
                }
            }
        }
    }

}
