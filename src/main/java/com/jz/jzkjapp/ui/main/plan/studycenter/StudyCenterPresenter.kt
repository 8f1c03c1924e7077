/*
 * Loads the study center's index, detail and calendar data through the main HTTP service, caches
 * each response in a field and forwards it to the view, sending failures to the view as messages.
 * Later calls read the cached beans instead of fetching again: the click and launch helpers use
 * them, and both analytics events are built from them. studyCenterDetail remembers the last
 * non-empty chapter id, so later refreshes stay on that chapter. The page-view event is posted two
 * seconds after the index arrives, so detail data loaded in the meantime can be included.
 */
package com.jz.jzkjapp.ui.main.plan.studycenter

import android.os.Handler
import android.os.Looper
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.StudyCenterCalendarBean
import com.jz.jzkjapp.model.StudyCenterDetailBean
import com.jz.jzkjapp.model.StudyCenterIndexBean
import org.json.JSONObject

class StudyCenterPresenter(private val mView: StudyCenterView) : BasePresenter() {

    /**
     * Set only by the index request's success callback and null until then, so startMimi and
     * startMimiByNotify do nothing before the index loads.
     */
    private var studyCenterIndexBean: StudyCenterIndexBean? = null
    private var studyCenterDetailBean: StudyCenterDetailBean? = null
    private var studyCenterCalendarBean: StudyCenterCalendarBean? = null
    /**
     * Last non-empty chapter id passed to studyCenterDetail, reused when a later call passes none;
     * it is never cleared.
     */
    private var currentChapterId: String? = null

