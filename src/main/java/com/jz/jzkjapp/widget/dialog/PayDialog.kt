/*
 * Shows a bottom-sheet payment dialog for one product and runs the whole purchase from order to
 * third-party payment. newInstance packs the product, price, coupon, referral and display flags
 * into arguments, and initView reads them back. initView then works out the price breakdown from
 * the user's wallet balance and the chosen coupon, and wires the rows that let the user change
 * either. On submit the order is posted first; unless the server reports it already bought,
 * payorder asks for payment parameters and passes them to WeChat or Alipay, or it opens the
 * pay-for screen. The listeners, the pricing helpers and submit all share price, wallet,
 * deduction, deductionPrice, ticket_id and ticket_price. callBack must be assigned before any
 * request finishes.
 */
package com.jz.jzkjapp.widget.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.extension.onClick
import com.jz.jzkjapp.model.CouponListBean
import com.jz.jzkjapp.model.PayParamsBean
import com.jz.jzkjapp.model.SubmitOrderBean
import com.jz.jzkjapp.ui.pay.payfor.PayforActivity
import com.jz.jzkjapp.utils.UMMananger
import com.jz.jzkjapp.utils.alipay.AliPayUtil
import com.jz.jzkjapp.utils.wechat.WeChatPayUtil
import com.jz.jzkjapp.widget.view.BottomView
import com.jz.jzkjapp.widget.view.PayWayListView
import com.melrenia.des.dialog.CLoadingDialog
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.toPrice
import com.melrenia.des.extension.viewShow
import com.melrenia.des.listeners.PayResultListener
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.math.min

class PayDialog : BaseDialog() {
    /**
     * Base amount parsed from the "intent_title" argument, before the coupon and the balance are
     * taken off.
     */
    private var price: Double = 0.0
    /**
     * User's pocket_money from the locally cached user info, or 0.0 when that info is missing; a
     * positive value turns on the balance rows.
     */
    private var wallet: Double = 0.0
    /**
     * Every request subscription is added here, so onDestroy can dispose all of them together.
     */
    private val mDisposables = CompositeDisposable()
    var isPayfor = false
    var isShowProtocol = false
    /**
     * lateinit: reading it before the caller assigns it throws
     * UninitializedPropertyAccessException, and every order and payment result path reads it.
     */
    lateinit var callBack: CallBack
    override fun getLayout(): Int {
        return R.layout.dialog_pay
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the pending requests stops their callbacks from touching views and the loading
        // dialog after the dialog is gone.
        mDisposables.clear()
    }

    /**
     * Shown when the submit button starts an order and dismissed on each result path of submit and
     * payorder.
     */
    lateinit var cLoadingDialog: CLoadingDialog
    private var type = ""
    private var productId = ""
    private var deduction = 0 //0-不抵扣 1-抵扣
    /**
     * Amount of balance applied when deduction is 1; always recomputed through getMinDeduction so
     * it never exceeds the wallet or the amount left after the coupon.
     */
    private var deductionPrice = 0.0
    /**
     * Coupons usable for this product, loaded by getEnableCouponList; while it is empty, tapping
     * the coupon row does nothing.
     */
    private var mTicketList = mutableListOf<CouponListBean.ListBean>()
    private var ticket_id = ""
    private var ticket_price = ""
    private var recommend_id=""
    private var recommend_type=""
    private var isSingle = -1 //单独购买用，-1为不单独购买

