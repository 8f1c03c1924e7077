/*
 * A bottom-anchored purchase dialog for one product. It reads the price, coupon, referral and
 * gift-bean settings from its arguments. The user picks a payment method and can toggle wallet
 * deduction, a coupon or the bean deduction; after every change the shown total is rebuilt from
 * getMinDeduction and getTotalPrice. Submitting calls submit, which creates an order. If the order
 * is already paid, success is reported; otherwise payorder fetches pay parameters for WeChat or
 * Alipay, or opens PayforActivity. Outcomes go to callBack, which must be assigned before
 * submitting, and every request is held in one CompositeDisposable that is cleared in onDestroy.
 */
package com.jz.jzkjapp.widget.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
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
import com.melrenia.des.dialog.CLoadingDialog
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.toPrice
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.listeners.PayResultListener
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.dialog_course_activity_pay.*
import kotlinx.android.synthetic.main.dialog_course_activity_pay.view.*

//课程、活动购买弹窗
class CourseActivityPayDialog : BaseDialog() {

    // Hosts receive paySuccess when the server answers is_buy == 1 or a WeChat/Alipay payment
    // succeeds. They receive payFailure with the server message when submit or payorder fails. A
    // failed SDK payment only shows a toast, and the PayforActivity branch calls neither method.
    interface CallBack{
        //购买成功
        fun paySuccess()
        //购买失败
        fun payFailure(e: String)
    }

    companion object {
        fun newInstance(
            product_id: String, product_type: String, money: String, isPayfor: Boolean,
            ticket_id: String = "",
            ticket_price: String = "0.0",
            recommend_id: String = "",
            recommend_type: String = "",
            isShowProtocol: Boolean = false,
            isShowBeanDeduction: Boolean = false,
            beanDeductionText: String = "",
            beanDeductionPrice: String = "0.0"
        ): CourseActivityPayDialog {
            val dialog = CourseActivityPayDialog()
            val arguments = Bundle()
            arguments.putString("intent_product_type", product_type)
            arguments.putString("intent_product_id", product_id)
            arguments.putString("intent_title", money)

            if (ticket_id.isNotEmpty() && ticket_id != "0") {
                arguments.putString("ticket_id", ticket_id)
                arguments.putString("ticket_price", ticket_price)
            }
            if (recommend_id.isNotEmpty() && recommend_type.isNotEmpty()) {
                arguments.putString("intent_recommend_id", recommend_id)
                arguments.putString("intent_recommend_type", recommend_type)
            }
            arguments.putBoolean("isPayfor", isPayfor)
            arguments.putBoolean("isShowProtocol", isShowProtocol)
            arguments.putBoolean("isShowBeanDeduction", isShowBeanDeduction)
            arguments.putString("beanDeductionText", beanDeductionText)
            arguments.putString("beanDeductionPrice", beanDeductionPrice)
            dialog.arguments = arguments
            return dialog
        }
    }

    // Full product price parsed from "intent_title"; every deduction is subtracted from this.
    private var price = 0.0
    // Wallet balance taken from the cached user info; it caps deductionPrice, and a value of 0
    // hides the deduction row.
    private var wallet = 0.0
    // Sent unchanged as the "deduction" order parameter and read by getTotalPrice to decide
    // whether deductionPrice is subtracted.
    private var deduction = 0 // 1:抵扣 0:不抵
    // Wallet amount currently applicable, always recomputed through getMinDeduction after the
    // price basis changes.
    private var deductionPrice = 0.0 //抵扣
    // Coupons valid for this product, filled by getEnableCouponList; the coupon picker opens only
    // while this is non-empty.
    private var mTicketList: MutableList<CouponListBean.ListBean> = ArrayList()
    private var ticket_id = ""
    private var ticket_price = ""
    // lateinit, so paying or failing before a host assigns it throws
    // UninitializedPropertyAccessException.
    lateinit var callBack: CallBack

