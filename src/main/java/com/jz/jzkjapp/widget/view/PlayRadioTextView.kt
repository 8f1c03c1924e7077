/*
 * Draws a title in at most two lines. The first line is drawn, offset horizontally by playWidth,
 * only while playing is true; the second is always drawn when it exists. setText stores the string
 * and requests layout, and onMeasure splits it into lineTexts before onDraw reads them. The split
 * therefore always uses the width just set by super.onMeasure.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.melrenia.des.utils.DensityUtil

/**
 * 播放中的文字显示
 */
class PlayRadioTextView : View {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var color = Color.BLACK
    /**
     * Pixel margin that the first line must leave free within the padded width when the text is
     * split.
     */
    var play = 100
    var playWidth = 0 //当前行画的长度
    var testSize = DensityUtil.dp2px(14f).toFloat()
    var textHeight = 80
    var playing=false
    var context = ""
    var lineTexts = ArrayList<String>()

    private fun init(context: Context?) {
        paint.color = color
        paint.textSize = testSize
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 每次测量重新拆分行，避免保留上次的行
        lineTexts.clear()
        measureTextLine(context)
        var mWidth = widthMeasureSpec
        var mHeight = textHeight
        // Height is textHeight for one line and twice that when a second line exists.
        if (lineTexts.size > 1) {
            mHeight += textHeight
        }
        setMeasuredDimension(mWidth, mHeight)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (playing&&canvas!=null){
            // A baseline at -ascent puts the top of the glyphs at the view's top edge.
            canvas.drawText(lineTexts[0], playWidth.toFloat(), -paint.ascent(), paint)
        }
        if (lineTexts.size > 1&&canvas!=null) {
            canvas.drawText(lineTexts[1], 0f, textHeight.toFloat(), paint)
        }
    }

    public fun setText(text: String) {
        context = text
        requestLayout()
        invalidate()
    }

    /**
     * 十个字换行
     */
    public fun measureTextLine(text: String) {
        if (text.length > 10) {
            val realWidth = measuredWidth - paddingStart - paddingEnd
            var src = text
            var index = 10
            // Starts with the whole text and, while it leaves less than play pixels, retries with
            // the first 10, 9, ... characters, down to 1. For example, a 15-character text that is
            // too wide keeps its first 10 characters if those fit, and the other 5 go to the
            // second line.
            while (index > 0 && realWidth - measureWidthByContent(src) < play) {
                src = text.substring(0, index)
                index--
            }
            lineTexts.add(src)
            if (text.length > src.length) {
                src = text.substring(src.length, text.length)
                lineTexts.add(src)
            }
        } else {
            lineTexts.add(text)
        }
    }

    private fun measureWidthByContent(content: String): Int {
        return paint.measureText(content).toInt()
    }
}
