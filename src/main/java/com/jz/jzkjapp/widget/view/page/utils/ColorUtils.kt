package com.jz.jzkjapp.widget.view.page.utils

/**
 * Colour packing helpers.
 */
object ColorUtils {

    /** ARGB colour from components 0 to 255, e.g. argb(100, 255, 0, 0) is a translucent red. */
    fun argb(alpha: Int, red: Int, green: Int, blue: Int): Int =
        (alpha.coerceIn(0, 255) shl 24) or (red.coerceIn(0, 255) shl 16) or
                (green.coerceIn(0, 255) shl 8) or blue.coerceIn(0, 255)
}
