/*
 * Shows a paged list of products for the id passed in the intent, with pull-to-refresh and
 * load-more. initViewAndData hands the recommend extras to the presenter, sets up the adapter,
 * then loads page 1. The presenter calls back loadInitListSuccess, which replaces the list and
 * resets page to 1, or loadListMore, which appends and increments page, or emptyList or
 * loadListFailure. page only advances after a successful load-more, so a failed or empty load-more
 * asks for the same page next time.
 */
package com.jz.jzkjapp.ui.product

import android.os.Bundle
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.ProductListBean
import com.jz.jzkjapp.ui.adapter.ProductListAdapter
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.startAct
import kotlinx.android.synthetic.main.activity_product_list.*

class ProductListActivity : BaseActivity<ProductListPresenter>(), ProductListView {

    override fun loadPresenter(): ProductListPresenter {
        return ProductListPresenter(this)
    }

    override fun initViewAndData() {
        setNavBarTitle("适用产品列表")
        id = intent.getStringExtra("intent_id").orEmpty()
        // Set before the first loadList, because the presenter adds these values to every request
        // it sends.
        mPresenter.setRecommend(intent.getStringExtra("intent_recommend_id").orEmpty(),
            intent.getStringExtra("intent_recommend_type").orEmpty())

        productListAdapter = ProductListAdapter(list)
        rlv_products.adapter = productListAdapter
        productListAdapter.setEmptyView(EmptyView(this))
        val errorView = ErrorView(this)
        errorView.setOnBtnClickListener {
            // Retrying from the error view always restarts at page 1.
            mPresenter.loadList(1, id)
        }
        productListAdapter.setErrorView(errorView)
        rlv_products.addSpaceDivider(15f, true)

        refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // With page at 1, this asks for page 2; page becomes 2 only if loadListMore is
                // called.
                mPresenter.loadMoreList(page + 1, id)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPresenter.loadList(1, id)
            }
        })

        productListAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = list[position]
            // Type 0 opens VipDetailActivity with id and type passed as strings; every other type
            // goes through startCommonDetailAct.
            if (bean.product_type == 0) {
                val bundle = Bundle()
                bundle.putString("intent_product_id", bean.product_id.toString())
                bundle.putString("intent_product_type", bean.product_type.toString())
                startAct(VipDetailActivity::class.java, bundle)
            } else {
                startCommonDetailAct(bean.product_id, bean.product_type)
            }
        }

        showLoadingPage()
        mPresenter.loadList(1, id)
    }

    override fun getLayout(): Int {
        return R.layout.activity_product_list
    }

    override fun loadInitListSuccess(t: List<ProductListBean>) {
        dismissLoadingPage()
        page = 1
        list.clear()
        list.addAll(t)
        productListAdapter.notifyDataSetChanged()
        refresh.finishRefresh()
        // An empty first page disables load-more, because refresh results never go through
        // emptyList.
        refresh.setEnableLoadMore(t.isNotEmpty())
    }

    override fun loadListMore(t: List<ProductListBean>) {
        page++
        list.addAll(t)
        productListAdapter.notifyDataSetChanged()
        refresh.finishLoadMore()
        refresh.setEnableLoadMore(t.isNotEmpty())
    }

    // One failure callback serves both refresh and load-more, so both spinners are stopped.
    override fun loadListFailure(msg: String) {
        dismissLoadingPage()
        showToast(msg)
        refresh.finishLoadMore()
        refresh.finishRefresh()
    }

    override fun emptyList() {
        refresh.finishLoadMore()
        refresh.finishRefresh()
        refresh.setEnableLoadMore(false)
    }

    lateinit var productListAdapter: ProductListAdapter
    // The adapter holds this same list instance, so it is changed in place and then notified,
    // never reassigned.
    val list = mutableListOf<ProductListBean>()
    var id = ""
    var page = 1
}