    fun studyCenterIndex(product_type: String?, product_id: String?) {
        load(
            Http.getHttpMainService().studyCenterIndex(
                hashMapOf(
                    "product_type" to (product_type ?: ""),
                    "product_id" to (product_id ?: "")
                )
            ),
            {
                studyCenterIndexBean = it
                mView.getStudyPlanIndexSuccess(it)
                // The delayed event reads the cached fields when it runs, not when it is posted,
                // so detail data arriving within the 2000 ms is reported; if detail has not
                // loaded, its text fields go out as empty strings and questionnaire as false.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    // 埋点：学习中心页浏览事件
                    learningPageView(
                        studyCenterIndexBean?.camp_info?.name,
                        studyCenterDetailBean?.learning?.learn_progress_text,
                        studyCenterDetailBean?.learning?.name,
                        studyCenterDetailBean?.learning?.cur_progress,
                        studyCenterDetailBean?.form_info != null,
                        studyCenterDetailBean?.form_info?.is_finish == "1"
                    )
                }, 2000)
            },
            {
                mView.failure(it.msg)
            }
        )
    }

    fun studyCenterDetail(
        product_type: String?,
        product_id: String?,
        chapter_id: String? = null,
        firstRequest: Boolean = false
    ) {
        val map = hashMapOf<String, String>()
        map["product_type"] = product_type ?: ""
        map["product_id"] = product_id ?: ""
        // An explicit chapter id wins and is remembered; with null or empty, the remembered id is
        // sent, and with neither, chapter_id is left out of the request.
        if (!chapter_id.isNullOrEmpty()) {
            currentChapterId = chapter_id
            map["chapter_id"] = chapter_id!!
        } else {
            if (!currentChapterId.isNullOrEmpty()) {
                map["chapter_id"] = currentChapterId!!
            }
        }
        load(
            Http.getHttpMainService().studyCenterDetail(map),
            {
                studyCenterDetailBean = it
                mView.studyCenterDetailSuccess(it)
                // Only the first request also passes the calendar bean, which is whatever the last
                // calendar call cached and may still be null.
                if (firstRequest) {
                    mView.checkedCalendarFirst(it, studyCenterCalendarBean)
                }
            },
            {
                mView.failure(it.msg)
            }
        )
    }

    /**
     * Fetches 24 entries per page; each success replaces the cached calendar bean instead of
     * merging pages, so calendarArrowFold sees only the latest page.
     */
    fun studyCenterCalendar(product_type: String?, product_id: String?,page:Int) {
        load(
            Http.getHttpMainService().studyCenterCalendar(
                hashMapOf(
                    "product_type" to (product_type ?: ""),
                    "product_id" to (product_id ?: ""),
                    "page" to page,
                    "limit" to 24
                )
            ),
            {
                studyCenterCalendarBean = it
                mView.studyCenterCalendarSuccess(it)
            },
            {
                // Calendar errors use their own view callback, unlike the other requests.
                mView.studyCenterCalendarFailure(it.msg)
            }
        )
    }

    /**
     * Sends push as 1 or 0, and only for a logged-in user; the result is ignored either way, and
     * the subscription is added to the presenter's disposables.
     */
    fun reportPushSetting(isOpend:Boolean){
        if (!LocalRemark.isLogin()){
            return
        }
        val map = HashMap<String,Any>()
        map["push"] = if (isOpend) 1 else 0
        addCompositeDisposable(Http.getHttpUserService().pushSettingReport(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<BaseCommonBean>(){
                override fun onError(e: ApiException) {
                }

                override fun onSuccess(t: BaseCommonBean) {
                }
            }))
    }

    fun clickFormView() {
        mView.clickFormView(studyCenterDetailBean?.form_info)
    }

    fun startMimiByNotify(){
        studyCenterIndexBean?.camp_info?.wechat?.let {
            val origin_id = it.origin_id
            val path = it.path
            // Both values must be non-empty, otherwise nothing is launched.
            if (!origin_id.isNullOrEmpty() && !path.isNullOrEmpty()){
                mView.startMimi(origin_id,path)
            }
        }
    }

    /**
     * Works like startMimiByNotify but uses the add-teacher info, passing user_name where that
     * method passes origin_id.
     */
    fun startMimi(){
        studyCenterIndexBean?.camp_info?.add_teacher_info?.let {
            val user_name = it.user_name
            val path = it.path
            if (!user_name.isNullOrEmpty() && !path.isNullOrEmpty()){
                mView.startMimi(user_name,path)
            }
        }
    }

    fun startPlayActivity(){
        studyCenterDetailBean?.learning?.let {
            mView.startPlayActivity(it)
        }
    }

    fun toLearn(){
        studyCenterDetailBean?.learning?.let {
            mView.toLearn(it)
        }
    }

    fun calendarArrowFold(){
        mView.calendarArrowFold(studyCenterCalendarBean)
    }

    /**
     * Null text arguments become empty strings; the two questionnaire flags go in as booleans when
     * given and as empty strings when null.
     */
    fun learningPageView(
        product_name: String? = null,
        lesson_clock_in_schedule: String? = null,
        today_learning: String? = null,
        learning_schedule: String? = null,
        questionnaire: Boolean? = null,
        questionnaire_complete: Boolean? = null
    ) {
        val propertiesObject = JSONObject()
        propertiesObject.put("product_name", product_name ?: "")
        propertiesObject.put("lesson_clock_in_schedule", lesson_clock_in_schedule ?: "")
        propertiesObject.put("today_learning", today_learning ?: "")
        propertiesObject.put("learning_schedule", learning_schedule ?: "")
        propertiesObject.put("questionnaire", questionnaire ?: "")
        propertiesObject.put("questionnaire_complete", questionnaire_complete ?: "")
        SensorsAnalyticsEvent.track("JZ_LearningPageView", propertiesObject)
    }

    /**
     * Builds the same properties as the page-view event from the beans cached at call time, plus
     * the button name.
     */
    fun learningPageClick(button_name: String? = null) {
        val propertiesObject = JSONObject()
        propertiesObject.put("product_name", studyCenterIndexBean?.camp_info?.name ?: "")
        propertiesObject.put("lesson_clock_in_schedule", studyCenterDetailBean?.learning?.learn_progress_text ?: "")
        propertiesObject.put("today_learning", studyCenterDetailBean?.learning?.name ?: "")
        propertiesObject.put("learning_schedule", studyCenterDetailBean?.learning?.cur_progress ?: "")
        propertiesObject.put("questionnaire", studyCenterDetailBean?.form_info != null)
        propertiesObject.put(
            "questionnaire_complete",
            studyCenterDetailBean?.form_info?.is_finish == "1"
        )
        propertiesObject.put("button_name", button_name ?: "")
        SensorsAnalyticsEvent.track("JZ_LearningPageClick", propertiesObject)
    }
}
