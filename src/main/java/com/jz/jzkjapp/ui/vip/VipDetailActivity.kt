/*
 * Shows a VIP product's detail page and runs its purchase flow. initViewAndData reads product and
 * activity ids from the intent extras that start writes, then either asks the presenter for
 * group-activity info first or loads the detail directly. The presenter answers through the
 * VipDetailView callbacks, and initSuccess stores the VipDetailBean in bean and fills the page.
 * The listeners' actions read bean and courseActivityBean and skip while bean is null. The buy
 * button opens either the activity pay dialog or the normal pay dialog, and both send success to
 * paySuccessWithOrderNo, which picks the next screen.
 */
package com.jz.jzkjapp.ui.vip

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import com.blankj.rxbus.RxBus
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.local.StaticInfo
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.extension.loadAvatarX
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.startLoginAct
import com.jz.jzkjapp.extension.toSensorsPrice
import com.jz.jzkjapp.model.AdDetailJsCallBackBean
import com.jz.jzkjapp.model.AfterBuyAddClassBean
import com.jz.jzkjapp.model.CourseActivityInfoBean
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.model.PageLinkBean
import com.jz.jzkjapp.model.VipDetailBean
import com.jz.jzkjapp.ui.jzvip.JzVipActivity
import com.jz.jzkjapp.ui.jzvip.address.VipWriteAddressActivity
import com.jz.jzkjapp.ui.web.H5PageFragment
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.widget.dialog.H5Dialog
import com.jz.jzkjapp.widget.dialog.common.CommonQrcodeDialog
import com.jz.jzkjapp.widget.dialog.common.ExplainListDialog
import com.jz.jzkjapp.widget.dialog.manager.DistributeShareManager
import com.jz.jzkjapp.widget.dialog.pay.CourseActivityPayDialog
import com.jz.jzkjapp.widget.dialog.pay.PayDialog
import com.melrenia.des.extension.load
import com.melrenia.des.extension.loadNoCorp
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.toPrice
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import kotlinx.android.synthetic.main.activity_vip_detail.*
import org.json.JSONObject

class VipDetailActivity : BaseActivity<VipDetailPresenter>(), VipDetailView {

    companion object {
        @JvmStatic
        fun start(
            context: Context?,
            productId: String,
            productType: String,
            recommendId: String = "",
            recommendType: String = "",
            pageCode: String = "",
            actId: String? = null,
            actType: String? = null,
            jz_from: String? = null,
            ) {

            // A null context makes the call a no-op, so nothing is launched.
            context ?: return
            val mBundle = Bundle()
            mBundle.putString("intent_product_id", productId)
            mBundle.putString("intent_product_type", productType)
            mBundle.putString("intent_recommend_id", recommendId)
            mBundle.putString("intent_recommend_type", recommendType)
            mBundle.putString("intent_page_code", pageCode)
            // The optional extras are put only when non-null, and initViewAndData reads missing
            // ones back as "" (or null for the page code and source), so leaving them out and
            // passing "" behave the same there.
            if (actId != null) mBundle.putString("intent_act_id", actId)
            if (actType != null) mBundle.putString("intent_act_type", actType)
            if (jz_from != null) mBundle.putString("intent_from", jz_from)
            context.startAct(VipDetailActivity::class.java, mBundle)
        }

        /**
         * start never puts this key, so statisticType is non-null only for intents that carry it;
         * it is passed to the normal pay dialog as statisticProductType.
         */
        const val STATISTIC_TYPE = "statistic_type"
    }

    override fun loadPresenter(): VipDetailPresenter = VipDetailPresenter(this)

    /**
     * These defaults are overwritten in initViewAndData before any presenter call, so they only
     * matter before that point.
     */
    var productId: String = "16"
    var productType: String = "0"
    var recommendId: String = "0"
    var recommendType: String = "0"
    var bean: VipDetailBean? = null
    private val distributeShareManager: DistributeShareManager by lazy { DistributeShareManager() }
    private var statisticType: String? = null
    private var isFirstInit = true
    /**
     * Stays -1 until getCourseActivityInfoSuccess copies the activity type; the activity pay
     * dialog passes it on and posts the refresh event only when it is 1.
     */
    private var mType = -1
    /**
     * Activity id and type from the intent, "" when absent; act_type "1" selects the
     * group-activity path.
     */
    private var act_id = ""
    private var act_type = ""
    private var courseActivityBean: CourseActivityInfoBean? = null

