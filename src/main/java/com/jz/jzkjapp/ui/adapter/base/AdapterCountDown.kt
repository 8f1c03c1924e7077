package com.jz.jzkjapp.ui.adapter.base

import android.os.Handler
import android.os.Looper
import android.util.SparseArray

/**
 * One-second ticker shared by the rows of one adapter: each row registers one listener under its
 * position (a rebind replaces it); the ticker runs while any listener is registered and the list is
 * attached to a RecyclerView.
 */
internal class AdapterCountDown {

    private val listeners = SparseArray<JzQuickAdapter.AdapterCountDownListener>()
    private val handler = Handler(Looper.getMainLooper())
    private var attached = true
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            // A copy, since a listener may clear itself while ticking.
            val current = (0 until listeners.size()).map { listeners.valueAt(it) }
            current.forEach { it.onTick() }
            running = false
            schedule()
        }
    }

    fun start(position: Int, listener: JzQuickAdapter.AdapterCountDownListener) {
        listeners.put(position, listener)
        schedule()
    }

    fun clear(position: Int) {
        listeners.remove(position)
        if (listeners.size() == 0) stop()
    }

    fun attach() {
        attached = true
        schedule()
    }

    fun detach() {
        attached = false
        stop()
    }

    private fun schedule() {
        if (running || !attached || listeners.size() == 0) return
        running = true
        handler.postDelayed(tick, 1000)
    }

    private fun stop() {
        handler.removeCallbacks(tick)
        running = false
    }
}
