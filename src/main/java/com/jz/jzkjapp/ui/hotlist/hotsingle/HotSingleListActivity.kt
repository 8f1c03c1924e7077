/*
 * Shows every ranking list of one category in a tab bar with a pager. First the presenter loads
 * the list menu. Then one HotSingleListFragment is created per menu entry, in the same order, so
 * tab, page and menu indexes match. Showing a page updates the big title and header image. If that
 * page has no data yet, its products are requested, and the reply is routed back to the page by
 * rank id. The starting tab is the one whose id matches the id passed to start, or the first tab
 * when none matches.
 */
package com.jz.jzkjapp.ui.hotlist.hotsingle

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.HotListTabBean
import com.jz.jzkjapp.model.HotSingleListBean
import com.jz.jzkjapp.widget.view.CommonTopTab
import com.jz.jzkjapp.widget.view.CommonViewpager
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ImmersionTitleAppLayoutView
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.viewShow

/**
 * 热门榜单页：同一类（[TYPE_HOME] 首页热门榜单、[TYPE_COURSE] 精品课榜单）的榜单各占一个 tab，
 * 打开时停在传入的榜单上；每个榜单第一次显示时加载它的产品排行。
 */
class HotSingleListActivity : BaseActivity<HotSingleListPresenter>(), HotSingleListView {

    /**
     * Defaults to TYPE_HOME when the intent has no type.
     */
    private var type = TYPE_HOME
    private var rankId = ""
    /**
     * tabs and pages are filled together in onRankMenuSuccess, in the same order, and showRank
     * depends on their indexes matching.
     */
    private val tabs = mutableListOf<HotListTabBean>()
    private val pages = mutableListOf<HotSingleListFragment>()
    private lateinit var navbar: ImmersionTitleAppLayoutView

    override fun getLayout(): Int = R.layout.activity_hot_single_list

    override fun loadPresenter(): HotSingleListPresenter = HotSingleListPresenter(this)

    override fun initViewAndData() {
        // Any type other than TYPE_COURSE gets the home title, but the raw type is still sent to
        // the menu request.
        type = intent.getIntExtra(INTENT_TYPE, TYPE_HOME)
        rankId = intent.getStringExtra(INTENT_ID) ?: ""
        val title = if (type == TYPE_COURSE) "精品课榜单" else "热门榜单"
        navbar = findViewById(R.id.llNavbar)
        navbar.initBar(this)
        navbar.setScrollNavTitle(title)
        navbar.setDefaultNavTitle(title)
        // Passes the app bar's height and offset to the navbar, which switches between its default
        // and scrolled titles.
        findViewById<AppBarLayout>(R.id.al_hot_single_app_bar)
            .addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                navbar.appLayoutScrolled(appBarLayout.height, verticalOffset)
            })
        // The empty view starts hidden, and the loading page covers the screen until the menu
        // succeeds or fails.
        findViewById<EmptyView>(R.id.empty_hot_single_list).viewShow(false)
        showLoadingPage()
        mPresenter.rankMenu(type)
    }

    override fun onRankMenuSuccess(result: List<HotListTabBean>) {
        dismissLoadingPage()
        val empty = findViewById<EmptyView>(R.id.empty_hot_single_list)
        // An empty menu shows the empty-data view and stops here, so no pages or tabs are built.
        empty.viewShow(result.isEmpty())
        if (result.isEmpty()) {
            empty.setEmptyType(EmptyView.EmptyType.EMPTY_DATA)
            return
        }
        // Both lists are cleared first, so a repeated menu load replaces the pages instead of
        // adding to them.
        tabs.clear()
        tabs.addAll(result)
        pages.clear()
        result.forEach { pages.add(HotSingleListFragment.newInstance(it.id)) }

        val pager = findViewById<CommonViewpager>(R.id.vp_hot_single_list)
        pager.clean()
        pager.addPages(pages)
        pager.update()
        findViewById<CommonTopTab>(R.id.tab_hot_single_list).run {
            // Adjust mode is on only for 4 tabs or fewer.
            setTabIsAdjustMode(result.size <= 4)
            setData(result.map { it.title })
            bindViewpager(pager)
        }
        pager.addPageSelectedListener { showRank(it) }
        // An unknown or empty rankId gives -1 from indexOfFirst, which is clamped to the first
        // tab. Example: ids [a, b, c] with rankId "b" give 1, and rankId "" gives 0.
        val index = result.indexOfFirst { it.id == rankId }.coerceAtLeast(0)
        pager.currentItem = index
        // showRank is called directly for the starting tab, so its title and products load without
        // waiting for a page-change event.
        showRank(index)
    }

    /** 显示第 [index] 个榜单的标题与头图，第一次显示时加载其产品。 */
    private fun showRank(index: Int) {
        // Out-of-range indexes are ignored.
        val tab = tabs.getOrNull(index) ?: return
        findViewById<TextView>(R.id.tv_hot_single_big_title).text = tab.title
        // An empty banner leaves the previous header image in place.
        if (tab.banner.isNotEmpty()) {
            findViewById<ImageView>(R.id.iv_hot_single_head_bg).loadNormal(tab.banner)
        }
        // isLoaded is set only after data arrives, so going back to a loaded page does not request
        // it again.
        if (pages.getOrNull(index)?.isLoaded == false) {
            mPresenter.rankList(tab.id)
        }
    }

    override fun onRankListSuccess(rankId: String, result: List<HotSingleListBean>) {
        // Finds the page by its rank id, not by position, so a reply that arrives after the user
        // switches tabs still reaches the right page. An unknown id is ignored.
        pages.firstOrNull { it.rankId == rankId }?.setData(result)
    }

    override fun failure(msg: String) {
        // Handles failures of both the menu and the product requests. The loading page is
        // dismissed either way.
        dismissLoadingPage()
        showToast(msg)
    }

    companion object {
        const val TYPE_HOME = 1
        const val TYPE_COURSE = 5
        private const val INTENT_TYPE = "intent_type"
        private const val INTENT_ID = "intent_id"

        /** 打开 [type] 类榜单页并停在榜单 [id] 上。 */
        @JvmStatic
        fun start(context: Context?, type: Int, id: String) {
            // Does nothing when context is null.
            context?.startAct(HotSingleListActivity::class.java, Bundle().apply {
                putInt(INTENT_TYPE, type)
                putString(INTENT_ID, id)
            })
        }
    }
}
