/*
 * Binds each like to the liker's avatar and nickname and to create_time, which is shown as given
 * and not reformatted; nothing is stored between binds, so a row shows only its own item.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.loadAvatar
import com.jz.jzkjapp.model.LikesListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

/**
 * 笔记的“谁赞过”列表：头像、昵称和点赞时间。
 */
class LikesListAdapter(data: List<LikesListBean>) :
    JzQuickAdapter<LikesListBean, BaseViewHolder>(R.layout.item_academy_likes, data) {

    override fun convert(holder: BaseViewHolder, item: LikesListBean) {
        holder.getView<ImageView>(R.id.av_item_comments_avatar).loadAvatar(item.headimgurl)
        holder.setText(R.id.tv_item_comments_name, item.nickname)
        holder.setText(R.id.tv_item_comments_date, item.create_time)
    }
}
