/*
 * Shows a daily study-companion page for one date and lets VIP users post notes to it.
 * initViewAndData reads the date extra, builds the toolbar, tabs and note list, then asks the
 * presenter for the detail. getDetailSuccess stores that detail in mBean and starts the note
 * request for page 1. The share, note and load-more handlers all do nothing until mBean is set.
 * The shared page counter moves with refresh, load-more and failure, and onNewIntent reloads
 * everything for a new date.
 */
package com.jz.jzkjapp.ui.jzvip.accompany

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.core.widget.NestedScrollView

import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.extension.replaceFrag
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.extension.startLoginAct
import com.jz.jzkjapp.model.CommunityHandpickRecommendBean
import com.jz.jzkjapp.model.VipAccompanyDetailBean
import com.jz.jzkjapp.ui.checkin.center.fragment.CheckInCenterNoteFragment
import com.jz.jzkjapp.ui.jzvip.accompany.fragment.VipAccompanyLearnStageFragment
import com.jz.jzkjapp.ui.jzvip.accompany.fragment.VipAccompanyTodayFragment
import com.jz.jzkjapp.ui.jzvip.accompany.history.VipAccompanyHistoryActivity
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.detail.CommunityTopicDetailActivity
import com.jz.jzkjapp.ui.main.mine.medal.MedalListActivity
import com.jz.jzkjapp.widget.dialog.common.NoteInputDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.dialog.share.VipMedalShareDialog
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.page.utils.setMargin
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.toJson

import java.util.Date

import kotlinx.android.synthetic.main.activity_vip_accompany.*

import org.json.JSONObject

class VipAccompanyActivity : BaseActivity<VipAccompanyPresenter>(), VipAccompanyView {
    override fun getLayout(): Int {
        return R.layout.activity_vip_accompany
    }

    override fun statisticPVEvent() {
        SensorsAnalyticsEvent.track("JZ_VipDailyStudyView")
    }

    override fun loadPresenter(): VipAccompanyPresenter {
        return VipAccompanyPresenter(this)
    }

    /**
     * Null until getDetailSuccess runs; every action that needs the product id, type or share data
     * is wrapped in mBean?.let, so those actions do nothing before the first detail arrives.
     */
    var mBean: VipAccompanyDetailBean? = null
    private var mNoteFragment: CheckInCenterNoteFragment? = null //学员笔记
    private var mTodayFragment: VipAccompanyTodayFragment? = null
    private var mRankFragment: VipAccompanyLearnStageFragment? = null
    /**
     * Records whether the filled toolbar background is currently applied, so the scroll listener
     * changes the bars only when the 20dp threshold is crossed and not on every scroll event.
     */
    private var mToolbarBgIsWhite = false
    /**
     * Empty when the launching intent carried no date, because start only puts the extra for a
     * non-empty date; the presenter and the stage fragment receive that empty string as it is.
     */
    private var mDateStr: String = ""

    override fun initViewAndData() {
        // The date must be read before initBody, because the learn-stage fragment is created with
        // mDateStr there.
        mDateStr = intent.getStringExtra("intent_info").orEmpty()
        initBar()
        initBody()
        initNote()
        initListener()
        mPresenter.getVipAccompanyDetail(mDateStr)
    }

    /**
     * Page of the note list last requested: reset to 1 by refresh and by each detail load, raised
     * by load-more, and lowered again by failure.
     */
    private var page: Int = 1

    /**
     * Reusing a running instance re-reads the date; a missing extra becomes an empty string, then
     * both the detail and the stage tab are reloaded for it.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        mDateStr = intent?.getStringExtra("intent_info").orEmpty()
        mPresenter.getVipAccompanyDetail(mDateStr)
        mRankFragment?.refreshDate(mDateStr)
    }

    /**
     * Note-list fragment in the note container; its empty view's button checks login, then VIP
     * status, and only then opens the note editor for the current detail.
     */
    private fun initNote() {
        mNoteFragment = CheckInCenterNoteFragment.newInstance()
        mNoteFragment?.type = 1
        mNoteFragment?.setEmptyView(EmptyView(this).apply {
            setMsg("种下一粒种子，守候它成长~")
            setBtnText("发布第一篇笔记")
            setContentPaddingTop(45f.dpToPx())
            setOnBtnClickListener {
                if (!LocalRemark.isLogin()) {
                    mNoteFragment?.startLoginAct(false)
                } else {
                    if (!LocalBeanInfo.userIsVip) {
                        VipAccompanyDialogManager.showVipAccompanyInteractionDialog(this@VipAccompanyActivity,supportFragmentManager)
                    }else{
                    mBean?.let {
                        NoteInputDialog.newInstance().withCallBack { dialog, content, pictures ->
                            SensorsAnalyticsEvent.track(
                                "JZ_Post",
                                JSONObject().apply {
                                    put("post_type", "写笔记")
                                    put("product_type", it.product_type)
                                    put("product_category", it.module_name)
                                    put("product_id", it.product_id)
                                    put("product_name", it.name)
                                    put("is_with_image", pictures.isNotEmpty())
                                    put("is_ anonymous", false)
                                }
                            )
                            // After a successful submit the dialog closes, and a medal popup, if
                            // the response has one, is shown as a share dialog.
                            mPresenter.submitNote(content, pictures, it) {
                                mNoteFragment?.showToast("提交成功")
                                dialog?.dismissAllowingStateLoss()
                                it.medal_popup?.let { medal ->
                                    VipMedalShareDialog.instance(medal)
                                        .show(supportFragmentManager)
                                }
                            }
                        }.show(supportFragmentManager)
                    }
                }}

            }
        })
        mNoteFragment?.setCheckInCenterNoteStatisticsData("学员笔记")
        // The non-null assertion holds because the fragment was assigned at the start of this
        // method.
        replaceFrag(R.id.rlv_vip_accompany_note, mNoteFragment!!)
    }

