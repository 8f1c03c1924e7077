/*
 * A title bar that fades in a background, its title and a tinted status bar as a page scrolls. The
 * host calls initBar first, which makes the status bar transparent, sizes the v_space spacer to
 * the status-bar height and makes the back button finish the activity. The setters only store
 * colour and drawable ids, which are applied on the next scroll update. Scroll input arrives
 * through recyclerViewScrolled or scrollViewScrolled; both update recyclerScrollY and call
 * scrolled, which picks either the fully scrolled state or the partly faded default state.
 */
package com.jz.jzkjapp.widget.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.getStatusBarHeight
import com.jz.jzkjapp.R
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.tintDrawable
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow

class ImmersionTitleView : LinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs, defStyleAttr
    )

    /**
     * Becomes true on entering the scrolled state, so scrollNavigationBarState runs once per
     * crossing above offsetEnd, while the default state is reapplied on every update at or below
     * offsetEnd.
     */
    private var isScrollState = false
    private var recyclerScrollY = 0

    private var scrollImmersionColor: Int? = null

    /**
     * Fade range, in the units of the scroll values passed in. With 70 and 190, a position of 130
     * gives alpha (130 - 70) / 120 = 0.5. offsetEnd is expected to be larger than offsetStart.
     */
    var offsetStart = 70
    var offsetEnd = 190

    /**
     * Each nullable id below means "leave the view as it is" while it is null.
     */
    private var navbarBackScrollColor: Int? = null

    private var navbarBackDefaultColor: Int? = null

    private var navbarTitleScrollColor: Int? = null

    private var navbarTitleDefaultColor: Int? = null

    private var navbarBackScrollImageRes: Int? = null

    private var navbarBackDefaultImageRes: Int? = null

    private var navbarShareScrollImageRes: Int? = null

    private var navbarShareDefaultImageRes: Int? = null

    private var navbarTitleIsChangeWithScroll: Boolean = true

    @SuppressLint("SetTextI18n")
    fun initBar(activity: Activity) {
        // The transparent status bar with fitsSystemWindows(false) lets content draw under it, and
        // v_space then reserves that height inside the title bar.
        val bar = ImmersionBar.with(activity, false).apply {
            fitsSystemWindows(false) // 根据contentView是否预留系统状态栏位置来决定设置true控制
            statusBarColor(R.color.transparent)
        }

        // The spacer is resized in post, so the change runs after the view is attached and laid
        // out.
        findViewById<View>(R.id.v_space)?.post {
            val layoutParams = findViewById<View>(R.id.v_space)?.layoutParams
            layoutParams?.height = activity.getStatusBarHeight()
            findViewById<View>(R.id.v_space)?.layoutParams = layoutParams
        }


        bar.apply {
            statusBarDarkFont(true) // 默认黑色字体
        }.init()

        findViewById<TextView>(R.id.tv_navbar_back).onClick {
            activity.finish()
        }

    }

    fun setBackCallback(callback: () -> Unit) {
        findViewById<TextView>(R.id.tv_navbar_back).onClick {
            callback()
        }
    }

    fun setShareCallback(callback: () -> Unit) {
        findViewById<ImageView>(R.id.tv_navbar_share).onClick {
            callback()
        }

    }

    fun recyclerViewScrolled(dy: Int) {
        // A RecyclerView reports deltas, so they are summed into a running position.
        recyclerScrollY += dy
        scrolled()
    }

    fun scrollViewScrolled(dy: Int) {
        // This treats its argument as an absolute scroll position, not a delta.
        recyclerScrollY = dy
        scrolled()
    }

    private fun scrolled() {
        // Above offsetEnd the scrolled state is applied only on the first update; any position at
        // or below offsetEnd recomputes the fade.
        if (recyclerScrollY > offsetEnd && !isScrollState) {
            scrollNavigationBarState()
            isScrollState = true
        } else if (recyclerScrollY <= offsetEnd) {
            defaultNavigationBarState()
            isScrollState = false
        }
    }

    private fun scrollNavigationBarState() {
        findViewById<TextView>(R.id.tv_navbar_title).alpha = 1f
        // Everything below, including the back and title colours and the icons, runs only after
        // setScrollBgColor has set a colour.
        scrollImmersionColor?.apply color@{
            (context as? Activity)?.let {
                ImmersionBar.with(it, false).apply {
                    // Alpha 1 gives a fully opaque status bar in the scroll colour.
                    statusBarColor(getHexColor(this@color, 1f))
                }.init()
            }

            navbarBackScrollColor?.apply {
                findViewById<TextView>(R.id.tv_navbar_back).setTextColor(resources.getColor(this))
                findViewById<TextView>(R.id.tv_navbar_back).tintDrawable(this, 0)
            }

            navbarTitleScrollColor?.apply {
                findViewById<TextView>(R.id.tv_navbar_title).setTextColor(
                    resources.getColor(
                        this
                    )
                )
            }

            navbarBackScrollImageRes?.apply {
                findViewById<TextView>(R.id.tv_navbar_back).setCompoundDrawablesWithIntrinsicBounds(
                    ActivityCompat.getDrawable(context, this),
                    null,
                    null,
                    null
                )
            }

            navbarShareScrollImageRes?.apply {
                findViewById<ImageView>(R.id.tv_navbar_share).setImageResource(this)
            }
            findViewById<View>(R.id.v_immersion_title_bg).alpha = 1f
        }
    }

    /**
     * Also public, so it may be called with a position above offsetEnd, which yields -1 and leaves
     * every alpha untouched.
     */
    fun defaultNavigationBarState() {
        // -1 表示不改变当前透明度
        val alpha: Float = if (offsetStart <= recyclerScrollY && recyclerScrollY <= offsetEnd) {
            (recyclerScrollY - offsetStart).toFloat() / (offsetEnd - offsetStart)
        } else if (recyclerScrollY < offsetStart) {
            // Below offsetStart, alpha is reset to 0 once and then becomes -1 while the background
            // is already clear, which avoids re-initialising the status bar on every event.
            if (findViewById<View>(R.id.v_immersion_title_bg).alpha == 0f) {
                -1f
            } else {
                0f
            }
        } else {
            -1f
        }

        if (navbarTitleIsChangeWithScroll) {
            if (alpha != -1f) {
                findViewById<TextView>(R.id.tv_navbar_title).alpha = alpha
            }
        }

        // The status bar is recoloured only when the alpha actually changes. Example: a position
        // of 100 gives (100 - 70) / 120 = 0.25.
        scrollImmersionColor?.takeIf { alpha != -1f }?.apply color@{
            (context as? Activity)?.let {
                ImmersionBar.with(it, false).apply {
                    statusBarColor(getHexColor(this@color, alpha))
                }.init()
            }
        }
        if (alpha != -1f) {
            findViewById<View>(R.id.v_immersion_title_bg).alpha = alpha
        }

        // The default colours and icons are reapplied on every call, whatever the alpha is.
        navbarBackDefaultColor?.apply {
            findViewById<TextView>(R.id.tv_navbar_back).setTextColor(resources.getColor(this))
            findViewById<TextView>(R.id.tv_navbar_back).tintDrawable(this, 0)
        }

        navbarTitleDefaultColor?.apply {
            findViewById<TextView>(R.id.tv_navbar_title).setTextColor(
                resources.getColor(
                    this
                )
            )
        }

        navbarBackDefaultImageRes?.apply {
            findViewById<TextView>(R.id.tv_navbar_back).setCompoundDrawablesWithIntrinsicBounds(
                ActivityCompat.getDrawable(context, this),
                null,
                null,
                null
            )
        }

        navbarShareDefaultImageRes?.apply {
            findViewById<ImageView>(R.id.tv_navbar_share).setImageResource(this)
        }
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.tv_navbar_title).text = title
    }

    fun setTitleIsChangeWithScroll(bool: Boolean) {
        navbarTitleIsChangeWithScroll = bool
        // With fading disabled the title must stay visible, so it is forced to opaque here.
        if (!navbarTitleIsChangeWithScroll) {
            findViewById<TextView>(R.id.tv_navbar_title).alpha = 1f
        }
    }

    fun setNavbarBackScrollColor(@ColorRes colorRes: Int) {
        navbarBackScrollColor = colorRes
    }

    fun setNavbarBackDefaultColor(@ColorRes colorRes: Int) {
        navbarBackDefaultColor = colorRes
    }

    fun setNavbarTitleScrollColor(@ColorRes colorRes: Int) {
        navbarTitleScrollColor = colorRes
    }

    fun setNavbarTitleDefaultColor(@ColorRes colorRes: Int) {
        navbarTitleDefaultColor = colorRes
    }

    fun setNavbarBackScrollImageRes(@DrawableRes imageRes: Int) {
        navbarBackScrollImageRes = imageRes
    }

    fun setNavbarBackDefaultImageRes(@DrawableRes imageRes: Int) {
        navbarBackDefaultImageRes = imageRes
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setNavbarShareScrollImageRes(@DrawableRes imageRes: Int = R.mipmap.icon_play_share_new) {
        navbarShareScrollImageRes = imageRes
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setNavbarShareDefaultImageRes(@DrawableRes imageRes: Int = R.mipmap.icon_activity_mine_plan_share, width: Float = 20f, height: Float = 20f) {
        navbarShareDefaultImageRes = imageRes
        findViewById<ImageView>(R.id.tv_navbar_share).layoutParams?.let {
            it.width = width.dpToPx()
            it.height = height.dpToPx()
            findViewById<ImageView>(R.id.tv_navbar_share).layoutParams = it
        }

        findViewById<ImageView>(R.id.tv_navbar_share).setImageResource(imageRes)
    }

    fun addRightView(view: View) {
        findViewById<FrameLayout>(R.id.fl_navbar_right).addView(view)
    }

    fun setScrollBgColor(@ColorRes colorRes: Int) {
        // Besides setting the background, this enables the status-bar tint in both states.
        scrollImmersionColor = colorRes
        findViewById<View>(R.id.v_immersion_title_bg).setBackgroundResource(colorRes)
    }

    fun shareIconShow(show: Boolean) {
        findViewById<ImageView>(R.id.tv_navbar_share).let {
            it.viewShow(show)
        }
    }

    @SuppressLint("ResourceAsColor")
    private fun getHexColor(@ColorRes colorRes: Int, alpha: Float): String {
        val color = ContextCompat.getColor(context, colorRes)
        return with(StringBuilder()) {
            append("#")
            append(intToHexValue((alpha * 255).toInt()))
            append(intToHexValue(Color.red(color)))
            append(intToHexValue(Color.green(color)))
            append(intToHexValue(Color.blue(color)))
        }.toString()
    }

    /**
     * Keeps the low byte and pads it to two uppercase hex digits, so 5 becomes "05" and 255
     * becomes "FF".
     */
    private fun intToHexValue(num: Int) = StringBuilder().apply {
        append(Integer.toHexString(num and 0xFF))
        if (length < 2) {
            insert(0, "0")
        }
    }.toString().uppercase()
}
