/*
 * Restores a view to full opacity when its animation is cancelled, or when it ends while the
 * activity is not finishing. Animation start does nothing.
 */
package com.jz.jzkjapp.ui.play

import android.view.View
import androidx.core.view.ViewPropertyAnimatorListener

/**
 * 音频播放页收起的控制栏淡出的监听：淡出被打断（如又开始显示）时把透明度复原，
 * 动画结束时若页面已在关闭则不再处理。
 */
class NavBgAlphaListener(private val activity: AudioPlayActivity) : ViewPropertyAnimatorListener {

    override fun onAnimationStart(view: View) {
    }

    override fun onAnimationEnd(view: View) {
        if (activity.isFinishing) {
            return
        }
        view.alpha = 1f
    }

    override fun onAnimationCancel(view: View) {
        view.alpha = 1f
    }
}
