package com.jz.jzkjapp.player.imp

import com.jz.jzkjapp.model.AudioInfoBean

/**
 * 平台音频（专辑、课程章节）播放状态的回调：准备、进度、暂停、停止、出错、重置与播放完毕。
 */
interface PlatformPlayerCallbackImp {

    /** 已准备好，即将开始播放 [bean]。 */
    fun onPreStart(bean: AudioInfoBean)

    /** 播放中，约每秒一次；bean 带当前位置与时长（秒）。 */
    fun onPlaying(bean: AudioInfoBean)

    /** 已暂停。 */
    fun onPlayPause(bean: AudioInfoBean)

    /** 已停止。 */
    fun onPlayStop()

    /** 播放出错。 */
    fun onPlayError()

    /** 切换到另一条音频，旧的进度作废。 */
    fun onPlayReset()

    /** 播放完毕。 */
    fun onPlayFinish()
}
