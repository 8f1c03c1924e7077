package com.jz.jzkjapp.ui.adapter.fragment

import com.jz.jzkjapp.model.CommunityCommentBean
import com.jz.jzkjapp.model.CommunityLikeBean
import com.jz.jzkjapp.model.CommunityTopicNoteCommentBean

/**
 * 帖子详情里评论列表（热门 / 最新）的 MVP view。
 */
interface CommunityTopicNoteListView {
    fun communityHandpickNoteLikeSuccess(position: Int, t: CommunityLikeBean)

    fun communityHandpickNoteLikeFailed(position: Int, msg: String)

    fun initCommunityTopicNoteCommentView(bean: List<CommunityTopicNoteCommentBean>)

    fun communityHandpickNoteCommentSuccess(bean: CommunityCommentBean)

    fun errorMsg(msg: String)
}
