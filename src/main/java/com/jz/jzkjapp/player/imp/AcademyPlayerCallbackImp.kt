package com.jz.jzkjapp.player.imp

import com.jz.jzkjapp.model.AcademyPlayInfoBean

/**
 * 书院音频播放状态的回调；bean.chapterMsg 带当前位置与时长（秒）。
 */
interface AcademyPlayerCallbackImp {

    /** 已准备好，即将开始播放 [bean]。 */
    fun onPreStart(bean: AcademyPlayInfoBean)

    /** 播放中，约每秒一次。 */
    fun onPlaying(bean: AcademyPlayInfoBean)

    /** 已暂停。 */
    fun onPlayPause(bean: AcademyPlayInfoBean)

    /** 已停止。 */
    fun onPlayStop()

    /** 播放出错。 */
    fun onPlayError()

    /** 切换到另一章，旧的进度作废。 */
    fun onPlayReset()

    /** 播放完毕。 */
    fun onPlayFinish()
}