    /**
     * Reads the arguments, computes the starting amounts, fills the labels and attaches the
     * listeners; price and deductionPrice must be set before the labels are written.
     */
    override fun initView(view: View) {
        arguments?.apply {
            isPayfor = getBoolean("isPayfor", false)
            isShowProtocol = getBoolean("isShowProtocol", false)
            // getString returns null for a missing key, and toString on that null gives the text
            // "null", so a missing type or id is sent as "null".
            type = getString("intent_product_type").toString()
            productId = getString("intent_product_id").toString()
            ticket_id = getString("ticket_id") ?: ""
            ticket_price = getString("ticket_price") ?: ""
            recommend_id=getString("intent_recommend_id") ?: ""
            recommend_type=getString("intent_recommend_type") ?: ""
            isSingle = getInt("isSingle", -1)
        }
        cLoadingDialog = CLoadingDialog(context)
        view.findViewById<PayWayListView>(R.id.rlv_dialog_pay_ways).initData(isPayfor)
        price = arguments!!.getString("intent_title", "0").toDouble()
        wallet = LocalBeanInfo.getUserMainInfo()?.user_info?.pocket_money ?: 0.0
        // Example: price 100, coupon 20, wallet 50 gives min(50, 80) = 50; a wallet of 200 gives
        // 80, which brings the total to 0.
        deductionPrice = getMinDeduction()
        view.findViewById<LinearLayout>(R.id.ll_dialog_pay_can_deduction).viewShow(wallet > 0)
        view.findViewById<LinearLayout>(R.id.ll_dialog_pay_can_coupon).viewShow(ticket_id.length > 0)
        // The section title is shown when at least one of the balance row or the coupon row is
        // visible.
        view.findViewById<LinearLayout>(R.id.ll_dialog_pay_way_title).viewShow(wallet > 0 || ticket_id.length > 0)
        view.findViewById<LinearLayout>(R.id.ll_dialog_pay_protocol).viewShow(isShowProtocol)
        if (isSingle != -1) {
            view.findViewById<BottomView>(R.id.bly_dialog_pay_submit).getBtn()
                    .text = "单独购买"
        }
        // Balance deduction starts on whenever the user has any balance.
        deduction = if (wallet > 0) 1 else 0
        if (ticket_id.length > 0) {
            // The coupon list is fetched only when a coupon was passed in; otherwise the coupon
            // row stays hidden and the list is never loaded.
            getEnableCouponList()
            view.findViewById<TextView>(R.id.tv_dialog_pay_coupon_count).text = "-¥" + ticket_price
        }
        view.findViewById<TextView>(R.id.tv_dialog_pay_money)
                .text = getTotalPrice()
        view.findViewById<TextView>(R.id.tv_dialog_pay_deduction_balance)
                .text = "（余额：¥${wallet.toPrice()}）"
        view.findViewById<TextView>(R.id.tv_dialog_pay_deduction_count)
                .text = "-¥${deductionPrice.toPrice()}"
        view.findViewById<RelativeLayout>(R.id.lly_dialog_pay_root)
                .setOnClickListener {
                    UMMananger.onEvent(context, "x_close_click")
                    // Tapping the root layout asks for confirmation through showTips instead of
                    // closing at once.
                    showTips()
                }
        view.findViewById<BottomView>(R.id.bly_dialog_pay_submit)
                .setOnEventListener(object : BottomView.OnEventListener {
                    override fun onBtnClick() {
                        // The agreement checkbox is required only when the protocol row is shown.
                        if (isShowProtocol && !view.findViewById<AppCompatCheckBox>(R.id.cb_dialog_pay_protocol).isChecked) {
                            (context as BaseActivity<*>).showToast("请阅读并同意《课程服务协议》")
                            return
                        }
                        if (isSingle != -1) {
                            UMMananger.onEvent(context, "th_click_settlement_alonePrice")
                        }
                        UMMananger.onEvent(context, "x_payment_click")
                        cLoadingDialog.show()
                        // The position of the checked payment way becomes submit's type code (0
                        // WeChat, 1 Alipay, 2 pay-for); indexOfFirst returns -1 when none is
                        // checked.
                        val index = view.findViewById<PayWayListView>(R.id.rlv_dialog_pay_ways)
                                .getList()
                                .indexOfFirst {
                                    it.isCheck
                                }
                        submit(type, productId, index)
                    }

                })
        view.findViewById<LinearLayout>(R.id.ll_dialog_pay_can_deduction)
                .onClick {
                    val dialog = DeductionDialog.newInstance()
                    // The child dialog starts from the current state, and index 0 in its answer
                    // means "deduct".
                    dialog.isDeduction = deduction == 1
                    dialog.deductionCount = deductionPrice
                    dialog.callback = object : DeductionDialog.OnSelectCallback {
                        override fun onSelect(index: Int, deductionCount: Double) {
                            // Only deduction and the labels change here; getTotalPrice still
                            // subtracts deductionPrice, not the deductionCount returned by the
                            // child dialog.
                            if (index == 0) {
                                deduction = 1
                                view.findViewById<TextView>(R.id.tv_dialog_pay_deduction_count)
                                        .text = "-¥${deductionCount.toPrice()}"
                                view.findViewById<TextView>(R.id.tv_dialog_pay_money)
                                        .text = getTotalPrice()
                            } else {
                                deduction = 0
                                view.findViewById<TextView>(R.id.tv_dialog_pay_deduction_count)
                                        .text = "不抵扣"
                                view.findViewById<TextView>(R.id.tv_dialog_pay_money)
                                        .text = getTotalPrice()
                            }
                        }

                    }
                    dialog.show(childFragmentManager)


                }
        view.findViewById<LinearLayout>(R.id.ll_dialog_pay_can_coupon)
                .onClick {
                    // When the coupon list is empty (not loaded yet, failed, or none available),
                    // the tap is ignored.
                    if (mTicketList.isNotEmpty()) {
                        val dialog = EnableCouponDialog.newInstance()
                        dialog.ticketList.addAll(mTicketList)
                        // Pre-checks the coupon currently in use so the child dialog opens with it
                        // selected.
                        dialog.ticketList.firstOrNull {
                            it.id.toString() == this@PayDialog.ticket_id
                        }?.isCheck = true
                        dialog.callback = object : EnableCouponDialog.OnSelectCallback {
                            override fun onSelect(ticket_id: String, ticket_price: String, ticket_name: String, is_vip_ticket: Int, exchangePrice: String?, self_discount: String, position: Int) {
                                this@PayDialog.ticket_id = ticket_id
                                this@PayDialog.ticket_price = ticket_price
                                // A new coupon changes the cap, so the balance amount is
                                // recomputed before the total. Example: price 100, wallet 90,
                                // coupon 20 gives a cap of 80.
                                deductionPrice = getMinDeduction()
                                // The balance label is rewritten only while deduction is on;
                                // otherwise it keeps showing "不抵扣".
                                if (deduction == 1) {
                                    view.findViewById<TextView>(R.id.tv_dialog_pay_deduction_count)
                                            .text = "-¥${deductionPrice.toPrice()}"
                                }
                                view.findViewById<TextView>(R.id.tv_dialog_pay_coupon_count)
                                        .text = "-¥${ticket_price.toPrice()}"
                                view.findViewById<TextView>(R.id.tv_dialog_pay_money)
                                        .text = getTotalPrice()
                            }

                            override fun onDeselect() {
                                // No coupon: the cap and the total are worked out again without one.
                                this@PayDialog.ticket_id = ""
                                this@PayDialog.ticket_price = ""
                                deductionPrice = getMinDeduction()
                                if (deduction == 1) {
                                    view.findViewById<TextView>(R.id.tv_dialog_pay_deduction_count)
                                            .text = "-¥${deductionPrice.toPrice()}"
                                }
                                view.findViewById<TextView>(R.id.tv_dialog_pay_coupon_count).text = "不使用"
                                view.findViewById<TextView>(R.id.tv_dialog_pay_money)
                                        .text = getTotalPrice()
                            }
                        }
                        dialog.show(childFragmentManager)
                    }

                }
        view.findViewById<TextView>(R.id.tv_dialog_pay_protocol)
                .onClick {
                    ProtocolDialog.newInstance().show(childFragmentManager)
                }

    }

