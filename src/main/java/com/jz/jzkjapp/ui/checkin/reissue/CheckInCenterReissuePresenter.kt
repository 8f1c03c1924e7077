/*
 * Loads the reissue check-in detail, caches it and passes it to the view. The dialog helpers read
 * only that cache, so they do nothing until a load has succeeded. A successful reissue check-in
 * runs the detail load again, so the cache and the view show the new state. Request errors go to
 * the view's failure with the error message.
 */
package com.jz.jzkjapp.ui.checkin.reissue

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.CheckInReissueBean

class CheckInCenterReissuePresenter(private val mView: CheckInCenterReissueView) : BasePresenter() {
    /**
     * Null until the first successful detail load, and replaced by each later one.
     */
    private var checkInReissueBean: CheckInReissueBean? = null

    fun checkInReissueDetail() {
        val paramsMap = HashMap<String, Any>()
        addCompositeDisposable(Http.httpCheckInService.checkInReissueDetail(paramsMap)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<CheckInReissueBean>() {
                override fun onSuccess(t: CheckInReissueBean) {
                    checkInReissueBean = t
                    mView.initReissueData(t)
                }

                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }
            }))
    }

    fun checkInRankShareData() {
        val inviteData = checkInReissueBean?.invite_share
        inviteData?.let { mView.showInviteShareDialog(it) }
    }

    /**
     * The request always carries is_reissue = 1. time_type is the period the caller chose.
     */
    fun checkIn(time_type: String) {
        val paramsMap = HashMap<String, Any>()
        paramsMap["is_reissue"] = 1
        paramsMap["time_type"] = time_type
        addCompositeDisposable(Http.httpCheckInService.checkIn(paramsMap)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                override fun onSuccess(t: BaseCommonBean) {
                    // Reloading replaces the cached bean, so later dialogs use the updated counts.
                    checkInReissueDetail()
                }

                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }
            }))
    }

    fun showCheckInDetailDialog() {
        val msg = checkInReissueBean?.instructions
        msg?.let { mView.showCheckInDetailDialog(it) }
    }

    fun showCheckInDialog(selectedType: String) {
        checkInReissueBean?.let {
            // "1" picks the day fields. Any other value, such as "2", picks the night fields.
            val continuedDay = if (selectedType == "1") it.day_continue_days else it.night_continue_days
            val continuedDayCard = if (selectedType == "1") it.day_next_continue_days else it.night_next_continue_days
            mView.showCheckInDialog(it.reissue_card_nums, continuedDay, continuedDayCard, selectedType)
        }
    }
}
