package com.melrenia.des.utils

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Watches an activity's window for the soft keyboard opening and closing. The keyboard counts as
 * shown when it covers more than a quarter of the window's root height.
 */
object KeyboardControlMnanager {

    fun interface OnKeyboardStateChangeListener {
        /** [keyboardHeight] is 0 when the keyboard has closed. */
        fun onKeyboardChange(keyboardHeight: Int, isVisible: Boolean)
    }

    /**
     * Calls [listener] each time the keyboard visibility or height changes, for as long as the
     * activity's decor view lives. Does nothing without an activity.
     */
    fun observerKeyboardVisibleChange(activity: Activity?, listener: OnKeyboardStateChangeListener) {
        val decorView = activity?.window?.decorView ?: return
        var lastHeight = -1
        decorView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rect = Rect()
                decorView.getWindowVisibleDisplayFrame(rect)
                val rootHeight = decorView.rootView.height
                if (rootHeight <= 0) return
                val covered = rootHeight - rect.bottom
                val keyboardHeight = if (covered > rootHeight / 4) covered else 0
                if (keyboardHeight != lastHeight) {
                    val firstLayout = lastHeight == -1
                    lastHeight = keyboardHeight
                    // The first layout only records the starting state unless the keyboard is
                    // already up.
                    if (!firstLayout || keyboardHeight > 0) {
                        listener.onKeyboardChange(keyboardHeight, keyboardHeight > 0)
                    }
                }
            }
        })
    }
}
