/*
 * init builds a text tip, adds it to the given root and positions it above the anchor after
 * layout, and a delayed hideRunnable later removes it. removeTip clears the tip and its pending
 * hide. init, the hide timer and destroy all go through removeTip, so one manager has at most one
 * tip.
 */
package com.jz.jzkjapp.ui.play

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.ui.academy.manager.EventRecordManager
import com.melrenia.des.extension.dpToPx

/**
 * 播放页的知豆提示：登录用户今天还没完成听课的知豆任务时，在进度条上方贴一条提示，
 * 告诉用户学完本节可得知豆；提示几秒后自动消失，页面关闭时移除。
 */
class PeasGetHitManager {

    private var root: ViewGroup? = null
    private var tipView: TextView? = null
    private var delayGoneTime = DEFAULT_GONE_TIME
    /**
     * A single runnable instance is kept so that removeCallbacks can cancel exactly the hide
     * posted by init or setViewDelayGoneTime.
     */
    private val hideRunnable = Runnable { removeTip() }

    /**
     * 在 [root] 里 [anchor]（进度条）的右上方显示提示。[productType] 为 0（未知产品）、未登录
     * 或今天的 [serialNumber] 号任务已完成时不显示。
     */
    fun init(
        activity: Activity,
        root: ViewGroup,
        anchor: View,
        productType: Int,
        serialNumber: String
    ): PeasGetHitManager {
        // Any previous tip and its timer are removed first, so a second init call replaces the tip
        // instead of adding another.
        removeTip()
        if (productType <= 0 || !LocalRemark.isLogin() || taskDoneToday(serialNumber)) {
            return this
        }
        this.root = root
        val tip = TextView(activity).apply {
            text = TIP_TEXT
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            val h = dpToPx(8f)
            val v = dpToPx(4f)
            setPadding(h, v, h, v)
            background = GradientDrawable().apply {
                cornerRadius = dpToPx(12f).toFloat()
                setColor(TIP_BACKGROUND)
            }
            // The tip starts invisible because its size and position are unknown until layout. The
            // post below makes it visible once it is placed.
            visibility = View.INVISIBLE
        }
        tipView = tip
        root.addView(tip, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // 等提示与进度条都量好尺寸后再定位
        tip.post {
            // If the tip was removed or replaced before this runs, the stale post does nothing.
            if (tipView !== tip) return@post
            val anchorLoc = IntArray(2)
            val rootLoc = IntArray(2)
            anchor.getLocationInWindow(anchorLoc)
            root.getLocationInWindow(rootLoc)
            // Right edges are aligned and the result is clamped to 0. For example, an anchor at x
            // 40 in the root with width 600 and a 200-wide tip gives 40 + 600 − 200 = 440.
            tip.translationX = (anchorLoc[0] - rootLoc[0] + anchor.width - tip.width).coerceAtLeast(0).toFloat()
            // The tip sits 4dp above the anchor's top, clamped to 0, so a tip taller than the
            // space above stays at the root's top.
            tip.translationY = (anchorLoc[1] - rootLoc[1] - tip.height - dpToPx(4f)).coerceAtLeast(0).toFloat()
            tip.visibility = View.VISIBLE
        }
        tip.postDelayed(hideRunnable, delayGoneTime)
        return this
    }

    /** 提示显示多久（毫秒）后消失；提示正在显示时重新计时。 */
    fun setViewDelayGoneTime(time: Long) {
        delayGoneTime = time
        // With no tip showing, only the stored time changes, and it applies to the next init.
        tipView?.let {
            it.removeCallbacks(hideRunnable)
            it.postDelayed(hideRunnable, time)
        }
    }

    /** 页面关闭时移除提示。 */
    fun destroy() {
        removeTip()
        root = null
    }

    private fun removeTip() {
        tipView?.let {
            it.removeCallbacks(hideRunnable)
            (it.parent as? ViewGroup)?.removeView(it)
        }
        tipView = null
    }

    /** 今天的这个知豆任务是否已完成（与播放器记录听书任务用同一个键）。 */
    private fun taskDoneToday(serialNumber: String): Boolean {
        val userId = LocalBeanInfo.getUserMainInfo()?.user_info?.user_id
        return when (serialNumber) {
            // Only the daily listening task is checked. Any other serial number counts as not
            // done, so the tip shows.
            SERIAL_LISTEN -> EventRecordManager.todayHasRecord("知豆任务每日听书任务$userId")
            else -> false
        }
    }

    companion object {
        /** 每日听课的知豆任务序号。 */
        private const val SERIAL_LISTEN = "10"
        private const val DEFAULT_GONE_TIME = 5000L
        private const val TIP_TEXT = "认真学完本节，可领取今日知豆"
        private const val TIP_BACKGROUND = 0xB3000000.toInt()
    }
}
