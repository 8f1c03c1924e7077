package com.jz.jzkjapp.utils.git

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Movie
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.io.InputStream

/**
 * A GIF read from [source] that plays by itself inside text: each draw shows the frame for the
 * current time and asks [onUpdate] (which invalidates the TextView) for the next frame about 60 ms
 * later, so it animates while the text is on screen and stops when it is not drawn. An unreadable
 * GIF draws nothing.
 */
@Suppress("DEPRECATION")
class AnimatedGifDrawable(source: InputStream, private val onUpdate: () -> Unit) : Drawable() {

    private val movie: Movie? = try {
        Movie.decodeStream(source)
    } catch (e: Exception) {
        null
    }
    private val start = SystemClock.uptimeMillis()
    private val handler = Handler(Looper.getMainLooper())
    private var updatePending = false

    init {
        val width = movie?.width() ?: 0
        val height = movie?.height() ?: 0
        setBounds(0, 0, width, height)
    }

    override fun draw(canvas: Canvas) {
        val gif = movie ?: return
        val duration = gif.duration().takeIf { it > 0 } ?: 1000
        gif.setTime(((SystemClock.uptimeMillis() - start) % duration).toInt())
        val w = gif.width()
        val h = gif.height()
        canvas.save()
        if (w > 0 && h > 0) canvas.scale(bounds.width() / w.toFloat(), bounds.height() / h.toFloat(), bounds.left.toFloat(), bounds.top.toFloat())
        gif.draw(canvas, bounds.left.toFloat(), bounds.top.toFloat())
        canvas.restore()
        if (!updatePending) {
            updatePending = true
            handler.postDelayed({
                updatePending = false
                onUpdate()
            }, FRAME_DELAY)
        }
    }

    override fun getIntrinsicWidth(): Int = movie?.width() ?: 0

    override fun getIntrinsicHeight(): Int = movie?.height() ?: 0

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private companion object {
        const val FRAME_DELAY = 60L
    }
}
