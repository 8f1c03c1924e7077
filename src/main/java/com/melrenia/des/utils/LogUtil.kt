package com.melrenia.des.utils

import android.util.Log

/**
 * Thin wrapper over [Log]. Nothing is written unless [isDebug] is set (the application turns it on
 * in the development environment). Calls without a tag use [DEFAULT_TAG].
 */
object LogUtil {

    private const val DEFAULT_TAG = "jzkjapp"

    var isDebug = false

    fun v(msg: String?) = v(DEFAULT_TAG, msg)

    fun v(tag: String, msg: String?) {
        if (isDebug) Log.v(tag, msg.toString())
    }

    fun d(msg: String?) = d(DEFAULT_TAG, msg)

    fun d(tag: String, msg: String?) {
        if (isDebug) Log.d(tag, msg.toString())
    }

    fun i(msg: String?) = i(DEFAULT_TAG, msg)

    fun i(tag: String, msg: String?) {
        if (isDebug) Log.i(tag, msg.toString())
    }

    fun e(msg: String?) = e(DEFAULT_TAG, msg)

    fun e(tag: String, msg: String?) {
        if (isDebug) Log.e(tag, msg.toString())
    }
}
