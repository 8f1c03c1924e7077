/*
 * Shows one rank list, reading rankId from its arguments. initViewAndData wires item clicks, the
 * list and refresh/load-more, then requests page 1. Each success records the page it was for,
 * replaces the list on page 1 or appends otherwise, and ends the refresh states; a failure ends
 * both states and shows the message.
 */
package com.jz.jzkjapp.ui.jzvip.rank.content

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.CommonBookBean
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.jz.jzkjapp.widget.view.vip.HotListView
import com.melrenia.des.extension.addSpaceDivider
import com.scwang.smart.refresh.layout.api.RefreshLayout as SmartRefresh
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 会员榜单页的一个榜单：产品排行（名次、封面、学习人数），下拉刷新、上拉加载更多，点击进入产品详情。
 */
class RankContentFragment : BaseFragment<RankContentPresenter>(), RankContentView {

    /**
     * Backing list shared with the adapter; it is changed in place and then notified.
     */
    private val list = mutableListOf<CommonBookBean>()
    private val adapter by lazy { HotListView.InnerVipHotListAdapter(list) }
    /**
     * Last page loaded successfully; load more asks for page + 1.
     */
    private var page = 1

    /**
     * Falls back to an empty id when no argument was set, for example when the fragment was not
     * created through newInstance.
     */
    private val rankId: String get() = arguments?.getString(ARG_ID) ?: ""

    override fun getLayout(): Int = R.layout.fragment_rank_hot_listen

    override fun loadPresenter(): RankContentPresenter = RankContentPresenter(this)

    override fun initViewAndData() {
        adapter.setEmptyView(EmptyView(requireContext()))
        adapter.setOnItemClickListener { _, _, position ->
            val item = list[position]
            // The recommend mark is recorded before the detail page opens.
            DataMarkManager.recommendMark(item.recommend_type, item.recommend_id, item.product_id, item.product_type)
            startCommonDetailAct(item.product_id, item.product_type, true, item.recommend_id, item.recommend_type)
        }
        requireView().findViewById<RecyclerView>(R.id.hot_listen_rv).run {
            addSpaceDivider(18f, true)
            adapter = this@RankContentFragment.adapter
        }
        requireView().findViewById<RefreshLayout>(R.id.hot_listen_refresh)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: SmartRefresh) {
                    // Refresh always asks for page 1, which clears the list when it succeeds.
                    mPresenter.getRankList(rankId, 1)
                }

                override fun onLoadMore(refreshLayout: SmartRefresh) {
                    mPresenter.getRankList(rankId, page + 1)
                }
            })
        mPresenter.getRankList(rankId, page)
    }

    override fun onRankListSuccess(page: Int, result: MutableList<CommonBookBean>) {
        this.page = page
        requireView().findViewById<RefreshLayout>(R.id.hot_listen_refresh).run {
            finishRefresh()
            // An empty page marks no more data; any non-empty page keeps load more enabled.
            if (result.isEmpty()) finishLoadMoreWithNoMoreData() else finishLoadMore()
        }
        // page is the page that was requested; this.page was already set to it above.
        if (page == 1) list.clear()
        list.addAll(result)
        // Full rebind, since the list may have been cleared rather than only appended.
        adapter.notifyDataSetChanged()
    }

    override fun failure(msg: String) {
        requireView().findViewById<RefreshLayout>(R.id.hot_listen_refresh).run {
            finishRefresh()
            finishLoadMore()
        }
        showToast(msg)
    }

    companion object {
        private const val ARG_ID = "intent_id"

        @JvmStatic
        fun newInstance(rankId: String) = RankContentFragment().apply {
            // Stored under "intent_id" and read back by rankId.
            arguments = Bundle().apply { putString(ARG_ID, rankId) }
        }
    }
}
