/*
 * Subclasses write the internal settings, then show() posts attach() to the anchor. attach() finds
 * the activity's content frame and adds a BubbleView built from the settings. It then posts
 * place() so that the bubble's measured size is known when it is positioned. close() removes the
 * view and drops it, so the next show() builds a new bubble. Content and padding are built only
 * when the bubble is added. Side, colour and background are read again on every draw.
 */
package com.jz.jzkjapp.widget.popu

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The bubble shared by [ViewTooltip] and [ActivityViewTooltip]: a rounded box with an arrow
 * pointing at an anchor view, holding a text or a custom view, laid over the activity's content
 * above or below the anchor. It can be shown again after [close].
 */
abstract class TooltipPopup internal constructor(private val anchor: View) {

    /** Where the bubble sits relative to the anchor. */
    internal enum class Side { TOP, BOTTOM }

    private val density = anchor.resources.displayMetrics.density
    internal var side = Side.TOP
    internal var bubbleColor = 0xFF333333.toInt()
    internal var showBackground = true
    internal var shadow = true
    internal var hideOnClick = true
    /**
     * Defaults are dp values converted to pixels with the anchor's density.
     */
    internal var distance = (4 * density).toInt()
    internal var corner = 4 * density
    internal var autoHide = false
    internal var autoHideMillis = 0L
    internal var onHideListener: (() -> Unit)? = null
    /**
     * Ordered left, top, right, bottom; each defaults to 8dp.
     */
    internal val padding = IntArray(4) { (8 * density).toInt() }
    internal var textGravity = Gravity.CENTER
    internal var textColor = 0xFFFFFFFF.toInt()
    internal var textSizeUnit = android.util.TypedValue.COMPLEX_UNIT_SP
    internal var textSize = 13f
    internal var text: CharSequence? = null
    internal var customView: View? = null

    /**
     * Non-null from the first attach() until close(). A second show() reuses it and only moves it.
     */
    private var bubble: BubbleView? = null
    /**
     * A single instance, so removeCallbacks can cancel the pending auto-hide.
     */
    private val autoHideRunnable = Runnable { close() }

    /** Shows the bubble once the anchor has been laid out; showing it again moves it into place. */
    fun show() {
        // Posting waits for the anchor's pending layout, so its size and location are valid in
        // place().
        anchor.post { attach() }
    }

    /** Takes the bubble away (and tells the hide listener) if it is showing. */
    fun close() {
        // Does nothing when no bubble is showing, so the hide listener runs once per shown bubble.
        val view = bubble ?: return
        view.removeCallbacks(autoHideRunnable)
        (view.parent as? ViewGroup)?.removeView(view)
        bubble = null
        onHideListener?.invoke()
    }

    private fun attach() {
        // Without a root, or with an anchor not in a window, nothing is shown.
        val root = findContentRoot(anchor.context) ?: return
        if (!anchor.isAttachedToWindow) return
        val view = bubble ?: BubbleView(anchor.context).also { bubble = it }
        // Only a bubble not yet in a parent gets its content and is added. One already showing
        // keeps its content.
        if (view.parent == null) {
            view.setContent()
            root.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        view.setOnClickListener { if (hideOnClick) close() }
        // When hideOnClick is false the bubble is not clickable, so taps pass through.
        view.isClickable = hideOnClick
        // Place it after it has measured itself.
        view.post { place(root, view) }
        // Restarts the auto-hide countdown on each show.
        view.removeCallbacks(autoHideRunnable)
        if (autoHide && autoHideMillis > 0) view.postDelayed(autoHideRunnable, autoHideMillis)
    }

    private fun place(root: ViewGroup, view: BubbleView) {
        val rootLoc = IntArray(2).also { root.getLocationInWindow(it) }
        val anchorLoc = IntArray(2).also { anchor.getLocationInWindow(it) }
        // Both locations are window coordinates, so their difference is the anchor's position
        // inside root.
        val anchorX = anchorLoc[0] - rootLoc[0]
        val anchorY = anchorLoc[1] - rootLoc[1]
        val centerX = anchorX + anchor.width / 2f
        // Centred on the anchor but kept inside root. Example: root 1080, bubble 300 and anchor
        // centre 1000 give 850, clamped to 780.
        val left = (centerX - view.width / 2f).coerceIn(0f, (root.width - view.width).coerceAtLeast(0).toFloat())
        view.x = left
        view.y = when (side) {
            // The bubble's bottom edge ends distance pixels above the anchor's top.
            Side.TOP -> (anchorY - view.height - distance).toFloat()
            Side.BOTTOM -> (anchorY + anchor.height + distance).toFloat()
        }
        // The arrow's x inside the bubble. In the example above, 1000 - 780 = 220, so it still
        // points at the anchor.
        view.arrowX = centerX - left
        view.invalidate()
    }

    private fun findContentRoot(context: Context): ViewGroup? {
        var ctx: Context? = context
        // Unwraps ContextWrapper layers until an Activity is found, else falls back to the
        // anchor's root view.
        while (ctx is ContextWrapper) {
            if (ctx is Activity) return ctx.findViewById(android.R.id.content)
            ctx = ctx.baseContext
        }
        return anchor.rootView as? ViewGroup
    }

    /** The bubble: padding-wrapped content over a rounded box with an arrow at [arrowX]. */
    private inner class BubbleView(context: Context) : FrameLayout(context) {
        var arrowX = 0f
        /**
         * Used both as the arrow's height and as its half-width.
         */
        private val arrow = 6 * density
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val box = RectF()
        private val path = Path()

        init {
            setWillNotDraw(false)
        }

        fun setContent() {
            removeAllViews()
            // Extra padding makes room for the arrow on the anchor-facing side, but only when the
            // box and arrow are drawn.
            val top = padding[1] + if (side == Side.BOTTOM && showBackground) arrow.toInt() else 0
            val bottom = padding[3] + if (side == Side.TOP && showBackground) arrow.toInt() else 0
            setPadding(padding[0], top, padding[2], bottom)
            val child = customView ?: TextView(context).apply {
                text = this@TooltipPopup.text
                gravity = textGravity
                setTextColor(this@TooltipPopup.textColor)
                setTextSize(textSizeUnit, this@TooltipPopup.textSize)
            }
            (child.parent as? ViewGroup)?.removeView(child)
            addView(child, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            if (shadow && showBackground) elevation = 4 * density
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            if (!showBackground) return
            paint.color = bubbleColor
            val w = width.toFloat()
            val h = height.toFloat()
            if (side == Side.TOP) box.set(0f, 0f, w, h - arrow) else box.set(0f, arrow, w, h)
            canvas.drawRoundRect(box, corner, corner, paint)
            // Keeps the arrow clear of the rounded corners. The upper bound never drops below the
            // lower one, so coerceIn stays valid for narrow bubbles. Example: corner 12, arrow 18
            // and width 300 give the range 30..270.
            val x = arrowX.coerceIn(corner + arrow, (w - corner - arrow).coerceAtLeast(corner + arrow))
            path.reset()
            if (side == Side.TOP) {
                path.moveTo(x - arrow, h - arrow)
                path.lineTo(x, h)
                path.lineTo(x + arrow, h - arrow)
            } else {
                path.moveTo(x - arrow, arrow)
                path.lineTo(x, 0f)
                path.lineTo(x + arrow, arrow)
            }
            path.close()
            canvas.drawPath(path, paint)
        }
    }
}
