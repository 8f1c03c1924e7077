/*
 * Records a 加老师 click event through the audio play activity when invoked.
 */
package com.jz.jzkjapp.ui.play

/**
 * 音频播放页“加老师”入口的点击：先记一次点击事件，随后入口自己打开老师的小程序。
 */
class TeacherQrcodeClickListener(private val activity: AudioPlayActivity) : () -> Unit {
    override fun invoke() {
        activity.sensorsClickEvent("加老师")
    }
}
