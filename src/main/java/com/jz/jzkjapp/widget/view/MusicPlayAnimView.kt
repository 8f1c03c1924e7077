/*
 * Draws a playing indicator of three bars from an inflated layout. Each bar shrinks toward its
 * bottom edge and grows back without end, at its own speed. initAnim builds the three animations
 * before inflation. attachWindow then pairs each bar view, found by id, with its animation.
 * cancelAnim stops all three, and startAnim reruns the attach step to restart them. Subclasses
 * change only the layout through getLayoutRes, and that layout must contain the three bar ids.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.jz.jzkjapp.R

/**
 *   播放中的动画
 */
open class MusicPlayAnimView : LinearLayout {

    /**
     * Delegates to the two-argument constructor, so initView runs once on either path.
     */
    constructor(context: Context) : this(context, null as AttributeSet?)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private var anim1: Animation? = null
    private var anim2: Animation? = null
    private var anim3: Animation? = null
    private var root: View? = null

    private fun initView() {
        orientation = HORIZONTAL
        // Must run before inflation, because attachWindow right after reads anim1 to anim3.
        initAnim()
        // getLayoutRes is called during construction, so an override must return its id without
        // relying on subclass fields.
        root = LayoutInflater.from(context).inflate(getLayoutRes(), this)
        attachWindow(root)
    }

    private fun attachWindow(root: View?) {
        // A missing id gives null, which setAnimation skips.
        setAnimation(root?.findViewById(R.id.v_music_play_anim1), anim1)
        setAnimation(root?.findViewById(R.id.v_music_play_anim2), anim2)
        setAnimation(root?.findViewById(R.id.v_music_play_anim3), anim3)
    }

    private fun setAnimation(view: View?, anim: Animation?) {
        // An animation is set only on bars that have none, so startAnim never replaces one a bar
        // still holds. A bar still holding its own canceled animation has it restarted.
        if (view?.animation == null && view != null) {
            view.animation = anim
        } else if (view != null && anim != null && view.animation === anim) {
            view.startAnimation(anim)
        }
    }

    fun setColor(color: Int) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // color is a color resource id, not a color value, since both branches resolve it
            // through the context.
            findViewById<View>(R.id.v_music_play_anim1).backgroundTintList = context.getColorStateList(color)
            findViewById<View>(R.id.v_music_play_anim2).backgroundTintList = context.getColorStateList(color)
            findViewById<View>(R.id.v_music_play_anim3).backgroundTintList = context.getColorStateList(color)
        } else {
            // mutate() gives each bar its own drawable state, so the tint does not spread to other
            // users of the same drawable.
            DrawableCompat.setTintList(findViewById<View>(R.id.v_music_play_anim1).background.mutate(), ContextCompat.getColorStateList(context, color))
            DrawableCompat.setTintList(findViewById<View>(R.id.v_music_play_anim2).background.mutate(), ContextCompat.getColorStateList(context, color))
            DrawableCompat.setTintList(findViewById<View>(R.id.v_music_play_anim3).background.mutate(), ContextCompat.getColorStateList(context, color))
        }
    }

    private fun initAnim() {
        // Y scales from 1 to 0.3 about the bar's bottom edge while X stays 1. REVERSE with
        // INFINITE makes it grow back, e.g. 500 ms down then 500 ms up.
        anim1 = ScaleAnimation(1f, 1f, 1f, 0.3f, ScaleAnimation.RELATIVE_TO_SELF, 0f, ScaleAnimation.RELATIVE_TO_SELF, 1f).apply {
            duration = 500
            interpolator = LinearInterpolator()
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
        // At 800 ms this bar drifts out of step with the 500 ms and 300 ms bars.
        anim2 = ScaleAnimation(1f, 1f, 1f, 0.3f, ScaleAnimation.RELATIVE_TO_SELF, 0f, ScaleAnimation.RELATIVE_TO_SELF, 1f).apply {
            duration = 800
            interpolator = LinearInterpolator()
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE

        }
        // Starts from 0.8 of full height and runs fastest, at 300 ms each way.
        anim3 = ScaleAnimation(1f, 1f, 0.8f, 0.3f, ScaleAnimation.RELATIVE_TO_SELF, 0f, ScaleAnimation.RELATIVE_TO_SELF, 1f).apply {
            duration = 300
            interpolator = LinearInterpolator()
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
    }

    open fun getLayoutRes(): Int = R.layout.viewgroup_music_play_anim

    /**
     * 页面重新可见的时候调用
     */
    fun startAnim() {
        attachWindow(root)
    }

    /**
     * 不可见的时候调用
     */
    fun cancelAnim() {
        // Cancelling leaves each animation set on its bar, which startAnim relies on to restart
        // it.
        anim1?.cancel()
        anim2?.cancel()
        anim3?.cancel()
    }

}
