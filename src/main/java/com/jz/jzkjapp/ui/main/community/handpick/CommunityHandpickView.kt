/*
 * Callbacks from the presenter: index and tab loading finished, vote result, and request errors.
 */
package com.jz.jzkjapp.ui.main.community.handpick

import com.jz.jzkjapp.model.CommunityHandpickIndexBean

interface CommunityHandpickView {
    fun initTabCallback(bean: CommunityHandpickIndexBean)

    fun communityHandpickVoteSuccess(bean: CommunityHandpickIndexBean.Top)

    fun errorMsg(msg: String)
}
