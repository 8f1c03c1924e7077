package com.jz.jzkjapp.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.Base64
import android.view.View
import android.webkit.WebView
import androidx.palette.graphics.Palette
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Bitmaps from views (for posters and shares), from base64 text, and the main colour of a
 * picture.
 */
object BitmapUtil {

    /**
     * Draws [view] into a new bitmap of [width] x [height] px. Without sizes (null or 0) the
     * view's own size is used; a view not laid out yet is measured first, and a web view is drawn
     * at its full content height. Never smaller than 1 x 1.
     */
    fun createBitmapFromView(view: View, width: Int? = null, height: Int? = null): Bitmap {
        var w = if (width != null && width > 0) width else view.width
        var h = if (height != null && height > 0) height else view.height
        if (view is WebView && (height == null || height <= 0)) {
            h = max(h, (view.contentHeight * view.resources.displayMetrics.density).roundToInt())
        }
        if (w <= 0 || h <= 0) {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(max(w, 0), if (w > 0) View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(max(h, 0), if (h > 0) View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED)
            )
            w = if (w > 0) w else view.measuredWidth
            h = if (h > 0) h else view.measuredHeight
            view.layout(view.left, view.top, view.left + w, view.top + h)
        }
        val bitmap = Bitmap.createBitmap(max(w, 1), max(h, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** The view as it is shown now, drawn into a bitmap of its current size (at least 1 x 1). */
    fun viewConversionBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(max(view.width, 1), max(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Decodes base64 image text, with or without a "data:image/...;base64," prefix; null if invalid. */
    fun base64StrToBitmap(base64: String?): Bitmap? {
        if (base64.isNullOrEmpty()) return null
        val data = base64.substringAfter("base64,", base64)
        return try {
            val bytes = Base64.decode(data, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Finds the main colour of [bitmap] (its dominant palette swatch) off the main thread and
     * hands it to [callback] on the main thread; null when there is no bitmap or no colour.
     */
    fun getRBGBgBitmap(bitmap: Bitmap?, callback: (Int?) -> Unit) {
        if (bitmap == null || bitmap.isRecycled) {
            callback(null)
            return
        }
        Palette.from(bitmap).generate { palette -> callback(palette?.dominantSwatch?.rgb) }
    }
}
