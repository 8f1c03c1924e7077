/*
 * Draws a dashed curved track, a solid progress segment along it, a score badge that rides the
 * progress tip, and a row of stepped stage cards underneath. onSizeChanged builds the curve and
 * its PathMeasure from the view size and the badge bitmap. onDraw cuts that measure at
 * mAnimatedValue, the fraction of mMaxScore reached. setData swaps stage names and thresholds, and
 * setCurScore animates mAnimatedValue from 0 to the new fraction, redrawing on every frame. onDraw
 * needs onSizeChanged to have run first, because mPathMeasure is lateinit.
 */
package com.jz.jzkjapp.widget.view.vip

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.PathMeasure
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.VipStageListBean
import com.melrenia.des.extension.dpToPx

class VipStatusView  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var mWidth = 0f
    private var mHeight = 0f
    /**
     * Height is this fraction of width in onMeasure, so a 400px-wide view is 300px tall.
     */
    private val mRatio = .75f

    private var mBgPath = Path()
    private var mBgPaint = Paint()
    private var mBgStrokeWidth = 1f.dpToPx().toFloat()

    /**
     * Holds the progress segment; onDraw appends to it each frame and setCurScore clears it.
     */
    private var path = Path()
    private var mProgressPaint = Paint()
    private var mProgressStrokeWidth = 3f.dpToPx().toFloat()

    private var scoreText = ""
    private var mScoreTextPaint = Paint()

    private var smallText = " 分"
    private var mScoreSmallTextPaint = Paint()

    private var mBottomScoreTextNorPaint = Paint()

    private var mBottomScoreTextSelPaint = Paint()

    private lateinit var mPathMeasure : PathMeasure
    private var mLength = 0f
    /**
     * Fraction of mMaxScore shown, from 0 up to the target progress of the running animation.
     */
    private var mAnimatedValue : Float = 0f
    private var valueAnimator : ValueAnimator? = null

    private var mStageList = listOf(
        "初出茅庐",
        "听卷有得",
        "求知若渴",
        "博览群书",
        "终身成长"
    )

    /**
     * Thresholds pair with mStageList by index; the last one is the score that fills the whole
     * curve.
     */
    private var mStageScoreList: List<Int> = listOf(100, 250, 450, 700, 1000)
    /**
     * With the defaults a score of 250 fills 250/1000 = 0.25 of the curve length.
     */
    private var mMaxScore = mStageScoreList.last()

    /**
     * Decoded once in init; its width and height also offset the curve ends and the stage columns.
     */
    private lateinit var bgScoreBitmap : Bitmap

    init {
        mBgPath = Path()
        mBgPaint.color = ContextCompat.getColor(context, R.color.color_B3EEEE)
        mBgPaint.style = android.graphics.Paint.Style.STROKE
        mBgPaint.strokeWidth = mBgStrokeWidth
        mBgPaint.strokeCap = Paint.Cap.ROUND
        mBgPaint.isAntiAlias = true
        // 画虚线
        val effect: PathEffect = DashPathEffect(
            floatArrayOf(15f, 20f),
            0f
        )
        mBgPaint.pathEffect = effect

        mProgressPaint.color = ContextCompat.getColor(context, R.color.color_29CCCC)
        mProgressPaint.style = android.graphics.Paint.Style.STROKE
        mProgressPaint.strokeWidth = mProgressStrokeWidth
        mProgressPaint.strokeCap = Paint.Cap.ROUND
        mProgressPaint.isAntiAlias = true

        mScoreTextPaint.color = ContextCompat.getColor(context, R.color.white)
        mScoreTextPaint.style = android.graphics.Paint.Style.FILL
        mScoreTextPaint.textSize = 16f.dpToPx().toFloat()
        mScoreTextPaint.isAntiAlias = true
        mScoreTextPaint.typeface = ResourcesCompat.getFont(context, R.font.din)

        mScoreSmallTextPaint.color = ContextCompat.getColor(context, R.color.white)
        mScoreSmallTextPaint.style = android.graphics.Paint.Style.FILL
        mScoreSmallTextPaint.textSize = 10f.dpToPx().toFloat()
        mScoreSmallTextPaint.isAntiAlias = true

        mBottomScoreTextNorPaint.color = ContextCompat.getColor(context, R.color.color_666666)
        mBottomScoreTextNorPaint.style = android.graphics.Paint.Style.FILL
        mBottomScoreTextNorPaint.textSize = 11f.dpToPx().toFloat()
        mBottomScoreTextNorPaint.isAntiAlias = true

        mBottomScoreTextSelPaint.color = ContextCompat.getColor(context, R.color.color_00C8C8)
        mBottomScoreTextSelPaint.style = android.graphics.Paint.Style.FILL
        mBottomScoreTextSelPaint.textSize = 11f.dpToPx().toFloat()
        mBottomScoreTextSelPaint.isAntiAlias = true

        bgScoreBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.bg_vip_accompany_status_score)
        scoreText = "0分"
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        mWidth = w.toFloat()
        mHeight = h.toFloat()

        // Without the reset, each resize would append a second curve to the old one.
        mBgPath.reset()
        // Starts half a badge width plus 5dp from the left, so a badge centred on the start point
        // stays inside the view.
        val startX: Float = bgScoreBitmap.width / 2f + 5f.dpToPx()
        val startY: Float = mHeight * 0.65f
        // Centre of the last of five columns spread over width minus 40dp; for example, with width
        // 400 and 40dp = 120px, 400 - (280 / 5 / 2) = 372.
        val endX: Float = mWidth - (mWidth - 40f.dpToPx()) / 5f / 2
        // Ends high enough that a badge drawn above the tip (its height plus 6dp) still fits under
        // the top edge.
        val endY: Float = bgScoreBitmap.height.toFloat() + 10f.dpToPx()
        val controlX: Float = mWidth / 3f * 2
        val controlY: Float = mHeight / 2

        mBgPath.moveTo(startX, startY)
        mBgPath.quadTo(controlX, controlY, endX, endY)
        // forceClosed is false, so mLength is the length of the open curve only.
        mPathMeasure = PathMeasure(mBgPath, false)
        mLength = mPathMeasure.length
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (mRatio > 0) {
            // The height spec is ignored; height always comes from the width, and both are passed
            // on as EXACTLY.
            val width : Int = MeasureSpec.getSize(widthMeasureSpec)
            val height : Int = (width * mRatio).toInt()
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas?.save()

        // 画外部的虚线
        canvas?.drawPath(mBgPath, mBgPaint)

        // getSegment adds to path rather than replacing it, which is why setCurScore resets path
        // before a new animation; the growing segment covers the earlier ones.
        mPathMeasure.getSegment(0f, mLength * mAnimatedValue, path, true)
        // 画深色部分
        canvas?.drawPath(path, mProgressPaint)

        val pos = FloatArray(2)
        // The point at the progress tip anchors the badge: centred horizontally over it and raised
        // by its height plus 6dp.
        mPathMeasure.getPosTan(mLength * mAnimatedValue, pos, null)
        canvas?.drawBitmap(bgScoreBitmap, pos.first() - bgScoreBitmap.width/2f, pos.last() - bgScoreBitmap.height - 6f.dpToPx(), mProgressPaint)

        // For example, mAnimatedValue 0.35 with mMaxScore 1000 gives "350".
        scoreText = "${(mAnimatedValue * mMaxScore).toInt()}"
        val scoreTextWidth = mScoreTextPaint.measureText(scoreText).toInt()
        val smallTextWidth = mScoreSmallTextPaint.measureText(smallText).toInt()
        // The number and the " 分" unit are measured together so the pair is centred on the tip,
        // and the unit starts right where the number ends.
        canvas?.drawText(scoreText, pos.first() - (scoreTextWidth + smallTextWidth)/2, pos.last() - 16f.dpToPx(), mScoreTextPaint)
        canvas?.drawText(smallText, pos.first() - (scoreTextWidth + smallTextWidth)/2 + scoreTextWidth, pos.last() - 16f.dpToPx(), mScoreSmallTextPaint)

        // 画底部得分文字
        canvas?.drawBottomScore(mAnimatedValue)

        canvas?.restore()

    }

    /**
     * The parameter shadows the field of the same name, so this body reads the value passed in
     * from onDraw.
     */
    private fun Canvas.drawBottomScore(mAnimatedValue: Float) {
        // Column width: the space right of the curve start, less 32dp, split into five.
        val width: Float = (mWidth - 32f.dpToPx() - bgScoreBitmap.width/2 - 5f.dpToPx()) / 5f
        // Baseline for the first card, 25dp below the curve's starting height.
        val height: Float = mHeight * 0.65f + 25f.dpToPx()
        val radii = floatArrayOf(
            1f.dpToPx().toFloat(), 1f.dpToPx().toFloat(), 1f.dpToPx().toFloat(), 1f.dpToPx()
                .toFloat(), 1f.dpToPx().toFloat(), 1f.dpToPx().toFloat(), 1f.dpToPx().toFloat(), 1f.dpToPx()
                .toFloat()
        )
        // Stage i is shifted right by i columns plus i × 8dp gaps and raised by i × 20dp, so the
        // cards climb like stairs; each card's bottom is the view's bottom.
        mStageList.forEachIndexed { index, inner ->
            val shadowDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    Color.parseColor("#F3F3F3"),
                    Color.parseColor("#ffffff")
                )
            )
            shadowDrawable.shape = GradientDrawable.RECTANGLE
            shadowDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            shadowDrawable.cornerRadii = radii

            shadowDrawable.setBounds(
                Rect(
                    width.toInt() * index + index * 8f.dpToPx() + bgScoreBitmap.width/2 + 5f.dpToPx(),
                    height.toInt() - index * 20f.dpToPx(),
                    width.toInt() * (index+1) + index * 8f.dpToPx() + bgScoreBitmap.width/2 + 5f.dpToPx(),
                    mHeight.toInt()
                )
            )
            shadowDrawable.draw(this)

            val widthN = mBottomScoreTextNorPaint.measureText(mStageList[index])
            val scoreWidth = mBottomScoreTextNorPaint.measureText("${mStageScoreList[index]}分")
            // The normal paint switches between the name colour and the score colour, so it has to
            // be reset here after the previous iteration left it grey.
            mBottomScoreTextNorPaint.color = ContextCompat.getColor(context, R.color.color_666666)
            val centerX = (index + 0.5f) * width
            drawText(
                inner,
                8f.dpToPx() * index + centerX + bgScoreBitmap.width/2 + 5f.dpToPx() - widthN / 2f,
                20f.dpToPx() + height - 20f.dpToPx() * index,
                if (mMaxScore * mAnimatedValue >= mStageScoreList[index]) mBottomScoreTextSelPaint else mBottomScoreTextNorPaint
            )

            mBottomScoreTextNorPaint.color = ContextCompat.getColor(context, R.color.color_AAAAAA)
            drawText(
                "${mStageScoreList[index]}分",
                centerX + 8f.dpToPx() * index + bgScoreBitmap.width/2 + 5f.dpToPx() - scoreWidth / 2f,
                35f.dpToPx() + height - 20f.dpToPx() * index,
                if (mMaxScore * mAnimatedValue >= mStageScoreList[index]) mBottomScoreTextSelPaint else mBottomScoreTextNorPaint
            )
        }

    }

    /**
     * Names and thresholds come from the same list, so indexes stay aligned; an empty list makes
     * last() throw NoSuchElementException. mAnimatedValue is unchanged, so the displayed score
     * rescales to the new max.
     */
    fun setData(list: List<VipStageListBean>) {
        mStageList = list.map { it.name }.toList()
        mStageScoreList = list.map { it.end }.toList()
        mMaxScore = mStageScoreList.last()
        postInvalidate()
    }

    /**
     * A null score is ignored, and a score of zero or less draws no progress; for example, 350 of
     * a 1000 max animates to 0.35.
     */
    fun setCurScore(curScore: Int?) {
        if (null == curScore) return

        val progress = if (curScore > 0) { curScore.toFloat()/mMaxScore.toFloat() } else 0f
        path.reset() //清空path保证之前画的被清除
        // Cancels any running animation so two animators never write mAnimatedValue at once; each
        // call animates again from 0.
        valueAnimator?.cancel()
        valueAnimator = null

        // 启动动画
        valueAnimator = ValueAnimator.ofFloat(0f, progress)
        valueAnimator?.duration = 800
        valueAnimator?.apply {
            addUpdateListener {
                // Every animation frame stores the new fraction and requests a redraw, which
                // recomputes the segment, badge and text.
                mAnimatedValue = it.animatedValue as Float
                postInvalidate()
            }
        }
        valueAnimator?.interpolator = LinearInterpolator()
        valueAnimator?.start()
    }
}
