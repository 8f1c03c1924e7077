/*
 * Binds each home tab entry to its name and icon.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.TagListBean
import com.melrenia.des.extension.loadNoCorpNoDef

class HomeTabAdapter(data: MutableList<TagListBean>) : BaseQuickAdapter<TagListBean, BaseViewHolder>(
    R.layout.item_home_tab, data) {
    override fun convert(holder: BaseViewHolder, item: TagListBean) {
        holder.setText(R.id.tv_item_home_tab, item.name)
        // The icon is loaded with the no-crop, no-default variant.
        holder.getView<ImageView>(R.id.iv_item_home_tab).loadNoCorpNoDef(item.icon)
    }

}
