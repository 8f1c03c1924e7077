/*
 * Shows one tab of the wallet detail list as a paged, pull-to-refresh list. The fund type comes
 * from the fragment arguments, and each load calls TypeWalletDetailPresenter.getList with the
 * current page number. The presenter then calls back onWalletListSuccess or onWalletListFail. The
 * page field is shared by refresh, load-more, retry and the callbacks. Refresh sets it to 1,
 * load-more increments it before the request, page 1 results replace the list, later pages are
 * appended, and a failed later page rolls the counter back.
 */
package com.jz.jzkjapp.ui.main.mine.wallet.detail

import android.os.Bundle

import androidx.recyclerview.widget.DefaultItemAnimator

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.WalletDetailListBean
import com.jz.jzkjapp.ui.adapter.WalletDetailListAdapter
import com.jz.jzkjapp.ui.main.mine.wallet.Type
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.addSpaceDivider
import kotlinx.android.synthetic.main.fragment_wallet_type.*

class TypeWalletDetailFragment : BaseFragment<TypeWalletDetailPresenter>(), TypeWalletDetailView {

    // Sent as fund_type with every request, so it must hold one of the Type values.
    private var currentType = 0
    private var page = 1
    // The adapter is given this same list instance, so callers change it in place and then call
    // notifyDataSetChanged instead of replacing it.
    private val list: MutableList<WalletDetailListBean> = mutableListOf()
    private lateinit var adapter: WalletDetailListAdapter
    override fun loadPresenter(): TypeWalletDetailPresenter = TypeWalletDetailPresenter(this)
    companion object {
        @JvmStatic
        fun newInstance(
            type: Int = 0
        ) = TypeWalletDetailFragment().apply {
            arguments = Bundle().apply {
                putInt(Type.ARG_TYPE, type)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, currentType stays 0.
        arguments?.let {
            currentType = it.getInt(Type.ARG_TYPE, Type.ACADEMY)
        }
    }

    override fun initViewAndData() {
        refresh_wallet_detail.setOnRefreshLoadMoreListener(object:OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request, so from page 1 this asks for page 2; if
                // the request fails, onWalletListFail lowers it again.
                mPresenter.getList(++page,currentType)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                mPresenter.getList(page,currentType)
            }

        })
        adapter = WalletDetailListAdapter(list)
        rlv_wallet_detail.adapter = adapter
        rlv_wallet_detail.addSpaceDivider(15f, false)
        (rlv_wallet_detail.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // The empty and error views are attached only when the fragment has a context.
        context?.apply {
            adapter.setEmptyView(EmptyView(this))
            adapter.setErrorView(ErrorView(this).apply {
                setOnBtnClickListener{
                    // Retry requests the current page value, which a failed load-more has
                    // already rolled back.
                    mPresenter.getList(page,currentType)
                }
            })
        }
        // The first load uses page 1, which replaces the list on success.
        mPresenter.getList(page,currentType)
    }

    override fun getLayout(): Int = R.layout.fragment_wallet_type

    override fun onWalletListSuccess(t: List<WalletDetailListBean>) {
        // Both indicators are finished because either a refresh or a load-more may have started
        // this request.
        refresh_wallet_detail.finishLoadMore()
        refresh_wallet_detail.finishRefresh()
        if(page==1){
            list.clear()
        }
        list.addAll(t)
        adapter.notifyDataSetChanged()
        // Load-more is turned off only when the whole list is empty. An empty later page leaves it
        // on because earlier rows remain.
        refresh_wallet_detail.setEnableLoadMore(list.isNotEmpty())
    }

    override fun onWalletListFail(msg: String) {
        // Page 1 is never lowered. For example, when a load-more that moved page from 2 to 3
        // fails, page goes back to 2.
        if (page > 1) {
            page--
        }
        showToast(msg)
        refresh_wallet_detail.finishRefresh()
        refresh_wallet_detail.finishLoadMore()
    }


}
