/*
 * Shows another user's profile page. The start helper puts the user id into the intent.
 * initViewAndData sets up the title bar and click listeners, then asks the presenter to load the
 * profile. When the presenter calls back with the loaded bean, initUserInfoView fills in the
 * header and builds the tab pager: the study tab is always added, while the growth and meet tabs
 * depend on hide flags. Share, medal and certificate taps read the bean cached in the presenter,
 * so they do nothing until a load has succeeded.
 */
package com.jz.jzkjapp.ui.main.community.homepage

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.getActivity
import com.jz.jzkjapp.extension.shapeBg
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.model.CommunityTAInfoBean
import com.jz.jzkjapp.ui.main.community.homepage.growth.TAHomePageGrowthFragment
import com.jz.jzkjapp.ui.main.community.homepage.meet.TAHomePageMeetFragment
import com.jz.jzkjapp.ui.main.community.homepage.study.TAHomePageStudyFragment
import com.jz.jzkjapp.ui.main.mine.cert.MineCertActivity
import com.jz.jzkjapp.ui.main.mine.medal.MedalListActivity
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.view.CommonTopTab
import com.jz.jzkjapp.widget.view.CommonViewpager
import com.jz.jzkjapp.widget.view.ImmersionTitleAppLayoutView
import com.melrenia.des.extension.formatTwoNum
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow

/**
 * 社区 - 他人主页
 */
class TAHomePageActivity : BaseActivity<TAHomePagePresenter>(), TAHomePageView {
    companion object {
        /**
         * The user id is stored under "intent_user_id", the key every other method reads back. If
         * the context does not resolve to an activity through getActivity, nothing is started.
         */
        fun start(context: Context, user_id: String) {
            context.getActivity()?.let {
                val bundle = Bundle()
                bundle.putString("intent_user_id", user_id)
                startActByAuth(it, TAHomePageActivity::class.java, bundle)
            }
        }
    }

    /**
     * Assigned in initBar; reading it before that throws UninitializedPropertyAccessException.
     * This is why initBar runs first in initViewAndData.
     */
    private lateinit var navbar: ImmersionTitleAppLayoutView

    override fun getLayout(): Int = R.layout.activity_community_ta_homepage

    override fun loadPresenter(): TAHomePagePresenter = TAHomePagePresenter(this)

    /**
     * initBar must run before addListener, because addListener sets the share listener on navbar.
     * A missing user id extra is passed to the presenter as an empty string.
     */
    override fun initViewAndData() {
        initBar()
        addListener()
        mPresenter.userIndex(intent.getStringExtra("intent_user_id") ?: "")
    }

    private fun initBar() {
        navbar = findViewById(R.id.ll_navbar)
        navbar.defaultNavigationBarState()
        navbar.initBar(this)
    }

