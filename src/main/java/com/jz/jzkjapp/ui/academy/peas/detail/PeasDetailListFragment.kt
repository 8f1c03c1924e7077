/*
 * Shows a paged log of peas entries under a header that holds account totals, with pull-to-refresh
 * and load-more. The page counter is the shared state. Refresh and the error view reset it to 1,
 * load-more advances it before the request, and failure rolls it back. Each response from
 * PeasDetailListPresenter updates the header and stops both refresh indicators. It then replaces
 * the rows when page is 1 and appends them otherwise.
 */
package com.jz.jzkjapp.ui.academy.peas.detail

import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.PeasLogListBean
import com.jz.jzkjapp.ui.academy.adapter.PeasDetailChildListAdapter
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class PeasDetailListFragment:BaseFragment<PeasDetailListPresenter>(),
    PeasDetailListView {
    private lateinit var monthListAdapter: PeasDetailChildListAdapter
    private var peasDetailListHeadView: PeasDetailListHeadView? = null
    /**
     * This is the 1-based number of the most recently requested page. It is read again when a
     * response arrives to decide between clearing and appending.
     */
    private var page = 1
    /**
     * The adapter shares this list, so it is changed in place and followed by notifyDataSetChanged
     * rather than replaced.
     */
    private val monthList: MutableList<PeasLogListBean.PeasList> = mutableListOf()
    override fun getLayout(): Int = R.layout.activity_peas_detail_list

    override fun loadPresenter(): PeasDetailListPresenter {
        return PeasDetailListPresenter(this)
    }

    override fun initViewAndData() {
        (requireView().findViewById(R.id.refresh_peas_detail_list) as com.jz.jzkjapp.widget.view.RefreshLayout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Pre-increment sends the next page: with page at 2, this requests page 3 and
                // leaves page at 3.
                mPresenter.getPeasLogList(++page)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                mPresenter.getPeasLogList(page)
            }
        })
        monthListAdapter = PeasDetailChildListAdapter(monthList)
        // The header is kept in a field so that every response can rewrite its balance fields.
        monthListAdapter.addHeaderView(PeasDetailListHeadView(requireContext()).also {
            peasDetailListHeadView = it
        })
        // The empty and error views come from the adapter. The error view's button restarts
        // loading from page 1.
        monthListAdapter.setEmptyView(EmptyView(requireContext()))
        monthListAdapter.setErrorView(ErrorView(requireContext()).apply {
            this.setOnBtnClickListener {
                page = 1
                mPresenter.getPeasLogList(page)
            }
        })
        (requireView().findViewById(R.id.rlv_peas_detail_list) as RecyclerView).adapter =
            monthListAdapter
        ((requireView().findViewById(R.id.rlv_peas_detail_list) as RecyclerView).itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false
        mPresenter.getPeasLogList(page)
    }

    override fun getPeasLogListBean(bean: PeasLogListBean) {
        (requireView().findViewById(R.id.refresh_peas_detail_list) as com.jz.jzkjapp.widget.view.RefreshLayout).finishLoadMore()
        (requireView().findViewById(R.id.refresh_peas_detail_list) as com.jz.jzkjapp.widget.view.RefreshLayout).finishRefresh()
        peasDetailListHeadView?.setData(bean.account_info)
        // When page is 1 the old rows are dropped, so a refresh replaces the list instead of
        // duplicating it; for page 2 and later, rows are appended.
        if (page == 1) monthList.clear()
        monthList.addAll(bean.log_list)
        monthListAdapter.notifyDataSetChanged()
    }

    /**
     * Existing rows are kept, and a failed load-more moves page back so it is requested again.
     */
    override fun failure(msg: String) {
        // A failed refresh leaves page at 1, because only values above 1 are stepped back.
        if (page > 1) page--
        (requireView().findViewById(R.id.refresh_peas_detail_list) as com.jz.jzkjapp.widget.view.RefreshLayout).finishLoadMore()
        (requireView().findViewById(R.id.refresh_peas_detail_list) as com.jz.jzkjapp.widget.view.RefreshLayout).finishRefresh()
        showToast(msg)
    }

    companion object {
        @JvmStatic
        fun newInstance() = PeasDetailListFragment().apply { this.arguments = Bundle() }

    }
}
