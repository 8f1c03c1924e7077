/*
 * Loads a paged check-in calendar for an activity and submits a check-in for one task, reporting
 * each outcome to VipClockInView. Each call builds a parameter map, sends it through the main HTTP
 * service and registers the subscription on the presenter base. isClockInSuccess is not sent; it
 * is returned with the calendar, so the view can tell a reload after a check-in from an ordinary
 * load.
 */
package com.jz.jzkjapp.ui.listenvip.clockin

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.VipCalendarInfoBean

class VipClockInPresenter(private val mView: VipClockInView) : BasePresenter() {

    fun getClockInCalendar(id: String, page: Int, isClockInSuccess: Boolean = false) {
        // The map is typed Any because page goes in as an Int beside the string id.
        val map = hashMapOf<String, Any>()
        map["lockin_id"] = id
        map["page"] = page
        addCompositeDisposable(
            Http.httpMainService.getClockInCalendar(map)
                .compose(RxAsyncTransformer<VipCalendarInfoBean>())
                .subscribeWith(object : CommonSubscriber<VipCalendarInfoBean>() {
                    override fun onSuccess(t: VipCalendarInfoBean) {
                        mView.getCalendarInfoSuccess(t, isClockInSuccess)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    fun clockIn(id: String, task_id: String) {
        val map = hashMapOf<String?, String?>()
        map["lockin_id"] = id
        map["task_id"] = task_id
        addCompositeDisposable(
            Http.httpMainService.clockInVipActivity(map)
                .compose(RxAsyncTransformer<BaseCommonBean>())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    // The response body is ignored; any success counts as a completed check-in.
                    override fun onSuccess(t: BaseCommonBean) {
                        mView.clockInSuccess()
                    }

                    override fun onError(e: ApiException) {
                        // The error message is dropped here, unlike in getClockInCalendar, which
                        // passes it on.
                        mView.clockInFailure()
                    }
                })
        )
    }
}
