package com.jz.jzkjapp.widget.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.melrenia.des.extension.load

/**
 * The covers of a book list fanned out in a row, each overlapping the previous one (the first
 * cover on top), as on the editors' picks pages. [setAppearance] gives the cover size, outline,
 * spacing and corners; [setData] the cover urls.
 */
class BooksGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var imgWidth = dp(60)
    private var imgHeight = dp(86)
    private var strokeWidth = 0
    private var strokeColor = 0
    private var leftOffset = dp(20)
    private var topOffset = 0
    private var radius = dp(2)
    private var shrink = 0
    private var covers: List<String> = emptyList()
    private var maxSize = 3

    /**
     * Cover [imgWidth] x [imgHeight] px, outlined [strokeWidth] px in [strokeColor], each next
     * cover [leftOffset] px further right and [topOffset] px lower, corners of [radius] px, and
     * each next cover [shrink] px smaller.
     */
    fun setAppearance(
        imgWidth: Int,
        imgHeight: Int,
        strokeWidth: Int = 0,
        strokeColor: Int = 0,
        leftOffset: Int = dp(20),
        topOffset: Int = 0,
        radius: Int = dp(2),
        shrink: Int = 0
    ) {
        this.imgWidth = imgWidth
        this.imgHeight = imgHeight
        this.strokeWidth = strokeWidth
        this.strokeColor = strokeColor
        this.leftOffset = leftOffset
        this.topOffset = topOffset
        this.radius = radius
        this.shrink = shrink
        render()
    }

    /** Shows the first [maxSize] of [covers] (none when null). */
    fun setData(covers: List<String>?, maxSize: Int) {
        this.covers = covers.orEmpty()
        this.maxSize = maxSize
        render()
    }

    private fun render() {
        removeAllViews()
        covers.take(maxSize.coerceAtLeast(1)).forEachIndexed { index, url ->
            val iv = ImageView(context)
            iv.scaleType = ImageView.ScaleType.CENTER_CROP
            iv.background = GradientDrawable().apply {
                cornerRadius = radius.toFloat()
                setColor(0xFFF7F7F7.toInt())
                if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
            }
            iv.setPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth)
            iv.clipToOutline = true
            val lp = LayoutParams(
                (imgWidth - shrink * index).coerceAtLeast(1),
                (imgHeight - shrink * index).coerceAtLeast(1)
            )
            lp.leftMargin = leftOffset * index
            lp.topMargin = topOffset * index
            // Earlier covers lie on top of later ones.
            addView(iv, 0, lp)
            iv.load(url, radius)
        }
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
