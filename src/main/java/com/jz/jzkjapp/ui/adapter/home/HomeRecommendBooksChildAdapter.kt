/*
 * Binds one recommended book topic per row. Each row shows up to two covers taken from the topic's
 * book list, then the topic name, its description and a line with the listen count and book count.
 * Rows are recycled, so each bind sets every view again.
 */
package com.jz.jzkjapp.ui.adapter.home

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.HomeRecommendInfoBean
import com.jz.jzkjapp.widget.view.BookImageView

class HomeRecommendBooksChildAdapter @JvmOverloads constructor(data: MutableList<HomeRecommendInfoBean.RecommendTopic.ListBean> = mutableListOf()) : BaseQuickAdapter<HomeRecommendInfoBean.RecommendTopic.ListBean, BaseViewHolder>(R.layout.item_home_recommend_books, data) {
    override fun convert(holder: BaseViewHolder, item: HomeRecommendInfoBean.RecommendTopic.ListBean) {
        // When book_list is empty, firstOrNull gives null, and that null is passed straight to
        // loadNormal.
        holder.getViewOrNull<BookImageView>(R.id.iv_item_home_recommend_books_cover)?.loadNormal(item.book_list.firstOrNull(), 4)
        // Index 1 exists only when the list holds two or more books.
        if (item.book_list.size > 1) {
            holder.getViewOrNull<BookImageView>(R.id.iv_item_home_recommend_books_cover_second)?.loadNormal(item.book_list[1], 4)
        } else {
            // With fewer than two books, the second cover's inner image is cleared so that a
            // recycled row does not keep the previous topic's second cover.
            holder.getViewOrNull<BookImageView>(R.id.iv_item_home_recommend_books_cover_second)?.findViewById<ImageView>(R.id.iv_book_image)?.setImageDrawable(null)
        }
        holder.setText(R.id.tv_item_home_recommend_books_title, item.name ?: "")
        holder.setText(R.id.tv_item_home_recommend_books_desc, item.desc ?: "")
        // For example, read_count 120 and book_count 8 give "120人听过 / 共8本".
        holder.setText(R.id.tv_item_home_recommend_books_count, "${item.read_count}人听过 / 共${item.book_count}本")
    }
}
