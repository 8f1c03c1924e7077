/*
 * Shows the user's points history as a list paged by cursor. Each request sends the id of the last
 * item received, and 0 means the first page. Refresh resets the cursor and load-more reuses it.
 * getDetailSuccess replaces or appends rows depending on whether the cursor is 0 when the reply
 * arrives, and it also sets the empty view and the load-more state.
 */
package com.jz.jzkjapp.ui.academy.activity.points.detail

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.AcademyPointsDetailBean
import com.jz.jzkjapp.ui.adapter.AcademyPointsDetailListAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.addDivider
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.fragment_academy_points_detail.*

class AcademyPointsDetailFragment : BaseFragment<AcademyPointsDetailPresenter>(), AcademyPointsDetailView {

    // Cursor sent as last_id. Only a value of 0 makes getDetailSuccess clear the list before
    // adding rows.
    private var pageId = 0

    private val list = arrayListOf<AcademyPointsDetailBean>()
    private lateinit var adapter: AcademyPointsDetailListAdapter

    override fun getLayout(): Int = R.layout.fragment_academy_points_detail

    override fun loadPresenter(): AcademyPointsDetailPresenter = AcademyPointsDetailPresenter(this)

    override fun initViewAndData() {
        adapter = AcademyPointsDetailListAdapter(list)
        rlv_academy_points_detail.adapter = adapter
        rlv_academy_points_detail.addDivider(R.color.color_E0E0E0, false)

        empty_view_academy_points_detail.setMsg("完成打卡任务即可获得积分\n"+"要努力加油学习喔～")

        refresh_academy_points_detail.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPresenter?.getVipPointsDetail(pageId)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageId = 0
                mPresenter?.getVipPointsDetail(pageId)
            }
        })

        mPresenter?.getVipPointsDetail(pageId)
    }

    override fun getDetailSuccess(list: List<AcademyPointsDetailBean>) {
        // The parameter shadows the field, hence this.list. Whether the list or the empty view is
        // shown is decided only for a first page.
        if (pageId == 0) {
            this.list.clear()
            rlv_academy_points_detail.viewShow(list.isNotEmpty())
            empty_view_academy_points_detail.viewShow(list.isEmpty())
        }
        if (list.isNotEmpty()) {
            // the id of the last item is the cursor for the next page
            pageId = list.last().id
            this.list.addAll(list)
            adapter.notifyDataSetChanged()
        }
        // An empty reply turns load-more off, so paging stops at the end. A short final page still
        // leaves it on, and only the next, empty reply disables it. A later refresh that returns
        // rows turns it back on.
        refresh_academy_points_detail.setEnableLoadMore(list.isNotEmpty())
        refresh_academy_points_detail.finishRefresh()
        refresh_academy_points_detail.finishLoadMore()
    }

    // Both finish calls run because the failed request may have come from either a refresh or a
    // load-more.
    override fun failure(msg: String?) {
        showToast(msg)
        refresh_academy_points_detail.finishRefresh()
        refresh_academy_points_detail.finishLoadMore()
    }


    companion object {

        @JvmStatic
        fun newInstance(): AcademyPointsDetailFragment {
            return AcademyPointsDetailFragment()
        }
    }
}
