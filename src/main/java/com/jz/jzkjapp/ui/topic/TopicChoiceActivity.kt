/*
 * Shows a paged, pull-to-refresh list of topics that TopicChoicePresenter loads and returns
 * through the TopicChoiceView callbacks. The shared `page` counter drives paging: refresh resets
 * it to 1, each request sends it, and only a successful load advances it, so a failed request
 * leaves the same page to be retried. `datas` is owned here and passed by reference to the
 * adapter. Collapsing the app bar fades in the title, divider and back icon.
 */
package com.jz.jzkjapp.ui.topic

import android.content.Context
import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.app.hubert.guide.util.ScreenUtils
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.TopicListBean
import com.jz.jzkjapp.ui.topic.detail.TopicDetailActivity
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.jz.jzkjapp.widget.view.page.utils.getDp
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.onClick
import kotlinx.android.synthetic.main.activity_topic_list.*
import kotlin.math.abs

class TopicChoiceActivity : BaseActivity<TopicChoicePresenter>(), TopicChoiceView {
    companion object {
        fun start(ctx: Context?) {
            ctx?.let { it.startAct(TopicChoiceActivity::class.java) }
        }
    }

    override fun loadPresenter(): TopicChoicePresenter = TopicChoicePresenter(this)
    override fun initViewAndData() {
        ImmersionBar.with(this, false).transparentStatusBar().init()
        // The toolbar height is the status bar height plus 44 dp, because the status bar is made
        // transparent and the content draws beneath it.
        topic_list_title_ctl.layoutParams = CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils.getStatusBarHeight(this) + 44.getDp()
        )
        initAdapter()
        initListener()
        mPresenter.topicChoiceList(page)
    }

    private lateinit var adapter: TopicChoiceAdapter
    /**
     * Number of the next page to request; it starts at 1 and changes only on refresh or after a
     * successful load.
     */
    private var page = 1
    /**
     * The adapter holds this same list, so changing it and then calling notifyDataSetChanged
     * updates the rows on screen.
     */
    private val datas = mutableListOf<TopicListBean>()


    private fun initAdapter() {
        adapter = TopicChoiceAdapter(datas)
        adapter.setOnItemClickListener { adapter, view, i ->
            val bean = datas[i]
            startAct(TopicDetailActivity::class.java, Bundle().apply {
                putString("intent_url", bean.v3_link)
            })
        }
        adapter.setEmptyView(EmptyView(this))
        adapter.setErrorView(ErrorView(this).apply {
            setOnBtnClickListener {
                // Retries whichever page last failed, because `page` was not advanced.
                mPresenter.topicChoiceList(page)
            }
        })
        topic_list_rv.adapter = adapter
        topic_list_rv.addSpaceDivider(20f, false)
    }

    private fun initListener() {
        topic_list_back_iv.onClick { onBackPressed() }
        topic_list_appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            val progress = abs(i).toFloat() / (topic_list_appbar.height - topic_list_title_ctl.height)
            topic_list_title_tv.alpha = progress
            topic_list_divider.alpha = progress
            topic_list_back_iv.alpha = progress
            // When the bar is fully expanded, the back icon stays opaque and untinted even though
            // the progress value is 0.
            if (i == 0) {
                topic_list_back_iv.clearColorFilter()
                topic_list_back_iv.alpha = 1f
            } else {
                topic_list_back_iv.setColorFilter(ContextCompat.getColor(this@TopicChoiceActivity, R.color.color_243030))
            }
        })
        topic_list_refresh_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                mPresenter.topicChoiceList(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // No increment is needed here, because `page` already points past the last page
                // that loaded.
                mPresenter.topicChoiceList(page)
            }
        })
    }

    override fun onTopicChoiceListFail(msg: String) {
        showToast(msg)
        topic_list_refresh_layout.finishRefresh()
        topic_list_refresh_layout.finishLoadMore()
    }

    override fun onTopicChoiceListSuccess(result: List<TopicListBean>) {
        // A first-page result replaces the list instead of being appended to it.
        if (page == 1) {
            datas.clear()
            topic_list_refresh_layout.finishRefresh()
        }
        datas.addAll(result)
        adapter.notifyDataSetChanged()
        topic_list_refresh_layout.finishLoadMore()
        page++
    }

    override fun getLayout(): Int = R.layout.activity_topic_list
}
