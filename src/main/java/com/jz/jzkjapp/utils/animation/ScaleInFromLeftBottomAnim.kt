/*
 * Supplies a list-item entrance animation through the adapter library's BaseAnimation hook,
 * sliding the view up from the height of its root view into place.
 */
package com.jz.jzkjapp.utils.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

import com.chad.library.adapter.base.animation.BaseAnimation

class ScaleInFromLeftBottomAnim : BaseAnimation {

    override fun animators(view: View): Array<Animator> {
        // The start offset is the root view's height, so with a 1920 px root the item starts 1920
        // px below its place and ends at 0.
        val animatorSet: Animator =
            ObjectAnimator.ofFloat(
                view,
                "translationY",
                *floatArrayOf(view.rootView.height.toFloat(), 0f)
            )
        animatorSet.duration = 300
        // A factor above 1 makes the ease-out slow down more sharply near the end.
        animatorSet.interpolator = DecelerateInterpolator(1.2f)
        return arrayOf(animatorSet)
    }
}
