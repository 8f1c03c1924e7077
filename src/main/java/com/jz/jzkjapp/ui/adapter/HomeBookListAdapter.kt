/*
 * Binds each book-list entry to a recommendation card with its title, label, a row of avatars
 * built from the entry's avatar URLs and a joined-learner count. The product_type picks the cover
 * layout: 1 uses the big image, 3 uses the middle image, and 2 uses up to three small images
 * filled from book_cover in order. A first pass sets the visibility of all five cover views. A
 * when block then loads images into the views chosen by type. When the layout has a VIP label, its
 * icon comes from the locally stored user info.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.BookListenerBean
import com.jz.jzkjapp.widget.view.AvatarGroup
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.load
import com.melrenia.des.extension.loadNormalNoDef

/**
 * 首页 - 书单 - 适配器
 */
class HomeBookListAdapter(data: MutableList<BookListenerBean.InnerBean>): BaseQuickAdapter<BookListenerBean.InnerBean, BaseViewHolder>(R.layout.item_home_new_listen_recommend, data) {

    override fun convert(holder: BaseViewHolder, item: BookListenerBean.InnerBean) {
        holder.setText(R.id.tv_item_home_new_listen_recommend_title, item.name)
        holder.setText(R.id.tv_item_home_new_listen_recommend_label, item.ext_desc)
        val rlv:AvatarGroup = holder.getView(R.id.rlv_item_home_new_listen_recommend_avatar)
        rlv.setAppearance(dpToPx(15f), dpToPx(10f))
        rlv.setData(item.avatar.map { it.avatarurl })
        // For example, a read_count of 120 shows "120人加入学习".
        holder.setText(R.id.tv_item_home_new_listen_recommend_count, "${item.read_count}人加入学习")

        // Data配置
        holder.setGone(R.id.iv_item_home_new_listen_recommend_image_big, item.product_type != 1)
        holder.setGone(R.id.iv_item_home_new_listen_recommend_image_middle, item.product_type != 3)
        holder.setGone(R.id.iv_item_home_new_listen_recommend_image_small_first, item.product_type != 2 || item.book_cover.isNullOrEmpty() || item.book_cover.isEmpty())
        holder.setGone(R.id.iv_item_home_new_listen_recommend_image_small_second, item.product_type != 2 || item.book_cover.isNullOrEmpty() || item.book_cover.size <= 1)
        holder.setGone(R.id.iv_item_home_new_listen_recommend_image_small_third, item.product_type != 2 || item.book_cover.isNullOrEmpty() || item.book_cover.size <= 2)

        when(item.product_type) {
            2 -> {
                if (!item.book_cover.isNullOrEmpty() && item.book_cover.isNotEmpty() && item.book_cover.size > 0) {
                    holder.getView<ImageView>(R.id.iv_item_home_new_listen_recommend_image_small_first).load(item.book_cover[0], 3)
                }
                if (!item.book_cover.isNullOrEmpty() && item.book_cover.isNotEmpty() && item.book_cover.size > 1) {
                    holder.getView<ImageView>(R.id.iv_item_home_new_listen_recommend_image_small_second).load(item.book_cover[1], 3)
                }
                if (!item.book_cover.isNullOrEmpty() && item.book_cover.isNotEmpty() && item.book_cover.size > 2) {
                    holder.getView<ImageView>(R.id.iv_item_home_new_listen_recommend_image_small_third).load(item.book_cover[2], 3)
                }
            }

            3 -> {
                // The thumbnail is used when present. Otherwise the cover is used, or an empty
                // string when cover is null.
                holder.getView<ImageView>(R.id.iv_item_home_new_listen_recommend_image_middle).load(if (item.thumb.isNullOrEmpty()) item.cover ?: "" else item.thumb, 10)
            }

            else -> {
                holder.getView<ImageView>(R.id.iv_item_home_new_listen_recommend_image_big).load(if (item.thumb.isNullOrEmpty()) item.cover ?: "" else item.thumb, 10)
            }
        }
        // getViewOrNull lets layouts without this label skip it. The icon string is empty when the
        // user info or its VIP tags are missing.
        val vipLabel = holder.getViewOrNull<ImageView>(R.id.iv_item_home_new_listen_recommend_vip_label)
        if (vipLabel != null) {
            val s = LocalBeanInfo.getUserMainInfo()?.product_vip_tags?.free_icon ?: ""
            vipLabel.loadNormalNoDef(s)
        }
    }

}
