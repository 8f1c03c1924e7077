/*
 * Visibility shortcuts, a ViewStub loader and click listeners that drop repeated clicks. Both
 * onClick overloads share the file-level lastClickTime and viewId across every view in the
 * process. A click runs unless it comes within 500 ms of the last accepted time and also on the
 * view that was clicked last. The ViewStub helper inflates on first use and afterwards looks up
 * the inflated view.
 */
package com.melrenia.des.extension

import android.os.SystemClock
import android.view.View
import android.view.ViewStub

import androidx.annotation.IdRes

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 用于防View 重复点击使用
 */
private var lastClickTime: Long = 0

/**
 * 如果两个view用同一个点击事件处理
 * 需要进行验证点击是否是同一个view
 */
private var viewId = -1


/**
 * GONE
 */
fun View.viewGone() {
    visibility = View.GONE
}

/**
 * visible
 */
fun View.viewVisible() {
    visibility = View.VISIBLE
}

/**
 * INVISIBLE
 */
fun View.viewInvisible() {
    visibility = View.INVISIBLE
}

/**
 * visible? gone
 */
infix fun <T : View> T.viewShow(b: Boolean): T {
    if (b) {
        viewVisible()
    } else {
        viewGone()
    }
    // Returning the receiver allows infix chaining.
    return this
}

/**
 * visible? invisible
 */
fun View.viewShowOrInvisible(b: Boolean) {
    if (b) {
        viewVisible()
    } else {
        viewInvisible()
    }
}

/**
 * 带有防重复点击事件 onClickListener
 */
infix fun <T : View> T.onClick(block: (T) -> Unit) {
    setOnClickListener {
        // The time check runs first, so it refreshes lastClickTime whenever the window has passed.
        // Example: view A at 0 ms runs, A at 300 ms is dropped, A at 600 ms runs, and a different
        // view runs at any time.
        if (!checkViewDoubleClick() || viewId != id) {
            block(this)
        }
        // Recorded even for dropped clicks.
        viewId = id
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}

/**
 * check view 是否在不到500ms的时间内重复点击
 */
fun <T : View> T.checkViewDoubleClick(): Boolean {
    return checkDoubleClick()
}

/**
 * onClick 默认实现
 */
infix fun <T : View> T.onClick(onClickListener: View.OnClickListener) {

    setOnClickListener {
        if (!checkViewDoubleClick() || viewId != id) {
            onClickListener.onClick(this)
        }
        viewId = id
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}

/**
 * 通过viewStubId 加载 ViewStub，已加载过则通过inflateId查找view
 */
fun <T : View> View.inflateViewStubById(@IdRes viewStubId: Int, @IdRes inflateId: Int, clazz: Class<T>): T {
    val viewStub = findViewById<ViewStub>(viewStubId)
    // A ViewStub detaches from its parent when inflated. A non-null parent therefore means it is
    // not yet inflated, and later lookups fall through to inflateId.
    return if (viewStub?.parent != null) {
        viewStub.inflate() as T
    } else {
        findViewById<T>(inflateId)
    }
}

private fun checkDoubleClick(): Boolean {
    val curTime = SystemClock.uptimeMillis()
    // Example: lastClickTime 1000 and curTime 1400 give 1500 >= 1400, so the click counts as
    // repeated and the time is left unchanged.
    return if ((lastClickTime + mThresholdTime) >= curTime)
        true
    else {
        lastClickTime = curTime
        false
    }
}

private const val mThresholdTime = 500L
