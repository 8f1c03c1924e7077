/*
 * Runs a study check-in screen: today's check-in button, a month calendar marked by each day's
 * check-in type, a list of point-earning tasks, and dialogs for rules, posters, earned points and
 * sharing. The activity only draws; every request goes through the presenter, which answers
 * through the view callbacks (initStatusSuccess, initCalendarSuccess, getTaskListSuccess,
 * submitSuccess and the rest). onResume reloads status, tasks and calendar, and a successful
 * check-in reloads all three again. The calendar loads in two steps: a month-0 request lets the
 * reply name the current month, and a second request then fetches that month. `bean` holds the
 * latest status and drives both the main button and task 1.
 */
package com.jz.jzkjapp.ui.academy.activity.clockin

import android.os.Bundle
import android.text.Html
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.hjq.xtoast.XToast
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.model.AcademyActivityTaskBean
import com.jz.jzkjapp.model.AcademyShareBean
import com.jz.jzkjapp.model.CheckInCalendarBean
import com.jz.jzkjapp.model.CheckinStatusBean
import com.jz.jzkjapp.model.CheckinTipsBean
import com.jz.jzkjapp.model.SubmitCheckinBean
import com.jz.jzkjapp.player.AcademyPLayLogManager
import com.jz.jzkjapp.ui.academy.activity.points.AcademyPointsActivity
import com.jz.jzkjapp.ui.academy.activity.share.AcademyActivityShareActivity
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager
import com.jz.jzkjapp.ui.academy.mine.checkin.replenish.ReplenishActivity
import com.jz.jzkjapp.ui.academy.test.AcademyTestHomeActivity
import com.jz.jzkjapp.ui.adapter.AcademyActivityTaskAdapter
import com.jz.jzkjapp.ui.live.list.LiveListActivity
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.utils.PushNotificationUtils
import com.jz.jzkjapp.widget.dialog.CheckinRemindDialog
import com.jz.jzkjapp.widget.dialog.ViewDialog
import com.jz.jzkjapp.widget.dialog.common.CommonStrongTipsDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.extension.setSpan
import com.jz.jzkjapp.extension.startAcademyAudioAct
import com.jz.jzkjapp.extension.startAdAct
import com.melrenia.des.extension.addDivider
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.keepInt
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.toJson
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.LogUtil
import kotlinx.android.synthetic.main.activity_academy_activity_clock_in.*
import java.util.Date
import java.util.HashMap

