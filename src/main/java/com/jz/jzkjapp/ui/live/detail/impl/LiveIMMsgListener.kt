/*
 * Single callback that passes each received Tencent IM V2TIMMessage to the implementer.
 */
package com.jz.jzkjapp.ui.live.detail.impl

import com.tencent.imsdk.v2.V2TIMMessage

interface LiveIMMsgListener {
    fun receiveMsg(msg: V2TIMMessage)
}