    // 是否是秒杀产品
    private var isSecondKill = false

    override fun initViewAndData() {
        setNavBarTitle("简知")

        productId = intent.getStringExtra("intent_product_id") ?: ""
        // An empty or missing product id falls back to the logged-in user's vip_skin, and to "16"
        // when that is null or empty.
        if (productId.isEmpty()) {
            productId =
                if (LocalBeanInfo.getUserMainInfo()?.vip_skin.isNullOrEmpty()) "16" else LocalBeanInfo.getUserMainInfo()?.vip_skin
                    ?: "16"
        }

        productType = intent.getStringExtra("intent_product_type") ?: ""
        if (productType.isEmpty()) productType = "0"

        recommendId = intent.getStringExtra("intent_recommend_id") ?: "0"
        recommendType = intent.getStringExtra("intent_recommend_type") ?: "0"
        act_id = intent.getStringExtra("intent_act_id") ?: ""
        act_type = intent.getStringExtra("intent_act_type") ?: ""

        // The mark is made with the resolved ids, so it reflects the fallback values when the
        // intent had none.
        DataMarkManager.mark(2000, productId, productType)

        statisticType = intent.getStringExtra(STATISTIC_TYPE)

        // For act_type "1" the detail load is chained: getCourseActivityInfoSuccess and
        // getCourseActivityInfoFailure each call loadData, so the detail is loaded exactly once on
        // either outcome, and on success courseActivityBean is already set when initSuccess runs.
        when (act_type) {
            "1" -> {
                mPresenter.getCourseActivityGroupInfo(
                    productId,
                    productType,
                    act_id,
                    recommendType,
                    act_type
                )
            }

            else -> {
                mPresenter.loadData(productId, productType, act_id, act_type)
            }
        }

        initListener()
    }

    private fun initListener() {
        // Checks run in order: login, then the agreement checkbox, then the tracking event and
        // dialog, which need bean; a user who is not logged in is sent to login without finishing
        // this page.
        iv_vip_detail_submit.setOnClickListener {
            //没有登录 去登录
            if (LocalRemark.isLogin().not()) {
                startLoginAct(
                    this,
                    isFinishAndGotoMain = false
                )
                return@setOnClickListener
            }
            //没勾选协议
            if (cb_vip_detail_privacy.isChecked.not()) {
                showToast("请阅读并同意《${bean?.agreement?.title}》")
                return@setOnClickListener
            }
            //开通会员
            bean?.let {
                val jsonObject = JSONObject()
                jsonObject.put("vip_type", it.vip_type)
                jsonObject.put("open_type", it.open_type)
                jsonObject.put("is_exp", it.is_exp == 1)
                jsonObject.put("expiration_date", it.limit_day.toString())
                jsonObject.put("vip_id", productId)
                jsonObject.put("product_price", it.price.toSensorsPrice())
                SensorsAnalyticsEvent.track("JZ_VIPOpen", jsonObject)
                // isSecondKill is only true when courseActivityBean is set, so the activity dialog
                // always has data to build from.
                if (isSecondKill) {
                    showActivityPayDialog(it)
                } else {
                    showPayDialog(it)
                }
            }
        }

        // Opens the explanation list only when the loaded bean has a share_remark.
        tv_vip_detail_distribute_explain.onClick {
            bean?.let {
                it.share_remark?.run {
                    val explainDialog = ExplainListDialog.newInstance()
                    explainDialog.bean = this
                    explainDialog.show(supportFragmentManager)
                }
            }
        }

        tv_vip_detail_distribute_share.onClick {
            distributeShareClick()
        }

        navigationBar.setNavBarRightBtnListener {
            bean?.let {
                // The share title is hidden when the product is a referral product and the user is
                // not a distributor, e.g. is_turn_introduce 1, is_distribute 1, user_type 0 gives
                // true.
                distributeShareClick(it.is_turn_introduce == 1 && (it.is_distribute == 0 || it.user_type == 0))
            }
        }

        tv_vip_detail_privacy.onClick {
            when {
                // The page-link content is fetched once: if the presenter already holds it the
                // dialog opens directly, otherwise a loading dialog is shown and onPageLinkSuccess
                // opens it after the fetch.
                mPresenter.getPageLinkBean() != null -> {
                    showPrivacyDialog()
                }

                bean != null -> {
                    bean?.agreement?.let {
                        showLoadingDialog()
                        mPresenter.getPageLinks(it.id)
                    }
                }
            }

        }
    }