    private fun initBar() {
        ImmersionBar.with(this, false)
            .fitsSystemWindows(false)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .navigationBarColor("#eeeeee")
            .navigationBarDarkIcon(true)
            .apply {
                // Margins are set in a posted block so they apply once the views are laid out; the
                // bar drops below the status bar and the header info sits a further 20dp lower.
                fl_vip_accompany_bar.post {
                    fl_vip_accompany_bar.setMargin(0, statusBarHeight, 0, 0)
                    cl_vip_accompany_head_kelly_info.setMargin(0, statusBarHeight + 20f.dpToPx(), 0, 0)
                }
            }.init()

        tv_navbar_back.onClick {
            finish()
        }

        iv_navbar_share.onClick {
            SensorsAnalyticsEvent.track(
                "JZ_VipDailyStudyClick", JSONObject().apply {
                    put("button_name", "分享伴读")
                }
            )
            // Without loaded share data the share button only records the analytics event.
            mBean?.share_data?.let {
                ShareDialog.newInstance()
                    .setShareType(13)
                    .setShareLink(it.title, it.desc, it.link, it.logo)
                    .show(supportFragmentManager)
            }
        }
    }

    private fun initBody() {
        // Tab titles are matched to pages by position, so this list must stay in the same order as
        // the fragments added below.
        tab_vip_accompany.setData(listOf("今日伴读", "成长等级"))
        tab_vip_accompany.setTabIsAdjustMode(true)
        tab_vip_accompany.setTextSize(18F)
        mTodayFragment = VipAccompanyTodayFragment.newInstance()
        mRankFragment = VipAccompanyLearnStageFragment.newInstance(mDateStr)
        vp_vip_accompany.addPages(listOf(mTodayFragment!!, mRankFragment!!))
        vp_vip_accompany.update()
        tab_vip_accompany.bindViewpager(vp_vip_accompany)
    }

    private fun initListener() {
        // Crossing 20dp of scroll (for example scrollY 60px at density 3) fills both the status
        // bar and the toolbar with a solid colour; scrolling back above it restores transparency.
        sv_vip_accompany.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            if (scrollY >= 20f.dpToPx()) {
                if (!mToolbarBgIsWhite) {
                    mToolbarBgIsWhite = true
                    ImmersionBar.with(this, false)
                        .statusBarColor("#5AD8D8")
                        .init()
                    fl_vip_accompany_bar.post {
                        fl_vip_accompany_bar.setBackgroundColor(Color.parseColor("#5AD8D8"))
                    }
                }
            } else {
                if (mToolbarBgIsWhite) {
                    mToolbarBgIsWhite = false
                    ImmersionBar.with(this, false)
                        .statusBarColor(R.color.transparent)
                        .init()
                    fl_vip_accompany_bar.post {
                        fl_vip_accompany_bar.setBackgroundResource(R.color.transparent)
                    }
                }
            }
        }

