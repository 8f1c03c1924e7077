/*
 * Callbacks VipAccompanyPresenter uses for the companion detail, the note page and any request
 * error. msg may be null.
 */
package com.jz.jzkjapp.ui.jzvip.accompany

import com.jz.jzkjapp.model.CommunityHandpickRecommendBean
import com.jz.jzkjapp.model.VipAccompanyDetailBean

interface VipAccompanyView {
    fun getDetailSuccess(bean: VipAccompanyDetailBean)
    fun failure(msg: String?)
    fun getNoteListSuccess(bean: CommunityHandpickRecommendBean)
}
