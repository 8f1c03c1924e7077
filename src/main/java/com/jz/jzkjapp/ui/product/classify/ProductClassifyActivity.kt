/*
 * Shows a two-pane product browser: a category list on one side and the selected category's
 * products on the other, filtered by a type and a rank chosen from drop-down popup windows. The
 * presenter first loads the categories, and onLeftModuleSuccess then requests the first goods
 * page. After that, each category tap, filter change or load-more asks the presenter for one page
 * of goods using the current category id, type index, rank index and page. Pulling to refresh
 * steps to the previous category, and an empty load-more page steps to the next; both go through
 * the slide request, whose success and failure callbacks settle currentCatePos, page and the
 * checked category. currentCatePos, oldCatePos, page and slidePage are shared by all of these
 * paths, so each request must leave them consistent before its callback arrives.
 */
package com.jz.jzkjapp.ui.product.classify

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.common.statistic.StatisticEventConstants
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.shapeBg
import com.jz.jzkjapp.model.ProductClassifyBean
import com.jz.jzkjapp.model.ProductClassifyCateBean
import com.jz.jzkjapp.ui.adapter.ProductClassifyAdapter
import com.jz.jzkjapp.ui.adapter.ProductClassifyCateAdapter
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.widget.popu.ListBasePopWindow
import com.jz.jzkjapp.widget.popu.ProductClassifyListPopWindow
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.DensityUtil

class ProductClassifyActivity : BaseActivity<ProductClassifyPresenter>(), ProductClassifyView {


    companion object {
        /**
         * 跳转
         * selectName 分类名称
         */
        @JvmStatic
        fun start(context: Context?, selectName: String? = "", productType: Int? = 0) {
            // A null context opens nothing, and a null productType is sent as 0. The category name
            // passed here is later compared with each loaded category's name to pick the starting
            // category.
            context?.apply {
                val bundle = Bundle()
                bundle.putString("intent_position", selectName)
                bundle.putInt("intent_product_type", productType ?: 0)
                startAct(ProductClassifyActivity::class.java, bundle)
            }
        }
    }


    /**
     * Both popups are built on first use and then reused, so each keeps its selected position
     * between openings.
     */
    private var rankListPopWindow: ProductClassifyListPopWindow? = null
    private var typeListPopWindow: ProductClassifyListPopWindow? = null

    /**
     * Guard flags: each is set when its popup is requested and cleared in that popup's dismiss
     * listener, so repeated taps while a popup is showing do nothing.
     */
    var typeDialogShow = false
    var rankDialogShow = false
    private lateinit var cateAdapter: ProductClassifyCateAdapter

    private val cateList = mutableListOf<ProductClassifyCateBean.Category>()
    private val contentList = mutableListOf<ProductClassifyBean.ProductClassifyListBean>()

    private lateinit var contentAdapter: ProductClassifyAdapter

    /**
     * Indices into the product_classify_type and product_classify_rank arrays, sent as they are to
     * the presenter with every goods request. rankPosition starts at 0, matching the first rank
     * label set in initViewAndData.
     */
    private var typePosition = 0
    private var rankPosition = 0
    /**
     * The category whose goods are being requested or shown. During a slide request it already
     * points at the target category, while cateAdapter.checkedPosition still marks the old one
     * until the request succeeds.
     */
    private var currentCatePos = 0
    /**
     * The category selected before the last switch. onSlideProductListSuccess compares it with
     * currentCatePos to detect a forward step.
     */
    private var oldCatePos = 0
    /**
     * One-based page of the current category. Load-more increments it, and any category, type or
     * rank change resets it to 1, which makes onProductListSuccess replace the list rather than
     * append to it.
     */
    private var page = 1
    // The page the shown category had reached when a request for another category went out by
    // slideGetModuleGoodsList. A failed one gives it back.
    private var slidePage = 1

    /**
     * A 45 dp spacer added once as the category list's footer. Its background follows the selected
     * category in cateBottomBgColor.
     */
    private var footView: View? = null


    override fun getLayout() = R.layout.activity_product_classify

    override fun loadPresenter() = ProductClassifyPresenter(this)

