/*
 * show builds the overlay by hand and adds it to the decor view. It places the tip below or above
 * the highlight, puts a fixed label near the bottom and wires dismissal. GuideOverlay paints the
 * dim layer with a hole and takes every touch. Its first finger-up runs onDismiss, which removes
 * the overlay and notifies the listener. The two public methods differ only in the tip text.
 */
package com.jz.jzkjapp.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.melrenia.des.utils.DensityUtil

/**
 * First-use guides of the listening-VIP page: the screen is dimmed except a highlighted area, a
 * tip is shown next to it, and any tap dismisses the guide. The listener is told when the guide
 * shows and when it goes (its controller is always null).
 */
object GuideUtil {

    /** Points at the listening plan header: [highlight] in window coordinates. */
    fun showVipListenTips(activity: Activity, highlight: RectF, listener: OnGuideChangedListener?) {
        show(activity, highlight, "这里是你本月的听书计划，每天跟着计划听一本好书", listener)
    }

    /** Points at the check-in entry in the tab row: [highlight] in window coordinates. */
    fun showVipLockInTips(activity: Activity, highlight: RectF, listener: OnGuideChangedListener?) {
        show(activity, highlight, "坚持打卡可以领取奖金，快来这里参加吧", listener)
    }

    private fun show(activity: Activity, highlight: RectF, tip: String, listener: OnGuideChangedListener?) {
        // A finishing activity gets no overlay, and the listener is never called.
        if (activity.isFinishing) return
        // Without a decor view nothing is added or reported.
        val decor = activity.window?.decorView as? ViewGroup ?: return
        val overlay = GuideOverlay(activity, highlight)
        val tipView = TextView(activity).apply {
            text = tip
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            gravity = Gravity.CENTER
            val padding = DensityUtil.dp2px(20f)
            setPadding(padding, 0, padding, 0)
        }
        // Before layout the decor height can be 0, so the display height is used instead.
        val screenHeight = decor.height.takeIf { it > 0 } ?: activity.resources.displayMetrics.heightPixels
        val gap = DensityUtil.dp2px(16f)
        val tipParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // The tip goes below the highlight only when four gaps fit beneath it. For example, with a
        // 2000 px screen, a 48 px gap and a highlight bottom of 1900, 1900 + 192 is not under
        // 2000, so the tip sits above.
        if (highlight.bottom + gap * 4 < screenHeight) {
            tipParams.gravity = Gravity.TOP
            tipParams.topMargin = (highlight.bottom + gap).toInt()
        } else {
            tipParams.gravity = Gravity.BOTTOM
            // Counted up from the screen bottom, so the tip's lower edge stays one gap above the
            // highlight's top.
            tipParams.bottomMargin = (screenHeight - highlight.top + gap).toInt()
        }
        overlay.addView(tipView, tipParams)
        // This label is plain text, and the overlay's touch handling dismisses on a tap anywhere,
        // not only here.
        overlay.addView(TextView(activity).apply {
            text = "我知道了"
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            gravity = Gravity.CENTER
        }, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        ).apply { bottomMargin = DensityUtil.dp2px(60f) })
        // Runs at most once, because onTouchEvent clears it after invoking it.
        overlay.onDismiss = {
            decor.removeView(overlay)
            listener?.onRemoved(null)
        }
        // Full-size on the decor view, so the highlight's window coordinates line up with the
        // overlay's own.
        decor.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Reported as shown right after it is added, before it has drawn.
        listener?.onShowed(null)
    }

    /** Dimmed full-screen layer with a clear rounded hole over the highlighted area. */
    @SuppressLint("ViewConstructor")
    private class GuideOverlay(context: Context, private val highlight: RectF) : FrameLayout(context) {

        var onDismiss: (() -> Unit)? = null
        private val dimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xB3000000.toInt() }
        private val radius = DensityUtil.dp2px(8f).toFloat()

        init {
            // ViewGroups skip onDraw by default, so without this line the dim layer would never
            // paint.
            setWillNotDraw(false)
            // Clickable, so touches stop here instead of reaching views underneath.
            isClickable = true
        }

        override fun onDraw(canvas: Canvas) {
            val path = Path().apply {
                // With EVEN_ODD, the rounded rect lies inside both shapes and stays unpainted,
                // which leaves the hole.
                fillType = Path.FillType.EVEN_ODD
                addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
                addRoundRect(highlight, radius, radius, Path.Direction.CW)
            }
            canvas.drawPath(path, dimPaint)
            super.onDraw(canvas)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            // Only finger-up dismisses, so a tap finishes before the overlay is removed.
            if (event.action == MotionEvent.ACTION_UP) {
                onDismiss?.invoke()
                onDismiss = null
            }
            // Every event is consumed, including touches over the hole.
            return true
        }
    }
}
