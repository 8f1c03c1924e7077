// Stand-in for DanMu (com.anbetter.danmuku): unit conversion helpers the app calls.
package com.anbetter.danmuku.model.utils

import android.content.Context
import android.util.TypedValue

/** dp/sp to px conversions against the context's display metrics. */
object DimensionUtil {

    /** [dp] density-independent pixels in px, rounded. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics) + 0.5f).toInt()

    /** [sp] scaled pixels in px, rounded. */
    @JvmStatic
    fun spToPx(context: Context, sp: Int): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics) + 0.5f).toInt()
}
