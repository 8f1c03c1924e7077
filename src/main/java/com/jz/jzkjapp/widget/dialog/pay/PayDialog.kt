/*
 * Shows a bottom payment sheet for one product, described by mPayBean, and carries the purchase
 * from price display to payment result. initView wires the views, then either skips coupons for
 * spike orders or fetches usable coupons first, and only after that fills in prices, wallet
 * deduction, address and agreements. On confirm, clickSubmit checks agreements and address, submit
 * creates the order, and payorder requests payment parameters and hands them to the WeChat or
 * Alipay helpers. Price state is held in price, wallet, deduction, deductionPrice and the ticket
 * fields of mPayBean, and the coupon and deduction sub-dialogs receive this dialog in their
 * callbacks. Results leave through CallBack, RxBus and analytics events.
 */
package com.jz.jzkjapp.widget.dialog.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.blankj.rxbus.RxBus
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.local.StaticInfo
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.addSpanColor
import com.jz.jzkjapp.extension.shapeStrokeBg
import com.jz.jzkjapp.extension.toJZDouble
import com.jz.jzkjapp.extension.toJZInt
import com.jz.jzkjapp.extension.toSensorsPrice
import com.jz.jzkjapp.extension.toSpanPrice
import com.jz.jzkjapp.model.CouponAndExchangeBean
import com.jz.jzkjapp.model.CouponListBean
import com.jz.jzkjapp.model.HBPriceBean
import com.jz.jzkjapp.model.LogisticsAddress
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.model.PayBean
import com.jz.jzkjapp.model.PayParamsBean
import com.jz.jzkjapp.model.ProductAgreementBean
import com.jz.jzkjapp.model.SubmitOrderBean
import com.jz.jzkjapp.model.event.AddAddressEvent
import com.jz.jzkjapp.ui.main.mine.logistics.address.ManageAddressActivity
import com.jz.jzkjapp.ui.pay.payfor.PayforActivity
import com.jz.jzkjapp.utils.alipay.AliPayUtil
import com.jz.jzkjapp.utils.wechat.WeChatPayUtil
import com.jz.jzkjapp.widget.dialog.DeductionDialog
import com.jz.jzkjapp.widget.dialog.EnableCouponDialog
import com.jz.jzkjapp.widget.dialog.ManageAddressDialog
import com.jz.jzkjapp.widget.dialog.PayProtocolTipsDialog
import com.jz.jzkjapp.widget.dialog.ProtocolDialog
import com.jz.jzkjapp.widget.dialog.common.CommonTipsDialog
import com.jz.jzkjapp.widget.view.BottomView
import com.jz.jzkjapp.widget.view.PayWayLandListView
import com.jz.jzkjapp.widget.view.PayWayListView
import com.jz.jzkjapp.widget.view.shape.ShapeConstraintLayout
import com.melrenia.des.dialog.CLoadingDialog
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.toPrice
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import org.json.JSONObject
import kotlin.math.min

open class PayDialog : BaseDialog() {

    /**
     * Wallet deduction switch: 1 means the balance is applied and 0 means it is not.
     * initWalletDeduction turns it on whenever the balance is positive, and getTotalPrice
     * subtracts deductionPrice only while it is 1.
     */
    var deduction = 0

    /**
     * Amount taken from the wallet, capped by getMinDeduction. submit sends the deduction flag
     * only when this amount is above zero.
     */
    var deductionPrice: Double = 0.0

    /**
     * Created in initView. clickSubmit, submit and payorder show or dismiss it, so none of them
     * may run before initView.
     */
    lateinit var cLoadingDialog: CLoadingDialog

    /**
     * Receives payment success and failure. When it is null, results are reported only through
     * analytics and RxBus.
     */
    var callBack: CallBack? = null
    /**
     * Product price minus the course discount, set by initOriginalPrice. Every total and deduction
     * cap in this class starts from it.
     */
    private var price: Double = 0.0
    /**
     * Wallet balance read from the cached user info, or 0 when mPayBean does not offer deduction.
     */
    private var wallet: Double = 0.0
    /**
     * Last coupon and exchange response. It is null until the fetch succeeds and again after a
     * failed fetch; while it is null, clicking the coupon row does nothing.
     */
    protected var couponBean: CouponAndExchangeBean? = null
    /**
     * Index of the chosen entry in couponBean.user_ticket. A value of -1 is resolved to a real
     * index after a fetch when a ticket is selected. changeDataView shows the recommended-coupon
     * tip only at index 0.
     */
    var couponSelectPosition: Int = 0
    var dismissCallback: (() -> Unit)? = null

    /**
     * 第三方支付下单成功、调起支付前回调
     */
    var onThirdPayCallback: (() -> Unit)? = null

    /**
     * Order description, read throughout the class. It is also updated here with the coupon,
     * address and exchange choices, and submit and the callbacks read those updated values.
     */
    val mPayBean: PayBean = PayBean()
    /**
     * Agreements fetched for the product. When its list is not empty, clickSubmit requires the
     * second agreement box and submit sends the ids of the recorded agreements.
     */
    private var productAgreementBean: ProductAgreementBean? = null

    /**
     * Optional activity keys. They are sent with the coupon query and with the order, but only
     * when they are not empty.
     */
    var act_id = ""
    var act_type = ""

    /**
     * Sent as cp_activity_id on the order only when it is not empty.
     */
    var cp_activity_id = ""

    /**
     * Sent as sale_type on the order only when it is not empty.
     */
    var sale_type = ""

    /**
     * Null or "0" lets initView fetch coupons before drawing prices. Any other value skips that
     * fetch, and submit sends the value as is_resume_classes.
     */
    var is_resume_classes: String? = null

