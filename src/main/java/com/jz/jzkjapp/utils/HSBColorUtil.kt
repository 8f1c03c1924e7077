package com.jz.jzkjapp.utils

import android.graphics.Color
import kotlin.math.max
import kotlin.math.min

/**
 * Hue, saturation and brightness of RGB colours, as java.awt.Color.RGBtoHSB computes them.
 */
object HSBColorUtil {

    /** Hue of [color] in degrees, 0 to 360. */
    fun getHue(color: Int): Float = RGBtoHSB(Color.red(color), Color.green(color), Color.blue(color))[0] * 360f

    /**
     * [hue 0..1, saturation 0..1, brightness 0..1] of the components 0 to 255. For example pure
     * red (255, 0, 0) gives [0, 1, 1] and white gives [0, 0, 1].
     */
    @Suppress("FunctionName")
    fun RGBtoHSB(r: Int, g: Int, b: Int): FloatArray {
        val cmax = max(r, max(g, b))
        val cmin = min(r, min(g, b))
        val brightness = cmax / 255f
        val saturation = if (cmax != 0) (cmax - cmin).toFloat() / cmax else 0f
        var hue = 0f
        if (saturation != 0f) {
            val range = (cmax - cmin).toFloat()
            val redc = (cmax - r) / range
            val greenc = (cmax - g) / range
            val bluec = (cmax - b) / range
            hue = when (cmax) {
                r -> bluec - greenc
                g -> 2.0f + redc - bluec
                else -> 4.0f + greenc - redc
            } / 6.0f
            if (hue < 0) hue += 1.0f
        }
        return floatArrayOf(hue, saturation, brightness)
    }
}
