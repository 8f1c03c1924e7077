/*
 * Lists the exchange-shop goods for one tab type, read from the "intent_type" argument. The rank
 * type uses a single-column list with PeasShopRankAdapter. Every other type uses a two-column
 * staggered grid with PeasShopListAdapter. Both adapters render the same shared list. Pages are
 * requested through PeasShopTabPresenter and come back in getListSuccess or failure. The page
 * counter, the loadingMore flag and the list are state shared by these callbacks and the refresh
 * listeners.
 */
package com.jz.jzkjapp.ui.academy.peas.shop.shop

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.xtoast.XToast
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.PeasShopListBean
import com.jz.jzkjapp.ui.academy.adapter.PeasShopListAdapter
import com.jz.jzkjapp.ui.academy.adapter.PeasShopRankAdapter
import com.jz.jzkjapp.ui.academy.peas.shop.PeasShopMainActivity
import com.jz.jzkjapp.ui.academy.peas.shop.shop.detail.PeasExchangeDetailActivity
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.startActForResult

class PeasShopTabFragment : BaseFragment<PeasShopTabPresenter>(), PeasShopTabView {

    companion object {
        // tab类型
        const val ADAPTER_TYPE_RANK = 98
        const val ADAPTER_TYPE_DEFAULT = 99
        const val ADAPTER_TYPE_BOOKS = 2
        const val ADAPTER_TYPE_COURSE = 4
        const val ADAPTER_TYPE_BOOK = 1
        const val ADAPTER_TYPE_COURSES = 5

        @JvmStatic
        fun newInstance(adapterType: Int = ADAPTER_TYPE_DEFAULT): PeasShopTabFragment {
            val fragment = PeasShopTabFragment()
            val bundle = Bundle()
            bundle.putInt("intent_type", adapterType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Page of the latest request, starting at 1. Load-more raises it before the request, and a
     * failed load-more lowers it again.
     */
    private var page = 1
    private var adapterType = ADAPTER_TYPE_DEFAULT
    /**
     * Stays true from a load-more request until its reply, so failure knows whether to undo the
     * page increment.
     */
    private var loadingMore = false

    /**
     * The adapter renders this list directly, so after any change adapter.notifyDataSetChanged
     * must be called.
     */
    private val list = mutableListOf<PeasShopListBean.ListBean>()
    private lateinit var adapter: JzQuickAdapter<PeasShopListBean.ListBean, BaseViewHolder>

    override fun getLayout(): Int {
        return R.layout.fragment_peas_shop_tab
    }

    override fun loadPresenter(): PeasShopTabPresenter {
        return PeasShopTabPresenter(this)
    }

    override fun initViewAndData() {

        // If arguments exist but lack the key, getInt returns 0, not the default. Only null
        // arguments fall back to ADAPTER_TYPE_DEFAULT.
        adapterType = arguments?.getInt("intent_type") ?: ADAPTER_TYPE_DEFAULT
        initAdapter()
        addListener()
        // initAdapter must run before addListener, because addListener sets a click listener on
        // the lateinit adapter.
        mPresenter.getPeasShopList(page, adapterType)
    }

    private fun initAdapter() {
        adapter = if (adapterType == ADAPTER_TYPE_RANK) {
            requireView().findViewById<RecyclerView>(R.id.rlv_peas_shop)
                .layoutManager = LinearLayoutManager(context)
            requireView().findViewById<RecyclerView>(R.id.rlv_peas_shop)
                .addSpaceDivider(10f, true)
            PeasShopRankAdapter(list)
        } else {
            requireView().findViewById<RecyclerView>(R.id.rlv_peas_shop).layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            requireView().findViewById<RecyclerView>(R.id.rlv_peas_shop)
                .addSpaceDivider(8f, true)
            PeasShopListAdapter(list)
        }
        adapter.setEmptyView(EmptyView(requireContext()).apply {
            setRootViewBackgroundColor(R.color.transparent)
        })
        adapter.setErrorView(ErrorView(requireContext()).apply {
            setOnBtnClickListener {
                // Retry starts again from page 1, so getListSuccess replaces the list instead of
                // appending to it.
                page = 1
                mPresenter.getPeasShopList(page, adapterType)
                //刷新外层页面
                (activity as? PeasShopMainActivity)?.refreshData()
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rlv_peas_shop).itemAnimator = null
        requireView().findViewById<RecyclerView>(R.id.rlv_peas_shop).adapter = adapter
    }

    private fun addListener() {
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_peas_shop)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadingMore = true
                    // The pre-increment means that on page 1 this requests page 2, and page stays
                    // 2 unless failure rolls it back.
                    mPresenter.getPeasShopList(++page, adapterType)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    page = 1
                    mPresenter.getPeasShopList(page, adapterType)
                }
            })

        adapter.setOnItemClickListener { _, _, position ->
            startActForResult(PeasExchangeDetailActivity::class.java, 1, Bundle().apply {
                // The position indexes list directly because the adapter shares it. The id is sent
                // to the detail page as a string.
                putString("intent_id", list[position].id.toString())
            })
        }
    }

    override fun getListSuccess(bean: PeasShopListBean) {
        loadingMore = false
        // Page 1 replaces the list and later pages append to it. For example, 10 items from page 1
        // and then 4 from page 2 leave 14 items.
        if (page == 1) list.clear()
        list.addAll(bean.list!!)
        adapter.notifyDataSetChanged()
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_peas_shop)
            .setEnableLoadMore(if (bean.list!!.isEmpty() || bean.list!!.size < 10) false else true)
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_peas_shop).finishRefresh()
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_peas_shop).finishLoadMore()
    }

    override fun remindSuccess() {
        XToast<Any>(activity)
            .setDuration(3000)
            .setAnimStyle(android.R.style.Animation_Toast)
            .setView(layoutInflater.inflate(R.layout.layout_toast_complete, null).apply {
                findViewById<TextView>(R.id.tv_toast_complete_content).text = "提醒成功"
            })
            .show()
    }

    override fun failure(msg: String) {
        showToast(msg)
        // Only a failed load-more moves page back. A failed refresh or first load leaves page at
        // 1.
        if (loadingMore) {
            page--
            loadingMore = false
        }
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_peas_shop).finishRefresh()
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_peas_shop).finishLoadMore()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The exchange detail page is opened with request code 1. An OK result from it closes the
        // whole shop activity.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) activity?.finish()
    }
}
