package com.melrenia.des.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.WindowManager

/**
 * Screen size and status bar height in pixels. Without a context the system display metrics are
 * used.
 */
object ScreenUtils {

    fun getScreenWidth(context: Context?): Int =
        (context?.resources ?: Resources.getSystem()).displayMetrics.widthPixels

    fun getScreenHeight(context: Context?): Int =
        (context?.resources ?: Resources.getSystem()).displayMetrics.heightPixels

    /** The platform's status_bar_height dimension, 0 when the platform has none. */
    fun getStatusBarHeight(context: Context?): Int {
        val resources = context?.resources ?: Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /** Keeps the screen on while [activity]'s window is shown, or lets it sleep again. */
    fun setKeepScreenOn(activity: Activity, keepScreenOn: Boolean) {
        if (keepScreenOn) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
