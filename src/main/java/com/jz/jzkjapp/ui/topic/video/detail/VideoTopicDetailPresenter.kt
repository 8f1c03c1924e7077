/*
 * Sends the video topic requests through BasePresenter.load and routes each answer to the view.
 * Every error from the three requests goes to the same failure callback.
 */
package com.jz.jzkjapp.ui.topic.video.detail

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http

/**
 * 专辑视频话题详情：视频与话题详情、红蓝站队、带图观点的提交（图片先用基类的 uploads 上传）。
 */
class VideoTopicDetailPresenter(private val mView: VideoTopicDetailView) : BasePresenter() {

    fun getVideoTopicDetail(videoId: String) {
        val map = HashMap<String, Any>()
        map["video_id"] = videoId
        load(Http.httpMainService.getVideoTopicDetail(map), {
            mView.getDetailSuccess(it)
        }, {
            mView.failure(it.msg)
        })
    }

    /** 站到红队（[isChoiceRed]）或蓝队；话题还没加载时不请求。 */
    fun choiceDiscussPosition(topicId: String, isChoiceRed: Boolean) {
        // An empty topicId returns silently, with no callback to the view.
        if (topicId.isEmpty()) return
        val map = HashMap<String, Any>()
        map["topic_id"] = topicId
        // Red is sent as 1 and blue as 2; choiceSuccess gets back the same flag that was passed
        // in.
        map["position"] = if (isChoiceRed) POSITION_RED else POSITION_BLUE
        load(Http.httpMainService.choiceDiscussPosition(map), {
            mView.choiceSuccess(isChoiceRed, it)
        }, {
            mView.failure(it.msg)
        })
    }

    /** 发表观点；[imageList] 为上传后图片地址的 JSON 数组。 */
    fun submitComment(topicId: String, termId: String, comment: String, imageList: String) {
        val map = HashMap<String, Any>()
        map["topic_id"] = topicId
        map["term_id"] = termId
        map["comment"] = comment
        // imageList is forwarded as given, with no check of its format.
        map["image_list"] = imageList
        load(Http.httpMainService.submitDiscussComment(map), {
            mView.submitCommentSuccess()
        }, {
            mView.failure(it.msg)
        })
    }

    companion object {
        private const val POSITION_RED = 1
        private const val POSITION_BLUE = 2
    }
}