    private fun showPrivacyDialog() {
        // Shows nothing when bean or its agreement is null; missing page-link content shows as an
        // empty page.
        bean?.let { it ->
            it.agreement?.let {
                val privacyDialog = H5Dialog.newInstance()
                val content = mPresenter.getPageLinkBean()?.content ?: ""
                privacyDialog
                    .addData(content, it.title)
                    .show(supportFragmentManager)
            }
        }
    }

    private fun distributeShareClick(isHideTitle: Boolean = false) {
        bean?.let {
            // This local shadows the bean field; `it` is the loaded VipDetailBean, and the local
            // is the share payload.
            val bean = AdDetailJsCallBackBean()
            val distribute = AdDetailJsCallBackBean.Distribute()
            distribute.product_id = productId
            distribute.product_type = productType
            distribute.income_text = if (isHideTitle) "" else it.share_text
            distribute.income_desc = it.share_desc
            distribute.distribute_expansion_price = it.distribute_expansion_price
            distribute.type = it.user_type
            bean.setDistribute(distribute)
            distributeShareManager.showDistributeShareDialog(this, bean, null, 3)
        }
    }

    private fun showActivityPayDialog(vipBean: VipDetailBean) {
        // Does nothing when courseActivityBean is null; the price comes from the activity bean
        // rather than the VIP bean, with 0.00 when it is null.
        courseActivityBean?.run {
            val price = this.price
            val payDialog = CourseActivityPayDialog.newInstance()
            payDialog.mPayBean.product_id = productId
            payDialog.mPayBean.product_type = productType
            payDialog.mPayBean.setPrice(price?.toDouble() ?: 0.00)
            payDialog.mPayBean.setPayfor(false)
            payDialog.mPayBean.ticket_id = vipBean.ticket_id
            // The ticket price is sent only when a ticket id is present; with ticket_id 0 the pay
            // bean keeps its own default.
            if (vipBean.ticket_id != 0) payDialog.mPayBean.ticket_price = vipBean.ticket_price?.toDouble() ?: 0.00
            payDialog.mPayBean.setRecommend_id(recommendId)
            payDialog.mPayBean.setRecommend_type(recommendType)
            payDialog.mPayBean.setSpike(is_spike)
            payDialog.mPayBean.courseActivityType = mType
            payDialog.mPayBean.pageCode = intent.getStringExtra("intent_page_code")
            payDialog.mPayBean.set_vip_ticket(vipBean.is_vip_ticket)

            val product_name = vipBean.name ?: ""
            var actId = ""
            // 拼团活动未参加时不带活动 id
            if (this@VipDetailActivity.act_type != "1" || this.join_activity != 0) {
                // The activity's own act_id wins; the intent's act_id is used only when it is null
                // or empty. Example: act_type "1" and join_activity 0 leave actId "".
                actId = if (this.act_id.isNullOrEmpty()) this@VipDetailActivity.act_id else this.act_id ?: ""
            }
            payDialog.mPayBean.setProduct_name(product_name)
            payDialog.mPayBean.countdown = countdown

            payDialog.mPayBean.set_logistics(vipBean.is_logistics)
            payDialog.mPayBean.setAddress(vipBean.address)

            // Positive remaining times are written back into courseActivityBean.countdown, so
            // reopening the dialog starts from the time left instead of the original value.
            payDialog.timeExecuteCallBack = { time: Int ->
                if (time > 0) {
                    this.countdown = time
                }
            }
            payDialog.act_id = actId
            payDialog.callBack = object : PayDialog.CallBack {
                override fun paySuccess() {
                    // The sticky refresh event is posted only for activity type 1; other types do
                    // nothing on plain success.
                    if (mType == 1) RxBus.getDefault()
                        .postSticky(MessageEvent(MessageTAG.REFRESH_HOME_SECOND_KILL_DATA))
                }

                override fun payFailure(msg: String, errcCode: String) {
                    payDialog.showToast(msg)
                }

                override fun paySuccessWithOrderNo(orderNo: String) {
                    paySuccessWithOrderNo(vipBean, orderNo)
                }
            }
            payDialog.show(supportFragmentManager)
        }
    }

