/*
 * Shows a bottom-anchored calendar of morning or evening check-ins and handles taps on its days
 * and buttons. The kind is read from the "intent_type" argument. initView reads that type, styles
 * the views and asks the presenter for the current month. onSignCalendarSuccess fixes the
 * calendar's allowed range once, marks each returned day with a scheme that carries its TimeLine,
 * and shows the reissue card count. After the range is set, each month change fetches that month,
 * and the hosting CheckInCenterActivity, when it is the host, receives statistics, reissue and
 * notification calls.
 */
package com.jz.jzkjapp.ui.checkin.calendar

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.extension.setSpanBold
import com.jz.jzkjapp.extension.setSpanColor
import com.jz.jzkjapp.extension.setSpanSize
import com.jz.jzkjapp.model.CheckInCenterBean
import com.jz.jzkjapp.model.SignCalendarBean
import com.jz.jzkjapp.ui.checkin.center.CheckInCenterActivity
import com.jz.jzkjapp.ui.checkin.reissue.CheckInCenterReissueActivity
import com.jz.jzkjapp.utils.PushNotificationUtils
import com.jz.jzkjapp.widget.dialog.CheckInCenterAwardDialog
import com.jz.jzkjapp.widget.view.page.utils.getDp
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewInvisible
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.DateUtil
import kotlinx.android.synthetic.main.dialog_checkin_calendar.*
import java.util.Date

/**
 * Create it with newInstance, which puts the type in the arguments so it survives
 * fragment recreation.
 */
class CheckInCalendarDialog : BaseDialog(), CheckInCalendarView {

    /**
     * Built with this dialog as its view, so the onXxx callbacks below are the presenter's
     * results.
     */
    private val presenter = CheckInCalendarPresenter(this)

    /**
     * Besides choosing labels, the type is added as an offset to string and color resource ids and
     * copied into every TimeLine's time_type.
     */
    private var type = 0 // 0是早类型，1是晚类型
    /**
     * Stays false until the first successful response sets the range, so month changes before that
     * trigger no request of their own.
     */
    private var initRange = false

    /**
     * Bounds come from the response's start_time and end_time; the month arrows hide when the
     * shown month reaches them.
     */
    private var startYear = 0
    private var startMonth = 0
    private var endYear = 0
    private var endMonth = 0
    /**
     * Tracks the month on screen, so onCheckInSuccess can reload exactly that month.
     */
    private var selectYear = 0
    private var selectMonth = 0

    /**
     * Appended to the month title after the year and month.
     */
    private var nowStr = "早"

    /**
     * Passed as the first argument of every statistics call from this dialog.
     */
    private var nowStatisticsStr = ""

    /**
     * Holds the latest response; only its daily_remind flag is changed locally afterwards.
     */
    private var signCalendarBean = SignCalendarBean()

    /**
     * The day number of the first list item with can_sign "1". It keeps its old value if no such
     * item exists or its date is not numeric.
     */
    private var canSignDay: Int = 0

    companion object {
        @JvmStatic
        fun newInstance(type: Int): CheckInCalendarDialog {
            // Arguments, unlike constructor parameters, are restored when the system recreates the
            // fragment.
            return CheckInCalendarDialog().apply {
                val bundle = Bundle()
                bundle.putInt("intent_type", type)
                arguments = bundle
            }
        }
    }

    /**
     * With type 1 the labels become "晚" and each resource id is offset by 1. Listeners are
     * attached before the first request, so its reply finds them in place.
     */
    override fun initView(view: View) {
        type = arguments?.getInt("intent_type") ?: 0
        nowStr = if (type == 0) "早" else "晚"
        nowStatisticsStr =
            if (type == 0) "早签到日历" else "晚签到日历"
        tv_check_in_calendar_title.text = getString(R.string.checkin_type_str + type)
        cl_check_in_calendar.setBackgroundColor(resources.getColor(R.color.main_color_lv + type))
        check_in_remind_tv.setStroke(1, resources.getColor(R.color.general_red + type))
        check_in_remind_tv.setTextColor(resources.getColor(R.color.general_red + type))
        initListener()
        selectYear = check_in_calendar_view.curYear
        selectMonth = check_in_calendar_view.curMonth
        presenter.signCalendar(selectYear, selectMonth)
    }

