/*
 * Shows one package's detail and runs its single action button according to exchange_status.
 * Status 0 asks for confirmation and submits the exchange, 1 opens ManageAddressActivity to pick
 * an address, and 2 opens MainActivity. initViewAndData reads the package id from the intent and
 * requests the detail. initSuccess caches the bean, loads its HTML content into the web view and
 * sets the button text. After a successful exchange or address submission, the detail is requested
 * again so the button reflects the new status. A failure from any of the three requests shows the
 * message and closes the screen.
 */
package com.jz.jzkjapp.ui.main.mine.wallet.exchange.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.initCommonSetting
import com.jz.jzkjapp.extension.loadH5Text
import com.jz.jzkjapp.model.WalletExchangeDetailBean
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.main.mine.logistics.address.ManageAddressActivity
import com.jz.jzkjapp.widget.dialog.TipsDialog
import com.jz.jzkjapp.widget.view.BottomView
import com.melrenia.des.extension.startActForResult
import kotlinx.android.synthetic.main.activity_wallet_exchange_detail.*

class WalletExchangeDetailActivity : BaseActivity<WalletExchangeDetailPresenter>(), WalletExchangeDetailView {
    // This is empty when the intent has no "intent_id", and it is still sent unchanged as the
    // package id.
    var packageId: String = ""
    // The bean stays null until the first initSuccess, so taps on the button before then do
    // nothing.
    private var bean: WalletExchangeDetailBean? = null
    override fun getLayout(): Int = R.layout.activity_wallet_exchange_detail


    override fun loadPresenter(): WalletExchangeDetailPresenter = WalletExchangeDetailPresenter(this)

    override fun initViewAndData() {
        setNavBarTitle("礼包详情")
        // The loading page stays up until initSuccess. If the load fails, initFailure finishes the
        // activity instead.
        showLoadingPage()
        packageId = intent.getStringExtra("intent_id") ?: ""
        web_wallet_exchange_detail.initCommonSetting()
        bv_wallet_exchange_detail.setOnEventListener(object :BottomView.OnEventListener{
            override fun onBtnClick() {
                bean?.let {
                    // A status other than 0, 1 or 2 makes the tap do nothing.
                    when(it.exchange_status){
                        0 -> {
                            val dialog = TipsDialog.newInstance()
                            dialog.btnCancelText = "我再想想"
                            dialog.btnConfirmText = "确定兑换"
                            // The price comes from the bean cached by the last getDetail.
                            dialog.title = "本次兑换将消耗\u00a5${it.price}零钱\n确定兑换吗？"
                            dialog.onClickListener = object : TipsDialog.OnClickListener{
                                override fun onConfirmClick() {
                                    showLoadingDialog()
                                    // This sends packageId from the intent, not a field of the
                                    // cached bean. The loading dialog is closed in
                                    // exchangeSuccess.
                                    mPresenter.submitExchange(packageId)
                                    dialog.dismiss()
                                }

                                override fun onCancelClick() {
                                    dialog.dismiss()
                                }
                            }
                            dialog.show(supportFragmentManager)
                        }
                        1 -> {
                            //去选择地址
                            val bundle = Bundle()
                            bundle.putInt("intent_mode", 12000)
                            // The chosen address comes back through onActivityResult under
                            // REQUEST_SELECT_ADDRESS.
                            startActForResult(ManageAddressActivity::class.java, REQUEST_SELECT_ADDRESS, bundle)
                        }
                        2 -> {
                            //去首页
                            val intent = Intent(this@WalletExchangeDetailActivity, MainActivity::class.java)
                            intent.putExtra("isGotoPurchased", true)
                            startActivity(intent)
                        }
                    }
                }
            }
        })
        // The reply calls initSuccess, which fills bean and makes the button usable.
        mPresenter.getDetail(packageId)
    }

    override fun initSuccess(t: WalletExchangeDetailBean?) {
        dismissLoadingPage()
        t?.let {
            bean = it
            // When content is null, an empty string is loaded instead.
            web_wallet_exchange_detail.loadH5Text(this,it.content?:"")
            // Any other status keeps the button's previous text.
            when(it.exchange_status){
                0 -> {
                    bv_wallet_exchange_detail.setText("马上兑换")
                }
                1 -> {
                    bv_wallet_exchange_detail.setText("已兑换，填写收货信息")
                }
                2 -> {
                    bv_wallet_exchange_detail.setText("已兑换，去听书")
                }
            }
        }
    }

    // This is set during construction, so it already holds its value when the button is tapped.
    private val REQUEST_SELECT_ADDRESS: Int = 1001
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must match. A cancelled pick, or a result with no "intent_id" extra, submits
        // nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SELECT_ADDRESS) {
            data?.let {
                it.getStringExtra("intent_id")?.let { address_id->
                    showLoadingDialog()
                    // The reply goes to submitSuccess, which reloads the detail.
                    mPresenter.submitAddress(packageId, address_id)
                }
            }

        }
    }

    override fun submitSuccess() {
        dismissLoadingDialog()
        showToast("提交成功")
        // The reload lets initSuccess set the button text from the server's new exchange_status.
        mPresenter.getDetail(packageId)
    }

    override fun exchangeSuccess() {
        dismissLoadingDialog()
        showToast("兑换成功")
        // Same reload as in submitSuccess, so the button moves on from the status-0 text.
        mPresenter.getDetail(packageId)
    }

    override fun initFailure(msg: String) {
        showToast(msg)
        // This closes the screen for every failed request, including a failed exchange or address
        // submit, not only the first load.
        finish()
    }
}
