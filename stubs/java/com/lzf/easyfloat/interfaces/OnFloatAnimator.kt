// Stand-in for EasyFloat (com.lzf.easyfloat): the appear animation of a float.
package com.lzf.easyfloat.interfaces

import android.animation.Animator
import android.view.View

/** Gives the animator that brings [view] in when it is shown (null: no animation). */
interface OnFloatAnimator {
    fun enterAnim(view: View): Animator?
}
