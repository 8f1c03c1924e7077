/*
 * Lists video resolutions for the landscape player. The row at selectPosition is drawn in teal
 * bold, and every other row in white at regular weight.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.adapter.base.adapterData
import com.melrenia.des.extension.bold
import com.melrenia.des.extension.clearBold

class VideoLandResolutionAdapter(data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.item_video_land_resolution, adapterData(data)){

    /**
     * Defaults to the second row. After changing it, the caller must refresh the rows for the
     * highlight to move.
     */
    var selectPosition=1
    override fun convert(holder: BaseViewHolder, item: String) {
        val itemView = holder.itemView as TextView
        itemView.text=item
        if (holder.adapterPosition==selectPosition) {
            itemView.setTextColor(itemView.context.resources.getColor(R.color.color_00C8C8))
            itemView.bold()
        } else {
            itemView.setTextColor(itemView.context.resources.getColor(R.color.white))
            itemView.clearBold()
        }
    }
}
