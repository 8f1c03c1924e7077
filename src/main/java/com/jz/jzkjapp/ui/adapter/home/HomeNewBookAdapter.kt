/*
 * Binds one recently added book row: the cover through BookImageView.loadNormal, the name, the
 * description and a listen count with 人听过 appended. A read_count of 12 shows 12人听过. Null text
 * fields are shown as empty strings, so recycled rows are cleared.
 */
package com.jz.jzkjapp.ui.adapter.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.NewHomeIndexBean
import com.jz.jzkjapp.widget.view.BookImageView

class HomeNewBookAdapter(data:MutableList<NewHomeIndexBean.RecentlyBook.ListBean> = mutableListOf())
    : BaseQuickAdapter<NewHomeIndexBean.RecentlyBook.ListBean,BaseViewHolder>(R.layout.item_home_new_book,data)  {

    override fun convert(holder: BaseViewHolder, item: NewHomeIndexBean.RecentlyBook.ListBean) {
        holder.getViewOrNull<BookImageView>(R.id.iv_item_home_new_book_cover)?.loadNormal(item.thumb ?: "", 4)
        holder.setText(R.id.tv_item_home_new_book_title, item.name ?: "")
        holder.setText(R.id.tv_item_home_new_book_desc, item.desc ?: "")
        holder.setText(R.id.tv_item_home_new_book_count, "${item.read_count}人听过")
    }

}
