/*
 * Shows the ebook channel page, with a banner carousel, a row of icon tabs, recommended sections
 * and a paged "more ebooks" list. The recommend id and type from the arguments go to the
 * presenter, which fires an index request and a paged request. The index result refills the
 * banners, tabList and bodyList backing lists in place and then notifies their adapters. Paged
 * results go into an EBookListView. The shared page counter links the refresh and load-more
 * callbacks to getMoreEbookSuccess, which clears the list only when page is 1. The adapters must
 * exist before the first request, because the success callbacks use the lateinit adapters.
 */
package com.jz.jzkjapp.ui.ebook.topic

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.common.statistic.StatisticEventConstants
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.model.BannerBean
import com.jz.jzkjapp.model.EbookIndexBean
import com.jz.jzkjapp.model.EbookListBean
import com.jz.jzkjapp.model.TagListBean
import com.jz.jzkjapp.ui.adapter.EbookTopicListAdapter
import com.jz.jzkjapp.ui.adapter.HomeTabAdapter
import com.jz.jzkjapp.ui.adapter.ImageBannerAdapter
import com.jz.jzkjapp.ui.ebook.list.EbookListMainActivity
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.utils.bug.SentryUtils
import com.jz.jzkjapp.widget.view.EBookListView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewInvisible
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import org.json.JSONObject

@SensorsDataFragmentTitle(title = "首页-电子书")
class EbookTopicFragment : BaseFragment<EbookTopicPresenter>(), EbookTopicView {
    override var isInit: Boolean = false
    override fun getLayout(): Int =
        R.layout.fragment_ebook_topic

    /**
     * The presenter is given this fragment as its view, so every network result comes back through
     * the EbookTopicView overrides below.
     */
    override fun loadPresenter(): EbookTopicPresenter {
        return EbookTopicPresenter(this)
    }

    private lateinit var tabAdapter: HomeTabAdapter
    private lateinit var bodyAdapter: EbookTopicListAdapter
    private lateinit var bannerAdapter: ImageBannerAdapter
    /**
     * These three lists are handed to their adapters by reference, so initSuccess refills them
     * with clear/addAll and must never replace them with new lists.
     */
    private val tabList = arrayListOf<TagListBean>()
    private val bodyList = arrayListOf<EbookIndexBean.RecommendBean>()
    private val banners = arrayListOf<BannerBean.BannerListBean>()
    /**
     * This is the page of the "more ebooks" list that was requested last. A value of 1 tells
     * getMoreEbookSuccess to clear the list before adding items.
     */
    private var page = 1

