/*
 * Binds each recommended KolBean to its avatar, name and description, with no state kept between
 * binds.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.loadAvatar
import com.jz.jzkjapp.model.ListenVipMultiListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

/**
 * 听书会员页的大咖推荐：头像、名字和简介，点击由页面打开大咖详情。
 */
class ListenVipKolAdapter(data: List<ListenVipMultiListBean.KolBean>) :
    JzQuickAdapter<ListenVipMultiListBean.KolBean, BaseViewHolder>(R.layout.item_kol_list, data) {

    /**
     * Shares the item_kol_list layout and ids with KolListAdapter, so a change to that layout
     * affects both lists.
     */
    override fun convert(holder: BaseViewHolder, item: ListenVipMultiListBean.KolBean) {
        holder.getView<ImageView>(R.id.iv_item_kol_list_avatar).loadAvatar(item.avatar)
        holder.setText(R.id.tv_item_kol_list_name, item.name)
        holder.setText(R.id.tv_item_kol_list_desc, item.desc)
    }
}
