/*
 * Draws the tab strip of product modules, styling each tab by its isCheck flag.
 */
package com.jz.jzkjapp.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.shapeBg
import com.jz.jzkjapp.model.ProductModuleBean
import com.jz.jzkjapp.widget.view.shape.ShapeTextView

/**
 * @Description 精品所有tab
 */
class ProductAllTabAdapter(data: MutableList<ProductModuleBean.ListBean> = arrayListOf()) : BaseQuickAdapter<ProductModuleBean.ListBean, BaseViewHolder>(R.layout.item_product_all_tab, data) {

    override fun convert(holder: BaseViewHolder, item: ProductModuleBean.ListBean) {
        holder.getViewOrNull<ShapeTextView>(R.id.tv_item_product_all_tab)?.apply {
            text = item.name
            // Both branches set the background and the text colour, so a recycled tab never keeps
            // the selected look: checked uses color_E5F9F9 with color_00C8C8 text, unchecked is
            // transparent with color_666666 text.
            shapeBg(colorRes = if (item.isCheck) R.color.color_E5F9F9 else R.color.transparent, r = 4)
            setTextColor(ContextCompat.getColor(context,if (item.isCheck) R.color.color_00C8C8 else R.color.color_666666))
        }
    }

}
