/*
 * Binds one recommendation topic row: its title, and its books pushed into an embedded multi-item
 * list.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.EbookIndexBean
import com.jz.jzkjapp.widget.view.EBookMultiListView

/**
 * 电子书专题列表适配器
 */
class EbookTopicListAdapter(data: MutableList<EbookIndexBean.RecommendBean>)
    : BaseQuickAdapter<EbookIndexBean.RecommendBean, BaseViewHolder>(R.layout.item_ebook_topic_list, data) {

    override fun convert(holder: BaseViewHolder, item: EbookIndexBean.RecommendBean) {
        item.run {
            holder.setText(R.id.tv_item_ebook_topic_title, title)
            val rv = holder.getView<EBookMultiListView>(R.id.rlv_item_ebook_topic_list)
            // The row view is reused across topics, so the embedded list is cleared before this
            // topic's list is added and update is called.
            rv.clean()
            rv.addAll(list)
            rv.update()
        }
    }
}