class AcademyActivityClockInActivity : BaseActivity<AcademyActivityClockInPresenter>(), AcademyActivityClockInView,
    AcademyPLayLogManager.Callback {

    private val layout = R.layout.activity_academy_activity_clock_in
    override fun getLayout(): Int = layout
    override fun loadPresenter(): AcademyActivityClockInPresenter = AcademyActivityClockInPresenter(this)
    /**
     * Latest status from initStatusSuccess. It is null until the first reply arrives, and while it
     * is null the main button and the check-in task do nothing.
     */
    var bean: CheckinStatusBean? = null
    /**
     * Backing list handed to the adapter once. getTaskListSuccess refills it in place, so the
     * adapter keeps seeing the same instance.
     */
    private val list = mutableListOf<AcademyActivityTaskBean.ListBean>()
    private lateinit var adapter: AcademyActivityTaskAdapter
    /**
     * While this is true, the previous/next month arrows ignore taps. It turns false only when a
     * reply carries non-empty this_year and this_month.
     */
    var isFirstInitCalendar = true//是否是第一次初始化日历，第一次初始化时使用getCheckInCalendar(year,0)接口获取的本月日历数据。
    /**
     * Last calendar reply. The date-tap listener reads it to look up the tapped day's type.
     */
    var checkInCalendarBean: CheckInCalendarBean? = null

    override fun initViewAndData() {
        setNavBarTitle("打卡")
        navigationBar?.setRightBtnIcon(R.mipmap.icon_nav_share)
        navigationBar?.setNavBarRightBtnListener {
            showLoadingDialog()
            mPresenter.share()
        }
        // This loading dialog is dismissed in initStatusSuccess, once the status request started
        // in onResume answers.
        showLoadingDialog()
        initListener()//事件监听
        view_calendar.setSelectedColor(
            resources.getColor(R.color.white),
            resources.getColor(R.color.color_202828),
            resources.getColor(R.color.transparent)
        )
        // The header text is also the screen's record of the shown month: refreshCalendar and
        // submitSuccess parse it back with FORMAT_YM_CN. Its format has to stay in step with that
        // pattern.
        tv_academy_activity_clock_in_calendar_date.text = "${view_calendar.curYear}年${keepInt(view_calendar.curMonth, 2)}月"
        adapter = AcademyActivityTaskAdapter(list)
        adapter.addChildClickViewIds(R.id.tv_item_academy_activity_assignment_btn)
        rlv_academy_activity_assignment.adapter = adapter
        rlv_academy_activity_assignment.addDivider(R.color.color_EDEDED, true)
        // Status 0 starts the task and status 1 claims its points by task id. Any other status
        // ignores the tap. The lambda's `adapter` parameter shadows the field of the same name.
        adapter.setOnItemChildClickListener { adapter, view, pos ->
            when (list[pos].status) {
                0 -> taskClickEvent(list[pos])
                1 -> mPresenter.receiveActivityPoints(list[pos].id.toString())
                else -> {}
            }
        }
    }

    private fun taskClickEvent(bean: AcademyActivityTaskBean.ListBean) {//status==0:开始任务
        //1 打卡 4 分享 5 点击广告 6 加入直播任务 7 直播打卡
        when (bean.id) {
            1 -> {//打卡
                // Task 1 acts only once the status is loaded and the course has begun
                // (study_status not 0).
                if (this.bean != null && this.bean!!.study_status != 0) {
                    // Study type 1 is a test-based day. Its check-in goes through the test screen
                    // for today's book and chapter.
                    if (this.bean!!.study_type == 1) {
                        val bundle = Bundle()
                        bundle.putString("intent_book_id", this.bean!!.today_bookid.toString())
                        bundle.putString("intent_chapter_id", this.bean!!.today_chapterid.toString())
                        startAct(AcademyTestHomeActivity::class.java, bundle)
                    } else {
                        when (this.bean!!.clock_status) {
                            // Not yet checked in: the check-in is submitted directly, and
                            // submitSuccess refreshes the screen.
                            0 -> {
                                showLoadingDialog()
                                mPresenter.checkIn(this.bean!!.today_bookid.toString(), this.bean!!.today_chapterid.toString())
                            }

                            1 -> {
                            }
                            else -> {
                                // Any clock_status other than 0 or 1, such as 3, opens the audio
                                // player on today's chapter. initOtherViewData shows state 3 as
                                // "finish listening to check in".
                                startAcademyAudioAct(this, this.bean!!.today_bookid.toString(), this.bean!!.today_chapterid.toString())
                            }
                        }
                    }
                }
            }
            4 -> {//分享
                startAct(AcademyActivityShareActivity::class.java)
            }
            5 -> {//点击广告
                startAdAct("", bean.btn_url)
            }
            6 -> {//加入直播->领取积分
                // The finish request is sent and the live list opens at once; navigation does not
                // wait for the request's result.
                mPresenter.finishActivityTask(bean.id.toString())
                val bundle = Bundle()
                bundle.putBoolean("show_back_btn", true)
                startAct(LiveListActivity::class.java, bundle)
            }
            7 -> {//直播打卡
                val bundle = Bundle()
                bundle.putString("intent_id", bean.id.toString())
                bundle.putString("intent_product_id", bean.id.toString())
                bundle.putString("intent_product_type", bean.id.toString())
                bundle.putBoolean("show_back_btn", true)
                bundle.putBoolean("isGotoHome", true)
                startAct(MainActivity::class.java, bundle)
            }
        }
    }

    /**
     * Re-requests the calendar for the month shown in the header. During the first load it asks
     * for month 0, and initCalendarSuccess then follows with the real month.
     */
    private fun refreshCalendar() {
        val yM = DateUtil.str2Date(tv_academy_activity_clock_in_calendar_date.text.toString(), DateUtil.FORMAT_YM_CN)
        val month = DateUtil.getMonth(yM)
        val year = DateUtil.getYear(yM)
        // While the first load is unresolved, month 0 is sent in place of the parsed month.
        if (this.isFirstInitCalendar) {
            mPresenter.getCheckInCalendar(year, 0)
        } else {
            mPresenter.getCheckInCalendar(year, month)
        }
    }

    override fun onResume() {
        super.onResume()
        // All three requests run on every resume, so returning from the test, audio, replenish or
        // settings screens shows fresh state.
        mPresenter.getCheckInStatus()
        mPresenter.getActivityTask()
        refreshCalendar()
        // This uses the status from the previous reply, so on the very first resume bean is null
        // and the step is skipped. After returning from notification settings, the reminder button
        // hides once notifications are enabled.
        if (this.bean != null && this.bean!!.study_status == 0) {
            viewShow(ll_academy_activity_clock_in_btn, !PushNotificationUtils.isNotificationEnabled(this))
        }
    }

    private fun initListener() {
        setSpan(tv_academy_activity_clock_in_success_tips, "5", R.color.color_FF5233, false, null)
        // Keeps the header text and the loaded marks in step whenever the calendar's month
        // changes.
        view_calendar.setOnMonthChangeListener { year, month ->
            tv_academy_activity_clock_in_calendar_date.text = "${year}年${keepInt(month, 2)}月"
            mPresenter.getCheckInCalendar(year, month)
        }
        iv_academy_activity_clock_in_last_month.onClick {
            // Ignored until the first reply has fixed the current month.
            if (this.isFirstInitCalendar) {
                return@onClick
            }
            view_calendar.scrollToPre()
        }
        iv_academy_activity_clock_in_next_month.onClick {
            if (this.isFirstInitCalendar) {
                return@onClick
            }
            view_calendar.scrollToNext()
        }
        tv_academy_activity_clock_in_points.onClick {
            AcademyPointsActivity.start(this)
        }
        tv_academy_activity_clock_in_poster.onClick {
            showClockInPoster()
        }
        tv_academy_activity_clock_in_rule.onClick {
            mPresenter.getCheckinTips()
        }
        // Mirrors task 1, except that a finished check-in (clock_status 1) opens the poster. A
        // non-started course asks for notification permission.
        ll_academy_activity_clock_in_btn.onClick {
            if (this.bean != null) {
                //study_status：0 未开课 1:开课 2:课结束
                //clock_status：0 未打卡 1:已打卡-海报
                if (this.bean!!.study_status != 0) {//开课
                    when (this.bean!!.clock_status) {
                        0 -> {//未打卡 ->走听or测评的流程 ->再调用打卡接口
                            // Test-type days go to the test screen; other days submit the check-in
                            // right away.
                            if (this.bean!!.study_type == 1) {
                                val bundle = Bundle()
                                bundle.putString("intent_book_id", this.bean!!.today_bookid.toString())
                                bundle.putString("intent_chapter_id", this.bean!!.today_chapterid.toString())
                                startAct(AcademyTestHomeActivity::class.java, bundle)
                            } else {
                                showLoadingDialog()
                                mPresenter.checkIn(this.bean!!.today_bookid.toString(), this.bean!!.today_chapterid.toString())
                            }
                        }
                        1 -> {//已打卡->海报
                            showClockInPoster()
                        }
                        else -> {
                        }
                    }
                } else {//未开课->开启通知权限
                    // Only opens the system notification settings. onResume checks afterwards
                    // whether they were enabled.
                    CommonStrongTipsDialog.newInstance()
                        .setData(
                            title = "打开通知提醒",
                            msg = "开启系统通知权限，我们将会每天提醒你学习打卡，伴你一路成长喔~",
                            msgGravity = 0,
                            headDrawableResId = R.mipmap.icon_dialog_permission_tip_head,
                            rightBtnText = "立即开启",
                            rightBtnClickListener = {
                                PushNotificationUtils.gotoAppNotificationSettings(this)
                            }
                        )
                        .show(supportFragmentManager)
                }
            }
        }
        // Toggles on the calendar layout's own expanded state, so the label and arrow follow it.
        ll_academy_activity_clock_in_calendar_btn.onClick {
            if (layout_calendar.isExpand) {
                shrink()
            } else {
                expand()
            }
        }
        view_calendar.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {
            }

            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                // Only taps react; programmatic selection from scrollToCalendar is ignored.
                if (isClick) {
                    // Only the first month entry of the reply is searched, by day of month, and
                    // only when the tapped day lies in the month that entry holds.
                    val firstMonthBean = checkInCalendarBean?.month?.firstOrNull()
                    val yM = firstMonthBean?.let { DateUtil.str2Date(it.month_num, DateUtil.FORMAT_YM) }
                    val monthCalendarBean = if (yM != null && DateUtil.getYear(yM) == calendar.year && DateUtil.getMonth(yM) == calendar.month) {
                        firstMonthBean?.month?.find {
                            it.date == calendar.day
                        }
                    } else null
                    // Type 3 marks a day that can still be made up; tapping any other day does
                    // nothing.
                    if (monthCalendarBean?.type == 3) {//可补打卡
                        // A missing book or chapter id is passed on as an empty string.
                        var book_id = monthCalendarBean.book_id?.toString() ?: ""
                        var chapter_id = monthCalendarBean.chapter_id?.toString() ?: ""

                        // CalendarView numbers weekdays 0 (Sunday) to 6, so Saturdays open the
                        // replenish screen with type 2 and every other day with type 0.
                        if (calendar.week == 6) {//周六
                            gotoReplenish(book_id, chapter_id, 2)
                        } else {//用当日Bean中的课程信息
                            gotoReplenish(book_id, chapter_id, 0)
                        }
                    }
                }
            }
        })
        // Paired with the removal in onDestroy. While registered, onFinished reloads the status
        // after playback ends.
        AcademyPLayLogManager.getInstance().addPlayLogCallback(this)

    }

    /**
     * Fills the header and sets the main button's visibility, text, enabled state and animation
     * from one status reply.
     */
    private fun initOtherViewData(bean: CheckinStatusBean) {
        tv_academy_activity_clock_in_points.text = "积分：${bean.total_point}"
        tv_academy_activity_clock_in_date.text = "活动时间：${bean.activity_time}"
        // The day count is split into three digit boxes, hundreds, tens and units. For example,
        // 127 gives "1", "2", "7" and 5 gives "0", "0", "5".
        tv_academy_activity_clock_in_days_first.text = (bean.clock_days / 100).toString()
        tv_academy_activity_clock_in_days_second.text = ((bean.clock_days % 100) / 10).toString()
        tv_academy_activity_clock_in_days_third.text = (bean.clock_days % 10).toString()
        // The task list shows while study_status is 0 or 1 and is hidden for 2 (course ended).
        viewShow(ll_academy_activity_assignment_root, bean.study_status <= 1)
        // The button pulses only while the course is running and today is not yet checked in.
        showBtnAnim(bean.study_status == 1 && bean.clock_status != 1)
        when (bean.study_status) {
            0 -> {//study_status：0：未开课  1:开课 2:课程结束
                viewShow(ll_academy_activity_clock_in_btn, !PushNotificationUtils.isNotificationEnabled(this))
                viewGone(tv_academy_activity_clock_in_poster)
                ll_academy_activity_clock_in_btn.isEnabled = true
                tv_academy_activity_clock_in_btn_title.text = "开启学习提醒"
                viewGone(tv_academy_activity_clock_in_btn_des)
                viewVisible(tv_academy_activity_clock_in_open_tips)
                val text = bean.text
                // Only the first entry of text is shown, parsed as HTML.
                if (!text.isNullOrEmpty()) {
                    tv_academy_activity_clock_in_open_tips.text = Html.fromHtml(text.firstOrNull() ?: "")
                }
            }
            1 -> {
                viewVisible(tv_academy_activity_clock_in_btn_des)
                viewGone(tv_academy_activity_clock_in_open_tips)
                viewVisible(tv_academy_activity_clock_in_poster)
                // A finished check-in hides the button and shows the success tip in its place.
                viewShow(ll_academy_activity_clock_in_btn, bean.clock_status != 1)
                viewShow(tv_academy_activity_clock_in_success_tips, bean.clock_status == 1)
                // clock_status 1 has no branch because its button is hidden above. Values other
                // than 0 and 3 leave the title and description as they were.
                when (bean.clock_status) {
                    0 -> {//未打卡->可打卡
                        ll_academy_activity_clock_in_btn.isEnabled = true
                        tv_academy_activity_clock_in_btn_title.text = if (bean.study_type == 1) "周测完成即可打卡" else "立即打卡"
                        tv_academy_activity_clock_in_btn_des.text = "打卡后即得5积分"
                    }
                    3 -> {//未测评->不可打卡
                        ll_academy_activity_clock_in_btn.isEnabled = false
                        tv_academy_activity_clock_in_btn_title.text = "立即打卡"
                        tv_academy_activity_clock_in_btn_des.text = "听完即可打卡"
                    }
                }
            }
            else -> {
                viewGone(ll_academy_activity_clock_in_btn)
                viewGone(tv_academy_activity_clock_in_open_tips)
                viewGone(tv_academy_activity_clock_in_success_tips)
            }
        }

    }

    /**
     * Handles both calendar requests. The month-0 reply only scrolls the calendar and triggers the
     * real request; a month reply draws the day marks.
     */
    override fun initCalendarSuccess(t: CheckInCalendarBean) {
        checkInCalendarBean = t
        if (this.isFirstInitCalendar) {//第一次初始化
            if (!t.this_month.isNullOrEmpty() && !t.this_year.isNullOrEmpty()) {//接口返回了本月时间 则跳转到该日期，之后不再重复跳转
                // The day of month comes from the device clock, while the year and month come from
                // the server. toInt throws NumberFormatException if either field is not numeric.
                view_calendar.scrollToCalendar(t.this_year.toInt(), t.this_month.toInt(), DateUtil.getDay(Date()))
                this.isFirstInitCalendar = false
                // The return skips drawing, so marks come only from this second reply. If
                // this_year or this_month is empty, the flag stays true and this reply is drawn
                // directly.
                mPresenter.getCheckInCalendar(t.this_year.toInt(), t.this_month.toInt())
                return
            }
        }
        // Keyed by each Calendar's toString(), so a later entry for the same day replaces an
        // earlier one.
        val map = HashMap<String, Calendar>()
        val addScheme = { aCalendar: Calendar ->
            map[aCalendar.toString()] = aCalendar
        }
        // Only the first month entry is drawn. An empty or null month list leaves the previous
        // marks untouched.
        if (t.month != null && t.month!!.firstOrNull() != null) {
            val firstMonth = t.month!!.firstOrNull()!!
            val year = DateUtil.getYear(DateUtil.str2Date(firstMonth.month_num, DateUtil.FORMAT_YM))
            val month = DateUtil.getMonth(DateUtil.str2Date(firstMonth.month_num, DateUtil.FORMAT_YM))
            //按每天的打卡类型标记日历
            firstMonth.month?.forEach {
                val day = it.date
                // Types 0 and 1 are both labelled with the "today" character, red-on-white and
                // white-on-teal respectively. Type 2 is teal with the day number, type 3 is light
                // with the "make-up" character, and type 5 is light with the day number. Unknown
                // types get no mark.
                when (it.type) {
                    0 -> addScheme(getSchemeCalendar(year, month, day, R.color.white, R.color.color_ff3e3e, "今"))
                    1 -> addScheme(getSchemeCalendar(year, month, day, R.color.color_29CCCC, R.color.white, "今"))
                    2 -> addScheme(getSchemeCalendar(year, month, day, R.color.color_29CCCC, R.color.white))
                    3 -> addScheme(getSchemeCalendar(year, month, day, R.color.color_E4FAFA, R.color.color_29CCCC, "补"))
                    4 -> {
                        // Type 4 is marked only when it is today, comparing against a "year-MM-dd"
                        // string built with two-digit month and day. For example, month 3 and day
                        // 7 give "…-03-07".
                        if (t.today == "$year-${keepInt(month, 2)}-${keepInt(day, 2)}") {
                            addScheme(getSchemeCalendar(year, month, day, R.color.white, R.color.color_ff3e3e, "今"))
                        }
                    }
                    5 -> addScheme(getSchemeCalendar(year, month, day, R.color.color_E4FAFA, R.color.color_29CCCC))
                }
            }
            // setSchemeDate replaces all current marks with this month's map.
            view_calendar.setSchemeDate(map)

        }
    }

    override fun initStatusSuccess(t: CheckinStatusBean) {
        // Closes the loading dialog opened in initViewAndData, onFinished or the check-in submit.
        dismissLoadingDialog()
        bean = t
        initOtherViewData(t)
    }

    override fun getTaskListSuccess(bean: AcademyActivityTaskBean) {
        // The list is cleared even when the reply has no tasks, so an empty reply empties the list
        // on screen.
        list.clear()
        if (!bean.list.isNullOrEmpty()) {
            list.addAll(bean.list)
        }
        adapter.notifyDataSetChanged()
        // Only the first modal entry is shown as an earned-points dialog; any others are dropped.
        if (!bean.modal.isNullOrEmpty()) {
            val modals = mutableListOf<AcademyActivityTaskBean.ModalBean>()
            modals.addAll(bean.modal)
            val dialog = ViewDialog.newInstance()
            val view = layoutInflater.inflate(R.layout.dialog_academy_get_points, null)
            // This local bean shadows both the parameter and the activity's status field.
            val bean = modals.first()
            view.findViewById<TextView>(R.id.tv_dialog_academy_get_points_desc).text = bean.task_name
            view.findViewById<TextView>(R.id.tv_dialog_academy_get_points_points).text = bean.point.toString()
            view.findViewById<TextView>(R.id.tv_dialog_academy_get_points_btn).onClick {
                dialog.dismissAllowingStateLoss()
            }
            view.findViewById<ImageView>(R.id.iv_dialog_academy_get_points_close).onClick {
                dialog.dismissAllowingStateLoss()
            }
            dialog.childView = view
            dialog.show(supportFragmentManager)
        }
    }

    override fun getTipsSuccess(t: CheckinTipsBean) {
        val dialog = CheckinRemindDialog.newInstance()
        dialog.tips.clear()
        // A null notice list leaves the dialog with no tips.
        dialog.tips.addAll(t.notice ?: emptyList())
        dialog.show(supportFragmentManager)
    }

    override fun failure(msg: String?) {
        showToast(msg)
    }

    /**
     * After a check-in, the toast is shown and tasks, status and the month in the header are
     * reloaded. initStatusSuccess then updates the button and digits.
     */
    override fun submitSuccess(t: SubmitCheckinBean?) {
        dismissLoadingDialog()
        showClockInSuccessToast()
        mPresenter.getActivityTask()
        mPresenter.getCheckInStatus()
        val yM = DateUtil.str2Date(tv_academy_activity_clock_in_calendar_date.text.toString(), DateUtil.FORMAT_YM_CN)
        val month = DateUtil.getMonth(yM)
        val year = DateUtil.getYear(yM)
        // Requests the header's month directly, not month 0, so the currently shown month is
        // redrawn.
        mPresenter.getCheckInCalendar(year, month)
    }

    override fun submitFailure(msg: String?) {
        showToast(msg)
    }

    /**
     * Shows the claimed task's name and points in the same dialog layout used for modal rewards.
     * Either button closes it.
     */
    override fun receivePointsSuccess(bean: AcademyActivityTaskBean.ModalBean) {
        LogUtil.i("bean --> ${toJson(bean)}")
        val dialog = ViewDialog.newInstance()
        val view = layoutInflater.inflate(R.layout.dialog_academy_get_points, null)
        view.findViewById<TextView>(R.id.tv_dialog_academy_get_points_desc).text = bean.task_name
        view.findViewById<TextView>(R.id.tv_dialog_academy_get_points_points).text = bean.point.toString()
        view.findViewById<TextView>(R.id.tv_dialog_academy_get_points_btn).onClick {
            dialog.dismissAllowingStateLoss()
        }
        view.findViewById<ImageView>(R.id.iv_dialog_academy_get_points_close).onClick {
            dialog.dismissAllowingStateLoss()
        }
        dialog.childView = view
        dialog.show(supportFragmentManager)
    }

    private fun showBtnAnim(isShow: Boolean) {
        if (isShow) {
            val anim =
                ScaleAnimation(1.0f, 1.08f, 1.0f, 1.08f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            // Each grow or shrink takes 1 s and reverses forever until clearAnimation is called.
            anim.duration = 1000
            anim.repeatMode = Animation.REVERSE
            anim.repeatCount = Animation.INFINITE
            ll_academy_activity_clock_in_btn.startAnimation(anim)
        } else {
            ll_academy_activity_clock_in_btn.clearAnimation()
        }
    }

    /**
     * Opens the make-up screen for one book and chapter. type is 2 for Saturdays and 0 otherwise,
     * as chosen in the date-tap listener.
     */
    fun gotoReplenish(book_id: String, chapter_id: String, type: Int) {
        val bundle = Bundle()
        bundle.putString("intent_book_id", book_id)
        bundle.putString("intent_chapter_id", chapter_id)
        bundle.putInt("intent_type", type)
        startAct(ReplenishActivity::class.java, bundle)
    }

    /**
     * Builds one marked day. bgcolor becomes the fill, bordercolor is added as a second scheme
     * with empty text, and the label defaults to the day number when no text is given.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, bgcolor: Int, bordercolor: Int, text: String = ""): Calendar {
        val calendar = Calendar()
        calendar.year = year;
        calendar.month = month;
        calendar.day = day;
        calendar.schemeColor = resources.getColor(bgcolor) //如果单独标记颜色、则会使用这个颜色
        calendar.scheme = if (text.isNotEmpty()) text else day.toString()
        calendar.addScheme(bordercolor, "")
        return calendar;
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops onFinished from calling into a destroyed screen.
        AcademyPLayLogManager.getInstance().removePlayLogCallback(this)
    }

    private fun showClockInSuccessToast() {
        // A custom 3-second toast shown after a successful check-in; its text promises the same 5
        // points the button describes.
        val toast = XToast<XToast<*>>(this)
            .setDuration(3 * 1000)
            .setAnimStyle(android.R.style.Animation_Toast)
        val view = layoutInflater.inflate(R.layout.layout_toast_vip_clock_in, null)
        view.findViewById<TextView>(R.id.tv_toast_vip_clock_in_title).text = "打卡成功"
        view.findViewById<TextView>(R.id.tv_toast_vip_clock_in_msg).text = "已获得5积分"
        toast.setView(view).show()

    }

    private fun showClockInPoster() {
        // Does nothing until a status reply has arrived.
        bean?.apply {
            val productType = AcademyDataManager.getInstance().productType
            mPresenter.getSharePost(
                this@AcademyActivityClockInActivity,
                if (productType == "6") 18 else 16,
                "clock_in",
                if (this.clock_status == 1) "1" else "0",
                listener = object : ShareDialog.AcademyShareDialogDismissListener {
                    override fun onDismiss() {
                    }
                }
            )
        }
    }

    override fun getShareSuccess(bean: AcademyShareBean) {
        // Closes the loading dialog opened by the navigation bar's share button.
        dismissLoadingDialog()
        ShareDialog.newInstance()
            .setShareType(12)
            .setShareLink(bean.jz_app_name, link = bean.zf_link)
            .show(supportFragmentManager)
    }

    /**
     * 展开日历
     */
    private fun expand() {
        // Expands the calendar and sets its container to 380 dp. The label switches to "collapse"
        // and the arrow turns 180°. runOnUiThread runs the block at once when already on the UI
        // thread.
        runOnUiThread {
            layout_calendar.expand()
            var layoutParams = layout_calendar_root.layoutParams
            layoutParams.height = dpToPx(380f)
            layout_calendar_root.layoutParams = layoutParams
            tv_academy_activity_clock_in_calendar_btn.text = "收起日历"
            iv_academy_activity_clock_in_calendar_btn.rotation = 180f
        }
    }

    /**
     * 收缩日历
     */
    private fun shrink() {
        // Collapses the calendar to a 180 dp container and restores the "expand" label and the
        // arrow's 0° rotation.
        runOnUiThread {
            layout_calendar.shrink()
            var layoutParams = layout_calendar_root.layoutParams
            layoutParams.height = dpToPx(180f)
            layout_calendar_root.layoutParams = layoutParams
            tv_academy_activity_clock_in_calendar_btn.text = "展开日历"
            iv_academy_activity_clock_in_calendar_btn.rotation = 0f
        }
    }

    override fun onLoging(duration: Long) {
    }

    /**
     * Called by the play log manager when playback ends. The status is reloaded so that the button
     * reflects whether check-in is now allowed.
     */
    override fun onFinished() {
        showLoadingDialog()
        mPresenter.getCheckInStatus()
    }
}