    override fun initViewAndData() {
        StatisticEvent.event("pv_ebookHome")
        //获取埋点值
        val recommend_id = arguments?.getString("intent_recommend_id") ?: ""
        val recommend_type = arguments?.getString("intent_recommend_type") ?: ""
        // This must run before the requests below, because the presenter reads these fields each
        // time it builds parameters.
        mPresenter.setRecommend(recommend_id, recommend_type)
        //设置刷新监听
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_ebook_topic)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The pre-increment requests the next page and keeps it stored. For example,
                    // page 1 becomes 2, page 2 is requested, and a later success with page 2
                    // appends instead of clearing.
                    mPresenter.getMoreEbook(++page)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Resetting to 1 before the request makes the matching success handler clear
                    // the old items.
                    page = 1
                    mPresenter.getEbookIndex()
                    mPresenter.getMoreEbook(page)
                }
            })
        // The banner, tab and body adapters are created before the requests below so that
        // initSuccess never reaches an uninitialized lateinit adapter.
        initBanner()
        initTab()
        initBody()
        // The two requests run independently, and their results can arrive in either order.
        mPresenter.getEbookIndex()
        mPresenter.getMoreEbook(page)
    }

    /**
     * 初始化页面轮播banner
     */
    private fun initBanner() {
        bannerAdapter = ImageBannerAdapter(banners)
        requireView().findViewById<Banner<BannerBean.BannerListBean, ImageBannerAdapter>>(R.id.banner_ebook_topic)
            .setAdapter(bannerAdapter)
        // This registers the fragment as the lifecycle owner for the banner.
        requireView().findViewById<Banner<*, *>>(R.id.banner_ebook_topic).addBannerLifecycleObserver(this)
        requireView().findViewById<Banner<*, *>>(R.id.banner_ebook_topic)
            .setIndicator(RectangleIndicator(requireContext()))
        bannerAdapter.setOnBannerListener { _, position ->
            //神策数据埋点
            val bannerBean = banners[position]
            val jsonObj = JSONObject()
            jsonObj.put("page_name", "首页-电子书")
            // position_id is reported 1-based, so the first banner (position 0) is sent as 1.
            jsonObj.put("position_id", position + 1)
            jsonObj.put("banner_id", bannerBean.id)
            jsonObj.put("banner_title", "")
            SensorsAnalyticsEvent.track("JZ_HomeBannerClick", jsonObj)
            //推荐位埋点
            if (bannerBean.recommend_id != 0 && bannerBean.recommend_type != 0) {
                DataMarkManager.recommendMark(bannerBean.recommend_type, bannerBean.recommend_id)
            }
            // Type 4 opens a product detail, type 5 opens m_link as a web page, and any other
            // value only records the tracking above.
            when (bannerBean.navigate_type) {
                4 -> {
                    // Product type 0 opens VipDetailActivity with the id and type passed as
                    // strings. Any other type goes to the common detail screen.
                    if (bannerBean.product_type == 0) {//会员详情页
                        val bundle = Bundle().apply {
                            putString("intent_product_id", bannerBean.product_id.toString())
                            putString("intent_product_type", "" + bannerBean.product_type)
                        }
                        startAct(VipDetailActivity::class.java, bundle)
                    } else {//其他详情页
                        // A shared static entry-source value is set before the detail screen
                        // starts.
                        StatisticEventConstants.V3_5_0DetailEntry = "电子书频道页Banner"
                        startCommonDetailAct(bannerBean.product_id, bannerBean.product_type)
                    }
                }
                5 -> {
                    (activity as? MainActivity)?.apply {
                        getHomeFragmentCurrentTabName()?.let {
                            SentryUtils.data_source = "banner($it)"
                        }
                    }
                    startH5Act("", bannerBean.m_link)
                }

            }
        }
    }

    /**
     * 初始化主页内容
     */
    private fun initBody() {
        bodyAdapter = EbookTopicListAdapter(bodyList)
        requireView().findViewById<RecyclerView>(R.id.rlv_ebook_topic).adapter = bodyAdapter
    }

    /**
     * 初始化页面上方tab
     */
    private fun initTab() {
        tabAdapter = HomeTabAdapter(tabList)
        // The child view id is registered, and taps are handled by the item click listener below.
        tabAdapter.addChildClickViewIds(R.id.layout_home_tab)
        requireView().findViewById<RecyclerView>(R.id.rlv_ebook_tab).adapter = tabAdapter
        tabAdapter.setOnItemClickListener { _, _, position ->
            //神策数据埋点
            val iconBean = tabList[position]
            val jsonObj = JSONObject()
            jsonObj.put("page_name", "首页-电子书")
            jsonObj.put("position_id", position + 1)
            jsonObj.put("icon_id", "${iconBean.id}")
            jsonObj.put("icon_name", iconBean.name)
            SensorsAnalyticsEvent.track("JZ_HomeIconClick", jsonObj)
            //推荐位埋点
            if (iconBean.recommend_id != 0 && iconBean.recommend_type != 0) {
                DataMarkManager.recommendMark(iconBean.recommend_type, iconBean.recommend_id)
            }
            // module_id is passed to EbookListMainActivity as a string.
            startAct(EbookListMainActivity::class.java, Bundle().apply {
                putString("intent_position", iconBean.module_id.toString())
            })
        }
    }

    override fun initSuccess(bean: EbookIndexBean?) {
        // A null bean is ignored completely, so the lists and visibility from the previous load
        // stay as they were.
        bean?.let {
            // 设置banner
            banners.clear()
            if (!bean.banner.isNullOrEmpty()) {
                banners.addAll(bean.banner)
                requireView().findViewById<Banner<*, *>>(R.id.banner_ebook_topic).viewVisible()
            } else {
                requireView().findViewById<Banner<*, *>>(R.id.banner_ebook_topic).viewInvisible()
            }
            bannerAdapter.notifyDataSetChanged()
            //设置tab
            if (!bean.navigation.isNullOrEmpty()) {
                tabList.clear()
                tabList.addAll(bean.navigation)
                val size = bean.navigation.size
                // The span count equals the number of tabs, so all of them sit in one row. For
                // example, 5 entries give 5 columns.
                requireView().findViewById<RecyclerView>(R.id.rlv_ebook_tab).layoutManager =
                    GridLayoutManager(requireContext(), size)
                tabAdapter.notifyDataSetChanged()
            }
            requireView().findViewById<RecyclerView>(R.id.rlv_ebook_tab).viewShow(!bean.navigation.isNullOrEmpty())
            //设置主内容
            bodyList.clear()
            if (!bean.recommend.isNullOrEmpty()) {
                bodyList.addAll(bean.recommend)
            }
            bodyAdapter.notifyDataSetChanged()
            requireView().findViewById<RecyclerView>(R.id.rlv_ebook_topic).viewShow(!bean.recommend.isNullOrEmpty())
        }
    }

    /**
     * A failed index request hands its message to showToastAndFinish.
     */
    override fun initFailure(msg: String?) {
        showToastAndFinish(msg)
    }

    override fun getMoreEbookSuccess(list: MutableList<EbookListBean>) {
        // Only the first page, whether from the initial load or a refresh, wipes the list. Later
        // pages append.
        if (page == 1) requireView().findViewById<EBookListView>(R.id.rlv_ebook_topic_more).clean()
        requireView().findViewById<EBookListView>(R.id.rlv_ebook_topic_more).addAll(list)
        requireView().findViewById<EBookListView>(R.id.rlv_ebook_topic_more).update()
        // Load-more is enabled only when this page returned items. An empty page turns it off
        // until a later success returns items again.
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_ebook_topic)
            .setEnableLoadMore(list.isNotEmpty())
        // Both finish calls run, because the same handler serves both refresh and load-more.
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_ebook_topic)
            .finishLoadMore()
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_ebook_topic)
            .finishRefresh()
    }

    /**
     * A failed paged request only shows a toast, and page keeps its incremented value.
     */
    override fun failure(msg: String?) {
        showToast(msg)
    }

    companion object {

        @JvmStatic
        fun newInstance(): EbookTopicFragment{
            return EbookTopicFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The counter is reset so that a recreated view starts again from page 1 in
        // initViewAndData.
        page = 1
    }

}
