// Stand-in for XToast (com.hjq.xtoast): a custom-view toast shown over an activity.
package com.hjq.xtoast

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Shows [setView]'s view centred over [activity]'s window for [setDuration] ms, fading in and out.
 * The view is added to the activity's decor view, so it stays inside that activity. Without an
 * activity (null) nothing is shown.
 */
class XToast<X>(private val activity: Activity?) {

    private var duration = 2000
    private var animStyle = 0
    private var view: View? = null

    /** How long the toast stays, in ms. */
    fun setDuration(duration: Int): XToast<X> {
        this.duration = duration
        return this
    }

    /** Window animation style of the toast (kept; the in-window toast always fades). */
    fun setAnimStyle(animStyle: Int): XToast<X> {
        this.animStyle = animStyle
        return this
    }

    /** The content of the toast. */
    fun setView(view: View): XToast<X> {
        this.view = view
        return this
    }

    /** Adds the view over the activity and removes it after the duration. */
    fun show(): XToast<X> {
        val act = activity ?: return this
        val content = view ?: return this
        if (act.isFinishing) return this
        val decor = act.window?.decorView as? ViewGroup ?: return this
        (content.parent as? ViewGroup)?.removeView(content)
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        content.alpha = 0f
        decor.addView(content, lp)
        content.animate().alpha(1f).setDuration(FADE_MS).start()
        content.postDelayed({
            content.animate().alpha(0f).setDuration(FADE_MS).withEndAction {
                (content.parent as? ViewGroup)?.removeView(content)
            }.start()
        }, duration.toLong())
        return this
    }

    private companion object {
        const val FADE_MS = 200L
    }
}
