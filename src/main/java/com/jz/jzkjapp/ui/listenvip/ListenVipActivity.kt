/*
 * Drives a membership landing screen: each resume or pull-to-refresh calls getData, which asks
 * ListenVipPresenter for member info, plan info, editor picks, grouped lists, hot categories and
 * the first page of preferred books. The presenter answers through the ListenVipView callbacks
 * below, which refill the backing lists and views. The header slot fl_listen_vip_head is swapped
 * between two fragments depending on login state and the VipInfoBean fields, and that bean is kept
 * for showCheckInGuide. Load-more increments the shared page counter, and getPreferSuccess reads
 * it to decide whether to clear or append. Back navigation either just finishes or restarts
 * MainActivity, depending on an intent extra.
 */
package com.jz.jzkjapp.ui.listenvip

import android.app.Activity
import android.content.Intent
import android.graphics.RectF
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.app.hubert.guide.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.model.BookListBean
import com.jz.jzkjapp.model.EditorRecommendListBean
import com.jz.jzkjapp.model.ListenVipEditorRecommendBean
import com.jz.jzkjapp.model.ListenVipMultiListBean
import com.jz.jzkjapp.model.PlanInfoBean
import com.jz.jzkjapp.model.TagListBean
import com.jz.jzkjapp.model.UserMainInfoBean
import com.jz.jzkjapp.model.VipInfoBean
import com.jz.jzkjapp.ui.academy.manager.EventRecordManager
import com.jz.jzkjapp.ui.adapter.HomeEditorRecommendAdapter
import com.jz.jzkjapp.ui.adapter.ListenVipNewAdapter
import com.jz.jzkjapp.ui.adapter.ListenVipTabAdapter
import com.jz.jzkjapp.ui.books.book.list.BookListActivity
import com.jz.jzkjapp.ui.books.list.BooksListActivity
import com.jz.jzkjapp.ui.books.news.NewBookActivity
import com.jz.jzkjapp.ui.books.partner.list.PartnerPlanListActivity
import com.jz.jzkjapp.ui.classify.ClassifyActivity
import com.jz.jzkjapp.ui.listenvip.fragment.LVHeadWithPlanFragment
import com.jz.jzkjapp.ui.listenvip.fragment.LVHeadWithoutPlanFragment
import com.jz.jzkjapp.ui.listenvip.kollist.KolListActivity
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.utils.GuideUtil
import com.jz.jzkjapp.widget.dialog.CourseInfoQrcodeDialog
import com.jz.jzkjapp.widget.dialog.RenewalVipDialog
import com.jz.jzkjapp.widget.dialog.VipDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.loadNoCorp
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.extension.startH5Act
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.views.NavigationBar
import kotlinx.android.synthetic.main.activity_listen_vip.*

/**
 * 听书会员
 */
class ListenVipActivity : BaseActivity<ListenVipPresenter>(), ListenVipView, View.OnClickListener {

    // Last bean from getVipInfoSuccess, which getData only requests when logged in; while it is
    // null, showCheckInGuide returns false and the logged-out header receives null.
    private var bean: VipInfoBean? = null
    // Assigned in initEditorRecommend and initNewBook; a success callback that reaches
    // notifyDataSetChanged before those run throws UninitializedPropertyAccessException.
    private lateinit var editorRecommendAdapter: HomeEditorRecommendAdapter
    private lateinit var newBookAdapter: ListenVipNewAdapter

    // Matched by index to imageResId and to the position switch in initTab, and its size sets the
    // grid column count, so all three must change together.
    private val tabTitles = arrayListOf(
            "伴读计划",
            "推荐书单",
            "精华书",
            "全部分类")

    private val imageResId = arrayListOf(
            R.mipmap.icon_listen_vip_partner,
            R.mipmap.icon_listen_vip_books,
            R.mipmap.icon_listen_vip_book,
            R.mipmap.icon_listen_vip_classify)

    // Page of the preferred-book list: getData resets it to 1 and load-more pre-increments it, so
    // two load-more swipes request pages 2 then 3.
    private var page = 1
    // The click handlers index these lists by adapter position, so they are cleared and refilled
    // in place rather than replaced.
    private val editorRecommendList = arrayListOf<EditorRecommendListBean>()
    private val newBookList = arrayListOf<BookListBean>()

    override fun getLayout(): Int {
        return R.layout.activity_listen_vip
    }

    override fun loadPresenter(): ListenVipPresenter {
        return ListenVipPresenter(this)
    }

