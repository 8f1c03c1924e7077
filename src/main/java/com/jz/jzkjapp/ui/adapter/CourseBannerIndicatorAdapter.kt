package com.jz.jzkjapp.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CommonListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

/**
 * The page dots over the course detail banner (pictures and video): the page at [curSelected] is
 * a white bar, the others translucent dots.
 */
class CourseBannerIndicatorAdapter(data: MutableList<CommonListBean>) :
    JzQuickAdapter<CommonListBean, BaseViewHolder>(R.layout.item_banner_indicator, data) {

    /** The page shown; set it and call notifyDataSetChanged. */
    var curSelected = 0

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        viewHolder.getViewOrNull<ImageView>(R.id.iv_item_logo)?.wrapDot()
    }

    override fun convert(holder: BaseViewHolder, item: CommonListBean) {
        val dot = holder.getView<ImageView>(R.id.iv_item_logo)
        dot.setImageDrawable(indicatorDot(Color.WHITE, Color.parseColor("#66FFFFFF"), 10f, 5f, 5f))
        dot.isSelected = holder.layoutPosition - headerLayoutCount == curSelected
    }
}
