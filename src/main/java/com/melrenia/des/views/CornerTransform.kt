/*
 * Rounds chosen corners of a Glide-loaded bitmap: it centre-crops to the target size, draws the
 * whole image as one rounded rectangle through a bitmap shader, then paints square patches over
 * the corners that should stay square. The radius and the four corner flags feed the drawing, the
 * disk cache key, equals and hashCode alike, so instances with equal settings share cached
 * results. Set the flags before passing the instance to a load, since they are part of its cache
 * identity.
 */
package com.melrenia.des.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Glide transformation: centre-crops to the target size and rounds the corners chosen with
 * [setNeedCorner] by [radius] pixels; the other corners stay square. All four are rounded until
 * [setNeedCorner] is called.
 */
class CornerTransform(@Suppress("UNUSED_PARAMETER") context: Context, private val radius: Int) : BitmapTransformation() {

    private var leftTop = true
    private var rightTop = true
    private var leftBottom = true
    private var rightBottom = true

    /** Flags in the order left-top, right-top, left-bottom, right-bottom. */
    fun setNeedCorner(leftTop: Boolean, rightTop: Boolean, leftBottom: Boolean, rightBottom: Boolean) {
        this.leftTop = leftTop
        this.rightTop = rightTop
        this.leftBottom = leftBottom
        this.rightBottom = rightBottom
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The crop scales and cuts the source to exactly outWidth by outHeight, so width and
        // height below are the target size.
        val cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        val width = cropped.width
        val height = cropped.height
        // The result has alpha, so the pixels outside the rounded edge stay transparent.
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // The CLAMP shader maps the cropped pixels one to one onto the canvas, so every patch
            // drawn later with this paint shows the image beneath it, not a flat colour.
            shader = BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val r = radius.toFloat()
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), r, r, paint)
        // Paint square corners back over the rounded ones that are not wanted.
        if (!leftTop) canvas.drawRect(0f, 0f, r, r, paint)
        // Each patch is radius by radius; with radius 12 on a 100 px wide bitmap, the right-top
        // patch covers x 88 to 100 and y 0 to 12.
        if (!rightTop) canvas.drawRect(width - r, 0f, width.toFloat(), r, paint)
        if (!leftBottom) canvas.drawRect(0f, height - r, r, height.toFloat(), paint)
        if (!rightBottom) canvas.drawRect(width - r, height - r, width.toFloat(), height.toFloat(), paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key joins ID, the radius and the four flags, so each combination of settings gets
        // its own disk cache entry.
        messageDigest.update("$ID$radius$leftTop$rightTop$leftBottom$rightBottom".toByteArray(CHARSET))
    }

    /**
     * Compares the same fields that go into the disk cache key, so equal instances always produce
     * the same key and the same output.
     */
    override fun equals(other: Any?): Boolean =
        other is CornerTransform && other.radius == radius && other.leftTop == leftTop &&
                other.rightTop == rightTop && other.leftBottom == leftBottom &&
                other.rightBottom == rightBottom

    override fun hashCode(): Int =
        listOf(ID, radius, leftTop, rightTop, leftBottom, rightBottom).hashCode()

    private companion object {
        const val ID = "com.melrenia.des.views.CornerTransform"
    }
}
