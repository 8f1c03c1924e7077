// Stand-in for EasyFloat (com.lzf.easyfloat): the default appear animation.
package com.lzf.easyfloat.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.lzf.easyfloat.interfaces.OnFloatAnimator

/** Fades the float in over 300 ms. */
class DefaultAnimator : OnFloatAnimator {
    override fun enterAnim(view: View): Animator =
        ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(300)
}
