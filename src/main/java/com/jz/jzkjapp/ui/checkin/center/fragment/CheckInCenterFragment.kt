/*
 * Runs the daily morning and night check-in screen. On creation it asks the presenter for check-in
 * data and the recommended books, and the presenter answers through the CheckInCenterView
 * callbacks, which fill the header, the week calendar, the book list, the note panel and two child
 * fragments. morningNightMode is shared state: morningState and nightState set it, and the
 * callbacks read it to pick resources, texts and dialog modes, so the mode in effect when a
 * callback runs decides how it draws. Clicks on calendar days, books, the reminder box and dialog
 * buttons go back to the presenter, and most of them also send a statistics event. Public methods
 * such as checkIn, refreshCheckInData and showPosterDialog let the host or child fragments start
 * presenter requests.
 */
package com.jz.jzkjapp.ui.checkin.center.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.replaceFrag
import com.jz.jzkjapp.extension.setSpanColor
import com.jz.jzkjapp.extension.setSpanSize
import com.jz.jzkjapp.extension.gradientBgRadius
import com.jz.jzkjapp.extension.shapeBg
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.CheckInCenterBean
import com.jz.jzkjapp.model.CheckInCenterRandomUserBean
import com.jz.jzkjapp.model.CheckInCenterRecommendBean
import com.jz.jzkjapp.model.CheckInCenterRecommendBookNoteBean
import com.jz.jzkjapp.model.CheckInCenterSkinBean
import com.jz.jzkjapp.model.CheckInRankShareBean
import com.jz.jzkjapp.model.CommunityHandpickRecommendBean
import com.jz.jzkjapp.model.HomeOtherLearnListBean
import com.jz.jzkjapp.ui.adapter.CheckInCenterCalendarAdapter
import com.jz.jzkjapp.ui.adapter.CheckInCenterRecommendBookAdapter
import com.jz.jzkjapp.ui.checkin.calendar.CheckInCalendarDialog
import com.jz.jzkjapp.ui.checkin.reissue.CheckInCenterReissueActivity
import com.jz.jzkjapp.utils.DialogUtil
import com.jz.jzkjapp.utils.PushNotificationUtils
import com.jz.jzkjapp.widget.dialog.CheckInCenterAwardDialog
import com.jz.jzkjapp.widget.dialog.common.CommonStrongTipsDialog
import com.jz.jzkjapp.widget.dialog.share.CheckInCenterDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.view.CheckInCenterRadioView
import com.jz.jzkjapp.widget.view.FlipperItemView
import com.jz.jzkjapp.widget.view.ImmersionTitleView
import com.jz.jzkjapp.widget.view.SongTextView
import com.jz.jzkjapp.widget.view.page.utils.getDp
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow

/**
 * Implements CheckInCenterView, so presenter results land in the Success callbacks below. failure
 * hides the activity's loading page and shows the message as a toast.
 */
