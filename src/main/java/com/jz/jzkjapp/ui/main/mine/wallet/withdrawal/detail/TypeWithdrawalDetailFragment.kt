/*
 * Shows a paged list of withdrawal records for one type, with pull-to-refresh, load-more,
 * cancelling a record and a detail dialog. The type comes from the fragment arguments. The
 * fragment asks its presenter for a page, and the presenter calls back getListSuccess, failure or
 * cancelSuccess. The page counter they share decides whether a result replaces the list or is
 * added to it. A successful cancel reloads from page 1.
 */
package com.jz.jzkjapp.ui.main.mine.wallet.withdrawal.detail

import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.WithdrawalListBean
import com.jz.jzkjapp.ui.adapter.WithdrawalListAdapter
import com.jz.jzkjapp.widget.dialog.WithdrawDetailDialog
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.addSpaceDivider
import kotlinx.android.synthetic.main.fragment_withdrawal_type.*

class TypeWithdrawalDetailFragment : BaseFragment<TypeWithdrawalDetailPresenter>(),
    TypeWithdrawalDetailView {

    // Read from the arguments in onCreate. It stays 0 when there are no arguments or no "type"
    // key.
    private var currentType: Int = 0
    // Page of the latest request. When a result arrives for page 1 it replaces the rows, and
    // higher pages append to them.
    private var page = 1
    // The adapter shows this list. The click handlers index it by position, so it must match what
    // the adapter displays.
    private val list: MutableList<WithdrawalListBean> = mutableListOf()

    private lateinit var adapter: WithdrawalListAdapter

    companion object {
        @JvmStatic
        fun newInstance(type: Int = 0): TypeWithdrawalDetailFragment =
            TypeWithdrawalDetailFragment().also {
                val bundle = Bundle()
                bundle.putInt("type", type)
                it.arguments = bundle
            }
    }

    override fun loadPresenter(): TypeWithdrawalDetailPresenter = TypeWithdrawalDetailPresenter(this)

    override fun getLayout(): Int = R.layout.fragment_withdrawal_type

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            currentType = it.getInt("type", 0)
        }
    }

    override fun initViewAndData() {
        refresh_withdrawal_detail.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                mPresenter.getList(page, currentType)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Pre-increments so the request asks for the next page, for example 1 becomes 2.
                // failure undoes this if the load fails.
                mPresenter.getList(++page, currentType)
            }
        })

        adapter = WithdrawalListAdapter(list)
        adapter.addChildClickViewIds(R.id.tv_item_withdrawal_detail_cancel)
        rlv_withdrawal_detail.adapter = adapter
        rlv_withdrawal_detail.addSpaceDivider(15f, false)
        //解决item刷新闪烁
        (rlv_withdrawal_detail.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        // The listeners, the empty and error views and the first load are set up only when context
        // is non-null.
        context?.let {
            adapter.setEmptyView(EmptyView(it))
            val error = ErrorView(it)
            error.setOnBtnClickListener {
                // Retry from the error view restarts at page 1, so the result replaces the list.
                page = 1
                mPresenter.getList(page, currentType)
            }
            adapter.setErrorView(error)

            adapter.setOnItemChildClickListener { _, _, position ->
                //取消提现
                showLoadingDialog(false)
                // Uses the id of the tapped row. On success, cancelSuccess reloads page 1 to show
                // the new state.
                mPresenter.cancelWithdrawal(list[position].id)
            }

            adapter.setOnItemClickListener { _, _, position ->
                val detailBean = list[position]
                //显示提现详情
                val withdrawalDetailDialog = WithdrawDetailDialog.newInstance()
                withdrawalDetailDialog.detailBean = detailBean
                withdrawalDetailDialog.show(childFragmentManager)
            }

            //获取数据
            mPresenter.getList(page, currentType)
        }
    }

    override fun getListSuccess(list: List<WithdrawalListBean>) {
        // On page 1 the old rows are cleared first. Later pages keep them and append.
        if (page == 1) {
            this.list.clear()
        }
        this.list.addAll(list)
        adapter.notifyDataSetChanged()

        // Here `list` is the parameter for the page just received, not the field. An empty page
        // turns load-more off, and a later non-empty result turns it back on.
        refresh_withdrawal_detail.setEnableLoadMore(list.isNotEmpty())
        refresh_withdrawal_detail.finishLoadMore()
        refresh_withdrawal_detail.finishRefresh()
    }

    override fun failure(msg: String) {
        dismissLoadingDialog()
        showToast(msg)
        // This reverses the increment from onLoadMore so the same page is requested again. For
        // example, if page 3 fails, page goes back to 2 and the next load-more asks for 3 again. A
        // failed refresh or cancel leaves page unchanged.
        if (refresh_withdrawal_detail.isLoading && page > 1) {
            page--
        }
        // Both indicators are finished, whichever request failed.
        refresh_withdrawal_detail.finishRefresh()
        refresh_withdrawal_detail.finishLoadMore()
    }

    override fun cancelSuccess() {
        dismissLoadingDialog()
        //刷新页面
        page = 1
        mPresenter.getList(page, currentType)
    }
}
