/*
 * Fills one row per Star with its name, level and score on a rating bar, using a caller-supplied
 * layout that must contain these three view ids.
 */
package com.jz.jzkjapp.ui.work.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.work.model.Star
import com.willy.ratingbar.ScaleRatingBar

class WorkDetailStarListAdapter(data: MutableList<Star>, layoutId: Int) :
    BaseQuickAdapter<Star, BaseViewHolder>(layoutId, data) {

    override fun convert(helper: BaseViewHolder, item: Star) {
        helper.setText(R.id.tv_common_list_item_name, item.name)
        helper.setText(R.id.tv_common_list_item_middle, item.level)

        val ratingBar = helper.getView<ScaleRatingBar>(R.id.srb_item_start)
        // The bar is cleared to 0 before the item's score is assigned, so each bind sets the
        // rating starting from zero.
        ratingBar.rating = 0f
        ratingBar.rating = item.score.toFloat()
    }
}