    // A null intent is ignored; otherwise its isShowDialog extra decides whether the VIP dialog
    // opens.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent ?: return
        showVipDialog(intent)
    }

    // Reloads every section whenever the screen returns to the foreground, which also resets
    // paging to page 1.
    override fun onResume() {
        super.onResume()
        getData()
    }

    override fun initViewAndData() {
        setNavBarTitle("听书VIP")
        StatisticEvent.event("pv_bookVIP")
        StatisticEvent.event("jz_event_VipPV")
        DataMarkManager.mark(1602)
        navigationBar?.setNavBarBackListener(object : NavigationBar.NavBarBackListener {
            override fun onClickBack() {
                gotoMain()
            }
        })
        // Load-more requests the next page; refresh reissues all requests and finishes the refresh
        // indicator right after issuing them.
        refresh_listen_vip.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPresenter.getListenVipPrefer(++page)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getData()
                refresh_listen_vip.finishRefresh()
            }
        })
        initListener()
        initTab()
        initEditorRecommend()
        initNewBook()

        rlv_listen_vip_classify.setType(1)
    }

    override fun onBackPressed() {
        gotoMain()
    }

    // With KEY_IS_FINISH true the activity only finishes, returning to whatever launched it;
    // otherwise it starts MainActivity and then finishes.
    private fun gotoMain() {
        val intent = intent
        if (intent != null && intent.getBooleanExtra(KEY_IS_FINISH, false))
            finish()
        else {
            startAct(MainActivity::class.java)
            finish()
        }
    }

    /**
     * 获取数据
     */
    fun getData() {
        // Member and plan info are fetched only for logged-in users; logged-out users get the
        // no-plan header with false as its member flag, built at once instead of in a callback.
        if (LocalRemark.isLogin()) {
            mPresenter.getVipInfo()
            mPresenter.getPlanInfo()
        } else {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_listen_vip_head, LVHeadWithoutPlanFragment.newInstance(false, bean))
                    .commitAllowingStateLoss()
        }

        // These sections load whether or not the user is logged in.
        mPresenter.getListenVipEditorRecommend()
        mPresenter.getListenVipMultiList()
        mPresenter.getHotClassify()

        // Restarting at page 1 makes getPreferSuccess clear the preferred list before adding the
        // new results.
        page = 1
        mPresenter.getListenVipPrefer(page)
    }

    private fun initListener() {
        tv_listen_vip_new_more.setOnClickListener(this)
        tv_listen_vip_partner_plan_more.setOnClickListener(this)
        tv_listen_vip_kol_more.setOnClickListener(this)
        tv_listen_vip_classify_more.setOnClickListener(this)
        tv_listen_vip_kol_come_more.setOnClickListener(this)
    }

    // Opens the list screen for a matched "more" link; every click, matched or not, is reported to
    // SensorsDataAutoTrackHelper afterwards.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_listen_vip_new_more -> startAct(NewBookActivity::class.java)
            R.id.tv_listen_vip_partner_plan_more -> startAct(PartnerPlanListActivity::class.java)
            R.id.tv_listen_vip_kol_more -> KolListActivity.start(this)
            R.id.tv_listen_vip_classify_more -> startAct(ClassifyActivity::class.java)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun initTab() {
        // One column per title, so all tabs sit in a single row.
        rlv_listen_vip_tab.layoutManager = GridLayoutManager(this, tabTitles.size)
        rlv_listen_vip_tab.adapter = ListenVipTabAdapter(tabTitles.toMutableList(), imageResId).apply {
            addChildClickViewIds(R.id.layout_home_tab)
            setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // Positions follow tabTitles order: 0 partner plan list, 1 books list, 2 book
                    // list, 3 classify; any other position does nothing.
                    when (position) {
                        0 -> this@ListenVipActivity.startAct(PartnerPlanListActivity::class.java)
                        1 -> this@ListenVipActivity.startAct(BooksListActivity::class.java)
                        2 -> this@ListenVipActivity.startAct(BookListActivity::class.java)
                        3 -> this@ListenVipActivity.startAct(ClassifyActivity::class.java)
                    }
                }
            })
        }
    }

    private fun initEditorRecommend() {
        editorRecommendAdapter = HomeEditorRecommendAdapter(editorRecommendList).apply {
            addChildClickViewIds(R.id.layout_item_home_editor_recommend)
            setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // The tapped item's recommend fields are logged before its detail screen opens
                    // for the product id and type.
                    val bean = editorRecommendList[position]
                    DataMarkManager.recommendMark(bean.recommend_type, bean.recommend_id, bean.product_id.toString(), bean.product_type.toString())
                    this@ListenVipActivity.startCommonDetailAct(bean.product_id, bean.product_type)
                }
            })
        }

        rlv_listen_vip_editor_recommend.adapter = editorRecommendAdapter
        rlv_listen_vip_editor_recommend.addSpaceDivider(15.0f, false)
    }

    private fun initNewBook() {
        newBookAdapter = ListenVipNewAdapter(newBookList).apply {
            addChildClickViewIds(R.id.layout_item_listen_vip_new)
            setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    this@ListenVipActivity.startCommonDetailAct(
                            newBookList[position].product_id,
                            newBookList[position].product_type)
                }
            })
        }

        rlv_listen_vip_new.adapter = newBookAdapter
    }

    /**
     * 有打卡引导则显示并返回true
     */
    fun showCheckInGuide(): Boolean {
        // Returns true only when a tip is scheduled: the bean must exist, is_show_lockin_tips must
        // be 1, and the record key must have no entry today and a total count of zero.
        if (null == bean) {
            return false
        }
        if (bean?.is_show_lockin_tips == 1) {
            if (!EventRecordManager.todayHasRecord("听书vip奖金引导") && EventRecordManager.getRecordCount("听书vip奖金引导") <= 0) {
                // Recorded before the guide is posted, so the decision does not depend on the
                // posted block running.
                EventRecordManager.addRecord("听书vip奖金引导", System.currentTimeMillis())
                // Posting waits for the tab list to lay out; child 3 is the fourth tab, whose
                // rectangle in decor-view coordinates is extended 10dp downward as the highlight
                // area. If that child is missing, no tip shows, yet true was already returned.
                rlv_listen_vip_tab?.post {
                    rlv_listen_vip_tab?.getChildAt(3)?.let {
                        val layoutRect = ViewUtils.getLocationInView(window.decorView, it)
                        layoutRect.bottom += DensityUtil.dp2px(10.0f)
                        GuideUtil.showVipLockInTips(this, RectF(layoutRect), null)
                    }
                }
                return true
            }
        }
        return false
    }

    override fun getPlanInfoSuccess(bean: PlanInfoBean) {
        // Type 2 shows community_img and opens a QR-code dialog with bean.qrcode; type 3 shows the
        // same image but opens community_link as a web page; any other value hides the image.
        when (bean.banner_type) {
            2 -> {
                iv_listen_vip_add_group.loadNoCorp(bean.community_img)
                iv_listen_vip_add_group.viewVisible()
                iv_listen_vip_add_group.setOnClickListener {
                    CourseInfoQrcodeDialog.newInstance()
                            .run {
                                this.qrcode = bean.qrcode
                                title = "保存图片，打开微信扫一扫\n进入社群"
                                show(supportFragmentManager)
                            }

                }
            }
            3 -> {
                iv_listen_vip_add_group.loadNoCorp(bean.community_img)
                iv_listen_vip_add_group.viewVisible()
                iv_listen_vip_add_group.setOnClickListener {
                    startH5Act("", bean.community_link)
                }
            }
            else -> iv_listen_vip_add_group.viewGone()
        }
    }

    // Only is_vip 1 with is_lockin 0 and is_survey 0 gets the no-plan header plus the VIP dialog
    // check, renewal check and popup/float ad requests; for example is_vip 1 with is_lockin 1 gets
    // the plan header and none of those.
    override fun getVipInfoSuccess(bean: VipInfoBean) {
        this.bean = bean
        // commitAllowingStateLoss lets the swap go through even if the response arrives after the
        // activity state was saved, at the cost of the change not being restored.
        supportFragmentManager.beginTransaction()
                .apply {
                    // 会员
                    if (bean.is_vip == 1 &&
                            bean.is_lockin == 0 &&
                            bean.is_survey == 0) {

                        replace(R.id.fl_listen_vip_head, LVHeadWithoutPlanFragment.newInstance(true, bean))

                        // 显示会员弹层窗
                        val intent = getIntent()
                        showVipDialog(intent)

                        // 续费弹窗
                        getUserInfo()
                        // 弹窗及悬浮广告
                        getDialogSuspendInfo()

                    } else {
                        replace(R.id.fl_listen_vip_head, LVHeadWithPlanFragment.newInstance(bean))
                    }
                }
                .commitAllowingStateLoss()
    }

    override fun getEditorRecommendSuccess(bean: ListenVipEditorRecommendBean) {
        iv_listen_vip_editor_recommend.loadNoCorp(bean.word.avatarurl)
        tv_listen_vip_editor_recommend_word.text = bean.word.word
        // Clearing first makes a refresh replace the editor picks instead of duplicating them.
        editorRecommendList.clear()
        editorRecommendList.addAll(bean.list)
        editorRecommendAdapter.notifyDataSetChanged()
    }

    override fun getMultiListSuccess(bean: ListenVipMultiListBean) {
        // Each section is shown only when its list is non-empty, while the lists below are
        // refilled either way.
        ll_listen_vip_reading.viewShow(bean.reading.isNotEmpty())
        ll_listen_vip_new.viewShow(bean.newbook.isNotEmpty())
        ll_listen_vip_books.viewShow(bean.topic.isNotEmpty())
        ll_listen_vip_partner_plan.viewShow(bean.plan.isNotEmpty())

        rlv_listen_vip_reading.clear()
        rlv_listen_vip_reading.addAll(bean.reading)
        rlv_listen_vip_reading.update()
        rlv_listen_vip_books.clear()
        rlv_listen_vip_books.addAll(bean.topic)
        rlv_listen_vip_books.update()
        rlv_listen_vip_partner_plan.clear()
        rlv_listen_vip_partner_plan.addAll(bean.plan)
        rlv_listen_vip_partner_plan.update()

        newBookList.clear()
        newBookList.addAll(bean.newbook)
        newBookAdapter.notifyDataSetChanged()
    }

    override fun getPreferSuccess(list: List<BookListBean>) {
        // Page 1 replaces the preferred list and later pages append; an empty page disables
        // load-more until a later non-empty result turns it back on.
        if (page == 1) rlv_listen_vip_prefer.clear()
        rlv_listen_vip_prefer.addAll(list)
        rlv_listen_vip_prefer.update()
        refresh_listen_vip.setEnableLoadMore(list.isNotEmpty())
        refresh_listen_vip.finishLoadMore()
    }

    override fun getHotClassify(bean: List<TagListBean>) {
        rlv_listen_vip_classify.clean()
        // Shows at most the first 8 tags; take returns all of them when there are fewer.
        rlv_listen_vip_classify.addAll(bean.take(8))
        rlv_listen_vip_classify.update()
    }

    override fun failure(msg: String) {
        showToast(msg)
    }

    /**
     * 获取用户信息回调
     */
    override fun getUserInfo(userMainInfoBean: UserMainInfoBean) {
        // The renewal dialog needs user_info, is_vip 1, show_renewal_popup 1, expire_type 2 and a
        // stored KEY_RENEWAL_VIP date different from today; today's date is saved first, so it
        // appears at most once per calendar day.
        userMainInfoBean.user_info?.let {
            if (it.is_vip == 1
                    && it.show_renewal_popup == 1
                    && it.expire_type == 2
                    && LocalRemark.getRemark(LocalRemark.KEY_RENEWAL_VIP) != DateUtil.getCurDateStr(DateUtil.FORMAT_YMD)) {
                LocalRemark.remark(DateUtil.getCurDateStr(DateUtil.FORMAT_YMD), LocalRemark.KEY_RENEWAL_VIP)
                RenewalVipDialog.newInstance().run {
                    bgurl = it.renewal_popup_image
                    des = "你的听书VIP权益${it.vip_msg}"
                    show(supportFragmentManager)
                }
            }
        }
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo() {
        mPresenter.initUserData()
    }

    /**
     * 获取弹窗信息
     */
    fun getDialogSuspendInfo() {
        // The first lambda shows a configured dialog and the second fills the floating ad view,
        // both tagged jzvip, the view with the same mark id passed in initViewAndData.
        mPresenter.checkDialogSuspendInfo({
            showConfigDialog(it, "jzvip")
        }, { beans ->
            rly_listenvip_float_ad.setData(beans, "jzvip", 1602)
        })
    }

    /**
     * 显示vip弹层窗
     */
    fun showVipDialog(intent: Intent) {
        // A missing extra defaults to false, so only an explicit isShowDialog true opens the
        // dialog.
        if (intent.getBooleanExtra("isShowDialog", false)) {
            VipDialog.newInstance().run {
                setCallback(object : VipDialog.Callback {
                    override fun onClosed() {
                    }
                })
                show(supportFragmentManager)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK for request code 1 reloads only member and plan info, refreshing the header
        // and group banner without resetting the lists or paging.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            mPresenter.getVipInfo()
            mPresenter.getPlanInfo()
        }
    }

    companion object {
        /**
         * Intent extra read by gotoMain: true makes back only finish this activity instead of
         * opening MainActivity.
         */
        const val KEY_IS_FINISH = "key_is_finish"
    }
}