    private fun showPayDialog(vipBean: VipDetailBean) {
        val payDialog = PayDialog.newInstance()

        payDialog.mPayBean.product_id = productId
        payDialog.mPayBean.product_type = productType
        payDialog.mPayBean.setPrice(vipBean.price?.toDouble() ?: 0.00)
        payDialog.mPayBean.setPayfor(false)
        payDialog.mPayBean.ticket_id = vipBean.ticket_id
        if (vipBean.ticket_id != 0) payDialog.mPayBean.ticket_price = vipBean.ticket_price?.toDouble() ?: 0.00
        payDialog.mPayBean.setRecommend_id(recommendId)
        payDialog.mPayBean.setRecommend_type(recommendType)
        // Both extras may be missing, in which case null is passed on.
        payDialog.mPayBean.pageCode = intent.getStringExtra("intent_page_code")
        payDialog.mPayBean.jz_from = intent.getStringExtra("intent_from")

        payDialog.mPayBean.set_logistics(vipBean.is_logistics)
        payDialog.mPayBean.setAddress(vipBean.address)

        var actId = ""
        // actId stays "" only for a group activity the user has not joined. If courseActivityBean
        // is null, join_activity == 0 is false, so actId takes the intent's act_id. Example:
        // act_type "2", intent act_id "9", no activity bean gives "9".
        if (!(act_type == "1" && courseActivityBean?.join_activity == 0)) {
            actId = if (courseActivityBean?.act_id.isNullOrEmpty()) act_id else courseActivityBean?.act_id ?: ""
        }

        payDialog.act_id = actId
        payDialog.act_type = act_type
        payDialog.statisticProductType = statisticType
        payDialog.callBack = object : PayDialog.CallBack {
            override fun paySuccess() {
            }

            override fun payFailure(msg: String, errCode: String) {
                payDialog.showToast(msg)
            }

            override fun weChatPayFailure() {
            }

            override fun paySuccessWithOrderNo(orderNo: String) {
                paySuccessWithOrderNo(vipBean, orderNo)
            }
        }
        payDialog.show(supportFragmentManager)
    }

    /**
     * Both pay dialogs end here. The page closes unless a QR code is fetched, user info and VIP status are refreshed, and then
     * one follow-up runs: the address form when is_transport is "1", the QR-code fetch when
     * qrcode_config is 2, or else the VIP home page.
     */
    private fun paySuccessWithOrderNo(vipBean: VipDetailBean, orderNo: String) {
        // Example: is_transport "0" and qrcode_config 2 keeps the page open, so onQrcodeSuccess
        // can either show the QR dialog here or close the page itself.
        if (vipBean.is_transport == "1" || vipBean.qrcode_config != 2) finish()
        LocalBeanInfo.httpRefreshUserInfo()
        showToast("支付成功，优惠券已下发至钱包")
        RxBus.getDefault().postSticky(MessageEvent(MessageTAG.REFRESH_VIP_STATUS))
        if (vipBean.is_transport == "1") {
            VipWriteAddressActivity.start(
                this,
                productId, productType,
                orderNo,
                vipBean.read_count.toString(),
                vipBean.qrcode_config, bean?.agreement?.id ?: 0
            )
        } else {
            if (vipBean.qrcode_config == 2) {
                // The result arrives in onQrcodeSuccess.
                mPresenter.getBuyQrcodeInfo(productType)
            } else {
                JzVipActivity.start(this)
            }
        }
    }

