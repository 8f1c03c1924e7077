/*
 * Shows a product catalogue that can be filtered with three single-choice tab rows (product type,
 * category and sort order) above a paged list that supports pull-to-refresh and load-more. The
 * category tabs come from the presenter through getModuleSuccess. That method also applies any
 * module name or product type passed in the launch bundle, then asks for the first page. Every tab
 * change, refresh or load-more goes through getListData, which reads the checked id in each row
 * and the shared page counter. getListSuccess then replaces or appends rows according to that
 * counter, and failure rolls it back. A floating summary label shows the current choices after a
 * tab change, appears once the scroll view passes 120dp, and scrolls back to the top when tapped.
 */
package com.jz.jzkjapp.ui.product.all

import android.content.Context
import android.os.Bundle
import androidx.core.widget.NestedScrollView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.startAudioAct
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.extension.startVideoAct
import com.jz.jzkjapp.model.ProductAllListBean
import com.jz.jzkjapp.model.ProductModuleBean
import com.jz.jzkjapp.ui.adapter.ProductAllListAdapter
import com.jz.jzkjapp.ui.adapter.ProductAllTabAdapter
import com.jz.jzkjapp.ui.ebook.textpage.EbookTextPageActivity
import com.jz.jzkjapp.widget.view.EmptyView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.scrollByPosition
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.activity_product_all.*
import kotlin.math.abs

class ProductAllActivity : BaseActivity<ProductAllPresenter>(), ProductAllView {

    /**
     * The mode ids are sent to the presenter as the product type filter, and clickTryButtonEvent
     * also matches them against each list item's product_type.
     */
    companion object {
        const val PRODUCT_MODE_ALL = "0"
        const val PRODUCT_MODE_COURSE = "4"
        const val PRODUCT_MODE_LISTEN = "2"
        const val PRODUCT_MODE_COURSES = "5"
        const val PRODUCT_MODE_EBOOK = "8"
        const val PRODUCT_CATEGORY_ALL = "0"
        const val TYPE_HOT_FIRST = "1" //最热
        const val TYPE_TIME_FIRST = "2" //最新
        /**
         * A null context starts nothing. Null or empty arguments are left out of the bundle, so
         * the screen reads them back as empty strings and keeps its default selections.
         */
        fun start(context: Context?, moduleName: String? = null, productType: String? = null) {
            context?.run {
                val bundle = Bundle()
                if (!moduleName.isNullOrEmpty()) {
                    bundle.putString("intent_position", moduleName)
                }
                if (!productType.isNullOrEmpty()) {
                    bundle.putString("intent_product_type", productType)
                }
                this.startAct(ProductAllActivity::class.java, bundle)
            }
        }
    }

    override fun getLayout(): Int = R.layout.activity_product_all

    override fun loadPresenter(): ProductAllPresenter = ProductAllPresenter(this)

    private lateinit var modeAdapter: ProductAllTabAdapter
    private lateinit var moduleAdapter: ProductAllTabAdapter
    private lateinit var filterAdapter: ProductAllTabAdapter
    private lateinit var listAdapter: ProductAllListAdapter
    /**
     * Each tab list keeps exactly one checked entry, and the click handlers preserve that. The
     * first entry starts checked, so the first request uses the "all" defaults.
     */
    private val modeList: MutableList<ProductModuleBean.ListBean> = mutableListOf(
        ProductModuleBean.ListBean(PRODUCT_MODE_ALL, "全部类型").apply { isCheck = true },
        ProductModuleBean.ListBean(PRODUCT_MODE_COURSE, "精品课"),
        ProductModuleBean.ListBean(PRODUCT_MODE_LISTEN, "听书"),
        ProductModuleBean.ListBean(PRODUCT_MODE_COURSES, "训练营"),
        ProductModuleBean.ListBean(PRODUCT_MODE_EBOOK, "电子书")
    )
    /**
     * Starts with only the "all categories" entry, and server categories are appended after it, so
     * index 0 is always that entry and is the fallback selection.
     */
    private val moduleList: MutableList<ProductModuleBean.ListBean> =
        mutableListOf(ProductModuleBean.ListBean(PRODUCT_CATEGORY_ALL, "全部分类").apply { isCheck = true })
    private val filterList: MutableList<ProductModuleBean.ListBean> = mutableListOf(
        ProductModuleBean.ListBean(TYPE_HOT_FIRST, "热门优先").apply { isCheck = true },
        ProductModuleBean.ListBean(TYPE_TIME_FIRST, "最新优先")
    )

