/*
 * Shows a weekly hot list screen with a row of tabs, a left-hand category list for the selected
 * tab, and a paged product list on the right. The presenter's moduleList() answers through
 * onLeftModuleSuccess, which builds the tabs and the categories for each tab, applies the tab and
 * category names passed in the intent, and then requests products. productList() answers through
 * onProductListSuccess, and both requests report failures through errorToast. Tab, category and
 * page state live in tabPosition, tabCateDataMap, tabCatePosition and page, and getHotList builds
 * every product request from them.
 */
package com.jz.jzkjapp.ui.hotlist.week

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.rxbus.RxBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.HotWeekListCateBean
import com.jz.jzkjapp.model.HotWeekProductListBean
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.ui.adapter.HotWeekListCateAdapter
import com.jz.jzkjapp.ui.adapter.HotWeekSingleListAdapter
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.widget.view.CommonTopTab
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.jz.jzkjapp.widget.view.ImmersionTitleAppLayoutView
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.scrollByPosition
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.DensityUtil

/**
 * 本周热榜详情页
 */
class HotWeekListActivity : BaseActivity<HotWeekListPresenter>(),HotWeekListView {

    override fun getLayout(): Int = R.layout.activity_hot_week_list

    override fun loadPresenter(): HotWeekListPresenter = HotWeekListPresenter(this)

    // 大标题
    private lateinit var navbar : ImmersionTitleAppLayoutView
    // 当前选中的tab
    private var tabPosition = 0
    // 左侧分类adapter
    private lateinit var cateAdapter : HotWeekListCateAdapter
    /**
     * Backing list handed to cateAdapter in initCateRv. It is cleared and refilled rather than
     * replaced, so the adapter keeps reading the same list object and only needs a notify.
     */
    private val cateList : MutableList<HotWeekListCateBean.Category> = mutableListOf()
    /**
     * Maps a tab index to that tab's categories. It is filled in onLeftModuleSuccess in the order
     * of result.list.
     */
    private val tabCateDataMap : HashMap<Int,List<HotWeekListCateBean.Category>> = hashMapOf()
    // 分类选中的 position
    private val tabCatePosition : HashMap<Int,Int> = hashMapOf()

    // 产品列表 页码
    private var page = 1

