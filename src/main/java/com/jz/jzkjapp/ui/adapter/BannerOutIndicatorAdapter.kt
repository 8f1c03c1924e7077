/*
 * Draws one indicator dot per banner page. setCurSelected only stores the index, so the caller
 * moves the highlight by calling it and then rebinding. Each bind builds a drawable from
 * indicatorDot with a teal and a grey colour and size values 12, 4 and 4, then marks only the
 * current page's dot as selected.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CommonListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

/**
 * The page indicator under (outside) a banner: the current page is a short teal bar, the others
 * grey dots.
 */
class BannerOutIndicatorAdapter(data: List<CommonListBean>? = null) :
    JzQuickAdapter<CommonListBean, BaseViewHolder>(R.layout.item_banner_indicator, data) {

    private var curSelected = 0

    fun setCurSelected(position: Int) {
        curSelected = position
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        viewHolder.getViewOrNull<ImageView>(R.id.iv_item_logo)?.wrapDot()
    }

    override fun convert(holder: BaseViewHolder, item: CommonListBean) {
        val dot = holder.getView<ImageView>(R.id.iv_item_logo)
        dot.setImageDrawable(
            indicatorDot(
                ContextCompat.getColor(context, R.color.color_00C8C8),
                ContextCompat.getColor(context, R.color.color_DDDDDD),
                12f, 4f, 4f
            )
        )
        // Header rows are subtracted from layoutPosition so the index matches page positions; for
        // example, with one header, the row at layout position 3 is page 2.
        dot.isSelected = holder.layoutPosition - headerLayoutCount == curSelected
    }
}
