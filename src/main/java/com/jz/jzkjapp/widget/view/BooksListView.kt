package com.jz.jzkjapp.widget.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.CommonBookBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.load

/**
 * A vertical list of book lists (书单, item_book_list rows): cover, name, description, how many
 * listened and the price, or "VIP免费" for members. A tap opens the book list's detail page. Fill
 * it with clear / addAll, then update().
 */
class BooksListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val data = mutableListOf<CommonBookBean>()
    private val booksAdapter = BooksAdapter(data)

    init {
        clipToPadding = false
        overScrollMode = OVER_SCROLL_NEVER
        layoutManager = LinearLayoutManager(context)
        adapter = booksAdapter
        addSpaceDivider(15f, false)
        booksAdapter.setOnItemClickListener { _, _, position ->
            val item = data.getOrNull(position) ?: return@setOnItemClickListener
            (context as? Activity)?.startCommonDetailAct(
                item.product_id, item.product_type,
                recommend_id = item.recommend_id, recommend_type = item.recommend_type
            )
        }
    }

    fun clear() {
        data.clear()
    }

    fun addAll(list: List<CommonBookBean>?) {
        data.addAll(list.orEmpty())
    }

    /** Shows the current rows. */
    fun update() {
        booksAdapter.notifyDataSetChanged()
    }

    /** Members see every book list as free. */
    fun setUserIsVip(isVip: Boolean) {
        booksAdapter.userIsVip = isVip
    }

    /** Shown while the list is empty. */
    fun setEmptyView(view: EmptyView) {
        booksAdapter.setEmptyView(view)
    }

    /** Shown instead of the rows after a failed load. */
    fun setErrorView(view: ErrorView) {
        booksAdapter.setErrorView(view)
    }

    private class BooksAdapter(data: MutableList<CommonBookBean>) :
        JzQuickAdapter<CommonBookBean, BaseViewHolder>(R.layout.item_book_list, data) {

        var userIsVip = false

        override fun convert(holder: BaseViewHolder, item: CommonBookBean) {
            holder.getView<ImageView>(R.id.iv_item_book_list_image)
                .load(item.book_list?.firstOrNull() ?: item.cover, 3)
            holder.setText(R.id.tv_item_book_list_title, item.name)
            holder.setText(R.id.tv_item_book_list_content, item.desc)
            holder.setText(R.id.tv_item_book_list_listen_person, "${item.read_count}人听过")
            holder.setText(
                R.id.tv_item_book_list_price,
                when {
                    item.is_buy == 1 -> "已购买"
                    userIsVip -> "VIP免费"
                    item.price.isEmpty() || item.price == "0" -> "免费"
                    else -> "¥${item.price}"
                }
            )
            holder.setGone(R.id.iv_item_book_list_purchased, item.is_buy != 1)
            holder.setGone(R.id.iv_item_book_list_new, item.is_newbook != 1)
        }
    }
}
