/*
 * Lists video resolutions. The row at selectPosition gets teal text and a teal 1dp stroke; the
 * rest get white text and a transparent stroke of the same width.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.adapter.base.adapterData
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.dpToPx

class VideoResolutionAdapter(data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.item_video_resolution, adapterData(data)){

    /**
     * Defaults to index 1. It is compared with adapterPosition on each bind, so a row changes only
     * when it is rebound.
     */
    var selectPosition=1
    override fun convert(holder: BaseViewHolder, item: String) {
        val itemView = holder.itemView as ShapeTextView
        itemView.text=item
        if (holder.adapterPosition==selectPosition) {
            itemView.setTextColor(itemView.context.resources.getColor(R.color.color_00C8C8))
            // The selected row uses size 15 and the others 16, so the highlighted entry is the
            // smaller one.
            itemView.setTextSize(15f)
            itemView.setStroke(dpToPx(1f),itemView.context.resources.getColor(R.color.color_00C8C8))
        } else {
            itemView.setTextColor(itemView.context.resources.getColor(R.color.white))
            itemView.setTextSize(16f)
            itemView.setStroke(dpToPx(1f),itemView.context.resources.getColor(R.color.transparent))
        }
    }
}
