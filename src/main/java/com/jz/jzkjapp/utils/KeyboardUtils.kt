package com.jz.jzkjapp.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/**
 * Keeps a full-screen form usable above the soft keyboard on screens drawn behind the status bar,
 * where adjustResize does not shrink the content (the well-known "5497" workaround).
 */
object KeyboardUtils {

    private const val TAG_USABLE_HEIGHT = 0x7f_00_1001
    private const val TAG_FULL_HEIGHT = 0x7f_00_1002

    /**
     * Call on each global layout of [content]: its height follows the part of the window the
     * keyboard leaves free, and goes back to the full height when the keyboard closes; then
     * [onLayout] runs (the caller re-checks its form there).
     */
    fun possiblyResizeChildOfContent(content: View?, onLayout: (() -> Unit)? = null) {
        if (content != null) {
            val frame = Rect()
            content.getWindowVisibleDisplayFrame(frame)
            val usable = frame.bottom - frame.top
            val previous = content.getTag(TAG_USABLE_HEIGHT) as? Int
            if (previous != usable && usable > 0) {
                content.setTag(TAG_USABLE_HEIGHT, usable)
                val rootHeight = content.rootView.height
                val params = content.layoutParams
                if (params != null && rootHeight > 0) {
                    if (content.getTag(TAG_FULL_HEIGHT) == null) content.setTag(TAG_FULL_HEIGHT, params.height)
                    val keyboardShown = rootHeight - usable > rootHeight / 4
                    params.height = if (keyboardShown) usable else content.getTag(TAG_FULL_HEIGHT) as? Int
                        ?: ViewGroup.LayoutParams.MATCH_PARENT
                    content.requestLayout()
                }
            }
        }
        onLayout?.invoke()
    }
}
