package com.jz.jzkjapp.ui.academy.activity.clockin

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager

/**
 * Requests of the academy activity's check-in page: the calendar of a month, today's status, the
 * check-in itself, the activity's tasks and their points, the rules and the share link.
 */
class AcademyActivityClockInPresenter(private val mView: AcademyActivityClockInView) : BasePresenter() {

    /**
     * The check-in marks of [month] of [year]; month 0 asks for the current month (the answer
     * then names it in this_year / this_month).
     */
    fun getCheckInCalendar(year: Int, month: Int) {
        val map = hashMapOf<String, Any>()
        if (month != 0) {
            map["year"] = year
            map["month"] = month
        }
        map["day"] = 0
        load(
            Http.httpAcademyService.initCheckinCalendar(map),
            { mView.initCalendarSuccess(it) },
            { mView.failure(it.msg) }
        )
    }

    /** Today's status: study and check-in state, today's book and chapter. */
    fun getCheckInStatus() {
        load(
            Http.httpAcademyService.initCheckinStatus(hashMapOf()),
            { mView.initStatusSuccess(it) },
            { mView.failure(it.msg) }
        )
    }

    /** 打卡 for today's chapter. */
    fun checkIn(book_id: String, chapter_id: String) {
        load(
            Http.httpAcademyService.checkin(hashMapOf("book_id" to book_id, "chapter_id" to chapter_id)),
            { mView.submitSuccess(it) },
            { mView.submitFailure(it.msg) }
        )
    }

    /** The tasks of the current academy's activity, with the points waiting to be claimed. */
    fun getActivityTask() {
        load(
            Http.httpAcademyService.getActivityTaskList(academyParams()),
            { mView.getTaskListSuccess(it) },
            { mView.failure(it.msg) }
        )
    }

    /** 领取积分 of the finished task [task_id]; the tasks are reloaded so its button changes. */
    fun receiveActivityPoints(task_id: String) {
        val map = academyParams()
        map["task_id"] = task_id
        load(
            Http.httpAcademyService.receiveActivityPoints(map),
            {
                mView.receivePointsSuccess(it)
                getActivityTask()
            },
            { mView.failure(it.msg) }
        )
    }

    /**
     * Reports the task [task_id] as done (e.g. 加入直播, which the page then opens); the page
     * reloads its tasks when it shows again.
     */
    fun finishActivityTask(task_id: String) {
        val map = academyParams()
        map["task_id"] = task_id
        load(
            Http.httpAcademyService.finishActivityTask(map),
            {},
            { mView.failure(it.msg) }
        )
    }

    /** 打卡规则. */
    fun getCheckinTips() {
        load(
            Http.httpAcademyService.getCheckinTips(hashMapOf()),
            { mView.getTipsSuccess(it) },
            { mView.failure(it.msg) }
        )
    }

    /** The share link of the academy for the navigation bar's share button. */
    fun share() {
        load(
            Http.httpAcademyService.getShareInfo(hashMapOf()),
            { mView.getShareSuccess(it) },
            { mView.failure(it.msg) }
        )
    }

    private fun academyParams(): HashMap<String, Any> = hashMapOf(
        "product_id" to AcademyDataManager.getInstance().productId,
        "product_type" to AcademyDataManager.getInstance().productType
    )
}
