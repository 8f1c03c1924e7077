/*
 * Shows the list of exchangeable packages and opens a package's detail screen when a row is
 * tapped. initViewAndData wires pull-to-refresh, the error view's retry button and the first load
 * to WalletExchangePresenter.getList, and the presenter answers through initSuccess or
 * initFailure. The activity owns the list the adapter was built over, so a reload replaces that
 * list's contents in place and notifies the adapter. Each callback ends the refresh animation,
 * whether the load worked or not.
 */
package com.jz.jzkjapp.ui.main.mine.wallet.exchange

import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DefaultItemAnimator
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.model.WalletExchangeListBean
import com.jz.jzkjapp.ui.adapter.WalletExchangeListAdapter
import com.jz.jzkjapp.ui.main.mine.wallet.exchange.detail.WalletExchangeDetailActivity
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.melrenia.des.extension.addDivider
import com.melrenia.des.extension.startAct
import kotlinx.android.synthetic.main.activity_wallet_exchange.*

class WalletExchangeActivity : BaseActivity<WalletExchangePresenter>(), WalletExchangeView {
    override fun getLayout(): Int = R.layout.activity_wallet_exchange

    override fun loadPresenter(): WalletExchangePresenter = WalletExchangePresenter(this)

    // The adapter shares this list, so it must be changed in place and never reassigned, or the
    // adapter would keep showing stale rows.
    private val list = mutableListOf<WalletExchangeListBean>()
    private lateinit var adapter: WalletExchangeListAdapter

    override fun initViewAndData() {
        setNavBarTitle("礼包兑换")
        refresh_wallet_exchange.setOnRefreshListener {
            mPresenter.getList()
        }
        adapter = WalletExchangeListAdapter(list)
        rlv_wallet_exchange.adapter = adapter
        AppCompatResources.getDrawable(this, R.drawable.line_v_ededed)?.let {
            rlv_wallet_exchange.addDivider(it, true)
        }
        (rlv_wallet_exchange.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        adapter.setEmptyView(EmptyView(this))
        // The retry button sends the same request as pull-to-refresh and the first load.
        adapter.setErrorView(ErrorView(this).apply {
            setOnBtnClickListener {
                mPresenter.getList()
            }
        })
        adapter.setOnItemClickListener { _, _, position ->
            Bundle().apply {
                // position indexes this list directly, so the list has to stay in the same order
                // as the adapter's rows.
                putString("intent_id", list[position].id)
                startAct(WalletExchangeDetailActivity::class.java, this)
            }
        }
        // First load; the result arrives later, asynchronously, through initSuccess or
        // initFailure.
        mPresenter.getList()
    }

    override fun initSuccess(t: List<WalletExchangeListBean>?) {
        //刷新成功
        t?.let {
            list.clear()
            list.addAll(it)
            adapter.notifyDataSetChanged()
        }
        // This runs even for a null result, so the refresh indicator never keeps spinning.
        refresh_wallet_exchange.finishRefresh()
    }

    override fun initFailure(msg: String) {
        showToast(msg)
        refresh_wallet_exchange.finishRefresh()
    }
}
