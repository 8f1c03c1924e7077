package com.jz.jzkjapp.utils

import android.content.Context
import android.graphics.Rect
import android.view.View

/**
 * Where views are on the screen.
 */
object ViewUtils {

    /**
     * True when [view] is shown and at least part of it lies on the screen, counting [offset] px
     * of extra margin around the screen.
     */
    fun checkViewVisible(context: Context?, view: View?, offset: Int): Boolean {
        if (view == null || !view.isShown) return false
        val metrics = (context ?: view.context).resources.displayMetrics
        val screen = Rect(-offset, -offset, metrics.widthPixels + offset, metrics.heightPixels + offset)
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val rect = Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
        return view.width > 0 && view.height > 0 && Rect.intersects(screen, rect)
    }

    /** The top of [view] in screen pixels. */
    fun getYInScreenByView(view: View?): Int {
        view ?: return 0
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location[1]
    }
}
