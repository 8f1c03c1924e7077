/*
 * Shows a learning activity's clock-in calendar. Each presenter response (`VipCalendarInfoBean`)
 * drives several things: the calendar's day markings, the points and day counters, the big
 * clock-in button, the share poster, and the bonus-pool dialogs. The first response fixes the
 * calendar's range and starting month. Later requests follow the visible month through `page`,
 * which the arrow buttons and the month-change listener keep in step with `shownMonth` and
 * `requestedPage`. `VipClockInLogManager` callbacks switch the button between disabled and manual
 * clock-in as learning logs are recorded and uploaded. A sticky RxBus `REFRESH_DIVIDE_BONUS` event
 * reloads the current page.
 */
package com.jz.jzkjapp.ui.listenvip.clockin

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.rxbus.RxBus
import com.haibin.calendarview.Calendar
import com.hjq.xtoast.XToast
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalSetting
import com.jz.jzkjapp.extension.setSpan
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.model.UserMainInfoBean
import com.jz.jzkjapp.model.VipCalendarInfoBean
import com.jz.jzkjapp.player.VipClockInLogManager
import com.jz.jzkjapp.ui.academy.manager.EventRecordManager
import com.jz.jzkjapp.ui.listenvip.points.VipPointsActivity
import com.jz.jzkjapp.ui.main.mine.wallet.MineWalletActivity
import com.jz.jzkjapp.utils.PushNotificationUtils
import com.jz.jzkjapp.widget.dialog.ActivityShareDialog
import com.jz.jzkjapp.widget.dialog.DivideBonusDialog
import com.jz.jzkjapp.widget.dialog.DivideBonusQrCodeDialog
import com.jz.jzkjapp.widget.dialog.RuleH5Dialog
import com.jz.jzkjapp.widget.dialog.common.CommonStrongTipsDialog
import com.melrenia.des.extension.keepInt
import com.melrenia.des.extension.load
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.LogUtil
import kotlinx.android.synthetic.main.activity_vip_clock_in.*

/**
 * 学习会 - 打卡日历 activity
 */
class VipClockInActivity : BaseActivity<VipClockInPresenter>(), VipClockInView, VipClockInLogManager.Callback {

    // 本地日历数据
    var bean: VipCalendarInfoBean? = null

    // 分页
    private var page = 0
    // Upper bound for `page`, copied from `total_page` on every response; it stays 0 until the
    // first response, which is why the swipe clamp uses `maxOf(totalPage, 1)`.
    private var totalPage = 0

    // 打卡id
    private var activityId = ""

    // 是否第一次从服务器获取日历数据
    private var isFirstInitCalendar = true

    // 当前显示的月份(year * 12 + month)和上次请求的分页
    private var shownMonth = 0
    // The page of the last request or response. When an arrow click has already moved `page`,
    // `page` differs from this value, and the month-change listener then knows not to shift it a
    // second time.
    private var requestedPage = 0

    override fun getLayout(): Int {
        return R.layout.activity_vip_clock_in
    }

    override fun loadPresenter(): VipClockInPresenter {
        return VipClockInPresenter(this)
    }

