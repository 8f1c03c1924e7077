/*
 * Binds each TopicListBean to an item_topic_list row, loading `cover` into the content image and
 * showing `remark` as the title text.
 */
package com.jz.jzkjapp.ui.topic

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.TopicListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.loadNoCorp

class TopicChoiceAdapter(datas: MutableList<TopicListBean>) : JzQuickAdapter<TopicListBean, BaseViewHolder>
(R.layout.item_topic_list, datas) {
    override fun convert(holder: BaseViewHolder, item: TopicListBean) {
        holder.getView<ImageView>(R.id.content_iv).run {
            loadNoCorp(item.cover, 10)
        }
        holder.setText(R.id.title_tv, item.remark)
    }
}
