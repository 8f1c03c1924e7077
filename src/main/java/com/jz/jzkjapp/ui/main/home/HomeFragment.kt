/*
 * Builds the home's column pager once per view, from the server's column list, and keeps three
 * sequences aligned by index: tabs, pages and the pager's pages. Requests that arrive too early
 * are parked. changeTab stores pendingTab until buildTabs applies it, and showAppGuideActivity
 * sets pendingAppGuide until initViewAndData runs it. isTabsReady ties these together: it becomes
 * true at the end of buildTabs and false in onDestroyView, and each public method that touches the
 * pager checks it together with view.
 */
package com.jz.jzkjapp.ui.main.home

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.extension.loadAvatar
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.model.AppGuideActivityPopupInfo
import com.jz.jzkjapp.model.HomeNavigateTabBean
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.model.UnReadBean
import com.jz.jzkjapp.ui.academy.activity.clockin.AcademyActivityClockInActivity
import com.jz.jzkjapp.ui.checkin.center.CheckInCenterActivity
import com.jz.jzkjapp.ui.course.topic.CourseTopicFragment
import com.jz.jzkjapp.ui.ebook.topic.EbookTopicFragment
import com.jz.jzkjapp.ui.jzvip.JzVipFragment
import com.jz.jzkjapp.ui.live.topic.LiveTopicFragment
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.main.academy.AcademyFragment
import com.jz.jzkjapp.ui.main.newhome.NewHomeFragment
import com.jz.jzkjapp.ui.main.search.SearchActivity
import com.jz.jzkjapp.ui.msg.MsgNewMainActivity
import com.jz.jzkjapp.ui.web.AdvertWebFragment
import com.jz.jzkjapp.widget.dialog.HomeTabFilterDialog
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.views.ScaleTransitionPagerTitleView
import kotlinx.android.synthetic.main.fragment_home.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 首页 (tab 0 of MainActivity): the search box, check-in and message entries over the home's
 * columns — 推荐 (NewHomeFragment), VIP, 书院, 精品课, 直播, 电子书 and H5 columns, as the server
 * lists them (Constants.HOME_TAB_*). Other pages switch the column with [changeTab] (also through
 * the MessageTAG.SWITCH_HOME_TAB event).
 */
class HomeFragment : BaseFragment<HomePresenter>(), HomeView {

    companion object {
        @JvmStatic
        fun newInstance() = HomeFragment()

        /** Shown when the columns cannot be loaded. */
        private val DEFAULT_TABS = listOf(
            HomeNavigateTabBean.Navigation("推荐", Constants.HOME_TAB_RECOMMEND)
        )
    }

    /** The columns shown, in the order of the pages. */
    private val tabs = mutableListOf<HomeNavigateTabBean.Navigation>()
    /**
     * Same index as tabs: pages[i] is the page of tabs[i] and also the pager's page i.
     */
    private val pages = mutableListOf<Fragment>()
    /**
     * True only between a finished buildTabs and onDestroyView. It stops a second build, and until
     * it is set, changeTab only records pendingTab.
     */
    private var isTabsReady = false

    /** The column to show once the columns are built. */
    private var pendingTab = Constants.HOME_TAB_RECOMMEND

    /**
     * Set through setAppGuideActivityPopupInfo and read only by showAppGuideActivity; null counts
     * the same as a show_popup of 0.
     */
    private var appGuideActivityPopupInfo: AppGuideActivityPopupInfo? = null
    /**
     * Set when showAppGuideActivity runs before the view exists; initViewAndData clears it and
     * runs the guide step once.
     */
    private var pendingAppGuide = false

    override fun getLayout(): Int = R.layout.fragment_home

    override fun loadPresenter(): HomePresenter = HomePresenter(this)

