/*
 * Binds one comment row: the avatar, name, text and time, plus an optional role tag. A null name,
 * comment or time becomes an empty string, so a reused row never keeps old text.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.adapter.base.adapterData
import com.jz.jzkjapp.model.TopicDiscussCommentBean
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.viewShow

class TopicDiscussCommentDetailAdapter(data: List<TopicDiscussCommentBean.CommentListBean>) : BaseQuickAdapter<TopicDiscussCommentBean.CommentListBean, BaseViewHolder>(
        R.layout.item_topic_discuss_comment_detail, adapterData(data)) {
    override fun convert(holder: BaseViewHolder, item: TopicDiscussCommentBean.CommentListBean) {
        holder.getView<ImageView>(R.id.iv_item_topic_discuss_comment_detail_logo).loadCircle(item.user_avatar)
        holder.setText(R.id.tv_item_topic_discuss_comment_detail_name, item.username ?: "")
        holder.setText(R.id.tv_item_topic_discuss_comment_detail_content, item.comment ?: "")
        holder.setText(R.id.tv_item_topic_discuss_comment_detail_time, item.create_time_text ?: "")
        // The tag is visible whenever is_admin or position is non-zero. The when below then sets
        // its text and colours.
        holder.getView<TextView>(R.id.tv_item_topic_discuss_comment_detail_tag).viewShow(item.is_admin != 0 || item.position != 0)
        val tvTag = holder.getView<TextView>(R.id.tv_item_topic_discuss_comment_detail_tag)
        // The order matters here: the admin label wins over any team. So is_admin = 1 with
        // position = 2 shows the official label, not the blue team label. Position 1 shows the red
        // team label and position 2 the blue team label, each with its own background and text
        // colour.
        when {
            item.is_admin == 1 -> {
                tvTag.text = "星河官方"
                tvTag.background = ContextCompat.getDrawable(context, R.drawable.shape_bg_e4fafa_5r)
                tvTag.setTextColor(ContextCompat.getColor(context, R.color.color_29CCCC))
            }
            item.position == 1 -> {
                tvTag.text = "红队"
                tvTag.background = ContextCompat.getDrawable(context, R.drawable.shape_bg_fff3f7_r5)
                tvTag.setTextColor(ContextCompat.getColor(context, R.color.color_FF004F))
            }
            item.position == 2 -> {
                tvTag.text = "蓝队"
                tvTag.background = ContextCompat.getDrawable(context, R.drawable.shape_bg_edf2ff_r5)
                tvTag.setTextColor(ContextCompat.getColor(context, R.color.color_2B5FF6))
            }
        }
    }

}