    /**
     * Setup runs in a fixed order. The address subscription is registered first, and the loading
     * dialog exists before anything can submit. Pay tools are loaded before the WeChat-only filter
     * trims them, and the submit button is built before addListener attaches to it.
     */
    override fun initView(view: View) {
        subscribeAddress()

        cLoadingDialog = CLoadingDialog(context)

        statisticsPayOrderView()

        initPayTool()

        setOnlyWechatPayView(mPayBean.isOnlyWechatPay)

        addSubmitView()

        // Spike orders never use a coupon, so the ticket is cleared and the prices are drawn
        // immediately.
        if (mPayBean.isSpike == 1) {
            mPayBean.ticket_id = 0
            initDialogView()
        } else {
            // In this branch, prices are drawn only after the coupon list arrives and a default
            // ticket has been picked. If the fetch fails, or if is_resume_classes holds any other
            // value, initDialogView is not called from here.
            if (is_resume_classes == null || is_resume_classes == "0") {
                getEnableCouponAndExchangeData(true) {
                    initDialogView()
                }
            }
        }

        addListener(view)
    }

    /**
     * Product type label passed to PayforActivity and to the pay-type statistic.
     */
    var statisticProductType: String? = null

    /**
     * Fills the price area from the state gathered so far. initOriginalPrice must run before
     * initWalletDeduction, because the deduction cap is computed from price.
     */
    private fun initDialogView() {
        initOriginalPrice()

        initWalletDeduction()

        val group = requireView().findViewById<LinearLayout>(R.id.ll_dialog_pay_can_deduction)
        // The deduction row appears only when the balance is positive, which is also exactly when
        // deduction starts switched on.
        group?.viewShow(wallet > 0)

        initCouponView()

        if (mPayBean.buy_discount_price > 0) {
            initCourseDiscountView()
        }

        // Any isSingle other than -1 relabels the button, and submit sends the same value as
        // is_single.
        if (mPayBean.isSingle != -1) {
            submitView?.getBtn()?.text = "单独购买"
        }

        val tvPrice = requireView().findViewById<TextView>(R.id.tv_dialog_pay_money)
        // When ticket_price is above 0, the stored ticket price is subtracted; otherwise
        // self_order_price takes its place. Example: price 100, ticket_price 0, self_order_price
        // 15 and deduction off give 85. Computing the total also refreshes the installment
        // options.
        tvPrice?.text = getTotalPrice(if (mPayBean.ticket_price > 0) null else mPayBean.self_order_price).toSpanPrice(0.6f, false)

        val tvWalletBalance = requireView().findViewById<TextView>(R.id.tv_dialog_pay_deduction_balance)
        tvWalletBalance?.text = "（余额：¥${wallet.toPrice()}）"
        val tvDeductionPriceCount = requireView().findViewById<TextView>(R.id.tv_dialog_pay_deduction_count)
        tvDeductionPriceCount?.text = "-¥${deductionPrice.toPrice()}"

        // Orders with is_logistics "1" need a delivery address. A cached address from an earlier
        // choice replaces the one passed in mPayBean.
        if (mPayBean.is_logistics == "1") {
            val clCourseAddAddressRoot = requireView().findViewById<ConstraintLayout>(R.id.cl_course_add_address_root)
            clCourseAddAddressRoot?.viewVisible()

            if (StaticInfo.payCacheAddress != null) {
                mPayBean.address = StaticInfo.payCacheAddress?.cacheAddress
            }
            initAddress(mPayBean.address)
        }

        // Agreements are fetched last, and the response decides which protocol row is shown.
        getProductAgreement()
    }

    private var submitView: BottomView? = null

    /**
     * Builds the confirm bar and places it in the submit slot. Subclasses may override this, but
     * submitView must be set here for addListener to attach the submit click.
     */
    open fun addSubmitView() {
        submitView = BottomView(requireContext()).apply {
            getBtn().text = "确认支付"
        }
        requireView().findViewById<FrameLayout>(R.id.fl_dialog_pay_submit)?.addView(submitView)
    }

