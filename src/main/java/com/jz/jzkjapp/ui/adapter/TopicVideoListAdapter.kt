/*
 * Fills the play icon of every album row from the same raw resource, whatever the item holds. No
 * field of TopicMoreBean is read.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.TopicMoreBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.loadDrawableRes

class TopicVideoListAdapter(data: List<TopicMoreBean>) : JzQuickAdapter<TopicMoreBean, BaseViewHolder>(R.layout.item_topic_album,
    data) {
    override fun convert(helper: BaseViewHolder, item: TopicMoreBean) {
        helper.getView<ImageView>(R.id.iv_item_image)
        helper.getView<ImageView>(R.id.iv_item_play).loadDrawableRes(R.raw.git_topic_play)
    }


}
