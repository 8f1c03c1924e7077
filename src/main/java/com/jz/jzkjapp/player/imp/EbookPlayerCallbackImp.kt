package com.jz.jzkjapp.player.imp

import com.jz.jzkjapp.model.EbookAudioBean

/**
 * 语音书播放状态的回调；bean 带当前位置与时长（秒）。
 */
interface EbookPlayerCallbackImp {

    /** 已准备好，即将开始播放 [bean]。 */
    fun onPreStart(bean: EbookAudioBean)

    /** 播放中，约每秒一次。 */
    fun onPlaying(bean: EbookAudioBean)

    /** 已暂停。 */
    fun onPlayPause(bean: EbookAudioBean)

    /** 已停止。 */
    fun onPlayStop()

    /** 播放出错。 */
    fun onPlayError()

    /** 切换到另一章，旧的进度作废。 */
    fun onPlayReset()

    /** 播放完毕。 */
    fun onPlayFinish()
}
