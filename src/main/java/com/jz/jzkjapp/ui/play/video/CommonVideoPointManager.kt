/*
 * Draws a small white dot over the video's progress area at each anchor's position, and shows the
 * content of the anchor under the seek position while the user drags the bar. setKeyPoint stores
 * the anchor data, clears the shared container, then adds one dot per anchor. onTouch records
 * whether a finger is on the progress bar, and showDragProgressTextOnSeekBar reads that flag to
 * decide whether the hint text appears. initFullUI redraws the same dots inside another player's
 * container from the stored data, so setKeyPoint must have run first.
 */
package com.jz.jzkjapp.ui.play.video

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.video.BaseVideoPlayer
import com.jz.jzkjapp.extension.shapeBg
import com.jz.jzkjapp.model.VideoAnchorBean
import com.jz.jzkjapp.utils.TextUtils.Companion.maxLengthEllipsize
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.utils.DensityUtil

class CommonVideoPointManager(val context: Context) {
    /**
     * Dot size in pixels; it sets both the view's width and height and the size passed to its
     * shape background.
     */
    private val pointSize = DensityUtil.dp2px(4f)
    private var anchorBean: VideoAnchorBean? = null

    fun showDragProgressTextOnSeekBar(
        fromUser: Boolean,
        progress: Int,
        currentPlayer: GSYBaseVideoPlayer
    ) {
        if (!fromUser) return
        // Cleared on each user move so an anchor from an earlier position is never shown; if
        // several ranges overlap, the last match wins.
        regionAnchorBean = null
        // For example, progress 50 on a 120000 ms video gives 6000000 / 100 = 60000 ms.
        val progressMillis = getTimeMillisByProgress(progress, currentPlayer.duration)
        anchorBean?.anchors?.forEach {
            // Anchor ranges are in seconds and are scaled to milliseconds; both ends are
            // inclusive.
            val minValue = it.range_begin * 1000
            val maxValue = it.range_end * 1000
            if (maxValue >= progressMillis && minValue <= progressMillis) {
                regionAnchorBean = it
            }
        }
        // Stays null until the first touch on the progress bar, so the hint is not changed at all
        // before then; true shows it only if an anchor matched, and false hides it.
        isBarDown?.let {
            val view = currentPlayer.findViewById<TextView>(R.id.activity_video_hint)
            view.text = regionAnchorBean?.content.maxLengthEllipsize(20)
            viewShow(view, it && regionAnchorBean != null)
        }
    }

    /**
     * Written only by onTouch on ACTION_DOWN and ACTION_UP.
     */
    private var isBarDown: Boolean? = null
    fun setKeyPoint(
        bean: VideoAnchorBean?,
        currentPlayer: GSYBaseVideoPlayer,
        viewGroup: ConstraintLayout? = null
    ) {
        anchorBean = bean
        resetUi(currentPlayer)
        // resetUi has already run, so old dots are removed even when there is no container or no
        // data.
        viewGroup ?: return
        anchorBean ?: return
        // each point view gets id index + 1 so the ConstraintSet can reference it
        anchorBean?.anchors?.forEachIndexed { index, anchors ->
            val i = index + 1
            val pointView = createPoint(i)
            viewGroup.addView(pointView, ViewGroup.LayoutParams(pointSize, pointSize))
            // The set is cloned after each addView, so it includes the new dot, and it is applied
            // before the next dot is added.
            val constraintSet = ConstraintSet()
            constraintSet.clone(viewGroup)
            constraintSet.connect(i, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.connect(
                i,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            constraintSet.connect(
                i,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            constraintSet.connect(i, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            // The position in seconds is divided by the duration in whole seconds; for example,
            // position 30 in a 120000 ms video gives a bias of 30 / 120 = 0.25, a quarter of the
            // way across.
            val bias: Float = anchors.position.toFloat() / (currentPlayer.duration / 1000)
            constraintSet.setHorizontalBias(i, bias.toFloat())
            constraintSet.applyTo(viewGroup)
        }
    }

    private var regionAnchorBean: VideoAnchorBean.Anchors? = null

    private fun createPoint(id: Int): View {
        val imageView = View(context)
        imageView.id = id
        imageView.shapeBg(R.color.white, pointSize)
        return imageView
    }

    fun onTouch(v: View?, event: MotionEvent?, currentPlayer: GSYBaseVideoPlayer) {
        // Touches are ignored unless anchor data is set and the event comes from the view with id
        // progress.
        if (anchorBean != null && v != null && v.id == R.id.progress) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    isBarDown = true
                }
                MotionEvent.ACTION_UP -> {
                    isBarDown = false
                    // Lifting the finger hides the hint immediately.
                    val view = currentPlayer.findViewById<TextView>(R.id.activity_video_hint)
                    viewGone(view)
                }
            }
        }
    }

    private fun getProgressByTimeMillis(time: Long, duration: Long): Int {
        return ((time / (if (duration > 0) duration else time)) * 100).toInt()
    }

    private fun getTimeMillisByProgress(progress: Int, duration: Long): Long {
        // If there is no positive duration, progress is multiplied by itself: 50 gives 2500 / 100
        // = 25.
        return (progress.toLong() * (if (duration > 0) duration else progress.toLong())) / 100
    }

    fun initFullUI(
        player: BaseVideoPlayer,
    ) {
        player.findViewById<ConstraintLayout>(R.id.cl_video_layout_common)?.apply {
            // The full-screen container is emptied before the stored anchors are drawn again.
            removeAllViews()
            anchorBean?.let {
                setKeyPoint(it, player, this)
            }
        }
    }

    private fun resetUi(player: GSYBaseVideoPlayer) {
        player.findViewById<ConstraintLayout>(R.id.cl_video_layout_common)?.apply {
            removeAllViews()
        }
    }
}
