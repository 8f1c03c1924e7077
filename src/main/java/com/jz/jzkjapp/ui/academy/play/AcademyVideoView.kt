package com.jz.jzkjapp.ui.academy.play

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.AcademyVideoInfoBean
import com.jz.jzkjapp.model.PlayRecommendListBean

/**
 * 书院录播视频: the chapter's video ([initSuccess]), the recommendations under it, and each
 * accepted progress report.
 */
interface AcademyVideoView : BaseInitView<AcademyVideoInfoBean> {

    fun getRecommendSuccess(list: List<PlayRecommendListBean>)

    /** The progress report of [currentPosition] of [dur] seconds was accepted. */
    fun logSuccess(currentPosition: Int, dur: Int)
}
