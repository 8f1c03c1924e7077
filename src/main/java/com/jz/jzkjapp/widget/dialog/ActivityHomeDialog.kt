/*
 * A non-cancelable promotional dialog that draws attention with looping animations. A button
 * pulses and two side images drift back and forth. Tapping the close image reports onCancel and
 * dismisses. Tapping the button stops the pulse, swaps its image and plays a spin; only when that
 * spin ends does the listener get onConfirm and the dialog dismiss. All animations start in
 * initView, so they run as soon as the view is set up.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.utils.animation.Rotate3dAnimation
import com.melrenia.des.extension.onClick

class ActivityHomeDialog : BaseDialog() {

    var listener: DialogEventListener? = null

    override fun getLayout(): Int {
        return R.layout.dialog_activity_home
    }

    override fun initView(view: View) {
        isCancelable = false

        requireView().findViewById<ImageView>(R.id.iv_dialog_activity_home).setImageResource(R.mipmap.bg_dialog_activity_home)

        requireView().findViewById<ImageView>(R.id.iv_dialog_activity_home_close).onClick {
            listener?.onCancel()
            dismiss()
        }

        // Scales from 0.9 to 1.1 around the view's centre (pivots 0.5 of its own size), then back.
        // Each half takes 500 ms and the loop never ends.
        val scale = ScaleAnimation(
            0.9f, 1.1f, 0.9f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        scale.duration = 500
        scale.interpolator = AccelerateInterpolator();
        scale.repeatMode = Animation.REVERSE
        scale.repeatCount = Animation.INFINITE
        requireView().findViewById<ImageView>(R.id.iv_dialog_activity_home_btn).startAnimation(scale)

        // The view has not been laid out yet, so it is measured with unspecified specs to get its
        // own width. That width is captured once and used as the spin's centre.
        requireView().findViewById<ImageView>(R.id.iv_dialog_activity_home_btn).measure(0, 0)
        val btnWidth = requireView().findViewById<ImageView>(R.id.iv_dialog_activity_home_btn).measuredWidth

        requireView().findViewById<ImageView>(R.id.iv_dialog_activity_home_btn).onClick {
            // The endless pulse is stopped first, so it does not run at the same time as the spin.
            scale.cancel()
            requireView().findViewById<ImageView>(R.id.iv_dialog_activity_home_btn).setImageResource(R.mipmap.icon_dialog_activity_home_open_bg)
            // End value 720 with half the measured width passed for both centre coordinates; for
            // example, a 200 px button spins about (100, 100).
            val rotate = Rotate3dAnimation(0f, 720f, btnWidth / 2, btnWidth / 2, 0f, true)
            rotate.duration = 1000
            rotate.interpolator = LinearInterpolator()
            rotate.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {

                }

                // Confirmation is delayed until the spin finishes, so the listener fires only once
                // the animation has played out.
                override fun onAnimationEnd(animation: Animation?) {
                    listener?.onConfirm()

                    rotate.cancel()
                    dismiss()
                }

                override fun onAnimationStart(animation: Animation?) {

                }
            })
            requireView().findViewById<ImageView>(R.id.iv_dialog_activity_home_btn).startAnimation(rotate)
        }

        // Moves the left image diagonally from (-20, -20) to (20, 20) pixels of offset. It
        // reverses every 1000 ms without end.
        val leftMove = TranslateAnimation(-20f, 20f, -20f, 20f)
        leftMove.duration = 1000
        leftMove.interpolator = AccelerateInterpolator();
        leftMove.repeatMode = Animation.REVERSE
        leftMove.repeatCount = Animation.INFINITE
        requireView().findViewById<ImageView>(R.id.iv_dialog_activity_gold_left).startAnimation(leftMove)

        // Mirrors the left image on the x axis, going from 20 to -20, while y moves the same way
        // as the left image.
        val rightMove = TranslateAnimation(20f, -20f, -20f, 20f)
        rightMove.duration = 1000
        rightMove.interpolator = AccelerateInterpolator();
        rightMove.repeatMode = Animation.REVERSE
        rightMove.repeatCount = Animation.INFINITE
        requireView().findViewById<ImageView>(R.id.iv_dialog_activity_gold_right).startAnimation(rightMove)
    }

    companion object {

        fun newInstance(): ActivityHomeDialog {
            return ActivityHomeDialog()
        }

    }

    interface DialogEventListener {
        fun onCancel()
        fun onConfirm()
    }
}