    /**
     * Caps the balance deduction at whichever is smaller: the wallet, or the price left after the
     * coupon.
     */
    private fun getMinDeduction(): Double {
        return min(wallet, if (ticket_id.length > 0) price - ticket_price.toDouble() else price)
    }

    /**
     * Subtracts the coupon only when ticket_id is set and the balance only when deduction is 1,
     * then formats the result with a "¥" prefix.
     */
    private fun getTotalPrice(): String {
        return ("¥" + (price - (if (ticket_id.length > 0) ticket_price.toDouble() else 0.0) - (if (deduction == 1) deductionPrice else 0.0)).toPrice())
    }

    override fun onStart() {
        super.onStart()
        //底部弹出并设置动画
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
        dialog!!.window!!.setWindowAnimations(R.style.bottom_dialog)
    }

    /**
     * Type 2 skips the payment request and opens PayforActivity with the order number. Types 0 and
     * 1 request payment parameters with pay_tool 1 or 2 and then start the matching SDK.
     */
    private fun payorder(order_no: String, type: Int) {
        if (type == 2) {
            cLoadingDialog.dismiss()
            val bundle = Bundle()
            bundle.putString("intent_info", order_no)
            (context as Activity).startAct(
                PayforActivity::class.java, bundle
            )
            // The pay-for path closes this dialog without calling callBack.
            dismiss()
            return
        }
        val map = HashMap<String, Any>()
        map["order_no"] = order_no
        map["pay_type"] = 6
        when (type) {
            0 -> {
                map["pay_tool"] = 1
            }
            1 -> {
                map["pay_tool"] = 2
            }
        }

        val subscriber =
            Http.getHttpUserService().payOrder(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<PayParamsBean>() {
                    override fun onSuccess(t: PayParamsBean) {
                        // Throws ClassCastException if the host context is not a BaseActivity.
                        val act: BaseActivity<*> = context as BaseActivity<*>
                        cLoadingDialog.dismiss()
                        when (type) {
                            0 -> {
                                WeChatPayUtil.getInstance()
                                    .pay(context!!, t, object : PayResultListener {
                                        // After payment succeeds the host is told first, then the
                                        // user info is reloaded so the new balance is picked up;
                                        // any exception from the reload or the dismiss is only
                                        // printed.
                                        override fun optSuccess() {
                                            callBack.paySuccess()
                                            try {
                                                LocalBeanInfo.httpRefreshUserInfo()
                                                dismiss()
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }

                                        }

                                        // A failed third-party payment only shows a toast:
                                        // callBack is not told and the dialog stays open for
                                        // another attempt.
                                        override fun optFailure() {
                                            act.showToast("支付失败!")
                                        }
                                    })
                            }
                            1 -> {
                                AliPayUtil.instance
                                    .pay(context, t.order_info, object : PayResultListener {
                                        override fun optSuccess() {
                                            callBack.paySuccess()
                                            try {
                                                LocalBeanInfo.httpRefreshUserInfo()
                                                dismiss()
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }

                                        override fun optFailure() {
                                            act.showToast("支付失败!")
                                        }
                                    })
                            }
                        }
                    }

                    // The loading dialog is dismissed here, as in submit's error path.
                    override fun onError(e: ApiException) {
                        // A failed request reports the server message to the host and leaves the
                        // dialog open.
                        cLoadingDialog.dismiss()
                        callBack.payFailure(e.msg)
                    }
                })
        // Added so onDestroy can dispose it.
        addCompositeDisposable(subscriber)
    }


    /**
     * 提交订单
     * product_type 产品类型
     * product_id 产品id
     * type 支付方式 0-微信 1-支付宝 2-代付
     */
    fun submit(product_type: String, product_id: String, type: Int) {
        // Optional fields are added only when they apply: the coupon only when ticket_id is set,
        // and the referral only when both of its parts are set.
        val map = HashMap<String, Any>()
        map["product_type"] = product_type
        map["product_id"] = product_id
        if (product_type == "0") {
            // Product type "0" is also sent with is_vip 1.
            map["is_vip"] = 1
        }
        map["pay_type"] = 6
        // Sends the user's current choice on using the balance; the server gets the flag, not an
        // amount.
        map["deduction"] = deduction
        if (ticket_id.length > 0) {
            map["ticket_id"] = ticket_id
        }
        if(recommend_id.length>0&&recommend_type.length>0){
            map["recommend_id"] = recommend_id
            map["recommend_type"] = recommend_type
        }

        if (isSingle != -1) {
            // is_single is sent only when the dialog was opened for a single purchase, matching
            // the "单独购买" button text.
            map["is_single"] = isSingle
        }

        //提交订单
        val subscriber = Http.getHttpUserService().submitOrder(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<SubmitOrderBean>() {
                    override fun onSuccess(t: SubmitOrderBean) {
                        // is_buy 1 ends the flow here: no payment request is made, and the host is
                        // told the purchase succeeded.
                        if (t.is_buy == 1) {
                            cLoadingDialog.dismiss()
                            callBack.paySuccess()
                            dismiss()
                            (context as BaseActivity<*>).showToast("购买成功!")
                        } else {
                            val order_no = t.order_no
                            // Otherwise the returned order number moves on to payment, with the
                            // same type code chosen at submit.
                            payorder(order_no, type)
                        }
                    }

                    override fun onError(e: ApiException) {
                        cLoadingDialog.dismiss()
                        callBack.payFailure(e.msg)

                    }
                })
        addCompositeDisposable(subscriber)
    }

    //关闭时的提示弹框
    fun showTips() {
        // The confirm button ("我再想想") only logs an event and keeps the payment dialog open; the
        // cancel button ("退出") logs and closes it.
        val dialog =
                TipsDialog.newInstance().apply {
                    title = "还差一步啦，真的要离开？"
                    btnCancelText = "退出"
                    btnConfirmText = "我再想想"
                    onClickListener = object : TipsDialog.OnClickListener {
                        override fun onConfirmClick() {
                            UMMananger.onEvent(this@PayDialog.context, "x_think_click")
                        }

                        override fun onCancelClick() {
                            UMMananger.onEvent(this@PayDialog.context, "x_confirm_click")
                            this@PayDialog.dismiss()

                        }
                    }
                }
        dialog.show(childFragmentManager)
    }

    /**
     * Fetches the coupons usable for this product and type, replaces the cached list, and marks
     * the one matching the current ticket_id as checked.
     */
    private fun getEnableCouponList() {
        val parammap = HashMap<String, Any>()
        parammap["product_id"] = productId
        parammap["product_type"] = type
        val subscriber = Http.getHttpUserService()
                .getProductEnableCoupon(parammap)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<List<CouponListBean.ListBean>>() {
                    override fun onSuccess(t: List<CouponListBean.ListBean>) {
                        mTicketList.clear()
                        mTicketList.addAll(t)
                        mTicketList.firstOrNull { it.id.toString() == ticket_id }?.isCheck = true
                    }

                    override fun onError(e: ApiException) {
                        // On error the list is emptied, so tapping the coupon row does nothing.
                        mTicketList.clear()
                    }
                })
        addCompositeDisposable(subscriber)
    }

