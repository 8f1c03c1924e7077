/*
 * Callbacks for the message-centre request: its category list or its error message.
 */
package com.jz.jzkjapp.ui.msg

import com.jz.jzkjapp.model.MsgCategoryBean

/**
 * 消息中心：各类消息的入口。
 */
interface MsgNewMainView {

    fun onMsgCenterSuccess(result: List<MsgCategoryBean>)

    fun failure(msg: String)
}
