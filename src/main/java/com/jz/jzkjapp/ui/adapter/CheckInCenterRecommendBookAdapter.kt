/*
 * Sizes and binds the check-in centre's recommended book covers so that the selected cover is
 * drawn larger than the rest. `initSize` works out both cover sizes once, from the attached
 * RecyclerView's width scaled against a design width. `convert` then applies the size that matches
 * `selected`, plus the rank badge and the selection overlays. If the RecyclerView has no height
 * yet, binding the last item schedules a full refresh, so items get their height on a later pass.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.shapeBg
import com.jz.jzkjapp.model.CheckInCenterRecommendBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.widget.view.BookImageView
import com.melrenia.des.utils.DensityUtil

/**
 * @description 签到中心推荐引导书籍adapter
 */
class CheckInCenterRecommendBookAdapter(data: MutableList<CheckInCenterRecommendBean.Book>) :
    JzQuickAdapter<CheckInCenterRecommendBean.Book, BaseViewHolder>(
        R.layout.item_check_in_center_recommend_book, data
    ) {
    /**
     * Design sizes. Only their ratios matter: 49x70 for a normal cover, 70x100 for the selected
     * cover, against a 344-wide list.
     */
    private val itemDesignWidth = 49
    private val itemDesignHeight = 70
    private val itemDesignSelectWidth = 70
    private val itemDesignSelectHeight = 100
    private val itemDesignRecyclerViewWidth = 344
    /**
     * Pixel sizes that `initSize` computes. They stay 0 until the RecyclerView has a non-zero
     * width.
     */
    private var itemWidth = 0
    private var itemHeight = 0
    private var itemSelectWidth = 0
    private var itemSelectHeight = 0
    private var recyclerWidth = 0
    /**
     * The sizing assumes five slots: four normal covers and one selected cover, with a gap between
     * each pair.
     */
    private val totalItemCount = 5
    private val space = DensityUtil.dp2px(15f)

    /**
     * Layout position of the enlarged cover. Changing it only shows after the affected items are
     * rebound.
     */
    var selected = 0

    override fun convert(helper: BaseViewHolder, item: CheckInCenterRecommendBean.Book) {
        // Called on every bind, but it does nothing once a non-zero width has been recorded, so a
        // zero-width first pass is retried.
        initSize(recyclerView)

        val layoutPosition = helper.layoutPosition

        helper.getView<TextView>(R.id.iv_item_check_in_center_recommend_book_rank).apply {
            shapeBg(R.color.color_000000_60a, 3)
        }.text = item.rank

        helper.setVisible(
            R.id.iv_item_check_in_center_recommend_book_rank, !item.rank.isNullOrEmpty()
        )

        // The mask and the selected marker show only on the item whose layout position equals
        // `selected`.
        helper.setVisible(R.id.iv_item_check_in_center_recommend_book_select_mask, selected == layoutPosition)
        helper.setVisible(R.id.iv_item_check_in_center_recommend_book_select, selected == layoutPosition)

        helper.getView<BookImageView>(R.id.iv_item_check_in_center_recommend_book_cover).apply {
            layoutParams = layoutParams?.apply {
                width = if (selected == layoutPosition) itemSelectWidth else itemWidth
                height = if (selected == layoutPosition) itemSelectHeight else itemHeight
            }
            loadNormal(item.cover, 4)
        }

        // Without a height, the item cannot be matched to the list. Only the last bound item
        // schedules the refresh, so one post covers the whole list.
        if (recyclerView.height == 0) {
            // Recycler not laid out yet: refresh all items once the last one is bound
            if (layoutPosition == data.size - 1) {
                recyclerView.postDelayed({
                    try {
                        notifyItemRangeChanged(0, data.size)
                    } catch (ignored: Exception) {
                    }
                }, 500)

            }
            return
        }

        // Every item is as tall as the RecyclerView, so the normal and selected covers share one
        // row height.
        helper.itemView.layoutParams = helper.itemView.layoutParams?.apply {
            height = recyclerView.height
        }
    }

    private fun initSize(recyclerView: RecyclerView) {
        // A recorded width of 0 means "not measured", so a list that measures 0 wide is recomputed
        // on each bind.
        if (recyclerWidth != 0) return

        recyclerWidth = recyclerView.width
        val totalSpace = space * (totalItemCount - 1)
        // Example: a 688px-wide list gives 688*70/344 = 140 for the selected width, and 140*100/70
        // = 200 for its height.
        itemSelectWidth = recyclerWidth * itemDesignSelectWidth / itemDesignRecyclerViewWidth
        itemSelectHeight = itemSelectWidth * itemDesignSelectHeight / itemDesignSelectWidth

        // With one item or none, the normal size stays 0. Only the selected size applies then.
        if (data.size > 1) {
            // The four normal covers share what remains after the gaps and the selected cover.
            // With `space` = 30px: (688 - 120 - 140) / 4 = 107 wide, and 107*70/49 = 152 tall.
            itemWidth = (recyclerWidth - totalSpace - itemSelectWidth) / (totalItemCount - 1)
            itemHeight = itemWidth * itemDesignHeight / itemDesignWidth
        }
    }
}