    /**
     * Listens for address events while the dialog is alive, and onDismiss unregisters it. Type 2
     * selects the event's address and type 1 clears it. Both write the shared StaticInfo cache, so
     * later pay dialogs start from the same choice. Other types are ignored.
     */
    private fun subscribeAddress() {
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<AddAddressEvent>() {
            override fun onEvent(t: AddAddressEvent?) {
                if (t?.type == 2) {
                    // Data that is not a LogisticsAddress becomes null, which hides the address
                    // details.
                    val address = t.data as? LogisticsAddress
                    mPayBean.address = address
                    StaticInfo.payCacheAddress = StaticInfo.PayCacheAddress().apply {
                        cacheAddress = address
                    }
                    initAddress(address)
                } else if (t?.type == 1) {
                    mPayBean.address = null
                    StaticInfo.payCacheAddress = StaticInfo.PayCacheAddress().apply {
                        cacheAddress = null
                    }
                    initAddress(null)
                }
            }
        })
    }

    /**
     * The shared cache wins over the argument whenever the cache object exists, even if the
     * address it holds is null. This is what keeps a cleared address cleared.
     */
    private fun initAddress(address: LogisticsAddress?) {
        val realAddress = if (StaticInfo.payCacheAddress != null) StaticInfo.payCacheAddress?.cacheAddress else address
        val llDialogPayAddAddress = requireView().findViewById<ShapeConstraintLayout>(R.id.ll_dialog_pay_add_address)
        // Resets the border to the normal colour, undoing the highlight that clickSubmit applies
        // when the address is missing.
        llDialogPayAddAddress?.shapeStrokeBg(R.color.transparent, 8, 0.5f, R.color.color_000000_10a)

        val groupDialogPayAddress = requireView().findViewById<Group>(R.id.group_dialog_pay_address)
        groupDialogPayAddress?.viewShow(realAddress != null)
        val tvDialogPayAddAddress = requireView().findViewById<TextView>(R.id.tv_dialog_pay_add_address)
        // The add-address prompt is shown exactly when the address detail group was just hidden.
        tvDialogPayAddAddress?.viewShow(groupDialogPayAddress?.visibility != View.VISIBLE)

        if (realAddress != null) {
            requireView().findViewById<TextView>(R.id.tv_dialog_pay_address_name)?.text = (realAddress.province + realAddress.city + realAddress.district + realAddress.address)
            requireView().findViewById<TextView>(R.id.tv_dialog_pay_address_user_name)?.text = (realAddress.name)
            requireView().findViewById<TextView>(R.id.tv_dialog_pay_address_user_phone)?.text = (realAddress.phone)
        }
    }

    /**
     * Attaches every click handler. It relies on the layout and on submitView already being in
     * place from initView.
     */
    private fun addListener(view: View) {
        val lyRoot = requireView().findViewById<View>(R.id.lly_dialog_pay_root)
        // Tapping the root area asks for exit confirmation instead of closing the dialog; the
        // close icon below does the same.
        lyRoot?.onClick { showLeftTips() }

        val llDialogPay = requireView().findViewById<LinearLayoutCompat>(R.id.ll_dialog_pay)
        // An empty handler makes the panel consume its own taps, so a tap inside it does not
        // trigger the exit prompt on the surrounding root.
        llDialogPay?.onClick { }

        submitView?.setOnEventListener(object : BottomView.OnEventListener {
            override fun onBtnClick() {
                clickSubmit()
            }
        })

        // 余额抵扣
        val group = requireView().findViewById<LinearLayout>(R.id.ll_dialog_pay_can_deduction)
        // Opens the deduction chooser with the current flag and amount. Its callback is given this
        // dialog and its view.
        group?.onClick {
            DeductionDialog.newInstance().apply {
                isDeduction = this@PayDialog.deduction == 1
                deductionCount = this@PayDialog.deductionPrice
                callback = PayDialogDeductionSelectCallback(this@PayDialog, this@PayDialog.requireView())
            }.show(childFragmentManager)
        }

        // 优惠券
        val group2 = requireView().findViewById<LinearLayout>(R.id.ll_dialog_pay_can_coupon)
        group2?.onClick {
            // Does nothing until coupons have loaded, and also when there are no personal,
            // exchangeable or distributed tickets.
            couponBean?.also { bean ->
                if (bean.user_ticket.isNullOrEmpty() && bean.convertible_ticket.isNullOrEmpty() && bean.user_distribute.isNullOrEmpty()) {
                    return@also
                }
                EnableCouponDialog.newInstance().apply {
                    ticket_num = bean.ticket_num.toString()
                    selectPosition = this@PayDialog.couponSelectPosition
                    setData(bean)
                    // The bean balance and the exchange list are passed only when exchangeable
                    // tickets exist.
                    if (bean.convertible_ticket.size > 0) {
                        user_beans = bean.user_beans.toString()
                        exchangeList.addAll(bean.convertible_ticket)
                    }
                    callback = PayDialogCouponSelectCallback(this@PayDialog, this@PayDialog.requireView())
                }.show(childFragmentManager)
            }
        }

        val tvDialogPayProtocol = requireView().findViewById<TextView>(R.id.tv_dialog_pay_protocol)
        tvDialogPayProtocol?.onClick {
            ProtocolDialog.newInstance().show(childFragmentManager)
        }

        val ivPrivilegeClose = requireView().findViewById<ImageView>(R.id.iv_dialog_pay_close)
        ivPrivilegeClose?.onClick {
            showLeftTips()
        }

        val flDialogPayAddAddress = requireView().findViewById<ShapeConstraintLayout>(R.id.ll_dialog_pay_add_address)
        // Broadcast orders pick an address in a dialog whose height matches the pay panel (0 if
        // the panel is missing). Other orders open the address management screen. Both receive the
        // current address id, and a published AddAddressEvent reaches subscribeAddress.
        flDialogPayAddAddress?.onClick {
            if (!mPayBean.broadcast_id.isNullOrEmpty()) {
                (activity as? BaseActivity<*>)?.apply {
                    ManageAddressDialog
                        .newInstance(12000, mPayBean.address?.id.toString())
                        .setDialogHeight(requireView().findViewById<LinearLayoutCompat>(R.id.ll_dialog_pay)?.height ?: 0)
                        .show(supportFragmentManager)
                }
            } else {
                startAct(ManageAddressActivity::class.java, Bundle().apply {
                    putInt("intent_mode", 12000)
                    putString("intent_id", mPayBean.address?.id.toString())
                })
            }
        }

        val cbDialogPayProtocol = requireView().findViewById<CheckBox>(R.id.cb_dialog_pay_protocol2)
        // The warning under the second agreement box is shown while the box is unchecked.
        cbDialogPayProtocol?.setOnCheckedChangeListener { buttonView, isChecked ->
            val tvDialogPayProtocolTips = requireView().findViewById<TextView>(R.id.tv_dialog_pay_protocol2_tips)
            tvDialogPayProtocolTips?.viewShow(!isChecked)
        }
    }

    /**
     * 提交订单
     */
    protected fun clickSubmit() {
        val llDialogPayProtocol = requireView().findViewById<LinearLayout>(R.id.ll_dialog_pay_protocol)
        if (llDialogPayProtocol.visibility == View.VISIBLE && !requireView().findViewById<AppCompatCheckBox>(R.id.cb_dialog_pay_protocol).isChecked) {
            (context as? BaseActivity<*>)?.showToast("请阅读并同意《课程服务协议》")
            return
        }
        productAgreementBean?.also { agreements ->
            requireView().findViewById<ConstraintLayout>(R.id.cl_dialog_pay_protocol2)?.also {
                if (it.visibility == View.VISIBLE && !requireView().findViewById<CheckBox>(R.id.cb_dialog_pay_protocol2).isChecked) {
                    // The tips dialog lists the agreements. Confirming it ticks the box and reruns
                    // clickSubmit, which then passes this check.
                    PayProtocolTipsDialog.newInstance().apply {
                        productAgreementBean = agreements
                    }.setOnConfirmEventCallback {
                        requireView().findViewById<CheckBox>(R.id.cb_dialog_pay_protocol2)?.isChecked = true
                        clickSubmit()
                    }.show(parentFragmentManager)
                    return
                }
            }
        }
        // A missing address is flagged with a toast and by switching the address border to the
        // highlight colour.
        if (mPayBean.is_logistics == "1" && mPayBean.address == null) {
            (context as? BaseActivity<*>)?.showToast("请先添加收货地址")
            requireView().findViewById<ShapeConstraintLayout>(R.id.ll_dialog_pay_add_address)?.shapeStrokeBg(R.color.transparent, 8, 0.5f, R.color.color_FF5233)
            return
        }

        val single = mPayBean.isSingle
        cLoadingDialog.show()

        val rvlPayWays = requireView().findViewById<PayWayListView>(R.id.rlv_dialog_pay_ways)
        // The first pay list found decides the tool and returns. The later branches run only when
        // that view is not found.
        rvlPayWays?.run {
            val bean = getList().find { it.isCheck }
            if (bean != null) {
                submit(mPayBean.product_type, mPayBean.product_id, bean.payTool)
            } else {
                submit(mPayBean.product_type, mPayBean.product_id, 1)
            }
            return
        }
        val rvlPayWays2 = requireView().findViewById<PayWayListView>(R.id.rlv_dialog_pay_ways) as? PayWayLandListView
        rvlPayWays2?.run {
            val bean = list?.find { it.isCheck }
            if (bean != null) {
                submit(mPayBean.product_type, mPayBean.product_id, bean.payTool)
            } else {
                submit(mPayBean.product_type, mPayBean.product_id, 1)
            }
            return
        }
        submit(mPayBean.product_type, mPayBean.product_id, 1)
    }

    /**
     * Deduction starts on whenever the balance is positive, and the cap uses the same ticket rule
     * as the displayed total. Example: wallet 30, price 100 and ticket_price 20 give min(30, 80) =
     * 30; with wallet 120 the cap would be 80.
     */
    private fun initWalletDeduction() {
        if (mPayBean.isShowDeduction) {
            wallet = LocalBeanInfo.userMainInfo?.user_info?.total_money ?: 0.0
            deductionPrice = getMinDeduction(if (mPayBean.ticket_price > 0) null else mPayBean.self_order_price)
            deduction = if (wallet > 0) 1 else 0
        } else {
            wallet = 0.0
            deduction = 0
        }
    }

    /**
     * Example: price 199 with buy_discount_price 50 leaves 149. A discount of 0 or less leaves the
     * price unchanged.
     */
    private fun initOriginalPrice() {
        price = mPayBean.price
        if (mPayBean.buy_discount_price > 0) {
            price -= mPayBean.buy_discount_price
        }
    }

    /**
     * Reports the order page view through SensorsAnalyticsEvent with product, coupon and project
     * fields. coupon_amount is added only when a ticket is set.
     */
    private fun statisticsPayOrderView() {
        JSONObject().apply {
            put("product_type", mPayBean.product_type)
            put("product_category", mPayBean.module_name)
            put("product_id", mPayBean.product_id)
            put("product_name", mPayBean.product_name)
            put("is_high_price", mPayBean.is_high_price)
            put("product_price", mPayBean.price.toSensorsPrice())
            put("is_use_coupon", mPayBean.ticket_id != 0)
            if (mPayBean.ticket_id != 0) {
                put("coupon_amount", mPayBean.ticket_price.toSensorsPrice())
            }
            put("project_id", mPayBean.project_id)
            put("project_name", mPayBean.project_name)
            put("platform", "简知APP")

            put("project_id", mPayBean.project_id)
            put("project_name", mPayBean.project_name)
            put("platform", "简知APP")

            SensorsAnalyticsEvent.track("JZ_PayOrderView", this)
        }
    }

    /**
     * Shows the course discount row with its amount. The student-only label is hidden when no
     * discount product name is given.
     */
    private fun initCourseDiscountView() {
        val courseDiscount = requireView().findViewById<LinearLayout>(R.id.ll_dialog_pay_courses_discount)
        courseDiscount.viewShow(mPayBean.buy_discount_price > 0)
        val courseDiscountTips = requireView().findViewById<TextView>(R.id.tv_dialog_pay_courses_discount_tips)
        courseDiscountTips.viewShow(!mPayBean.buy_discount_product_name.isNullOrEmpty())

        requireView().findViewById<TextView>(R.id.tv_dialog_pay_courses_discount_tips)?.text = ("学员专享：${mPayBean.buy_discount_product_name}")

        requireView().findViewById<TextView>(R.id.tv_dialog_pay_courses_discount_count)?.text = ("-¥${mPayBean.buy_discount_price.toPrice()}")
    }

    /**
     * Broadcast orders never offer ticket exchange. The coupon row is shown when personal tickets
     * exist or exchange is offered. Its text names a coupon when ticket_id is positive and the
     * partner benefit otherwise, both with ticket_price.
     */
    private fun initCouponView() {
        val broadcastModel = mPayBean.broadcast_id
        if (!broadcastModel.isNullOrEmpty()) {
            mPayBean.ticket_exchange = 0
        }
        val coupon = requireView().findViewById<LinearLayout>(R.id.ll_dialog_pay_can_coupon)
        coupon?.viewShow(!couponBean?.user_ticket.isNullOrEmpty() || mPayBean.ticket_exchange != 0)
        if (!couponBean?.user_ticket.isNullOrEmpty()) {
            val tvCouponCount = requireView().findViewById<TextView>(R.id.tv_dialog_pay_coupon_count)
            tvCouponCount?.text = if (mPayBean.ticket_id > 0) {
                "优惠券 -¥${mPayBean.ticket_price.toPrice()}"
            } else {
                "合伙人优惠权益 -¥${mPayBean.ticket_price.toPrice()}"
            }
        }
    }

    /**
     * Loads the pay tools, passing mPayBean.isPayfor. The second call covers the landscape list
     * type.
     */
    private fun initPayTool() {
        requireView().findViewById<PayWayListView>(R.id.rlv_dialog_pay_ways)?.initData(mPayBean.isPayfor)
        (requireView().findViewById<PayWayListView>(R.id.rlv_dialog_pay_ways) as? PayWayLandListView)?.initData(mPayBean.isPayfor)
    }

    /**
     * Keeps only tool 1 entries, the tool payorder sends to WeChat, and redraws the list. Nothing
     * changes when the flag is false.
     */
    private fun setOnlyWechatPayView(onlyWechatPay: Boolean) {
        if (onlyWechatPay) {
            requireView().findViewById<PayWayListView>(R.id.rlv_dialog_pay_ways)?.run {
                val data = getList().filter { it.payTool == 1 }
                clean()
                addAll(data)
                update()
            }
            (requireView().findViewById<PayWayListView>(R.id.rlv_dialog_pay_ways) as? PayWayLandListView)?.run {
                val data = list.filter { it.payTool == 1 }
                clean()
                addAll(data)
                update()
            }
        }
    }

    /**
     * Wallet amount usable against the order: the smaller of the balance and the price minus the
     * ticket. A null argument means the stored ticket_price is used.
     */
    @SuppressLint("SetTextI18n")
    internal fun getMinDeduction(ticketPrice: Double? = null): Double {
        return min(
            wallet, price - (ticketPrice ?: mPayBean.ticket_price)
        )
    }

    /**
     * Returns the formatted amount to pay and, as a side effect, refreshes the installment
     * options. Products of type "5" costing at least 10 fetch installment prices; all others clear
     * them. Example: price 100, ticket 20 and deduction on at 30 give 50. Every caller triggers
     * this refresh, including makeOrderStatistic.
     */
    internal fun getTotalPrice(ticketPrice: Double? = null): String {
        val totalPrice = price - (ticketPrice ?: mPayBean.ticket_price) - (if (deduction == 1) deductionPrice else 0.0)
        if (totalPrice >= 10 && mPayBean.product_type == "5") {
            getHBPriceList()
        } else {
            requireView().findViewById<PayWayListView>(R.id.rlv_dialog_pay_ways)?.refreshHBPay(null)
            (requireView().findViewById<PayWayListView>(R.id.rlv_dialog_pay_ways) as? PayWayLandListView)?.refreshHBPay(null)
        }
        return totalPrice.toPrice()
    }

    /**
     * Makes the window full size with its content anchored to the bottom and a bottom animation
     * style. In landscape the system bars are hidden and the background is not dimmed.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_dialog)
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).hideBar(BarHide.FLAG_HIDE_BAR).init()
            window?.setDimAmount(0f)
        }
        val params = window?.attributes // 获得对话框当前的参数值
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params // 设置生效
    }

    @SuppressLint("CheckResult")
    private fun payorder(order_no: String, payTool: Int) {
        if (payTool == 0) {
            cLoadingDialog.dismiss()
            (context as Activity).startAct(PayforActivity::class.java, Bundle().apply {
                putString("intent_info", order_no)
                putString("statistic_type", statisticProductType)
            })
            dismiss()
            return
        }

        val parameters = HashMap<String, Any>().apply {
            put("order_no", order_no)
            put("pay_type", 6)
            put("pay_tool", payTool)
        }
        addCompositeDisposable(
            Http.httpUserService.payOrder(parameters).compose(RxAsyncTransformer()).subscribeWith(object : CommonSubscriber<PayParamsBean>() {
                override fun onSuccess(t: PayParamsBean) {
                    val activity = context as BaseActivity<*>
                    cLoadingDialog.dismiss()
                    onThirdPayCallback?.invoke()
                    when (payTool) {
                        // 微信
                        1 -> {
                            WeChatPayUtil.getInstance().pay(context!!, t, PayDialogFirstPayResultListener(this@PayDialog, payTool, activity))
                        }
                        // 支付宝&&花呗
                        2, 5 -> {
                            AliPayUtil.instance.pay(context, t.order_info, PayDialogSecondPayResultListener(this@PayDialog, payTool, activity))
                        }
                        else -> {
                        }
                    }
                }

                // A failed payment request reports the message, records the failure and passes the
                // order info to the callback.
                override fun onError(e: ApiException) {
                    cLoadingDialog.dismiss()
                    callBack?.payFailure(e.msg)
                    payFailureStatistic()
                    callBack?.payFailureWithPayInfo(mPayBean)
                }
            })
        )
    }

    /**
     * Final success path. submit calls it directly when no payment was needed, and it is internal
     * so that other classes in the module can call it too. The statistics run first because they
     * read the displayed total. The user info refresh and the dismissal are wrapped so that an
     * exception there does not escape after the callbacks have already run.
     */
    internal fun paySuccess(payTool: Int) {
        paySuccessStatistic()
        statisticPaySuccess(payTool)
        // Posts REFRESH_WEB. The callback then receives the success and, when an order was
        // created, its number.
        RxBus.getDefault().post(MessageEvent(MessageTAG.REFRESH_WEB))
        callBack?.apply {
            paySuccess()
            orderId?.let { paySuccessWithOrderNo(it) }
        }

        try {
            LocalBeanInfo.httpRefreshUserInfo()
            // dismissAllowingStateLoss lets the dialog close even after its state has been saved.
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Order number from the latest successful submit; it is null before the first one.
     */
    private var orderId: String? = null

    @SuppressLint("CheckResult")
    fun submit(product_type: String, product_id: String, payTool: Int) {
        val parameters = HashMap<String, Any>()
        parameters["product_type"] = product_type
        parameters["product_id"] = product_id
        if (product_type == "0") parameters["is_vip"] = 1
        parameters["pay_type"] = 6
        // The flag is sent only when there is an amount to deduct, so deduction switched on with a
        // zero amount sends 0.
        parameters["deduction"] = if (deductionPrice > 0) deduction else 0
        if (mPayBean.ticket_id != 0) parameters["ticket_id"] = mPayBean.ticket_id
        if (mPayBean.recommend_id.isNotEmpty() && mPayBean.recommend_type.isNotEmpty()) {
            parameters["recommend_id"] = mPayBean.recommend_id
            parameters["recommend_type"] = mPayBean.recommend_type
        }
        if (mPayBean.isSingle != -1) parameters["is_single"] = mPayBean.isSingle
        if (mPayBean.isSpike != -1) parameters["is_spike"] = mPayBean.isSpike

        mPayBean.pageCode?.takeIf { !it.isNullOrEmpty() }?.also {
            parameters["page_code"] = it
        }

        if (act_id.isNotEmpty()) parameters["act_id"] = act_id

        if (act_type.isNotEmpty()) parameters["act_type"] = act_type
        mPayBean.address?.also {
            parameters["address_id"] = it.id
        }

        if (cp_activity_id.isNotEmpty()) parameters["cp_activity_id"] = cp_activity_id

        if (sale_type.isNotEmpty()) parameters["sale_type"] = sale_type

        if (!is_resume_classes.isNullOrEmpty()) parameters["is_resume_classes"] = is_resume_classes!!
        parameters["pay_tool"] = payTool
        parameters["self_discount"] = mPayBean.self_discount

        // Tool 5 needs an installment count. Without one, the loading dialog closes, a toast asks
        // for it and no request is sent.
        if (payTool == 5) {
            var periodNum = requireView().findViewById<PayWayListView>(R.id.rlv_dialog_pay_ways)?.getHBPayNum()
            if (periodNum == null) {
                periodNum = (requireView().findViewById<PayWayListView>(R.id.rlv_dialog_pay_ways) as? PayWayLandListView)?.getHBPayNum()
            }
            if (periodNum.isNullOrEmpty()) {
                cLoadingDialog.dismiss()
                showToast("请选择分期期数")
                return
            }
            parameters["fq_num"] = periodNum
        }
        val broadcastModel = mPayBean.broadcast_id
        // The same broadcast id is sent under both broadcast_id and live_id.
        if (!broadcastModel.isNullOrEmpty()) {
            parameters["broadcast_id"] = broadcastModel
            parameters["live_id"] = broadcastModel
        }

        mPayBean.userName?.takeIf { !it.isNullOrEmpty() }?.also {
            parameters["name"] = it
        }
        mPayBean.userPhone?.takeIf { !it.isNullOrEmpty() }?.also {
            parameters["phone"] = it
        }

        mPayBean.jz_from?.takeIf { !it.isNullOrEmpty() }?.also {
            parameters["jz_from"] = mPayBean.jz_from ?: ""
        }

        mPayBean.skin_id?.also {
            parameters["skin_id"] = it
        }

        // Joins the ids of agreements with is_record 1, separated by commas. Example: ids 3, 5 and
        // 7 with 5 not recorded give "3,7". If only the last entry is skipped, the trailing comma
        // in "3," is trimmed to "3". Nothing is sent when no agreement is recorded.
        productAgreementBean?.list?.also {
            if (it.isNotEmpty()) {
                StringBuilder().apply {
                    productAgreementBean?.list?.forEachIndexed { index, p ->
                        if (p.is_record() == 1) {
                            append("${p.id}")
                            val size = productAgreementBean?.list?.size ?: 0
                            if (size - 1 != index) append(",")
                        }
                    }
                }.also { record ->
                    if (record.isNotEmpty())
                        parameters["agreement_ids"] = record.toString().trimEnd(',')
                }
            }
        }

        addCompositeDisposable(
            Http.httpUserService.submitOrder(parameters).compose(RxAsyncTransformer()).subscribeWith(object : CommonSubscriber<SubmitOrderBean>() {
                override fun onSuccess(t: SubmitOrderBean) {
                    // Stores the order number first so that the analytics and paySuccess can read
                    // it.
                    orderId = t.order_no

                    makeOrderStatistic()

                    // is_buy 1 means the purchase completed without a payment step, so success is
                    // reported at once. Otherwise payment starts for the new order.
                    if (t.is_buy == 1) {
                        cLoadingDialog.dismiss()
                        (context as BaseActivity<*>).showToast("购买成功!")
                        paySuccess(payTool)
                        callBack?.paySuccessWithPayInfo(mPayBean)
                    } else {
                        payorder(t.order_no, payTool)
                    }
                    // Sends the submit-payment event with the displayed total minus its first
                    // character. An empty text makes substring throw, and that becomes an empty
                    // string.
                    StatisticEvent.orderEvent(
                        "__submit_payment",
                        LocalBeanInfo.userMainInfo?.user_info?.user_id?.toString() ?: "",
                        t.order_no,
                        product_id,
                        requireView().findViewById<TextView>(R.id.tv_dialog_pay_money)?.text?.toString()?.run {
                            try {
                                substring(1)
                            } catch (e: Exception) {
                                ""
                            }
                        }
                    )
                }

                // Order creation failure reports both the message and the error code, unlike
                // payorder's failure, which sends only the message.
                override fun onError(e: ApiException) {
                    cLoadingDialog.dismiss()
                    callBack?.payFailure(e.msg, e.code.toString())
                    callBack?.payFailureWithPayInfo(mPayBean)
                    payFailureStatistic()
                }
            })
        )
    }

    /**
     * Records the pay tool, the displayed total and the finish-payment order event. The total is
     * read from the screen, so this must run while the view still exists.
     */
    private fun statisticPaySuccess(payTool: Int) {
        StatisticEvent.payTypeEvent("pay_success", payTool, statisticProductType)
        StatisticEvent.priceEvent("record_price", requireView().findViewById<TextView>(R.id.tv_dialog_pay_money)?.text?.toString())
        StatisticEvent.orderEvent(
            "__finish_payment",
            LocalBeanInfo.userMainInfo?.user_info?.user_id?.toString() ?: "",
            orderId ?: "",
            mPayBean.product_id,
            requireView().findViewById<TextView>(R.id.tv_dialog_pay_money)?.text?.toString()?.run {
                try {
                    substring(1)
                } catch (e: Exception) {
                    ""
                }
            }
        )
    }

    /**
     * Requests installment prices with the same product, ticket and deduction that the total uses.
     * Success fills the installment options and failure clears them.
     */
    private fun getHBPriceList() {
        @SuppressLint("CheckResult") val parameters = HashMap<String, Any>()
        parameters["product_id"] = mPayBean.product_id
        parameters["product_type"] = mPayBean.product_type
        if (mPayBean.ticket_id != 0) parameters["ticket_id"] = mPayBean.ticket_id
        parameters["deduction"] = deduction

        addCompositeDisposable(
            Http.httpMainService.getHBPriceList(parameters).compose(RxAsyncTransformer()).subscribeWith(object : CommonSubscriber<List<HBPriceBean>>() {
                override fun onSuccess(t: List<HBPriceBean>) {
                    requireView().findViewById<PayWayListView>(R.id.rlv_dialog_pay_ways)?.refreshHBPay(t, mPayBean.isHBZeroFee)
                    (requireView().findViewById<PayWayListView>(R.id.rlv_dialog_pay_ways) as? PayWayLandListView)?.refreshHBPay(t, mPayBean.isHBZeroFee)
                }

                override fun onError(e: ApiException) {
                    requireView().findViewById<PayWayListView>(R.id.rlv_dialog_pay_ways)?.refreshHBPay(null)
                    (requireView().findViewById<PayWayListView>(R.id.rlv_dialog_pay_ways) as? PayWayLandListView)?.refreshHBPay(null)
                }
            })
        )
    }

    /**
     * A non-empty agreement list shows the second agreement row and builds its checkbox label: one
     * clickable title per agreement, separated by a grey joining word. An empty list or an error
     * falls back to the plain protocol row, shown when the order asks for it or the app is in
     * release mode.
     */
    private fun getProductAgreement() {
        @SuppressLint("CheckResult") val parameters = HashMap<String, Any>().apply {
            put("product_id", mPayBean.product_id)
            put("product_type", mPayBean.product_type)
        }
        addCompositeDisposable(
            Http.httpServiceGatewayService.getProductAgreement(parameters).compose(RxAsyncTransformer()).subscribeWith(object : CommonSubscriber<ProductAgreementBean>() {
                override fun onSuccess(t: ProductAgreementBean) {
                    productAgreementBean = t
                    if (!t.list.isNullOrEmpty()) {
                        requireView().findViewById<ConstraintLayout>(R.id.cl_dialog_pay_protocol2)?.viewVisible()
                        requireView().findViewById<CheckBox>(R.id.cb_dialog_pay_protocol2)?.text = ("我已确认并接受")
                        t.list.forEachIndexed { index, productAgreementListBean ->
                            requireView().findViewById<CheckBox>(R.id.cb_dialog_pay_protocol2)?.addSpanColor(
                                "《" + productAgreementListBean.title + "》", R.color.color_333333, false, PayDialogAgreementClickSpan(this@PayDialog, productAgreementListBean)
                            )
                            if (t.list.size - 1 != index) {
                                requireView().findViewById<CheckBox>(R.id.cb_dialog_pay_protocol2)?.addSpanColor("和", R.color.color_999999)
                            }
                        }
                    } else {
                        val group = requireView().findViewById<LinearLayout>(R.id.ll_dialog_pay_protocol)
                        group?.viewShow(mPayBean.isShowProtocol || LocalRemark.isReleaseMode(TApplication.getInstance()))
                    }
                }

                override fun onError(e: ApiException) {
                    val group = requireView().findViewById<LinearLayout>(R.id.ll_dialog_pay_protocol)
                    group?.viewShow(mPayBean.isShowProtocol || LocalRemark.isReleaseMode(TApplication.getInstance()))
                }
            })
        )
    }

    /**
     * Asks before leaving. Only the confirm action given here closes this dialog.
     */
    private fun showLeftTips() {
        CommonTipsDialog.newInstance().setData("还差一步啦，真的要离开？", "", 0, "退出", 0, "我再想想", 0, {
            this.dismissAllowingStateLoss()
        }).show(childFragmentManager)
    }

    /**
     * Fetches usable coupons and merges distributed entries into user_ticket by value. With
     * isInit, the first entry becomes the selected ticket. The response is then stored, the coupon
     * hints are refreshed, the hook is called and onSuccess runs. On error only couponBean is
     * cleared, so onSuccess never runs.
     */
    internal fun getEnableCouponAndExchangeData(isInit: Boolean, onSuccess: (() -> Unit)? = null) {
        @SuppressLint("CheckResult") val parameters = HashMap<String, Any>()
        parameters["product_id"] = mPayBean.product_id
        parameters["product_type"] = mPayBean.product_type
        // cache=2 is sent only when cached tickets are not allowed for this order.
        if (!mPayBean.isCacheTicket) {
            parameters["cache"] = 2
        }
        if (act_id.isNotEmpty()) {
            parameters["act_id"] = act_id
        }
        if (act_type.isNotEmpty()) {
            parameters["act_type"] = act_type
        }

        addCompositeDisposable(
            Http.httpUserService.getProductEnableCouponAndExchange(parameters).compose(RxAsyncTransformer()).subscribeWith(object : CommonSubscriber<CouponAndExchangeBean>() {
                override fun onSuccess(t: CouponAndExchangeBean) {
                    t.user_distribute?.also {
                        // An empty distribute list is replaced by one placeholder valued -101.
                        // Because that value is below zero, it is inserted only before a ticket
                        // worth -101 or less.
                        val data = it.takeIf { it.isNotEmpty() } ?: arrayListOf<CouponListBean.ListBean>().apply {
                            add(CouponListBean.ListBean().apply {
                                value = "-101"
                            })
                        }
                        data.forEach { bean ->
                            val index = t.user_ticket.indexOfFirst { bean.value.toJZDouble() >= it.value.toJZDouble() }
                            if (index != -1) {
                                t.user_ticket.add(index, bean)
                            } else if (bean.value.toJZDouble() >= 0) {
                                t.user_ticket.add(bean)
                            }
                        }
                    }

                    if (isInit) {
                        t.user_ticket.firstOrNull()?.also {
                            mPayBean.ticket_id = it.id
                            mPayBean.ticket_price = it.value.toJZDouble()
                            mPayBean.ticket_name = it.name
                            // A chosen entry with id 0 sets self_discount to "1", and any other id
                            // sets "0". When there is no entry at all, the ticket is cleared and
                            // self_discount is "0".
                            mPayBean.self_discount = if (it.id != 0) "0" else "1"
                        } ?: run {
                            mPayBean.ticket_id = 0
                            mPayBean.ticket_price = 0.0
                            mPayBean.self_discount = "0"
                        }
                    }
                    // Restores the index of the selected ticket when the position was unset. It
                    // stays -1 if that ticket is not in the list.
                    if (couponSelectPosition == -1 && mPayBean.ticket_id != 0) {
                        couponSelectPosition = t.user_ticket.indexOfFirst { it.id == mPayBean.ticket_id }
                    }
                    couponBean = t

                    // Broadcast orders keep their own exchange settings, and initCouponView forces
                    // their ticket_exchange to 0.
                    if (mPayBean.broadcast_id.isNullOrEmpty()) {
                        mPayBean.ticket_exchange = t.ticket_exchange
                        mPayBean.ticket_exchange_text = t.ticket_exchange_text
                    }
                    changeDataView()
                    getEnableCouponAndExchangeDataSuccess()
                    onSuccess?.invoke()
                }

                override fun onError(e: ApiException) {
                    couponBean = null
                }
            })
        )
    }

    /**
     * Hook for subclasses. It is called after each successful coupon fetch, before onSuccess.
     */
    open fun getEnableCouponAndExchangeDataSuccess() {
    }

    /**
     * Refreshes the coupon hints. The exchange tip shows in exchange mode 1 when no tickets exist.
     * In mode 0 the recommended tip shows while the first ticket is selected; mode 2 shows the
     * server text; other modes show an empty tip when tickets exist without distributed ones. The
     * VIP label needs a selected ticket marked as a VIP ticket.
     */
    internal fun changeDataView() {
        requireView().findViewById<TextView>(R.id.tv_dialog_pay_coupon_exchange_tips)?.also {
            it.text = mPayBean.ticket_exchange_text
            it.viewShow(mPayBean.ticket_exchange == 1 && couponBean?.user_ticket?.size == 0)
        }
        requireView().findViewById<TextView>(R.id.tv_dialog_pay_coupon_tips)?.also {
            when (mPayBean.ticket_exchange) {
                0 -> {
                    it.viewShow(!couponBean?.user_ticket.isNullOrEmpty() && couponSelectPosition == 0)
                    it.text = "已选推荐优惠"
                }
                2 -> {
                    it.viewShow(!couponBean?.user_ticket.isNullOrEmpty())
                    it.text = mPayBean.ticket_exchange_text
                }
                else -> {
                    it.viewShow(couponBean?.user_distribute.isNullOrEmpty() && !couponBean?.user_ticket.isNullOrEmpty())
                    it.text = ""
                }
            }
        }
        requireView().findViewById<TextView>(R.id.tv_dialog_pay_vip_label)?.also {
            it.viewShow(mPayBean.ticket_id != 0 && mPayBean.is_vip_ticket == 1)
        }
    }

    /**
     * Sends the order-made events. JZ_PayNowClick carries the coupon, exchangePrice and wallet
     * amounts and the actual total, and jz_event_OrderMade carries the product ids. Calling
     * getTotalPrice here also refreshes the installment options.
     */
    private fun makeOrderStatistic() {
        JSONObject().apply {
            put("order_id", orderId)
            put("product_type", mPayBean.product_type)
            put("product_category", mPayBean.module_name)
            put("product_id", mPayBean.product_id)
            put("product_name", mPayBean.product_name)
            put("is_high_price", mPayBean.is_high_price)
            put("product_price", mPayBean.price.toSensorsPrice())
            put("is_use_coupon", mPayBean.ticket_id != 0)
            if (mPayBean.ticket_id != 0) {
                put("coupon_amount", mPayBean.ticket_price.toSensorsPrice())
            }
            put("is_use_zhidou", !mPayBean.exchangePrice.isNullOrEmpty())
            if (!mPayBean.exchangePrice.isNullOrEmpty()) {
                put("zhidou_amount", mPayBean.exchangePrice?.toDouble() ?: 0)
            }
            put("is_use_change", deduction == 1)
            if (deduction == 1) {
                put("change_amount", deductionPrice.toSensorsPrice())
            }
            put("actual_amount", getTotalPrice().toSensorsPrice())

            put("project_id", mPayBean.project_id?.toJZInt())
            put("project_name", mPayBean.project_name)
            put("platform", "简知APP")
            SensorsAnalyticsEvent.track("JZ_PayNowClick", this)
        }

        HashMap<String, String>().apply {
            this["ProductID"] = mPayBean.product_id
            this["ProductType"] = mPayBean.product_type

            // 是否从社区推荐进入
            if (mPayBean.from_community_recommend) {
                this["Entry"] = "CommunityRecommend"
            }
            StatisticEvent.event("jz_event_OrderMade", this)
        }
    }

    /**
     * Records jz_event_PaySuc with the product ids and, for orders that came from a community
     * recommendation, the entry tag.
     */
    private fun paySuccessStatistic() {
        HashMap<String, String>().apply {
            this["ProductID"] = mPayBean.product_id
            this["ProductType"] = mPayBean.product_type

            // 是否从社区推荐进入
            if (mPayBean.from_community_recommend) {
                this["Entry"] = "CommunityRecommend"
            }
            StatisticEvent.event("jz_event_PaySuc", this)
        }
    }

    internal fun payFailureStatistic() {
        StatisticEvent.event("jz_event_PayFailed")
    }

    /**
     * Hook for subclasses; it does nothing here.
     */
    open fun couponDeSelect(view: View) {
    }

    /**
     * Runs the dismiss callback and ends the RxBus subscription registered in subscribeAddress.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
        RxBus.getDefault().unregister(this)
    }

    override fun getLayout(): Int = R.layout.dialog_pay

    /**
     * Receiver for payment results. payFailure and paySuccess must be implemented, and the other
     * methods default to doing nothing. errCode is filled only when order creation fails.
     */
    interface CallBack {
        fun payFailure(e: String, errCode: String = "")

        fun paySuccess()

        fun paySuccessWithOrderNo(order: String) {}

        fun paySuccessWithPayInfo(payBean: PayBean) {}

        fun payFailureWithPayInfo(payBean: PayBean) {}

        fun weChatPayFailure() {}

    }

    companion object {
        /**
         * Returns a bare dialog. mPayBean and the public fields must be filled before it is shown,
         * because initView reads them.
         */
        fun newInstance(): PayDialog = PayDialog()
    }
}
