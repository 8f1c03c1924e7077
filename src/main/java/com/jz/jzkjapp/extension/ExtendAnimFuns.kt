/*
 * Pulses a view indefinitely by scaling it about its centre.
 */
package com.jz.jzkjapp.extension

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

fun View.btnScaleAnim() {
    val scaleAnimation = ScaleAnimation(
        1.0f, 1.08f, 1.00f, 1.08f,
        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    )
    scaleAnimation.duration = 1000
    scaleAnimation.repeatMode = Animation.REVERSE
    // Each half-cycle lasts 1000 ms. REVERSE grows the view to 1.08x and shrinks it back to 1.0x,
    // and INFINITE repeats this until the animation is cleared.
    scaleAnimation.repeatCount = Animation.INFINITE
    startAnimation(scaleAnimation)
}
