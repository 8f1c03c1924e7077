/*
 * Binds each topic comment item to the child_community_topic_group row, showing only its detail
 * text.
 */
package com.jz.jzkjapp.ui.main.community.topicgroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CommunityTopicBean

// 社区-话题组-item
class CommunityTopicGroupChildAdapter(data: MutableList<CommunityTopicBean.CommunityTopicCommentBean>) :
    BaseQuickAdapter<CommunityTopicBean.CommunityTopicCommentBean, BaseViewHolder>(
        R.layout.child_community_topic_group,
        data
    ) {

    override fun convert(helper: BaseViewHolder, item: CommunityTopicBean.CommunityTopicCommentBean) {
        // A null detail becomes an empty string, so a reused row does not keep the previous item's
        // text.
        helper.setText(R.id.tv_child_community_topic_group_article, item.detail ?: "")
    }

}
