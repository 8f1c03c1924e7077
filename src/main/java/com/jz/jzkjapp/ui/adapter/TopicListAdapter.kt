/*
 * Shows each topic as a single cover image, loaded from the item's cover field through loadNoCorp;
 * nothing else in the row is bound.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.TopicListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.loadNoCorp

class TopicListAdapter(data: List<TopicListBean>?) : JzQuickAdapter<TopicListBean, BaseViewHolder>(R.layout.item_topic,
    data) {

    override fun convert(helper: BaseViewHolder, item: TopicListBean) {
        helper.getView<ImageView>(R.id.iv_item_image).loadNoCorp(item.cover)
    }



}
