/*
 * Callbacks through which the detail presenter delivers the loaded note, like and vote results, a
 * posted comment, or an error message. The like-failure callback receives the presenter's cached
 * note, which is null when no detail has loaded yet.
 */
package com.jz.jzkjapp.ui.main.community.topicgroup.topic.detail

import com.jz.jzkjapp.model.CommunityCommentBean
import com.jz.jzkjapp.model.CommunityHandpickIndexBean
import com.jz.jzkjapp.model.CommunityHandpickRecommendBean
import com.jz.jzkjapp.model.CommunityLikeBean

/**
 * desc   :文章详情
 */
interface CommunityTopicDetailView {
    fun initCommunityTopicDetailView(bean: CommunityHandpickRecommendBean.DataList.Item)

    fun errorMsg(msg: String)

    fun communityHandpickNoteLikeSuccess(bean: CommunityLikeBean)

    fun communityHandpickNoteLikeFailed(bean: CommunityHandpickRecommendBean.DataList.Item?, msg: String)

    fun communityHandpickVoteSuccess(bean: CommunityHandpickIndexBean.Top.Vote)

    fun communityHandpickNoteCommentSuccess(bean: CommunityCommentBean)
}
