/*
 * Countdown callbacks: onExecute reports the time remaining, and onFinish signals the end.
 */
package com.jz.jzkjapp.ui.live.detail.impl

interface LiveCountDownListener {

    fun onExecute(remainTime:Long)
    fun onFinish()
}
