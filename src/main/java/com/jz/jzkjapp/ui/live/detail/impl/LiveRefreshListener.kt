/*
 * Callbacks that ask the implementer to stop or start the live session.
 */
package com.jz.jzkjapp.ui.live.detail.impl

interface LiveRefreshListener {
    fun stopLive()
    fun startLive()
}