    private fun addCompositeDisposable(disposable: Disposable) {
        mDisposables.add(disposable)
    }

    /**
     * paySuccess fires when the order is already bought or the WeChat/Alipay payment succeeds;
     * payFailure gets the server message when the order or payment-parameter request fails.
     */
    interface CallBack {
        fun paySuccess()
        fun payFailure(e: String)
    }

    companion object {
        /**
         * Packs the values into arguments under the keys initView reads; money goes under
         * "intent_title" and is parsed as the price.
         */
        fun newInstance(
                product_id: String,
                product_type: String,
                money: String,
                isPayfor: Boolean,
                ticket_id: String = "",
                ticket_price: String = "",
            recommend_id:String="",
            recommend_type:String="",
            isShowProtocol: Boolean = false,
                isSingle: Int = -1
        ) =
                PayDialog()
                        .apply {
                            arguments = Bundle().apply {
                                putString("intent_product_type", product_type)
                                putString("intent_product_id", product_id)
                                putString("intent_title", money)
                                // A coupon id of "0" is treated like an empty one, so it is left
                                // out and the dialog starts without a coupon.
                                if (ticket_id.isNotEmpty() && ticket_id != "0") {
                                    putString("ticket_id", ticket_id)
                                    putString("ticket_price", ticket_price)
                                }
                                // The referral pair is stored only when both parts are non-empty;
                                // submit checks the same condition again before sending it.
                                if(recommend_id.isNotEmpty() && recommend_type.isNotEmpty()){
                                    putString("intent_recommend_id", recommend_id)
                                    putString("intent_recommend_type", recommend_type)
                                }
                                putBoolean("isPayfor", isPayfor)
                                putBoolean("isShowProtocol", isShowProtocol)
                                putInt("isSingle", isSingle)
                            }
                        }
    }
}