    /**
     * Runs from initUserInfoView, so the tabs exist only after a successful load. A flag equal to
     * "1" hides its tab; any other value shows it. For example, hide_grow "1" and hide_meet "0"
     * give two tabs, 学习 and 遇见, with two fragments.
     */
    private fun initBody(hide_grow: String, hide_meet: String) {
        findViewById<TextView>(R.id.tv_community_ta_homepage_medal).shapeBg(
            R.color.color_E5F9F9,
            24f,
            24f,
            24f,
            24f
        )
        findViewById<TextView>(R.id.tv_community_ta_homepage_certificate).shapeBg(
            R.color.color_E5F9F9,
            24f,
            24f,
            24f,
            24f
        )
        val tab = findViewById<CommonTopTab>(R.id.tab_community_ta_homepage)
        // Titles and fragments are added in pairs, so list and pages stay index-aligned. The tab
        // matches titles to pager pages by position.
        val list = ArrayList<String>()
        val pages = ArrayList<Fragment>()
        list.add("学习")
        pages.add(
            TAHomePageStudyFragment.newInstance(
                intent.getStringExtra(
                    "intent_user_id"
                ) ?: ""
            )
        )

        if (hide_grow != "1") {
            list.add("成长")
            pages.add(
                TAHomePageGrowthFragment.newInstance(
                    intent.getStringExtra(
                        "intent_user_id"
                    ) ?: ""
                )
            )
        }

        if (hide_meet != "1") {
            list.add("遇见")
            pages.add(
                TAHomePageMeetFragment.newInstance(
                    intent.getStringExtra(
                        "intent_user_id"
                    ) ?: ""
                )
            )
        }

        tab.setData(list)
        tab.setTextSize(15f)
        tab.setTabIsAdjustMode(true)
        findViewById<CommonViewpager>(R.id.vp_community_ta_homepage).run {
            addPages(pages)
            update()
            tab.bindViewpager(this)
        }
        // Forwards the app bar height and its current vertical offset, so the navbar can change
        // its state as the header collapses.
        findViewById<AppBarLayout>(R.id.al_community_ta_homepage).addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            navbar.appLayoutScrolled(appBarLayout.height, verticalOffset)
        }
    }

    /**
     * Each listener looks up the presenter's bean only when tapped, so it can be registered before
     * any data has arrived.
     */
    private fun addListener() {
        findViewById<TextView>(R.id.tv_community_ta_homepage_medal).onClick {
            startMedalListActivity()
        }
        findViewById<TextView>(R.id.tv_community_ta_homepage_certificate).onClick {
            startMineCertActivity()
        }
        navbar.setShareClickListener {
            share()
        }
    }

    fun share() {
        // If no profile has loaded yet, or the profile has no share data, the safe call skips the
        // dialog.
        mPresenter.getCommunityTAInfoBean()?.share?.let { bean ->
            ShareDialog.newInstance()
                .setShareType(ShareDialog.LINK_TYPE)
                .setShareLink(bean.title, bean.subtitle, bean.link, bean.logo)
                .show(supportFragmentManager)
        }
    }

    fun startMedalListActivity() {
        // Passes the profile's nickname and avatar along with the intent's user id. While the bean
        // is still null, the tap is ignored.
        mPresenter.getCommunityTAInfoBean()?.let { bean ->
            MedalListActivity.start(
                this,
                intent.getStringExtra("intent_user_id") ?: "",
                bean.nickname,
                bean.avatar
            )
        }
    }

    fun startMineCertActivity() {
        mPresenter.getCommunityTAInfoBean()?.let { bean ->
            MineCertActivity.start(
                this,
                intent.getStringExtra(
                    "intent_user_id"
                ) ?: "",
                bean.nickname,
                bean.avatar
            )
        }
    }

    /**
     * The counts arrive as strings. A medal_num of "0" shows just 勋章, and "3" shows "3 勋章";
     * certificates follow the same pattern.
     */
    override fun initUserInfoView(bean: CommunityTAInfoBean) {
        navbar.setScrollNavTitle(bean.nickname)
        initBody(bean.hide_grow, bean.hide_meet)
        findViewById<TextView>(R.id.tv_community_ta_homepage_nickname).text = bean.nickname
        findViewById<TextView>(R.id.tv_community_ta_homepage_medal).text =
            if (bean.medal_num == "0") "勋章" else bean.medal_num + " 勋章"
        findViewById<TextView>(R.id.tv_community_ta_homepage_certificate).text =
            if (bean.certificate_num == "0") "证书" else bean.certificate_num + " 证书"
        // The VIP badge is visible only when is_vip is exactly "1".
        findViewById<ImageView>(R.id.iv_community_ta_homepage_vip).viewShow(bean.is_vip == "1")
        findViewById<ImageView>(R.id.iv_community_ta_homepage_avatar).loadCircle(bean.avatar)
        // When is_vip_read is "1", the first format string gets coread_days plus the note and like
        // counts. Otherwise the second string gets only the two counts. Both counts go through
        // formatTwoNum with true.
        findViewById<TextView>(R.id.tv_community_ta_homepage_experience).text =
            if (bean.is_vip_read == "1")
                String.format(
                    getString(R.string.community_ta_homepage_experience),
                    bean.coread_days,
                    formatTwoNum(bean.note_num, true),
                    formatTwoNum(bean.like_num, true)
                )
            else String.format(
                getString(R.string.community_ta_homepage_experience2),
                formatTwoNum(bean.note_num, true),
                formatTwoNum(bean.like_num, true)
            )
    }

    /**
     * Load failures reported by the presenter appear only as a toast; the page keeps whatever it
     * already shows.
     */
    override fun errorMsg(msg: String) {
        showToast(msg)
    }

    /**
     * Logs a page-view statistic under this event name.
     */
    override fun statisticPVEvent() {
        StatisticEvent.event("jz_event_UpHomepagePV")
    }
}
