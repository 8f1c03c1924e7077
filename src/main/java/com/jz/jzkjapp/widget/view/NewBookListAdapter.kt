/*
 * Binds each BookListBean into a book-list row. Which of the price, last-learning tag and
 * purchased icon appear depends on two adapter flags and on the item's own fields. convert fills
 * the row content, then onBindViewHolder runs after the base binding to toggle the row divider.
 */
package com.jz.jzkjapp.widget.view

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.BookListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.load
import com.melrenia.des.extension.toPrice
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

class NewBookListAdapter(data: MutableList<BookListBean>) : JzQuickAdapter<BookListBean, BaseViewHolder>(R.layout.item_new_book_list,data) {

    /**
     * Read from LocalBeanInfo once, when the adapter is built. It changes only through
     * setUserIsVip.
     */
    private var isVip: Boolean = LocalBeanInfo.userIsVip
    /**
     * When true, the price is hidden and the last-learning tag may be shown. Set it before rows
     * are bound.
     */
    var isBooksMode = false
    override fun convert(holder: BaseViewHolder, item: BookListBean) {
        holder.getView<ImageView>(R.id.iv_item_book_list_image).load(item.cover, 3)
        holder.setText(R.id.tv_item_book_list_title, item.name)
        holder.setText(R.id.tv_item_book_list_content, item.desc)
        holder.setText(R.id.tv_item_book_list_listen_person, "${item.read_count}人听过")
        holder.setText(R.id.tv_item_book_list_price, if (isVip) "VIP免费" else "¥" + item.price.toPrice())
        holder.setGone(R.id.tv_item_book_list_price,isBooksMode)
        // The tag shows only when isBooksMode is true and is_recent_learn is nonzero. For example,
        // books mode with is_recent_learn 0 still hides it.
        holder.setGone(R.id.tv_item_book_list_last_learning,!isBooksMode or (item.is_recent_learn == 0))
        // The purchased icon shows for any nonzero is_buy.
        holder.setGone(R.id.iv_item_book_list_purchased, item.is_buy==0)


    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Any exception while looking up or toggling the divider is swallowed, so it never escapes
        // binding.
        try {
            // hide the divider on the last item when a header shifts positions by one
            if (data.isNotEmpty()) {
                // Without a header, every row keeps its divider visible.
                if (hasHeaderLayout() && position == data.size) {
                    holder.getView<View>(R.id.inner_divider_ll).viewGone()
                } else {
                    holder.getView<View>(R.id.inner_divider_ll).viewVisible()
                }
            }
        } catch (ignored: Exception) {
        }


}

    fun setUserIsVip(isVip: Boolean) {
        // This only stores the flag. Rows already bound need a notifyDataSetChanged to pick it up.
        this.isVip = isVip
    }


}
