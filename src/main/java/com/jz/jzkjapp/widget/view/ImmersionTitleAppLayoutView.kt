/*
 * A title bar that cross-fades between two stacked navigation bars, cl_default_back_root and
 * cl_scroll_back_root, as an AppBarLayout scrolls, and keeps the status bar in step through
 * ImmersionBar. initBar should run first: it makes the status bar transparent with dark icons,
 * sizes v_space to the status bar height and makes both back buttons finish the activity.
 * appLayoutScrolled then sorts the absolute offset into bands set by offsetStart and offsetEnd.
 * isScrollState and isEndState make sure the fixed states are applied only on entry, not on every
 * callback. The remaining setters style the titles, the back buttons, an optional share icon and
 * the scrolled bar's background.
 */
package com.jz.jzkjapp.widget.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.app.ActivityCompat
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.getStatusBarHeight
import com.jz.jzkjapp.R
import com.melrenia.des.extension.bold
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.tintDrawable
import com.melrenia.des.extension.viewVisible

/**
 * 设计针对 appLayout下内同间默认情况下
 */
class ImmersionTitleAppLayoutView : LinearLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Scroll distances in pixels. Below offsetStart the default bar shows, between the two the
     * bars fade, and past offsetEnd the scrolled bar is fully shown. Keep offsetEnd above
     * offsetStart, because the fade divides by their difference.
     */
    var offsetStart = 70
    var offsetEnd = 190

    //recycler View 滑动的距离
    private var recyclerScrollY = 0

    /**
     * 是否是scrollState
     */
    private var isScrollState = false

    /**
     * 已应用的固定状态是否为完全滑动后的状态
     */
    private var isEndState = false

    /**
     * 第三方注册
     */
    fun initBar(activity: Activity) {
        val immersionBar = ImmersionBar.with(activity, false)
        immersionBar.fitsSystemWindows(false)
        immersionBar.statusBarColor(R.color.transparent)
        // Posted so that the resize happens after layout, when v_space has layout params. This
        // pushes the content below the transparent status bar.
        findViewById<View>(R.id.v_space)?.post {
            findViewById<View>(R.id.v_space)?.layoutParams = findViewById<View>(R.id.v_space)?.layoutParams?.apply {
                height = activity.getStatusBarHeight()
            }
        }
        immersionBar.statusBarDarkFont(true).init()

        findViewById<TextView>(R.id.tv_navbar_right).onClick {
            activity.finish()
        }
        findViewById<TextView>(R.id.tv_navbar_right2).onClick {
            activity.finish()
        }
    }

    /**
     * 最好通过recycle 控制键盘收起、展开
     * 或者通过AppBar layout
     * 并推荐放在主内容最上面
     *
     */


    fun appLayoutScrolled(appBarLayoutHeight: Int?, verticalOffset: Int) {
        // The value is made positive because the collapsing offset comes in as zero or negative.
        recyclerScrollY = Math.abs(verticalOffset)
        // Example: at 0 on first use, the default state is applied and isScrollState is set. Later
        // calls below offsetStart do nothing until the fade branch clears isScrollState or the end
        // state sets isEndState.
        if (recyclerScrollY < offsetStart && (isScrollState.not() || isEndState)) {
            //默认情况 还没被滑动过
            defaultNavigationBarState()
            isScrollState = true
            isEndState = false
        } else if (recyclerScrollY < offsetStart) {
        } else if (recyclerScrollY <= offsetEnd) {
            // Runs on every callback inside the band. Clearing isScrollState lets the next
            // callback outside the band reapply a fixed state.
            scrollNavigationBarState()
            isScrollState = false
        } else if ((recyclerScrollY == appBarLayoutHeight || recyclerScrollY > offsetEnd) && (isScrollState.not() || isEndState.not())) {
            // Only the alphas change here, so the status bar keeps the colour from the last fade
            // call.
            findViewById<FrameLayout>(R.id.cl_default_back_root).alpha = 0f
            findViewById<FrameLayout>(R.id.cl_scroll_back_root).alpha = 1f
            isScrollState = true
            isEndState = true
        }
    }


    /**
     * scroll 滑动之后 导航栏状态
     */
    private fun scrollNavigationBarState() {

        if (offsetStart <= recyclerScrollY && recyclerScrollY <= offsetEnd) {
            // Example: offsetStart 70, offsetEnd 190 and scroll 130 give (130-70)/120 = 0.5, so
            // each bar is at half opacity.
            findViewById<FrameLayout>(R.id.cl_scroll_back_root).alpha =
                (recyclerScrollY.toFloat() - offsetStart) / (offsetEnd - offsetStart)
            findViewById<FrameLayout>(R.id.cl_default_back_root).alpha =
                (1 - findViewById<FrameLayout>(R.id.cl_scroll_back_root).alpha)
            (context as? Activity)?.let { activity ->
                val immersionBar = ImmersionBar.with(activity, false)
                // A colour set through setScrollRootLayoutColor is used for both the bar
                // background and the status bar. Without it, the status bar turns white.
                scrollRootColor?.let {
                    findViewById<FrameLayout>(R.id.cl_scroll_back_root).setBackgroundColor(resources.getColor(scrollRootColor!!))
                    immersionBar.statusBarColor(scrollRootColor!!)
                } ?: let {
                    immersionBar.statusBarColor(R.color.white)
                }
                immersionBar.init()
            }
        }
    }

    /**
     * 默认导航栏状态
     */
    fun defaultNavigationBarState() {
        // Works only when the context is an Activity.
        findViewById<FrameLayout>(R.id.cl_default_back_root).alpha = 1f
        findViewById<FrameLayout>(R.id.cl_scroll_back_root).alpha = 0f
        //修改状态栏

        (context as? Activity)?.apply {
            val immersionBar = ImmersionBar.with(this, false)
            immersionBar.statusBarColor(R.color.transparent)
            immersionBar.init()
        }
    }

    /**
     * 设置 滚动之后的 title
     */
    fun setScrollNavTitle(title: String) {
        findViewById<TextView>(R.id.tv_navbar_title2).text = title

    }

    /**
     * 设置scrollNav 的title 的样式
     */
    fun scrollNavTitleStyle(@ColorRes color: Int) {
        // Also bolds the title and fixes its size at 16sp.
        findViewById<TextView>(R.id.tv_navbar_title2).apply {
            setTextColor(context.resources.getColor(color))
            bold()
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }

    }

    fun scrollNavAddView(view: View) {
        // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height, centred in the scrolled bar.
        findViewById<FrameLayout>(R.id.cl_scroll_back_root)
            .addView(view, FrameLayout.LayoutParams(-2, -1, Gravity.CENTER))

    }

    /**
     * 设置返回按钮的 颜色
     */
    fun setScrollBackColor(@ColorRes colorRes: Int) {
        // Takes a colour resource id, used for both the text and the drawable tint.
        findViewById<TextView>(R.id.tv_navbar_right2).apply {
            setTextColor(context.resources.getColor(colorRes))
            tintDrawable(colorRes, 0)
        }

    }

    /**
     * 设置默认的 scrollTitle
     */
    fun setDefaultNavTitle(title: String) {
        findViewById<TextView>(R.id.tv_navbar_title).text = title
    }

    /**
     * 设置 返回默认返回样式
     */
    fun setDefaultBackStyle(@ColorRes colorRes: Int? = null, @DrawableRes imageRes: Int? = null) {
        // A null argument leaves that part of the default back button unchanged. The image goes in
        // the start (left) drawable slot.
        findViewById<TextView>(R.id.tv_navbar_right).apply {
            colorRes?.also {
                setTextColor(context.resources.getColor(colorRes))
            }
            imageRes?.also {
                setCompoundDrawablesWithIntrinsicBounds(ActivityCompat.getDrawable(context, imageRes), null, null,
                    null)
            }
        }

    }

    /**
     * 设置 scrollBackSize
     */
    fun setScrollBackSize(size: Float) {
        findViewById<TextView>(R.id.tv_navbar_right2).setTextSize(TypedValue.COMPLEX_UNIT_SP, size)

    }

    /**
     * 设置 scroll rootLayout的 backGroundColor
     */
    private var scrollRootColor: Int? = null

    /**
     * Only stores the value. It takes effect on the next fade callback in
     * scrollNavigationBarState, not right away.
     */
    fun setScrollRootLayoutColor(@ColorRes color: Int) {
        scrollRootColor = color
    }

    /**
     * 设置 shareIcon 的onclick事件
     */

    fun setShareClickListener(clickListener: () -> Unit) {
        // Makes the share icon visible, since it only appears once a listener is set.
        findViewById<ImageView>(R.id.iv_navbar_right).apply {
            viewVisible()
        }
        findViewById<ImageView>(R.id.iv_navbar_right).onClick {
            clickListener.invoke()
        }
    }
}
