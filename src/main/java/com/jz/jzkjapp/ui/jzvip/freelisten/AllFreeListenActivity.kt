/*
 * Shows a free-listen screen with a category list, a row of product-type tabs and a content list
 * of product groups. On start it requests the categories. onLeftModuleSuccess checks the
 * preselected or first category and requests its products. onProductListSuccess rebuilds the tabs
 * and refills the content groups. Tabs and content groups are linked only by index: scrolling the
 * content highlights the tab at the first visible position, and tapping a tab scrolls the content
 * to the same position.
 */
package com.jz.jzkjapp.ui.jzvip.freelisten

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.ReadFreeModuleBean
import com.jz.jzkjapp.model.ReadFreeProductBean
import com.jz.jzkjapp.utils.DataMarkManager
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewVisible
import kotlinx.android.synthetic.main.activity_all_free_listen.*
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * 全部免费听
 *
 */
class AllFreeListenActivity : BaseActivity<AllFreeListenPresenter>(), AllFreeListenView {
    override fun getLayout(): Int {
        return R.layout.activity_all_free_listen
    }

    override fun loadPresenter(): AllFreeListenPresenter {
        return AllFreeListenPresenter(this)
    }


    companion object {
        /**
         * Puts selectId under "intent_id" only when it is non-empty; initViewAndData reads it back
         * and defaults to "", which means no category is preselected.
         */
        @JvmStatic
        fun start(context: Context?, selectId: String = "") {
            context?.run {
                val bundle = Bundle()
                if (selectId.isNotEmpty()) {
                    bundle.putString("intent_id", selectId)
                }
                startAct(
                    AllFreeListenActivity::class.java, bundle, false
                )
            }
        }
    }


    private lateinit var cateAdapter: FreeListenCateAdapter
    private val cateList: MutableList<ReadFreeModuleBean.Category> = mutableListOf()

    private lateinit var contentAdapter: FreeListenContentAdapter
    private val contentList: MutableList<ReadFreeProductBean.CommonListenBean> = mutableListOf()
    /**
     * Category id from the launching intent. When empty, onLeftModuleSuccess requests the first
     * category's products.
     */
    private var selectCateId: String = ""
    /**
     * Index of the checked category. It applies the initial selection and also lets initListener
     * tell a switch to a different category from a repeat tap on the same one.
     */
    private var preCatePos: Int = 0
    internal lateinit var contentLayoutManager: LinearLayoutManager
    /**
     * True while content_rv is being dragged or is settling. A tab click skips its programmatic
     * scroll while this is true.
     */
    internal var isScroll: Boolean = false

    override fun initViewAndData() {
        ImmersionBar.with(this@AllFreeListenActivity, false).apply {
            fitsSystemWindows(true)
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
        }.init()
        // Read before the category request is sent, because onLeftModuleSuccess matches every
        // returned category against this id.
        this.selectCateId = intent.getStringExtra("intent_id") ?: ""
        // The adapters must exist before initListener runs, because it attaches a click listener
        // to the lateinit cateAdapter.
        initCateRv()
        initContentRv()
        initListener()

        jz_vip_title_bar.titleBarTitleTv.text = "好书免费听"
        jz_vip_title_bar.titleBarDivider.viewVisible()

        DataMarkManager.mark(2005)
        // Starts the chain: category request, then onLeftModuleSuccess, then bookReadFree, then
        // onProductListSuccess.
        mPresenter.readFreeModule()
    }

