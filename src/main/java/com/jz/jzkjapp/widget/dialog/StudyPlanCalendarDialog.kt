/*
 * Shows a top-anchored month calendar that marks study-plan days and reports the day the user
 * picks through a callback. It is built with one month's StudyPlanCalendarBean: initView records
 * that month, caches it, draws its markers and scrolls to the selBean day. Paging to another month
 * fires the month-change listener, which takes that month from the cache or the network and
 * redraws the markers. Days whose entry has is_plan 0 are intercepted and cannot be picked. A grid
 * tap or the today button calls onDaySelect, then the dialog closes.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.extension.toJZInt
import com.jz.jzkjapp.model.StudyPlanCalendarBean
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.keepInt
import com.melrenia.des.extension.onClick

import io.reactivex.disposables.Disposable

/**
 * A null mData makes the dialog close itself as soon as initView runs.
 */
class StudyPlanCalendarDialog(
    private val selBean: StudyPlanSelectCalendarBean,
    private var mData: StudyPlanCalendarBean? = null
) : BaseDialog() {

    /**
     * Holds the in-flight month request; getNewData, dismiss and onDestroyView dispose it so a
     * late response cannot redraw a stale or destroyed view.
     */
    private var disposable: Disposable? = null

    /**
     * curYear and curMonth hold the month on screen; initCalendar dates every marker with them, so
     * they must be set before it runs.
     */
    private var curYear = 0
    private var curMonth = 0
    /**
     * Loaded months keyed as "year-month" with an unpadded month, such as month 3 giving a key
     * ending in "-3"; initView and the month listener must build keys the same way.
     */
    private var mDataMap: HashMap<String, StudyPlanCalendarBean> = HashMap()

    private var eventCallback: CalendarDialogEventCallback? = null

    override fun initView(view: View?) {
        val immersionBar = ImmersionBar.with(this, false)

        // The dialog sits at the top of the window (see onStart), so status-bar-height top padding
        // keeps its content below the bar.
        requireView().findViewById<ConstraintLayout>(R.id.cl_dialog_study_plan_calendar_root)
            ?.setPadding(
                0,
                statusBarHeight,
                0,
                0
            )
        immersionBar.init()

        // The early return also skips initListener, so no controls are wired up.
        if (mData == null) {
            dismissAllowingStateLoss()
            return
        }

        mData?.let {
            curYear = it.year.toJZInt()
            curMonth = it.month.toJZInt()

            // Caching the first month lets a return to it skip the network request.
            mDataMap["$curYear-$curMonth"] = it
            // isFirstInit makes initCalendar also scroll the calendar to the selBean day.
            initCalendar(it, true)
        }

        // Unlike the month listener, this title does not zero-pad the month with keepInt(2).
        requireView().findViewById<TextView>(R.id.tv_dialog_study_plan_calendar_month).text =
            "$curYear 年 $curMonth 月"

        initListener()
    }

    private fun initListener() {
        requireView().findViewById<ImageView>(R.id.iv_dialog_study_plan_calendar_close).onClick {
            dismissAllowingStateLoss()
        }

        // scrollToPre and scrollToNext fire the month-change listener, which loads the new month's
        // markers.
        requireView().findViewById<ImageView>(R.id.iv_dialog_study_plan_calendar_left).onClick {
            requireView().findViewById<CalendarView>(R.id.cal_view_dialog_study_plan_calendar)
                .scrollToPre(true)
        }

        requireView().findViewById<ImageView>(R.id.iv_dialog_study_plan_calendar_right).onClick {
            requireView().findViewById<CalendarView>(R.id.cal_view_dialog_study_plan_calendar)
                .scrollToNext(true)
        }

        requireView().findViewById<ShapeTextView>(R.id.btn_dialog_study_plan_calendar_today)
            .onClick {
                // java.util.Calendar counts months from 0, so 1 is added to report a month from 1
                // to 12.
                val currentDate = java.util.Calendar.getInstance()
                // Today is reported with isToday true without checking its plan entry, unlike grid
                // taps, which pass the intercept check.
                eventCallback?.onDaySelect(
                    currentDate[java.util.Calendar.YEAR],
                    currentDate[java.util.Calendar.MONTH] + 1,
                    currentDate[java.util.Calendar.DAY_OF_MONTH],
                    true
                )
                dismissAllowingStateLoss()
            }

        requireView().findViewById<CalendarView>(R.id.cal_view_dialog_study_plan_calendar)
            .setOnMonthChangeListener { year, month ->
                curYear = year
                curMonth = month

                requireView().findViewById<TextView>(R.id.tv_dialog_study_plan_calendar_month).text =
                    "$curYear 年 ${curMonth.keepInt(2)} 月"
                // This key must match the mDataMap keys written in initView and getNewData.
                val date = "$curYear-$curMonth"
                getNewData(date)
            }

        requireView().findViewById<CalendarView>(R.id.cal_view_dialog_study_plan_calendar)
            .setOnCalendarInterceptListener(object : CalendarView.OnCalendarInterceptListener {
                // Days marked as having no plan cannot be selected
                override fun onCalendarIntercept(calendar: Calendar?): Boolean {
                    // A day is blocked only when its first scheme carries a ListBean with is_plan
                    // 0; unmarked days and any other is_plan value stay selectable.
                    if (calendar?.hasScheme() == true) {
                        val obj = calendar.schemes.firstOrNull()?.obj
                        if ((obj as? StudyPlanCalendarBean.ListBean)?.is_plan == 0) {
                            return true
                        }
                    }
                    return false
                }

                // Called for each blocked day the user taps; it only shows a toast.
                override fun onCalendarInterceptClick(calendar: Calendar?, isClick: Boolean) {
                    showToast("今天没有学习计划哦")
                }
            })

        requireView().findViewById<CalendarView>(R.id.cal_view_dialog_study_plan_calendar)
            .setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                override fun onCalendarOutOfRange(calendar: Calendar?) {
                }

                override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                    // Only selections flagged as clicks are reported and close the dialog.
                    if (isClick && calendar != null) {
                        eventCallback?.onDaySelect(
                            calendar.year, calendar.month, calendar.day, calendar.isCurrentDay
                        )
                        // The dialog closes 200 ms after the callback, so the selected day stays
                        // visible for that time.
                        requireView().findViewById<CalendarView>(R.id.cal_view_dialog_study_plan_calendar)
                            .postDelayed({
                                dismissAllowingStateLoss()
                            }, 200)

                    }
                }
            })
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        // Top gravity plus the top_dialog animation place the dialog against the top edge.
        window?.setGravity(Gravity.TOP)
        window?.setWindowAnimations(R.style.top_dialog)
    }

    override fun getLayout(): Int {
        return R.layout.dialog_study_plan_calendar
    }

    /**
     * Wraps one plan entry as the scheme obj of a day; onCalendarIntercept reads it back from the
     * first scheme.
     */
    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        signDate: StudyPlanCalendarBean.ListBean
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        val scheme = Calendar.Scheme()
        scheme.obj = signDate
        calendar.addScheme(scheme)
        return calendar
    }


    override fun dismiss() {
        disposable?.dispose()
        disposable = null
        super.dismiss()
    }

    override fun onDestroyView() {
        disposable?.dispose()
        disposable = null
        super.onDestroyView()
    }

    private fun getNewData(date: String) {

        // A new month cancels the previous request, so a slow earlier response cannot overwrite
        // the markers of the month now shown.
        disposable?.dispose()
        disposable = null
        // A cached month is drawn at once with no request.
        if (mDataMap[date] != null) {
            initCalendar(mDataMap[date]!!)
            return
        }
        disposable = Http.getHttpNewContentService()
            .getStudyPlanCalendar(
                hashMapOf("date" to date)
            )
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<StudyPlanCalendarBean>() {
                override fun onSuccess(t: StudyPlanCalendarBean) {

                    // Only successful responses are cached, so going back to a month that failed
                    // retries the request.
                    mDataMap[date] = t
                    initCalendar(t)
                }

                override fun onError(e: ApiException) {
                    showToast(e.msg)
                }

            })
    }

    /**
     * Every entry is dated with curYear and curMonth, not with data's own year and month, taking
     * only the day from it.date, so this must run while that month is on screen.
     */
    private fun initCalendar(data: StudyPlanCalendarBean, isFirstInit: Boolean = false) {
        val map: MutableMap<String, Calendar> =
            HashMap()
        data.list.forEach {
            val schemeCalendar = getSchemeCalendar(curYear, curMonth, it.date.toJZInt(), it)
            // The map is keyed by the marker Calendar's toString(), the key setSchemeDate looks
            // days up by; setSchemeDate replaces the markers shown before.
            val key = schemeCalendar.toString()
            map[key] = schemeCalendar
        }
        requireView().findViewById<CalendarView>(R.id.cal_view_dialog_study_plan_calendar)
            ?.setSchemeDate(map)

        if (isFirstInit) {
            requireView().findViewById<CalendarView>(R.id.cal_view_dialog_study_plan_calendar)
                ?.scrollToCalendar(selBean.year, selBean.month, selBean.day)
        }
    }

    companion object {

        fun newInstance(selBean: StudyPlanSelectCalendarBean, bean: StudyPlanCalendarBean) =
            StudyPlanCalendarDialog(selBean, bean)

    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setCalendarDialogEventCallback(callback: CalendarDialogEventCallback): StudyPlanCalendarDialog {
        eventCallback = callback
        return this
    }

    interface CalendarDialogEventCallback {
        fun onDaySelect(year: Int, month: Int, day: Int, isToday: Boolean)
    }

    /**
     * The day the calendar scrolls to when it is first shown.
     */
    data class StudyPlanSelectCalendarBean(val year: Int, val month: Int, val day: Int)
}
