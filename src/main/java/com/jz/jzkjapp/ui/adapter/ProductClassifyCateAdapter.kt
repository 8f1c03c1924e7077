/*
 * Renders the product category list, highlighting the single row whose layout position equals
 * checkedPosition with a teal color, bold text and a visible tag view, while every other row is
 * gray, unbolded and has its tag hidden. Each row's background depends on where it sits relative
 * to the checked row, so the rows next to the selection get a rounded corner toward it. Because
 * checkedPosition is only read inside convert, rows that are already bound keep their old look
 * until they are rebound.
 */
package com.jz.jzkjapp.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.shapeBg
import com.jz.jzkjapp.model.ProductClassifyCateBean
import com.melrenia.des.extension.bold
import com.melrenia.des.extension.clearBold
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

class ProductClassifyCateAdapter(data: MutableList<ProductClassifyCateBean.Category>) : BaseQuickAdapter<ProductClassifyCateBean.Category, BaseViewHolder>(
    R.layout.item_product_classify_cate,
    data
) {
    /**
     * Starts at 0, so the first category is highlighted until the value is changed.
     */
    var checkedPosition = 0

    override fun convert(holder: BaseViewHolder, item: ProductClassifyCateBean.Category) {
        val cateTitleTv = holder.getView<TextView>(R.id.cate_title_tv)
        val tagView = holder.getView<View>(R.id.tag_view)
        with(cateTitleTv) {
            text = item.name
            val position = holder.layoutPosition
            val isChecked = checkedPosition == position
            // Both branches set the color, the weight and the tag visibility, so a recycled row
            // never keeps the look of the item it showed before.
            when {
                isChecked -> {
                    setTextColor(context.resources.getColor(R.color.color_00C8C8))
                    bold()
                    tagView.viewVisible()
                }
                !isChecked -> {
                    setTextColor(context.resources.getColor(R.color.color_666666))
                    clearBold()
                    tagView.viewGone()
                }
            }
            itemViewBgColor(holder.itemView, position)
        }
    }

    private fun itemViewBgColor(view: View, position: Int) {
        // The checked row is transparent, and its neighbours get 8 in one radius slot of shapeBg:
        // the second slot for the row below it, the third for the row above it. For example, with
        // checkedPosition 3 in six rows, row 3 is transparent, row 2 uses the third slot, row 4
        // uses the second slot, and rows 0, 1 and 5 are square white. In a one-item list the 0
        // branch wins, since it is tested first.
        when(checkedPosition) {
            0 -> {
                when(position) {
                    0 -> view.shapeBg(R.color.transparent, 0F, 0F, 0F, 0F)
                    1 -> view.shapeBg(R.color.white, 0F, 8F, 0F, 0F)
                    else -> view.shapeBg(R.color.white, 0F, 0F, 0F, 0F)
                }
            }
            // When the last row is checked, only the row above it exists as a neighbour, so only
            // that row gets a rounded corner.
            data.size-1 -> {
                when(position) {
                    data.size-1 -> view.shapeBg(R.color.transparent, 0F, 0F, 0F, 0F)
                    data.size-2 -> view.shapeBg(R.color.white, 0F, 0F, 8F, 0F)
                    else -> view.shapeBg(R.color.white, 0F, 0F, 0F, 0F)
                }
            }
            else -> {
                when(position) {
                    checkedPosition -> view.shapeBg(R.color.transparent, 0F, 0F, 0F, 0F)
                    checkedPosition-1 -> view.shapeBg(R.color.white, 0F, 0F, 8F, 0F)
                    checkedPosition+1 -> view.shapeBg(R.color.white, 0F, 8F, 0F, 0F)
                    else -> view.shapeBg(R.color.white, 0F, 0F, 0F, 0F)
                }
            }
        }
    }

}
