/*
 * Shows a paged list of months, with each month's entries and totals loaded only when needed. The
 * presenter returns month names page by page, and the activity wraps each one in a
 * PeasDetailMonthListBean inside monthList, the list the adapter also holds. A month's details are
 * requested by getChildList when its row is first expanded, or straight away for the first month
 * of page 1. Results arrive through the view callbacks, which update monthList, redraw it and end
 * the refresh or load-more state. The page field is shared by these callbacks.
 */
package com.jz.jzkjapp.ui.academy.peas.detail

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.model.PeasDetailListBean
import com.jz.jzkjapp.model.PeasDetailMonthListBean
import com.jz.jzkjapp.model.PeasDetailMonthListIndexBean
import com.jz.jzkjapp.ui.academy.adapter.PeasDetailMonthListAdapter
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.addSpaceDivider

class PeasDetailListActivity : BaseActivity<PeasDetailListPresenter>(), PeasDetailListView {
    override fun getLayout(): Int {
        return R.layout.activity_peas_detail_list
    }

    private lateinit var monthListAdapter: PeasDetailMonthListAdapter
    private val monthList = mutableListOf<PeasDetailMonthListBean>()

    override fun loadPresenter(): PeasDetailListPresenter = PeasDetailListPresenter(this)
    private var page = 1
    override fun initViewAndData() {
        setNavBarTitle("知豆明细")
        findViewById<RefreshLayout>(R.id.refresh_peas_detail_list).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                // Pre-increment asks for the next page; failure() steps page back if this load
                // fails.
                mPresenter.getMonthList(++page)
            }

            override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                // Resetting to 1 makes getMonthListSuccess clear the old rows before adding the
                // new ones.
                page = 1
                mPresenter.getMonthList(page)
            }
        })
        monthListAdapter = PeasDetailMonthListAdapter(monthList)
        // Only taps on the row layout reach the child-click listener below.
        monthListAdapter.addChildClickViewIds(R.id.layout_item_peas_detail_list)
        findViewById<RecyclerView>(R.id.rlv_peas_detail_list).adapter = monthListAdapter
        findViewById<RecyclerView>(R.id.rlv_peas_detail_list).addSpaceDivider(15f,true)
        (findViewById<RecyclerView>(R.id.rlv_peas_detail_list).itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        monthListAdapter.setOnItemChildClickListener { _, _, position ->
            if (monthList[position].listBeans==null){
                mPresenter.getChildList(monthList[position].month)
            }
            // Collapse any other month that is currently expanded
            val item = monthList.find {
                it.isCheck && monthList.indexOf(it) != position
            }
            if (item != null) {
                monthList[monthList.indexOf(item)].isCheck = false
            }
            // Together with the collapse above, this keeps at most one month expanded. For
            // example, with month 0 open, a tap on row 2 closes 0 and opens 2, and a second tap on
            // row 2 leaves none open.
            monthList[position].isCheck = !monthList[position].isCheck
            // A full redraw is used because up to two rows change here.
            monthListAdapter.notifyDataSetChanged()
        }
        mPresenter.getMonthList(page)
    }

    override fun getMonthListSuccess(bean: PeasDetailMonthListIndexBean) {
        if (page == 1){
            monthList.clear()
        }
        bean.list.forEach {
            monthList.add(PeasDetailMonthListBean().apply {
                month = it
            })
        }
        // The first page auto-expands its first month and requests that month's details.
        if (page==1 && bean.list.isNotEmpty()){
            mPresenter.getChildList(bean.list[0])
            monthList[0].isCheck = true
        }
        monthListAdapter.notifyDataSetChanged()
        // An empty page turns off load-more, so the end of the list stops further paging.
        findViewById<RefreshLayout>(R.id.refresh_peas_detail_list).setEnableLoadMore(bean.list.isNotEmpty())
        findViewById<RefreshLayout>(R.id.refresh_peas_detail_list).finishLoadMore()
        findViewById<RefreshLayout>(R.id.refresh_peas_detail_list).finishRefresh()
    }

    override fun getChildListSuccess(bean: PeasDetailListBean,month:String) {
        // Results are matched by month string, so if a refresh dropped that month in the meantime,
        // the result is ignored.
        monthList.find {
            it.month == month
        }?.let {
            it.add_sum = bean.add_sum
            it.sub_sum = bean.sub_sum
            it.listBeans = bean.list
            monthListAdapter.notifyItemChanged(monthList.indexOf(it))
        }
    }

    override fun failure(msg: String) {
        showToast(msg)
        val refreshLayout = findViewById<RefreshLayout>(R.id.refresh_peas_detail_list)
        // Only a failed load-more rolls page back, so the next attempt asks for the same page. For
        // example, if page 2 fails, page returns to 1 and the next load-more requests 2 again.
        if (refreshLayout.isLoading && page > 1) {
            page--
        }
        refreshLayout.finishLoadMore()
        refreshLayout.finishRefresh()
    }
}
