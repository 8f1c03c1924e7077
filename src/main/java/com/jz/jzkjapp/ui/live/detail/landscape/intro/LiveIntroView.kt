/*
 * Callbacks the presenter uses to report a booking's success or its error message.
 */
package com.jz.jzkjapp.ui.live.detail.landscape.intro

interface LiveIntroView {
    fun bookSuccess()
    fun failure(msg: String)
}
