/*
 * Image view that clips its drawing to a shape with a straight top and a curved bottom that bulges
 * downward.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.jz.jzkjapp.R

class ArcImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * 弧的高度，即向下弯曲的部分
     */
    private val mArcHeight: Int

    init {
        //初始化自定义属性
        val array: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ArcImageView)
        //默认值200
        mArcHeight = array.getDimensionPixelSize(0, 200)
        //回收typedArray
        array.recycle()
    }

    var path = Path()

    override fun onDraw(canvas: Canvas) {
        // The path is reused across draws, so it is reset first to keep an outline from an earlier
        // size from stacking up.
        path.reset()
        //为基准线添加弧形，最后闭合路径
        path.moveTo(0f, 0f)
        path.lineTo(0f, measuredHeight.toFloat() - mArcHeight)
        // The control point sits at the bottom centre, so the curve reaches only halfway toward
        // it: with height 600 and arc height 200 the sides end at y 400 and the curve's lowest
        // point is at y 500.
        path.quadTo(
            (measuredWidth / 2).toFloat(),
            measuredHeight.toFloat(),
            measuredWidth.toFloat(),
            measuredHeight.toFloat() - mArcHeight
        )
        path.lineTo(measuredWidth.toFloat(), 0f)
        path.close()
        //裁剪画布，超出弧线范围的部分不显示
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
