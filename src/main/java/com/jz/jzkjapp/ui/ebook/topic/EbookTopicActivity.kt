/*
 * Builds the e-book landing screen: a banner carousel, a grid of navigation tabs, a recommended
 * list and a paged list, all inside one refresh layout. The presenter answers getEbookIndex
 * through initSuccess or initFailure, and answers getMoreEbook through getMoreEbookSuccess or
 * failure. The three ArrayLists are handed to their adapters and changed in place, and each change
 * is followed by notifyDataSetChanged. The page counter is shared by the refresh listener and
 * getMoreEbookSuccess: a value of 1 replaces the paged list and higher values append to it.
 */
package com.jz.jzkjapp.ui.ebook.topic

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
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
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.utils.DataMarkManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewInvisible
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import kotlinx.android.synthetic.main.activity_ebook_topic.*

class EbookTopicActivity : BaseActivity<EbookTopicPresenter>(), EbookTopicView {
    private lateinit var tabAdapter: HomeTabAdapter
    // The same list instance is given to tabAdapter, and the click listener reads it by position,
    // so it must stay in step with what the adapter shows.
    private val tabList = ArrayList<TagListBean>()

    private lateinit var bodyAdapter: EbookTopicListAdapter
    private val bodyList = ArrayList<EbookIndexBean.RecommendBean>()

    private lateinit var bannerAdapter: ImageBannerAdapter
    private val banners = ArrayList<BannerBean.BannerListBean>()

    //滚动加载分页
    private var page = 1

    override fun getLayout(): Int {
        return R.layout.activity_ebook_topic
    }

    override fun loadPresenter(): EbookTopicPresenter {
        return EbookTopicPresenter(this)
    }

    // The adapters are created before the presenter calls because the success callbacks call
    // notifyDataSetChanged on the lateinit adapters.
    override fun initViewAndData() {
        setNavBarTitle("电子书")
        refresh_ebook_topic.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is increased before the request goes out, so page 2 is requested after
                // the first load.
                page++
                mPresenter.getMoreEbook(page)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting the page to 1 makes getMoreEbookSuccess clear the paged list before it
                // adds the new results.
                page = 1
                mPresenter.getEbookIndex()
                mPresenter.getMoreEbook(page)
            }
        })
        // The loading page is dismissed in both initSuccess and initFailure.
        showLoadingPage()
        initBanner()
        initTab()
        initBody()
        mPresenter.getEbookIndex()
        mPresenter.getMoreEbook(page)
    }

    private fun initBanner() {
        bannerAdapter = ImageBannerAdapter(banners)
        findViewById<Banner<BannerBean.BannerListBean, ImageBannerAdapter>>(R.id.banner_ebook_topic).setAdapter(bannerAdapter)
        // Ties the banner's playback to this activity's lifecycle.
        banner_ebook_topic.addBannerLifecycleObserver(this)
        banner_ebook_topic.setIndicator(RectangleIndicator(this))
        bannerAdapter.setOnBannerListener { _, position ->
            val bannerListBean = banners[position]
            // A recommend mark is sent only when both recommend_id and recommend_type are
            // non-zero.
            if (bannerListBean.recommend_id != 0 && bannerListBean.recommend_type != 0) {
                //有运营标识的添加上
                DataMarkManager.recommendMark(bannerListBean.recommend_type, bannerListBean.recommend_id)
            }
            // navigate_type 4 opens a product page: product_type 0 goes to VipDetailActivity with
            // both ids passed as strings, and any other type goes to the common detail page. Value
            // 5 opens m_link with an empty first argument. Other values do nothing beyond the
            // mark.
            when (bannerListBean.navigate_type) {
                4 -> {
                    if (bannerListBean.product_type == 0) {
                        startAct(VipDetailActivity::class.java, Bundle().apply {
                            putString("intent_product_id", bannerListBean.product_id.toString())
                            putString("intent_product_type", bannerListBean.product_type.toString())
                        })
                    } else {
                        startCommonDetailAct(bannerListBean.product_id, bannerListBean.product_type)
                    }
                }
                5 -> {
                    startH5Act("", bannerListBean.m_link)
                }
            }
        }
    }

    private fun initBody() {
        bodyAdapter = EbookTopicListAdapter(bodyList)
        rlv_ebook_topic.adapter = bodyAdapter
    }

    private fun initTab() {
        tabAdapter = HomeTabAdapter(tabList)
        tabAdapter.addChildClickViewIds(R.id.layout_home_tab)
        rlv_ebook_tab.adapter = tabAdapter
        tabAdapter.setOnItemClickListener { _, _, position ->
            val tabBean = tabList[position]
            if (tabBean.recommend_id != 0 && tabBean.recommend_type != 0) {
                //有运营标识的添加上
                DataMarkManager.recommendMark(tabBean.recommend_type, tabBean.recommend_id)
            }
            // module_id is passed as a string under the key intent_position.
            startAct(EbookListMainActivity::class.java, Bundle().apply {
                putString("intent_position", tabBean.module_id.toString())
            })
        }
    }

    // When t is null, nothing changes except that the loading page is dismissed.
    override fun initSuccess(t: EbookIndexBean?) {
        t?.let {
            banners.clear()
            if (!it.banner.isNullOrEmpty()){
                banners.addAll(it.banner)
                banner_ebook_topic.viewVisible()
            }else{
                // The banner is made invisible, not removed, so it keeps its space in the layout.
                banner_ebook_topic.viewInvisible()
            }
            bannerAdapter.notifyDataSetChanged()

            if (!it.navigation.isNullOrEmpty()) {
                tabList.clear()
                val lineCount = it.navigation.size
                // The span count equals the number of entries, so all tabs share one row; for
                // example, 5 entries give 5 equal columns. With an empty navigation list, the old
                // tabs are kept but hidden.
                val gridLayoutManager = GridLayoutManager(this, lineCount)
                rlv_ebook_tab.layoutManager = gridLayoutManager
                tabList.addAll(it.navigation)
                tabAdapter.notifyDataSetChanged()
            }
            rlv_ebook_tab.viewShow(!it.navigation.isNullOrEmpty())

            // The recommended list is always replaced, and it is hidden when empty.
            bodyList.clear()
            if (!it.recommend.isNullOrEmpty()) {
                bodyList.addAll(it.recommend)
            }
            bodyAdapter.notifyDataSetChanged()
            rlv_ebook_topic.viewShow(!it.recommend.isNullOrEmpty())
        }
        dismissLoadingPage()
    }

    override fun initFailure(msg: String?) {
        dismissLoadingPage()
        // A failed index load closes the screen.
        showToastAndFinish(msg)
    }

    override fun getMoreEbookSuccess(list: MutableList<EbookListBean>) {
        if (page == 1){
            //下次加载新数据之前清空现有数据
            rlv_ebook_topic_more.clean()
        }
        rlv_ebook_topic_more.addAll(list)
        rlv_ebook_topic_more.update()
        // Load-more is switched off once a page comes back empty, so a page 3 that returns an
        // empty list stops further paging.
        refresh_ebook_topic.setEnableLoadMore(list.isNotEmpty())
        refresh_ebook_topic.finishLoadMore()
        // Both finish calls are made because this one callback serves both refresh and load-more.
        refresh_ebook_topic.finishRefresh()

    }

    override fun failure(msg: String?) {
        // Only a toast is shown here, and the page counter is not changed.
        showToast(msg)
    }
}
