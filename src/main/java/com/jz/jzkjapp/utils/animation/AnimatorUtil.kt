package com.jz.jzkjapp.utils.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import com.melrenia.des.utils.DensityUtil

/**
 * The app's small view animations: fades, scales and slides that also show or hide the view,
 * the spinning play cover, the live-room banners and pulses, and height expand/collapse.
 * Listeners, where taken, get the usual start/end/cancel calls.
 */
object AnimatorUtil {

    private const val SHORT = 300L

    /** Makes [view] visible and fades it in. */
    fun alphaShow(view: View?, listener: ViewPropertyAnimatorListener?) {
        view ?: return
        view.alpha = 0f
        view.visibility = View.VISIBLE
        ViewCompat.animate(view).alpha(1f).setDuration(SHORT).setListener(listener).start()
    }

    /** Fades [view] out, then hides it (GONE) before the listener's end call. */
    fun alphaGone(view: View?, listener: ViewPropertyAnimatorListener?) {
        view ?: return
        ViewCompat.animate(view).alpha(0f).setDuration(SHORT)
            .setListener(endAction(listener) { view.visibility = View.GONE; view.alpha = 1f }).start()
    }

    /** Makes [view] visible and grows it from nothing to full size. */
    fun scaleShow(view: View?, listener: ViewPropertyAnimatorListener?) {
        view ?: return
        view.scaleX = 0f
        view.scaleY = 0f
        view.visibility = View.VISIBLE
        ViewCompat.animate(view).scaleX(1f).scaleY(1f).setDuration(SHORT).setListener(listener).start()
    }

    /** Shrinks [view] to nothing, then hides it (GONE). */
    fun scaleHide(view: View?, listener: ViewPropertyAnimatorListener?) {
        view ?: return
        ViewCompat.animate(view).scaleX(0f).scaleY(0f).setDuration(SHORT)
            .setListener(endAction(listener) {
                view.visibility = View.GONE
                view.scaleX = 1f
                view.scaleY = 1f
            }).start()
    }

    /** Makes [view] visible and slides it up from below its own height (bottom menus). */
    fun translateShow(view: View?, listener: ViewPropertyAnimatorListener?) {
        view ?: return
        view.visibility = View.VISIBLE
        view.translationY = (if (view.height > 0) view.height else DensityUtil.dp2px(100f)).toFloat()
        ViewCompat.animate(view).translationY(0f).setDuration(SHORT).setListener(listener).start()
    }

    /** Slides a floating button in from the right edge. */
    fun translateRightShow(view: View?) {
        view ?: return
        view.visibility = View.VISIBLE
        ViewCompat.animate(view).translationX(0f).setDuration(SHORT).start()
    }

    /** Slides a floating button out past the right edge (it stays VISIBLE, off screen). */
    fun translateRightHide(view: View?) {
        view ?: return
        val distance = (if (view.width > 0) view.width else DensityUtil.dp2px(80f)) + DensityUtil.dp2px(20f)
        ViewCompat.animate(view).translationX(distance.toFloat()).setDuration(SHORT).start()
    }

    /** The community publish button moves mostly off the right edge while the list scrolls. */
    fun communityPublishBtnAnimOut(view: View?) {
        view ?: return
        val distance = (if (view.width > 0) view.width * 0.7f else DensityUtil.dp2px(60f).toFloat())
        ViewCompat.animate(view).translationX(distance).alpha(0.5f).setDuration(SHORT).start()
    }

    /** Brings the community publish button back. */
    fun communityPublishBtnAnimIn(view: View?) {
        view ?: return
        ViewCompat.animate(view).translationX(0f).alpha(1f).setDuration(SHORT).start()
    }

    /** Live-room event banner: shows it and slides it in from the left. */
    fun liveCustomEventAnimShow(view: View?, listener: ViewPropertyAnimatorListener?) {
        view ?: return
        view.visibility = View.VISIBLE
        view.translationX = -(if (view.width > 0) view.width else view.resources.displayMetrics.widthPixels).toFloat()
        ViewCompat.animate(view).translationX(0f).setDuration(500L).setListener(listener).start()
    }

    /** Live-room event banner: slides it out to the left, then hides it (GONE). */
    fun liveCustomEventAnimHide(view: View?, listener: ViewPropertyAnimatorListener?) {
        view ?: return
        val distance = -(if (view.width > 0) view.width else view.resources.displayMetrics.widthPixels).toFloat()
        ViewCompat.animate(view).translationX(distance).setDuration(500L)
            .setListener(endAction(listener) { view.visibility = View.GONE; view.translationX = 0f }).start()
    }

