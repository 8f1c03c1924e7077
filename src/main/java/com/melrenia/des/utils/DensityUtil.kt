package com.melrenia.des.utils

import android.content.res.Resources

import kotlin.math.roundToInt

/**
 * dp to pixel conversion against the system display metrics, so it needs no context. The result
 * is rounded to the nearest pixel: at density 3, 15dp gives 45, 0.5dp gives 2 and -5dp gives -15.
 */
object DensityUtil {

    fun dp2px(dpValue: Float): Int {
        val density = Resources.getSystem().displayMetrics.density
        return (dpValue * density).roundToInt()
    }

    fun dp2px(dpValue: Int): Int = dp2px(dpValue.toFloat())
}
