/*
 * Fills each row of the likes list with the liker's avatar, nickname and time, one row per
 * AcademyLikesListBean.
 */
package com.jz.jzkjapp.ui.academy.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.loadAvatar
import com.jz.jzkjapp.model.AcademyLikesListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

/**
 * ------------------------------------------------
 *
 * 谁赞过 list
 *
 * ------------------------------------------------
 */
class AcademyLikesListAdapter(data: List<AcademyLikesListBean>) :
    JzQuickAdapter<AcademyLikesListBean, BaseViewHolder>(
        R.layout.item_academy_likes,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: AcademyLikesListBean) {
        // The avatar goes through the loadAvatar extension onto a plain ImageView, and the view
        // ids reuse the comment row's naming although the layout is item_academy_likes.
        holder.getView<ImageView>(R.id.av_item_comments_avatar)
            .loadAvatar(item.headimgurl)
        holder.setText(R.id.tv_item_comments_name, item.nickname)
        holder.setText(R.id.tv_item_comments_date, item.create_time)
    }
}
