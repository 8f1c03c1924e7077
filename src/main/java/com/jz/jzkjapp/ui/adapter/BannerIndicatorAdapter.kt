package com.jz.jzkjapp.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CommonListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

/**
 * The page dots inside a banner, one item per page: the dot at [setCurSelected] is drawn selected
 * (white by default, or the state of the selector set with [setIndicatorColor]).
 */
class BannerIndicatorAdapter(data: List<CommonListBean>) :
    JzQuickAdapter<CommonListBean, BaseViewHolder>(R.layout.item_banner_indicator, data) {

    private var curSelected = 0

    @DrawableRes
    private var indicatorRes = 0

    fun setCurSelected(position: Int) {
        curSelected = position
    }

    /** A selector drawable (state_selected / default) used for every dot instead of the white dots. */
    fun setIndicatorColor(@DrawableRes res: Int) {
        indicatorRes = res
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        viewHolder.getViewOrNull<ImageView>(R.id.iv_item_logo)?.wrapDot()
    }

    override fun convert(holder: BaseViewHolder, item: CommonListBean) {
        val dot = holder.getView<ImageView>(R.id.iv_item_logo)
        if (indicatorRes != 0) {
            dot.setImageResource(indicatorRes)
        } else {
            dot.setImageDrawable(indicatorDot(Color.WHITE, Color.parseColor("#80FFFFFF"), 12f, 6f, 6f))
        }
        dot.isSelected = holder.layoutPosition - headerLayoutCount == curSelected
    }
}