    /**
     * Order matters here. initCateRv must run before initListener, which registers a click
     * listener on the lateinit cateAdapter, and initBar must set navbar before the app bar offset
     * listener can use it.
     */
    override fun initViewAndData() {
        showLoadingPage()
        // 初始化标题
        initBar()
        initCateRv() // 初始化左侧分类
        initListener()// 设置监听
        // 获取tab、左侧分类
        mPresenter.moduleList()

        // The subscription is tied to this activity and released in onDestroy. A LOGIN event
        // reloads tabs and categories, which leads to initTab running again.
        RxBus.getDefault().subscribe(this,object : RxBus.Callback<MessageEvent>(){
            override fun onEvent(t: MessageEvent?) {
                t ?: return
                when(t.tag){
                    MessageTAG.LOGIN -> {
                        // 重新获取tab、左侧分类
                        mPresenter.moduleList()
                    }
                    MessageTAG.LOG_CANCEL -> {
                        // 退出登录
                        finish()
                    }
                }
            }
        })
    }
    // 初始化 tab
    private fun initTab(tabNames : List<String>){
        findViewById<CommonTopTab>(R.id.tab_activity_hot_week_list).apply {
            //（设置tab 自适应）
            setTabIsAdjustMode(true)
            //设置数据
            setData(tabNames)
            // 大小
            setTextSize(15f)
            //监听事件
            setOnEventListener(object : CommonTopTab.OnTabEventListener{
                override fun onTabClick(position: Int) {
                    // Clicking the tab that is already selected does nothing, so no statistic or
                    // request is sent.
                    if (tabPosition == position) return // 重复选中 return
                    mPresenter.statisticClick(tabNames[position])

                    // tabPosition must change first, because getPositionInCate, notifyCateList and
                    // getHotList all read the new tab's entries through it.
                    checkedTab(position)

                    //维护 获取左侧列表
                    cateAdapter.setCheckedPosition(getPositionInCate())
                    // Restores the category index last chosen on this tab, or 0 if none was
                    // chosen. The activity is named explicitly because inside apply on the tab
                    // view, an unqualified findViewById would search the tab's own children.
                    this@HotWeekListActivity.findViewById<RecyclerView>(R.id.rv_cate_activity_hot_week_list).scrollByPosition(getPositionInCate(),cateAdapter.data.size)

                    // Replaces the left list with the new tab's categories.
                    notifyCateList()
                    // 重置 page
                    resetPage()
                    // 获取产品列表
                    getHotList()
                }
            })
            // 选中 position
            val position = tabNames.indexOfFirst {
                // The tab named by the TAB_NAME extra is preselected. When no name matches,
                // indexOfFirst returns -1 and tabPosition keeps its current value.
                val tagStr = intent.getStringExtra(TAB_NAME) ?: ""
                it == tagStr
            }
            if (position >= 0){
                // 选中 tab
                checkedTab(position)
            }
        }

        findViewById<RecyclerView>(R.id.rv_activity_hot_week_list).apply {
            // The guard stops repeated initTab calls, such as after a LOGIN reload, from stacking
            // another divider.
            if (itemDecorationCount == 0) addSpaceDivider(17f,true)

            // A new adapter is created on each initTab call, so earlier rows are dropped and the
            // next page-1 result fills it.
            val contentAdapter = HotWeekSingleListAdapter(mutableListOf())
            // 空数据
            contentAdapter.setEmptyView(EmptyView(this@HotWeekListActivity))
            contentAdapter.setErrorView(ErrorView(this@HotWeekListActivity).apply {
                setOnBtnClickListener {
                    // Retrying from the error view starts again at page 1.
                    resetPage()
                    getHotList()
                }
            })

            // 点击监听
            contentAdapter.setOnItemClickListener { adapter, view, position ->
                val item = adapter.data[position]
                if(item is HotWeekProductListBean.Product){
                    startCommonDetailAct(item.product_id,item.product_type,recommend_id = item.recommend_id,recommend_type = item.recommend_type)
                    // 统计
                    mPresenter.statisticClick(product_id = item.product_id,name = item.name,product_type = item.product_type)
                }
            }
            adapter = contentAdapter
        }
    }
    // 选中 tab
    private fun checkedTab(position : Int){
        // Only the tab state and the tab's display change here; callers refresh categories and
        // products themselves.
        tabPosition = position // 表示点击

        findViewById<CommonTopTab>(R.id.tab_activity_hot_week_list).apply {
            //选中列表标题
            setCurTitleTab(position)
            //刷新控件状态
            update()
        }
    }
    // 重置 page
    private fun resetPage(){
        // Load more is turned back on because onProductListSuccess turns it off after an empty
        // page.
        page = 1
        // 开启上拉加载
        findViewById<RefreshLayout>(R.id.rl_activity_hot_week_list).setEnableLoadMore(true)
    }
    private fun initListener() {
        // 立即开通vip
        findViewById<TextView>(R.id.tv_activity_hot_week_list_vip).onClick {
            startAct(VipDetailActivity::class.java)

            mPresenter.statisticClick("开通VIP")
        }
        // Clicking the category already selected on this tab is ignored. Otherwise the choice is
        // stored for the current tab and products reload from page 1.
        cateAdapter.setOnItemClickListener { adapter, view, position ->
            if(position != getPositionInCate()){
                // 点击统计
                mPresenter.statisticClick((adapter.data[position] as? HotWeekListCateBean.Category)?.module_name)
                refreshCateAdapter(position,adapter)
                // 重置 page
                resetPage()
                // 获取产品列表
                getHotList()
            }

        }

        // Passes the bar height and vertical offset to navbar on every scroll.
        findViewById<AppBarLayout>(R.id.al_hot_single_app_bar).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            navbar.appLayoutScrolled(appBarLayout.height, verticalOffset)
        })

        findViewById<RefreshLayout>(R.id.rl_activity_hot_week_list).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                resetPage()
                getHotList()
            }

            override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                // The page number is raised before the request, and errorToast lowers it again if
                // that request fails.
                page++
                getHotList()
            }

        })
    }

    // 获取产品列表
    private fun getHotList(){
        // No request is made when the current tab has no entry or the stored index is past the
        // end. For example, index 3 in a tab with three categories sends nothing.
        tabCateDataMap[tabPosition]?.let {
            if (it.size > getPositionInCate()) {
                mPresenter.productList(tabPosition, it[getPositionInCate()].module_id, page)
            }
        }
    }

    // 刷新 左侧分类列表
    private fun notifyCateList(){
        // If the tab has no entry in the map, the left list stays empty.
        cateList.clear()
        // 左侧分类
        tabCateDataMap[tabPosition]?.let {
            cateList.addAll(it)
        }
        cateAdapter.notifyDataSetChanged()
    }

    // 初始化 左侧分类
    private fun initCateRv(){
        cateAdapter = HotWeekListCateAdapter(cateList)

        findViewById<RecyclerView>(R.id.rv_cate_activity_hot_week_list).adapter = cateAdapter
    }

    // 刷新分类
    private fun refreshCateAdapter(position : Int,adapter : BaseQuickAdapter<*,*>){
        cateAdapter.setCheckedPosition(position)
        // The choice is stored under the current tab, so switching away and back restores it.
        setPositionInCate(position)
        adapter.notifyDataSetChanged()
    }
    // 锚定 cate
    private fun anchorCate() {
        // 遍历
        cateList.forEachIndexed { index, category ->
            if (!intent.getStringExtra(CATE_NAME).isNullOrEmpty() && intent.getStringExtra(CATE_NAME) == category.module_name) {
                // Each category whose module_name equals the CATE_NAME extra is selected in turn,
                // so with duplicates the last match wins. A null or empty extra leaves the stored
                // index, which is 0 by default.
                setPositionInCate(index)
            }
        }

        cateAdapter.setCheckedPosition(getPositionInCate())
    }

    // 初始化标题
    private fun initBar() {
        navbar = findViewById(R.id.ll_navbar)
        //初始化大标题
        navbar.apply {
            initBar(this@HotWeekListActivity)
            offsetStart = 180
            offsetEnd = 280
            setScrollNavTitle("本周简知热榜")
            scrollNavTitleStyle(R.color.white)
            setScrollBackColor(R.color.white)
            setDefaultBackStyle(R.color.white, R.mipmap.icon_back_white)

            setScrollRootLayoutColor(R.color.transparent)//背景透明
            setScrollBackSize(14F)
        }

        // statusBarDarkFont(false) asks for light status bar icons, matching the white title and
        // back icon set above.
        ImmersionBar.with(this,false)
            .apply {
                statusBarDarkFont(false)
                init()
            }
    }

    override fun onLeftModuleSuccess(result: HotWeekListCateBean) {
        dismissLoadingPage()
        // 头部背景
        findViewById<ImageView>(R.id.iv_activity_hot_week_list_head_bg).loadNormal(result.banner)
        // tab
        val tabNames = mutableListOf<String>()
        // Each entry's index becomes its tab index, so tab 0's categories are
        // result.list[0].category_list. A null list gives no tabs and an empty map.
        result.list?.forEachIndexed { index, listDTO ->
            tabNames.add(listDTO.title)
            tabCateDataMap[index] = listDTO.category_list
        }

        // initTab may change tabPosition from the intent, so the categories below are read after
        // it runs.
        initTab(tabNames)

        // 当前 tab 的分类列表
        tabCateDataMap[tabPosition]?.let {
            cateList.clear()
            cateList.addAll(it)
        }

        // This runs after cateList is filled, since it matches against that list's contents.
        anchorCate() // 分类列表 锚定定位

        // 获取产品列表
        result.list?.let {
            // With no tabs, no product request is sent.
            if(it.isNotEmpty()){
                getHotList()
            }
        }
        findViewById<RecyclerView>(R.id.rv_cate_activity_hot_week_list).scrollByPosition(getPositionInCate(),cateAdapter.data.size)
        cateAdapter.notifyDataSetChanged()
    }

    override fun onProductListSuccess(result: HotWeekProductListBean) {
        // A page with items keeps load more on. An empty or null list turns it off until resetPage
        // runs.
        findViewById<RefreshLayout>(R.id.rl_activity_hot_week_list).apply {
            finishLoadMore()
            finishRefresh()

            // 无数据时禁止加载更多
            setEnableLoadMore(result.list?.isNotEmpty() == true)
        }

        findViewById<RecyclerView>(R.id.rv_activity_hot_week_list).run {
            (adapter as? HotWeekSingleListAdapter)?.apply {
                clearCountDownListener()
                // Page 1 replaces the rows, and later pages are appended.
                if (page == 1) {
                    setList(result.list)
                }else{
                    addData(result.list)
                }
                // When the adapter reports that its countdown has finished, the list reloads from
                // page 1.
                setCountDownFinish {
                    resetPage()
                    getHotList()
                }
                vipBtnStatus()
            }
        }
    }

    /**
     * Reads the category index stored for the current tab, defaulting to 0 for a tab whose
     * category was never changed.
     */
    private fun getPositionInCate() = tabCatePosition[tabPosition] ?: 0
    private fun setPositionInCate(position: Int) {
        tabCatePosition[tabPosition] = position
    }
    override fun errorToast(msg: String?) {
        findViewById<RefreshLayout>(R.id.rl_activity_hot_week_list).apply {
            // Undoes the increment made in onLoadMore. If loading page 3 fails, page returns to 2
            // and the next load more asks for 3 again.
            if (isLoading && page > 1) page--
            finishLoadMore()
            finishRefresh()
        }

        // Also dismisses the initial loading page when moduleList fails.
        dismissLoadingPage()

        showToast(msg)
    }

    override fun onResume() {
        super.onResume()
        // Rechecks the VIP bar each time the screen returns, since LocalBeanInfo.userIsVip is read
        // fresh on every call.
        vipBtnStatus()
    }

    /**
     *vipBtn显示
     */
    private fun vipBtnStatus(){
        // vipBtn显示
        if(LocalBeanInfo.userIsVip || tabPosition !=1 ){
            // The VIP bar is hidden for VIP users and on every tab other than index 1. It shows
            // only for non-VIP users on tab 1.
            findViewById<FrameLayout>(R.id.ll_activity_hot_week_list_vip).viewGone()
            // vip按钮显示隐藏时，刷新左侧分类的 间距
            addSpaceFooter(findViewById<RecyclerView>(R.id.rv_cate_activity_hot_week_list),0f,0)
            // 恢复默认 padding 间距
            addSpaceFooter(findViewById<RecyclerView>(R.id.rv_activity_hot_week_list),bottomSpace = 0)
        }else{

            // While the bar is visible, both lists get the default bottom padding, and the left
            // list keeps zero top padding.
            findViewById<FrameLayout>(R.id.ll_activity_hot_week_list_vip).viewVisible()
            // vip按钮显示隐藏时，刷新左侧分类的 间距
            addSpaceFooter(findViewById<RecyclerView>(R.id.rv_cate_activity_hot_week_list),topSpace = 0f)
            addSpaceFooter(findViewById<RecyclerView>(R.id.rv_activity_hot_week_list))
        }

    }

    /**
     * Despite its parameter name, this takes a RecyclerView and sets its top and bottom padding.
     * topSpace is converted from dp, while bottomSpace is passed as pixels unchanged. For example,
     * the hidden state gives the product list 17dp on top and 0 at the bottom.
     */
    private fun addSpaceFooter(adapter : RecyclerView?,topSpace : Float = 17f, bottomSpace : Int = 220){
        adapter?.setPadding(0,DensityUtil.dp2px(topSpace),0,bottomSpace)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the RxBus subscription made in initViewAndData.
        RxBus.getDefault().unregister(this)
    }

    companion object{
        const val CATE_NAME = "cate_name"
        const val TAB_NAME = "tab_name"

        @JvmStatic
        fun start(context: Context?,cateName : String? = "",tabName : String? = "") {
            // A null context starts nothing. Both names are stored as extras and read later by
            // initTab and anchorCate.
            context?.startAct(HotWeekListActivity::class.java, Bundle().apply {
                putString(CATE_NAME,cateName)
                putString(TAB_NAME,tabName)
            })
        }
    }
}
