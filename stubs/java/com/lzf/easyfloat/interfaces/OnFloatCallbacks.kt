// Stand-in for EasyFloat (com.lzf.easyfloat): events of a float window.
package com.lzf.easyfloat.interfaces

import android.view.MotionEvent
import android.view.View

/** Creation result, show/hide on activity changes, dismissal, touches and drags of a float. */
interface OnFloatCallbacks {
    fun createdResult(isCreated: Boolean, msg: String?, view: View?)
    fun show(view: View)
    fun hide(view: View)
    fun dismiss()
    fun touchEvent(view: View, event: MotionEvent)
    fun drag(view: View, event: MotionEvent)
    fun dragEnd(view: View)
}
