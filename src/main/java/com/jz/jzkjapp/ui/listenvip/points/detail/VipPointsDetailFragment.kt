/*
 * Shows the points history as a paged list. The page field holds the page last requested: refresh
 * resets it to 1, load-more increments it, and the initial load uses 1. Each response is appended
 * to list, which the adapter holds by reference. A first-page response clears the list and
 * switches between the list and the empty view. A failure rolls page back so the next load-more
 * asks for the same page again.
 */
package com.jz.jzkjapp.ui.listenvip.points.detail

import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.VipPointsDetailBean
import com.jz.jzkjapp.ui.adapter.VipPointsDetailListAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.addDivider
import com.melrenia.des.extension.viewShow

class VipPointsDetailFragment: BaseFragment<VipPointsDetailPresenter>(),VipPointsDetailView {
    companion object{
        @JvmStatic
        fun newInstance() = VipPointsDetailFragment()
    }
    override fun getLayout(): Int =
        R.layout.fragment_vip_points_detail

    override fun loadPresenter(): VipPointsDetailPresenter {
        return VipPointsDetailPresenter(this)
    }

    /**
     * One-based; read by getDetailSuccess and failure to decide how a response is applied, so it
     * must be set before each request.
     */
    private var page = 1

    private lateinit var adapter: VipPointsDetailListAdapter
    /**
     * The adapter is built on this same list instance, so it is mutated in place and followed by
     * notifyDataSetChanged.
     */
    private val list = mutableListOf<VipPointsDetailBean>()

    override fun initViewAndData() {
        adapter = VipPointsDetailListAdapter(list)
        requireView().findViewById<RecyclerView>(R.id.rlv_vip_points_detail).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rlv_vip_points_detail).addDivider(R.color.color_E0E0E0, false)
        requireView().findViewById<com.jz.jzkjapp.widget.view.EmptyView>(R.id.empty_view_vip_points_detail).setMsg("完成打卡任务即可获得积分\n要努力加油学习喔～")

        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_vip_points_detail).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                mPresenter.getVipPointsDetail(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                mPresenter.getVipPointsDetail(page)
            }
        })

        mPresenter.getVipPointsDetail(page)
    }

    override fun getDetailSuccess(list: List<VipPointsDetailBean>) {
        // This decides by the current value of page, not by the page the response was for.
        if(page == 1){
            this.list.clear()
            // The list/empty-view switch happens only on the first page; later empty pages leave
            // the rows already shown visible.
            requireView().findViewById<RecyclerView>(R.id.rlv_vip_points_detail).viewShow(list.isNotEmpty())
            requireView().findViewById<com.jz.jzkjapp.widget.view.EmptyView>(R.id.empty_view_vip_points_detail).viewShow(list.isEmpty())
        }
        this.list.addAll(list)
        adapter.notifyDataSetChanged()

        // Load-more turns off as soon as a page comes back empty, for example page 3 returns 0
        // items; a later refresh that returns rows turns it back on.
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_vip_points_detail).setEnableLoadMore(list.isNotEmpty())
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_vip_points_detail).finishRefresh()
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_vip_points_detail).finishLoadMore()
    }

    override fun failure(msg: String?) {
        showToast(msg)
        // page never drops below 1. For example, a failed load-more for page 3 sets it back to 2,
        // so the next load-more requests 3 again.
        if (page > 1) {
            page--
        }
        // Both are finished because the caller may have been either a refresh or a load-more.
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_vip_points_detail).finishRefresh()
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_vip_points_detail).finishLoadMore()
    }
}