    /**
     * One-based page index shared by tab clicks, refresh and load-more. getListSuccess relies on
     * it to decide between replacing and appending rows.
     */
    private var page = 1
    private var mIntentProductType = ""
    private var mIntentModuleName: String = ""
    override fun initViewAndData() {
        setNavBarTitle("分类")
        // A missing extra becomes an empty string, which getModuleSuccess treats as "no
        // preselection".
        intent.getStringExtra("intent_position").let {
            mIntentModuleName = it ?: ""
        }
        intent.getStringExtra("intent_product_type").let {
            mIntentProductType = it ?: ""
        }
        initListener()
        modeAdapter = ProductAllTabAdapter(modeList)
        rlv_product_all_product_type.adapter = modeAdapter
        rlv_product_all_product_type.itemAnimator = null
        rlv_product_all_product_type.addSpaceDivider(6f, false)
        // Tapping the already checked tab does nothing. Otherwise the old and new rows are the
        // only ones redrawn, and page resets to 1 so the response replaces the list instead of
        // appending to it.
        modeAdapter.setOnItemClickListener { _, _, position ->
            if (!modeList[position].isCheck) {
                modeList.firstOrNull { it.isCheck }?.run {
                    val oldPos = modeList.indexOf(this)
                    modeList[oldPos].isCheck = false
                    modeAdapter.notifyItemChanged(oldPos)
                }
                modeList[position].isCheck = true
                modeAdapter.notifyItemChanged(position)
                page = 1
                getListData()
                setScrollCategoryText()
                mPresenter.statisticClick("全部类型",modeList[position].name)
            }
        }
        moduleAdapter = ProductAllTabAdapter(moduleList)
        rlv_product_all_product_category.adapter = moduleAdapter
        rlv_product_all_product_category.itemAnimator = null
        rlv_product_all_product_category.addSpaceDivider(6f, false)
        // Same single-choice switch as the type row, but it also scrolls the category row toward
        // the tapped tab, using the adapter's item count.
        moduleAdapter.setOnItemClickListener { adapter, _, position ->
            if (!moduleList[position].isCheck) {
                moduleList.firstOrNull { it.isCheck }?.run {
                    val oldPos = moduleList.indexOf(this)
                    moduleList[oldPos].isCheck = false
                    moduleAdapter.notifyItemChanged(oldPos)
                }
                moduleList[position].isCheck = true
                moduleAdapter.notifyItemChanged(position)
                page = 1
                getListData()
                setScrollCategoryText()
                rlv_product_all_product_category.scrollByPosition(position, adapter.data.size)
                mPresenter.statisticClick("全部分类", moduleList[position].name)
            }
        }
        filterAdapter = ProductAllTabAdapter(filterList)
        rlv_product_all_product_filter.adapter = filterAdapter
        rlv_product_all_product_filter.itemAnimator = null
        rlv_product_all_product_filter.addSpaceDivider(6f, false)
        filterAdapter.setOnItemClickListener { _, _, position ->
            if (!filterList[position].isCheck) {
                filterList.firstOrNull { it.isCheck }?.run {
                    val oldPos = filterList.indexOf(this)
                    filterList[oldPos].isCheck = false
                    filterAdapter.notifyItemChanged(oldPos)
                }
                filterList[position].isCheck = true
                filterAdapter.notifyItemChanged(position)
                page = 1
                getListData()
                setScrollCategoryText()
                mPresenter.statisticClick("排序方式",filterList[position].name)
            }
        }
        listAdapter = ProductAllListAdapter()
        listAdapter.setEmptyView(EmptyView(this))
        rlv_product_all_list.adapter = listAdapter
        rlv_product_all_list.itemAnimator = null
        // Only the item's try button reacts here, and it opens trial content instead of the detail
        // page.
        listAdapter.setOnItemChildClickListener { _, view, position ->
            val item = listAdapter.data[position]
            when (view.id) {
                R.id.btn_item_product_all_list -> {
                    clickTryButtonEvent(item)
                }
            }
        }
        // A tap on the row itself opens the shared detail screen with from = 1 and records the
        // product in the click statistics.
        listAdapter.setOnItemClickListener { _, _, position ->
            val item = listAdapter.data[position]
            startCommonDetailAct(item.product_id, item.product_type, from = 1)
            mPresenter.statisticClick("产品列表",product_id = item.product_id, product_type =  item.product_type, product_name = item.name)
        }
        // The list is not requested here. The first list request happens in getModuleSuccess,
        // after the categories arrive and any preselection has been applied.
        mPresenter.getModuleList()
    }

    /**
     * A non-empty argument overrides the checked tab, but every call in this class passes none.
     * For example, with 精品课 checked, the "all" category and 最新优先, the call becomes getList(page,
     * "4", "0", "2").
     */
    private fun getListData(
        mIntentProductMode: String = "",
        mIntentModuleId: String = "",
    ) {
        mPresenter.getList(
            page,
            mIntentProductMode.ifEmpty { modeList.firstOrNull { it.isCheck }?.id ?: PRODUCT_MODE_ALL },
            mIntentModuleId.ifEmpty { moduleList.firstOrNull { it.isCheck }?.id ?: PRODUCT_CATEGORY_ALL },
            filterList.firstOrNull { it.isCheck }?.id ?: TYPE_HOT_FIRST,
        )
    }

    /**
     * For example, this produces "听书 · 全部分类 · 最新优先". A row with nothing checked shows "--".
     */
    private fun setScrollCategoryText() {
        tv_product_all_scroll_category.text =
            "${modeList.firstOrNull { it.isCheck }?.name ?: "--"} · ${moduleList.firstOrNull { it.isCheck }?.name ?: "--"} · ${filterList.firstOrNull { it.isCheck }?.name ?: "--"}"
    }

