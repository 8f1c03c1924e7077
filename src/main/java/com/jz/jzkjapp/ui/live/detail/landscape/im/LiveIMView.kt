package com.jz.jzkjapp.ui.live.detail.landscape.im

import com.jz.jzkjapp.model.IMNetMsgBean
import com.jz.jzkjapp.model.LiveProductInfoBean
import com.jz.jzkjapp.model.LiveToppingMsgNetListBean
import com.jz.jzkjapp.model.UserMainInfoBean

/**
 * Results of the chat panel's requests (history, pinned messages, moderation, products, update
 * check) as LiveIMPresenter reports them to LiveIMFragment.
 */
interface LiveIMView {

    fun getHistoryMsgSuccess(list: MutableList<IMNetMsgBean>)

    fun getToppingMsgSuccess(list: MutableList<LiveToppingMsgNetListBean.LiveToppingMsgNetBean>)

    fun forbidSingleSuccess()

    fun permitSingleSuccess()

    fun forbidAllSuccess()

    fun permitAllSuccess()

    fun delSuccess()

    fun getProductInfoSuccess(bean: LiveProductInfoBean, isRecommend: Boolean)

    fun updateSuccess(bean: UserMainInfoBean)

    fun failure(msg: String)
}
