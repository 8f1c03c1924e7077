// Stand-in for NewbieGuide (com.app.hubert.guide): screen metrics helpers the app calls.
package com.app.hubert.guide.util

import android.content.Context

/** Screen width and status bar height from the context's resources. */
object ScreenUtils {

    /** Width of the display in px. */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** Height of the system status bar in px, 0 if the platform does not declare one. */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
