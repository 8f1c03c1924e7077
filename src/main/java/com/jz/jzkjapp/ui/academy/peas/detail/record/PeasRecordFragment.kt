/*
 * Shows a paged list of record entries, with pull-to-refresh and load-more, fed by
 * PeasRecordPresenter through the PeasRecordView callbacks. After each non-empty page, the last
 * item's order_info id and sy_type are kept as a cursor and sent with the next load-more request.
 * Refresh and the error-view retry instead reset page to 1 and send an empty cursor. Both
 * callbacks stop the refresh and load-more animations. On success, the callback rewrites
 * monthList, which the adapter shares. Tapping a row branches on goods_type and btn_type to open a
 * detail screen, open the coupon flow or show a usage dialog.
 */
package com.jz.jzkjapp.ui.academy.peas.detail.record

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.extension.couponStartAct
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.PeasRecordBean
import com.jz.jzkjapp.ui.academy.adapter.PeasRecordListAdapter
import com.jz.jzkjapp.widget.dialog.TipsDialog
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.addSpaceDivider

/**
 * 豆子明细
 */
class PeasRecordFragment : BaseFragment<PeasRecordPresenter>(), PeasRecordView {


    /**
     * Builds the fragment with an empty arguments bundle, so no values are passed in.
     */
    companion object {
        @JvmStatic
        fun newInstance() = PeasRecordFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }

    override var isInit = false
    override fun getLayout() = R.layout.activity_peas_record

    override fun loadPresenter() = PeasRecordPresenter(this)

    /**
     * Assigned in initViewAndData before the first request, so later callbacks can call
     * notifyDataSetChanged on it.
     */
    private lateinit var peasRecordListAdapter: PeasRecordListAdapter

    /**
     * One-based page index: it is raised before a load-more request and lowered again if that
     * request fails.
     */
    private var page: Int = 1
    /**
     * Together with id, this is the cursor copied from the last item of the latest non-empty page;
     * both stay empty until then.
     */
    private var sy_type: String = ""
    private var id: String = ""
    /**
     * The same list instance is handed to the adapter, so changing it and notifying the adapter
     * updates the rows.
     */
    private val monthList = mutableListOf<PeasRecordBean>()


    override fun initViewAndData() {

        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_peas_record_list).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Pre-increment requests the next page, e.g. page 1 becomes 2 and is sent with the
                // stored cursor.
                mPresenter.getRecordList(++page, sy_type, id)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                // Refresh always starts without a cursor; the sy_type and id fields keep their old
                // values until a non-empty page replaces them.
                mPresenter.getRecordList(page, "", "")
            }
        })

        peasRecordListAdapter = PeasRecordListAdapter(monthList)
        peasRecordListAdapter.setEmptyView(EmptyView(requireContext()).apply { setMsg("无兑换记录~") })
        peasRecordListAdapter.setErrorView(ErrorView(requireContext()).apply {
            // Retry behaves like a refresh: first page, empty cursor.
            setOnBtnClickListener {
                page = 1
                mPresenter.getRecordList(page, "", "")
            }
        })
        peasRecordListAdapter.addChildClickViewIds(R.id.tv_peas_record_btn)
        // Position indexes monthList directly because the adapter displays that same list; rows
        // without goods_info do nothing.
        peasRecordListAdapter.setOnItemClickListener { _, _, position ->
            monthList[position].let {
                it.goods_info?.let {
                    if (it.goods_type == "2") {
                        // Null product_id or product_type falls back to 0.
                        startCommonDetailAct(
                            it_id = monthList[position].goods_info?.product_id?.toInt() ?: 0,
                            it_type = monthList[position].goods_info?.product_type?.toInt() ?: 0
                        )

                    } else if (it.goods_type == "4") {
                        // For goods_type "4", the usage dialog is shown whatever btn_type holds.
                        if (monthList[position].goods_info?.btn_type == "1") {
                            showRecordDialog(monthList[position].goods_info)
                        } else {
                            showRecordDialog(monthList[position].goods_info)
                        }

                    } else if (it.goods_type == "3") {
                        // For goods_type "3", btn_type "1" opens the coupon flow, "3" shows the
                        // usage dialog, and any other value does nothing.
                        if (monthList[position].goods_info?.btn_type == "1") {
                            couponStartAct(
                                it_id = monthList[position].goods_info?.product_id,
                                it_type = monthList[position].goods_info?.product_type,
                                it_page = it.page_type.toInt(),
                                ticket_id = monthList[position].goods_info?.ticket_id,
                                ticket_type = monthList[position].goods_info?.module_id
                            )
                        } else if (monthList[position].goods_info?.btn_type == "3") {
                            showRecordDialog(monthList[position].goods_info)
                        }
                    }
                }
            }


        }
        requireView().findViewById<RecyclerView>(R.id.rlv_peas_record_list).apply {
            adapter = peasRecordListAdapter
            addSpaceDivider(12f, true)
        }
        // Runs after the adapter is attached so the first result has a list to fill.
        initList()

    }

    /**
     * The dialog has no icon and no cancel button; its body is use_msg, or empty text when
     * goods_info or use_msg is null.
     */
    private fun showRecordDialog(goods_info: PeasRecordBean.GoodsInfo?) {
        TipsDialog.newInstance().apply {
            isViewShowIcon = false
            isViewShowCancelBtn = false
            title = "使用记录"
            tips = goods_info?.use_msg ?: ""
            btnConfirmText = "我知道了"
        }.show(fragmentManager)
    }


    private fun initList() {
        // Fetches only while the list is empty, using whatever cursor is stored (empty on first
        // run).
        if (monthList.size == 0) {
            mPresenter.getRecordList(1, sy_type, id)
        }
    }

    override fun getRecordListSuccess(t: List<PeasRecordBean>) {
        // Both animations are stopped because either a refresh or a load-more may have started
        // this request.
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_peas_record_list).finishLoadMore()
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_peas_record_list).finishRefresh()

        // The first page replaces the list; later pages append to it.
        if (page == 1) {
            monthList.clear()
        }
        // An empty page leaves both the list and the cursor unchanged.
        if (t.isNotEmpty()) {
            // If the last item has no order_info, the previous cursor is kept.
            t.last().order_info?.let {
                id = it.id
                sy_type = it.sy_type
            }
            monthList.addAll(t)
        }
        peasRecordListAdapter.notifyDataSetChanged()
    }


    override fun failure(msg: String) {
        // Rolls the page back so the next load-more asks for the same page again, e.g. a failed
        // page 3 returns page to 2, and the next load-more requests 3.
        if (page > 1) page--
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_peas_record_list).finishLoadMore()
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_peas_record_list).finishRefresh()
        showToast(msg)
    }
}
