/*
 * Fills its bounds with a downward-pointing triangle, top edge along the view's top and apex at
 * the bottom centre, in a colour taken from layout attributes or white by default. The path is
 * rebuilt on every size change and filled in onDraw.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.TApplication

class TriangleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var mWidth = 0
    private var mheight = 0
    private var mPaint = Paint()
    private var backgroundColor = ContextCompat.getColor(TApplication.instance.applicationContext, R.color.white)
    private var mPath = Path()
    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        attrs?.let {context.obtainStyledAttributes(attrs, R.styleable.TriangleView)?.apply {
            // Reads the first attribute of the TriangleView styleable, falling back to white.
            backgroundColor = getColor(0, ContextCompat.getColor(TApplication.instance.applicationContext, R.color.white))
            recycle()
        }}
        mPaint.color = backgroundColor
        mPaint.style = Paint.Style.FILL
        mPaint.isAntiAlias = true

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mheight = h
        // Path runs top-left, top-right, bottom-centre and back; for a 20x10 view the apex is at
        // (10, 10).
        mPath = Path()
        mPath.lineTo(0f, 0f)
        mPath.lineTo(mWidth.toFloat(), 0f)
        mPath.lineTo(mWidth.toFloat() / 2, mheight.toFloat())
        mPath.lineTo(0f, 0f)
        mPath.close()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawPath(mPath, mPaint)
    }
}
