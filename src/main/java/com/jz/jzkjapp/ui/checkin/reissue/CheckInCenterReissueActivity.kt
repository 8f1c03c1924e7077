/*
 * Drives the make-up check-in screen: it requests the reissue detail from the presenter, shows a
 * loading page, and later fills the screen in initReissueData or clears it in failure.
 * initReissueData picks a morning or night theme, sets the morning and night sections, and builds
 * a list header holding the rules and an empty hint. Button taps go to the presenter and log an
 * analytics event. Dialogs are opened from the view callbacks showCheckInDialog,
 * showCheckInDetailDialog and showInviteShareDialog. initBar must run before addListener, because
 * the app bar listener reads navbar.
 */
package com.jz.jzkjapp.ui.checkin.reissue

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.setLeftDrawables
import com.jz.jzkjapp.model.CheckInReissueBean
import com.jz.jzkjapp.ui.adapter.CheckInReissueAdapter
import com.jz.jzkjapp.utils.DialogUtil
import com.jz.jzkjapp.widget.dialog.common.CommonTipsDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.view.ImmersionTitleAppLayoutView
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.activity_check_in_reissue_new.*
import org.json.JSONObject

/**
 * 签到中心补签
 */
class CheckInCenterReissueActivity : BaseActivity<CheckInCenterReissuePresenter>(),
    CheckInCenterReissueView {


    override fun getLayout(): Int = R.layout.activity_check_in_reissue_new

    /**
     * Backing list given to mAdapter when the activity is constructed; initReissueData later
     * passes the adapter its own copy of the server list through setList.
     */
    var dataSource = mutableListOf<CheckInReissueBean.CheckInList>()

    /**
     * Backing list for mRuleAdapter; the rule strings are supplied later through setList.
     */
    var ruleDataSource = mutableListOf<String>()

    val mAdapter: CheckInReissueAdapter = CheckInReissueAdapter(dataSource)

    val mRuleAdapter: CheckInReissueRuleAdapter = CheckInReissueRuleAdapter(ruleDataSource)

    /**
     * Assigned in initBar; the app bar offset listener uses it on every scroll, so it must be set
     * before that listener can fire.
     */
    private lateinit var navbar: ImmersionTitleAppLayoutView

    override fun loadPresenter(): CheckInCenterReissuePresenter =
        CheckInCenterReissuePresenter(this)

    override fun initViewAndData() {
        mPresenter.checkInReissueDetail()
        initBar()
        addListener()
        showLoadingPage()
    }


    /**
     * Only the value 1 (MODEL_MORNING) selects the morning image, the cream background and the
     * orange button. Any other value, for example 2, falls to the night image, the lavender
     * background and the blue button.
     */
    private fun initHeadBg(model: Int) {
        if (model == MODEL_MORNING) {
            im_check_in_bg.setImageResource(R.mipmap.icon_check_in_reissue_morning_bg)
            root_check_in_reissue.setBackgroundColor(Color.parseColor("#fbf7e0"))
            tv_check_in_center_reissue_btn.setBgColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_FFB762
                )
            )
        } else {
            im_check_in_bg.setImageResource(R.mipmap.icon_check_in_reissue_night_bg)
            root_check_in_reissue.setBackgroundColor(Color.parseColor("#dadff7"))
            tv_check_in_center_reissue_btn.setBgColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_6E97FF
                )
            )
        }
    }

    private fun addListener() {

        // 补签说明
        tv_check_in_center_reissue_reissue.onClick {
            // Passes no text; the explanation arrives as HTML in showCheckInDetailDialog.
            mPresenter.showCheckInDetailDialog()
        }

        // This only asks the presenter for share data; the share dialog itself is built in
        // showInviteShareDialog.
        tv_check_in_center_reissue_btn.onClick {
            //点击邀请
            mPresenter.checkInRankShareData()
            val params = JSONObject()
            // All three buttons log the same event name and are told apart only by button_name.
            params.put("button_name", "邀请")
            SensorsAnalyticsEvent.track("JZ_DailyCheckinReClick", params)
        }

        // 早安补签
        tv_check_in_center_reissue_morning_check.onClick {
            //点击补签
            mPresenter.showCheckInDialog("1")
            val params = JSONObject()
            params.put("button_name", "早安补签")
            SensorsAnalyticsEvent.track("JZ_DailyCheckinReClick", params)
        }

        // 晚安补签
        tv_check_in_center_reissue_night_check.onClick {
            //点击补签
            mPresenter.showCheckInDialog("2")
            val params = JSONObject()
            params.put("button_name", "晚安补签")
            SensorsAnalyticsEvent.track("JZ_DailyCheckinReClick", params)
        }

        // Passes the bar height and the current vertical offset so navbar can change its title and
        // back-button style as the header collapses.
        check_in_appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appLayout, offset ->
            navbar.appLayoutScrolled(appLayout.height, offset)
        })
    }

    private fun initBar() {
        // Sets a transparent status bar with dark icons and does not fit system windows, so the
        // header image draws under the status bar.
        ImmersionBar.with(this, false)
            .fitsSystemWindows(false)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
        navbar = findViewById(R.id.ll_navbar)
        navbar.apply {
            defaultNavigationBarState()
            initBar(this@CheckInCenterReissueActivity)
            setScrollNavTitle("补签卡")
            scrollNavTitleStyle(R.color.black)
            setScrollBackColor(R.color.color_000000_40a)
        }
    }

    /**
     * reissueUms must be integer text because it goes through toInt. A count such as "2" opens the
     * reissue dialog, and "0" shows the invite hint toast instead. Confirming the dialog calls
     * checkIn with the same time_type.
     */
    override fun showCheckInDialog(reissueUms: String, day: String, bigDay: String, time_type: String) {
        if (reissueUms?.toInt() ?: 0 > 0) {
            DialogUtil.reissueDialog(
                this,
                supportFragmentManager,
                reissueUms,
                day,
                bigDay,
                time_type
            ) {
                mPresenter.checkIn(time_type)
            }
        } else {
            showToast("暂无补签卡喔，邀请一个好友参与签到，即可获得一张补签卡！")
        }
    }

    /**
     * Can run more than once, so every view state is set explicitly for both branches rather than
     * relying on layout defaults.
     */
    override fun initReissueData(t: CheckInReissueBean) {
        // 1早上，其余为夜晚
        initHeadBg(t.time_type)
        tv_check_in_center_reissue_amount.text = t.reissue_card_nums
        // A next-streak value of "0" means that slot is already checked in. The description then
        // shows only the current streak, and the button reads done. Otherwise it shows the current
        // streak and the streak after reissue.
        if (t.day_next_continue_days == "0") {
            //已经签到  不可补签
            tv_check_in_center_reissue_morning_des.text =
                String.format(
                    getString(R.string.check_in_not_reissue),
                    t.day_continue_days
                )
            tv_check_in_center_reissue_morning_check
                .setText(R.string.check_in_done)
        } else {
            tv_check_in_center_reissue_morning_des.text =
                String.format(
                    getString(R.string.check_in_reissue_day),
                    t.day_continue_days,
                    t.day_next_continue_days
                )
            tv_check_in_center_reissue_morning_check
                .setText(R.string.check_in_reissue_to)
        }
        // The drawable flag and isEnabled both use the same "!= 0" test, so the icon state always
        // matches whether the button can be tapped.
        tv_check_in_center_reissue_morning_check
            .setLeftDrawables(
                R.mipmap.icon_check_in_center_reissue_morning_check,
                t.day_next_continue_days != "0"
            )
        tv_check_in_center_reissue_morning_check.isEnabled = t.day_next_continue_days != "0"
        // Mirrors the morning logic using the night_* fields.
        if (t.night_next_continue_days == "0") {
            //已经签到  不可补签
            tv_check_in_center_reissue_night_des.text =
                String.format(
                    getString(R.string.check_in_not_reissue),
                    t.night_continue_days
                )
            tv_check_in_center_reissue_night_check.setText(R.string.check_in_done)
        } else {
            tv_check_in_center_reissue_night_des.text =
                String.format(
                    getString(R.string.check_in_reissue_day),
                    t.night_continue_days,
                    t.night_next_continue_days
                )
            tv_check_in_center_reissue_night_check
                .setText(R.string.check_in_reissue_to)
        }

        tv_check_in_center_reissue_night_check
            .setLeftDrawables(
                R.mipmap.icon_check_in_center_reissue_morning_check,
                t.night_next_continue_days != "0"
            )
        tv_check_in_center_reissue_night_check.isEnabled = t.night_next_continue_days != "0"

        // A new header is inflated on each call with a null parent, so the rule list inside it
        // starts with no decorations. Its divider therefore needs no count guard.
        val headerLayout =
            LayoutInflater.from(this)
                .inflate(R.layout.viewgroup_check_in_course_head, null, false)
        // 补签规则
        if (t.rule.isNotEmpty()) {
            val ruleRecyclerView = headerLayout.findViewById<RecyclerView>(R.id.rlv_check_in_reissue_rule)
            mRuleAdapter.setList(t.rule)
            ruleRecyclerView.adapter = mRuleAdapter
            ruleRecyclerView.addSpaceDivider(
                10f,
                false
            )
        }
        val headerRuleLayout = headerLayout.findViewById<View>(R.id.header_rule_layout)
        headerRuleLayout.viewShow(t.rule.isNotEmpty())

        // The empty hint lives in the header rather than replacing the list, so the rules stay
        // visible when there are no entries.
        val headerEmpty = headerLayout.findViewById<View>(R.id.tv_check_in_empty)
        headerEmpty.viewShow(t.list.isEmpty())
        // Passes a copy, so later changes to the bean's list do not reach the adapter.
        mAdapter.setList(t.list.toMutableList())

        val recyclerView = findViewById<RecyclerView>(R.id.rly_check_in_reissue)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        recyclerView.adapter = mAdapter
        // This guard keeps repeated calls from stacking extra 15f dividers on the same
        // RecyclerView.
        if (recyclerView.itemDecorationCount == 0) recyclerView.addSpaceDivider(
            15f,
            true
        )

        mAdapter.setHeaderView(headerLayout)

        // Called only after the adapter and header are in place, so the content is ready when the
        // loading page goes away.
        dismissLoadingPage()
    }

    override fun showCheckInDetailDialog(msg: String) {
        // The server text is HTML; it is flattened to plain text, so links and styling are lost.
        // It is then shown start-aligned with a single confirm button.
        CommonTipsDialog.newInstance()
            .setData(
                "补签卡使用说明", Html.fromHtml(msg).toString(),
                Gravity.START, rightBtnText = "我知道了"
            )
            .show(supportFragmentManager)
    }

    override fun showInviteShareDialog(t: CheckInReissueBean.InviteShare) {
        ShareDialog.newInstance()
            .setShareLink(t.title, t.desc, t.link, t.logo)
            .setShareType(ShareDialog.LINK_TYPE)
            .show(supportFragmentManager)
    }

    /**
     * Clears both the loading dialog and the loading page, because the failure may come from the
     * first detail load or from a later action.
     */
    override fun failure(msg: String?) {
        dismissLoadingDialog()
        dismissLoadingPage()
        showToast(msg)
    }

    companion object {

        /**
         * 早上
         */
        const val MODEL_MORNING = 1


        /**
         * A null context does nothing because of the safe call.
         */
        fun start(mContext: Context?){
            mContext?.startAct(CheckInCenterReissueActivity::class.java)
        }
    }
}
