package com.jz.jzkjapp.widget.likeanim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.jz.jzkjapp.ui.live.detail.landscape.im.OnLikeAnimViewLikeListener
import kotlin.random.Random

/**
 * The column above a live room's like button where hearts float up: each [addFavor] sends one
 * image (picked at random from [addLikeImages]) from the bottom centre along a curve to the top,
 * fading out. With [bindLike] true a tap on the column itself adds a heart.
 */
class LikeAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val images = mutableListOf<Int>()
    private var listener: OnLikeAnimViewLikeListener? = null
    private var running = 0
    private val size = (36 * resources.displayMetrics.density).toInt()

    init {
        clipChildren = false
    }

    /** The images a heart can be drawn with (replacing earlier ones). */
    fun addLikeImages(@DrawableRes list: List<Int>) {
        images.clear()
        images.addAll(list)
    }

    /** Whether a tap on this view adds a heart (and tells the listener). */
    fun bindLike(tapToLike: Boolean) {
        if (tapToLike) setOnClickListener { addFavor() } else setOnClickListener(null)
        isClickable = tapToLike
    }

    fun setOnLikeAnimViewLikeListener(listener: OnLikeAnimViewLikeListener) {
        this.listener = listener
    }

    /** Sends [count] hearts up, a little apart (at most 20 at once). */
    fun addFavors(count: Int) {
        repeat(count.coerceIn(0, MAX_BURST)) { index ->
            postDelayed({ addFavor() }, index * 150L)
        }
    }

    /** Sends one heart up. */
    fun addFavor() {
        if (images.isEmpty() || width == 0 || height == 0) return
        val heart = ImageView(context)
        heart.setImageResource(images[Random.nextInt(images.size)])
        addView(heart, LayoutParams(size, size))
        val start = PointF((width - size) / 2f, (height - size).toFloat())
        val end = PointF(Random.nextInt((width - size).coerceAtLeast(1)).toFloat(), 0f)
        val c1 = PointF(Random.nextInt(width.coerceAtLeast(1)).toFloat() - size / 2f, height * 0.66f)
        val c2 = PointF(Random.nextInt(width.coerceAtLeast(1)).toFloat() - size / 2f, height * 0.33f)
        running++
        listener?.likeStart()
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 2500
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                val t = it.animatedValue as Float
                val u = 1 - t
                heart.x = u * u * u * start.x + 3 * u * u * t * c1.x + 3 * u * t * t * c2.x + t * t * t * end.x
                heart.y = u * u * u * start.y + 3 * u * u * t * c1.y + 3 * u * t * t * c2.y + t * t * t * end.y
                heart.alpha = 1f - t
                val scale = 0.6f + 0.4f * minOf(1f, t * 4)
                heart.scaleX = scale
                heart.scaleY = scale
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    removeView(heart)
                    running--
                    if (running == 0) listener?.onLikeSuign()
                }
            })
            start()
        }
    }

    private companion object {
        const val MAX_BURST = 20
    }
}
