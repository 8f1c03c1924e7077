/*
 * Binds a discussion comment row with like and reply counts, a team label and an image grid. The
 * grid is cleared, refilled and updated on each bind, because the row view is reused for other
 * comments.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.CheckBox
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.adapter.base.adapterData
import com.jz.jzkjapp.extension.loadAvatar
import com.jz.jzkjapp.model.TopicDiscussCommentBean
import com.jz.jzkjapp.widget.view.NotePicListView
import com.melrenia.des.extension.viewShow

class TopicDiscussListAdapter(data: List<TopicDiscussCommentBean.CommentListBean>?) : BaseQuickAdapter<TopicDiscussCommentBean.CommentListBean, BaseViewHolder>(
        R.layout.item_topic_discuss_comment, adapterData(data)) {
    override fun convert(helper: BaseViewHolder, item: TopicDiscussCommentBean.CommentListBean) {
        helper.setText(R.id.tv_item_user, item.username)
        helper.getView<ImageView>(R.id.iv_item_user_logo).loadAvatar(item.user_avatar)
        helper.setText(R.id.tv_item_comment_content, item.comment)
        helper.setText(R.id.cb_item_command_praise, item.like_num.toString())
        val cbPraise = helper.getView<CheckBox>(R.id.cb_item_command_praise)
        // Checked only when is_like is exactly 1.
        cbPraise.isChecked = item.is_like == 1
        helper.setText(R.id.tv_item_comment, item.comment_num.toString())
        helper.setText(R.id.tv_item_time, item.create_time_text)
        // Position 1 reads red team, with the tag enabled. Every other value, 0 included, reads
        // blue team, with the tag disabled.
        helper.setText(R.id.tv_item_tag, if (item.position == 1) "红队" else "蓝队")
        helper.setEnabled(R.id.tv_item_tag, item.position == 1)

        //图片列表
        val npList = helper.getView<NotePicListView>(R.id.npl_item)
        npList.clean()
        if (item.image_list?.isNotEmpty() == true) {
            npList.addAll(item.image_list!!)
        }
        npList.update()
        // The grid is hidden when image_list is null or empty, because a null list makes the
        // comparison false.
        npList.viewShow((item.image_list?.isEmpty() == false))

    }

}
