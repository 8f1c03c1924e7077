/*
 * Receives VideoTopicDetailPresenter results; failure is shared by the detail load, the stance
 * choice and comment submission, so it cannot tell them apart.
 */
package com.jz.jzkjapp.ui.topic.video.detail

import com.jz.jzkjapp.model.ChoiceDiscussPositionBean
import com.jz.jzkjapp.model.VideoTopicDetailBean

/**
 * 专辑视频话题详情：视频与话题、红蓝站队、发表观点。
 */
interface VideoTopicDetailView {

    fun getDetailSuccess(result: VideoTopicDetailBean)

    /** 已站队：[isChoiceRed] 为红队，[bean] 为最新的双方人数。 */
    fun choiceSuccess(isChoiceRed: Boolean, bean: ChoiceDiscussPositionBean)

    fun submitCommentSuccess()

    fun failure(errMsg: String)
}