    /**
     * Any load failure shows the message and closes the page.
     */
    override fun initFailure(msg: String) {
        showToastAndFinish(msg)
    }

    override fun onQrcodeSuccess(result: AfterBuyAddClassBean) {
        // With a QR code the dialog is shown and the page stays open; without one the user goes to
        // the VIP home page and this page, which paySuccessWithOrderNo left open, is closed.
        result.qrcode?.let {
            CommonQrcodeDialog.newInstance()
                .setData(
                    "保存图片，打开微信扫一扫",
                    "加入社群，与书会友吧",
                    result.qrcode,
                    "",
                    "保存图片",
                    null,
                    null,
                    null)
                .show(supportFragmentManager)
        } ?: run {
            JzVipActivity.start(this)
            finish()
        }
    }

    override fun getCourseActivityInfoSuccess(bean: CourseActivityInfoBean) {
        courseActivityBean = bean
        // The type is stored before the detail load starts, so the pay dialogs see it.
        mType = bean.type
        mPresenter.loadData(productId, productType, act_id, act_type)
        // The flag needs all three conditions, e.g. join_activity 1, is_spike 1, act_type "1"; on
        // the failure path courseActivityBean stays null and the flag stays false, so the normal
        // pay dialog is used.
        isSecondKill = courseActivityBean?.join_activity == 1 &&
                courseActivityBean?.is_spike == 1 && act_type == "1"
    }

    override fun getCourseActivityInfoFailure(mag: String) {
        mPresenter.loadData(productId, productType, act_id, act_type)
    }

    override fun onPageLinkSuccess(t: PageLinkBean) {
        // The loading dialog started by the privacy click is dismissed on both outcomes; failure
        // only closes it and shows nothing.
        dismissLoadingDialog()
        showPrivacyDialog()
    }

    override fun onPageLinkFailure() {
        dismissLoadingDialog()
    }

