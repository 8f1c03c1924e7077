/*
 * A fixed title bar with no scroll handling. initBar makes the status bar transparent with dark
 * icons, pads v_space to the status bar height and makes the back button finish the activity.
 * setTitle and setTitleColor change the title text.
 */
package com.jz.jzkjapp.widget.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.getStatusBarHeight
import com.jz.jzkjapp.R
import com.melrenia.des.extension.onClick

class ImmersionTitleDefaultView : LinearLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * 第三方注册
     */
    fun initBar(activity: Activity) {
        val immersionBar = ImmersionBar.with(activity, false)
        immersionBar.fitsSystemWindows(false)
        immersionBar.statusBarColor(R.color.transparent)
        // Posted so that layoutParams exist when the height is set after layout.
        findViewById<View>(R.id.v_space)?.post {
            findViewById<View>(R.id.v_space)?.layoutParams = findViewById<View>(R.id.v_space)?.layoutParams?.apply {
                height = activity.getStatusBarHeight()
            }
        }
        immersionBar.statusBarDarkFont(true).init()

        findViewById<TextView>(R.id.tv_navbar_right).onClick {
            activity.finish()
        }
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String) {
        findViewById<TextView>(R.id.tv_navbar_title).apply {
            text = title
        }
    }

    /**
     * Expects a colour resource id, not a colour value, because it is resolved through getColor.
     */
    fun setTitleColor(color: Int) {
        findViewById<TextView>(R.id.tv_navbar_title).setTextColor(resources.getColor(color))
    }
}
