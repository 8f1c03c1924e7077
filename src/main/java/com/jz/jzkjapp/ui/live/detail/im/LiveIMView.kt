/*
 * Callbacks for moderation outcomes and failure messages from live chat actions.
 */
package com.jz.jzkjapp.ui.live.detail.im

interface LiveIMView {

    fun forbidSingleSuccess()
    fun permitSingleSuccess()

    fun forbidAllSuccess()
    fun permitAllSuccess()

    fun delSuccess()
    fun failure(msg:String?)
}
