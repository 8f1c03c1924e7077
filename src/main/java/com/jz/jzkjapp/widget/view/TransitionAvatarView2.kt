/*
 * Shows a row of overlapping circular avatars loaded from a list of URLs. When the list holds more
 * than five, it cycles through them by sliding the row left one step every four seconds. URLs come
 * in through add or addAll, and startJob builds the child views. For long lists, startJob also
 * launches a coroutine on the host activity's lifecycleScope; each round it preloads an image,
 * waits, then runs a ValueAnimator that shifts every child's left margin. startJob and the
 * animator listener share recodeP (the last applied offset) and recordUrl (the next URL index).
 * stopJob cancels both the coroutine and the animator.
 */
package com.jz.jzkjapp.widget.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.imp.BaseRecylerViewImp
import com.melrenia.des.extension.getActivity
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.utils.DensityUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class TransitionAvatarView2(context: Context, attr: AttributeSet?) :
    FrameLayout(context, attr),
    BaseRecylerViewImp<String> {
    constructor(context: Context) : this(context, null)

    private val _list: ArrayList<String> = arrayListOf()
    val list: List<String>
        get() = _list

    /**
     * At most this many avatars are laid out in view; during cycling one more is kept hidden at
     * the end.
     */
    private val visibleCount: Int = 5
    private val margin = DensityUtil.dp2px(12f)
    private val avatarSize = DensityUtil.dp2px(18f)
    private val strokeWith = DensityUtil.dp2px(2f)

    override fun update() {

    }

    /**
     * Width ignores the incoming specs: avatars overlap, so each shown avatar after the first adds
     * one margin. Example: 3 URLs give 12*3+18-12 = 42dp in px, and any list over five gives 66dp.
     */
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        var w =
            margin * (if (list.size > visibleCount) visibleCount else list.size) + avatarSize - margin
        super.onMeasure(w, avatarSize)
        w =
            margin * (if (list.size > visibleCount) visibleCount else list.size) + avatarSize - margin
        setMeasuredDimension(w, avatarSize)
    }

    private var job: Job? = null
    private var slideAnimator: ValueAnimator? = null
    /**
     * Padding equal to the stroke width lets the white oval background show as a ring around the
     * circular image. The avatar at slot index is offset by margin*index.
     */
    fun createView(index: Int, url: String): ImageView {
        val iv =
            ImageView(context)
        iv
            .setImageResource(R.mipmap.icon_check_in)
        iv
            .background = generateImgBg()
        iv.setPadding(strokeWith, strokeWith, strokeWith, strokeWith)
        iv.loadCircle(url)
        val lp = FrameLayout
            .LayoutParams(avatarSize, avatarSize)
        lp
            .leftMargin = margin * index
        iv.layoutParams = lp
        return iv
    }

    /**
     * Counts URLs placed so far. Taken modulo list.size, it picks the next URL and wraps around to
     * the start.
     */
    private var recordUrl = 0
    fun startJob() {
        // A running job or an empty list returns early, so repeated calls never launch a second
        // coroutine.
        if (job != null || list.size <= 0) return
        removeAllViews()
        recordUrl = 0
        recodeP = margin
        if (childCount == 0 && list.size > visibleCount) {

            // one extra hidden avatar sits at the end, ready to slide in
            for (i in 0..visibleCount) {

                recordUrl += 1
                val view = createView(i, list[i])
                if (i == visibleCount) {
                    view.visibility = GONE
                }
                addView(view)
            }
            // If getActivity() yields null, job stays null and the row stays still.
            job = context.getActivity()?.lifecycleScope?.launch {
                (0..Int.MAX_VALUE)
                    .asFlow()
                    .onEach {
                        // The next URL is preloaded before the 4 s wait, so it is likely cached
                        // when appended.
                        Glide.with(this@TransitionAvatarView2)
                            .load(list[(recordUrl + 1) % list.size])
                            .preload()
                        delay(4000)
                    }
                    .collect {
                        ensureActive()
                        // Also makes the hidden sixth avatar visible before it slides in.
                        initImageLayoutParams()
                        val animator =
                            ValueAnimator.ofInt(0, margin)
                                .setDuration(300)
                        animator.interpolator = LinearInterpolator()
                        animator.addUpdateListener {
                            val p = animator.animatedValue as Int
                            if (p != recodeP) {
                                for (i in 0 until childCount) {
                                    val child = getChildAt(i)
                                    val para = child.layoutParams as? LayoutParams
                                    if (para != null) {
                                        // Only the change since the last frame is applied. Frames
                                        // from 0 to margin therefore move each child by exactly
                                        // one margin in total, however many frames run.
                                        para.leftMargin -= (p - recodeP)
                                    }
                                    child.layoutParams = para
                                }
                                // slid a full step: drop the first avatar and append the next url
                                if (p == margin) {


                                    // The front avatar has slid to -margin and is dropped. The new
                                    // view takes the next URL at the slot of the current last
                                    // child, and the next round's initImageLayoutParams
                                    // repositions all children.
                                    removeViewAt(0)
                                    val view = createView(
                                        (childCount - 1),
                                        list[(recordUrl % list.size)]
                                    )

                                    recordUrl += 1

                                    addView(view)
                                }

                            }

                            // Stores the applied value so the next frame adds only the delta. It
                            // ends at margin, which matches the reset in startJob.
                            recodeP = p
                        }

                        slideAnimator = animator
                        animator.start()
                    }
            }
        } else {
            for (i in list.indices) {
                recordUrl += 1
                val view = createView(i, list[i])
                if (i == visibleCount) {
                    view.visibility = GONE
                }
                addView(view)
            }
        }

    }

    /**
     * Last animator value applied to the margins. It starts each round at margin.
     */
    var recodeP = 0
    /**
     * Puts child i at (i-1)*margin. The first frame, p=0, then runs with recodeP=margin and adds
     * margin back: child 2 goes to 12dp, then 24dp, then slides to 12dp.
     */
    private fun initImageLayoutParams() {
        for (i in 0 until childCount) {
            val iv = getChildAt(i)
            iv.visibility = VISIBLE
            val lp = LayoutParams(avatarSize, avatarSize)
            lp.leftMargin = margin * (i - 1)
            iv.layoutParams = lp
        }
    }

    /**
     * Nulling job lets startJob run again, and cancelling the animator stops a slide partway.
     */
    fun stopJob() {
        job?.cancel()
        job = null
        slideAnimator?.cancel()
        slideAnimator = null
    }

    private fun generateImgBg(): Drawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.OVAL
        drawable.color = ColorStateList.valueOf(
            Color.parseColor("#ffffff")
        )
        return drawable
    }

    /**
     * Changes only the data. Views are rebuilt on the next startJob, but a running cycle reads the
     * new list at once.
     */
    override fun add(bean: String) {
        _list.add(bean)
    }

    override fun addAll(beans: List<String>) {
        if (beans.isNotEmpty()) {
            _list.addAll(beans)
        }
    }


    /**
     * Stops first, because a running round would otherwise compute a URL index modulo a list size
     * of zero.
     */
    override fun clean() {
        stopJob()
        _list.clear()
    }


}
