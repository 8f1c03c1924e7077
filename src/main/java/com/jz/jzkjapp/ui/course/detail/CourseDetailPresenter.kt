/*
 * Loads course detail page data and records user actions through the main HTTP service. Each
 * method builds a string-keyed request map from its arguments and passes the request through
 * RxAsyncTransformer. It subscribes with a CommonSubscriber and hands the subscription to
 * addCompositeDisposable. Successful results go to a matching CourseDetailView callback, and most
 * failures pass e.msg to a failure callback. The share, ticket, cp-config and shareAction calls
 * ignore errors. The presenter keeps no state besides mView, so methods can be called in any
 * order, and their callbacks arrive in whatever order the responses complete.
 */
package com.jz.jzkjapp.ui.course.detail

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.extension.ifNotNullOrEmpty
import com.jz.jzkjapp.model.ActivityCpConfigBean
import com.jz.jzkjapp.model.AfterBuyAddClassBean
import com.jz.jzkjapp.model.AnniversaryActivityShareBean
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.CourseActivityInfoBean
import com.jz.jzkjapp.model.CourseCatalogBean
import com.jz.jzkjapp.model.CourseDetailBean
import com.jz.jzkjapp.model.CoursesCatalogBean

/**
 * Holds only the view reference. Every request method reports back through mView and never stores
 * a result itself.
 */
class CourseDetailPresenter(private val mView: CourseDetailView) : BasePresenter() {

    /**
     * act_id and act_type are sent only as a pair. For example, act_id "12" with act_type "" sends
     * just product_id and product_type. This method calls getCoursesDetail, but it reports through
     * the same initSuccess and initFailure as loadCourseInfoData, so the view cannot tell which
     * request answered.
     */
    fun loadCourseData(product_id: String, product_type: String, act_id: String = "", act_type: String = "") {
        val map = HashMap<String, Any>()
        map["product_id"] = product_id
        map["product_type"] = product_type
        if (act_type.isNotEmpty() && act_id.isNotEmpty()) {
            map["act_id"] = act_id
            map["act_type"] = act_type
        }
        addCompositeDisposable(Http.httpMainService.getCoursesDetail(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CourseDetailBean>() {
                    override fun onSuccess(t: CourseDetailBean) {
                        mView.initSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }
                }))
    }


    fun loadCourseInfoData(product_id: String, product_type: String, act_id: String = "", act_type: String = "", fromVip: Boolean = false, from: Int = -1, activity_id: String? = null) {
        val map = HashMap<String, Any>()
        map["product_id"] = product_id
        map["product_type"] = product_type
        // A non-empty act_id is always sent as cp_activity_id, even when act_type is empty. When
        // both act values are set, act_id therefore goes out under two keys.
        if (act_id.isNotEmpty()) {
            map["cp_activity_id"] = act_id
        }
        // fromVip sets both VIP flags to 1 together. When fromVip is false, neither key is sent,
        // rather than sending 0.
        if (fromVip) {
            map["from_vip"] = 1
            map["from_vip_area"] = 1
        }
        // -1 is the default meaning the key is left out. Any other value, including 0, is sent.
        if (from != -1) {
            map["from"] = from
        }
        // activity_id is used only when the act pair is incomplete. For example, act_id "5",
        // act_type "" and activity_id "9" give cp_activity_id=5 and activity_id=9 with no act_id
        // or act_type. With act_type "2", the same call sends act_id=5 and act_type=2 and drops
        // activity_id.
        if (act_type.isNotEmpty() && act_id.isNotEmpty()) {
            map["act_id"] = act_id
            map["act_type"] = act_type
        } else if (!activity_id.isNullOrEmpty()) {
            map["activity_id"] = activity_id
        }
        addCompositeDisposable(Http.httpMainService.getCourseDetail(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CourseDetailBean>() {
                    override fun onSuccess(t: CourseDetailBean) {
                        mView.initSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }
                }))
    }

    /**
     * isPay is not sent to the server. It is only handed back with the result, so the view knows
     * which flow started the request.
     */
    fun getBuyQrcodeInfo(product_id: String, product_type: String, isPay: Boolean = true) {
        val map = HashMap<String, Any>()
        map["product_id"] = product_id
        map["product_type"] = product_type
        addCompositeDisposable(Http.httpMainService.getClassQrcodeInfo(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<AfterBuyAddClassBean>() {
                    override fun onSuccess(t: AfterBuyAddClassBean) {
                        mView.getBuyQrcodeSuccess(t, isPay)
                    }

                    override fun onError(e: ApiException) {
                        mView.getBuyQrcodeFailure(e.msg)
                    }
                }))
    }

