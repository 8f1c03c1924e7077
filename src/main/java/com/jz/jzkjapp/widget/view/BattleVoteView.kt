/*
 * Draws a two-colour bar, with red filling from the left and blue from the right, split at the red
 * share with a slanted gap, plus percentage labels centred over each side. setData and
 * setDataWithAnim take the red share as a fraction and store it as a whole percent in
 * mVoteRedPercent. They then rebuild mLeftPath and mRightPath from the current width and
 * invalidate, and onDraw only paints those paths and the labels picked by mTextShowType.
 * onSizeChanged records the size and rebuilds the paths from mVoteRedPercent, so the split is kept
 * on resize. The animated variant runs an RxJava timer whose subscription is held in disposable
 * and disposed on detach.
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
import com.melrenia.des.extension.dpToPx

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.math.abs

class BattleVoteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Horizontal slant of the divider: each shape's diagonal edge is shifted by this amount at one
     * end, leaving a slanted gap between red and blue.
     */
    private val dividerWidth = 8f.dpToPx().toFloat()
    private var mheight = 0
    private var mWidth = 0
    private var initialWidth = 0f
    private var disposable: Disposable? = null
    /**
     * Which labels onDraw shows, 0 to 4, set by getTextShowType; it starts at 0, so both full
     * labels show before any data arrives.
     */
    private var mTextShowType = 0
    /**
     * Also the x where the red fill's top edge ends; both label offset helpers centre their text
     * on either side of it.
     */
    private var mCurRedLength = 0f// 实时更新红队占的长度
    private var mLeftPaint = Paint() // 左侧红色画笔
    private var mRightPaint = Paint()// 右侧蓝色画笔

    private var mLeftPath = Path()
    private var mRightPath = Path()

    private var mLeftTextPaint = Paint() //文字画笔
    private var mRightTextPaint = Paint() //文字画笔
    /**
     * Red share as a whole percent; the blue label shows 100 minus this.
     */
    private var mVoteRedPercent = 50

    init {
        mLeftPaint.color = ContextCompat.getColor(context, R.color.color_FF004F)
        mLeftPaint.style = Paint.Style.FILL
        mLeftPaint.isAntiAlias = true

        mRightPaint.color = ContextCompat.getColor(context, R.color.color_2B5FF6)
        mRightPaint.style = Paint.Style.FILL
        mRightPaint.isAntiAlias = true

        mLeftTextPaint.color = ContextCompat.getColor(context, R.color.white)
        mLeftTextPaint.textSize = 12f.dpToPx().toFloat()
        mLeftTextPaint.style = Paint.Style.FILL
        mLeftTextPaint.isAntiAlias = true

        mRightTextPaint.color = ContextCompat.getColor(context, R.color.white)
        mRightTextPaint.textSize = 12f.dpToPx().toFloat()
        mRightTextPaint.style = Paint.Style.FILL
        mRightTextPaint.textAlign = Paint.Align.RIGHT
        mRightTextPaint.isAntiAlias = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mheight = h
        initialWidth = mWidth / 2.toFloat()
        // Every resize redraws the bar at the split given by mVoteRedPercent.
        val curRedTempWidth = mWidth * (mVoteRedPercent / 100f - 0.5f)
        // The slant is dropped when the offset is a full half width, at 0 or 100 percent, so no
        // gap is cut at the outer edge. Example: width 400 and 70 percent give an offset of 80, so
        // red reaches 280 on the top edge.
        val edge = if (abs(curRedTempWidth) == mWidth * 0.5f) 0f else dividerWidth
        mCurRedLength = initialWidth + curRedTempWidth

        // Left shape runs from the origin to the split on the top edge, then down the slant to
        // split minus edge at the bottom, and back; with width 400, 70 percent and an 8 px edge,
        // its right side goes from 280 at the top to 272 at the bottom.
        mLeftPath = Path()
        mLeftPath.lineTo(0f, 0f)
        mLeftPath.lineTo(initialWidth + curRedTempWidth, 0f)
        mLeftPath.lineTo(initialWidth - edge + curRedTempWidth, mheight.toFloat())
        mLeftPath.lineTo(0f, mheight.toFloat())
        mLeftPath.close()

        // A new Path starts at the origin, so the first and closing segments both run along the
        // top edge and add no area; the filled part spans from split plus edge at the top (288 in
        // the example) and split at the bottom (280) to the right side.
        mRightPath = Path()
        mRightPath.lineTo(initialWidth + edge + curRedTempWidth, 0f)
        mRightPath.lineTo(initialWidth + curRedTempWidth, mheight.toFloat())
        mRightPath.lineTo(mWidth.toFloat(), mheight.toFloat())
        mRightPath.lineTo(mWidth.toFloat(), 0f)
        mRightPath.close()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawPath(mLeftPath, mLeftPaint)
        canvas?.drawPath(mRightPath, mRightPaint)
        // 0 shows both full labels, 1 only the red percent with the full blue label, 2 only the
        // blue label, 3 the full red label with only the blue percent, 4 only the red label; all
        // share a baseline 22 dp from the top.
        when (mTextShowType) {
            0 -> {
                canvas?.drawText(
                    "支持红队${mVoteRedPercent}%",
                    getRedTextOffset("支持红队${mVoteRedPercent}%"),
                    22f.dpToPx().toFloat(),
                    mLeftTextPaint
                )
                canvas?.drawText(
                    "支持蓝队${100 - mVoteRedPercent}%",
                    getBlueTextOffset("支持蓝队${100 - mVoteRedPercent}%"),
                    22f.dpToPx().toFloat(),
                    mRightTextPaint
                )
            }
            1 -> {
                canvas?.drawText(
                    "${mVoteRedPercent}%",
                    getRedTextOffset("${mVoteRedPercent}%"),
                    22f.dpToPx().toFloat(),
                    mLeftTextPaint
                )
                canvas?.drawText(
                    "支持蓝队${100 - mVoteRedPercent}%",
                    getBlueTextOffset("支持蓝队${100 - mVoteRedPercent}%"),
                    22f.dpToPx().toFloat(),
                    mRightTextPaint
                )
            }
            2 -> {
                canvas?.drawText(
                    "支持蓝队${100 - mVoteRedPercent}%",
                    getBlueTextOffset("支持蓝队${100 - mVoteRedPercent}%"),
                    22f.dpToPx().toFloat(),
                    mRightTextPaint
                )
            }
            3 -> {
                canvas?.drawText(
                    "支持红队${mVoteRedPercent}%",
                    getRedTextOffset("支持红队${mVoteRedPercent}%"),
                    22f.dpToPx().toFloat(),
                    mLeftTextPaint
                )
                canvas?.drawText(
                    "${100 - mVoteRedPercent}%",
                    getBlueTextOffset("${100 - mVoteRedPercent}%"),
                    22f.dpToPx().toFloat(),
                    mRightTextPaint
                )
            }
            4 -> {
                canvas?.drawText(
                    "支持红队${mVoteRedPercent}%",
                    getRedTextOffset("支持红队${mVoteRedPercent}%"),
                    22f.dpToPx().toFloat(),
                    mLeftTextPaint
                )
            }
            else -> {

            }
        }
    }

    /**
     * Animates from an even split toward redPercent over 100 ticks 5 ms apart, about half a
     * second; the labels show the final percent from the first frame because mVoteRedPercent is
     * set before the timer starts.
     */
    fun setDataWithAnim(redPercent: Float) {
        mVoteRedPercent = (redPercent * 100).toInt()
        // If an earlier animation is still running, it is stopped and a new one starts toward the
        // new target.
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        // interval emits 0 to 99 before take ends the stream, and observeOn moves every tick to
        // the main thread, so path writes and invalidate run on the UI thread.
        disposable = Observable.interval(5, TimeUnit.MILLISECONDS).take(100)
            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The offset grows linearly from the centre: for redPercent 0.7 the first tick
                // gives 0.002 and tick 99 gives 0.2, the final split; it depends only on the tick,
                // not on the previous bar.
                val temp = (redPercent - 0.5) * 0.01 * (it + 1).toInt()
                val curRedTempWidth = (mWidth * temp).toFloat()
                // Labels are chosen from the current animated offset, so their layout can switch
                // while the bar moves.
                getTextShowType(temp.toFloat())
                mCurRedLength = initialWidth + (curRedTempWidth)
                mLeftPath = Path()
                mLeftPath.lineTo(0f, 0f)
                mLeftPath.lineTo(initialWidth + (curRedTempWidth), 0f)
                mLeftPath.lineTo(
                    (initialWidth - if (abs(curRedTempWidth) == mWidth * 0.5f) 0f else dividerWidth) + curRedTempWidth,
                    mheight.toFloat()
                )
                mLeftPath.lineTo(0f, mheight.toFloat())
                mLeftPath.close()

                mRightPath = Path()
                mRightPath.lineTo(
                    (initialWidth + if (abs(curRedTempWidth) == mWidth * 0.5f) 0f else dividerWidth) + curRedTempWidth,
                    0f
                )
                mRightPath.lineTo(initialWidth + (curRedTempWidth), mheight.toFloat())
                mRightPath.lineTo(mWidth.toFloat(), mheight.toFloat())
                mRightPath.lineTo(mWidth.toFloat(), 0f)
                mRightPath.close()
                invalidate()
            }
    }

    /**
     * Applies redPercent at once using the current mWidth; temp is the signed offset from an even
     * split, e.g. 0.3 gives -0.2 and a red length of 30 percent of the width.
     */
    fun setData(redPercent: Float) {
        // Truncates to a whole percent, so 0.705 becomes 70.
        mVoteRedPercent = (redPercent * 100).toInt()
        val temp = redPercent - 0.5
        val curRedTempWidth = (mWidth * temp).toFloat()
        getTextShowType(temp.toFloat())
        mCurRedLength = initialWidth + (curRedTempWidth)
        mLeftPath = Path()
        mLeftPath.lineTo(0f, 0f)
        mLeftPath.lineTo(initialWidth + (curRedTempWidth), 0f)
        mLeftPath.lineTo(
            (initialWidth - if (abs(curRedTempWidth) == mWidth * 0.5f) 0f else dividerWidth) + curRedTempWidth,
            mheight.toFloat()
        )
        mLeftPath.lineTo(0f, mheight.toFloat())
        mLeftPath.close()

        mRightPath = Path()
        mRightPath.lineTo(
            (initialWidth + if (abs(curRedTempWidth) == mWidth * 0.5f) 0f else dividerWidth) + curRedTempWidth,
            0f
        )
        mRightPath.lineTo(initialWidth + (curRedTempWidth), mheight.toFloat())
        mRightPath.lineTo(mWidth.toFloat(), mheight.toFloat())
        mRightPath.lineTo(mWidth.toFloat(), 0f)
        mRightPath.close()
        invalidate()
    }


    /**
     * Stops a running animation so no further ticks rebuild paths or invalidate after the view
     * leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable?.dispose()
        disposable = null
    }

    /**
     * Maps the signed offset from 0.5 to a label layout: within 0.2 both labels show in full;
     * between 0.2 and 0.35 the narrower side shows only its percent; at 0.35 or more only the
     * wider side's label shows. Example: red 25 percent gives -0.25 and type 1. The else branch is
     * reached only for NaN, where every comparison fails.
     */
    private fun getTextShowType(curRedPercent: Float) {
        val d = curRedPercent.toDouble()
        mTextShowType = when {
            d <= -0.35 -> 2
            d > -0.35 && d < -0.2 -> 1
            d >= -0.2 && d <= 0.2 -> 0
            d > 0.2 && d < 0.35 -> 3
            d >= 0.35 -> 4
            else -> 5
        }
    }


    /**
     * The paint is left-aligned, so this is the text start that centres it within 0 to
     * mCurRedLength: a red length of 280 and text 100 wide give x 90.
     */
    private fun getRedTextOffset(text: String): Float {
        return (mCurRedLength - mLeftTextPaint.measureText(text)) / 2
    }

    /**
     * The paint is right-aligned, so this is the text's right end, centred in the blue span: width
     * 400, red length 280 and text 60 wide give 370, so the text spans 310 to 370.
     */
    private fun getBlueTextOffset(text: String): Float {
        return mWidth - (mWidth - mCurRedLength - mRightTextPaint.measureText(text)) / 2
    }
}
