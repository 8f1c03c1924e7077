/*
 * Runs the listen-VIP screen. initViewAndData wires listeners, builds adapters over lists the
 * activity owns, then calls getData, which asks the presenter for plan info (when logged in),
 * editor picks, the multi-section list, hot categories and the first page of the preferred list.
 * Each presenter callback fills its own views. The list callbacks clear and refill their data, so
 * a pull-to-refresh replaces content, except the preferred list, which appends on pages after the
 * first. The page field is shared by getData, onLoadMore and getPreferSuccess. The bar's back
 * button and the system back button both open MainActivity and finish this screen.
 */
package com.jz.jzkjapp.ui.main.home.listenvip

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.widget.NestedScrollView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.model.AdvBean
import com.jz.jzkjapp.model.BookListBean
import com.jz.jzkjapp.model.EditorRecommendListBean
import com.jz.jzkjapp.model.ListenVipEditorRecommendBean
import com.jz.jzkjapp.model.ListenVipMultiListBean
import com.jz.jzkjapp.model.PlanInfoBean
import com.jz.jzkjapp.model.TagListBean
import com.jz.jzkjapp.model.UserMainInfoBean
import com.jz.jzkjapp.ui.adapter.HomeEditorRecommendAdapter
import com.jz.jzkjapp.ui.adapter.ListenVipKolAdapter
import com.jz.jzkjapp.ui.adapter.ListenVipNewAdapter
import com.jz.jzkjapp.ui.adapter.ListenVipTabAdapter
import com.jz.jzkjapp.ui.books.book.list.BookListActivity
import com.jz.jzkjapp.ui.books.list.BooksListActivity
import com.jz.jzkjapp.ui.books.news.NewBookActivity
import com.jz.jzkjapp.ui.books.partner.list.PartnerPlanListActivity
import com.jz.jzkjapp.ui.classify.ClassifyActivity
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.main.home.koldetail.KolDetailActivity
import com.jz.jzkjapp.ui.main.home.kollist.KolListActivity
import com.jz.jzkjapp.ui.main.home.listenvip.fragment.LVHeadWithPlanFragment
import com.jz.jzkjapp.ui.main.home.listenvip.fragment.LVHeadWithoutPlanFragment
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.utils.UMMananger
import com.jz.jzkjapp.widget.dialog.CourseInfoQrcodeDialog
import com.jz.jzkjapp.widget.dialog.RenewalVipDialog
import com.jz.jzkjapp.widget.dialog.VipDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.loadNoCorp
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.views.NavigationBar
import kotlinx.android.synthetic.main.activity_listen_vip.*

class ListenVipActivity: BaseActivity<ListenVipPresenter>(), ListenVipView, View.OnClickListener {

    // Titles and icons are paired by index, and initTab maps click positions 0 to 3 in the same
    // order, so reordering one of these lists means changing the click mapping too.
    private val tabTitles = mutableListOf("伴读计划", "推荐书单", "精华书", "全部分类")
    private val imageResId = mutableListOf(
        R.mipmap.icon_listen_vip_partner, R.mipmap.icon_listen_vip_books,
        R.mipmap.icon_listen_vip_book, R.mipmap.icon_listen_vip_classify
    )

    // 1-based page of the preferred list: getData resets it to 1, onLoadMore raises it before each
    // request, and getPreferSuccess reads it to decide whether to clear.
    private var page = 1
    // The success callbacks refill these lists and then notify the matching adapter, and click
    // handlers index them by adapter position, so they must match what the adapter shows.
    private val editorRecommendList = mutableListOf<EditorRecommendListBean>()
    // Assigned in the init methods; they run in initViewAndData before getData, because the
    // success callbacks use these lateinit adapters.
    private lateinit var editorRecommendAdapter: HomeEditorRecommendAdapter
    private val newBookList = mutableListOf<BookListBean>()
    private lateinit var newBookAdapter: ListenVipNewAdapter
    private val kolList = mutableListOf<ListenVipMultiListBean.KolBean>()
    private lateinit var kolAdapter: ListenVipKolAdapter

    override fun getLayout() = R.layout.activity_listen_vip

    override fun loadPresenter() = ListenVipPresenter(this)

    override fun initViewAndData() {

        setNavBarTitle("听书VIP")

        UMMananger.onEvent(this,"t_page_view")

        // 页面埋点
        DataMarkManager.mark(1602)

        // 设置返回监听
        getNavigationBar()?.setNavBarBackListener(object :
            NavigationBar.NavBarBackListener {
            override fun onClickBack() {
                gotoMain()
            }
        })

        // Covers the launching intent; onNewIntent handles intents delivered while this activity
        // is reused.
        showVipDialog(intent)

        refresh_listen_vip.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Pre-increment, so the first load-more asks for page 2; getPreferSuccess calls
                // finishLoadMore.
                mPresenter.getListenVipPrefer(++page)
            }