    private fun initContentRv() {
        this@AllFreeListenActivity.contentLayoutManager = LinearLayoutManager(this)
        this@AllFreeListenActivity.content_rv.layoutManager = this@AllFreeListenActivity.contentLayoutManager
        this@AllFreeListenActivity.content_rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                isScroll = newState != RecyclerView.SCROLL_STATE_IDLE
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val manager = recyclerView.layoutManager as LinearLayoutManager
                // The first visible content position is used as a tab index. For example, when the
                // group at position 1 reaches the top, tab 1 is highlighted.
                free_listener_indicator.onPageSelected(manager.findFirstVisibleItemPosition())
            }
        })
        this@AllFreeListenActivity.contentAdapter = FreeListenContentAdapter(contentList, content_rv)
        this@AllFreeListenActivity.contentAdapter.setOnClickDetailListener {
            this@AllFreeListenActivity.startCommonDetailAct(it.product_id,it.product_type,false,it.recommend_id,it.recommend_type)
        }
        this@AllFreeListenActivity.content_rv.adapter = this@AllFreeListenActivity.contentAdapter
        this@AllFreeListenActivity.content_rv.addSpaceDivider(24F, false)

    }

    private fun initCateRv() {
        this@AllFreeListenActivity.cateAdapter = FreeListenCateAdapter(this@AllFreeListenActivity.cateList)
        this@AllFreeListenActivity.cate_rv.adapter = this@AllFreeListenActivity.cateAdapter
        this@AllFreeListenActivity.cate_rv.addSpaceDivider(24F, false)
    }

    private val tabTitleList: MutableList<ReadFreeProductBean.ProductType> = mutableListOf()
    /**
     * Builds a new navigator each time products arrive. The adapter reads tabTitleList by index
     * when it creates each title view, so the list is replaced before the navigator is attached.
     */
    private fun initIndicator(tabList: List<ReadFreeProductBean.ProductType>) {
        this.tabTitleList.clear()
        this.tabTitleList.addAll(tabList)
        val indicator = CommonNavigator(this)
        indicator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return this@AllFreeListenActivity.tabTitleList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                val pagerView = LayoutInflater.from(context).inflate(R.layout.tab_jz_free_listener, null)
                val title_tv = pagerView.findViewById<TextView>(R.id.title_tv)
                title_tv.text = this@AllFreeListenActivity.tabTitleList[index].product_type_desc
                commonPagerTitleView.setContentView(pagerView)
                commonPagerTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        title_tv.setTextColor(resources.getColor(R.color.color_00C8C8))
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        title_tv.setTextColor(resources.getColor(R.color.color_666666))
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                    }

                })
                // Scrolls the tapped tab's index to the top of the content list. The selection is
                // posted to run after this click's handling, not set immediately.
                commonPagerTitleView.onClick {
                    if (!isScroll) {
                        contentLayoutManager.scrollToPositionWithOffset(index, 0)
                    }
                    free_listener_indicator.post {
                        free_listener_indicator.onPageSelected(index)
                    }
                }
                return commonPagerTitleView
            }

            // No underline indicator is drawn. Selection shows only through the title colour
            // changes in onSelected and onDeselected.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }

        }
        this.free_listener_indicator.navigator = indicator
    }


    private fun initListener() {
        jz_vip_title_bar.setOnBackListener { finish() }
        // Every tap rechecks the tapped category and refetches its products, even when it is
        // already checked. The tabs are reset to 0 only when the tapped position differs from
        // preCatePos.
        cateAdapter.setOnItemClickListener { _, _, position ->
            this.cateList.forEach {
                it.check = false
            }
            this.cateList[position].check = true
            this.cateAdapter.notifyDataSetChanged()
            mPresenter.bookReadFree(this.cateList[position].id)
            //切换分类时tabbar置顶
            if (position != preCatePos) {
                free_listener_indicator.onPageSelected(0)
                preCatePos = position
            }
        }

    }

    override fun onLeftModuleSuccess(result: ReadFreeModuleBean) {
        // Categories are appended without clearing cateList. preCatePos ends at the last index
        // whose id equals selectCateId, and stays 0 when none match.
        this.cateList.addAll(result.category_list)
        this.cateList.forEachIndexed { index, category ->
            if (this.selectCateId == category.id) {
                preCatePos = index
            }
        }
        if (this.cateList.isNotEmpty()) {
            // For example, if the third category's id equals selectCateId, preCatePos is 2 and the
            // third row is checked. With no match, the first row is checked.
            this.cateList[preCatePos].check = true
        }
        this.cateAdapter.notifyDataSetChanged()
        val list = result.category_list
        if (list != null && list.isNotEmpty()) {
            // A non-empty selectCateId is sent as it stands, even when no returned category
            // matched it.
            mPresenter.bookReadFree(if (this.selectCateId.isEmpty()) list[0].id else this.selectCateId)
        }
    }

    override fun onProductListSuccess(result: ReadFreeProductBean) {
        val tabList = result.product_type_list
        // A null or empty tab list leaves the previous tabs in place.
        if (tabList != null && tabList.isNotEmpty()) {
            initIndicator(tabList)
        }

        try {
            // The content list holds up to three groups, always in the order topic, book, plan. A
            // group whose list is null or empty is left out, so later groups move up: with no
            // topics, books sit at 0 and plans at 1.
            this.contentList.clear()
            result.topic_list?.apply {
                if (!list.isNullOrEmpty()) {
                    this@AllFreeListenActivity.contentList.add(this)
                }
            }
            result.book_list?.apply {
                if (!list.isNullOrEmpty()) {
                    this@AllFreeListenActivity.contentList.add(this)
                }
            }
            result.plan_list?.apply {
                if (!list.isNullOrEmpty()) {
                    this@AllFreeListenActivity.contentList.add(this)
                }
            }
            this@AllFreeListenActivity.contentAdapter.notifyDataSetChanged()
            // Returns to the top so a newly chosen category starts at its first group.
            this@AllFreeListenActivity.content_rv.scrollToPosition(0)
        } catch (e: Exception) {
        }

    }

    override fun onShowToast(msg: String?) {
        showToast(msg)
    }
}
