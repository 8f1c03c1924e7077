/*
 * Sends the four requests of the free-course screen and reports their results to
 * CourseFreeGetView. Each method builds a parameter map, runs the service call through
 * RxAsyncTransformer and subscribes with a CommonSubscriber. It then registers the subscription
 * with addCompositeDisposable so BasePresenter can manage it. Successes go to the matching view
 * callback; only receiveFreeBook passes errors on, as a toast.
 */
package com.jz.jzkjapp.ui.jzvip.freeget

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.CourseFreeBean

class CourseFreeGetPresenter(private val mView: CourseFreeGetView) : BasePresenter() {
    fun getCourseBanner() {
        // The banner request carries no parameters.
        addCompositeDisposable(Http.httpMainService.courseReceiveFree(HashMap<String, Any>()
            .apply {

            })
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<CourseFreeBean>() {
                override fun onSuccess(t: CourseFreeBean) {
                    mView.onBannerCourseSuccess(t)
                }

                // Failures are dropped here, so the view gets no callback for this request.
                override fun onError(e: ApiException) {

                }

            }))
    }

    fun getCourseList(page: Int) {
        addCompositeDisposable(Http.httpMainService.getCourseFree(HashMap<String, Any>()
            .apply {
                // page is sent as given; the activity keeps track of which page comes next.
                put("page", page)
            })
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<CourseFreeBean>() {
                override fun onSuccess(t: CourseFreeBean) {
                    mView.onListCourseSuccess(t)
                }

                override fun onError(e: ApiException) {

                }

            }))
    }

    fun setDailyReceive(isOpen: Int) {
        addCompositeDisposable(Http.httpMainService.setDailyReceive(HashMap<String, Any>()
            .apply {
                // The activity calls this with 1, which turns daily reminders on.
                put("is_open", isOpen)
            })
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                override fun onSuccess(t: BaseCommonBean) {
                    mView.onSetDailyReceiveSuccess()
                }

                override fun onError(e: ApiException) {

                }

            }))
    }

    /**
     * position is not sent to the server. It is held in the closure and handed back on success so
     * the activity can update that banner entry.
     */
    fun receiveFreeBook(freeCourseId: Int,position: Int) {
        addCompositeDisposable(Http.httpMainService.receiveFreeBook(HashMap<String, Any>()
            .apply {
                put("free_course_id", freeCourseId)
            })
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                override fun onSuccess(t: BaseCommonBean) {
                    mView.onReceiveFreeBookSuccess(position)
                }

                override fun onError(e: ApiException) {
                    mView.onShowToast(e.msg)
                }
            }))
    }
}
