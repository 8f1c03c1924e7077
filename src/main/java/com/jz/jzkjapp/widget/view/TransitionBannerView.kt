/*
 * Shows a stack of up to three rounded image cards from a URL list, each one deeper being 0.8
 * times smaller, shifted right by a fixed margin and dimmed by a white overlay, and every 3.5
 * seconds moves the stack forward by one. startJob builds four cards, the fourth hidden, and
 * launches a coroutine on the host activity's lifecycleScope whose flow preloads an image, waits,
 * then runs a 300 ms animator. That animator shrinks and fades the front card while every other
 * card grows into the slot ahead of it. At the end the front card is removed and a new hidden card
 * is added at the back. recordListIndex is shared by createView, the loop and the preload to pick
 * URLs and label icons in turn, and the list must be filled through add or addAll before startJob.
 */
package com.jz.jzkjapp.widget.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.imp.BaseRecylerViewImp
import com.melrenia.des.extension.create
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.getActivity
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.DensityUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.math.pow

/**
 * @description 过度效果的banner图
 */
class TransitionBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), BaseRecylerViewImp<String> {
    /**
     * Counts created cards; createView reads it modulo the icon count and the new back card reads
     * it modulo list size, so URLs and labels advance one per created card. Reset to 0 by startJob
     * and clean.
     */
    private var recordListIndex = 0
    private val list = mutableListOf<String>()
    /**
     * Cards shown at once; startJob creates one more that stays hidden until the animation brings
     * it forward.
     */
    private val visibleCount = 3
    private val margin = DensityUtil.dp2px(26f)
    private val bannerWidth = DensityUtil.dp2px(45f)
    private val bannerHeight = DensityUtil.dp2px(60f)
    private val labelSize = DensityUtil.dp2px(18f)
    /**
     * Size ratio between neighbouring cards: a card at depth d is bannerHeight * 0.8^d tall, e.g.
     * 60, 48, 38.4 dp.
     */
    private val mCurScale = 0.8f