    override fun initViewAndData() {
        setNavBarTitle("分类")
        ImmersionBar.with(this, false).statusBarColor(R.color.bg_main).init()
        navigationBar.setNavBarBg(R.color.transparent)
        val stringList = resources.getStringArray(R.array.product_classify_type).toMutableList()
        // The presenter maps the product type from the intent to a position, which must lie inside
        // the type string array because it indexes that array directly on the next line.
        typePosition = mPresenter.getPositionByProductType(intent.getIntExtra("intent_product_type",0))
        findViewById<TextView>(R.id.tv_product_classify_type).text = stringList[typePosition]
        val rankList = resources.getStringArray(R.array.product_classify_rank).toMutableList()
        findViewById<TextView>(R.id.tv_product_classify_rank).text = rankList[0]
        // Both adapters must exist before initListener runs, since it attaches a listener to the
        // lateinit cateAdapter. The category request goes out only after all listeners are set.
        initCateRv()
        initContentRv()
        initListener()
        mPresenter.moduleList()
        StatisticEvent.event("jz_event_ProductCategoryPV")
        DataMarkManager.mark(4100)
    }

    private fun initContentRv() {
        contentAdapter = ProductClassifyAdapter(contentList).apply {
            setEmptyView(EmptyView(this@ProductClassifyActivity))
            setOnItemClickListener { a, _, position ->
                val bean = (a.data[position]) as? ProductClassifyBean.ProductClassifyListBean
                if(bean!=null){
                    // Records this list as the entry source before the detail screen is opened.
                    StatisticEventConstants.V3_5_0DetailEntry = "产品列表页"
                    this@ProductClassifyActivity.startCommonDetailAct(bean.product_id, bean.product_type)
                }
            }
        }
        findViewById<RecyclerView>(R.id.content_rv).apply {
            adapter = contentAdapter
            addSpaceDivider(10f, false)
        }
    }

    private fun initCateRv() {
        cateAdapter = ProductClassifyCateAdapter(cateList)
        findViewById<RecyclerView>(R.id.cate_rv).apply {
            adapter = cateAdapter
        }
        findViewById<RecyclerView>(R.id.cate_rv).addSpaceDivider(22f, false)
    }


