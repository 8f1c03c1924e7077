/*
 * Callbacks for the note list under the chosen book on the check-in center: the list has loaded, a
 * comment was sent, a like went through, or an error message arrived.
 */
package com.jz.jzkjapp.ui.checkin.center.fragment

import com.jz.jzkjapp.model.CommunityHandpickRecommendBean

/**
 * 打卡中心所选好书下方的笔记列表：列表、评论与点赞的结果；[commentId] 为被评论 / 点赞的笔记。
 */
interface CheckInCenterNoteView {

    fun getListSuccess(bean: CommunityHandpickRecommendBean)

    fun submitCommentSuccess(commentId: String)

    fun likeSuccess(commentId: String)

    fun failure(msg: String)
}
