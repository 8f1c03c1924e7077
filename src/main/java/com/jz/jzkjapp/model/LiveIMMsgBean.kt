package com.jz.jzkjapp.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 直播间消息列表的一项：msg 为消息内容，itemType 决定气泡样式
 */
data class LiveIMMsgBean(
    var msg: IMNetMsgBean = IMNetMsgBean(),
    override var itemType: Int = 0
) : MultiItemEntity