    /**
     * The header listeners and the bus subscription come first, so a SWITCH_HOME_TAB event that
     * arrives before the columns load is parked as pendingTab. The column request comes after, and
     * the parked guide step runs last.
     */
    override fun initViewAndData() {
        // Below the transparent status bar of MainActivity.
        ll_home_root.setPadding(0, (activity as? MainActivity)?.mStatusBarHeight ?: 0, 0, 0)
        initListener()
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<MessageEvent>() {
            override fun onEvent(t: MessageEvent?) {
                // Any other tag is ignored. A SWITCH_HOME_TAB event without a bundle does nothing,
                // and one without keyHomeTab selects the recommend column.
                when (t?.tag) {
                    MessageTAG.SWITCH_HOME_TAB -> t.bundle?.let {
                        changeTab(it.getInt("keyHomeTab", Constants.HOME_TAB_RECOMMEND))
                    }
                    MessageTAG.LOGIN, MessageTAG.LOGOUT -> refreshUserView()
                }
            }
        })
        refreshUserView()
        mPresenter.getNavigationTab()
        if (pendingAppGuide) {
            pendingAppGuide = false
            showAppGuideActivity()
        }
    }

    /**
     * False when the activity is not a MainActivity or is detached; visitor mode blocks every
     * header entry below.
     */
    private fun isVisitor() = (activity as? MainActivity)?.isVisitorMode() == true

    private fun initListener() {
        val gotoSearch = View.OnClickListener {
            if (!isVisitor()) SearchActivity.start(requireContext())
        }
        sll_home_goto_search.setOnClickListener(gotoSearch)
        home_search.setOnClickListener(gotoSearch)
        home_search_hint.setOnClickListener(gotoSearch)
        home_check_in_iv.onClick {
            if (!isVisitor()) startActByAuth(this@HomeFragment, CheckInCenterActivity::class.java)
        }
        val gotoMsg = View.OnClickListener {
            if (!isVisitor()) startActByAuth(this@HomeFragment, MsgNewMainActivity::class.java)
        }
        rly_home_goto_msglist.setOnClickListener(gotoMsg)
        iv_home_goto_msglist.setOnClickListener(gotoMsg)
        iv_home_head.onClick {
            if (!isVisitor()) (activity as? MainActivity)?.setCurTab(3)
        }
        // Does nothing before any column exists. The dialog receives the same tabs list, and the
        // value it passes back goes to changeTab as a column code.
        iv_home_tab_more.onClick {
            if (isVisitor() || tabs.isEmpty()) return@onClick
            HomeTabFilterDialog.newInstance()
                .setData(tabs)
                .setItemClickListener { changeTab(it) }
                .show(childFragmentManager)
        }
    }

    /** The user's avatar in the header, the default one when logged out. */
    private fun refreshUserView() {
        // Safe calls, because this also runs from bus events on LOGIN or LOGOUT. Logging out hides
        // the unread badge, since getUnreadSuccess would not run again to clear it.
        iv_home_head?.loadAvatar(LocalBeanInfo.getUserMainInfo()?.user_info?.avatarurl)
        if (!LocalRemark.isLogin()) {
            tv_home_msg_unread?.viewGone()
        }
    }

    override fun onResume() {
        super.onResume()
        // The presenter check guards a resume before the presenter exists; logged-out users make
        // no request, so their badge stays as refreshUserView left it.
        if (LocalRemark.isLogin() && isInitializedPresenter()) {
            mPresenter.getUnreadCount()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Refreshes the badge each time the fragment is shown again after being hidden, with the
        // same login and presenter guards as onResume.
        if (!hidden && LocalRemark.isLogin() && isInitializedPresenter()) {
            mPresenter.getUnreadCount()
        }
    }

    override fun getNavigationSuccess(bean: HomeNavigateTabBean) {
        buildTabs(bean.navigation)
    }

    override fun getNavigationFailure(msg: String) {
        showToast(msg)
        // After the toast, the pager still gets the single recommend column, so the home is never
        // left empty.
        buildTabs(DEFAULT_TABS)
    }

    override fun getUnreadSuccess(bean: UnReadBean) {
        // The badge shows the sum of both counts. For example, 60 + 50 = 110 shows 99+, 7 shows 7,
        // and 0 hides the badge.
        val count = bean.interaction + bean.learning
        tv_home_msg_unread?.apply {
            viewShow(count > 0)
            text = if (count > 99) "99+" else count.toString()
        }
    }

    /** The page of a column, or null for a column this version has no page for. */
    private fun pageOf(tab: HomeNavigateTabBean.Navigation): Fragment? = when (tab.type) {
        // An advert column without a url gets no page, so buildTabs drops it together with any
        // type not listed here.
        Constants.HOME_TAB_ADVERT -> if (tab.url.isNullOrEmpty()) null else AdvertWebFragment.newInstance(tab.url)
        Constants.HOME_TAB_RECOMMEND -> NewHomeFragment.newInstance()
        Constants.HOME_TAB_VIP -> JzVipFragment.newInstance()
        Constants.HOME_TAB_ACADEMY -> AcademyFragment.newInstance()
        Constants.HOME_TAB_COURSE -> CourseTopicFragment.newInstance()
        Constants.HOME_TAB_LIVE -> LiveTopicFragment.newInstance()
        Constants.HOME_TAB_EBOOK -> EbookTopicFragment.newInstance()
        else -> null
    }

    private fun buildTabs(list: List<HomeNavigateTabBean.Navigation>) {
        // Skipped without a view, and on a second answer for the same view; onDestroyView re-arms
        // it.
        if (view == null || isTabsReady) return
        tabs.clear()
        pages.clear()
        // Only columns that have a page are kept. For example, a server list of 推荐, an advert with
        // an empty url and an unknown type leaves tabs as 推荐 alone.
        list.forEach { tab ->
            pageOf(tab)?.let {
                tabs.add(tab)
                pages.add(it)
            }
        }
        // When every column is dropped, the default list is used; the non-null assertion holds
        // because its only type, HOME_TAB_RECOMMEND, always maps to NewHomeFragment.
        if (tabs.isEmpty()) {
            DEFAULT_TABS.forEach { tab ->
                tabs.add(tab)
                pages.add(pageOf(tab)!!)
            }
        }
        // The pager is emptied and refilled in the order of pages, which keeps pager indexes equal
        // to those of tabs.
        vp_home.clean()
        vp_home.addPages(pages)
        vp_home.update()
        tab_home.navigator = CommonNavigator(requireContext()).apply {
            adapter = TitlesAdapter()
        }
        // Binds the indicator to the pager, so swipes move the selected title as well as title
        // taps.
        ViewPagerHelper.bind(tab_home, vp_home)
        isTabsReady = true
        // Applies the column parked before the build, or the recommend column by default; a code
        // with no column leaves the pager on its first page.
        changeTab(pendingTab)
    }

    /** The column titles, the current one larger and in the theme colour. */
    private inner class TitlesAdapter : CommonNavigatorAdapter() {
        override fun getCount(): Int = tabs.size

        override fun getTitleView(context: Context, index: Int): IPagerTitleView =
            ScaleTransitionPagerTitleView(context).apply {
                text = tabs[index].name ?: ""
                textSize = 18f
                normalColor = ContextCompat.getColor(context, R.color.color_999999)
                selectedColor = ContextCompat.getColor(context, R.color.color_333333)
                setOnClickListener { vp_home.currentItem = index }
            }

        override fun getIndicator(context: Context): IPagerIndicator =
            LinePagerIndicator(context).apply {
                mode = LinePagerIndicator.MODE_EXACTLY
                // Sizes are in dp times density; at density 3, the line is 48 px wide and 9 px
                // high.
                lineWidth = 16f * context.resources.displayMetrics.density
                lineHeight = 3f * context.resources.displayMetrics.density
                setColors(ContextCompat.getColor(context, R.color.color_00C8C8))
            }
    }

    /** Shows the column of type [code] (Constants.HOME_TAB_*); a column not listed is ignored. */
    fun changeTab(code: Int) {
        // Before the build, the code is only stored as pendingTab, and buildTabs selects it later.
        if (!isTabsReady || view == null) {
            pendingTab = code
            return
        }
        // The first column of that type wins; with no match, the current page stays.
        val index = tabs.indexOfFirst { it.type == code }
        if (index >= 0) {
            vp_home.currentItem = index
        }
    }

    /** Name of the column shown, null before the columns are loaded. */
    fun getCurrentTabName(): String? {
        if (!isTabsReady || view == null) return null
        // getOrNull guards an index outside tabs.
        return tabs.getOrNull(vp_home.currentItem)?.name
    }

    /** Scrolls the column shown back to its top. */
    fun scrollToTop() {
        if (!isTabsReady || view == null) return
        // Without a view on the current page, nothing scrolls.
        val pageView = pages.getOrNull(vp_home.currentItem)?.view ?: return
        // Only the first scrolling view found is reset; other view types are left as they are.
        when (val scrolling = findScrollingView(pageView)) {
            is RecyclerView -> scrolling.scrollToPosition(0)
            is NestedScrollView -> scrolling.scrollTo(0, 0)
        }
    }

    /**
     * Depth-first in child order: the first RecyclerView or NestedScrollView met, which is the
     * page's root itself when it is one.
     */
    private fun findScrollingView(view: View): View? {
        if (view is RecyclerView || view is NestedScrollView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findScrollingView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    /** Shows the 直播 column at its 专栏 module. */
    fun tabLiveScrollTopTopic() {
        changeTab(Constants.HOME_TAB_LIVE)
        // Before the columns are built, pages holds no LiveTopicFragment, so only the column is
        // parked and no scroll is requested.
        pages.filterIsInstance<LiveTopicFragment>().firstOrNull()?.let {
            // A page still loading scrolls once its data is there.
            it.isScrollToTopic = true
            it.scrollToTopic()
        }
    }

    /**
     * 返回打卡日历: the user came from the academy activity's 直播打卡 task ([taskId]); the bar
     * takes them back to the check-in calendar.
     */
    fun showBackToCalendarView(taskId: String) {
        val root = view ?: return
        // Once the stub is inflated it leaves the view tree, so later calls find the bar by
        // vs_back_to_calendar_inflated; if neither is there, nothing is shown.
        val bar = root.findViewById<ViewStub>(R.id.vs_new_home_back_to_calendar)?.inflate()
            ?: root.findViewById(R.id.vs_back_to_calendar_inflated)
            ?: return
        // The bar keeps taskId as its tag; the button opens the clock-in calendar and hides the
        // bar, and the countdown text is always hidden here.
        bar.viewVisible()
        bar.tag = taskId
        bar.findViewById<TextView>(R.id.tv_view_back_to_calendar_btn)?.apply {
            text = "返回打卡日历"
            onClick {
                activity?.startAct(AcademyActivityClockInActivity::class.java)
                bar.viewGone()
            }
        }
        bar.findViewById<TextView>(R.id.tv_view_back_to_calendar_countdown)?.viewGone()
    }

    /** The home's operation popups and floating ad. */
    fun refreshConfigDialogSuspend() {
        (activity as? MainActivity)?.refreshConfigDialog("jzfind")
    }

    fun setAppGuideActivityPopupInfo(info: AppGuideActivityPopupInfo) {
        appGuideActivityPopupInfo = info
    }

    /**
     * After the new-user guide info arrived (or failed): the home's popups follow, unless the
     * guide says not to show any (show_popup other than 0 and 2).
     */
    fun showAppGuideActivity() {
        // Called before the view exists, the request is parked, and initViewAndData runs it once.
        if (view == null) {
            pendingAppGuide = true
            return
        }
        val showPopup = appGuideActivityPopupInfo?.show_popup
        // Example: show_popup 1 shows no popups, while 0, 2 or missing info refresh the home's
        // popups through MainActivity.
        if (showPopup == null || showPopup == 0 || showPopup == 2) {
            refreshConfigDialogSuspend()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxBus.getDefault().unregister(this)
        // A new view must build its columns again, and until then changeTab only records the code.
        isTabsReady = false
    }
}