            // getData resets page to 1, and the refresh spinner is finished at once rather than
            // after the responses arrive.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getData()
                refresh_listen_vip.finishRefresh()
            }
        })

        initListener()
        initTab()
        initEditorRecommend()
        initNewBook()
        initKol()

        rlv_listen_vip_classify.setType(1)

        getData()

        // Kept out of getData, so a pull-to-refresh does not re-request the floating ad.
        mPresenter.checkAdInfo()
    }

    // super is not called, so back never just pops this activity; it always goes through gotoMain.
    override fun onBackPressed() {
        gotoMain()
    }

    /**
     * 返回到首页
     */
    private fun gotoMain() {
        startAct(MainActivity::class.java)
        finish()
    }

    override fun onResume() {
        super.onResume()

        // User data is re-requested on every resume; getUserInfo limits the renewal dialog it may
        // show to once per stored date.
        mPresenter.initUserData()
        showAnniversaryActivityToastForLearn()
    }

    /**
     * 获取数据
     */
    fun getData() {
        // Logged-in users get their header from getPlanInfoSuccess. Logged-out users get the
        // without-plan header with false right away, the same choice made for is_vip 0.
        // commitAllowingStateLoss avoids an exception if state was already saved.
        if (LocalRemark.isLogin()) {
//        已登录时调用分群接口
            mPresenter.getPlanInfo()
        } else {
            supportFragmentManager.beginTransaction().replace(
                R.id.fl_listen_vip_head,
                LVHeadWithoutPlanFragment.newInstance(false)
            ).commitAllowingStateLoss()
        }
//        获取听书VIP专属推荐
        mPresenter.getListenVipEditorRecommend()
//        获取听书VIP分类数据
        mPresenter.getListenVipMultiList()
        mPresenter.getHotClassify()
//        精品推荐
        page = 1
        // Always page 1 here, so getPreferSuccess clears the preferred list before adding.
        mPresenter.getListenVipPrefer(page)
    }

    private fun initListener() {
        tv_listen_vip_partner_plan_more.setOnClickListener(this)
        tv_listen_vip_new_more.setOnClickListener(this)
        tv_listen_vip_kol_more.setOnClickListener(this)
        tv_listen_vip_classify_more.setOnClickListener(this)
        sv_listen_vip.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Runs on every scroll change. For scrollY from 0 to 10 the ad is opened, and for
                // 11 and above it is closed, so it comes back only near the top.
                if (scrollY > 10) { // 控制滚动临界值
                    rly_listenvip_float_ad.closeAdView()
                } else {
                    rly_listenvip_float_ad.openAdView()
                }
            }
        })
    }

    override fun onClick(v: View?) {
        // A null view or any other id falls through and does nothing.
        when (v?.id) {
            R.id.tv_listen_vip_new_more -> startAct(NewBookActivity::class.java)
            R.id.tv_listen_vip_partner_plan_more -> startAct(PartnerPlanListActivity::class.java)
            R.id.tv_listen_vip_kol_more -> startAct(KolListActivity::class.java)
            R.id.tv_listen_vip_classify_more -> startAct(ClassifyActivity::class.java)
        }
    }

    private fun initTab() {
        val tabAdapter =
            ListenVipTabAdapter(tabTitles.toMutableList(), imageResId).apply {
            addChildClickViewIds(R.id.layout_home_tab)
            setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // Positions follow the order of tabTitles. Each tap logs its UM event before
                    // opening the screen, and positions outside 0 to 3 do nothing.
                    when (position) {
                        0 -> {
                            UMMananger.onEvent(this@ListenVipActivity,"t_page_click")
                            startAct(PartnerPlanListActivity::class.java)
                        }
                        1 -> {
                            UMMananger.onEvent(this@ListenVipActivity,"t_plan_click")
                            startAct(BooksListActivity::class.java)
                        }
                        2 -> {
                            UMMananger.onEvent(this@ListenVipActivity,"t_essence_click")
                            startAct(BookListActivity::class.java)
                        }
                        3 -> {
                            UMMananger.onEvent(this@ListenVipActivity,"t_whole_click")
                            startAct(ClassifyActivity::class.java)
                        }
                    }
                }
            })
        }
        rlv_listen_vip_tab.adapter = tabAdapter
    }

    private fun initEditorRecommend() {
        editorRecommendAdapter = HomeEditorRecommendAdapter(editorRecommendList).apply {
            addChildClickViewIds(R.id.layout_item_home_editor_recommend)
            setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // Reads from the activity's list by position, so it relies on the list
                    // matching the adapter's contents.
                    val bean = editorRecommendList[position]
                    // Logs the recommend type and id, with the product id and type as strings,
                    // before opening the detail page for that product.
                    DataMarkManager.recommendMark(
                        bean.recommend_type, bean.recommend_id, bean.product_id.toString(),
                        bean.product_type.toString()
                    )
                    startCommonDetailAct(bean.product_id, bean.product_type)
                }
            })
        }
        rlv_listen_vip_editor_recommend.adapter = editorRecommendAdapter
        rlv_listen_vip_editor_recommend.addSpaceDivider(15f, false)
    }

    private fun initNewBook() {
        newBookAdapter = ListenVipNewAdapter(newBookList).apply {
            addChildClickViewIds(R.id.layout_item_listen_vip_new)
            setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // Opens the common detail page with the product id and type of the tapped
                    // new-book item.
                    startCommonDetailAct(newBookList[position].product_id, newBookList[position].product_type)
                }
            })
        }
        rlv_listen_vip_new.adapter = newBookAdapter
    }

    private fun initKol() {
        kolAdapter = ListenVipKolAdapter(kolList).apply {
            addChildClickViewIds(R.id.layout_item_listen_vip_kol)
            setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // KolDetailActivity receives the KOL id as a string under the key intent_id.
                    startAct(
                        KolDetailActivity::class.java, Bundle()
                            .apply { putString("intent_id", kolList[position].id.toString()) }
                    )
                }
            })
        }
        rlv_listen_vip_kol.adapter = kolAdapter
    }

    override fun getPlanInfoSuccess(bean: PlanInfoBean) {
        // banner_type 2 opens a QR-code dialog on tap, 3 opens community_link through startH5Act,
        // and any other value hides the image. Each call replaces the earlier click listener.
        when (bean.banner_type) {
            2 -> {
                iv_listen_vip_add_group.loadNoCorp(bean.community_img)
                iv_listen_vip_add_group.viewVisible()
                iv_listen_vip_add_group.setOnClickListener {
                    // This event is logged when the type-2 banner is tapped.
                    UMMananger.onEvent(this@ListenVipActivity,"t_association_click")
                    CourseInfoQrcodeDialog.newInstance()
                        .apply {
                            qrcode = bean.qrcode
                            title = "保存图片，打开微信扫一扫\n进入社群"
                        }
                        .show(supportFragmentManager)
                }
            }
            3 -> {
                iv_listen_vip_add_group.loadNoCorp(bean.community_img)
                iv_listen_vip_add_group.viewVisible()
                iv_listen_vip_add_group.setOnClickListener {
                    startH5Act("", bean.community_link)
                }
            }
            else -> {
                iv_listen_vip_add_group.viewGone()
            }
        }

        // 听书vip的头部三种展示
        supportFragmentManager.beginTransaction().let {
            // Header choice: is_vip 0 gives without-plan(false), is_vip 1 with is_survey 0 gives
            // without-plan(true), and is_vip 1 with is_survey 1 gives with-plan(bean). Any other
            // combination commits an empty transaction, so the previous header stays.
            if (bean.is_vip == 0) {
//           非会员
                it.replace(
                    R.id.fl_listen_vip_head,
                    LVHeadWithoutPlanFragment.newInstance(false)
                )
            } else if (bean.is_vip == 1) {
//            会员
                if (bean.is_survey == 0) {
                    //            无伴读计划
                    it.replace(
                        R.id.fl_listen_vip_head,
                        LVHeadWithoutPlanFragment.newInstance(true)
                    )
                } else if (bean.is_survey == 1) {
                    //            有伴读计划
                    it.replace(
                        R.id.fl_listen_vip_head,
                        LVHeadWithPlanFragment.newInstance(bean)
                    )
                }
            }
            // The transaction is returned from let so commitAllowingStateLoss applies the replace
            // chosen above.
            it
        }.commitAllowingStateLoss()
    }

    override fun getEditorRecommendSuccess(bean: ListenVipEditorRecommendBean) {
        // Shows the editor's avatar and word before replacing the recommendation list.
        iv_listen_vip_editor_recommend.loadNoCorp(bean.word.avatarurl)
        tv_listen_vip_editor_recommend_word.text = bean.word.word

        editorRecommendList.clear()
        editorRecommendList.addAll(bean.list)
        editorRecommendAdapter.notifyDataSetChanged()
    }

    override fun getMultiListSuccess(bean: ListenVipMultiListBean) {
        // Each section is shown only when its list is non-empty. For example, an empty kol list
        // hides ll_listen_vip_kol while its adapter is still cleared below.
        ll_listen_vip_reading.viewShow(bean.reading.isNotEmpty())
        ll_listen_vip_new.viewShow(bean.newbook.isNotEmpty())
        ll_listen_vip_books.viewShow(bean.topic.isNotEmpty())
        ll_listen_vip_partner_plan.viewShow(bean.plan.isNotEmpty())
        ll_listen_vip_kol.viewShow(bean.kol.isNotEmpty())

//        正在读视图
        rlv_listen_vip_reading.clear()
        // Each custom list is cleared, refilled and then updated, so a refresh replaces the old
        // items instead of adding to them.
        rlv_listen_vip_reading.addAll(bean.reading)
        rlv_listen_vip_reading.update()
//        书单视图
        rlv_listen_vip_books.clear()
        rlv_listen_vip_books.addAll(bean.topic)
        rlv_listen_vip_books.update()
//        伴读计划视图
        rlv_listen_vip_partner_plan.clear()
        rlv_listen_vip_partner_plan.addAll(bean.plan)
        rlv_listen_vip_partner_plan.update()
//        新书到货
        newBookList.clear()
        newBookList.addAll(bean.newbook)
        // Adapters are notified only after their backing lists are refilled, so click positions
        // match the new data.
        newBookAdapter.notifyDataSetChanged()
//        KOL
        kolList.clear()
        kolList.addAll(bean.kol)
        kolAdapter.notifyDataSetChanged()
    }

    override fun getPreferSuccess(list: List<BookListBean>) {
        // Page 1 (from getData) clears old items, and later pages append.
        if (page == 1) {
            rlv_listen_vip_prefer.clear()
        }
        rlv_listen_vip_prefer.addAll(list)
        rlv_listen_vip_prefer.update()

        // An empty page turns load-more off; any non-empty page, including a refreshed page 1,
        // turns it back on.
        refresh_listen_vip.setEnableLoadMore(list.isNotEmpty())
        refresh_listen_vip.finishLoadMore()
    }

    override fun getHotClassify(bean: List<TagListBean>) {
        rlv_listen_vip_classify.clean()
        // Keeps at most the first 8 tags; with fewer, take returns all of them.
        rlv_listen_vip_classify.addAll(bean.take(8))
        rlv_listen_vip_classify.update()
    }

    override fun failure(msg: String) {
        showToast(msg)
    }

    override fun getUserInfo(userMainInfoBean: UserMainInfoBean) {
        // A null user_info ends the method with no dialog.
        val userInfoBean = userMainInfoBean.user_info ?: return
        // The dialog needs all three flags: is_vip 1, show_renewal_popup 1 and expire_type 2.
        if (userInfoBean.is_vip == 1 && userInfoBean.show_renewal_popup == 1 && userInfoBean.expire_type == 2) {
            // Today's date string is saved under KEY_RENEWAL_VIP before the dialog is shown. The
            // first resume today shows it and stores the date, and later resumes on the same date
            // see an equal string and skip it.
            if (LocalRemark.getRemark(LocalRemark.KEY_RENEWAL_VIP) != DateUtil.getCurDateStr(DateUtil.FORMAT_YMD)) {
                val curDateStr = DateUtil.getCurDateStr(DateUtil.FORMAT_YMD)
                LocalRemark.remark(curDateStr, LocalRemark.KEY_RENEWAL_VIP)
                RenewalVipDialog.newInstance().apply {
                    bgurl = userInfoBean.renewal_popup_image
                    // The text is built from a fixed prefix followed by vip_msg from the server.
                    des = "你的听书VIP权益${userInfoBean.vip_msg}"
                }.show(supportFragmentManager)
            }
        }
    }

    override fun checkAdInfoSuccess(bean: AdvBean) {
        // The single ad is wrapped in a list and tagged with 1602, the same number passed to
        // DataMarkManager.mark for this page's view.
        rly_listenvip_float_ad.setData(listOf(bean), "jzvip", 1602)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent is ignored; otherwise the new intent's isShowDialog extra decides whether
        // the dialog opens.
        intent?.let {
            showVipDialog(it)
        }
    }

    private fun showVipDialog(intent: Intent) {
        // 显示会员弹框
        if (intent.getBooleanExtra("isShowDialog", false)) {
            VipDialog.newInstance()
                .apply {
                    setCallback(object : VipDialog.Callback {
                        override fun onClosed() {

                        }

                    })
                }.show(supportFragmentManager)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK reloads plan info. That rebuilds the header fragment
        // and the group banner but leaves the other sections alone.
        if (requestCode == 1 && resultCode == RESULT_OK) { // 分群刷新
            mPresenter.getPlanInfo()
        }
    }
}
