/*
 * Starts activities with a slide or fade transition and an optional guard that drops launches
 * repeated within 500 ms. It also finds a Context's AppCompatActivity and inflates a ViewStub
 * once. Each launcher builds or takes an Intent, copies any Bundle into its extras, starts it and
 * then calls overridePendingTransition. The guard's lastClickTime is one file-level value shared
 * by all launchers and activities, so a launch from one screen can block a launch from another
 * within the window.
 */
package com.melrenia.des.extension

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewStub

import androidx.appcompat.app.AppCompatActivity

import com.melrenia.des.R

/**
 * Uptime in ms of the last launch the guard let through; calls it blocks leave this value
 * unchanged.
 */
private var lastClickTime: Long = 0

fun Activity.startAct(clazz: Class<*>) {
    startAct(clazz, null, true)
}

fun Activity.startActWithId(clazz: Class<*>, id: String) {
    startAct(clazz, Bundle().apply {
        putString("intent_id", id)
    }, true)
}

/**
 * isCheckDoubleClick only decides whether checkDoubleClick may drop the launch; a dropped launch
 * starts nothing and sets no animation.
 */
fun Activity.startAct(clazz: Class<*>, bundle: Bundle? = null, isCheckDoubleClick: Boolean = true) {
    if (isCheckDoubleClick) {
        if (!checkDoubleClick()) {
            val intent = Intent(this, clazz)
            bundle?.let { intent.putExtras(it) }
            startActivity(intent)
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
        }
    } else {
        val intent = Intent(this, clazz)
        bundle?.let { intent.putExtras(it) }
        startActivity(intent)
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
    }
}

fun Activity.startActForUm(intent: Intent, isCheckDoubleClick: Boolean = true) {
    if (isCheckDoubleClick) {
        if (!checkDoubleClick()) {
            startActivity(intent)
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
        }
    } else {
        startActivity(intent)
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
    }
}

fun Activity.startActForResult(clazz: Class<*>, requestCode: Int) {
    startActForResult(clazz, requestCode, null)
}

/**
 * This launcher always applies the guard, with no flag to skip it.
 */
fun Activity.startActForResult(clazz: Class<*>, requestCode: Int, bundle: Bundle?) {
    if (!checkDoubleClick()) {
        val intent = Intent(this, clazz)
        bundle?.let { intent.putExtras(it) }
        startActivityForResult(intent, requestCode)
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
    }
}

fun Activity.startTransparentAct(
    clazz: Class<*>,
    bundle: Bundle? = null,
    isCheckDoubleClick: Boolean = true
) {

    if (isCheckDoubleClick) {
        if (!checkDoubleClick()) {
            val intent = Intent(this, clazz)
            bundle?.let { intent.putExtras(it) }
            startActivity(intent)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    } else {
        val intent = Intent(this, clazz)
        bundle?.let { intent.putExtras(it) }
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}

/**
 * True means the launch is dropped. For example, a pass at uptime 1000 stores 1000; a call at 1400
 * sees 1000 >= 900 and is dropped; a call at 1600 passes and stores 1600.
 */
private fun checkDoubleClick(): Boolean {
    val time = SystemClock.uptimeMillis()
    return if (lastClickTime >= time - 500) {
        true
    } else {
        lastClickTime = time
        false
    }

}

fun Context.getActivity(): AppCompatActivity? {

    if (this is AppCompatActivity) {
        return this
    }

    // Application and Service are skipped outright. A plain Activity that is not an
    // AppCompatActivity never matches either, so both give null.
    if (this !is Application && this !is Service) {
        var context = this
        // 沿 ContextWrapper 的 baseContext 链向下查找 Activity
        while (context != null && context is ContextWrapper) {
            context = context.baseContext
            if (context is AppCompatActivity) {
                return context
            }
        }
    }
    return null
}

fun <T : View> AppCompatActivity.inflateViewStubById(
    viewStubId: Int,
    inflateId: Int,
    clazz: Class<T>
): T? {
    var inflater = findViewById<ViewStub>(viewStubId)
    // A stub that is still attached has not been inflated yet, so inflate swaps in its layout.
    // After that the stub has left the hierarchy, and the view is looked up by inflateId instead.
    return if (inflater?.parent != null) {
        inflater.inflate() as T
    } else {
        findViewById<T>(inflateId)
    }

}
