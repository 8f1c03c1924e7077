/*
 * Each public method fires one request on the academy HTTP service, runs it through
 * RxAsyncTransformer and subscribes with a CommonSubscriber. It then passes the subscription to
 * BasePresenter's addCompositeDisposable and forwards either the parsed bean or the ApiException
 * message to one CheckInView callback. The only state is mView, so calls are independent and may
 * run in any order or overlap. Status and clock-rule failures reuse initFailure, the same callback
 * as a page-load failure.
 */
package com.jz.jzkjapp.ui.academy.mine.checkin

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.AcademyRuleBean
import com.jz.jzkjapp.model.AcademyShareBean
import com.jz.jzkjapp.model.CheckInCalendarBean
import com.jz.jzkjapp.model.CheckinPageBean
import com.jz.jzkjapp.model.CheckinStatusBean
import com.jz.jzkjapp.model.CheckinTipsBean
import com.jz.jzkjapp.model.SubmitCheckinBean

/**
 * mView receives every success and failure callback, so the view must outlive the requests or have
 * them disposed through the base presenter.
 */
class CheckInPresenter(private val mView: CheckInView) : BasePresenter() {
    fun getCheckinInfo() {
        addCompositeDisposable(
            Http.getHttpAcademyService()
                .initCheckinPage(hashMapOf())
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CheckinPageBean>() {
                    override fun onSuccess(t: CheckinPageBean) {
                        mView.initSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        // The error text is forwarded unchanged; no retry or fallback happens
                        // here.
                        mView.initFailure(e.msg)
                    }
                })
        )
    }

    fun getCheckinTips() {
        addCompositeDisposable(
            Http.getHttpAcademyService()
                .getCheckinTips(hashMapOf())
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CheckinTipsBean>() {
                    override fun onSuccess(t: CheckinTipsBean) {
                        mView.getTipsSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.getTipsFailure(e.msg)
                    }
                })
        )
    }

    fun getCheckinStatus() {
        addCompositeDisposable(
            Http.getHttpAcademyService()
                .initCheckinStatus(hashMapOf())
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CheckinStatusBean>() {
                    override fun onSuccess(t: CheckinStatusBean) {
                        mView.initStatusSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        // This shares initFailure with page loading, so the view cannot tell which
                        // of the two requests failed.
                        mView.initFailure(e.msg)
                    }
                })
        )
    }

    fun getCheckinCalendar(year: Int, month: Int) {
        val hashMap = hashMapOf<String, Any>()
        // A month of 0 leaves out both year and month, so (year = Y, month = 0) sends only
        // {day=0}, while (Y, 3) sends {year=Y, month=3, day=0}.
        if (month != 0) {
            hashMap["year"] = year
            hashMap["month"] = month
        }
        // Day is always sent as 0, whatever year and month hold.
        hashMap["day"] = 0
        addCompositeDisposable(
            Http.getHttpAcademyService()
                .initCheckinCalendar(hashMap)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CheckInCalendarBean>() {
                    override fun onSuccess(t: CheckInCalendarBean) {
                        mView.initCalendarSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.initCalendarFailure(e.msg)
                    }
                })
        )
    }

    /**
     * Both ids go into the body as given, with no check for empty values.
     */
    fun checkIn(book_id: String, chapter_id: String) {
        val hashMap = hashMapOf<String, Any>()
        hashMap["book_id"] = book_id
        hashMap["chapter_id"] = chapter_id
        addCompositeDisposable(
            Http.getHttpAcademyService()
                .checkin(hashMap)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<SubmitCheckinBean>() {
                    override fun onSuccess(t: SubmitCheckinBean) {
                        mView.submitSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.submitFailure(e.msg)
                    }
                })
        )
    }

    fun share() {
        addCompositeDisposable(
            Http.getHttpAcademyService()
                .getShareInfo(hashMapOf())
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<AcademyShareBean>() {
                    override fun onSuccess(t: AcademyShareBean) {
                        mView.getShareSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.getShareFailure(e.msg)
                    }
                })
        )
    }

    /**
     * 获取打卡规则
     */
    fun getMoreSchoolClockRule() {
        addCompositeDisposable(
            Http.getHttpAcademyService()
                .getBonusRule(hashMapOf("type" to "clock_rule"))
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<AcademyRuleBean>() {
                    override fun onSuccess(t: AcademyRuleBean) {
                        mView.getClockRuleSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        // Rule failures also go to initFailure rather than to a rule-specific
                        // callback.
                        mView.initFailure(e.msg)
                    }
                })
        )
    }
}
