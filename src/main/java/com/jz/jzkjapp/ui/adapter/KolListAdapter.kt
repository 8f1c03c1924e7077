/*
 * Binds each KolListBean row to its avatar, name and description; nothing is stored between binds,
 * so a row shows only its own item.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.loadAvatar
import com.jz.jzkjapp.model.KolListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

/**
 * 大咖列表：头像、名字和简介；整行（layout_item_kol_list）的点击由页面经 addChildClickViewIds 监听，打开大咖详情。
 */
class KolListAdapter(data: List<KolListBean>) :
    JzQuickAdapter<KolListBean, BaseViewHolder>(R.layout.item_kol_list, data) {

    /**
     * Uses the same item_kol_list layout and ids as ListenVipKolAdapter, so a change to that
     * layout affects both lists.
     */
    override fun convert(holder: BaseViewHolder, item: KolListBean) {
        holder.getView<ImageView>(R.id.iv_item_kol_list_avatar).loadAvatar(item.avatar)
        holder.setText(R.id.tv_item_kol_list_name, item.name)
        holder.setText(R.id.tv_item_kol_list_desc, item.desc)
    }
}
