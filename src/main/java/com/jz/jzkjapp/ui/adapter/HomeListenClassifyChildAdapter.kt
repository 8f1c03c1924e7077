/*
 * Shows each BookList entry of a classify recommendation as a cover image and a name.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.HomeListenBean
import com.jz.jzkjapp.widget.view.BookImageView

class HomeListenClassifyChildAdapter(data: MutableList<HomeListenBean.BookRecommend.Book.BookList>) :
    BaseQuickAdapter<HomeListenBean.BookRecommend.Book.BookList,BaseViewHolder>(R.layout.item_home_listen_classify_child,data) {

    /**
     * Each bind sets both the cover and the name, so a recycled holder shows nothing from its
     * previous book.
     */
    override fun convert(holder: BaseViewHolder, item: HomeListenBean.BookRecommend.Book.BookList) {
        holder.getView<BookImageView>(R.id.iv_item_home_listen_classify_child_cover).loadNormal(item.cover,4)
        holder.setText(R.id.tv_item_home_listen_classify_child_name,item.name)
    }
}
