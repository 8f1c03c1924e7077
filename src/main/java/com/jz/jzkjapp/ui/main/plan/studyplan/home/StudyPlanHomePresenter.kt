/*
 * Loads the study plan index and calendar data for the home view, and caches calendars by date
 * string for the presenter's lifetime so a date already fetched is answered without a request. It
 * also opens the period page once per popup plan id, tracked in LocalRemark, and shows one reward
 * dialog per popup entry.
 */
package com.jz.jzkjapp.ui.main.plan.studyplan.home

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.extension.ifNotNullOrEmpty
import com.jz.jzkjapp.model.StudyPlanCalendarBean
import com.jz.jzkjapp.model.StudyPlanIndexBean
import com.jz.jzkjapp.ui.main.plan.stamp.period.MineStampPeriodActivity
import com.jz.jzkjapp.utils.DialogUtil

class StudyPlanHomePresenter(private val mView: StudyPlanHomeView) : BasePresenter() {

    /**
     * Only successful responses are stored, keyed by the exact date string, so a failed date is
     * requested again next time.
     */
    private var mDataMap = hashMapOf<String, StudyPlanCalendarBean>()

    fun getStudyPlanIndex(planId: String? = "", date: String? = "") {
        val map = hashMapOf<String, Any>()
        // plan_id and date are sent only when non-null and non-empty, while type is always sent as
        // 1.
        planId.ifNotNullOrEmpty {
            map["plan_id"] = it
        }
        date.ifNotNullOrEmpty {
            map["date"] = it
        }
        map["type"] = 1
        load(
            Http.httpNewContentService.getStudyPlanIndex(map),
            success = { mView.getIndexSuccess(it) },
            failure = { mView.failure(it.msg) }
        )
    }

    fun getStudyPlanCalendar(date: String) {
        // A cache hit calls getCalendarSuccess synchronously, before this method returns.
        if (mDataMap[date] != null) {
            mView.getCalendarSuccess(mDataMap[date]!!)
            return
        }
        load(
            Http.httpNewContentService.getStudyPlanCalendar(hashMapOf("date" to date)),
            success = {
                mDataMap[date] = it
                mView.getCalendarSuccess(it)
            } ,
            failure = { mView.failure(it.msg) }
        )
    }

    fun startPeriodActivity(context: Context, bean: StudyPlanIndexBean) {
        //首次进入该页面且学习计划有期数则弹窗
        if (bean.popup_plan_id > 0) {
            val key = "key_study${bean.popup_plan_id}"
            // The remark holds the plan id under a per-plan key: for popup_plan_id 12 the key is
            // key_study12, so the page opens once and later calls find "12" stored and skip.
            if (LocalRemark.getRemark(key, true) != bean.popup_plan_id.toString()) {
                LocalRemark.remark(bean.popup_plan_id.toString(), "key_study${bean.popup_plan_id}", true)
                MineStampPeriodActivity.start(context, bean.popup_plan_id.toString())
            }
        }
    }

    //遍历弹奖励
    fun showPeasDialog(context: Context, manager: FragmentManager?, list: List<StudyPlanIndexBean.popupZd>?) {
        // One dialog per entry, in list order; a null or empty list shows none.
        list?.forEach {
            DialogUtil.peasDialog(context, manager, it.award_num, it.text)
        }
    }
}
