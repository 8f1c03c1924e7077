/*
 * Shows the user's works in a pull-to-refresh list that loads page by page. Loading is done by
 * MyWorkPresenter, which answers through the MyWorkView callbacks. A pull-to-refresh asks for page
 * 1 again and a load-more asks for the next page. getListSuccess replaces the rows for page 1 and
 * appends them for any later page. It also sets up the empty view and stops both loading
 * indicators.
 */
package com.jz.jzkjapp.ui.main.mine.mynote.work

import android.os.Bundle
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.MyWorkListBean
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.work.detail.WorkDetailActivity
import com.jz.jzkjapp.widget.view.EmptyView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.startAct
import kotlinx.android.synthetic.main.fragment_my_work.*

class MyWorkFragment : BaseFragment<MyWorkPresenter>(), MyWorkView {
    override fun getLayout() = R.layout.fragment_my_work
    // Created in initViewAndData and attached to the adapter, so getListSuccess can later set its
    // type and button action.
    private var emptyView: EmptyView? = null

    override fun loadPresenter() = MyWorkPresenter(this)

    override fun initViewAndData() {
        refresh_my_work.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPresenter.loadMoreWorkList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPresenter.getWorkList()
            }

        })
        // Must exist before the adapter block below, which attaches it only when it is non-null.
        emptyView = EmptyView(requireContext())
        rlv_my_work.adapter = MyWorkListAdapter().apply {
            emptyView?.let { this.setEmptyView(it) }
            setOnItemClickListener { adapter, _, position ->
                val data = data[position]
                WorkDetailActivity.start(requireContext(), works_id = data.id, last_page = "我的创作")
            }
        }
        rlv_my_work.addSpaceDivider(12f, false)
        rlv_my_work.itemAnimator = null
        mPresenter.getWorkList()
    }

    override fun getListSuccess(page: Int, bean: MyWorkListBean) {
        if (page == 1) {
            if (bean.list.isNullOrEmpty()) {
                // is_buy equal to 1 picks the purchased empty state; any other value picks the
                // unpurchased one.
                emptyView?.setEmptyType(if (bean.is_buy == 1) EmptyView.EmptyType.MY_WORK_LIST_PURCHASED else EmptyView.EmptyType.MY_WORK_LIST_UNPURCHASED)
                emptyView?.setOnBtnClickListener {
                    val productId = bean.product_id
                    val productType = bean.product_type
                    // Opens the product detail only when the user has bought it and both ids are
                    // non-empty. Otherwise it opens MainActivity with a router path and a home tab
                    // code.
                    if (bean.is_buy == 1 && !productId.isNullOrEmpty() && !productType.isNullOrEmpty()) {
                        startCommonDetailAct(productId, productType)
                    } else {
                        val bundle = Bundle().apply {
                            putString("intent_router_path", "/jzfind/navigator")
                            putInt("intent_page_code", Constants.HOME_TAB_LANTING)
                        }
                        startAct(MainActivity::class.java, bundle)
                    }
                }
            }
            (rlv_my_work.adapter as? MyWorkListAdapter)?.setList(bean.list)
        } else {
            (rlv_my_work.adapter as? MyWorkListAdapter)?.addData(bean.list)
        }
        refresh_my_work.finishLoadMore()
        refresh_my_work.finishRefresh()
        // Load-more stays on only when the page came back full. For example, with page_size 10,
        // seven items turn it off, and so do null or empty lists.
        refresh_my_work.setEnableLoadMore(!bean.list.isNullOrEmpty() && bean.list.size == bean.page_size)
    }

    // Stops both indicators but keeps the rows already shown.
    override fun failure(msg: String) {
        showToast(msg)
        refresh_my_work.finishLoadMore()
        refresh_my_work.finishRefresh()
    }

    companion object {
        @JvmStatic
        fun newInstance() = MyWorkFragment()
    }
}
