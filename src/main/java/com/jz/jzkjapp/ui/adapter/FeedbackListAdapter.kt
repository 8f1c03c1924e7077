/*
 * Binds one feedback list row, putting only the item's name into the row's text view.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.FeedbackListBean

class FeedbackListAdapter(data: MutableList<FeedbackListBean.ListBean>) :
        BaseQuickAdapter<FeedbackListBean.ListBean, BaseViewHolder>(R.layout.item_feedback_list, data) {
    override fun convert(holder: BaseViewHolder, item: FeedbackListBean.ListBean) {
        holder.setText(R.id.tv_item_feedback,item.name)
    }
}
