/*
 * Shows a course check-in calendar: it loads a page summary, today's check-in status and one month
 * of calendar data through CheckInPresenter, and paints each day with a colored label chosen by
 * that day's type. The presenter answers through the CheckInView callbacks such as initSuccess,
 * initStatusSuccess and initCalendarSuccess, which store the latest beans in fields. Later taps
 * read those fields: checkinStatusBean drives the main button through todayCheckIn, and
 * checkInCalendarBean drives taps on calendar days. The month title text is written on every month
 * change and parsed back with DateUtil.FORMAT_YM_CN by refreshCalendar and submitSuccess, so the
 * two must stay readable by that format. Nearly every branch also depends on AcademyDataManager's
 * productType, with "6" and "12" taking their own routes.
 */
package com.jz.jzkjapp.ui.academy.mine.checkin

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalSetting
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startAcademyAudioAct
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.model.AcademyRuleBean
import com.jz.jzkjapp.model.AcademyShareBean
import com.jz.jzkjapp.model.CheckInCalendarBean
import com.jz.jzkjapp.model.CheckinPageBean
import com.jz.jzkjapp.model.CheckinStatusBean
import com.jz.jzkjapp.model.CheckinTipsBean
import com.jz.jzkjapp.model.SubmitCheckinBean
import com.jz.jzkjapp.player.AcademyPLayLogManager
import com.jz.jzkjapp.ui.academy.discuss.AcademyDiscussActivity
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager
import com.jz.jzkjapp.ui.academy.manager.CheckInActivityRecordManager
import com.jz.jzkjapp.ui.academy.mine.checkin.replenish.ReplenishActivity
import com.jz.jzkjapp.ui.academy.peas.shop.PeasShopMainActivity
import com.jz.jzkjapp.ui.academy.play.AcademyVideoActivity
import com.jz.jzkjapp.ui.academy.test.AcademyTestHomeActivity
import com.jz.jzkjapp.ui.academy.test.result.TestResultActivity
import com.jz.jzkjapp.ui.live.base.SwitchLiveActivity
import com.jz.jzkjapp.ui.main.mine.feedback.list.FeedbackListActivity
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.widget.dialog.CheckInActivityDialog
import com.jz.jzkjapp.widget.dialog.CheckinRemindDialog
import com.jz.jzkjapp.widget.dialog.TipsDialog
import com.jz.jzkjapp.widget.dialog.ViewDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.melrenia.des.extension.formatSeconds
import com.melrenia.des.extension.keepInt
import com.melrenia.des.extension.load
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.RxCountDownUtils

/**
 * 打卡日历
 */
class CheckInActivity : BaseActivity<CheckInPresenter>(), CheckInView, AcademyPLayLogManager.Callback {

    /**
     * Replaced by every initCalendarSuccess, including the first response that only triggers a
     * scroll, so day taps are always matched against the most recent response.
     */
    var checkInCalendarBean: CheckInCalendarBean? = null
    /**
     * Stays true until a calendar response carries both this_year and this_month. While it is
     * true, refreshCalendar requests month 0, and initCalendarSuccess scrolls to the server's
     * month instead of painting.
     */
    var isFirstInitCalendar = true
    var checkinPageBean: CheckinPageBean? = null
    /**
     * Set only by initStatusSuccess; todayCheckIn does nothing while it is null, so taps on the
     * main button before the first status response are ignored.
     */
    var checkinStatusBean: CheckinStatusBean? = null
    /**
     * Read from the launching intent under "intent_title" and may be null; it feeds the statistic
     * event in todayCheckIn and the share poster request in submitSuccess.
     */
    private var academyName: String? = null

    override fun loadPresenter(): CheckInPresenter = CheckInPresenter(this)

    override fun getLayout(): Int = R.layout.activity_check_in

