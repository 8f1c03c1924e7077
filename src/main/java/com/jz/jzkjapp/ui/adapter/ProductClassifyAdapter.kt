/*
 * Binds each product classify entry to a row with its cover, name, description, teacher name and a
 * rounded type label.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.shapeBg
import com.jz.jzkjapp.model.ProductClassifyBean
import com.jz.jzkjapp.widget.view.BookImageView
import com.melrenia.des.extension.viewShow

class ProductClassifyAdapter(data: MutableList<ProductClassifyBean.ProductClassifyListBean>) : BaseQuickAdapter<ProductClassifyBean.ProductClassifyListBean, BaseViewHolder>(R.layout.item_product_classify_content_inner, data) {

    override fun convert(holder: BaseViewHolder, item: ProductClassifyBean.ProductClassifyListBean) {
        holder.getView<BookImageView>(R.id.iv_book_cover).loadNormal(item.thumb,2)
        holder.getView<TextView>(R.id.book_title_tv).text = item.name
        holder.getView<TextView>(R.id.tv_item_product_classify_label).apply {
            // The label is hidden when product_type_text is null or empty, and its rounded
            // black_50a background is applied again on every bind.
            viewShow(!item.product_type_text.isNullOrEmpty())
            shapeBg(R.color.black_50a, r = 3)
            text = item.product_type_text
        }
        holder.getView<TextView>(R.id.desc_tv).text = item.desc
        // The teacher's name goes into the view with id num_author.
        holder.getView<TextView>(R.id.num_author).text = item.teacher_name
    }

}
