// Stand-in for EasyFloat (com.lzf.easyfloat): display size helpers the app calls.
package com.lzf.easyfloat.utils

import android.content.Context

/** Screen size in px from the context's display metrics. */
object DisplayUtils {

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