    /**
     * Wires the listeners and the first month title, but sends no requests itself; those go out
     * from onResume. The loading dialog shown here stays up until a success callback such as
     * initSuccess or initStatusSuccess dismisses it, because the failure callbacks only toast.
     */
    override fun initViewAndData() {
        setNavBarTitle("打卡日历")
        academyName = intent?.getStringExtra("intent_title")
        showLoadingDialog()
        findViewById<TextView>(R.id.tv_checkin_goto_check)
            .setOnClickListener {
                todayCheckIn()
            }
        getNavigationBar()?.run {
            setRightBtnIcon(R.mipmap.icon_nav_share)
        }
        // The loading dialog is dismissed in getShareSuccess; getShareFailure only shows the
        // message.
        getNavigationBar()?.setNavBarRightBtnListener {
            showLoadingDialog()
            getMPresenter().share()
        }

        // The first title comes from the calendar's current year and month, with the month passed
        // through keepInt(…, 2), in the same form the month-change listener below writes.
        findViewById<TextView>(R.id.tv_checkin_date).text =
            "${findViewById<CalendarView>(R.id.calendarView).curYear}年${keepInt(
                findViewById<CalendarView>(R.id.calendarView).curMonth.toInt(),
                2
            )}月"
        // Fires for swipes and for the arrow scrolls. It rewrites the title that refreshCalendar
        // later parses and requests that month, whose data arrives in initCalendarSuccess.
        findViewById<CalendarView>(R.id.calendarView).setOnMonthChangeListener {year, month ->
            findViewById<TextView>(R.id.tv_checkin_date).text =
                "${year}年${keepInt(
                    month.toInt(),
                    2
                )}月"
            getMPresenter().getCheckinCalendar(year,month)
        }
        // Product type "6" fetches rule content, which getClockRuleSuccess shows as H5; any other
        // type fetches the tip list, which getTipsSuccess shows. Both success callbacks dismiss
        // the loading dialog shown here.
        findViewById<LinearLayout>(R.id.lly_checkin_goto_remind).setOnClickListener {
            showLoadingDialog()
            if (AcademyDataManager.getInstance().productType == "6") {
                getMPresenter().getMoreSchoolClockRule()
            } else {
                getMPresenter().getCheckinTips()
            }
        }
        // The arrows only scroll; the month-change listener above then updates the title and
        // requests the month.
        findViewById<ImageView>(R.id.iv_checkin_last_month).setOnClickListener {
            findViewById<CalendarView>(R.id.calendarView).scrollToPre(true)
        }
        findViewById<ImageView>(R.id.iv_checkin_next_month).setOnClickListener {
            findViewById<CalendarView>(R.id.calendarView).scrollToNext(true)
        }
        findViewById<TextView>(R.id.tv_checkin_feedback).setOnClickListener {
            startAct(FeedbackListActivity::class.java)
        }
        // This row is visible only when the status reports show_repaire_cardNum == 1, as set in
        // initStatusSuccess.
        findViewById<RelativeLayout>(R.id.rly_checkin_jihuika).setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("intent_position", 1)
            startActByAuth(PeasShopMainActivity::class.java, bundle)
        }
        findViewById<CalendarView>(R.id.calendarView).setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {

            }

            // Selections made in code, where isClick is false, are ignored; only user taps
            // navigate.
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                if (!isClick) return
                // Taps are matched only against the first month entry of the last calendar
                // response, by day of month, and only when the tapped day lies in that entry's
                // month. A tap before any data arrives, or on a day with no entry, does nothing.
                val firstMonth = checkInCalendarBean?.month?.firstOrNull() ?: return
                val yM = DateUtil.str2Date(firstMonth.month_num, DateUtil.FORMAT_YM) ?: return
                if (DateUtil.getYear(yM) != calendar.year || DateUtil.getMonth(yM) != calendar.month) return
                val selectDay = firstMonth.month?.firstOrNull {
                    it.date == calendar.day
                } ?: return
                // Type 3 days always go through the make-up dialog. The order type is 2 when
                // productType is "12" and the tapped day's week is 6, or when productType is "6"
                // and chapter_type is 1; otherwise it is 0.
                when (selectDay.type) {
                    3 -> {
                        // Null ids become empty strings here, so a type 3 day still opens the
                        // dialog even without ids, whereas the other types below require both ids.
                        val book_id = selectDay.book_id?.toString() ?: ""
                        val chapter_id = selectDay.chapter_id?.toString() ?: ""
                        if ((AcademyDataManager.getInstance().productType == "12" && calendar.week == 6)
                            || (AcademyDataManager.getInstance().productType == "6" && selectDay.chapter_type == 1)) {
                            gotoReplenish(
                                book_id,
                                chapter_id,
                                2
                            )
                        } else {
                            gotoReplenish(book_id, chapter_id,0)
                        }
                    }
                    else -> {
                        val book_id = selectDay.book_id
                        val chapter_id = selectDay.chapter_id
                        // For every other type, a day missing either id is not navigable.
                        if (book_id.isNullOrEmpty() || chapter_id.isNullOrEmpty()) {
                            return
                        }
                        // The same product and week condition as for type 3 routes to test
                        // screens: a type 1 day opens the result screen, and any other type opens
                        // the test home.
                        if ((AcademyDataManager.getInstance().productType == "12" && calendar.week == 6)
                            || (AcademyDataManager.getInstance().productType == "6" && selectDay.chapter_type == 1)) {
                            val bundle = Bundle()
                            bundle.putString("intent_book_id", book_id.toString())
                            bundle.putString("intent_chapter_id", chapter_id.toString())
                            if (selectDay.type == 1) {
                                startAct(TestResultActivity::class.java, bundle)
                            } else {
                                startAct(AcademyTestHomeActivity::class.java, bundle)
                            }
                        } else {
                            // 判断特殊普通课
                            if (selectDay.is_special == 1) {
                                // For special days, special_type 1 opens audio like an ordinary
                                // lesson, 2 opens the live screen by live_id, 3 opens video and 4
                                // opens discussion; any other value opens nothing.
                                when(selectDay.special_type) {
                                    1 -> {
                                        startAcademyAudioAct(book_id.toString(), chapter_id.toString())
                                    }
                                    2 -> {
                                        val bundle = Bundle()
                                        bundle.putString("intent_id", selectDay.live_id.toString())
                                        bundle.putString("intent_chapter_id", selectDay.chapter_id.toString())
                                        startAct(SwitchLiveActivity::class.java, bundle)
                                    }
                                    3 -> {
                                        val bundle = Bundle()
                                        bundle.putString("intent_chapter_id", selectDay.chapter_id.toString())
                                        bundle.putString("intent_book_id", selectDay.book_id.toString())
                                        startAct(AcademyVideoActivity::class.java, bundle)
                                    }
                                    4 -> {
                                        val bundle = Bundle()
                                        bundle.putString("intent_chapter_id", selectDay.chapter_id.toString())
                                        startAct(AcademyDiscussActivity::class.java, bundle)
                                    }
                                }
                            } else {
                                startAcademyAudioAct(book_id.toString(), chapter_id.toString())
                            }
                        }
                    }
                }
            }
        })
        findViewById<CalendarView>(R.id.calendarView).setSelectedColor(resources.getColor(R.color.white),resources.getColor(R.color.color_202828),resources.getColor(R.color.transparent))
        // Play-log progress arrives in onLoging and onFinished; the callback is removed in
        // onDestroy.
        AcademyPLayLogManager.getInstance().addPlayLogCallback(this)
    }

    /**
     * Each resume fetches page info, status and the calendar again, so returning from a lesson,
     * test or make-up screen shows fresh state.
     */
    override fun onResume() {
        super.onResume()
        getMPresenter().getCheckinInfo()
        getMPresenter().getCheckinStatus()
        if (LocalSetting.isSetting("key_is_had_read_checkin_remind")) {
            findViewById<LinearLayout>(R.id.lly_checkin_goto_remind)
                .setBackgroundResource(R.drawable.shape_bg_ff5233_checkin_tag)
        } else {
            findViewById<LinearLayout>(R.id.lly_checkin_goto_remind)
                .setBackgroundResource(R.drawable.shape_bg_ff5233_checkin_tag)
        }
        // Reads the month from the title; before the first calendar response it sends month 0
        // instead.
        refreshCalendar()
        // Only for product type "6": the notification check is called with 3, and when the
        // result's clock_layout is 4 the bonus share poster is requested.
        if (AcademyDataManager.getInstance().productType == "6") {
            getMPresenter().checkAcademyNotificationInfo(3, {
                if (it.clock_layout == 4) {
                    // 分享海报
                    getMPresenter().getSharePost(this, ShareDialog.ACADEMY_CHECK_IN_BONUS_TYPE,"clock_in","1")
                }
            })
        }
    }

    /**
     * Confirmation dialog placed before ReplenishActivity. The type is forwarded as intent_type;
     * callers pass 2 on the test-style path and 0 otherwise. The confirm button launches from the
     * dialog itself, and the cancel handler adds nothing.
     */
    fun gotoReplenish(book_id: String, chapter_id: String,type: Int) {
        val dialog = TipsDialog.newInstance()
        dialog.title = "马上补卡"
        dialog.tips = "挑战目标99元奖学金"
        dialog.btnConfirmText = "去补卡"
        dialog.btnCancelText = "取消"
        dialog.onClickListener = object : TipsDialog.OnClickListener{
            override fun onConfirmClick() {
                val bundle = Bundle()
                bundle.putString("intent_book_id", book_id)
                bundle.putString("intent_chapter_id", chapter_id)
                bundle.putInt("intent_type", type)
                dialog.startAct(ReplenishActivity::class.java, bundle)
            }

            override fun onCancelClick() {

            }
        }
        dialog.show(supportFragmentManager)
    }

    /**
     * Builds one marked day: schemeColor is the cell fill, scheme is the text drawn in the cell (a
     * fixed label such as "今" or "补"), and textColorResId is attached as an extra scheme with
     * empty text.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, colorResId: Int, textColorResId: Int, text: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = resources.getColor(colorResId) //如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        calendar.addScheme(textColorResId, "")
        return calendar
    }

    /**
     * Same as the labeled version, except the cell text is the day number; for example, day 7
     * shows "7".
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, colorResId: Int, textColorResId: Int): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = resources.getColor(colorResId) //如果单独标记颜色、则会使用这个颜色
        calendar.scheme = day.toString()
        calendar.addScheme(textColorResId, "")
        return calendar
    }

    /**
     * On the first response that carries this_year and this_month, it scrolls the view to that
     * month with day 1, clears isFirstInitCalendar and requests that month again, then returns
     * without painting. If either field is empty, the flag stays true and this response is painted
     * directly.
     */
    override fun initCalendarSuccess(t: CheckInCalendarBean) {
        checkInCalendarBean = t
        if (isFirstInitCalendar) {
            if (t.this_month.isNullOrEmpty() || t.this_year.isNullOrEmpty()) {

            } else {
                findViewById<CalendarView>(R.id.calendarView).scrollToCalendar(t.this_year.toInt(), t.this_month.toInt(), 1)
                isFirstInitCalendar = false
                getMPresenter().getCheckinCalendar(t.this_year.toInt(),t.this_month.toInt())
                return
            }
        }
        // Keys are Calendar.toString(), which is how CalendarView's setSchemeDate map is keyed.
        // Only the first month entry is painted. Day types outside 0 to 5 get no mark, so those
        // cells keep their default look.
        val map = HashMap<String, Calendar>()
        t.month?.firstOrNull()?.let {
            val year = DateUtil.getYear(DateUtil.str2Date(it.month_num, DateUtil.FORMAT_YM))
            val month = DateUtil.getMonth(DateUtil.str2Date(it.month_num, DateUtil.FORMAT_YM))
            it.month?.forEach {
                val day = it.date
                when (it.type) {
                    0 -> {
                        // 今天未打卡
                        map[getSchemeCalendar(year, month, day, R.color.white, R.color.color_ff3e3e, "今").toString()] = getSchemeCalendar(year, month, day, R.color.white, R.color.color_ff3e3e, "今")
                    }
                    1 -> {
                        // 今天已打卡
                        map[getSchemeCalendar(year, month, day, R.color.color_29CCCC, R.color.white, "今").toString()] = getSchemeCalendar(year, month, day, R.color.color_29CCCC, R.color.white, "今")
                    }
                    2 -> {
                        // 实际已打卡
                        map[getSchemeCalendar(year, month, day, R.color.color_29CCCC, R.color.white).toString()] = getSchemeCalendar(year, month, day, R.color.color_29CCCC, R.color.white)
                    }
                    3 -> {
                        // 未学习，未打卡
                        map[getSchemeCalendar(year, month, day, R.color.color_E4FAFA, R.color.color_29CCCC, "补").toString()] = getSchemeCalendar(year, month, day, R.color.color_E4FAFA, R.color.color_29CCCC, "补")
                    }
                    // A type 4 day is marked only when it equals t.today, compared as
                    // "year-month-day" with month and day passed through keepInt(…, 2); any other
                    // type 4 day is left unmarked.
                    4 -> {
                        // 今天时间早，没打卡
                        if (t.today == "$year-${keepInt(month, 2)}-${keepInt(day, 2)}") map[getSchemeCalendar(year, month, day, R.color.white, R.color.color_ff3e3e, "今").toString()] = getSchemeCalendar(year, month, day, R.color.white, R.color.color_ff3e3e, "今")
                    }
                    5 -> {
                        // 提前打卡
                        map[getSchemeCalendar(year, month, day, R.color.color_E4FAFA, R.color.color_29CCCC).toString()] = getSchemeCalendar(year, month, day, R.color.color_E4FAFA, R.color.color_29CCCC)
                    }
                }
            }
            // The marked set is replaced as a whole. When the response has no month entry, nothing
            // is set and the previous marks stay on screen.
            findViewById<CalendarView>(R.id.calendarView).setSchemeDate(map)
        }
    }

    /**
     * Only shows the message; the loading dialog and the calendar stay as they are.
     */
    override fun initCalendarFailure(msg: String) {
        showToast(msg)
    }

    /**
     * Status drives the main button. It is disabled first, and only the branches that set
     * isEnabled back to true make it tappable; for example, clock_status 1 leaves it disabled with
     * a done text. After the button text, buka_residuetime decides the countdown, and a non-null
     * modal opens a dialog on every status response.
     */
    override fun initStatusSuccess(t: CheckinStatusBean) {
        dismissLoadingDialog()
        checkinStatusBean = t
        findViewById<RelativeLayout>(R.id.rly_checkin_jihuika).viewShow(t.show_repaire_cardNum == 1)
        if (t.show_repaire_cardNum == 1) {
            findViewById<TextView>(R.id.tv_checkin_jihuika_count).text = "您有${t.repaire_cardnum}张补卡机会卡可用于补卡"
        }
        findViewById<TextView>(R.id.tv_checkin_goto_check).isEnabled = false
        findViewById<TextView>(R.id.tv_checkin_goto_check).isClickable = false
        if (AcademyDataManager.getInstance().productType == "6") {
            when (t.clock_status) {
                0 -> {
                    if (t.study_type == 1) {
                        // 多师周测
                        findViewById<TextView>(R.id.tv_checkin_goto_check).text =
                            "完成周测即可打卡"
                    } else {
                        // 多师日测
                        when(t.special_type) {
                            // 公开课
                            1 -> {
                                findViewById<TextView>(R.id.tv_checkin_goto_check).text = "去打卡"
                            }
                            // 直播课
                            2 -> {
                                // For special types 2 to 4, the play-log manager's countdown is
                                // cancelled before the text is set; type 1 leaves it running.
                                AcademyPLayLogManager.getInstance().rxCountDownUtils.cancel()
                                findViewById<TextView>(R.id.tv_checkin_goto_check).text =
                                    "看完公开课即打卡成功"
                            }
                            // 录播课
                            3 -> {
                                AcademyPLayLogManager.getInstance().rxCountDownUtils.cancel()
                                findViewById<TextView>(R.id.tv_checkin_goto_check).text =
                                    "看完公开课即打卡成功"
                            }
                            // 话题讨论
                            4 -> {
                                AcademyPLayLogManager.getInstance().rxCountDownUtils.cancel()
                                findViewById<TextView>(R.id.tv_checkin_goto_check).text =
                                    "参与话题讨论即打卡成功"
                            }
                        }
                    }
                    findViewById<TextView>(R.id.tv_checkin_goto_check).isEnabled = true
                    findViewById<TextView>(R.id.tv_checkin_goto_check).isClickable = true
                }
                1 ->{
                    findViewById<TextView>(R.id.tv_checkin_goto_check).text =
                        "今日打卡成功"
                }
                2 -> {
                    // 补卡
                    findViewById<TextView>(R.id.tv_checkin_goto_check).isEnabled = true
                    findViewById<TextView>(R.id.tv_checkin_goto_check).isClickable = true
                    findViewById<TextView>(R.id.tv_checkin_goto_check).text =
                        "去补卡"
                }
                3 -> {
                    if (t.study_type == 1) {
                        // 多师周测
                        findViewById<TextView>(R.id.tv_checkin_goto_check).text =
                            "完成周测即可打卡"
                    } else {
                        when(t.special_type) {
                            // 公开课
                            1 -> {
                                // Fixed starting text; onLoging overwrites it with the remaining
                                // time while the play log runs. In this case the button stays
                                // disabled.
                                findViewById<TextView>(R.id.tv_checkin_goto_check).text =
                                    "还需学习 10:00 分钟，即可打卡"
                            }
                            // 直播课
                            2 -> {
                                AcademyPLayLogManager.getInstance().rxCountDownUtils.cancel()
                                findViewById<TextView>(R.id.tv_checkin_goto_check).text =
                                    "看完公开课即打卡成功"
                                findViewById<TextView>(R.id.tv_checkin_goto_check).isEnabled = true
                                findViewById<TextView>(R.id.tv_checkin_goto_check).isClickable = true
                            }
                            // 录播课
                            3 -> {
                                AcademyPLayLogManager.getInstance().rxCountDownUtils.cancel()
                                findViewById<TextView>(R.id.tv_checkin_goto_check).text =
                                    "看完公开课即打卡成功"
                                findViewById<TextView>(R.id.tv_checkin_goto_check).isEnabled = true
                                findViewById<TextView>(R.id.tv_checkin_goto_check).isClickable = true
                            }
                            // 话题讨论
                            4 -> {
                                AcademyPLayLogManager.getInstance().rxCountDownUtils.cancel()
                                findViewById<TextView>(R.id.tv_checkin_goto_check).text =
                                    "参与话题讨论即打卡成功"
                                findViewById<TextView>(R.id.tv_checkin_goto_check).isEnabled = true
                                findViewById<TextView>(R.id.tv_checkin_goto_check).isClickable = true
                            }
                        }
                    }
                }
            }
        } else {
            when (t.clock_status) {
                0 -> {
                    if (t.week == 6) {
                        findViewById<TextView>(R.id.tv_checkin_goto_check).text =
                            "完成周测即可打卡"
                    } else {
                        findViewById<TextView>(R.id.tv_checkin_goto_check).text =
                            "去打卡"
                    }
                    findViewById<TextView>(R.id.tv_checkin_goto_check).isEnabled = true
                    findViewById<TextView>(R.id.tv_checkin_goto_check).isClickable = true
                }
                1 -> {
                    findViewById<TextView>(R.id.tv_checkin_goto_check).text =
                        "今日已打卡"
                }
                2 -> {
                    findViewById<TextView>(R.id.tv_checkin_goto_check).isEnabled = true
                    findViewById<TextView>(R.id.tv_checkin_goto_check).isClickable = true
                    findViewById<TextView>(R.id.tv_checkin_goto_check).text =
                        "去补卡"
                }
                3 -> {
                    if (t.week == 6) {
                        findViewById<TextView>(R.id.tv_checkin_goto_check).text =
                            "完成周测即可打卡"
                    } else {
                        findViewById<TextView>(R.id.tv_checkin_goto_check).text =
                            "还需学习 10:00 分钟，即可打卡"
                    }
                }
            }
        }
        // A null buka_residuetime hides the countdown and shows the button. Zero or less shows the
        // ended message and hides the button. A positive value starts the countdown from that many
        // seconds.
        if(t.buka_residuetime==null){
            getRxCountDownUtils().cancel()
            findViewById<TextView>(R.id.tv_checkin_countdown)
                .viewGone()
            findViewById<TextView>(R.id.tv_checkin_goto_check)
                .viewVisible()
        }else{
            findViewById<TextView>(R.id.tv_checkin_countdown)
                .viewVisible()
            if (t.buka_residuetime!! <= 0) {
                findViewById<TextView>(R.id.tv_checkin_countdown).text = "你已结束学习，无法打卡，但可回听课程"
                findViewById<TextView>(R.id.tv_checkin_goto_check)
                    .viewGone()
            } else {
                startCountDown(t.buka_residuetime!!)
                findViewById<TextView>(R.id.tv_checkin_goto_check)
                    .viewVisible()
            }
        }
        // The modal dialog appears on every status response that carries one, including those
        // after each resume, each submitSuccess and each play-log onFinished.
        if (t.modal != null) {

            val dialog = ViewDialog.newInstance()
            val childView = layoutInflater.inflate(R.layout.dialog_academy_clock_in_free, null)
            childView.findViewById<TextView>(R.id.tv_dialog_academy_free_title)
                .text = t.modal?.remark ?: ""
            childView.findViewById<TextView>(R.id.tv_dialog_academy_free_confirm)
                .text = t.modal?.btn_text ?: ""
            // 关闭
            childView.findViewById<ImageView>(R.id.iv_dialog_academy_free_close)
                .onClick {
                    // dismissAllowingStateLoss lets the dialog close even after the activity has
                    // saved its state.
                    dialog.dismissAllowingStateLoss()
                }
            childView.findViewById<TextView>(R.id.tv_dialog_academy_free_confirm)
                .onClick {
                    dialog.dismissAllowingStateLoss()
                    val bundle = Bundle()
                    bundle.putString("intent_book_id", t.modal?.book_id?: "")
                    bundle.putString("intent_chapter_id", t.modal?.chapter_id ?: "")
                    // Missing ids are sent as empty strings, and a missing order_type as 0.
                    bundle.putInt("intent_type", t.modal?.order_type ?: 0)
                    dialog.startAct(ReplenishActivity::class.java, bundle)
                }
            dialog.childView = childView
            dialog.show(supportFragmentManager)
        }
    }

    /**
     * Owned by this activity for the make-up countdown and separate from the play-log manager's
     * timer; it is cancelled in onDestroy and whenever buka_residuetime is null.
     */
    private val rxCountDownUtils = RxCountDownUtils()

    fun getRxCountDownUtils(): RxCountDownUtils {
        return rxCountDownUtils
    }

    /**
     * Cancels any running countdown first, so repeated status responses do not stack timers that
     * write the same text.
     */
    private fun startCountDown(time: Long) {
        getRxCountDownUtils().cancel()
        getRxCountDownUtils()
            .countdown(
                time.toInt(),
                object : RxCountDownUtils.RxCountdownFinishedListener {
                    override fun onExecute(s: Long?) {
                        // 剩余秒数
                        val surplusTime: Long = time - s!!
                        // The remaining seconds are split into days, hours, minutes and seconds;
                        // for example, 90061 gives 1天, 01小时, 01分, 01秒.
                        val d: Long = surplusTime / 3600 / 24
                        var h: Long = surplusTime / 3600 % 24
                        var m: Long = surplusTime % 3600 / 60
                        var se: Long = surplusTime % 60
                        findViewById<TextView>(R.id.tv_checkin_countdown).text =
                            "补卡倒计时：${d}天${keepInt(h.toInt(), 2)}小时${keepInt(m.toInt(), 2)}分${keepInt(
                                se.toInt(),
                                2
                            )}秒"
                    }

                    // When the countdown ends, it shows the ended text, hides the button and
                    // reloads the calendar; the status is not fetched again here.
                    override fun onFinished() {
                        findViewById<TextView>(R.id.tv_checkin_countdown).text =
                            "你已结束学习，无法打卡，但可回听课程"
                        findViewById<TextView>(R.id.tv_checkin_goto_check)
                            .viewGone()
                        refreshCalendar()
                    }
                })
    }

    /**
     * Parses the title with FORMAT_YM_CN. Before the first calendar response it sends month 0;
     * initCalendarSuccess then scrolls to the response's this_year and this_month.
     */
    fun refreshCalendar() {
        // 刷新日历
        val month = DateUtil.getMonth(DateUtil.str2Date(findViewById<TextView>(R.id.tv_checkin_date).text.toString(), DateUtil.FORMAT_YM_CN))
        val year = DateUtil.getYear(DateUtil.str2Date(findViewById<TextView>(R.id.tv_checkin_date).text.toString(), DateUtil.FORMAT_YM_CN))
        if (isFirstInitCalendar) {
            getMPresenter().getCheckinCalendar(year,0)
        } else {
            getMPresenter().getCheckinCalendar(year,month)
        }
    }

    /**
     * Replaces the dialog's tips with notice, and a null notice leaves the list empty.
     */
    override fun getTipsSuccess(t: CheckinTipsBean) {
        dismissLoadingDialog()
        val dialog = CheckinRemindDialog.newInstance()
        dialog.tips.clear()
        dialog.tips.addAll(t.notice ?: emptyList())
        dialog.show(supportFragmentManager)
    }

    override fun getTipsFailure(msg: String) {
        showToast(msg)
    }

    override fun getShareSuccess(t: AcademyShareBean) {
        dismissLoadingDialog()
        val shareDialog = ShareDialog.newInstance().setShareType(12)
            .setShareLink(t.jz_app_name, link = t.share_h5_link)
        shareDialog.show(supportFragmentManager)
    }

    override fun getShareFailure(msg: String) {
        showToast(msg)
    }

    override fun initFailure(msg: String?) {
        showToast(msg)
    }

    /**
     * The day field and the tree image both come from myScore, not from days.
     */
    override fun initSuccess(t: CheckinPageBean) {
        checkinPageBean = t
        dismissLoadingDialog()
        findViewById<TextView>(R.id.tv_checkin_score).text = t.score.toString()
        findViewById<TextView>(R.id.tv_checkin_school_day).text = t.days.toString()
        findViewById<TextView>(R.id.tv_checkin_day).text = t.myScore.toString()
        findViewById<ImageView>(R.id.iv_checkin_git).viewVisible()
        findViewById<ImageView>(R.id.iv_checkin_git).load(getTreeGif(t.myScore), 15)
    }

    override fun getClockRuleSuccess(bean: AcademyRuleBean) {
        dismissLoadingDialog()
        val dialog = CheckinRemindDialog.newInstance()
        // Null content is shown as an empty string.
        dialog.tipsH5 = bean.content ?: ""
        dialog.show(supportFragmentManager)
    }

    /**
     * Only shows the message; the loading dialog shown before checkIn is not dismissed here.
     */
    override fun submitFailure(msg: String?) {
        showToast(msg)
    }

    /**
     * Both the countdown and the play-log callback must be released here, or they would keep
     * calling into this finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        getRxCountDownUtils().cancel()
        AcademyPLayLogManager.getInstance().removePlayLogCallback(this)
    }

    /**
     * After a successful check-in, it fetches page info, status and the month shown in the title
     * again, then requests the share poster. The activity dialog opens only after the poster
     * dialog is dismissed.
     */
    override fun submitSuccess(t: SubmitCheckinBean) {
        dismissLoadingDialog()
        getMPresenter().getCheckinInfo()
        getMPresenter().getCheckinStatus()
        // 刷新日历
        val month = DateUtil.getMonth(DateUtil.str2Date(findViewById<TextView>(R.id.tv_checkin_date).text.toString(), DateUtil.FORMAT_YM_CN))
        val year = DateUtil.getYear(DateUtil.str2Date(findViewById<TextView>(R.id.tv_checkin_date).text.toString(), DateUtil.FORMAT_YM_CN))
        getMPresenter().getCheckinCalendar(year,month)

        // 分享海报
        val scene = if (AcademyDataManager.getInstance().productType == "6") {
            ShareDialog.ACADEMY_CHECK_IN_BONUS_TYPE
        } else {
            ShareDialog.ACADEMY_CHECK_IN_TYPE
        }
        getMPresenter().getSharePost(this, scene, "clock_in","1", academyName, object : ShareDialog.AcademyShareDialogDismissListener {
            override fun onDismiss() {
                // Any exception thrown while building or showing the activity dialog is printed
                // and swallowed, so the share flow itself is not interrupted.
                try {
                    // 分享海报弹窗消失有，弹出活动弹窗
                    t.activity?.apply {
                        // With frequency 1, a record is kept per app id and activity id. A repeat
                        // skips both the dialog and its marks. When jz_app_id is null, no record
                        // is checked and the dialog shows every time.
                        if (frequency == 1) { // 1-这次活动周期内仅参与一次
                            val appId = jz_app_id
                            if (appId != null) {
                                if (CheckInActivityRecordManager.hasRecord(appId, id)) {
                                    // apply is inline, so this return leaves onDismiss itself.
                                    return
                                }
                                CheckInActivityRecordManager.addRecord(appId, id)
                            }
                        }
                        // 弹窗打点
                        if (AcademyDataManager.getInstance().productType == "6") {
                            DataMarkManager.moreAcademyActivityMark("$id",1, 1)
                        } else {
                            DataMarkManager.academyActivityMark("$id",1, 2)
                        }
                        val activityDialog = CheckInActivityDialog.newInstance()
                        activityDialog.activityBgUrl = img
                        activityDialog.callback = object : CheckInActivityDialog.Callback {
                            override fun onActivityClicked() {
                                // 点击打点
                                if (AcademyDataManager.getInstance().productType == "6") {
                                    DataMarkManager.moreAcademyActivityMark("$id",2, 1)
                                } else {
                                    DataMarkManager.academyActivityMark("$id",2, 2)
                                }
                                // 跳转
                                when (navigate_type) {
                                    4 -> {
                                        when(product_type) {
                                            0 -> { // 会员
                                                val bundle = Bundle()
                                                bundle.putString("intent_product_id", product_id.toString())
                                                bundle.putString("intent_product_type", product_type.toString())
                                                activityDialog.startAct(VipDetailActivity::class.java, bundle)
                                            }
                                            else -> { // 课程
                                                activityDialog.startCommonDetailAct(product_id, product_type)
                                            }
                                        }
                                    }
                                    5 -> { // H5
                                        activityDialog.startH5Act("", url)
                                    }
                                    else -> { // 无跳转

                                    }
                                }
                            }
                        }
                        activityDialog.show(supportFragmentManager)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Does nothing until the first status arrives. The statistic event is sent only when
     * academyName is non-null. The branches mirror initStatusSuccess: clock_status 0 checks in or
     * opens the matching test or lesson, 2 goes through the make-up dialog, and other statuses
     * mostly open the audio lesson.
     */
    fun todayCheckIn() {
        checkinStatusBean?.let {
            academyName?.apply {
                StatisticEvent.academyNameEvent("pv_clockInPage_clockIn", this)
            }
            if (AcademyDataManager.getInstance().productType == "6") {
                when (it.clock_status) {
                    0 -> {
                        // The weekly test is checked before is_public; for a public lesson the
                        // route depends on special_type, and a non-public lesson checks in
                        // directly.
                        if (it.study_type == 1) {
                            // 多师 周测 跳转周测
                            startAct(AcademyTestHomeActivity::class.java, Bundle().apply {
                                putString("intent_book_id", it.today_bookid.toString())
                            })
                        } else if (it.is_public == 1) {
                            when(it.special_type) {
                                // 公开课 打卡
                                1 -> {
                                    showLoadingDialog()
                                    // The result arrives in submitSuccess, which dismisses the
                                    // loading dialog, or in submitFailure.
                                    getMPresenter().checkIn(it.today_bookid.toString(), it.today_chapterid.toString())
                                }
                                // 直播课 直播课
                                2 -> {
                                    val bundle = Bundle()
                                    bundle.putString("intent_id", it.live_id.toString())
                                    bundle.putString("intent_chapter_id", it.today_chapterid.toString())
                                    startAct(SwitchLiveActivity::class.java, bundle)
                                }
                                // 录播课 课程列表
                                3 -> {
                                    val bundle = Bundle()
                                    bundle.putString("intent_chapter_id", it.today_chapterid.toString())
                                    bundle.putString("intent_book_id", it.today_bookid.toString())
                                    startAct(AcademyVideoActivity::class.java, bundle)
                                }
                                // 话题讨论 讨论列表
                                4 -> {
                                    val bundle = Bundle()
                                    bundle.putString("intent_chapter_id", it.today_chapterid.toString())
                                    startAct(AcademyDiscussActivity::class.java, bundle)
                                }
                            }
                        } else {
                            showLoadingDialog()
                            getMPresenter().checkIn(it.today_bookid.toString(), it.today_chapterid.toString())
                        }
                    }
                    2 -> {
                        // study_type 1 passes 2 as the make-up type and anything else passes 0,
                        // matching how calendar taps choose the type.
                        if (it.study_type == 1) {
                            // 多师 周测 补卡
                            gotoReplenish(it.today_bookid.toString(), it.today_chapterid.toString(), 2)
                        } else {
                            // 多师 日测 补卡
                            gotoReplenish(it.today_bookid.toString(), it.today_chapterid.toString(), 0)
                        }
                    }
                    // Only public lessons of special_type 2 to 4 navigate from status 3;
                    // special_type 1 and non-public lessons do nothing here.
                    3 -> {
                        if (it.is_public == 1) {
                            when(it.special_type) {
                                // 直播课 直播课
                                2 -> {
                                    val bundle = Bundle()
                                    bundle.putString("intent_id", it.live_id.toString())
                                    bundle.putString("intent_chapter_id", it.today_chapterid.toString())
                                    startAct(SwitchLiveActivity::class.java, bundle)
                                }
                                // 录播课 课程列表
                                3 -> {
                                    val bundle = Bundle()
                                    bundle.putString("intent_chapter_id", it.today_chapterid.toString())
                                    bundle.putString("intent_book_id", it.today_bookid.toString())
                                    startAct(AcademyVideoActivity::class.java, bundle)
                                }
                                // 话题讨论 讨论列表
                                4 -> {
                                    val bundle = Bundle()
                                    bundle.putString("intent_chapter_id", it.today_chapterid.toString())
                                    startAct(AcademyDiscussActivity::class.java, bundle)
                                }
                            }
                        }
                    }
                    else -> {
                        startAcademyAudioAct(it.today_bookid.toString(), it.today_chapterid.toString())
                    }
                }
            } else {
                // For products other than "6", a day with week 6 uses the test home and make-up
                // type 2, and any other day checks in or passes 0.
                when (it.clock_status) {
                    0 -> {
                        if (it.week == 6) {
                            startAct(AcademyTestHomeActivity::class.java, Bundle().apply {
                                putString("intent_book_id", it.today_bookid.toString())
                            })
                        } else {
                            showLoadingDialog()
                            getMPresenter().checkIn(it.today_bookid.toString(), it.today_chapterid.toString())
                        }
                    }
                    2 -> {
                        if (it.week == 6) {
                            gotoReplenish(it.today_bookid.toString(), it.today_chapterid.toString(), 2)
                        } else {
                            gotoReplenish(it.today_bookid.toString(), it.today_chapterid.toString(), 0)
                        }
                    }
                    else -> {
                        startAcademyAudioAct(it.today_bookid.toString(), it.today_chapterid.toString())
                    }
                }
            }
        }
    }

    /**
     * Called by the play-log manager with a duration, which formatSeconds turns into the button's
     * remaining-study text.
     */
    override fun onLoging(currentLoggingDuration: Long) {
        findViewById<TextView>(R.id.tv_checkin_goto_check).text =
            "还需学习 ${formatSeconds(currentLoggingDuration)} 分钟，即可打卡"
    }

    /**
     * When the play log finishes, it fetches the status again; initStatusSuccess then dismisses
     * this loading dialog and resets the button.
     */
    override fun onFinished() {
        showLoadingDialog()
        getMPresenter().getCheckinStatus()
    }

    /**
     * Picks one of twelve tree images in 15-step bands: 15 or less (including zero and negative
     * values) gives tree1, 16 to 30 gives tree2, and so on, with 166 and above giving tree12; for
     * example, 47 falls in 46 to 60 and gives tree4.
     */
    private fun getTreeGif(day: Int): Int {
        return if (day <= 15) {
            R.drawable.bg_tree1
        } else if (16 <= day && day < 31) {
            R.drawable.bg_tree2
        } else if (31 <= day && day < 46) {
            R.drawable.bg_tree3
        } else if (46 <= day && day < 61) {
            R.drawable.bg_tree4
        } else if (61 <= day && day < 76) {
            R.drawable.bg_tree5
        } else if (76 <= day && day < 91) {
            R.drawable.bg_tree6
        } else if (91 <= day && day < 106) {
            R.drawable.bg_tree7
        } else if (106 <= day && day < 121) {
            R.drawable.bg_tree8
        } else if (121 <= day && day < 136) {
            R.drawable.bg_tree9
        } else if (136 <= day && day < 151) {
            R.drawable.bg_tree10
        } else if (151 <= day && day < 166) {
            R.drawable.bg_tree11
        } else {
            R.drawable.bg_tree12
        }
    }
}
