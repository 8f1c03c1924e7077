package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.imp.BaseRecylerViewImp
import com.melrenia.des.extension.loadCircle

/**
 * A row of up to five overlapping round avatars (item_transition_avatar each) of the people
 * reading along. With more than five, [startJob] makes the row slide one avatar to the left every
 * few seconds, bringing in the next one, until [stopJob] (or detaching) ends it.
 */
class TransitionAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BaseRecylerViewImp<String> {

    private val urls = mutableListOf<String>()
    private var offset = 0
    private var running = false

    private val slide = object : Runnable {
        override fun run() {
            if (!running || urls.size <= VISIBLE_COUNT) return
            val step = stepWidth().toFloat()
            for (i in 0 until childCount) {
                getChildAt(i).animate().translationXBy(-step).setDuration(SLIDE_MS).start()
            }
            postDelayed(advance, SLIDE_MS)
        }
    }

    private val advance: Runnable = Runnable {
        offset = (offset + 1) % urls.size
        render()
        if (running) postDelayed(slide, INTERVAL_MS)
    }

    override fun add(bean: String) {
        urls.add(bean)
    }

    override fun addAll(beans: List<String>) {
        urls.addAll(beans)
    }

    /** Stops any sliding and removes all avatars. */
    override fun clean() {
        stopJob()
        removeCallbacks(advance)
        urls.clear()
        offset = 0
        removeAllViews()
    }

    /** Shows the first avatars of the list without sliding. */
    override fun update() {
        render()
    }

    /** Shows the avatars and, when there are more than five, starts sliding through them. */
    fun startJob() {
        render()
        if (running || urls.size <= VISIBLE_COUNT) return
        running = true
        postDelayed(slide, INTERVAL_MS)
    }

    /** Stops the sliding; the avatars shown stay. */
    fun stopJob() {
        running = false
        removeCallbacks(slide)
    }

    override fun onDetachedFromWindow() {
        stopJob()
        super.onDetachedFromWindow()
    }

    private fun render() {
        removeAllViews()
        if (urls.isEmpty()) return
        // One more than visible is laid out at the end, ready to slide in.
        val count = if (urls.size > VISIBLE_COUNT) VISIBLE_COUNT + 1 else urls.size
        val inflater = LayoutInflater.from(context)
        for (i in 0 until count) {
            val item = inflater.inflate(R.layout.item_transition_avatar, this, false)
            item.findViewById<ImageView>(R.id.iv_transition_avatar).loadCircle(urls[(offset + i) % urls.size])
            val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            lp.leftMargin = stepWidth(item) * i
            // Later avatars lie under earlier ones.
            addView(item, 0, lp)
            if (i == VISIBLE_COUNT) item.visibility = View.INVISIBLE
        }
    }

    private fun stepWidth(item: View? = null): Int {
        val avatar = (item ?: getChildAt(0))?.findViewById<View>(R.id.iv_transition_avatar)
        val size = avatar?.layoutParams?.width?.takeIf { it > 0 } ?: (24 * resources.displayMetrics.density).toInt()
        return size * 2 / 3
    }

    private companion object {
        const val VISIBLE_COUNT = 5
        const val INTERVAL_MS = 3000L
        const val SLIDE_MS = 300L
    }
}