    /** Fades a live-room notice in; [onEnd] runs when it is fully shown. */
    fun liveAlphaIn(view: View?, onEnd: (() -> Unit)? = null) {
        view ?: return
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(500L).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.animate().setListener(null)
                onEnd?.invoke()
            }
        }).start()
    }

    /** Fades a live-room notice out and hides it (GONE); [onEnd] runs afterwards. */
    fun liveAlphaOut(view: View?, onEnd: (() -> Unit)? = null) {
        view ?: return
        view.animate().alpha(0f).setDuration(500L).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.animate().setListener(null)
                view.visibility = View.GONE
                view.alpha = 1f
                onEnd?.invoke()
            }
        }).start()
    }

    /** Spins [view] forever, one turn per 10 s (the playing cover); clearAnimation stops it. */
    fun rotate(view: View?) {
        view ?: return
        val rotate = RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 10_000L
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
            fillAfter = true
        }
        view.startAnimation(rotate)
    }

    /** Turns [view] from [from] to [to] degrees over [duration] ms (expand arrows). */
    fun objRotate(view: View?, from: Float, to: Float, duration: Int) {
        view ?: return
        ObjectAnimator.ofFloat(view, View.ROTATION, from, to).setDuration(duration.toLong()).start()
    }

    /** Blinks [view] three times, then calls [onEnd] (used to point at a message). */
    fun flicker(view: View?, onEnd: () -> Unit) {
        view ?: return
        view.visibility = View.VISIBLE
        ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.2f, 1f).apply {
            duration = 500L
            repeatCount = 2
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.alpha = 1f
                    onEnd()
                }
            })
        }.start()
    }

    /** Bobs [view] up and down by [distanceDp] dp, [repeatCount] times (-1: forever). */
    fun translationUpDown(view: View?, duration: Long, repeatCount: Int, distanceDp: Float) {
        view ?: return
        val distance = DensityUtil.dp2px(distanceDp).toFloat()
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -distance, 0f).apply {
            this.duration = duration
            this.repeatCount = if (repeatCount < 0) ValueAnimator.INFINITE else repeatCount
        }.start()
    }

    /** Opens [view] from no height to its full wrapped height. */
    fun expand(view: View?) {
        view ?: return
        val width = (view.parent as? View)?.width ?: 0
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, if (width > 0) View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val target = view.measuredHeight
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        animateHeight(view, 0, target) {
            view.layoutParams.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            view.requestLayout()
        }
    }

    /** Closes [view] to no height, then hides it (GONE). */
    fun collapse(view: View?) {
        view ?: return
        animateHeight(view, view.height, 0) {
            view.visibility = View.GONE
            view.layoutParams.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /** A quick fade in, e.g. when a poster picture is swapped. */
    fun alphaAnimation(view: View?) {
        view ?: return
        view.startAnimation(AlphaAnimation(0.2f, 1f).apply { duration = 500L })
    }

    /** The questionnaire ring: grows and fades out, over and over. */
    fun liveQuestionnaireRingAnim(view: View?) {
        view ?: return
        val set = AnimationSet(true).apply {
            addAnimation(ScaleAnimation(
                1f, 1.3f, 1f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            ).apply { repeatCount = Animation.INFINITE })
            addAnimation(AlphaAnimation(1f, 0f).apply { repeatCount = Animation.INFINITE })
            duration = 1200L
        }
        view.startAnimation(set)
    }

    /** The questionnaire teacher avatar: a gentle pulse, over and over. */
    fun liveQuestionnaireTeacherAvatarAnim(view: View?) {
        view ?: return
        view.startAnimation(ScaleAnimation(
            1f, 1.08f, 1f, 1.08f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 600L
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        })
    }

    private fun animateHeight(view: View, from: Int, to: Int, onEnd: () -> Unit) {
        ValueAnimator.ofInt(from, to).apply {
            duration = SHORT
            addUpdateListener {
                view.layoutParams.height = it.animatedValue as Int
                view.requestLayout()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = onEnd()
            })
        }.start()
    }

    /** Wraps [listener] so [action] runs on end, before the listener's own end call. */
    private fun endAction(listener: ViewPropertyAnimatorListener?, action: () -> Unit) =
        object : ViewPropertyAnimatorListener {
            override fun onAnimationStart(view: View) {
                listener?.onAnimationStart(view)
            }

            override fun onAnimationEnd(view: View) {
                action()
                listener?.onAnimationEnd(view)
            }

            override fun onAnimationCancel(view: View) {
                listener?.onAnimationCancel(view)
            }
        }
}
