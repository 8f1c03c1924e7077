/*
 * Callbacks of the message-list presenter: a page, read marks, user info for an update prompt, and
 * failures.
 */
package com.jz.jzkjapp.ui.msg.list

import com.jz.jzkjapp.model.MsgListBean
import com.jz.jzkjapp.model.UserMainInfoBean

/**
 * 消息中心某一类消息的列表页。
 */
interface MsgListView {

    fun getListSuccess(bean: MsgListBean)

    fun failure(msg: String)

    /** 消息 [id] 已标为已读。 */
    fun readSuccess(id: String)

    /** 当前版本打不开的消息：用户信息中带着最新版本，页面据此提示更新。 */
    fun updateSuccess(bean: UserMainInfoBean)

    fun updateFailure(msg: String)
}
