// Stand-in for EasyFloat (com.lzf.easyfloat): a floating view shown over the app's activities.
package com.lzf.easyfloat

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.OnFloatAnimator
import com.lzf.easyfloat.interfaces.OnFloatCallbacks
import com.lzf.easyfloat.interfaces.OnInvokeView
import kotlin.math.abs

/**
 * Floats built with [with] live in the content view of the activity in front: when an activity
 * resumes, each float moves into it, unless its class is in the float's filter list (then the float
 * is hidden there). So a FOREGROUND float is seen over every other activity while the app is in
 * front, and needs no overlay window. Floats are found and removed by tag.
 */
object EasyFloat {

    private val floats = LinkedHashMap<String, FloatWindow>()
    private var lifecycleRegistered = false

    /** Starts building a float; [context] should be the activity in front. */
    @JvmStatic
    fun with(context: Context): Builder = Builder(context)

    /** The root view of the float with [tag], or null when there is none. */
    @JvmStatic
    fun getFloatView(tag: String?): View? = floats[tag ?: DEFAULT_TAG]?.view

    /** Removes the float with [tag] from the screen and forgets it. */
    @JvmStatic
    fun dismiss(tag: String?) {
        val window = floats.remove(tag ?: DEFAULT_TAG) ?: return
        // The view is taken off the screen at once in this stub. The animator's exit animation,
        // which EasyFloat plays before it removes a float, is never run.
        window.detach()
        window.callbacks?.dismiss()
    }

    private const val DEFAULT_TAG = "default"

    /** Settings of one float; [show] creates it. */
    class Builder internal constructor(private val context: Context) {
        private var layoutId = 0
        private var invokeView: OnInvokeView? = null
        /**
         * Kept but never read in this stub: every float goes into the resumed activity's content
         * view whatever the pattern. EasyFloat instead shows FOREGROUND and its other app-wide
         * patterns in a system overlay window, which needs the overlay permission.
         */
        private var showPattern = ShowPattern.FOREGROUND
        private var sidePattern = SidePattern.DEFAULT
        private var tag: String? = null
        private var dragEnable = true
        private var gravity = Gravity.TOP or Gravity.START
        private var offsetX = 0
        private var offsetY = 0
        private var widthMatch = false
        private var heightMatch = false
        private var animator: OnFloatAnimator? = null
        private val filter = HashSet<Class<*>>()
        private var callbacks: OnFloatCallbacks? = null

        /** The float's layout, and a hook called with its inflated root. */
        fun setLayout(layoutId: Int, invokeView: OnInvokeView? = null): Builder {
            this.layoutId = layoutId
            this.invokeView = invokeView
            return this
        }

        fun setShowPattern(showPattern: ShowPattern): Builder {
            this.showPattern = showPattern
            return this
        }

        fun setSidePattern(sidePattern: SidePattern): Builder {
            this.sidePattern = sidePattern
            return this
        }

        fun setTag(tag: String?): Builder {
            this.tag = tag
            return this
        }

        fun setDragEnable(dragEnable: Boolean): Builder {
            this.dragEnable = dragEnable
            return this
        }

        /** Placement in the activity by [gravity], then moved by the offsets (px). */
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0): Builder {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
            return this
        }

        fun setMatchParent(widthMatch: Boolean = false, heightMatch: Boolean = false): Builder {
            this.widthMatch = widthMatch
            this.heightMatch = heightMatch
            return this
        }

        fun setAnimator(animator: OnFloatAnimator?): Builder {
            this.animator = animator
            return this
        }

        /** Activities in which the float is hidden. */
        fun setFilter(vararg classes: Class<*>): Builder {
            filter.addAll(classes)
            return this
        }

        fun registerCallbacks(callbacks: OnFloatCallbacks): Builder {
            this.callbacks = callbacks
            return this
        }