    lateinit var cLoadingDialog: CLoadingDialog
    // Collects every network subscription so onDestroy can drop them together.
    private val mDisposables = CompositeDisposable()
    // Passed to the payment-method list in initView; it affects which methods that list offers.
    var isPayfor :Boolean = false
    var isShowProtocol :Boolean = false //是否显示协议
    private var isShowBeanDeduction:Boolean = false // 是否显示礼金抵扣
    private var productId = ""
    private var type = ""
    private var recommend_id = ""
    private var recommend_type = ""
    private var beanDeductionText = ""
    private var beanDeductionPrice = "0.0"

    override fun getLayout(): Int {
        return R.layout.dialog_course_activity_pay
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes pending order, pay and coupon requests so their callbacks no longer run after
        // the fragment is gone.
        mDisposables.clear()
    }

    // Order matters here. Arguments are read first, and the bean checkbox state is set before
    // getMinDeduction runs, because that method reads the checkbox.
    override fun initView(view: View) {

        arguments?.let {
            isPayfor = it.getBoolean("isPayfor",false)
            isShowProtocol = it.getBoolean("isShowProtocol",false)
            type = it.getString("intent_product_type").toString()
            productId = it.getString("intent_product_id").toString()
            ticket_id = it.getString("ticket_id") ?: ""
            ticket_price = it.getString("ticket_price") ?: ""
            recommend_id = it.getString("intent_recommend_id") ?: ""
            recommend_type = it.getString("intent_recommend_type") ?: ""
            isShowBeanDeduction = it.getBoolean("isShowBeanDeduction",false)
            beanDeductionText = it.getString("beanDeductionText") ?: ""
            beanDeductionPrice = it.getString("beanDeductionPrice") ?: "0.0"
        }

        cLoadingDialog = CLoadingDialog(context)

        rlv_dialog_course_activity_pay_ways.initData(isPayfor)

        price = arguments!!.getString("intent_title")?.toDouble() ?: 0.0
        wallet = LocalBeanInfo.getUserMainInfo()?.user_info?.pocket_money ?: 0.0
        ll_dialog_course_activity_pay_can_deduction.viewShow(wallet > 0)
        ll_dialog_course_activity_pay_can_coupon.viewShow(ticket_id.isNotEmpty())
        ll_dialog_course_activity_pay_way_title.viewShow(wallet > 0 || ticket_id.isNotEmpty())
        ll_dialog_course_activity_pay_protocol.viewShow(isShowProtocol)
        // The bean deduction starts checked only when it is enabled and worth more than 0, and the
        // same condition controls whether the checkbox is visible.
        cb_dialog_course_activity_pay_bean_deduction.isChecked = isShowBeanDeduction && beanDeductionPrice.toDouble() > 0
        cb_dialog_course_activity_pay_bean_deduction.text = beanDeductionText
        tv_dialog_course_activity_pay_bean_deduction.text = beanDeductionText
        cb_dialog_course_activity_pay_bean_deduction.viewShow(isShowBeanDeduction && beanDeductionPrice.toDouble() > 0)
        ll_dialog_course_activity_pay_without_bean.viewShow(beanDeductionPrice.toDouble() <= 0)

        //初始化抵扣金额，默认抵扣
        deductionPrice = getMinDeduction()
        // Deduction is switched on whenever there is a balance. Example: price 100, wallet 30, no
        // coupon or bean gives deductionPrice = min(30, 100) = 30 and a total of 70.
        deduction = if (wallet > 0) 1 else 0

        if (ticket_id.isNotEmpty()) {
            // The coupon list loads asynchronously; until it arrives, tapping the coupon row does
            // nothing.
            getEnableCouponList()
            // While the bean deduction is checked the coupon does not apply, so its amount is left
            // blank.
            tv_dialog_course_activity_pay_coupon_count.text = if (isShowBeanDeduction && beanDeductionPrice.toDouble() > 0 && cb_dialog_course_activity_pay_bean_deduction.isChecked) "" else "-¥$ticket_price"
            tv_dialog_course_activity_pay_coupon_tips.viewShow(!isShowBeanDeduction || !cb_dialog_course_activity_pay_bean_deduction.isChecked)
        }
        tv_dialog_course_activity_pay_money.text=getTotalPrice()
        tv_dialog_course_activity_pay_deduction_balance.text = "（余额：¥${wallet.toPrice()}）"
        tv_dialog_course_activity_pay_deduction_count.text = "-¥${deductionPrice.toPrice()}"

        // Tapping the backdrop asks for confirmation through showTips instead of closing right
        // away.
        lly_dialog_course_activity_pay_root.setOnClickListener {
            UMMananger.onEvent(context, "x_close_click")
            showTips()
        }

        tv_dialog_course_activity_pay_submit.onClick {
            // When the protocol row is shown, its checkbox must be ticked before any request is
            // sent.
            if (isShowProtocol && !cb_dialog_course_activity_pay_protocol.isChecked){
                (context as BaseActivity<*>).showToast("请阅读并同意《课程服务协议》")
                return@onClick
            }
            UMMananger.onEvent(context,"th_click_settlement_spellPrice")
            UMMananger.onEvent(context,"x_payment_click")
            cLoadingDialog.show()
            val list = rlv_dialog_course_activity_pay_ways.getList()
            // payType is the position of the checked entry in the payment list; payorder maps
            // positions 0, 1 and 2 to its branches.
            val payType = list.firstOrNull { it.isCheck }.let { item ->
                list.indexOf(item)
            }
            submit(type,productId,payType)
        }

        ll_dialog_course_activity_pay_can_deduction.onClick {
            // The deduction picker is seeded with the current on/off state and amount. Choosing
            // index 0 turns deduction on, and any other index turns it off; the total is then
            // rebuilt from the stored deductionPrice.
            DeductionDialog.newInstance().apply {
                this.isDeduction = deduction == 1
                this.deductionCount = deductionPrice
                this.callback = object :DeductionDialog.OnSelectCallback{
                    override fun onSelect(index: Int, deductionCount: Double) {
                        if(index == 0){
                            deduction = 1
                            view.tv_dialog_course_activity_pay_deduction_count.text = "-¥${deductionCount.toPrice()}"
                            view.tv_dialog_course_activity_pay_money.text=getTotalPrice()
                        }else{
                            deduction = 0
                            view.tv_dialog_course_activity_pay_deduction_count.text = "不抵扣"
                            view.tv_dialog_course_activity_pay_money.text=getTotalPrice()
                        }
                    }
                }
            }.show(childFragmentManager)
        }

        ll_dialog_course_activity_pay_can_coupon.onClick {
            // Coupon and gift bean exclude each other, so the picker is refused while the bean box
            // is ticked.
            if (isShowBeanDeduction && cb_dialog_course_activity_pay_bean_deduction.isChecked){
                showToast("优惠券与礼金不可同时使用")
                return@onClick
            }
            if (mTicketList.isNotEmpty()) {
                EnableCouponDialog.newInstance().apply {
                    this.ticketList.addAll(mTicketList)
                    // Pre-marks the coupon already applied so the picker opens with it selected.
                    val bean = this.ticketList.firstOrNull { coupon ->
                        coupon.id.toString() == this@CourseActivityPayDialog.ticket_id
                    }
                    bean?.isCheck = true
                    this.callback = object : EnableCouponDialog.OnSelectCallback {
                        override fun onSelect(ticket_id: String, ticket_price: String, ticket_name: String, is_vip_ticket: Int, exchangePrice: String?, self_discount: String, position: Int) {
                            view.tv_dialog_course_activity_pay_coupon_tips.viewVisible()
                            this@CourseActivityPayDialog.ticket_id = ticket_id
                            this@CourseActivityPayDialog.ticket_price = ticket_price
                            // A coupon lowers the amount the wallet may cover. Example: price 100,
                            // wallet 90, coupon 20 gives a cap of min(90, 80) = 80 and a total of
                            // 100 - 20 - 80 = 0.
                            deductionPrice = getMinDeduction()
                            if (deduction == 1) {
                                view.tv_dialog_course_activity_pay_deduction_count.text = "-¥${deductionPrice.toPrice()}"
                            }
                            view.tv_dialog_course_activity_pay_coupon_count.text =
                                "-¥${ticket_price.toPrice()}"
                            view.tv_dialog_course_activity_pay_money.text = getTotalPrice()
                        }

                        override fun onDeselect() {
                            // No coupon: the cap and the total are worked out again without one.
                            view.tv_dialog_course_activity_pay_coupon_tips.viewGone()
                            // Clearing ticket_id also keeps ticket_id out of the parameters submit
                            // sends.
                            this@CourseActivityPayDialog.ticket_id = ""
                            this@CourseActivityPayDialog.ticket_price = ""
                            deductionPrice = getMinDeduction()
                            if (deduction == 1) {
                                view.tv_dialog_course_activity_pay_deduction_count.text = "-¥${deductionPrice.toPrice()}"
                            }
                            view.tv_dialog_course_activity_pay_coupon_count.text = "不使用"
                            view.tv_dialog_course_activity_pay_money.text = getTotalPrice()
                        }
                    }
                }.show(childFragmentManager)
            }
        }

        // Checking the box hides the coupon and deducts the bean value. Unchecking restores the
        // coupon text when one is held. In both cases the wallet cap and the total are recomputed.
        cb_dialog_course_activity_pay_bean_deduction.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked){
                tv_dialog_course_activity_pay_coupon_tips.viewGone()
                tv_dialog_course_activity_pay_coupon_count.text = ""
                // Example: price 100, bean 10, wallet 200 gives a cap of min(200, 90) = 90 and a
                // total of 100 - 10 - 90 = 0.
                deductionPrice = getMinDeduction()
                if (deduction == 1) {
                    view.tv_dialog_course_activity_pay_deduction_count.text = "-¥${deductionPrice.toPrice()}"
                }
                view.tv_dialog_course_activity_pay_money.text = getTotalPrice()
            }else{
                tv_dialog_course_activity_pay_coupon_tips.viewShow(ticket_id.isNotEmpty())
                tv_dialog_course_activity_pay_coupon_count.text = if (ticket_id.isNotEmpty()) "-¥${ticket_price}" else "不使用"
                deductionPrice = getMinDeduction()
                if (deduction == 1) {
                    view.tv_dialog_course_activity_pay_deduction_count.text = "-¥${deductionPrice.toPrice()}"
                }
                view.tv_dialog_course_activity_pay_money.text = getTotalPrice()
            }
        }

        tv_dialog_course_activity_pay_protocol.onClick {
            ProtocolDialog.newInstance().show(childFragmentManager)
        }
    }

    //最大可抵扣余额
    private fun getMinDeduction():Double{
        // The result is the smaller of the wallet and the price left after the bean value, or else
        // after the coupon, so the wallet never covers more than what remains.
        var dd = 0.0
        // A checked bean deduction takes priority, and the coupon is ignored in that case.
        if (isShowBeanDeduction && cb_dialog_course_activity_pay_bean_deduction.isChecked){
            dd = price - beanDeductionPrice.toDouble()
            return kotlin.math.min(wallet,dd)
        }
        dd = if (ticket_id.isNotEmpty()) {
            if (isShowBeanDeduction && cb_dialog_course_activity_pay_bean_deduction.isChecked){
                price
            } else {
                price - ticket_price.toDouble()
            }
        } else {
            price
        }
        return kotlin.math.min(wallet,dd)
    }

    //最终付款金额
    private fun getTotalPrice():String{
        // The total is price minus the coupon (unless the bean is checked), minus the bean value,
        // minus deductionPrice when deduction is 1. Example: price 100, coupon 20, wallet 30 gives
        // 100 - 20 - 30 = 50, prefixed with ¥ after toPrice.
        val d1 = if (ticket_id.isNotEmpty()) {
            //有优惠券选中 验证冲突
            if (isShowBeanDeduction && cb_dialog_course_activity_pay_bean_deduction.isChecked){
                0.0
            } else {
                ticket_price.toDouble()
            }
        }else{
            0.0
        }
        val d2 = if (isShowBeanDeduction && cb_dialog_course_activity_pay_bean_deduction.isChecked) beanDeductionPrice.toDouble() else 0.0
        return "¥${(price - d1 - d2 - if (deduction == 1) deductionPrice else 0.0).toPrice()}"
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Runs after super.onStart so the dialog window exists; it anchors the dialog to the
        // bottom and applies the bottom_dialog animation on every start.
        dialog!!.window!!.setGravity(Gravity.BOTTOM) //可设置dialog的位置
        dialog!!.window!!.setWindowAnimations(R.style.bottom_dialog) //添加动画
    }

    private fun payorder(order_no: String, type: Int) {
        // Position 2 skips the network. It hands the order number to PayforActivity and closes
        // this dialog without calling callBack.
        if (type == 2) {
            cLoadingDialog.dismiss()
            var bundle = Bundle()
            bundle.putString("intent_info", order_no)
            (context as Activity).startAct(PayforActivity::class.java, bundle)
            dismiss()
            return
        }
        var parammap = hashMapOf<String, Any>()
        parammap.put("order_no", order_no)
        // Position 0 sends pay_tool 1 and is paid through WeChat; position 1 sends pay_tool 2 and
        // is paid through Alipay.
        parammap.put("pay_type", 6)
        when (type) {
            0 -> {
                parammap.put("pay_tool", 1)
            }
            1 -> {
                parammap.put("pay_tool", 2)
            }
        }
        var subscribe = Http.httpUserService.payOrder(parammap)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<PayParamsBean>() {
                override fun onSuccess(t: PayParamsBean) {
                    // The hosting context must be a BaseActivity, otherwise this cast throws
                    // ClassCastException.
                    val act = context as BaseActivity<*>
                    cLoadingDialog.dismiss()
                    when (type) {
                        0 -> {
                            WeChatPayUtil.getInstance().pay(context!!,t,object : PayResultListener{
                                override fun optSuccess() {
                                    // Success is reported first; if the user-info refresh throws,
                                    // the exception is caught, which also skips dismiss.
                                    callBack.paySuccess()
                                    //重新拉取最新的用户数据接口
                                    try {
                                        LocalBeanInfo.httpRefreshUserInfo()
                                        dismiss()
                                    }catch (e:Exception){
                                        e.printStackTrace()
                                    }
                                }

                                override fun optFailure() {
                                    act.showToast("支付失败!")
                                }

                            })
                        }
                        1 -> {
                            // Alipay only needs the order_info string from the pay parameters,
                            // while WeChat takes the whole bean.
                            AliPayUtil.instance.pay(context,t.order_info,object : PayResultListener{
                                override fun optSuccess() {
                                    callBack.paySuccess()
                                    //重新拉取最新的用户数据接口
                                    try {
                                        LocalBeanInfo.httpRefreshUserInfo()
                                        dismiss()
                                    }catch (e:Exception){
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

                override fun onError(e: ApiException) {
                    cLoadingDialog.dismiss()
                    // Request errors hide the loader and pass the server message to the host.
                    callBack.payFailure(e.msg)
                }

            })
        addCompositeDisposable(subscribe)
    }

    // Builds the order request from the current selections. is_vip is 1 for product type "0".
    // ticket_id is sent only while the bean box is unticked, and is_bean 1 marks the bean
    // deduction. The referral pair goes only when both values exist.
    fun submit(product_type:String, product_id:String, type :Int){
        var parammap = hashMapOf<String, Any>()
        parammap.put("product_type", product_type)
        parammap.put("product_id", product_id)
        if (product_type == "0"){
            parammap.put("is_vip", 1) //是否购买vip课程
        }
        parammap.put("pay_type", 6)
        parammap.put("deduction", deduction) //是否选择抵扣
        if (ticket_id.isNotEmpty()) {
            if (isShowBeanDeduction && cb_dialog_course_activity_pay_bean_deduction.isChecked){

            }else{
                parammap.put("ticket_id",ticket_id) //优惠券id
            }
        }
        if (recommend_id.isNotEmpty() && recommend_type.isNotEmpty()){
            parammap.put("recommend_id",recommend_id)
            parammap.put("recommend_type",recommend_type)
        }
        parammap.put("is_single", 0)
        if (isShowBeanDeduction && cb_dialog_course_activity_pay_bean_deduction.isChecked){
            parammap.put("is_bean", 1) //是否使用礼金
        }

        var subscribe = Http.httpUserService.submitOrder(parammap)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<SubmitOrderBean>() {
                override fun onSuccess(t: SubmitOrderBean) {
                    // is_buy == 1 means the product is already owned, so no payment step follows;
                    // otherwise the returned order number continues into payorder.
                    if (t.is_buy == 1){ //已购买
                        cLoadingDialog.dismiss()
                        callBack.paySuccess()
                        dismiss()
                        (context as BaseActivity<*>).showToast("购买成功!")
                    }else {
                        var order_no = t.order_no
                        payorder(order_no, type)
                    }
                }

                override fun onError(e: ApiException) {
                    cLoadingDialog.dismiss()
                    callBack.payFailure(e.msg)
                }

            })
        addCompositeDisposable(subscribe)
    }

    // The confirm button ("我再想想") only logs an event and keeps the purchase open. The cancel
    // button ("退出") logs an event and closes this dialog.
    fun showTips(){
        TipsDialog.newInstance().apply {
            title = "还差一步啦，真的要离开？"
            btnCancelText = "退出"
            btnConfirmText = "我再想想"
            onClickListener = object : TipsDialog.OnClickListener{
                override fun onConfirmClick() {
                    UMMananger.onEvent(this@CourseActivityPayDialog.context, "x_think_click")
                }

                override fun onCancelClick() {
                    UMMananger.onEvent(this@CourseActivityPayDialog.context, "x_confirm_click")
                    this@CourseActivityPayDialog.dismiss()
                }

            }
        }.show(childFragmentManager)
    }

    // Replaces mTicketList with the coupons valid for this product and pre-checks the one whose id
    // string equals ticket_id.
    private fun getEnableCouponList() {
        val parammap = hashMapOf<String, Any>()
        parammap.put("product_id",productId)
        parammap.put("product_type",type)
        val disposable = Http.httpUserService.getProductEnableCoupon(parammap)
            .compose(RxAsyncTransformer<List<CouponListBean.ListBean>>())
            .subscribeWith(object : CommonSubscriber<List<CouponListBean.ListBean>>() {
                override fun onSuccess(t: List<CouponListBean.ListBean>) {
                    mTicketList.clear()
                    mTicketList.addAll(t)
                    val bean = mTicketList.firstOrNull { coupon ->
                        coupon.id.toString() == ticket_id
                    }
                    bean?.isCheck = true
                }

                override fun onError(e: ApiException) {
                    // On failure the list is emptied, which keeps the coupon picker from opening.
                    mTicketList.clear()
                }

            })
        addCompositeDisposable(disposable)
    }

    // Every subscription is routed through here so the clear in onDestroy covers it.
    private fun addCompositeDisposable(disposable: Disposable) {
        mDisposables.add(disposable)
    }

}
