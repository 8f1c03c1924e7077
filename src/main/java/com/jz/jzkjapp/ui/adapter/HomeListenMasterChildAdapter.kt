/*
 * Binds a cover and a name for each book under a speaker. When itemWidth is nonzero, it also
 * forces the cell to that width. Otherwise the layout width stays as it is. Items with a null book
 * are skipped entirely, including the width change.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.HomeListenBean
import com.jz.jzkjapp.widget.view.BookImageView

/**
 * 大咖讲书子类
 */
class HomeListenMasterChildAdapter(data: MutableList<HomeListenBean.Speaker.BookList>) :
    BaseQuickAdapter<HomeListenBean.Speaker.BookList, BaseViewHolder>(R.layout.item_home_listen_master_child, data) {
    /**
     * 主动设置宽度
     */
    var itemWidth = 0

    override fun convert(holder: BaseViewHolder, item: HomeListenBean.Speaker.BookList) {
        item.book?.run {
            holder.getView<BookImageView>(R.id.iv_item_home_listen_master_child_cover).loadNormal(cover, 2)
            holder.setText(R.id.tv_item_home_listen_master_child_name, name)
            // Zero means no width was supplied by the parent card, so the layout's own width is
            // kept.
            if (itemWidth != 0) {
                holder.itemView.apply {
                    val params = holder.itemView.layoutParams
                    params?.width = itemWidth
                    layoutParams = params
                }
            }
        }
    }

}
