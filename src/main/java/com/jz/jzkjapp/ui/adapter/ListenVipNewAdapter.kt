/*
 * Binds each BookListBean to a cover, title, description and listener count, with no state kept
 * between binds.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.BookListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.widget.view.BookImageView

/**
 * 听书会员页的新书上架：封面、书名、简介和收听人数，点击由页面打开详情。
 */
class ListenVipNewAdapter(data: List<BookListBean>) :
    JzQuickAdapter<BookListBean, BaseViewHolder>(R.layout.item_home_new_book, data) {

    override fun convert(holder: BaseViewHolder, item: BookListBean) {
        holder.getView<BookImageView>(R.id.iv_item_home_new_book_cover).loadNormal(item.cover, 3)
        holder.setText(R.id.tv_item_home_new_book_title, item.name)
        holder.setText(R.id.tv_item_home_new_book_desc, item.desc)
        // read_count goes into the text as is, e.g. 350 gives "350人听过".
        holder.setText(R.id.tv_item_home_new_book_count, "${item.read_count}人听过")
    }
}