    private fun initListener() {

        //日历弹窗关闭按钮
        check_in_calendar_close_iv.onClick {
            dismiss()
        }

        //上月按钮
        month_pre_iv.onClick {
            // Scrolling fires the month change listener below, which updates the title and arrows
            // and fetches the new month.
            check_in_calendar_view.scrollToPre(true)
            val mActivity = activity as? CheckInCenterActivity
            mActivity?.statisticsDailyCheckinPopClick(nowStatisticsStr, "月份切换")
        }

        //下月按钮
        month_next_iv.onClick {
            check_in_calendar_view.scrollToNext(true)
            val mActivity = activity as? CheckInCenterActivity
            mActivity?.statisticsDailyCheckinPopClick(nowStatisticsStr, "月份切换")
        }

        //补卡查看
        resign_all_tv.onClick {
            val mActivity = activity as? CheckInCenterActivity
            mActivity?.statisticsDailyCheckinPopClick(nowStatisticsStr, "补签卡查看")
            CheckInCenterReissueActivity.start(context)
        }

        //提醒跟开通奖励按钮
        check_in_remind_tv.onClick {
            val remindText = check_in_remind_tv.text
            // This button is both the reward button and the reminder button: matching text only
            // dismisses; otherwise it logs, shows the notification prompt and, in its callback,
            // reports the reminder and opens system settings if notifications are off.
            if (remindText.trim() == getString(R.string.take_checkin_reward)) {
                dismiss()
            } else {
                val mActivity = activity as? CheckInCenterActivity
                mActivity?.statisticsDailyCheckinPopClick(nowStatisticsStr, "签到提醒")
                PushNotificationUtils.showCheckInCenterNotification(requireActivity(), "每天早上7：00和晚上22：00，都会提醒你签到喔~", true) {
                    //打开通知抽屉，给后台发每日签到提醒接口
                    presenter.setDailyReceive()
                    if (PushNotificationUtils.isNotificationEnabled(requireContext()).not()) {
                        PushNotificationUtils.gotoAppNotificationSettings(requireContext())
                    }
                }
            }
        }

        //日历月份变化时调用
        check_in_calendar_view.setOnMonthChangeListener { year, month ->
            month_title_tv.text = year.toString() + "年 " + month + "月 " + nowStr
            // Every month change, including the ones from the arrows and scrollToCurrent, lands
            // here.
            selectYear = year
            selectMonth = month
            // Invisible rather than gone keeps the title from shifting. Before the range is known
            // both bounds are 0, so both arrows stay visible.
            if (year == startYear && month == startMonth) {
                month_pre_iv.viewInvisible()
            } else {
                month_pre_iv.viewVisible()
            }
            if (year == endYear && month == endMonth) {
                month_next_iv.viewInvisible()
            } else {
                month_next_iv.viewVisible()
            }
            if (initRange) {
                presenter.signCalendar(year, month)
            }
        }

        //日历日期选中时调用
        check_in_calendar_view.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            // Taps outside the set range are ignored.
            override fun onCalendarOutOfRange(calendar: Calendar) {

            }

            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                // Only days of the shown month whose first scheme holds a TimeLine react, which
                // are the days marked in onSignCalendarSuccess.
                if (calendar.hasScheme() && calendar.schemes[0].obj is CheckInCenterBean.TimeLine && calendar.isCurrentMonth) {
                    val timeLine = calendar.schemes[0].obj as? CheckInCenterBean.TimeLine
                    timeLine?.let {
                        val mActivity = activity as? CheckInCenterActivity
                        mActivity?.statisticsDailyCheckinPopClick(
                            nowStatisticsStr,
                            "单日",
                            it.sign_status
                        )
                        // The reward check comes first, so a reward day opens the award dialog
                        // whatever its sign status.
                        if (it.is_reward_icon == "1") { //点击的是奖励礼物额日期
                            val checkInCenterAwardDialog = CheckInCenterAwardDialog.newInstance(it)
                            checkInCenterAwardDialog.mode = it.time_type
                            checkInCenterAwardDialog.show(parentFragmentManager)
                        } else if (it.can_sign == "1" && it.sign_status == "3") {
                            //咩有签到状态的日期，跳转到补签界面
                            (activity as? CheckInCenterActivity)?.clickYesterdayReissue()
                        } else if (it.can_sign == "0" && it.sign_status == "3") {
                            // For a day with sign_status "3" and can_sign "0", the toast names
                            // canSignDay, the day that has can_sign "1".
                            showToast("亲，先补签${canSignDay}号的卡，才可以继续补签喔~")
                        } else {
                        }
                    }
                }
            }

        })
    }


    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog has started, so gravity and animation are set
        // here rather than in initView.
        dialog?.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.bottom_dialog)
        }
    }

    override fun getLayout(): Int = R.layout.dialog_checkin_calendar

    override fun onDestroyView() {
        // Releases the presenter's pending work before the views go away, so callbacks do not
        // touch destroyed views.
        presenter.unsubscribe()
        super.onDestroyView()
    }

    /**
     * Receives one month's data. The first call also fixes the calendar range and then jumps to
     * the current month.
     */
    override fun onSignCalendarSuccess(result: SignCalendarBean, year: Int, month: Int) {
        signCalendarBean = result
        month_title_tv.text = year.toString() + "年 " + month + "月 " + nowStr
        // Only a 0 flag switches the text to the open-reminder label; any other value leaves the
        // layout's own text.
        if (result.daily_remind == 0) {
            check_in_remind_tv.text = getString(R.string.open_checkin_remind)
        }
        if (initRange.not()) {
            val startTime = result.start_time
            val endTime = result.end_time
            // The times are in seconds; multiplying by 1000 gives the milliseconds Date expects,
            // for example 1,700,000,000 becomes 1,700,000,000,000.
            val startDate = Date(startTime * 1000)
            val endDate = Date(endTime * 1000)
            startYear = DateUtil.getYear(startDate)
            startMonth = DateUtil.getMonth(startDate)
            endYear = DateUtil.getYear(endDate)
            endMonth = DateUtil.getMonth(endDate)
            check_in_calendar_view.setRange(
                startYear,
                startMonth,
                DateUtil.getDay(startDate),
                endYear,
                endMonth,
                DateUtil.getDay(endDate)
            )
            // Set before scrollToCurrent, so a month change raised by that scroll fetches its
            // month.
            initRange = true
            check_in_calendar_view.scrollToCurrent()
        }
        resign_all_tv.text = "您共有 ${result.reissue_card_nums} 张补卡"
        // Bold, color and size are applied to the count's text span within the sentence.
        resign_all_tv.setSpanBold(result.reissue_card_nums)
        resign_all_tv.setSpanColor(result.reissue_card_nums, R.color.black)
        resign_all_tv.setSpanSize(result.reissue_card_nums, 14.getDp())
        // Keys are the Calendar's toString(), so two items for the same day keep only the later
        // one.
        val map = HashMap<String, Calendar>().apply {
            result.list.forEach {
                it.time_type = type // 0 —早 1—晚
                put(
                    getSchemeCalendar(
                        it.year.toInt(),
                        it.month.toInt(),
                        it.date.toInt(),
                        it
                    ).toString(), getSchemeCalendar(
                        it.year.toInt(), it.month.toInt(), it.date.toInt(),
                        it
                    )
                )
            }
        }
        // Takes the first matching item in list order.
        val canSignItem = result.list.find {
            it.can_sign == "1"
        }
        if (canSignItem != null) {
            val canSignDay = canSignItem.date.toIntOrNull()
            if (canSignDay != null) {
                this.canSignDay = canSignDay
            }
        }
        // Applies all the marks to the calendar view at once.
        check_in_calendar_view.setSchemeDate(map)
    }

    override fun onSignCalendarFail(msg: String) {
        showToast(msg)
    }

    override fun onCheckInSuccess() {
        // Reloads the month on screen so its marks show the new check-in.
        presenter.signCalendar(selectYear, selectMonth)
    }

    override fun onCheckInFail(msg: String) {
        showToast(msg)
    }

    override fun setDailyReceiveSuccess() {
        // The local flag is updated and the button hidden, so the reminder cannot be requested
        // again from this dialog.
        signCalendarBean.daily_remind = 1
        check_in_remind_tv.viewGone()
        val mActivity = activity as? CheckInCenterActivity
        mActivity?.openNotify()
    }

    override fun setDailyReceiveFail(msg: String) {
        showToast(msg)
    }

    /**
     * Builds a Calendar for one day whose single scheme carries the TimeLine, which
     * onCalendarSelect reads back from schemes[0].
     */
    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        signDate: CheckInCenterBean.TimeLine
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
}