        refresh_vip_accompany.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The refresh indicator is closed at once rather than when the data arrives; the
                // page counter is reset, and the note list is reloaded only if a detail is already
                // known.
                refresh_vip_accompany.finishRefresh()
                page = 1
                mBean?.let {
                    mPresenter.getNoteList(page, it.product_id.toString(), it.product_type.toString())
                }
                // The detail is fetched again, and its success handler requests note page 1 once
                // more.
                mPresenter.getVipAccompanyDetail(mDateStr)
                mRankFragment?.refreshDate(mDateStr)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Without a detail there is no product to page through, so the counter is not
                // advanced.
                mBean?.let {
                    page++
                    mPresenter.getNoteList(page, it.product_id.toString(), it.product_type.toString())
                }
            }
        })

        btn_vip_accompany_history.onClick {
            SensorsAnalyticsEvent.track(
                "JZ_VipDailyStudyClick", JSONObject().apply {
                    put("button_name", "往期")
                }
            )
            startAct(VipAccompanyHistoryActivity::class.java)
        }

        btn_vip_accompany_achievement.onClick {
            SensorsAnalyticsEvent.track(
                "JZ_VipDailyStudyClick", JSONObject().apply {
                    put("button_name", "勋章")
                }
            )
            startAct(MedalListActivity::class.java)
        }

        // Toolbar note button: same login and VIP checks as the empty view, but after a successful
        // submit it opens the posted note's topic detail with the medal popup as JSON, or an empty
        // string when there is none.
        btn_vip_accompany_note.onClick {
            if (!LocalRemark.isLogin()) {
                startLoginAct(false)
            }else{
            if (!LocalBeanInfo.userIsVip) {
                VipAccompanyDialogManager.showVipAccompanyInteractionDialog(this,supportFragmentManager)
            }else{
            mBean?.let {
                SensorsAnalyticsEvent.track(
                    "JZ_VipDailyStudyClick",
                    JSONObject().apply {
                        put("button_name", "写笔记")
                        put("poster_id", LocalBeanInfo.userMainInfo?.user_info?.user_id ?: "")
                        put("poster_name", LocalBeanInfo.userMainInfo?.user_info?.nickname ?: "")
                        put("post_time", Date())
                        put("is_note", true)
                    }
                )
                NoteInputDialog.newInstance().withCallBack { dialog, content, pictures ->
                    mPresenter.submitNote(content, pictures, it) {
                        showToast("提交成功")
                        dialog?.dismissAllowingStateLoss()
                        CommunityTopicDetailActivity.start(
                            this,
                            it.note_id,
                            vipAccompanyMedalPopupJson = it.medal_popup?.toJson() ?: ""
                        )
                    }
                }.show(supportFragmentManager)
            }
        }}
    }
    }

    /**
     * Each detail load restarts the note list at page 1 and refreshes the header and the today
     * tab.
     */
    override fun getDetailSuccess(bean: VipAccompanyDetailBean) {
        mBean = bean
        page = 1
        mPresenter.getNoteList(page, bean.product_id.toString(), bean.product_type.toString())
        tv_navbar_title.text = bean.title.orEmpty()
        iv_vip_accompany_avatar.loadCircle(bean.headimg.orEmpty(), R.mipmap.icon_def_avatar)
        tv_vip_accompany_name.text = bean.nickname.orEmpty()
        tv_vip_accompany_desc.text = bean.brief.orEmpty()
        tv_vip_accompany_desc_during.text = "发起共读 ${bean.read_days} 天"
        tv_vip_accompany_welcome_text.text = bean.welcome_text.orEmpty()
        // The avatar view is cleared before adding, so repeated detail loads do not stack avatars.
        avatar_view_vip_accompany.clean()
        avatar_view_vip_accompany.addAll(bean.headimg_list)
        avatar_view_vip_accompany.startJob()
        tv_vip_accompany_learn_count.text = bean.read_num.orEmpty()
        mTodayFragment?.refreshData(bean)
    }

    override fun getNoteListSuccess(bean: CommunityHandpickRecommendBean) {
        // Load-more is disabled once a page comes back empty; a non-empty page keeps it enabled.
        refresh_vip_accompany.finishLoadMore()
        mNoteFragment?.getListSuccess(bean)
        refresh_vip_accompany.setEnableLoadMore(bean.list.isNotEmpty())
    }

    /**
     * Only a failed load-more rolls the counter back: if loading page 3 fails, page returns to 2
     * so the next pull asks for 3 again. A failure in any other state only shows the message.
     */
    override fun failure(msg: String?) {
        if (refresh_vip_accompany.state == RefreshState.Loading) {
            if (page > 1) page--
            refresh_vip_accompany.finishLoadMore(false)
        }
        showToast(msg)
    }

    companion object {
        /**
         * Launches the page through startActByAuth; a null context does nothing, and an empty date
         * leaves the extra out.
         */
        fun start(
            context: Context?,
            date: String = "",
        ) {
            context?.run {
                val bundle = Bundle()
                if (date.isNotEmpty()) {
                    bundle.putString("intent_info", date)
                }
                startActByAuth(VipAccompanyActivity::class.java, bundle)
            }
        }
    }
}
