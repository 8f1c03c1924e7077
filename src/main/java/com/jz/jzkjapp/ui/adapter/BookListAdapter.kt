/*
 * Binds book rows and shows or hides the price, purchased badge and recent-learning label for each
 * item. Two adapter-wide flags change every row: isVip, read from local user info when the adapter
 * is created, and isBooksMode. Their setters only store the value, so callers must refresh the
 * list afterwards.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.BookListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.load
import com.melrenia.des.extension.toPrice

/**
 * 书籍列表：封面、书名、简介、收听人数、价格（会员显示“VIP免费”）、已购角标和“最近在学”标签。
 * 整行（layout_item_book_list）的点击由列表经 addChildClickViewIds 监听。
 */
class BookListAdapter(data: List<BookListBean>) :
    JzQuickAdapter<BookListBean, BaseViewHolder>(R.layout.item_book_list, data) {

    private var isVip: Boolean = LocalBeanInfo.getUserIsVip()

    /** 书单模式下不显示价格。 */
    private var isBooksMode = false

    override fun convert(holder: BaseViewHolder, item: BookListBean) {
        holder.getView<ImageView>(R.id.iv_item_book_list_image).load(item.cover, 3)
        holder.setText(R.id.tv_item_book_list_title, item.name)
        holder.setText(R.id.tv_item_book_list_content, item.desc)
        holder.setText(R.id.tv_item_book_list_listen_person, "${item.read_count}人听过")
        // The price text is set even in books mode and then hidden by the next line. A VIP sees
        // VIP免费 instead of the formatted price.
        holder.setText(R.id.tv_item_book_list_price, if (isVip) "VIP免费" else "¥${item.price.toPrice()}")
        holder.setGone(R.id.tv_item_book_list_price, isBooksMode)
        // setGone with true hides the view, so the purchased badge is hidden when is_buy is 0 and
        // shown for any other value.
        holder.setGone(R.id.iv_item_book_list_purchased, item.is_buy == 0)
        holder.setGone(R.id.tv_item_book_list_last_learning, item.is_recent_learn == 0)
        // The KOL and new badges are always hidden by this adapter.
        holder.setGone(R.id.iv_item_book_list_kol, true)
        holder.setGone(R.id.iv_item_book_list_new, true)
    }

    /** 设置是否为书单模式（不显示价格）；调用后刷新列表。 */
    fun setBooksMode(isBooksMode: Boolean) {
        this.isBooksMode = isBooksMode
    }

    /** 设置用户是否是会员，价格随之改为“VIP免费”；调用后刷新列表。 */
    fun setUserIsVip(isVip: Boolean) {
        this.isVip = isVip
    }
}