        /** Creates the float (once per tag) and shows it in [context]'s activity if allowed there. */
        fun show() {
            val key = tag ?: DEFAULT_TAG
            if (floats.containsKey(key)) {
                callbacks?.createdResult(false, "Tag exception. You need to set different EasyFloat tag.", null)
                return
            }
            if (layoutId == 0) {
                callbacks?.createdResult(false, "No layout exception. You need to set up the layout file.", null)
                return
            }
            val activity = context as? Activity
            val themed = if (activity != null) ContextThemeWrapper(context.applicationContext, activity.theme) else context
            val view = LayoutInflater.from(themed).inflate(layoutId, FrameLayout(themed), false)
            val window = FloatWindow(
                view, gravity, offsetX, offsetY, widthMatch, heightMatch, dragEnable,
                sidePattern, animator, HashSet(filter), callbacks
            )
            floats[key] = window
            registerLifecycle(context.applicationContext as Application)
            invokeView?.invoke(view)
            callbacks?.createdResult(true, null, view)
            if (activity != null && !activity.isFinishing) window.enter(activity)
        }
    }

    private fun registerLifecycle(app: Application) {
        if (lifecycleRegistered) return
        lifecycleRegistered = true
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                floats.values.toList().forEach { it.enter(activity) }
            }

            override fun onActivityDestroyed(activity: Activity) {
                floats.values.toList().forEach { if (it.host === activity) it.detach() }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /** One float: its view, placement, drag handling and the activity it is in. */
    private class FloatWindow(
        val view: View,
        val gravity: Int,
        val offsetX: Int,
        val offsetY: Int,
        val widthMatch: Boolean,
        val heightMatch: Boolean,
        dragEnable: Boolean,
        val sidePattern: SidePattern,
        val animator: OnFloatAnimator?,
        val filter: Set<Class<*>>,
        val callbacks: OnFloatCallbacks?
    ) {
        var host: Activity? = null
        private var shownOnce = false
        private var downX = 0f
        private var downY = 0f
        private var startTx = 0f
        private var startTy = 0f
        private var dragging = false

        init {
            view.translationX = offsetX.toFloat()
            view.translationY = offsetY.toFloat()
            if (dragEnable) view.setOnTouchListener { v, event -> onTouch(v, event) }
        }

        /** Moves into [activity], or hides the float if that activity is filtered out. */
        fun enter(activity: Activity) {
            if (activity.javaClass in filter) {
                if (view.parent != null) {
                    detach()
                    callbacks?.hide(view)
                }
                return
            }
            val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
            if (view.parent === content) return
            (view.parent as? ViewGroup)?.removeView(view)
            val lp = FrameLayout.LayoutParams(
                if (widthMatch) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                if (heightMatch) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                gravity
            )
            content.addView(view, lp)
            host = activity
            if (!shownOnce) {
                shownOnce = true
                animator?.enterAnim(view)?.start()
            }
            callbacks?.show(view)
        }

        fun detach() {
            (view.parent as? ViewGroup)?.removeView(view)
            host = null
        }

        private fun onTouch(v: View, event: MotionEvent): Boolean {
            callbacks?.touchEvent(v, event)
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    startTx = v.translationX
                    startTy = v.translationY
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - downX
                    val dy = event.rawY - downY
                    val slop = ViewConfiguration.get(v.context).scaledTouchSlop
                    if (!dragging && (abs(dx) > slop || abs(dy) > slop)) {
                        dragging = true
                        v.isPressed = false
                    }
                    if (dragging) {
                        v.translationX = startTx + dx
                        v.translationY = startTy + dy
                        callbacks?.drag(v, event)
                        return true
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (dragging) {
                        dragging = false
                        settle(v)
                        callbacks?.dragEnd(v)
                        return true
                    }
                }
            }
            return false
        }

        private fun settle(v: View) {
            // In this stub only RESULT_HORIZONTAL moves the float after a drag, animating it to
            // the nearer left or right edge. EasyFloat also acts on its other side patterns, such
            // as keeping the float against the left, right, top or bottom edge.
            if (sidePattern != SidePattern.RESULT_HORIZONTAL) return
            val parent = v.parent as? View ?: return
            val left = v.left + v.translationX
            val toLeftEdge = left + v.width / 2f < parent.width / 2f
            val target = if (toLeftEdge) -v.left.toFloat() else (parent.width - v.width - v.left).toFloat()
            v.animate().translationX(target).setDuration(200).start()
        }
    }
}
