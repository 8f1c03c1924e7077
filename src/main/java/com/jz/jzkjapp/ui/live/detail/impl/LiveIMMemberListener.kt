/*
 * Single callback that hands its implementer an updated member count.
 */
package com.jz.jzkjapp.ui.live.detail.impl

interface LiveIMMemberListener {

    fun refreshMember(memberCount:Int)
}
