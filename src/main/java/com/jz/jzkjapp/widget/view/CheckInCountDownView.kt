/*
 * Draws a check-in icon at the bitmap's own size and covers it with a translucent pie wedge that
 * shrinks as a countdown runs, then pulses the view once the countdown completes. init() must be
 * called before the view is measured or drawn, because it creates the paints, the arc bounds and
 * the bitmap that onMeasure and onDraw read. Each countdown(time) tick recomputes the wedge sweep
 * and redraws. complete() clears the wedge and starts the pulse, and reset() lets ticks draw
 * again.
 */
package com.jz.jzkjapp.widget.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.config.Constants

class CheckInCountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {

    private lateinit var checkInIconBitmap: Bitmap
    private lateinit var bitmapPaint: Paint
    private lateinit var progressPaint: Paint
    private var progress: Float = 0f
    private lateinit var arcRectF: RectF
    var limitTime: Int = Constants.VIP_CLOCK_IN_TOTAL_TIME
    private var isComplete: Boolean = false
    private var canShowAnim: Boolean = true

    init {
        setBackgroundColor(Color.TRANSPARENT)
        // The wedge paint uses SRC_ATOP, which only paints over pixels already drawn, so the shade
        // covers the icon's opaque area and not its transparent corners.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * 初始化
     */
    fun init(): CheckInCountDownView {
        bitmapPaint = Paint()
        arcRectF = RectF()
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = resources.getColor(R.color.color_000000_40a)
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        }
        checkInIconBitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_check_in)
        requestLayout()
        return this
    }

    /**
     * 倒计时
     */
    fun countdown(time: Long) {
        if (!isComplete) {
            // A negative sweep runs counterclockwise from twelve o'clock. With limitTime equal to
            // the total, time 0 gives -360 (fully shaded), half the total gives -180 and the full
            // total gives 0. A smaller limitTime adds the difference to time, so the shade starts
            // out already reduced.
            progress =
                -(360f - (time + (Constants.VIP_CLOCK_IN_TOTAL_TIME - limitTime)) * 360f / Constants.VIP_CLOCK_IN_TOTAL_TIME)
            invalidate()
        }
        // This runs on every tick. Before completion it clears any pulse, and afterwards it leaves
        // the running pulse as it is.
        showBtnAnim(isComplete)
    }

    /**
     * 倒计时完成
     */
    fun complete() {
        isComplete = true
        progress = 0f
        invalidate()
        showBtnAnim(true)
    }

    /**
     * 重置
     */
    fun reset() {
        isComplete = false
        showBtnAnim(false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (::checkInIconBitmap.isInitialized && !checkInIconBitmap.isRecycled) {
            // Once the bitmap is loaded, the view takes its size and ignores the parent's measure
            // specs.
            setMeasuredDimension(checkInIconBitmap.width, checkInIconBitmap.height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

        if (::arcRectF.isInitialized) {
            arcRectF.left = 0f
            arcRectF.top = 0f
            arcRectF.right = measuredWidth.toFloat()
            arcRectF.bottom = measuredHeight.toFloat()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (::checkInIconBitmap.isInitialized && !checkInIconBitmap.isRecycled) {
            canvas.drawBitmap(checkInIconBitmap, 0f, 0f, bitmapPaint)
        }

        canvas.drawArc(arcRectF, 270f, progress, true, progressPaint)
    }

    fun destroy() {
        checkInIconBitmap.recycle()
    }

    private fun showBtnAnim(isShow: Boolean) {
        if (!isShow || !canShowAnim) clearAnimation()
        else {
            // A new pulse starts only when none is attached, so repeated ticks don't restart it
            // from the beginning.
            if (animation == null) {
                startAnimation(ScaleAnimation(
                    1f,
                    1.08f,
                    1f,
                    1.08f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                ).apply {
                    setDuration(1000)
                    repeatMode = ValueAnimator.REVERSE
                    repeatCount = ValueAnimator.INFINITE
                })
            }
        }
    }

    /**
     * 是否可以显示动画
     */
    fun setCanShowAnim(canShow: Boolean) {
        canShowAnim = canShow
    }
}