    // The activity id is read and handed to the log manager before `initListener` registers this
    // activity as a callback and before the first calendar request.
    override fun initViewAndData() {
        setNavBarTitle("打卡日历")

        // A missing extra gives an empty id, which is still passed on to the log manager and the
        // presenter.
        activityId = intent.getStringExtra("intent_id") ?: ""

        VipClockInLogManager.getInstance().setVipActivityId(activityId)

        initListener()
        // The first request sends page 0; the response's `page` then replaces the local value.
        mPresenter.getClockInCalendar(activityId, page)

        // As a sticky subscription, it can also receive a `REFRESH_DIVIDE_BONUS` event posted
        // before this activity subscribed. The reload reuses the current `page`, so the visible
        // month stays.
        RxBus.getDefault().subscribeSticky(this, object : RxBus.Callback<MessageEvent>() {
            override fun onEvent(t: MessageEvent?) {
                if (t != null) {
                    when (t.tag) {
                        //刷新瓜分画面
                        MessageTAG.REFRESH_DIVIDE_BONUS -> {
                            //获取日历数据
                            mPresenter.getClockInCalendar(activityId, page)
                        }
                        else -> {
                        }
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // 如果是未开始，需要有通知提醒
        if (bean != null) {
            // Only for a not-yet-started activity. Re-checking on every resume lets the
            // notification prompt hide once the user has enabled notifications in system settings.
            if (bean!!.is_start == 0) {
                findViewById<LinearLayout>(R.id.ll_vip_clock_in_btn_root)
                    .viewShow(!PushNotificationUtils.isNotificationEnabled(this))
            }
        }
    }


    private fun initListener() {
        // 年月份显示
        tv_vip_clock_in_calendar_date.text =
            "${view_calendar.curYear}年${view_calendar.curMonth.keepInt(2)}月"
        // Months are encoded as `year * 12 + month`, so consecutive months differ by exactly 1
        // across a year end: (Y+1)*12+1 minus (Y*12+12) is 1.
        shownMonth = view_calendar.curYear * 12 + view_calendar.curMonth
        // 选择背景
        view_calendar.setSelectedColor(
            resources.getColor(R.color.white),
            resources.getColor(R.color.color_202828),
            resources.getColor(R.color.transparent)
        )

        // 日历滑动事件监听
        view_calendar.setOnMonthChangeListener { year, month ->
            tv_vip_clock_in_calendar_date.text = "${year}年${month.keepInt(2)}月"
            // 滑动切换月份时按月份差调整分页(箭头点击已提前调整)
            val monthIndex = year * 12 + month
            // Only shifts on a swipe after the first response. An arrow click has already changed
            // `page`, so `page != requestedPage` and the shift is skipped. Month changes fired
            // while the first response sets up the calendar are also ignored.
            if (!isFirstInitCalendar && page == requestedPage) {
                // Example: page 3, `totalPage` 5, swipe forward one month gives 4. Swiping back
                // three months gives 0, clamped to 1. With `totalPage` still 0, the range is 1..1.
                page = (page + monthIndex - shownMonth).coerceIn(1, maxOf(totalPage, 1))
            }
            shownMonth = monthIndex
            // Remembering the page sent here lets the next month change tell a swipe from an arrow
            // click.
            requestedPage = page
            // 分页获取日历数据
            mPresenter.getClockInCalendar(activityId, page)
        }

        // 上月
        iv_vip_clock_in_last_month.onClick {
            // Arrows do nothing until the first response has set the range and `totalPage`.
            if (isFirstInitCalendar) {
                return@onClick
            }
            // On page 1 the page is left alone and the scroll still runs. The listener then sees
            // `page == requestedPage`, applies -1 and clamps back to 1.
            if (page > 1) {
                page -= 1
            }
            view_calendar.scrollToPre()
        }

        // 下月
        iv_vip_clock_in_next_month.onClick {
            if (isFirstInitCalendar) {
                return@onClick
            }
            // On the last page the page is not raised. If the calendar still moves, the listener's
            // +1 is clamped to `totalPage`.
            if (page < totalPage) {
                page += 1
            }
            view_calendar.scrollToNext()
        }

        // 积分
        tv_vip_clock_in_points.onClick {
            startAct(VipPointsActivity::class.java)
        }

        // 海报
        tv_vip_clock_in_poster.onClick {
            showClockInPoster()
        }

        // 规则
        tv_vip_clock_in_rule.onClick {
            bean?.let {
                // A null rule is shown as empty text; nothing opens before the first response.
                RuleH5Dialog.newInstance().setTitle("打卡规则").addData(it.rule ?: "").show(supportFragmentManager)
            }
        }

        // 大的打卡按钮
        ll_vip_clock_in_btn.onClick {
            bean?.let {
                // Any value other than 1 counts as not started, and the button then only offers to
                // open notification settings.
                if (it.is_start != 1) {
                    // 活动暂未开始,弹出开启通知权限框
                    CommonStrongTipsDialog.newInstance()
                        .setData(
                            "打开通知提醒",
                            "开启系统通知权限，我们将会每天提醒你学习打卡，伴你一路成长啦~",
                            headDrawableResId = R.mipmap.icon_dialog_permission_tip_head,
                            rightBtnText = "立即开启",
                            rightBtnClickListener = {
                                PushNotificationUtils.gotoAppNotificationSettings(this)
                            }
                        ).show(supportFragmentManager)
                } else {
                    // is_start == 1
                    // 活动开始, 根据 can_lockin
                    when (it.can_lockin) {
                        // `can_lockin` 1 means a learning log is still pending.
                        // `initOtherViewData` and `onLog` also disable the button in this state.
                        1 -> {
                            // 打卡按钮
                            // 不能点击,防止重复
                        }
                        2 -> {
                            // 分享按钮
                            showClockInPoster()
                        }
                        // After this call, `clockInSuccess` reloads with the poster flag set, and
                        // `clockInFailure` reloads without it.
                        3 -> {
                            // 打卡按钮
                            // 点击手动打卡
                            mPresenter.clockIn(activityId, it.task_id.toString())
                        }
                    }
                }
            }
        }

        // activity 外部监听
        VipClockInLogManager.getInstance().addPlayLogCallback(this)
    }


    /**
     * 初始化日历数据
     */
    override fun getCalendarInfoSuccess(t: VipCalendarInfoBean, clockInSuccess: Boolean) {
        bean = t

        // Runs once: limits the calendar to the activity's start and end days, then positions it.
        if (isFirstInitCalendar) {
            // Both dates use the "yyyy.MM.dd" pattern; `end_time` is parsed separately for each of
            // its three parts.
            val startDate = DateUtil.str2Date(t.start_time, "yyyy.MM.dd")
            val startYear = DateUtil.getYear(startDate) //开始年
            val startMonth = DateUtil.getMonth(startDate) //开始月
            val startDay = DateUtil.getDay(startDate) //开始日
            val endYear =
                DateUtil.getYear(DateUtil.str2Date(t.end_time, "yyyy.MM.dd")) //结束年
            val endMonth =
                DateUtil.getMonth(DateUtil.str2Date(t.end_time, "yyyy.MM.dd")) //结束月
            val endDay =
                DateUtil.getDay(DateUtil.str2Date(t.end_time, "yyyy.MM.dd")) //结束日
            view_calendar.setRange(
                startYear,
                startMonth,
                startDay,
                endYear,
                endMonth,
                endDay
            )

            // 如果活动还未开始, 定位到开始时间, 否则定位到今天
            if ((startDate?.time ?: 0L) > System.currentTimeMillis()) {
                view_calendar.scrollToCalendar(startYear, startMonth, startDay, false)
            } else {
                view_calendar.scrollToCurrent()
            }

            // The flag is cleared only after the scroll, so any month change fired by `setRange`
            // or the scroll is not taken as a swipe.
            isFirstInitCalendar = false
        }

        // The server's page and total replace local values; a missing field throws here through
        // `!!`.
        page = t.page!!
        totalPage = t.total_page!!
        // Syncing `requestedPage` means the next swipe shifts from the server's page.
        requestedPage = page

        // 初始化其他数据和控件
        initOtherViewData(t)

        // 天数特殊提示
        val map: MutableMap<String, Calendar> = java.util.HashMap()
        // The day grid is walked cell by cell. Cells with a null or empty `day` are skipped. A day
        // string that is not numeric would throw in `toInt()`.
        for (list in t.calendar!!) {
            for (day in list) {
                if (day.day.isNullOrEmpty()) {
                    continue
                }
                // Colours: a started, readable day that is clocked in gets a teal background and
                // white text. A started, readable day not clocked in gets a light background and
                // dark text. Every other day gets a white background and dark text.
                val item = getSchemeCalendar(
                    t.year!!,
                    t.month!!,
                    day.day!!.toInt(),
                    if (day.is_start == 1 && day.readable == 1) {
                        if (day.is_lockin == 1) R.color.color_29CCCC else R.color.color_E4FAFA
                    } else {
                        R.color.white
                    },
                    if (day.is_start == 1 && day.readable == 1) {
                        if (day.is_lockin == 1) R.color.white else R.color.color_404856
                    } else {
                        R.color.color_404856
                    },
                    day.is_today == 1
                )
                // Keyed by the `Calendar`'s string form, which is the key `setSchemeDate` matches
                // days by.
                map[item.toString()] = item
            }
        }
        // The whole scheme map is replaced for each response, so only the returned month keeps
        // markings; `update()` redraws.
        view_calendar.setSchemeDate(map)
        view_calendar.update()


        // 点击分享弹框, 手动打卡成功, 更新日历后
        // 显示海报分享框
        if (clockInSuccess) {
            // `clockInSuccess` is true only on the reload after a manual clock-in. The bonus popup
            // for that case is then handled when the poster dialog is dismissed.
            showClockInPoster(true)
        } else {
            // `bonus_status` 2 with popup type 1 is shown at most once per day for each user id.
            // `bonus_status` 0 with type 3 is shown once in total, through a local setting.
            if (bean?.bonus_status == 2) {
                // 分给我啦
                if (bean?.bonus_popup?.popup_type == 1) {  // 弹窗类型，1 分给我啦 2 扫码分奖 3 未达成分奖条件
                    // A null user id still builds a key, ending in "null".
                    val key: String =
                        "瓜分奖金池资格" + LocalBeanInfo.userMainInfo?.user_info?.user_id
                    // 查看当天是否弹窗提醒过
                    if (!EventRecordManager.todayHasRecord(key)) {
                        // 没有弹窗记录过,先弹框提醒
                        val dialog = DivideBonusDialog.newInstance()
                        dialog.title = bean?.bonus_popup?.title ?: ""
                        dialog.brief = bean?.bonus_popup?.brief ?: ""
                        dialog.buttonStr = bean?.bonus_popup?.button_text ?: ""
                        dialog.bonusImg = bean?.bonus_popup?.bonus_img
                        dialog.currentType = DivideBonusDialog.SatisfyType.OPEN_MONEY
                        dialog.onConfirmListener = object : DivideBonusDialog.OnConfirmListener {
                            override fun onConfirm() {
                                if (!bean?.bonus_popup?.h5_url.isNullOrEmpty()) {
                                    // The H5 page is opened only when the popup carries a
                                    // non-empty URL.
                                    dialog.startH5Act("", bean?.bonus_popup?.h5_url!!)
                                }
                            }
                        }
                        dialog.show(supportFragmentManager)

                        // 记录已经弹窗
                        EventRecordManager.addRecord(key, System.currentTimeMillis())
                    }
                }
            } else if (bean?.bonus_status == 0) {
                // 只弹一次
                if (bean?.bonus_popup?.popup_type == 3 && !LocalSetting.getShowBonusType3()) {
                    val dialog = DivideBonusDialog.newInstance()
                    dialog.title = bean?.bonus_popup?.title ?: ""
                    dialog.brief = bean?.bonus_popup?.brief ?: ""
                    dialog.currentType = DivideBonusDialog.SatisfyType.SATISFY_NO
                    dialog.show(supportFragmentManager)
                    LocalSetting.putShowBonusType3(true)
                }
            }
        }


        // 拼手气瓜分奖金
        if (!bean?.bonus_text.isNullOrEmpty()) {
            divide_bonus_tv.text = bean?.bonus_text
            divide_bonus_tv.isSelected = true  //滚动条

            // 瓜分我的奖金
            divide_bonus_ll.viewVisible()
            // The click listener is re-set on each response and reads `bean` at click time, so it
            // follows the latest data.
            divide_bonus_ll.onClick {
                // 奖励已到账,直接跳转 - 我的钱包
                if (bean?.bonus_status == 1) {
                    // Order of cases: status 1 opens the wallet. Status 2 with a URL opens that H5
                    // page. Otherwise the popup type chooses the dialog, and an unknown type does
                    // nothing.
                    startAct(MineWalletActivity::class.java)
                } else {

                    // 可提现H5跳转
                    if (bean?.bonus_status == 2 && !bean?.bonus_text_url.isNullOrEmpty()) {
                        this@VipClockInActivity.startH5Act("", bean?.bonus_text_url!!)
                        return@onClick
                    }

                    when (bean?.bonus_popup?.popup_type) {
                        1 -> {
                            // 分给我啦
                            val dialog = DivideBonusDialog.newInstance()
                            dialog.title = bean?.bonus_popup?.title ?: ""
                            dialog.brief = bean?.bonus_popup?.brief ?: ""
                            dialog.buttonStr = bean?.bonus_popup?.button_text ?: ""
                            dialog.bonusImg = bean?.bonus_popup?.bonus_img
                            dialog.currentType = DivideBonusDialog.SatisfyType.SATISFY_YES
                            dialog.show(supportFragmentManager)
                        }
                        3 -> {
                            // 未达成分奖条件
                            val dialog = DivideBonusDialog.newInstance()
                            dialog.title = bean?.bonus_popup?.title ?: ""
                            dialog.brief = bean?.bonus_popup?.brief ?: ""
                            dialog.currentType = DivideBonusDialog.SatisfyType.SATISFY_NO
                            dialog.show(supportFragmentManager)
                        }
                        2 -> {
                            // 扫码分奖
                            val dialog = DivideBonusQrCodeDialog.newInstance()
                            dialog.title = bean?.bonus_popup?.title ?: ""
                            dialog.qrcodeImg = bean?.bonus_popup?.qrcode ?: ""
                            dialog.tipsStr = bean?.bonus_popup?.text ?: ""
                            dialog.show(supportFragmentManager)
                        }
                    }
                }
            }
        } else {
            divide_bonus_ll.viewGone()
        }


    }

    private fun initOtherViewData(bean: VipCalendarInfoBean) {
        // 积分显示
        tv_vip_clock_in_points.text = "积分：${bean.credit}"

        // 底部活动时间信息
        tv_vip_clock_in_date.text =
            "活动时间：${bean.start_time}-${bean.end_time}"
        // Three digit boxes: `lockin_day` 127 shows 1, 2, 7. For a value of 1000 or more, the
        // first box shows every digit above the tens, e.g. 12 for 1234.
        tv_vip_clock_in_days_first.text = (bean.lockin_day!! / 100).toString()
        tv_vip_clock_in_days_second.text = (bean.lockin_day!! % 100 / 10).toString()
        tv_vip_clock_in_days_third.text = (bean.lockin_day!! % 10).toString()

        // 底部打卡按钮
        // 是否活动已开始
        showBtnAnim(bean.is_start == 1)

        // 打卡按钮
        if (bean.is_start != 1) {
            // 活动暂未开始,隐藏分享海报
            tv_vip_clock_in_poster.viewGone()

            // Same rule as `onResume`: the button row shows only while notifications are off.
            findViewById<LinearLayout>(R.id.ll_vip_clock_in_btn_root).viewShow(
                !PushNotificationUtils.isNotificationEnabled(this)
            )
            ll_vip_clock_in_btn.isEnabled = true
            tv_vip_clock_in_btn_title.text = "开启学习提醒"
            tv_vip_clock_in_btn_des.viewGone()

            // 显示统一开学文案
            tv_vip_clock_in_tips.viewVisible()
            // `bean.day` is shown as the number of days until the shared start.
            tv_vip_clock_in_tips.text = "下周一(${bean.day}天后) 统一开学"
            tv_vip_clock_in_tips.setSpan("统一开学", R.color.color_404856, false, null)
        } else {
            // 显示正常点击按钮
            tv_vip_clock_in_btn_des.viewVisible()
            tv_vip_clock_in_tips.viewGone()

            // 显示海报分享
            tv_vip_clock_in_poster.viewVisible()

            // If a learning log was already recorded, the bean is changed locally to 3. Both the
            // button state and the click handler then offer manual clock-in.
            if (bean.can_lockin == 1 && VipClockInLogManager.getInstance().hasLog()) {
                // 监听到上传成功日志,置为点击手动打卡
                bean.can_lockin = 3
            }

            LogUtil.i(bean.can_lockin.toString())
            // The states are 1 (waiting for the log, disabled), 2 (already clocked in, share), and
            // 3 (manual clock-in). Other values leave the previous texts and enabled state.
            when (bean.can_lockin) {
                1 -> {
                    // 打卡按钮
                    // 不能点击,防止重复上传
                    ll_vip_clock_in_btn.isEnabled = false
                    tv_vip_clock_in_btn_title.text = "立即打卡"
                    tv_vip_clock_in_btn_des.text = "听完即可打卡"
                }
                2 -> {
                    // 分享海报
                    // 打卡成功,点击分享海报
                    ll_vip_clock_in_btn.isEnabled = true
                    tv_vip_clock_in_btn_title.text = "分享我的学习成果"
                    tv_vip_clock_in_btn_des.text = "已获得今天打卡5积分"
                }
                3 -> {
                    // 打卡按钮
                    // 已经可以打卡或者还未打卡,点击打卡
                    ll_vip_clock_in_btn.isEnabled = true
                    tv_vip_clock_in_btn_title.text = "立即打卡"
                    tv_vip_clock_in_btn_des.text = "打卡后即得5积分"
                }
            }
        }
    }

    /**
     * 大打卡按钮显示呼吸灯动画
     */
    private fun showBtnAnim(isShow: Boolean) {
        if (isShow) {
            // 显示呼吸动画
            val animation = ScaleAnimation(
                1f, 1.08f, 1f, 1.08f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            animation.duration = 1000
            animation.repeatMode = Animation.REVERSE
            animation.repeatCount = Animation.INFINITE
            ll_vip_clock_in_btn.startAnimation(animation)
        } else {
            // Stops the breathing effect while the activity has not started.
            ll_vip_clock_in_btn.clearAnimation()
        }
    }


    override fun failure(msg: String) {
        // Presenter failures are only shown as a toast; no state is reset.
        showToast(msg)
    }

    /**
     * 手动打卡成功
     */
    override fun clockInSuccess() {
        // 弹出提示框
        showClockInSuccessToast()

        // 更新活动日历界面, 显示分享海报
        mPresenter.getClockInCalendar(activityId, page, true)
    }

    /**
     * 手动打卡失败
     */
    override fun clockInFailure() {
        // 更新日历
        mPresenter.getClockInCalendar(activityId, page)
    }

    /**
     * 自动打卡: 学习日志记录
     */
    override fun onLog(time: Long) {
        // 打卡按钮
        // 不能点击,防止重复上传
        ll_vip_clock_in_btn.isEnabled = false
        // Same look as `can_lockin` 1. The `time` argument is unused, and `bean` is not changed,
        // so the next reload takes its state from the server data.
        tv_vip_clock_in_btn_title.text = "立即打卡"
        tv_vip_clock_in_btn_des.text = "听完即可打卡"
    }

    override fun onRestart(time: Int) {
        // 暂无操作
    }

    /**
     * 自动打卡: 学习日志上传成功
     */
    override fun onFinished() {
        bean?.apply {
            // Updating the bean as well as the views makes a click on the big button call
            // `clockIn`. With no bean yet, nothing changes.
            this.can_lockin = 3
            // 打卡按钮
            // 已经可以打卡或者还未打卡,点击打卡
            ll_vip_clock_in_btn.isEnabled = true
            tv_vip_clock_in_btn_title.text = "立即打卡"
            tv_vip_clock_in_btn_des.text = "打卡后即得5积分"
        }
    }


    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        bgColor: Int,
        textColor: Int,
        isToday: Boolean
    ): Calendar {
        // The scheme text is the day number, or "今" for today. The background colour is resolved
        // from the resource id, and the text colour is attached through `addScheme`.
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = resources.getColor(bgColor)
        if (isToday) {
            calendar.scheme = "今"
        } else {
            calendar.scheme = day.toString()
        }
        calendar.addScheme(textColor, "")
        return calendar
    }


    /**
     *  签到成功弹出提示
     */
    private fun showClockInSuccessToast() {
        // Shows a custom toast layout for 3000 ms with the platform toast animation.
        val toast = XToast<XToast<*>>(this)
            .setDuration(3000)
            .setAnimStyle(android.R.style.Animation_Toast)
        val view =
            layoutInflater!!.inflate(R.layout.layout_toast_vip_clock_in, null)
        view.findViewById<TextView>(R.id.tv_toast_vip_clock_in_title).text = "打卡成功"
        view.findViewById<TextView>(R.id.tv_toast_vip_clock_in_msg).text = "已获得5积分"
        toast.setView(view).show()
    }


    private fun showClockInPoster(clockInSuccess: Boolean = false) {
        bean?.let {
            // Inflated against `sl_vip_clock_in` without being attached, then handed to the share
            // dialog as the poster view.
            val inflate = LayoutInflater.from(this).inflate(
                R.layout.viewgroup_clock_in_share,
                sl_vip_clock_in as ViewGroup?,
                false
            )

            // 填充用户信息
            LocalBeanInfo.userMainInfo?.let { userInfo: UserMainInfoBean ->
                userInfo.user_info?.let { user_infoBean: UserMainInfoBean.UserInfoBean ->
                    inflate.findViewById<ImageView>(R.id.iv_clock_in_share_icon).loadCircle(user_infoBean.avatarurl)
                    inflate.findViewById<TextView>(R.id.tv_clock_in_share_user_name).text =
                        user_infoBean.nickname
                }
            }

            // 海报
            inflate.findViewById<ImageView>(R.id.iv_clock_in_share_poster_bg).load(it.poster, 10)
            // 二维码
            inflate.findViewById<ImageView>(R.id.iv_clock_in_share_qrcode).load(it.qrcode)

            // 累计打卡天数
            inflate.findViewById<TextView>(R.id.tv_clock_in_share_clock_text).text = "${it.lockin_day ?: 0}"

            // 显示分享弹窗
            ActivityShareDialog.newInstance().apply {
                sharePostView = inflate
                dismissListener = object : ActivityShareDialog.ShareDialogDismissListener {
                    override fun onDismiss() {
                        // Acts only after a manual clock-in with `bonus_status` 0. Types 1 and 2
                        // appear on every such dismiss; type 3 appears once, guarded by the shared
                        // setting.
                        if (clockInSuccess) {
                            // 签到成功,弹出满足分奖金条提醒
                            if (bean?.bonus_status == 0) {
                                when (bean?.bonus_popup?.popup_type) {
                                    1 -> {
                                        // 分给我啦
                                        val dialog = DivideBonusDialog.newInstance()
                                        dialog.title = bean?.bonus_popup?.title ?: ""
                                        dialog.brief = bean?.bonus_popup?.brief ?: ""
                                        dialog.buttonStr = bean?.bonus_popup?.button_text ?: ""
                                        dialog.bonusImg = bean?.bonus_popup?.bonus_img
                                        dialog.currentType = DivideBonusDialog.SatisfyType.SATISFY_YES
                                        dialog.show(supportFragmentManager)
                                    }
                                    3 -> {
                                        // 弹一次
                                        if (!LocalSetting.getShowBonusType3()) {
                                            // 未达成分奖条件
                                            val dialog = DivideBonusDialog.newInstance()
                                            dialog.title = bean?.bonus_popup?.title ?: ""
                                            dialog.brief = bean?.bonus_popup?.brief ?: ""
                                            dialog.currentType = DivideBonusDialog.SatisfyType.SATISFY_NO
                                            dialog.show(supportFragmentManager)

                                            // 记录已弹窗一次
                                            LocalSetting.putShowBonusType3(true)
                                        }
                                    }
                                    2 -> {
                                        // 扫码分奖
                                        val dialog = DivideBonusQrCodeDialog.newInstance()
                                        dialog.title = bean?.bonus_popup?.title ?: ""
                                        dialog.qrcodeImg = bean?.bonus_popup?.qrcode ?: ""
                                        dialog.tipsStr = bean?.bonus_popup?.text ?: ""
                                        dialog.show(supportFragmentManager)
                                    }
                                }

                            }
                        }
                    }
                }
                // Shown with this activity's fragment manager, so the dismiss listener runs while
                // the activity is alive.
                show(supportFragmentManager)
            }
        }
    }

    // Both listeners are removed in onDestroy, so they stop whenever the activity is destroyed.
    override fun onDestroy() {
        super.onDestroy()
        // 移除监听
        VipClockInLogManager.getInstance().removePlayLogCallback(this)
        RxBus.getDefault().unregister(this)
    }
}
