/*
 * Renders selectable tags, drawing a checked tag bold and coloured and an unchecked one muted. One
 * of two palettes is used, picked by isPurchasedStyle. Changing the style through
 * setIsPurchasedStyle rebinds every row, so the new palette applies at once.
 */
package com.jz.jzkjapp.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.TagListBean
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.dpToPx

class TagListAdapter(data: MutableList<TagListBean>?) :
    BaseQuickAdapter<TagListBean, BaseViewHolder>(R.layout.item_tag, data) {
    /**是否已购买列表样式 */
    private var isPurchasedStyle = false

    override fun convert(helper: BaseViewHolder, item: TagListBean) {
        val mTvTag = helper.getView<ShapeTextView>(R.id.tv_tag)
        mTvTag.text = item.name ?: ""
        // 如果选中就加粗
        mTvTag.paint.isFakeBoldText = item.isCheck
        // Purchased style changes only text and fill colours. The default style pairs a solid teal
        // fill with no stroke for checked tags and a thin 0.5dp grey outline for unchecked ones.
        if (isPurchasedStyle) {
            if (item.isCheck) {
                mTvTag.setTextColor(ContextCompat.getColor(context, R.color.color_00C8C8))
                mTvTag.setBgColor(ContextCompat.getColor(context, R.color.color_E5F9F9))
            } else {
                mTvTag.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
                mTvTag.setBgColor(ContextCompat.getColor(context, R.color.color_F7F7F7))
            }
        } else {
            if (item.isCheck) {
                mTvTag.setTextColor(ContextCompat.getColor(context, R.color.white))
                mTvTag.setBgColor(ContextCompat.getColor(context, R.color.color_00C8C8))
                mTvTag.setStroke(0, 0)
            } else {
                mTvTag.setTextColor(ContextCompat.getColor(context, R.color.color_B2B6B6))
                mTvTag.setBgColor(ContextCompat.getColor(context, R.color.white))
                mTvTag.setStroke(
                    dpToPx(0.5f),
                    ContextCompat.getColor(context, R.color.color_f0f0f0)
                )
            }
        }
    }

    fun setIsPurchasedStyle(isPurchasedStyle: Boolean) {
        this.isPurchasedStyle = isPurchasedStyle
        // Rebinds rows 0 through data.size - 1; with an empty list the range count is zero and
        // nothing is redrawn.
        notifyItemRangeChanged(0, data.size)
    }
}
