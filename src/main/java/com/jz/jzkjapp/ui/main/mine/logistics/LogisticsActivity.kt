/*
 * Shows the user's paged logistics list with the default shipping address above it, and lets the
 * user attach an address to an entry that lacks one. Paging state lives in page, which is sent to
 * the presenter and only advances on success. The address flow stores the tapped position and id,
 * launches ManageAddressActivity for a result, submits the chosen address id, and patches the row
 * locally once the presenter reports success. The default address is reloaded in onResume so it
 * stays current after returning from other screens.
 */
package com.jz.jzkjapp.ui.main.mine.logistics

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.extension.spanText
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.model.LogisticsAddress
import com.jz.jzkjapp.model.LogisticsListBean
import com.jz.jzkjapp.ui.main.mine.logistics.address.ManageAddressActivity
import com.jz.jzkjapp.ui.main.mine.logistics.detail.LogisticsDetailActivity
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.jz.jzkjapp.widget.view.page.utils.setMargin
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.getDp
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.startActForResult
import kotlinx.android.synthetic.main.activity_logistics.*

class LogisticsActivity : BaseActivity<LogisticsPresenter>(), LogisticsView {
    private lateinit var adapter: LogisticsAdapter
    private val data = ArrayList<LogisticsListBean>()
    // Next page to request; starts at 1, is reset by onRefresh and is incremented after each
    // successful load.
    private var page = 1
    private var logisticId = ""//需要设置收货地址的物流信息ID
    // Set together with logisticId when the address picker is launched, and read back in
    // onChooseAddressSuccess to update that row.
    private var updatePosition = 0
    // Formatted address text taken from the picker result; it is shown in the row only after the
    // server accepts the new address.
    private var updateAddress: String? = null

    override fun loadPresenter(): LogisticsPresenter = LogisticsPresenter(this)

    override fun initViewAndData() {
        this.setNavBarTitle("我的物流")
        // The service icon is only added when a customer service URL is present.
        if (LocalBeanInfo.userMainInfo?.hx_customer_srv_url.isNullOrEmpty().not()) {
            getNavigationBar().setRightBtnIcon(R.mipmap.icon_mine_service)
            getNavigationBar().getBtnNavbarRight()?.setMargin(0, 0, dpToPx(10f), 0)
            getNavigationBar().setNavBarRightBtnListener {
                startH5Act("", LocalBeanInfo.userMainInfo?.hx_customer_srv_url ?: "")
            }
        }
        adapter = LogisticsAdapter(data)

        val emptyView = EmptyView(this)
        emptyView.setEmptyType(EmptyView.EmptyType.LOGISTICS)

        adapter.setEmptyView(emptyView)

        val errorView = ErrorView(this)

        // Retry reuses the current page, which a failure never advances.
        errorView.setOnBtnClickListener {
            mPresenter.getLogisticsList(page)
        }

        adapter.setErrorView(errorView)

        adapter.addChildClickViewIds(R.id.detailTv)

        adapter.setOnItemChildClickListener { _, _, position ->
            val address = adapter.data[position].address
            // A row with no address opens the picker; a row with an address but no tracking num
            // shows a toast; otherwise the detail screen opens by id.
            if (address.isNullOrEmpty()) {
                updatePosition = position
                logisticId = adapter.data[position].id
                val bundle = Bundle()
                bundle.putInt("intent_mode", 12000)
                startActForResult(ManageAddressActivity::class.java, REQUEST_CODE, bundle)
            } else {
                val logistics = adapter.data[position].num
                if (logistics.isNullOrEmpty()) {
                    showToast("暂无物流,请耐心等候")
                } else {
                    val bundle = Bundle()
                    bundle.putString("intent_id", adapter.data[position].id)
                    startAct(LogisticsDetailActivity::class.java, bundle)
                }
            }
        }

        rlv_logistics.adapter = adapter
        tv_logistic_manager_address.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("intent_mode", 12001)
            startAct(ManageAddressActivity::class.java, bundle)
        }

        refresh_layout_logistics.setOnLoadMoreListener {
            mPresenter.getLogisticsList(page)
        }

        refresh_layout_logistics.setOnRefreshListener {
            onRefresh()
        }

        mPresenter.getLogisticsList(page)
    }

    private fun onRefresh() {
        page = 1
        mPresenter.getLogisticsList(page)
    }

    override fun onLogisticsSuccess(result: List<LogisticsListBean>) {
        refresh_layout_logistics.finishLoadMore()
        // Example: the first load requests page 1, clears data and leaves page at 2, so the next
        // load-more asks for page 2.
        if (page == 1) {
            refresh_layout_logistics.finishRefresh()
            data.clear()
        }
        result.forEach {
            // Items already present, as judged by equals, are not added again, so overlapping
            // pages do not duplicate rows.
            if (!this.data.contains(it)) {
                this.data.add(it)
            }
        }

        adapter.notifyDataSetChanged()
        page += 1
    }

    // page is left unchanged, so the next load-more or retry asks for the same page again.
    override fun onLogisticsFail(msg: String) {
        refresh_layout_logistics.finishRefresh()
        refresh_layout_logistics.finishLoadMore()
    }

    override fun onAddressSuccess(address: LogisticsAddress) {
        addressGroup.visibility = View.VISIBLE
        tv_logistics_name.text = address.name
        tv_logistic_phone.text = address.phone

        // Default addresses get a highlighted prefix via spanText; other addresses show the plain
        // joined text.
        if (address.is_default() == 1) {
            tv_logistic_default_address.spanText(
                "默认" + address.province + " " + address.city + " " + address.district + " " + address.address,
                resources.getColor(R.color.color_FFF0EB),
                resources.getColor(R.color.color_FF5233),
                getDp(12f),
                0f,
                0,
                0,
                0,
                2
            )
        } else {
            tv_logistic_default_address.text = address.province + " " + address.city + " " + address.district + " " + address.address
        }
    }

    override fun onAddressFail(msg: String) {
        addressGroup.visibility = View.GONE
    }

    override fun onChooseAddressSuccess() {
        dismissLoadingDialog()
        // The guard skips the write when the list has shrunk since the picker was opened, for
        // example after a refresh.
        if (updatePosition < data.size)
            data[updatePosition].address = updateAddress.toString()
        adapter.notifyItemChanged(updatePosition)
    }

    override fun onChooseAddressFail() {
        dismissLoadingDialog()
        showToast("访问出错，请检查网络重试~")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The address text is captured before submitting so onChooseAddressSuccess can show it;
        // nothing is submitted without an intent_id extra.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            when (val obj = data?.getSerializableExtra("intent_info")) {
                is LogisticsAddress -> updateAddress = obj.province + " " + obj.city + " " + obj.district + " " + obj.address
            }
            data?.getStringExtra("intent_id")?.let {
                showLoadingDialog()
                mPresenter.submitLogisticsAddress(logisticId, it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the address manager shows any changed default.
        mPresenter.getDefaultAddress()
    }

    override fun getLayout(): Int {
        return R.layout.activity_logistics
    }

    companion object {
        private const val REQUEST_CODE = 9527
    }
}
