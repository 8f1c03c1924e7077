package com.jz.jzkjapp.player.imp

import com.jz.jzkjapp.model.AudioInfoBean

/**
 * Only pre-start, playing and pause events carry the audio item.
 */
interface PlayerCallbackImp {

    fun onPreStart(dataBean: AudioInfoBean)//准备播放

    fun onPlaying(dataBean: AudioInfoBean)//播放中

    fun onPlayPause(dataBean: AudioInfoBean)//暂停

    fun onPlayStop()//停止

    fun onPlayError()//播放出错

    fun onPlayReset()//重置

    fun onPlayFinish()//播放完毕
}
