package com.jz.jzkjapp.ui.live.detail.portrait

import com.jz.jzkjapp.model.IMNetMsgBean
import com.jz.jzkjapp.model.LiveToppingMsgNetListBean
import com.jz.jzkjapp.model.UserMainInfoBean
import com.jz.jzkjapp.ui.live.base.BaseLiveView

/**
 * The portrait room's own results on top of the shared live-room ones: chat history, pinned
 * messages, moderation, booking and the app update check.
 */
interface LivePortraitView : BaseLiveView {

    fun getHistoryMsgSuccess(list: List<IMNetMsgBean>)

    fun getToppingMsgSuccess(list: MutableList<LiveToppingMsgNetListBean.LiveToppingMsgNetBean>)

    fun delSuccess()

    fun forbidSingleSuccess()

    fun bookSuccess()

    fun updateSuccess(bean: UserMainInfoBean)
}
