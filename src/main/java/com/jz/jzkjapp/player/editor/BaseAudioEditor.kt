package com.jz.jzkjapp.player.editor

import android.content.Context

/**
 * 一类音频（平台音频、书院音频、电台节目）的播放逻辑：由 [com.jz.jzkjapp.player.AudioPlayerFactory]
 * 按当前播放类型选用，把播放服务的事件转成该类音频的回调、进度上报与播放记录。
 */
abstract class BaseAudioEditor {

    /** [audioBean] 是否就是正在播放的那条音频。 */
    abstract fun <T> isSameAudio(audioBean: T): Boolean

    /** 正在播放（或最近播放）的音频，没有时为 null。 */
    abstract fun getCurPLayAudioBean(): Any?

    /** 播放服务已准备好当前音频。 */
    abstract fun onPLayPrepared()

    /** 当前音频播放完毕。 */
    abstract fun onPlayCompletion()

    /** 播放出错。 */
    abstract fun onPlayError()

    /** 按播放模式播放下一条。 */
    abstract fun playNext()

    /** 按播放模式播放上一条。 */
    abstract fun playLast()

    /** 播放 [audioBean]；[isSelf] 为列表内切换（保留当前播放列表）。 */
    abstract fun <T> play(audioBean: T, isSelf: Boolean)

    /** 播放中每秒一次：刷新位置并通知回调。 */
    abstract fun playing()

    /** 已恢复播放。 */
    abstract fun resume()

    /** 已暂停。 */
    abstract fun pause()

    /** 已停止。 */
    abstract fun stop()

    /** 注册回调；类型不符的回调忽略。 */
    abstract fun addPlayerCallback(callbackImp: Any)

    /** 移除回调。 */
    abstract fun removePlayerCallback(callbackImp: Any)

    /** 打开当前音频的播放页；没有可打开的音频时返回 false。 */
    abstract fun showPlayAct(context: Context): Boolean
}
