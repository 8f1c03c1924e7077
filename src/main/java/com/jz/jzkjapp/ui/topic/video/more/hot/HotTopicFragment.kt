/*
 * Shows a paged, pull-to-refresh list of hot topics and opens a topic's detail screen when a row
 * is tapped. One page counter is shared by the first load, refresh, load-more and the error view's
 * retry button. The presenter reports each result back through the success or fail callback.
 * Success replaces the list when page is 1, otherwise appends to it, and then moves the counter
 * forward. Failure leaves the counter as it is.
 */
package com.jz.jzkjapp.ui.topic.video.more.hot

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.HotTopicListBean
import com.jz.jzkjapp.ui.topic.discuss.detail.TopicDiscussDetailActivity
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.addDivider
import kotlinx.android.synthetic.main.fragment_hot_topic.*

class HotTopicFragment : BaseFragment<HotTopicPresenter>(), HotTopicView {
    override fun getLayout(): Int = R.layout.fragment_hot_topic
    // The next page to request. It starts at 1 and increases only on success, so a failed load is
    // retried with the same page.
    private var page = 1
    private lateinit var adapter: HotTopicAdapter
    // The adapter is given this same list, so it is changed in place and then followed by
    // notifyDataSetChanged.
    private val datas = mutableListOf<HotTopicListBean.Topic>()
    override fun loadPresenter(): HotTopicPresenter = HotTopicPresenter(this)

    companion object {
        @JvmStatic
        fun newInstance() =
            HotTopicFragment()
    }

    override fun initViewAndData() {
        hot_topic_num_tv.text = "热门话题"
        initAdapter()
        initListener()
        // Runs after initAdapter, because the success callback uses the lateinit adapter.
        mPresenter.getTopicList(page)
    }

    private fun initListener() {
        hot_topic_refresh_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes the success callback clear the old rows before adding the
                // first page.
                page = 1
                mPresenter.getTopicList(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPresenter.getTopicList(page)
            }

        })
    }

    private fun initAdapter() {
        adapter = HotTopicAdapter(datas)
        // The empty and error views are attached only if the fragment has a context at this point.
        context?.let {
            adapter.setEmptyView(EmptyView(it))
            val errorView = ErrorView(it)
            errorView.setOnBtnClickListener {
                mPresenter.getTopicList(page)
            }
            adapter.setErrorView(errorView)
        }
        adapter.setOnItemClickListener { _, _, position ->
            context?.let {
                // The click position is checked against datas, so a tap that falls outside the
                // list is ignored.
                if(position >= 0 && position < datas.size){
                    TopicDiscussDetailActivity.start(it,datas[position].id)
                }
            }
        }
        hot_topic_rv.adapter = adapter
        hot_topic_rv.addDivider(R.color.color_EDEDED, false)
    }

    override fun onHotTopicListSuccess(result: HotTopicListBean) {
        // Shows the server's total count in the header, for example 12 gives "热门话题（12个）".
        hot_topic_num_tv.text = "热门话题（${result.total}个）"
        // Example: after a refresh page is 1, so the rows are cleared, page 1 is added, and page
        // becomes 2 for the next load-more.
        if (page == 1) {
            hot_topic_refresh_layout.finishRefresh()
            // Turns load-more back on, since an earlier failure on page 1 may have turned it off.
            hot_topic_refresh_layout.setEnableLoadMore(true)
            datas.clear()
        }
        hot_topic_refresh_layout.finishLoadMore()
        datas.addAll(result.topic_list)
        adapter.notifyDataSetChanged()
        page++
    }

    // page is unchanged here, so the next refresh, load-more or retry asks for the same page
    // again.
    override fun onHotTopicListFail(msg: String) {
        showToast(msg)
        if (page == 1) {
            hot_topic_refresh_layout.finishRefresh()
            hot_topic_refresh_layout.setEnableLoadMore(false);
        } else {
            hot_topic_refresh_layout.finishLoadMore()
        }
    }

}