    private fun initListener() {
        // Each arrow icon forwards to its label's click, so icon and label share one guard flag
        // and one popup.
        findViewById<ImageView>(R.id.iv_product_classify_type).onClick {
            findViewById<TextView>(R.id.tv_product_classify_type).performClick()
        }

        findViewById<ImageView>(R.id.iv_product_classify_rank).onClick {
            findViewById<TextView>(R.id.tv_product_classify_rank).performClick()
        }

        findViewById<TextView>(R.id.tv_product_classify_type).onClick {
            if(!typeDialogShow) {
                typeDialogShow = !typeDialogShow
                if(typeDialogShow)
                    showTypeListPopWindow()
            }
        }

        findViewById<TextView>(R.id.tv_product_classify_rank).onClick {
            if(!rankDialogShow) {
                rankDialogShow = !rankDialogShow
                if(rankDialogShow)
                    showRankListPopWindow()
            }
        }

        cateAdapter.setOnItemClickListener { adapter, _, position ->
            if (position != currentCatePos){
                refreshCateAdapter(position, adapter)
                page = 1
                getModuleGoodsList(position)
            }
        }

        // Load-more may start even when the list does not fill the screen, so a short category can
        // still step on to the next one through onProductListSuccess.
        findViewById<RefreshLayout>(R.id.rl_content_rv).setEnableLoadMoreWhenContentNotFull(true)
        findViewById<RefreshLayout>(R.id.rl_content_rv).setOnRefreshLoadMoreListener(object: OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                // Pulling to refresh moves back one category. slidePage keeps the current page so
                // that a failed request can restore it. On the first category there is nowhere to
                // go, so the refresh simply ends.
                if (currentCatePos>0) {
                    currentCatePos -= 1
                    slidePage = page
                    page = 1
                    slideGetModuleGoodsList(currentCatePos)
                } else {
                    restoreRefreshLayout()
                }
            }
            override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                // The page is incremented first, so the request asks for the next page of the same
                // category.
                page += 1
                getModuleGoodsList(currentCatePos)
            }
        })
    }

    private fun refreshCateAdapter(
        position: Int,
        adapter: BaseQuickAdapter<*, *>
    ) {
        // oldCatePos takes the previous selection before currentCatePos moves. The footer colour
        // is then recomputed because it depends on whether the last category is selected.
        cateAdapter.checkedPosition = position
        oldCatePos = currentCatePos
        currentCatePos = position
        adapter.notifyDataSetChanged()
        cateBottomBgColor()
    }

    fun showTypeListPopWindow() {
        // The label and icon stay disabled while the popup shows and are re-enabled 200 ms after
        // it is dismissed, so taps during that interval are ignored.
        findViewById<TextView>(R.id.tv_product_classify_type).isEnabled = false
        findViewById<ImageView>(R.id.iv_product_classify_type).isEnabled = false
        findViewById<TextView>(R.id.tv_product_classify_type).setTextColor(resources.getColor(R.color.color_00C8C8))
        if (typeListPopWindow ==null){

            val stringList = resources.getStringArray(R.array.product_classify_type).toMutableList()

            typeListPopWindow = ProductClassifyListPopWindow(this, stringList, R.layout.item_popup_list)
            // The width comes from the filter bar container, or 0 if it is missing. The initial
            // selection is set only here; afterwards, item clicks update it.
            typeListPopWindow?.setWidth(findViewById<ConstraintLayout>(R.id.cl_product_classify_type)?.width?:0)
            typeListPopWindow?.setSelectPosition(typePosition)
        }
        typeListPopWindow?.apply {
            showAsDropDown(findViewById<TextView>(R.id.tv_product_classify_type))
            setOnItemClickListener(object : ListBasePopWindow.ItemClickListener {
                override fun onItemClick(`object`: Any?, position: Int) {
                    findViewById<TextView>(R.id.tv_product_classify_type).text = `object`?.toString()
                    typePosition = position
                    typeListPopWindow?.setSelectPosition(position)
                    // Choosing a type restarts the current category at page 1 so the list is
                    // replaced. Dismissing the popup then runs its dismiss listener, which clears
                    // the guard flag.
                    page = 1
                    getModuleGoodsList(currentCatePos)
                    typeListPopWindow?.dismiss()
                }
            })
            setOnDismissListener { typeDialogShow = false
                findViewById<TextView>(R.id.tv_product_classify_type).setTextColor(resources.getColor(R.color.black))
                findViewById<ImageView>(R.id.iv_product_classify_type).postDelayed({
                    findViewById<TextView>(R.id.tv_product_classify_type)?.isEnabled = true
                    findViewById<ImageView>(R.id.iv_product_classify_type)?.isEnabled = true
                },200)

            }
        }
    }

    fun showRankListPopWindow() {
        findViewById<TextView>(R.id.tv_product_classify_rank).isEnabled = false
        findViewById<ImageView>(R.id.iv_product_classify_rank).isEnabled = false
        findViewById<TextView>(R.id.tv_product_classify_rank).setTextColor(resources.getColor(R.color.color_00C8C8))
        if (rankListPopWindow ==null){
            val rankList = resources.getStringArray(R.array.product_classify_rank).toMutableList()
            rankListPopWindow = ProductClassifyListPopWindow(this, rankList, R.layout.item_popup_list)
            // The rank popup takes the same container width and drops down under the type label.
            rankListPopWindow?.setWidth(findViewById<ConstraintLayout>(R.id.cl_product_classify_type)?.width?:0)
        }
        rankListPopWindow?.apply {
            showAsDropDown(findViewById<TextView>(R.id.tv_product_classify_type))
            setOnItemClickListener(object : ListBasePopWindow.ItemClickListener {
                override fun onItemClick(`object`: Any?, position: Int) {
                    rankPosition = position
                    findViewById<TextView>(R.id.tv_product_classify_rank).text = `object`?.toString()
                    rankListPopWindow?.setSelectPosition(position)
                    page = 1
                    getModuleGoodsList(currentCatePos)
                    rankListPopWindow?.dismiss()
                }
            })
            setOnDismissListener {  rankDialogShow = false
                findViewById<TextView>(R.id.tv_product_classify_rank).setTextColor(resources.getColor(R.color.black))
                findViewById<ImageView>(R.id.iv_product_classify_type).postDelayed({
                    findViewById<TextView>(R.id.tv_product_classify_rank)?.isEnabled = true
                    findViewById<ImageView>(R.id.iv_product_classify_rank)?.isEnabled = true
                },200)
            }
        }
    }

    private fun cateBottomBgColor() {
        // Only when the last category is selected does the footer get a shaped white background
        // from shapeBg; otherwise it gets a plain white fill.
        if(currentCatePos != cateList.size -1) {
            footView?.setBackgroundColor(resources.getColor(R.color.white))
        } else {
            footView?.run {
                shapeBg(R.color.white, 0f, 8f, 0f, 0f)
            }
        }
    }

    private fun getModuleGoodsList(position: Int) {
        // Out-of-range positions are ignored, so a call made before the categories arrive, or on
        // an empty list, sends nothing.
        if(cateList.size > position)
            mPresenter.moduleGoodsList(cateList[position].id,typePosition,rankPosition,page)
    }

    /**
     * 滑动时使用，如果此时加载第一页也是可以下拉刷新的，不需要做判断
     */
    private fun slideGetModuleGoodsList(position: Int) {
        // There is no range check here. Callers pass currentCatePos only once it is known to be
        // inside the list: onRefresh after decrementing it from above 0, and onProductListSuccess
        // after incrementing it from below the last index.
        mPresenter.slideGetModuleGoodsList(cateList[position].id,typePosition,rankPosition,page)
    }

    override fun onLeftModuleSuccess(result: ProductClassifyCateBean) {
        findViewById<EmptyView>(R.id.product_classify_empty).viewGone()
        // Categories are appended to the existing list. If several share the name from the intent,
        // the last match wins because the loop does not stop early. With no match or no name,
        // currentCatePos keeps its value.
        cateList.addAll(result.list)
        cateList.forEachIndexed { index, category ->
            if(intent.getStringExtra("intent_position").isNullOrEmpty().not() && (intent.getStringExtra("intent_position") ?: "") == category.name){
                currentCatePos = index
                oldCatePos = index
            }
        }
        cateAdapter.checkedPosition = currentCatePos
        // The footer is added only once. The checked row and footer colour are refreshed before
        // the first page of the selected category is requested.
        initFootView()
        cateAdapter.notifyDataSetChanged()
        cateBottomBgColor()
        if(result.list.isNullOrEmpty().not()) {
            page = 1
            getModuleGoodsList(currentCatePos)
        }
        cateScrollToPosition()

    }

    private fun initFootView() {
        if(footView == null) {
            footView = View(this).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(45f))
                setBackgroundColor(resources.getColor(R.color.white))
            }.also {
                cateAdapter.addFooterView(it)
            }
        }
    }

    override fun onProductListSuccess(result: ProductClassifyBean) {
        try {
            // Page 1 replaces the list and ends any refresh. A later page that comes back empty
            // while a next category exists triggers a slide to that category, and the load-more
            // keeps running until that request's callback. For example, after page 2 of category
            // 3, an empty page 3 sets slidePage to 3, page to 1 and currentCatePos to 4.
            if (page == 1) {
                contentList.clear()
                findViewById<RecyclerView>(R.id.content_rv)?.scrollToPosition(0)
                restoreRefreshLayout()
            } else {
                if (result.list.isNullOrEmpty() &&  currentCatePos < cateList.size -1){ //没有数据 并且 不是最后一个  要加载下一个 cate
                    slidePage = page
                    page = 1
                    oldCatePos = currentCatePos
                    currentCatePos = oldCatePos +1
                    slideGetModuleGoodsList(currentCatePos )
                }else{
                    restoreRefreshLayout()
                }
            }
            // Results are appended in every branch, including the empty one, and a single notify
            // covers both replace and append.
            contentList.addAll(result.list)
            contentAdapter.notifyDataSetChanged()
            // Refresh is offered only where a previous category exists, and load-more only where a
            // next one exists.
            findViewById<RefreshLayout>(R.id.rl_content_rv).setEnableRefresh(currentCatePos != 0)
            findViewById<RefreshLayout>(R.id.rl_content_rv).setEnableLoadMore(currentCatePos != cateList.size - 1)
        } catch (e: Exception) {
            // 异常时忽略
        }
    }

    override fun onSlideProductListSuccess(result: ProductClassifyBean) {
        try {
            // A slide always replaces the product list, leaving it empty if the new category has
            // no goods. It then marks currentCatePos as checked, making the switch visible in the
            // category list.
            restoreRefreshLayout()
            contentList.clear()
            if (result.list.isNullOrEmpty().not()) {
                // Only a forward step scrolls the product list back to its top, and it does so 800
                // ms later.
                if (currentCatePos > oldCatePos){
                    findViewById<RecyclerView>(R.id.cate_rv)?.postDelayed(object : Runnable{
                        override fun run() {
                            findViewById<RecyclerView>(R.id.content_rv)?.scrollToPosition(0)
                        }

                    },800)
                }
                contentList.addAll(result.list)
            }
            cateAdapter.checkedPosition = currentCatePos
            cateAdapter.notifyDataSetChanged()
            contentAdapter.notifyDataSetChanged()
            cateScrollToPosition()
            findViewById<RefreshLayout>(R.id.rl_content_rv).setEnableRefresh(currentCatePos != 0)
            findViewById<RefreshLayout>(R.id.rl_content_rv).setEnableLoadMore(currentCatePos != cateList.size -1)

        } catch (e:Exception){
            // 异常时忽略
        }
    }

    private fun cateScrollToPosition() {
        findViewById<RecyclerView>(R.id.cate_rv).postDelayed(object : Runnable{
            override fun run() {
                // Runs 300 ms later and reads the visible rows. If the selected row is at or past
                // the last visible row, the list scrolls. For example, with rows 0 to 7 visible
                // and row 7 selected, 7 >= 7, so it targets row 8 and keeps one row beyond the
                // selection in view; with row 3 selected, no scroll happens.
                val firstItemPosition = (findViewById<RecyclerView>(R.id.cate_rv)?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
                val lastItemPosition = (findViewById<RecyclerView>(R.id.cate_rv)?.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0

                if(lastItemPosition < currentCatePos+1){
                    findViewById<RecyclerView>(R.id.cate_rv)?.scrollToPosition(if (currentCatePos >= (lastItemPosition-firstItemPosition)) currentCatePos + 1 else currentCatePos)
                }
            }

        },300)
    }

    override fun onSlideProductListError(msg: String) {
        // The shown items still belong to the checked category, so the index and page go back to
        // it; onShowToast then gives back a failed load-more's page as for any goods list.
        currentCatePos = cateAdapter.checkedPosition
        page = slidePage
        onShowToast(msg)
    }

    override fun moduleListError(msg: String) {
        // The empty view covers the screen only when the category list fails to load;
        // onLeftModuleSuccess hides it again.
        findViewById<EmptyView>(R.id.product_classify_empty).viewVisible()
        findViewById<EmptyView>(R.id.product_classify_empty).setBackgroundColor(resources.getColor(R.color.white))
        onShowToast(msg)
    }

    override fun onShowToast(msg: String?) {
        // Every toast also ends any running refresh or load-more, so failed requests don't leave
        // the spinner running. A failed load-more gives back the page it had claimed.
        if (findViewById<RefreshLayout>(R.id.rl_content_rv).state == RefreshState.Loading && page > 1) page -= 1
        restoreRefreshLayout()
        showToast(msg)
    }

    private fun restoreRefreshLayout() {
        // Ends both the refresh and the load-more state, whichever one is running.
        findViewById<RefreshLayout>(R.id.rl_content_rv).finishRefresh()
        findViewById<RefreshLayout>(R.id.rl_content_rv).finishLoadMore()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back first closes any open filter popup and is consumed. Only when no popup is showing
        // does it reach the default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK && (typeListPopWindow?.isShowing == true || rankListPopWindow?.isShowing == true)) {
            typeListPopWindow?.dismiss()
            rankListPopWindow?.dismiss()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

}