    fun getTeacherQrcodeInfo(product_id: String, product_type: String) {
        val map = HashMap<String, Any>()
        map["product_id"] = product_id
        map["product_type"] = product_type
        addCompositeDisposable(Http.httpMainService.getAddClassInfo(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onSuccess(t: Any) {
                        // A result of any other type is dropped silently, and neither success nor
                        // failure reaches the view.
                        if (t is AfterBuyAddClassBean) {
                            mView.getTeacherQrcodeSuccess(t)
                        }
                    }

                    override fun onError(e: ApiException) {
                        mView.getTeacherQrcodeFailure(e.msg)
                    }
                }))
    }

    /**
     * Uses the getCoursesCatalog endpoint and CoursesCatalogBean. isInit is not sent and is only
     * echoed back to the view. getCourseLearing below uses a different catalog endpoint and bean,
     * and it reports to separate callbacks.
     */
    fun getCoursesLearning(product_id: String, product_type: String, isInit: Boolean = false) {
        val map = HashMap<String, Any>()
        map["product_id"] = product_id
        map["product_type"] = product_type
        addCompositeDisposable(Http.httpMainService.getCoursesCatalog(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CoursesCatalogBean>() {
                    override fun onSuccess(t: CoursesCatalogBean) {
                        mView.getCoursesLearningSuccess(t, isInit)
                    }

                    override fun onError(e: ApiException) {
                        mView.getCoursesLearningFailure(e.msg)
                    }
                }))
    }

    fun getCourseLearing(product_id: String, product_type: String, fromVip: Boolean = false) {
        val map = HashMap<String, Any>()
        map["product_id"] = product_id
        map["product_type"] = product_type
        // Adds the same VIP flag pair as loadCourseInfoData.
        if (fromVip) {
            map["from_vip"] = 1
            map["from_vip_area"] = 1
        }
        addCompositeDisposable(Http.httpMainService.getCourseCatalog(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CourseCatalogBean>() {
                    override fun onSuccess(t: CourseCatalogBean) {
                        mView.getCourseLeariingSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.getCourseLeariingFailure(e.msg)
                    }
                }))
    }

    fun getCourseActivityGroupInfo(product_id: String, product_type: String, act_id: String?, recommemdType: String?, act_type: String? = "") {
        val map = HashMap<String, Any>()
        map["product_id"] = product_id
        map["product_type"] = product_type
        // Only null is skipped here, so an empty recommemdType is still sent as an empty
        // recommend_type.
        if (recommemdType != null) {
            map["recommend_type"] = recommemdType
        }
        when {
            // Sending the act pair requires both values to be non-empty and act_type not to be
            // "1". For example, act_id "7" with act_type "1" skips this branch and falls to the
            // next, where act_id is sent as activity_id instead.
            !act_id.isNullOrEmpty() && !act_type.isNullOrEmpty() && act_type != "1" -> {
                map["act_id"] = act_id
                map["act_type"] = act_type
            }
            // Reached when the first branch fails and act_id is not null. The block given to
            // ifNotNullOrEmpty stores act_id under activity_id, and a null act_id adds no activity
            // key at all.
            act_id != null -> act_id.ifNotNullOrEmpty {
                map.put("activity_id", it)
            }
        }
        addCompositeDisposable(Http.httpMainService.getCourseLamaGroupData(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CourseActivityInfoBean>() {
                    override fun onSuccess(t: CourseActivityInfoBean) {
                        mView.getCourseActivityInfoSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.getCourseActivityInfoFailure(e.msg)
                    }
                }))
    }

    fun getWomenActivityShare(product_id: String, product_type: String) {
        val map = HashMap<String, Any>()
        // share_type is fixed at 3 for this share request. Any error is dropped, so the view gets
        // no callback when it fails.
        map["share_type"] = 3
        map["product_id"] = product_id
        map["product_type"] = product_type
        addCompositeDisposable(Http.httpMainService.getWomenActivityShare(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<AnniversaryActivityShareBean>() {
                    override fun onSuccess(t: AnniversaryActivityShareBean) {
                        mView.getActivityShare(t)
                    }

                    override fun onError(e: ApiException) {
                    }
                }))
    }

    /**
     * Both share methods report to the same getActivityShare callback, so the view handles either
     * result the same way.
     */
    fun getLamaActivityShare(product_id: String, product_type: String, act_id: String = "", act_type: String = "") {
        val map = HashMap<String, Any>()
        // type is fixed at 6. Unlike the detail requests, act_type and act_id are each sent on
        // their own whenever that value is non-empty.
        map["type"] = 6
        map["product_id"] = product_id
        map["product_type"] = product_type
        if (act_type.isNotEmpty()) {
            map["act_type"] = act_type
        }
        if (act_id.isNotEmpty()) {
            map["act_id"] = act_id
        }
        addCompositeDisposable(Http.httpMainService.getLamaCourseActivityShare(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<AnniversaryActivityShareBean>() {
                    override fun onSuccess(t: AnniversaryActivityShareBean) {
                        mView.getActivityShare(t)
                    }

                    override fun onError(e: ApiException) {
                    }
                }))
    }

    /**
     * The request carries an empty map. Every receive…ActivityTicket method reports only
     * receiveSuccess, with no payload, so the view cannot tell which ticket was claimed. Errors
     * are ignored.
     */
    fun receiveNewYearActivityTicket() {
        val map = HashMap<String, Any>()
        addCompositeDisposable(Http.httpMainService.receiveNewYearActivityTicket(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {
                        mView.receiveSuccess()
                    }

                    override fun onError(e: ApiException) {
                    }
                }))
    }

    /**
     * Same pattern as receiveNewYearActivityTicket. The response body is parsed as BaseCommonBean,
     * but it is discarded.
     */
    fun receiveWomenActivityTicket() {
        val map = HashMap<String, Any>()
        addCompositeDisposable(Http.httpMainService.receiveWomenActivityTicket(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {
                        mView.receiveSuccess()
                    }

                    override fun onError(e: ApiException) {
                    }
                }))
    }

    /**
     * Typed Any because the response body is not read. Only the fact that the request succeeded
     * reaches the view.
     */
    fun receive618ActivityTicket() {
        val map = HashMap<String, Any>()
        addCompositeDisposable(Http.httpMainService.receive618ActivityTicket(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onSuccess(t: Any) {
                        mView.receiveSuccess()
                    }

                    override fun onError(e: ApiException) {
                    }
                }))
    }

    /**
     * Same pattern as receive618ActivityTicket: an empty request, receiveSuccess on success, and
     * nothing on error.
     */
    fun receiveAnniversary4ActivityTicket() {
        val map = HashMap<String, Any>()
        addCompositeDisposable(Http.httpMainService.receiveAnniversary4ActivityTicket(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onSuccess(t: Any) {
                        mView.receiveSuccess()
                    }

                    override fun onError(e: ApiException) {
                    }
                }))
    }

    /**
     * Same pattern again. A failure leaves the view without any callback.
     */
    fun receiveElevenActivityTicket() {
        val map = HashMap<String, Any>()
        addCompositeDisposable(Http.httpMainService.receiveElevenActivityTicket(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onSuccess(t: Any) {
                        mView.receiveSuccess()
                    }

                    override fun onError(e: ApiException) {
                    }
                }))
    }

    /**
     * 获取活动cp配置
     */
    fun getCpConfig() {
        // Sends an empty map. On failure the view gets no callback, so it keeps whatever cp config
        // it had before.
        val map = HashMap<String, Any>()
        addCompositeDisposable(Http.httpMainService.getCpConfig(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<ActivityCpConfigBean>() {
                    override fun onSuccess(t: ActivityCpConfigBean) {
                        mView.getCpConfigSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                    }
                }))
    }

    fun setOnlineRemind(id: String, type: String) {
        val map = HashMap<String, Any>()
        map["product_id"] = id
        map["product_type"] = type
        // remind_type is always 1, and only product_id and product_type vary.
        map["remind_type"] = 1
        addCompositeDisposable(Http.httpMainService.setOnlineRemind(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onSuccess(t: Any) {
                        mView.openNotifySuccess()
                    }

                    override fun onError(e: ApiException) {
                        // A failure reuses initFailure, so the view shows a reminder error the
                        // same way it shows a failed page load.
                        mView.initFailure(e.msg)
                    }
                }))
    }

    fun shareAction(product_type: String, product_id: String) {
        val map = HashMap<String, Any>()
        // action_code is fixed at 1007 for the share report.
        map["action_code"] = 1007
        map["product_type"] = product_type
        map["product_id"] = product_id
        addCompositeDisposable(Http.httpMainService.shareAction(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    // The report is fire-and-forget: both success and error are ignored, and the
                    // view is never notified.
                    override fun onSuccess(t: Any) {
                    }

                    override fun onError(e: ApiException) {
                    }
                }))
    }
}
