/*
 * RadioPlayPresenter drives the radio play screen through this interface: it moves to the next
 * item, sets button, loading and panel visibility, and controls the seek bar's range, position and
 * enabled state. It also asks whether the control panel is currently shown.
 */
package com.jz.jzkjapp.ui.radio.play

interface RadioPlayView {

    /**
     * 下一首
     */
    fun next()

    /**
     * 播放按钮状态
     */
    fun playBtnStatus(isPlay:Boolean)

    /**
     * 播放控制View显示状态
     */
    fun playViewDisplay(isDisplay:Boolean)

    /**
     * 播放控制View是否显示
     */
    fun isPlayViewDisplay() : Boolean

    /**
     * 设置播放状态
     */
    fun setPlayStatus(playStatus:Boolean)

    /**
     * 设置播放控制View是否显示
     */
    fun setPlayViewDisplay(playViewDisplay:Boolean)

    /**
     * 设置加载状态
     */
    fun loadingDisplay(isDisplay:Boolean)

    /**
     * 设置播放按钮图片资源
     */
    fun playIvDisplay(isDisplay:Boolean)

    /**
     * 是否是播放中
     */
    fun isPlayStatus() : Boolean

    /**
     * 设置最大时长
     */
    fun seekBarMax(max:Int)

    /**
     * 设置播放进度
     */
    fun seekBarTo(progress:Int)

    /**
     * 设置seekBar是否可滑动
     */
    fun seekBarEnable(enable:Boolean)

    /**
     * 完成时，将播放进度设置为最大值
     */
    fun seekBarToMax()

}
