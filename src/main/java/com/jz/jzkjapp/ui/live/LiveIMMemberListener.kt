/*
 * Callback for an updated member count; LiveActivity collects implementers on attach.
 */
package com.jz.jzkjapp.ui.live

interface LiveIMMemberListener {
    fun refreshMember(memberCount: Int)
}