    override fun initSuccess(t: VipDetailBean) {
        // The product-view event is tracked only on the first initSuccess call for this activity
        // instance.
        if (isFirstInit) {
            isFirstInit = false
            //大数据
            val params = JSONObject()
            params.put("product_type", productType)
            params.put("product_category", t.module_name)
            params.put("product_id", productId)
            params.put("is_high_price", false)
            params.put("product_name", t.name)
            params.put("product_price", t.price.toSensorsPrice())
            SensorsAnalyticsEvent.track("JZ_ProductDetailView", params)
        }
        bean = t
        // The H5 fragment is replaced on each call; commitAllowingStateLoss lets the commit go
        // through even after the state has been saved.
        val fragment = H5PageFragment.newInstance(t.desc)
        fragment.isUserH5Space = true
        fragment.isNotBottomPadding = true
        supportFragmentManager.beginTransaction()
            .replace(R.id.fly_vip_detail, fragment).commitAllowingStateLoss()

        iv_vip_detail_submit.loadNoCorp(t.bottom_banner)
        iv_vip_detail_header_bg.loadNormal(t.head_banner)
        iv_vip_detail_userlogo.loadAvatarX(t.userInfo.avatarurl)
        tv_vip_detail_username.text = t.userInfo.nickname
        iv_vip_detail_card_bg.load(t.user_card)
        // When both experience flags are "1", the tip is shown and after 2000 ms this page closes
        // and reopens on default_vip.id with product type "0".
        if (t.is_experience_buy == "1" && t.is_experience_vip == "1") {
            showToast(t.experience_buy_tips)
            iv_vip_detail_submit.postDelayed({
                finish()
                start(this, t.default_vip.id, "0")
            }, 2000)
        }
        // The user info is refreshed again so the button text and status line use the latest VIP
        // state; vip_status values other than 0 to 3 leave the status text unchanged.
        LocalBeanInfo.httpRefreshUserInfo {
            it.user_info?.run {
                if (it.user_info.is_vip == 1) {
                    vip_detail_renew_tv.text = "立即续费" }else{
                    vip_detail_renew_tv.text = "立即开通" }
                when (vip_status) {
                    //未开通
                    0 -> {
                        if (this.vip_status_tips.isNullOrBlank()) {
                            tv_vip_detail_des.text = "暂未开通VIP"
                        } else {
                            tv_vip_detail_des.text = this.vip_status_tips
                        }
                    }
                    //正常
                    1 -> {
                        val date = "${this.expire_date} | 已省 ${this.save_money} 元"
                        val spannableString = SpannableString(date)
                        // The bold span skips the marker character and the space after it.
                        // Example: save_money "12.5" gives start at the amount's first digit and
                        // end = start + 4, bolding exactly "12.5"; a null save_money makes the
                        // span empty.
                        val start = date.indexOf("省") + 2
                        val end = start + (this.save_money?.length ?: 0)
                        spannableString.setSpan(
                            StyleSpan(Typeface.BOLD),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        tv_vip_detail_des.text = spannableString
                    }
                    //过期
                    2 -> {
                        // Same bold span as the active case, with the expired day count in front.
                        val date = "会员权益已过${expire_day}天 | 已省 ${this.save_money} 元"
                        val spannableString = SpannableString(date)
                        val start = date.indexOf("省") + 2
                        val end = start + (this.save_money?.length ?: 0)
                        spannableString.setSpan(
                            StyleSpan(Typeface.BOLD),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        tv_vip_detail_des.text = spannableString
                    }
                    //过期
                    3 -> {
                        if (this.vip_status_tips.isNullOrBlank()) {
                            tv_vip_detail_des.text = "体验期已过"
                        } else {
                            tv_vip_detail_des.text = this.vip_status_tips
                        }
                    }
                }
            }
        }
        // The toast shows only when the server sets show_ticket_toast to "1".
        if (t.show_ticket_toast == "1") {
            showToast("优惠券已发放到你的账户")
        }

        // Visibility follows isSecondKill, which was set before this load when the activity path
        // was taken.
        tv_vip_detail_second_kill.viewShow(isSecondKill)
        if (isSecondKill) {
            tv_vip_detail_second_kill.text =
                "限量秒杀特价￥${courseActivityBean?.group_origin_price}，${courseActivityBean?.progress?.text}"
        }

        // The agreement link and checkbox appear only for a real agreement (non-null, id not 0).
        if (t.agreement != null && t.agreement.id != 0) {
            tv_vip_detail_privacy.viewVisible()
            tv_vip_detail_privacy.text = t.agreement.title
            cb_vip_detail_privacy.viewVisible()
        } else {
            tv_vip_detail_privacy.viewGone()
            cb_vip_detail_privacy.viewGone()
        }
        // The share icon is set only in this case; otherwise the nav bar keeps its default and its
        // listener still only acts when bean is loaded.
        if (t.is_turn_introduce == 1 || (t.is_distribute == 1 && t.user_type > 0)) {
            navigationBar.setRightBtnIcon(R.mipmap.icon_study_plan_share)
        }
        //分销信息
        cl_vip_detail_distribute.viewShow(t.is_distribute == 1 && t.user_type > 0)
        tv_vip_detail_distribute_money.text = "分享可赚 ¥${t.distribute_price.toPrice()}"
        // The extra earnings text is set only for a positive expansion price; otherwise the view
        // keeps its layout text.
        if (t.distribute_expansion_price > 0) {
            tv_vip_detail_distribute_money_extra.text = "限时多赚￥${(t.distribute_expansion_price.toPrice())}"
        }
    }

    override fun getLayout(): Int = R.layout.activity_vip_detail

    /**
     * Clears the cached payment address shared through StaticInfo so the next purchase does not
     * reuse it.
     */
    override fun onDestroy() {
        super.onDestroy()
        StaticInfo.payCacheAddress = null
    }
}
