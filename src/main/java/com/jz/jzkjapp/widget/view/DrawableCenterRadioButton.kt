/*
 * Radio button that, on every draw, re-centres a lone left or lone top compound drawable so that
 * the drawable, its padding and the text sit together in the middle. onDraw reads the current
 * drawables, measures the text captured in init with the view's paint, moves that drawable's
 * bounds, and reapplies the drawables before the normal draw.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatRadioButton

class DrawableCenterRadioButton : AppCompatRadioButton {

    private var text: String = ""
    private var textWidth: Float = 0.toFloat()
    private var textHeight: Float = 0.toFloat()
    /**
     * A value of 0 or more replaces the drawable's intrinsic width and height; the default -1
     * keeps the intrinsic size.
     */
    private var drawableSize = -1
    private var drawablePadding = -1

    private var leftDrawable: Drawable? = null
    private var topDrawable: Drawable? = null
    private var rightDrawable: Drawable? = null
    private var bottomDrawable: Drawable? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        isClickable = true
        isFocusable = true
        gravity = Gravity.CENTER
        text = getText().toString()
        if (TextUtils.isEmpty(text)) {
            // With no text the text size becomes 0, so getFontHeight returns 0 and a top drawable
            // is centred on its own.
            textSize = 0f
        }
    }

    override fun onDraw(canvas: Canvas) {
        val drawables = compoundDrawables
        leftDrawable = drawables[0]
        topDrawable = drawables[1]
        rightDrawable = drawables[2]
        bottomDrawable = drawables[3]
        textWidth = getFontWidth(paint, text)
        textHeight = getFontHeight(paint)
        drawablePadding = compoundDrawablePadding

        // Runs only when the left drawable is the sole one; any other combination keeps its bounds
        // as they are.
        if (leftDrawable != null && topDrawable == null && rightDrawable == null && bottomDrawable == null) {
            val drawableWidth: Int
            val drawableHeight: Int
            //居中放置的向右偏移的距离
            if (drawableSize >= 0) {
                drawableWidth = drawableSize
            } else {
                drawableWidth = leftDrawable!!.intrinsicWidth
            }

            if (drawableSize >= 0) {
                drawableHeight = drawableSize
            } else {
                drawableHeight = leftDrawable!!.intrinsicHeight
            }
            // For example, width 300, drawable 40, padding 10 and text 90 give offset
            // (300-40-10-90)/2 = 80, so the drawable spans 80 to 120 horizontally.
            val offset = (width - drawableWidth - drawablePadding - textWidth) / 2
            leftDrawable!!.setBounds(
                offset.toInt(),
                0,
                (offset + drawableWidth).toInt(),
                drawableHeight
            )
        }
        if (topDrawable != null && leftDrawable == null && rightDrawable == null && bottomDrawable == null) {
            val drawableWidth: Int
            val drawableHeight: Int
            //居中放置的向下偏移的距离
            if (drawableSize >= 0) {
                drawableWidth = drawableSize
            } else {
                drawableWidth = topDrawable!!.intrinsicWidth
            }

            if (drawableSize >= 0) {
                drawableHeight = drawableSize
            } else {
                drawableHeight = topDrawable!!.intrinsicHeight
            }
            // Same centring on the vertical axis, using the text's line height instead of its
            // width.
            val offset = (height - drawableHeight - drawablePadding - textHeight) / 2
            topDrawable!!.setBounds(
                0,
                offset.toInt(),
                drawableWidth,
                (offset + drawableHeight).toInt()
            )
        }

        // Reapplies the drawables so their new bounds take effect before super.onDraw paints them.
        setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable)
        super.onDraw(canvas)
    }

    /**
     * 获取控件上文字的宽度
     */
    private fun getFontWidth(paint: Paint, text: String): Float {
        return paint.measureText(text)
    }

    /**
     * 获取控件上文字的高度
     */
    private fun getFontHeight(paint: Paint): Float {
        val fm = paint.fontMetrics
        // Ascent is negative, so this difference is the full line height of the paint's font.
        return fm.descent - fm.ascent
    }

}
