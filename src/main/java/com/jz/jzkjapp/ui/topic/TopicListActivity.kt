/*
 * Shows a refreshable, pageable list of topics and drives TopicListPresenter from pull-to-refresh
 * and load-more gestures. The page field holds the last page loaded. Refresh and the first load
 * request page 1 and reset it, while load-more asks for page + 1 and bumps it only when that page
 * arrives.
 */
package com.jz.jzkjapp.ui.topic

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.model.TopicListBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_topic_list.*

class TopicListActivity : BaseActivity<TopicListPresenter>(), TopicListView {

    // A failed load-more leaves this unchanged, so a retry asks for the same page again.
    var page = 1

    override fun getLayout(): Int {
        return R.layout.activity_topic_list
    }

    override fun loadPresenter(): TopicListPresenter {
        return TopicListPresenter(this)
    }

    override fun initViewAndData() {
        setNavBarTitle("专题")
        refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPresenter.loadMoreList(page + 1)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPresenter.loadList(1)
            }
        })
        mPresenter.loadList(1)
    }

    override fun loadListMore(t: List<TopicListBean>) {
        refresh.finishLoadMore()
        refresh.setEnableLoadMore(!t.isEmpty())
        // For example, after the first load page is 1, load-more requests 2, this makes page 2,
        // and the next request is 3.
        page++
        rlv_topics.addAll(t)
        rlv_topics.update()
    }

    override fun loadInitListSuccess(t: List<TopicListBean>) {
        refresh.finishRefresh()
        refresh.setEnableLoadMore(!t.isEmpty())
        page = 1
        rlv_topics.clean()
        rlv_topics.addAll(t)
        rlv_topics.update()
    }

    override fun loadListFailure(msg: String) {
        refresh.finishLoadMore()
        refresh.finishRefresh()
    }

    override fun emptyList() {
        refresh.finishLoadMore()
        refresh.finishRefresh()
        refresh.setEnableLoadMore(false)
    }
}
