/*
 * Callback that hands a received Tencent IM V2TIMMessage to its implementer.
 */
package com.jz.jzkjapp.ui.live

import com.tencent.imsdk.v2.V2TIMMessage

interface LiveIMMsgListener {
    fun receiveMsg(msg: V2TIMMessage)
}
