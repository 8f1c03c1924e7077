package com.jz.jzkjapp.player.imp

import com.jz.jzkjapp.model.RadioPlayInfoBean

/**
 * 电台节目播放状态的回调；bean 带当前位置与时长（秒）。
 */
interface RadioPlayerCallbackImp {

    /** 已准备好，即将开始播放 [bean]。 */
    fun onPreStart(bean: RadioPlayInfoBean)

    /** 播放中，约每秒一次。 */
    fun onPlaying(bean: RadioPlayInfoBean)

    /** 已暂停。 */
    fun onPlayPause(bean: RadioPlayInfoBean)

    /** 已停止。 */
    fun onPlayStop()

    /** 播放出错。 */
    fun onPlayError()

    /** 切换到另一期节目，旧的进度作废。 */
    fun onPlayReset()

    /** 播放完毕。 */
    fun onPlayFinish()
}
