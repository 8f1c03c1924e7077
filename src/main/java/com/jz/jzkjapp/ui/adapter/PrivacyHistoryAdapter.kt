/*
 * Shows each privacy history entry as a single text row holding its name.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.PrivacyHistoryBean

class PrivacyHistoryAdapter(data: MutableList<PrivacyHistoryBean.PrivacyHistoryListBean>) : BaseQuickAdapter<PrivacyHistoryBean.PrivacyHistoryListBean, BaseViewHolder>(R.layout.item_privacy_history, data) {

    override fun convert(holder: BaseViewHolder, item: PrivacyHistoryBean.PrivacyHistoryListBean) {
        // orEmpty turns a null name into an empty string, so setText always receives a non-null
        // value.
        holder.setText(R.id.tv_item_privacy_history, item.name.orEmpty())
    }

}
