/*
 * Requests the message-centre categories with no parameters and passes the list to the view, or
 * the error message to failure.
 */
package com.jz.jzkjapp.ui.msg

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http

/**
 * 消息中心：各类消息的未读数与最新一条。
 */
class MsgNewMainPresenter(private val mView: MsgNewMainView) : BasePresenter() {

    fun getMsgCenter() {
        load(Http.httpMainService.getMsgCenter(HashMap()), {
            mView.onMsgCenterSuccess(it)
        }, {
            mView.failure(it.msg)
        })
    }
}