class CheckInCenterFragment : BaseFragment<CheckInCenterPresenter>(),
    CheckInCenterView {
    /**
     * Only getOtherLearnSuccess writes this list, and it clears the list first when page is 1.
     */
    private val recommendBookList: MutableList<HomeOtherLearnListBean> = mutableListOf()
    /**
     * Only getOtherLearnSuccess reads this, to decide whether to clear before adding.
     */
    private var page = 1
    private var immersionTitleView: ImmersionTitleView? = null
    private lateinit var recommendBookAdapter: CheckInCenterRecommendBookAdapter
    /**
     * Set in onAttach only when the host context implements CheckInCenterListener. While it is
     * null, poster changes are not forwarded to the host.
     */
    private var listener: CheckInCenterListener? = null
    /**
     * checkInRecommendListSuccess creates this when books arrive. getNoteListSuccess writes rows
     * into it and does nothing while it is still null.
     */
    private var noteFragment: CheckInCenterNoteFragment? = null
    /**
     * Holds MODE_MORNING (0) or MODE_NIGHT (1), the only values assigned here, through
     * morningState and nightState. Several resource ids below are offset by this number.
     */
    var morningNightMode = MODE_MORNING

    override fun getLayout() = R.layout.fragment_check_in_center

    override fun loadPresenter(): CheckInCenterPresenter {
        return CheckInCenterPresenter(this)
    }

    /**
     * initActData runs before the first requests, so the act id and type are already passed to the
     * presenter. The recommend callback uses the lateinit recommendBookAdapter, so it must not run
     * before initViewData below has assigned it.
     */
    override fun initViewAndData() {
        initBar()
        initActData()
        mPresenter.checkInData()
        mPresenter.checkInRecommendList()

        initViewData()
        addListener()

    }

    private fun initBar() {
        immersionTitleView = view?.findViewById(R.id.iv_check_in_center_title_bar)
        // Sets the white default and grey scrolled back-button styles. The NestedScrollView
        // listener in addListener feeds scrollY into this view.
        immersionTitleView?.run {
            initBar(requireActivity())
            setTitle("每日早晚签到")
            setScrollBgColor(R.color.color_EDEDED)
            setNavbarBackDefaultColor(R.color.white)
            setNavbarBackScrollColor(R.color.color_000000_40a)
            setNavbarBackDefaultImageRes(R.mipmap.icon_back_white)
            setNavbarBackScrollImageRes(R.mipmap.icon_back_gray_new)
            defaultNavigationBarState()
            offsetEnd = 200
            offsetStart = 160
        }
    }

    private fun initViewData() {
        // The calendar adapter starts empty. initCalendarAdapter fills it later, and addListener
        // finds it again through the RecyclerView's adapter, so this must run before addListener.
        requireView().findViewById<RecyclerView>(R.id.rv_check_in_center_calendar).run {
            adapter = CheckInCenterCalendarAdapter(mutableListOf())
        }

        recommendBookAdapter = CheckInCenterRecommendBookAdapter(mutableListOf())
        recommendBookAdapter.run {
            isAnimationFirstOnly = false
        }
        // With itemAnimator removed, the range notify done on each selection redraws the rows
        // without change animations.
        requireView().findViewById<RecyclerView>(R.id.rlv_check_in_center_recommend_book).run {
            itemAnimator = null
            addSpaceDivider(15f, false)
            adapter = recommendBookAdapter
            isEnabled = false
        }

        requireView().findViewById<View>(R.id.v_check_in_center_study_bg).run {
            // Draws a white-to-transparent vertical gradient with only the two top corners
            // rounded.
            gradientBgRadius(
                intArrayOf(R.color.white, R.color.transparent),
                GradientDrawable.Orientation.TOP_BOTTOM,
                topLeftRadius = 8f,
                topRightRadius = 8f,
                bottomLeftRadius = 0f,
                bottomRightRadius = 0f
            )
        }
    }

    private fun addListener() {
        // If the adapter is not a CheckInCenterCalendarAdapter, the cast yields null and no day
        // clicks are handled.
        val calendarAdapter =
            requireView().findViewById<RecyclerView>(R.id.rv_check_in_center_calendar).adapter as? CheckInCenterCalendarAdapter
        // View type 0 is a day cell, and any other view type opens the full calendar dialog.
        // initCalendarAdapter appends a TimeLine with type = 1 as the last item.
        calendarAdapter?.setOnItemClickListener { adapter, view, position ->
            if (adapter.getItemViewType(position) == 0) {
                (adapter.data[position] as? CheckInCenterBean.TimeLine)?.run {
                    statisticsDailyCheckinClick(
                        moduleName = "早晚安签到",
                        buttonName = "当周日历",
                        is_re_checkin = sign_status
                    )
                    // The reward check comes first. A day whose reward icon flag is "1" opens the
                    // award dialog in the current mode, whatever its sign status.
                    if (is_reward_icon == "1") {
                        // 有奖励
                        CheckInCenterAwardDialog.newInstance(this).apply {
                            mode = morningNightMode
                        }.show(parentFragmentManager)
                    } else {
                        // sign_status "3" with can_sign "1" starts a make-up check-in that may
                        // open the reissue screen. With can_sign "0" it only shows a toast naming
                        // the day from getCanSignDay, for example 12 gives 先补签12号的卡. A result of
                        // -1 or less shows nothing, and other combinations do nothing.
                        if (can_sign == "1" && sign_status == "3") {
                            // 点击补签
                            clickYesterdayReissue()
                        } else if (can_sign == "0" && sign_status == "3") {
                            val canSignDay = mPresenter.getCanSignDay()
                            if (canSignDay > -1) {
                                showToast("亲，先补签${canSignDay}号的卡，才可以继续补签喔~")
                            }
                        }
                    }
                }

            } else {
                CheckInCalendarDialog.newInstance(morningNightMode)
                    .show(parentFragmentManager)
            }
        }
        // Requests the notes for the tapped book, then marks it selected and rebinds every row so
        // both the old and the new selection redraw.
        recommendBookAdapter.setOnItemClickListener { adapter, view, position ->
            val item = recommendBookAdapter.data[position]
            val product_id = item.product_id
            val product_type = item.product_type
            statisticsDailyCheckinClick(
                moduleName = "今日好书",
                buttonName = "产品",
                product_category = item.module_name,
                product_name = item.name,
                product_id = product_id,
                product_type = product_type
            )
            //显示卡片笔记
            mPresenter.getNoteList(item.product_id, item.product_type)

            // The note fragment's "more" callback also reads selected, at click time, to decide
            // which book's detail page to open.
            recommendBookAdapter.selected = position
            recommendBookAdapter.notifyItemRangeChanged(0, adapter.data.size)
        }
        requireView().findViewById<NestedScrollView>(R.id.nsv_check_in_center).apply {
            setOnScrollChangeListener { _, _, scrollY, _, _ ->
                immersionTitleView?.scrollViewScrolled(scrollY)
            }
        }

        val tvNotify = requireView().findViewById<CheckBox>(R.id.tv_check_in_center_notify)
        tvNotify.onClick {
            statisticsDailyCheckinClick(
                moduleName = "早晚安签到",
                buttonName = "签到提醒",
            )
            // The CheckBox has already toggled itself when onClick runs, so isChecked is the state
            // the user asked for. It is put back at once, and only setDailyReceiveSuccess flips it
            // after the presenter confirms.
            if (tvNotify.isChecked) {// 开启提醒，确认后再更新勾选状态
                tvNotify.isChecked = false
                PushNotificationUtils.showCheckInCenterNotification(
                    requireActivity(),
                    "每天早上7：00和晚上22：00，都会提醒你签到喔~",
                    true, {
                        // After the reminder is switched on, a user whose system notifications are
                        // off is sent to the app's notification settings.
                        mPresenter.setDailyReceive(true)
                        if (!PushNotificationUtils.isNotificationEnabled(requireContext())) PushNotificationUtils.gotoAppNotificationSettings(
                            requireContext()
                        )
                    })
            } else {// 关闭提醒前弹窗确认
                // Closing is reverted to checked in the same way. Only the confirm button calls
                // setDailyReceive(false), and 再想想 leaves the state unchanged.
                tvNotify.isChecked = true
                CommonStrongTipsDialog.newInstance().setData(
                    msg = "关闭提醒后，将无法收到\n签到提醒",
                    msgTextSize = 16f,
                    leftBtnText = "再想想",
                    rightBtnText = "确认关闭",
                    rightBtnClickListener = {
                        mPresenter.setDailyReceive(false)
                    }
                ).show(parentFragmentManager)
            }
        }
    }

    /**
     * The default true means that having no make-up cards opens the reissue activity. With false,
     * showCheckInReissueDialog shows a toast instead.
     */
    fun clickYesterdayReissue(isNeedToReissueView: Boolean = true) {
        mPresenter.clickYesterdayReissue(isNeedToReissueView)
    }

    /**
     * Only ticks the box locally. No presenter call is made.
     */
    fun openNotify() {
        requireView().findViewById<CheckBox>(R.id.tv_check_in_center_notify).isChecked =
            true
    }

    /**
     * reissueUms is the number of make-up cards as text, and null counts as 0. With at least one
     * card, confirming asks the presenter to reissue and passes isNeedToReissueView through. With
     * none, the reissue activity opens or a toast explains how to earn a card.
     */
    override fun showCheckInReissueDialog(
        reissueUms: String?,
        day: String,
        bigDay: String,
        time_type: String,
        isNeedToReissueView: Boolean
    ) {
        if ((reissueUms?.toInt() ?: 0) > 0) {
            DialogUtil.reissueDialog(
                context, childFragmentManager,
                reissueUms, day, bigDay, time_type,
                {
                    //取消
                    statisticsDailyCheckinPopClick("补签", "取消")

                },
                {
                    //确定
                    statisticsDailyCheckinPopClick("补签", "确定")
                    mPresenter.reissueCheckIn(isNeedToReissueView)
                }
            )
        } else {
            if (isNeedToReissueView) {
                startAct(CheckInCenterReissueActivity::class.java)
            } else {
                showToast("暂无补签卡喔，邀请一个好友参与签到，即可获得一张补签卡！")

            }
        }
    }

    /**
     * Fills the header date fields, the poster, the calendar and the mode-dependent styling, then
     * rebuilds the two child fragments and hides the loading page. Each call redraws everything,
     * so refreshCheckInData reuses this path.
     */
    override fun checkInDataSuccess(t: CheckInCenterBean) {
        requireView().findViewById<SongTextView>(R.id.tv_check_in_center_day).run {
            text = t.day
        }
        requireView().findViewById<TextView>(R.id.tv_check_in_center_year_month).run {
            text = t.year_month
        }
        requireView().findViewById<TextView>(R.id.tv_check_in_center_week).run {
            text = t.week
        }
        // The poster URL goes both to the host listener and to this fragment's own image.
        listener?.setPoster(t.img)
        requireView().findViewById<ImageView>(R.id.iv_check_in_poster).run {
            loadNormal(t.img)
        }

        // This appends an item to t.time_line before t is passed to the child fragments further
        // down.
        initCalendarAdapter(t)
        requireView().findViewById<TextView>(R.id.tv_check_in_center_recommend_title).run {
            // Both side drawables use the same id: the morning icon's id plus morningNightMode.
            // Mode 0 gives the morning icon, and mode 1 gives the resource whose id follows it.
            val padding: List<Drawable?> = listOf(
                ActivityCompat.getDrawable(
                    requireContext(),
                    R.mipmap.icon_check_in_center_padding_morning + morningNightMode
                ),
                ActivityCompat.getDrawable(
                    requireContext(),
                    R.mipmap.icon_check_in_center_padding_morning + morningNightMode
                )
            )
            setCompoundDrawablesWithIntrinsicBounds(padding[0], null, padding[1], null)
        }
        requireView().findViewById<CheckBox>(R.id.tv_check_in_center_notify).run {
            // The same id offset picks the checkbox button drawable.
            setButtonDrawable(R.drawable.icon_check_in_center_notice_morning + morningNightMode)
            // daily_remind "1" ticks the box, and any other value, null included, unticks it. The
            // context check skips this while the fragment is detached.
            context?.let {
                isChecked = t.daily_remind == "1"
            }
        }
        // %1$s receives 早安 or 晚安 and %2$s the streak. For example, night mode with
        // night_continue_days "5" gives 连续晚安签到 5 天, and the "5" is then coloured and enlarged to
        // 18dp by matching that same string.
        val dayContinueDays: String?
        val newText: String?
        if (morningNightMode == MODE_MORNING) {
            dayContinueDays = t.day_continue_days
            newText =
                String.format("连续%1\$s签到 %2\$s 天", "早安", dayContinueDays)
            requireView().findViewById<View>(R.id.v_check_in_center_study_bg2).run {
                gradientBgRadius(
                    intArrayOf(
                        R.color.color_FFFBF6,
                        R.color.color_FFEDDC,
                    ), GradientDrawable.Orientation.TOP_BOTTOM,
                    topLeftRadius = 8f,
                    topRightRadius = 8f,
                    bottomLeftRadius = 0f,
                    bottomRightRadius = 0f
                )
            }
        } else {
            dayContinueDays = t.night_continue_days
            newText =
                String.format("连续%1\$s签到 %2\$s 天", "晚安", dayContinueDays)
            requireView().findViewById<View>(R.id.v_check_in_center_study_bg2).run {
                gradientBgRadius(
                    intArrayOf(
                        R.color.color_F6F8FF,
                        R.color.color_E8EEFF,
                    ), GradientDrawable.Orientation.TOP_BOTTOM,
                    topLeftRadius = 8f,
                    topRightRadius = 8f,
                    bottomLeftRadius = 0f,
                    bottomRightRadius = 0f
                )
            }
        }
        requireView().findViewById<TextView>(R.id.tv_check_in_center_continuous_day).run {
            text = newText
            // The colour id is offset by the mode, like the drawables above.
            setSpanColor(dayContinueDays, R.color.color_F66 + morningNightMode)
            setSpanSize(dayContinueDays, getDp(18))
        }

        // Each call replaces both containers, so every refresh builds new child fragments from the
        // newest bean.
        replaceFrag(
            R.id.fl_check_in_center_share,
            CheckInCenterCheckInFragment.newInstance(t)
        )
        replaceFrag(
            R.id.fl_check_in_center_function,
            CheckInCenterFunctionFragment.newInstance(t)
        )
        (activity as? BaseActivity<*>)?.dismissLoadingPage()
    }

    /**
     * A null or empty timeline leaves the calendar as it was. Otherwise a TimeLine(type = 1) is
     * appended as the last cell, the mode is set, and the adapter's contents are replaced. For
     * example, 7 days become 8 items.
     */
    private fun initCalendarAdapter(t: CheckInCenterBean) {
        if (t.time_line.isNullOrEmpty()) return
        t.time_line?.add(CheckInCenterBean.TimeLine(type = 1))
        requireView().findViewById<RecyclerView>(R.id.rv_check_in_center_calendar).run {
            (adapter as? CheckInCenterCalendarAdapter)?.run {
                setMode(morningNightMode)
                data.clear()
                addData(t.time_line!!)

            }
        }

    }

    /**
     * The radio block is visible only when radio_station is not null. initData and the title texts
     * still receive the possibly null station.
     */
    override fun checkInRecommendListSuccess(t: CheckInCenterRecommendBean) {
        requireView().findViewById<ConstraintLayout>(R.id.cl_check_in_center_radio).viewShow(
            t.radio_station != null
        )
        requireView().findViewById<CheckInCenterRadioView>(R.id.view_check_in_center_radio)
            .run {
                this.initData(t.radio_station)
                setOnClickListener {
                    statisticsDailyCheckinClick(moduleName = "晨曦电台", buttonName = "电台播放")
                }
            }
        // The note panel is built only when books exist. A new note fragment replaces any earlier
        // one each time this callback runs.
        if (!t.book_list.isNullOrEmpty()) {
            val calendar = requireView().findViewById<FrameLayout>(R.id.rlv_check_in_center_recommend_book_note)
            calendar.shapeBg(
                R.color.white,
                8
            )
            noteFragment = CheckInCenterNoteFragment.newInstance().apply {
                checkInCenterNoteMoreItemCallback = callback@{
                    // Returns without action when selected is at or past data.size, for example
                    // selected 3 with only 3 books.
                    if (recommendBookAdapter.data.size <= recommendBookAdapter.selected) return@callback
                    val item =
                        recommendBookAdapter.data[recommendBookAdapter.selected]
                    val product_id = item.product_id
                    val product_type = item.product_type
                    statisticsDailyCheckinClick(
                        moduleName = "今日好书",
                        buttonName = "去听书",
                        product_category = item.module_name,
                        product_name = item.name,
                        product_id = product_id,
                        product_type = product_type
                    )
                    startCommonDetailAct(item.product_id, item.product_type)
                }
                // The statistics label is fixed from the mode at the moment the fragment is
                // created.
                setCheckInCenterNoteStatisticsData(
                    "今日好书",
                    if (morningNightMode == MODE_MORNING) "早安签到" else "晚安签到"
                )
            }
            replaceFrag(
                R.id.rlv_check_in_center_recommend_book_note,
                noteFragment!!
            )
            // addData appends to the adapter's list. The first book's notes are requested at once
            // so the panel has content before any tap.
            recommendBookAdapter.addData(t.book_list!!)
            mPresenter.getNoteList(t.book_list!![0].product_id, t.book_list!![0].product_type)
        }
        // The whole book section is hidden when book_list is null or empty.
        requireView().findViewById<ConstraintLayout>(R.id.cl_check_in_center_recommend_book)
            .viewShow(
                !(t.book_list.isNullOrEmpty())
            )
        requireView().findViewById<TextView>(R.id.tv_check_in_center_radio_title).text =
            t.radio_station?.recommend_title
        requireView().findViewById<TextView>(R.id.tv_check_in_center_radio_update_time).text =
            t.radio_station?.recommend_desc
    }

    /**
     * Replaces the list contents when page is 1 and appends otherwise, then redraws the adapter.
     */
    override fun getOtherLearnSuccess(list: List<HomeOtherLearnListBean>) {
        if (page == 1) {
            recommendBookList.clear()
        }
        recommendBookList.addAll(list)
        recommendBookAdapter.notifyDataSetChanged()
    }

    /**
     * Later callbacks read this mode for their resources and labels.
     */
    override fun morningState() {
        morningNightMode = MODE_MORNING
    }

    override fun nightState() {
        morningNightMode = MODE_NIGHT
    }

    override fun startProductDetailAct(product_id: String, product_type: String) {
        startCommonDetailAct(product_id, product_type)
    }

    /**
     * Hides the activity's loading dialog, then shares the rank bean through a ShareDialog of
     * share type 22.
     */
    override fun showInviteShareDialog(t: CheckInRankShareBean) {
        (activity as? BaseActivity<*>)?.dismissLoadingDialog()
        ShareDialog.newInstance().apply {
            bean = t
            setShareType(22)
        }.show(parentFragmentManager)
    }

    /**
     * Choosing a poster saves it through the presenter with "1" and shows the new URL in this
     * fragment's image at once. Sharing saves with "2".
     */
    override fun showPosterDialog(bean: CheckInCenterSkinBean) {
        CheckInCenterDialog.newInstance().apply {
            isShowSaveImg = true
            selectPosterCallback = { id, url ->
                mPresenter.checkInPosterSaveSelected(id, "1")
                this@CheckInCenterFragment.requireView().findViewById<ImageView>(R.id.iv_check_in_poster).run {
                    loadNormal(url)
                }

            }
            sharePosterCallback = {

                mPresenter.checkInPosterSaveSelected(it, "2")
            }
            setShareType(23, bean)
        }.show(childFragmentManager)
    }

    /**
     * Each recommended item becomes a note row, followed by one itemType = 1 row only when at
     * least one exists. For example, 3 notes give 4 rows, and an empty result just clears the
     * panel.
     */
    override fun getNoteListSuccess(t: CommunityHandpickRecommendBean) {
        val list = mutableListOf<CheckInCenterRecommendBookNoteBean>()
        if (t.list.isNotEmpty()) {
            t.list.forEach {
                list.add(CheckInCenterRecommendBookNoteBean(it))
            }
            list.add(CheckInCenterRecommendBookNoteBean(itemType = 1))
        }
        noteFragment?.clearData()
        noteFragment?.addData(list)
    }

    /**
     * Flips the box, which undoes the revert made in the click handler. This relies on the box
     * still holding its pre-click state.
     */
    override fun setDailyReceiveSuccess() {
        requireView().findViewById<CheckBox>(R.id.tv_check_in_center_notify).run {
            isChecked = !isChecked
        }
    }

    /**
     * Refreshes the dialogs held by the activity's fragment manager and by this fragment's child
     * manager, where the function fragment's 签到日历 button shows its dialog.
     */
    override fun calendarDialogReissueSuccess() {
        // The dialogs may sit in either fragment manager, so both lists are joined and each
        // CheckInCalendarDialog among them is told of the success.
        showToast("补签成功")
        // 刷新Activity中所有的CheckInCalendarDialog
        (activity?.supportFragmentManager?.fragments.orEmpty() + childFragmentManager.fragments).forEach {
            (it as? CheckInCalendarDialog)?.onCheckInSuccess()

        }
    }

    /**
     * Needs at least two users. An odd count is padded by repeating the first user so each flipper
     * page shows a pair. For example, 5 users become 6, giving the pairs (u1,u2), (u3,u4) and
     * (u5,u1).
     */
    override fun onRandomUserSuccess(result: List<CheckInCenterRandomUserBean>) {
        if (result.isNotEmpty() && result.size >= 2) {
            // 凑整为2个一组
            val userList = result.toMutableList().also {
                if (it.size % 2 == 1) it.add(it[0])
            }
            userList.averageAssignFixLength(2).forEach {
                // Pages are added only while the fragment has a context. Each call adds to the
                // flipper's existing views.
                this@CheckInCenterFragment.context?.let { ctx ->
                    requireView().findViewById<ViewFlipper>(R.id.view_flipper)
                        .addView(FlipperItemView(ctx).apply { setData(it) })
                }
            }
        }
    }

    override fun failure(msg: String?) {
        (activity as? BaseActivity<*>)?.dismissLoadingPage()
        showToast(msg)
    }

    fun checkIn() {
        mPresenter.checkIn()
    }

    /**
     * Missing intent extras are passed as empty strings.
     */
    fun initActData() {
        mPresenter.setActData(
            activity?.intent?.getStringExtra("intent_act_id").orEmpty(),
            activity?.intent?.getStringExtra("intent_act_type").orEmpty()
        )
    }

    companion object {
        /**
         * 早安模式
         */
        const val MODE_MORNING = 0

        /**
         * 晚安模式
         */
        const val MODE_NIGHT = 1

        @JvmStatic
        fun newInstance(): CheckInCenterFragment {
            return CheckInCenterFragment()
        }
    }

    /**
     * The host activity implements this to receive the poster URL each time check-in data loads.
     */
    interface CheckInCenterListener {
        fun setPoster(poster: String?)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CheckInCenterListener) {
            listener = context
        }
    }

    /**
     * Starts the presenter's poster request. showPosterDialog(bean) is the view callback that
     * opens the dialog.
     */
    fun showPosterDialog() {
        mPresenter.checkInPosterData()
    }

    fun showInviteRankDialog() {
        mPresenter.checkInRankShareData()
    }

    /**
     * A new check-in response goes through checkInDataSuccess again and rebuilds the screen.
     */
    fun refreshCheckInData() {
        mPresenter.checkInData()
    }

    override fun onResume() {
        super.onResume()
        // Sends the page-view event on every resume, not just the first one.
        StatisticEvent.event("jz_event_ClockPagePV")

    }

    /**
     * Forwards every field to the presenter unchanged. Callers name only the fields they use, and
     * the rest stay null.
     */
    fun statisticsDailyCheckinClick(
        moduleName: String? = null,
        buttonName: String? = null,
        product_category: String? = null,
        product_name: String? = null,
        product_id: String? = null,
        product_type: String? = null,
        poster_name: String? = null,
        poster_id: String? = null,
        post_time: String? = null,
        post_id: String? = null,
        is_image: String? = null,
        checkin_type: String? = null,
        is_re_checkin: String? = null
    ) {
        mPresenter.statisticsDailyCheckinClick(
            moduleName,
            buttonName,
            product_category,
            product_name,
            product_id,
            product_type,
            poster_name,
            poster_id,
            post_time,
            post_id,
            is_image,
            checkin_type,
            is_re_checkin
        )
    }

    fun statisticsDailyCheckinPopClick(
        pop_name: String? = null,
        buttonName: String? = null,
        s_re_checkin: String? = null,
    ) {
        // Forwards the popup name, button and flag to the presenter unchanged.
        mPresenter.statisticsDailyCheckinPopClick(
            pop_name, buttonName, s_re_checkin
        )
    }

    /**
     * 平均分配到固定长度的数组
     */
    private fun <T> List<T>.averageAssignFixLength(splitItemNum: Int): List<List<T>> {
        // Splits the receiver into consecutive chunks of splitItemNum items, with the last chunk
        // possibly shorter. An empty list or a non-positive size gives no chunks, and a list no
        // longer than splitItemNum is returned whole as one chunk.
        val result = mutableListOf<List<T>>()
        if (this.isEmpty() || splitItemNum <= 0) return result
        if (this.size <= splitItemNum) {
            result.add(this)
        } else {
            // 余数
            val remaider: Int = this.size % splitItemNum
            // This is a ceiling division. For example, 7 items by 3 give remainder 1 and so 3
            // chunks: [0,3), [3,6) and [6,7).
            val number: Int = if (remaider == 0) {
                this.size / splitItemNum // 刚好等于每组的数量
            } else {
                this.size / splitItemNum + 1
            }
            for (i in 0 until number) {
                val value: List<T> = if (i < number - 1) {
                    this.subList(i * splitItemNum, (i + 1) * splitItemNum)
                } else {
                    // The last chunk ends at size, so it can hold fewer than splitItemNum items.
                    // The chunks are subList views of the receiver.
                    this.subList(i * splitItemNum, this.size)
                }
                result.add(value)
            }
        }
        return result
    }
}