    private fun initListener() {
        // The label is only visible while the vertical offset exceeds 120dp converted to pixels.
        scroll_view_product_all.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            tv_product_all_scroll_category.viewShow(abs(scrollY) > dpToPx(120f))
        })
        refresh_product_all.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh always reloads from page 1, keeping the current filters.
                page = 1
                getListData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request. If the request fails, failure lowers it
                // again so the same page is retried.
                page += 1
                getListData()
            }
        })
        tv_product_all_scroll_category.onClick {
            // Posting the call defers the 500 ms smooth scroll to the top until the view's queued
            // work has run.
            scroll_view_product_all.post {
                scroll_view_product_all.smoothScrollTo(0, 0, 500)
            }
        }
        // Tapping the navigation bar gives the same scroll-to-top as tapping the summary label.
        getNavigationBar().getNavBarRoot().onClick {
            scroll_view_product_all.post {
                scroll_view_product_all.smoothScrollTo(0, 0, 500)
            }
        }
    }

    /**
     * A preselected module is matched by display name. The matching entry is checked and scrolled
     * into view, and every other checked entry, including the default at index 0, is cleared. If
     * nothing matches, index 0 is checked again.
     */
    override fun getModuleSuccess(bean: ProductModuleBean) {
        moduleList.addAll(bean.list)
        if (mIntentModuleName.isNotEmpty()) {
            var isNeedScroll = false
            moduleList.forEachIndexed { index, listBean ->
                if (listBean.name == mIntentModuleName) {
                    isNeedScroll = true
                    listBean.isCheck = true
                    rlv_product_all_product_category.scrollByPosition(index, moduleList.size)
                } else {
                    if (listBean.isCheck && listBean.name != mIntentModuleName) {
                        listBean.isCheck = false
                    }
                }
            }
            if (!isNeedScroll) {
                moduleList[0].isCheck = true
            }
        }
        // A preselected type is matched by id. For example, "8" checks 电子书 and clears 全部类型, while
        // an id with no match such as "3" falls back to index 0.
        if (mIntentProductType.isNotEmpty()) {
            var isNeedCheck = false
            modeList.forEach { listBean ->
                if (listBean.id == mIntentProductType) {
                    isNeedCheck = true
                    listBean.isCheck = true
                } else {
                    if (listBean.isCheck && listBean.id != mIntentProductType) {
                        listBean.isCheck = false
                    }
                }
            }
            if (!isNeedCheck) {
                modeList[0].isCheck = true
            }
        }
        // A full rebind is used because the category list has grown, and both rows may have
        // changed checks in several places.
        moduleAdapter.notifyDataSetChanged()
        modeAdapter.notifyDataSetChanged()
        // This is the first list request, so it uses page 1 together with the selections applied
        // above.
        getListData()
    }

    override fun getListSuccess(bean: ProductAllListBean) {
        // Page 1 replaces the adapter data, which also covers refreshes and tab changes; later
        // pages are appended.
        if (page == 1) {
            listAdapter.setList(bean.list)
        } else {
            listAdapter.addData(bean.list)
        }
        refresh_product_all.finishRefresh()
        refresh_product_all.finishLoadMore()
        // Load-more is turned off once a page comes back empty, and any non-empty result turns it
        // back on.
        refresh_product_all.setEnableLoadMore(bean.list.isNotEmpty())
    }

    override fun failure(msg: String) {
        showToast(msg)
        // Lowering the page only above 1 keeps it one-based, so the next load-more asks for the
        // page that failed.
        if (page > 1) {
            page -= 1
        }
        refresh_product_all.finishRefresh()
        refresh_product_all.finishLoadMore()
    }

    /**
     * The action depends on product_type. For courses, course_type 1 opens audio with try_book_id
     * and any other value opens video. For training camps, task type "5" opens audio and "7" opens
     * video with the stage id, while other task types do nothing. E-books open the text page by
     * product id. Listening products and any other type have no branch here.
     */
    private fun clickTryButtonEvent(bean: ProductAllListBean.ListBean) {
        when (bean.product_type) {
            PRODUCT_MODE_COURSE -> {
                if (bean.course_type == 1) {
                    startAudioAct(bean.product_id, bean.product_type, bean.try_book_id, "1")
                } else {
                    startVideoAct(bean.product_id, bean.product_type, bean.try_book_id, 1)
                }
            }
            PRODUCT_MODE_COURSES -> {
                when (bean.try_task_type) {
                    "5" -> {
                        startAudioAct(bean.product_id, bean.product_type, bean.try_task_id, "1")
                    }
                    "7" -> {
                        startVideoAct(
                            bean.product_id,
                            bean.product_type,
                            bean.try_task_id,
                            1,
                            stage_id = bean.try_stage_id
                        )
                    }
                }
            }
            PRODUCT_MODE_EBOOK -> {
                val bundle = Bundle()
                bundle.putString("intent_product_id", bean.product_id)
                startAct(EbookTextPageActivity::class.java, bundle)
            }
        }
    }
}
