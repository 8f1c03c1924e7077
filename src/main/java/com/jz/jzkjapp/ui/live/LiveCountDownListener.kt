/*
 * Receives LiveActivity's pre-start countdown: remaining time each tick, then finish.
 */
package com.jz.jzkjapp.ui.live

interface LiveCountDownListener {
    fun onExecute(remainTime: Long)

    fun onFinish()
}
