package com.jz.jzkjapp.ui.topic.video.more.videolist

import com.jz.jzkjapp.model.VideoListBean

/**
 * The presenter reports each loaded page or a failure message through this callback pair.
 */
interface VideoListView {

    fun onVideoListSuccess(result: VideoListBean)

    fun onVideoListFail(msg: String)
}
