/*
 * Shows the user's own growth stage and a paged stage ranking list with today and yesterday tabs.
 * Setup runs the bar, the list and the listeners before the first two requests, so the adapter
 * exists before any result arrives. The page field is shared state: tabs and pull-to-refresh reset
 * it to 1 and load-more increments it. getListSuccess replaces the list on page 1 and appends
 * otherwise, and failure rolls back a failed load-more. Tapping a user's row logs an analytics
 * event and opens that user's homepage.
 */
package com.jz.jzkjapp.ui.jzvip.accompany.rank

import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.model.VipAccompanyMyStageBean
import com.jz.jzkjapp.model.VipAccompanyStageRankBean
import com.jz.jzkjapp.ui.jzvip.accompany.adapter.VipAccompanyStageListAdapter
import com.jz.jzkjapp.ui.main.community.homepage.TAHomePageActivity
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ImmersionTitleDefaultView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.activity_vip_accompany_stage_rank.*
import org.json.JSONObject

class VipAccompanyStageRankActivity :
    BaseActivity<VipAccompanyStageRankPresenter>(), VipAccompanyStageRankView {
    private lateinit var navbar: ImmersionTitleDefaultView
    /**
     * Page of the ranking last requested, starting at 1; getListSuccess and failure both read it.
     */
    private var page: Int = 1
    private lateinit var adapter: VipAccompanyStageListAdapter

    override fun getLayout(): Int {
        return R.layout.activity_vip_accompany_stage_rank
    }

    override fun loadPresenter(): VipAccompanyStageRankPresenter {
        return VipAccompanyStageRankPresenter(this)
    }

    override fun initViewAndData() {
        initBar()
        initList()
        initListener()
        // Stage detail and the first ranking page load through separate requests, each handled by
        // its own callback.
        mPresenter.getMyVipStageDetail()
        mPresenter.getVipStageRankDetail(page)
    }

    private fun initListener() {
        findViewById<TextView>(R.id.btn_vip_accompany_state_rank_today).onClick {
            // Disabling the tapped tab and enabling the other marks the selection. Resetting page
            // to 1 makes the result replace the list instead of appending to it.
            btn_vip_accompany_state_rank_today.isEnabled = false
            btn_vip_accompany_state_rank_yesterday.isEnabled = true
            page = 1
            mPresenter.getVipStageRankDetail(page, VipAccompanyStageRankPresenter.TYPE_TODAY)
        }
        findViewById<TextView>(R.id.btn_vip_accompany_state_rank_yesterday).onClick {
            btn_vip_accompany_state_rank_today.isEnabled = true
            btn_vip_accompany_state_rank_yesterday.isEnabled = false
            page = 1
            mPresenter.getVipStageRankDetail(page, VipAccompanyStageRankPresenter.TYPE_YESTERDAY)
        }
        refresh_vip_accompany_stage_rank.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                mPresenter.getVipStageRankDetail(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request; if it fails, failure steps it back so the next
                // load-more asks for the same page again.
                page++
                mPresenter.getVipStageRankDetail(page)
            }
        })
    }

    private fun initList() {
        adapter = VipAccompanyStageListAdapter()
        adapter.setEmptyView(EmptyView(this))
        rlv_vip_accompany_stage_rank_list.adapter = adapter
        // Only taps on a row's user root view are handled; taps on other child views are ignored.
        adapter.setOnItemChildClickListener { _, view, position ->
            val rankItem = adapter.data[position]
            if (view.id == R.id.ll_item_vip_accompany_stage_list_user_root) {
                val param = JSONObject()
                param.put("module_name", "排行榜")
                param.put("button_name", "用户头像")
                param.put("poster_id", rankItem.user_id)
                param.put("poster_name", rankItem.nickname)
                SensorsAnalyticsEvent.track(
                    eventName = "JZ_VipDailyStudyClick",
                    properties = param
                )
                // A null user_id is passed on as an empty string.
                TAHomePageActivity.start(this, rankItem.user_id ?: "")
            }
        }
    }

    private fun initBar() {
        ImmersionBar.with(this, false)
            .fitsSystemWindows(false)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
        navbar = findViewById(R.id.ll_navbar)
        navbar.initBar(this)
        navbar.setTitle("成长等级")
    }

    /**
     * Hides the stage panel and the my-rank strip and shows a spacer in their place.
     */
    private fun stageRootGone() {
        cl_vip_accompany_stage_view_root.viewShow(false)
        ll_vip_accompany_stage_rank_my_bridge.viewShow(false)
        view_vip_accompany_stage_rank_my_bridge_space.viewShow(true)
    }

    override fun getDetailSuccess(bean: VipAccompanyMyStageBean) {
        // With no stage, the fallback title is shown. A stage with score 0 keeps its name but, as
        // with no stage, hides the stage panel.
        if (bean.my_stage != null) {
            bean.my_stage?.let {
                tv_vip_accompany_stage_rank_my_stage.text = it.stage_name ?: ""
                status_view_vip_accompany_stage_rank.setData(it.study_stage)
                status_view_vip_accompany_stage_rank.setCurScore(it.stage_score)
                if (it.stage_score == 0)
                    stageRootGone()
            }
        } else {
            tv_vip_accompany_stage_rank_my_stage.text = "初出茅庐"
            stageRootGone()
        }
    }

    override fun getListSuccess(bean: VipAccompanyStageRankBean) {
        refresh_vip_accompany_stage_rank.finishRefresh()
        // An empty page with rows already shown ends paging, for example page 3 returning nothing
        // after 30 rows. An empty page with no rows only finishes the load-more state and leaves
        // the adapter's empty view showing.
        if (bean.list.isEmpty()) {
            if (adapter.data.isNotEmpty())
                refresh_vip_accompany_stage_rank.finishLoadMoreWithNoMoreData()
            else
                refresh_vip_accompany_stage_rank.finishLoadMore()
        } else
            refresh_vip_accompany_stage_rank.finishLoadMore()
        if (page == 1) {
            // Stage icons are set only from the first page's response.
            adapter.setStageIconList(bean.stage_icon)
            adapter.setList(bean.list)
        } else {
            adapter.addData(bean.list)
        }
    }

    override fun failure(msg: String) {
        // Steps back a load-more that failed, for example from page 2 back to 1; page 1 is never
        // decremented.
        if (page > 1)
            page--
        refresh_vip_accompany_stage_rank.finishRefresh()
        refresh_vip_accompany_stage_rank.finishLoadMore()
        showToast(msg)
    }
}