    private val labelIconList = listOf(R.mipmap.icon_home_hot_index_label1, R.mipmap.icon_home_hot_index_label2, R.mipmap.icon_home_hot_index_label3)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width spans the margins of the shown cards plus a card at scale 0.64: with three or more
        // URLs 26*3 - 26 + 45*0.64 ≈ 80.8 dp, with one URL 28.8 dp; height is fixed at
        // bannerHeight.
        val measureWidth = (margin * (if (list.size <= visibleCount) list.size else visibleCount) - margin + bannerWidth * mCurScale * mCurScale).toInt()
        super.onMeasure(measureWidth, bannerHeight)
        setMeasuredDimension(measureWidth, bannerHeight)
    }

    /**
     * Builds a card for depth index, sized and offset by that depth, holding three children in
     * fixed order (image, label icon, white overlay) that the animator reaches by getChildAt(1)
     * and getChildAt(2). Each call advances recordListIndex.
     */
    private fun createView(index: Int, url: String): RelativeLayout {
        return RelativeLayout(context).apply {
            layoutParams = LayoutParams((bannerWidth * mCurScale.pow(index).toFloat()).toInt(), (bannerHeight * mCurScale.pow(index).toFloat()).toInt()).apply {
                gravity = Gravity.BOTTOM
                leftMargin = margin * index
            }
            // Depths 0 to 2 are shown; depth 3 starts hidden.
            viewShow(index < visibleCount)
            removeAllViews()
            addView(ImageView(context).apply {
                // Glide loads only while the host activity exists and is not destroyed; otherwise
                // the image view stays empty.
                context.getActivity()?.takeIf {
                    !it.isDestroyed
                }?.let {
                    Glide.with(context).load(url).placeholder(GradientDrawable().create(radius = dpToPx(4f))).error(GradientDrawable().create(radius = dpToPx(4f)))
                        .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(dpToPx(4f))))
                        .override(bannerWidth, bannerHeight)
                        .into(this)
                }
            }, RelativeLayout.LayoutParams(-1, -1))
            addView(ImageView(context).apply {
                layoutParams = RelativeLayout.LayoutParams((labelSize * mCurScale.pow(index).toFloat()).toInt(), (labelSize * mCurScale.pow(index).toFloat()).toInt())
                // Icon cycles through the three labels by creation count, not by depth.
                setImageResource(labelIconList[recordListIndex % labelIconList.size])
            })
            addView(ImageView(context).apply {
                layoutParams = RelativeLayout.LayoutParams(-1, -1)
                setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                // Overlay dims by 0.4 per depth, capped at 1: 0, 0.4, 0.8, 1.0 for depths 0 to 3.
                alpha = if (0.4f * index > 1.0f) 1.0f else 0.4f * index
            }, RelativeLayout.LayoutParams(-1, -1))
            recordListIndex++
        }
    }

    private var job: Job? = null
    fun startJob() {
        // Keeps a second loop from starting while one runs, and an empty list from reaching the
        // modulo by list.size below.
        if (job != null || list.size <= 0) return
        removeAllViews()
        if (childCount == 0) {
            recordListIndex = 0
            // Creates depths 0 to 3, inserting each at position 0, so child order runs back to
            // front and the depth-0 card ends last, drawn on top; the animator's depth is
            // childCount - 1 - index. With two URLs the cards use list[0], list[1], list[0],
            // list[1].
            for (i in 0..visibleCount) {
                addView(createView(i, list[i % list.size]), 0)
            }
        }
        // If the context resolves to no activity, job stays null and nothing animates.
        job = context.getActivity()?.lifecycleScope?.launch {
            (0..Int.MAX_VALUE).asFlow().onEach {
                context.getActivity()?.takeIf {
                    !it.isDestroyed
                }?.let {
                    // Warms Glide's cache for the URL one past recordListIndex.
                    Glide.with(context).load(list[(recordListIndex + 1) % list.size]).preload()
                }
                // 每隔3.5s启动
                delay(3500L)
            }.collect {
                // Check for CancellationException
                ensureActive()

                // Each tick sweeps value 0 to 100 over 300 ms at a constant rate.
                ValueAnimator.ofInt(0, 100).setDuration(300L).apply {
                    interpolator = LinearInterpolator()
                    addUpdateListener {
                        if ((context as? Activity)?.isDestroyed == true) return@addUpdateListener
                        val value = animatedValue as Int
                        for (index in 0 until childCount) {
                            val view = getChildAt(index) as RelativeLayout
                            ((view.layoutParams as? LayoutParams).apply {
                                this?.let {
                                    if (index == childCount - 1) {
                                        // Front card's height falls by 2% of bannerHeight per
                                        // step, reaching 0 at value 50, where its alpha below also
                                        // reaches 0 and is held there.
                                        it.height = (bannerHeight - bannerHeight * 0.01f * (value * 2)).toInt()
                                    } else {
                                        // Other cards grow from 0.8^d to 0.8^(d-1) of
                                        // bannerHeight, since 0.8^(d-1) * (1 - 0.8) is the gap
                                        // between those two sizes: a depth-1 card goes from 48 to
                                        // 60 dp.
                                        it.height = (bannerHeight * mCurScale.pow(childCount - 1 - index).toFloat() + bannerHeight * mCurScale.pow(childCount - 1 - index - 1)
                                            .toFloat() * (1 - mCurScale) * 0.01f * value).toInt()
                                    }
                                    // Keeps the 45:60 card aspect.
                                    it.width = (it.height * 0.75f).toInt()
                                    if (index != childCount - 1) {
                                        // Slides one slot left, e.g. depth 2 from 52 to 26 dp.
                                        it.leftMargin = margin * (childCount - 1 - index) - (margin * 0.01 * value).toInt()
                                    } else {
                                        it.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                                        view.alpha = ((100 - value * 2) * 0.01f).let { a -> if (a <= 0f) 0f else a }
                                    }
                                }
                            }).let { view.layoutParams = it }
                            // Reveals the hidden back card as it moves into depth 2.
                            view.viewVisible()

                            (view.getChildAt(1) as ImageView).apply {
                                // Label scales by the same rule as the card height; the front
                                // label shrinks to 0 by value 50.
                                var width = (labelSize * mCurScale.pow(childCount - 1 - index).toFloat() +
                                        labelSize * mCurScale.pow(childCount - 1 - index - 1).toFloat() * (1 - mCurScale) * 0.01f * value).toInt()
                                if (index == childCount - 1) {
                                    width = (labelSize - labelSize * 0.01f * (value * 2)).toInt()
                                }
                                layoutParams.apply {
                                    height = width
                                    this.width = width
                                }.let {
                                    layoutParams = it
                                }
                            }

                            (view.getChildAt(2) as ImageView).apply {
                                // Overlay moves one depth forward: depth 1 from 0.4 to 0, depth 2
                                // from 0.8 to 0.4, depth 3 from 1.0 to 0.8; the front overlay
                                // stays 0.
                                this.alpha = when (childCount - 1 - index) {
                                    0 -> 0f
                                    in 1 until 3 -> {
                                        0.4f * (childCount - 1 - index) - 0.004f * value
                                    }
                                    else -> {
                                        1 - 0.002f * value
                                    }
                                }
                            }
                        }

                        // On the last frame the front card is dropped and a new depth-3 card,
                        // hidden, goes to position 0, restoring four children for the next tick.
                        if (value == 100 && list.size > 0) {
                            removeViewAt(childCount - 1)
                            addView(createView(childCount, list[recordListIndex % list.size]), 0)
                        }
                    }
                }.start()
            }
        }
    }

    fun stopJob() {
        // Clearing job lets startJob run again.
        job?.cancel()
        job = null
    }

    /**
     * Appending does not rebuild cards; new URLs enter as later cards are created or on the next
     * startJob.
     */
    override fun add(bean: String) {
        list.add(bean)
    }

    override fun addAll(beans: List<String>) {
        if (beans.isNotEmpty()) {
            list.addAll(beans)
        }
    }

    override fun update() {
    }

    /**
     * Stops the loop and empties the list but leaves the existing child views in place.
     */
    override fun clean() {
        stopJob()
        recordListIndex = 0
        list.clear()
    }
}
