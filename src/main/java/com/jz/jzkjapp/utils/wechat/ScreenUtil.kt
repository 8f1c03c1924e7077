package com.jz.jzkjapp.utils.wechat

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.Window

/**
 * Screen size for sizing dialogs.
 */
object ScreenUtil {

    /** [width, height] in px of the display [window] is on (the system display without one). */
    fun getWidthAndHeight(window: Window?): IntArray {
        val metrics: DisplayMetrics = window?.context?.resources?.displayMetrics
            ?: Resources.getSystem().displayMetrics
        return intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }
}
