package com.jz.jzkjapp.ui.play

import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.model.AudioInfoBean

/**
 * 音频播放页：打开时取音频信息并开始播放（[getAudioInfoSuccess]/[failure]）；
 * 切换章节或回到页面时刷新当前章节的信息（submitSuccess/submitFailure）。
 */
interface AudioPlayView : BaseSubmitView<AudioInfoBean> {

    /** 音频信息已取到，页面据此开始播放。 */
    fun getAudioInfoSuccess(t: AudioInfoBean)

    /** 音频信息取不到，页面提示后关闭。 */
    fun failure(msg: String)
}
