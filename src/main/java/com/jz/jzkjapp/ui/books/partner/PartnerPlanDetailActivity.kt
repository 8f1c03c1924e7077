/*
 * Shows the detail page for one product whose identifiers come from intent extras. It asks the
 * presenter for the detail, and each successful reply goes through getDetailSuccess, which stores
 * the bean, redraws the banner and header in initHead and rebuilds the three tab pages in
 * initBody. The stored dataBean is read by the share button, the pay flow, the listen button and
 * every click-analytics call, and each of these does nothing until the first reply has arrived. A
 * successful payment requests the detail again, so the same head-and-body path redraws the page in
 * its new state.
 */
package com.jz.jzkjapp.ui.books.partner

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import androidx.fragment.app.Fragment
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startAudioAct
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.extension.startLoginAct
import com.jz.jzkjapp.extension.toSensorsPrice
import com.jz.jzkjapp.model.PartnerPlanIntroBean
import com.jz.jzkjapp.model.ProductBannerBean
import com.jz.jzkjapp.ui.books.partner.catalogue.PartnerPlanCatalogueFragment
import com.jz.jzkjapp.ui.course.detail.banner.ProductBannerFragment
import com.jz.jzkjapp.ui.note.NoteListFragment
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.ui.web.H5PageFragment
import com.jz.jzkjapp.widget.dialog.pay.PayDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.popu.ViewTooltip
import com.jz.jzkjapp.widget.view.BottomView
import com.jz.jzkjapp.widget.view.CommonTopTab
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.toJson
import com.melrenia.des.extension.toPrice
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import kotlinx.android.synthetic.main.activity_partner_plan_detail.*
import org.json.JSONObject
import kotlin.math.abs

/**
 * @Description:     伴读计划详情页
 */
class PartnerPlanDetailActivity : BaseActivity<PartnerPlanDetailPresenter>(), PartnerPlanDetailView {
    /**
     * Results for this presenter come back through getDetailSuccess and failure.
     */
    override fun loadPresenter(): PartnerPlanDetailPresenter = PartnerPlanDetailPresenter(this)
    override fun getLayout(): Int = R.layout.activity_partner_plan_detail
    /**
     * Reports with the current product_id and product_type fields, which stay empty strings until
     * initViewAndData reads them from the intent.
     */
    override fun statisticPVEvent() {
        StatisticEvent.event("pv_cprdetails")
        StatisticEvent.productPVEvent(product_id, product_type)
    }
    /**
     * Assigned only in initHead, and every reader in this class checks isInitialized first, so
     * taps before the first successful load are ignored.
     */
    private lateinit var dataBean: PartnerPlanIntroBean
    /**
     * Kept across reloads so a later load calls refreshData on the existing catalogue page instead
     * of creating a new one.
     */
    private var catalogueFragment: PartnerPlanCatalogueFragment? = null
    private var bannerFragment: ProductBannerFragment? = null
    /**
     * Built lazily by showBottomTip and closed at the start of each initHead.
     */
    private var viewTooltip: ViewTooltip? = null
    /**
     * These six identifiers are passed on to the presenter, the pay dialog and the analytics
     * events.
     */
    private var product_id = ""
    private var product_type = ""
    private var recommend_id = ""
    private var recommend_type = ""
    private var act_id = ""
    private var act_type = ""

    /**
     * The extras are read before the presenter calls at the end, because those calls send
     * product_id, product_type, act_id and act_type.
     */
    override fun initViewAndData() {
        setNavBarTitle("伴读计划详情")
        navigationBar?.setRightBtnIcon(R.mipmap.icon_nav_share)
        // The click event is always recorded, but the share dialog opens only after the detail has
        // loaded, because it needs the name and share link.
        navigationBar?.setNavBarRightBtnListener {
            StatisticEvent.event("__cust_event_4")
            if (::dataBean.isInitialized) {
                sensorsClickEvent("课程分享")
                ShareDialog.newInstance()
                    .setShareType(12)
                    .setShareLink(dataBean.name, null, dataBean.app_share_link, null)
                    .show(supportFragmentManager)
            }
        }
        // A missing extra becomes an empty string, so later code never receives null for these
        // fields.
        product_id = intent.getStringExtra("intent_product_id") ?: ""
        product_type = intent.getStringExtra("intent_product_type") ?: ""
        recommend_id = intent.getStringExtra("intent_recommend_id") ?: ""
        recommend_type = intent.getStringExtra("intent_recommend_type") ?: ""
        act_id = intent.getStringExtra("intent_act_id") ?: ""
        act_type = intent.getStringExtra("intent_act_type") ?: ""
        vv_partner.type = "伴读计划"
        vv_partner.setOnClickListener { sensorsClickEvent("开通VIP") }
        // This button and the coupon button below run the same login check and then call gotoPay;
        // initHead shows at most one of them.
        tv_partner_plan_detail_goto_purchase.onClick {
            sensorsClickEvent("购买")
            SensorsAnalyticsEvent.loginStartEvent("产品详情页", "购买")
            // When the user is not logged in, only the login screen opens, and the user must tap
            // again afterwards to pay.
            if (!LocalRemark.isLogin()) {
                startLoginAct(this, false)
                return@onClick
            }
            gotoPay()
        }
        ll_partner_plan_detail_goto_purchase_with_coupon.onClick {
            sensorsClickEvent("购买")
            SensorsAnalyticsEvent.loginStartEvent("产品详情页", "购买")
            if (!LocalRemark.isLogin()) {
                startLoginAct(this, false)
                return@onClick
            }
            gotoPay()
        }
        // The VIP page is opened through startActByAuth, with "伴读计划" passed as statistic_type.
        rl_partner_plan_detail_goto_vip_free.onClick {
            sensorsClickEvent("开通VIP")
            SensorsAnalyticsEvent.loginStartEvent("产品详情页", "VIP")
            //统计
            StatisticEvent.event("click_cprdetails_vipBottom")
            startActByAuth(this, VipDetailActivity::class.java, Bundle().apply { putString("statistic_type", "伴读计划") })
        }
        // Starts audio with the book id from the loaded bean and does nothing before the first
        // load.
        bly_partner_plan_detail_goto_listen.setOnEventListener(object : BottomView.OnEventListener {
            override fun onBtnClick() {
                if (::dataBean.isInitialized) {
                    sensorsClickEvent("学习", dataBean.book.book_id.toString(), dataBean.book.name)
                    startAudioAct(
                        this@PartnerPlanDetailActivity,
                        product_id, product_type, book_id = dataBean.book.book_id.toString()
                    )
                }
            }
        })
        // While the banner's current item is a video, scrolling the header 220dp or more shows the
        // small video view, and scrolling back hides it. For example, with 220dp at 660px, an
        // offset of -700 shows it. The isShowSmallVideo checks stop repeated offset callbacks from
        // showing or hiding it again.
        appbar_partner.addOnOffsetChangedListener { _, verticalOffset ->
            var isCurVideo = bannerFragment?.curIsVideo() ?: false
            if (isCurVideo) {
                if (abs(verticalOffset) >= dpToPx(220f)) {
                    if (!(bannerFragment?.isShowSmallVideo() ?: false)) bannerFragment?.showSmallVideoView()
                } else {
                    if (bannerFragment?.isShowSmallVideo() ?: false) bannerFragment?.hideSmallVideoView()
                }
            }
        }
        tab_partner.setTabIsAdjustMode(true)
        tab_partner.bindViewpager(vp_partner)
        // Indexes 0 and 1 have their own analytics names and any other index is reported with the
        // third. These names are separate from the tab titles in the titles list.
        tab_partner.setOnEventListener(object : CommonTopTab.OnTabEventListener {
            override fun onTabClick(tabIndex: Int) {
                sensorsClickEvent(
                    when(tabIndex) {
                        0 -> "课程介绍"
                        1 -> "课程目录"
                        else -> "学员目录"
                    }
                )
            }
        })
        // The loading page is dismissed only in getDetailSuccess.
        showLoadingPage()
        getTeacherQrcode()
        // The floating ad is filled from the presenter's callback.
        mPresenter.checkSuspendInfo {
            rly_partner_plan_detail_float_ad.setData(it, "product_detail", 1606)
        }
        mPresenter.getPartnerPlanDetail(product_id, product_type, act_id, act_type)
    }

    /**
     * Does nothing before the detail has loaded. Otherwise it fills the dialog's mPayBean from the
     * loaded bean, this activity's identifiers and the intent.
     */
    private fun gotoPay() {
        if (::dataBean.isInitialized) {
            //统计
            StatisticEvent.event("click_cprdetails_bottomPay")
            val payDialog = PayDialog.newInstance()
                .apply {
                    mPayBean.apply {
                        this.product_id = this@PartnerPlanDetailActivity.product_id
                        this.product_type = this@PartnerPlanDetailActivity.product_type
                        price = dataBean.price
                        payfor = false
                        ticket_id = dataBean.ticket_id
                        ticket_price = dataBean.ticket_price
                        this.recommend_id = this@PartnerPlanDetailActivity.recommend_id
                        this.recommend_type = this@PartnerPlanDetailActivity.recommend_type
                        // getStringExtra returns null when the extra is absent, so pageCode can be
                        // null.
                        this.pageCode = intent.getStringExtra("intent_page_code")
                        this.ticket_exchange = dataBean.ticket_exchange
                        this.ticket_exchange_text = dataBean.ticket_exchange_text
                        is_vip_ticket = dataBean.is_vip_ticket
                        from_community_recommend = intent.getBooleanExtra("from_community_recommend", false)
                        module_name = dataBean.module_name
                        product_name = dataBean.name
                    }
                    this.act_id = this@PartnerPlanDetailActivity.act_id
                    this.act_type = this@PartnerPlanDetailActivity.act_type
                    this.statisticProductType = "伴读计划"
                    // On success the detail is requested again with the act_id and act_type just
                    // copied onto the dialog, so the refresh sends the same arguments as the first
                    // load.
                    this.callBack = (object : PayDialog.CallBack {
                        override fun paySuccess() {
                            mPresenter.getPartnerPlanDetail(
                                product_id,
                                product_type,
                                this@apply.act_id,
                                this@apply.act_type
                            )
                        }

                        // A failed payment only shows the error text and leaves the page as it is.
                        override fun payFailure(errorMsg: String, errorType: String) {
                            showToast(errorMsg)
                        }
                    })
                }
            payDialog.show(supportFragmentManager)
        }
    }

    /**
     * replace swaps out the previous banner on each reload instead of stacking banners.
     * commitAllowingStateLoss lets this run after the state has been saved, for example when a
     * reply arrives in the background, but the change may then be lost on restore.
     */
    private fun setCurBanner(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_detail_banner, fragment)
            .commitAllowingStateLoss()
    }

	/**
	 * The three titles line up by index with the three pages that initBody adds in the same order.
	 */
	private val titles = mutableListOf<String>("计划介绍", "计划目录", "学员成果")
    /**
     * Cleared and refilled by every initBody call.
     */
    private val fragment = mutableListOf<Fragment>()
    /**
     * Makes the detail-view analytics event fire only on the first successful load, not on reloads
     * after a payment.
     */
    private var isFirstInit = true
    /**
     * The visibility rules work like this. When is_buy is 1, the listen button and progress show.
     * When is_buy is 0, the purchase area shows, and with is_vip 0 one buy button is picked by
     * ticket_price. For example, price 99 and ticket_price 20 show the coupon button with a price
     * of 79.
     */
    private fun initHead(data: PartnerPlanIntroBean) {
        dataBean = data
        val bannerList = mutableListOf<ProductBannerBean>()
        // A null or empty banner list falls back to one type-1 entry that shows the cover image.
        if (data.banner.isNullOrEmpty()) {
            ProductBannerBean().let {
                it.type = 1
                it.image = data.cover
                bannerList.add(it)
            }
        } else {
            bannerList.addAll(data.banner!!)
        }

        // A new banner fragment is built on every load from the list serialized as JSON.
        bannerFragment = ProductBannerFragment.newInstance(bannerList.toJson())
        setCurBanner(bannerFragment!!)

        tv_partner_title.text = data.name
        tv_partner_listen_person_and_day.text = "${data.read_count}人听过 | ${data.total_progress}天"
        ll_partner_unpurchased.viewShow(data.is_buy == 0)
        lly_partner_plan_detail_unpurchased.viewShow(data.is_buy == 0)
        bly_partner_plan_detail_goto_listen.viewShow(data.is_buy == 1)
        spv_partner_progress.viewShow(data.is_buy == 1)
        // The two buy buttons depend on ticket_price being above zero or exactly zero, so a
        // negative ticket_price shows neither.
        ll_partner_plan_detail_goto_purchase_with_coupon.viewShow(data.is_buy == 0 && data.ticket_price > 0.0 && data.is_vip == 0)
        tv_partner_plan_detail_goto_purchase.viewShow(data.is_buy == 0 && data.ticket_price == 0.0 && data.is_vip == 0)
        // Closes any tooltip from an earlier load before this load decides whether to show it
        // again.
        viewTooltip?.close()
        label_partner.clean()
        label_partner.addAll(data.tag)
        label_partner.update()
        if (data.is_buy == 1) {
            // The fraction is scaled to a percentage and truncated, so 0.456 becomes 45.
            spv_partner_progress.setProgress((data.learn_progress * 100).toInt())
        } else {
            // When is_vip is 1, the price reads "VIP免费" and the separate VIP-free label is hidden.
            if (data.is_vip == 1) {
                tv_partner_unpurchased_price.text = "VIP免费"
                tv_partner_unpurchased_vip_free.viewShow(false)
            } else {
                // Only a price of exactly 0.0 gets the free labels.
                if (data.price == 0.0) {
                    tv_partner_plan_detail_goto_purchase.text = "免费获取"
                    tv_partner_unpurchased_price.text = "免费"
                } else {
                    tv_partner_unpurchased_price.text = "¥${data.price}"
                    if (data.ticket_price > 0) {
                        tv_partner_plan_detail_goto_purchase_with_coupon_original_price.text =
                            "市场价¥${data.price.toPrice()}"
                        tv_partner_plan_detail_goto_purchase_with_coupon_price.text =
                            "券后 ¥${(data.price - data.ticket_price).toPrice()}"
                        // The expiry tooltip appears only when ticket_tips_show is 1.
                        if (data.ticket_tips_show == 1) {
                            showBottomTip("优惠即将过期")
                        }
                    } else {
                        tv_partner_plan_detail_goto_purchase.text = "¥${data.price} 购买"
                    }
                }
                tv_partner_unpurchased_vip_free.viewShow(true)
            }
        }
    }

    /**
     * The H5 page and the notes page are new on each call, while the catalogue page is reused once
     * it exists.
     */
    private fun initBody(data: PartnerPlanIntroBean) {
        fragment.clear()
        fragment.add(H5PageFragment.newInstance(data.detail))
        if (catalogueFragment == null) {
            catalogueFragment = PartnerPlanCatalogueFragment.newInstance(product_id, product_type)
        } else {
            catalogueFragment?.refreshData()
        }
        fragment.add(catalogueFragment!!)
        fragment.add(NoteListFragment.newInstance("", product_id, product_type).apply {
            setOnNoteEventListener(noteEventListener)
        })
        tab_partner.setData(titles)
        vp_partner.clean()
        vp_partner.addPages(fragment)
        vp_partner.update()
        // When is_buy is 1, the pager opens on the catalogue tab, index 1.
        if (data.is_buy == 1) {
            vp_partner.setCurrentItem(1)
        }
    }

    /**
     * The header is drawn before the body, and the loading page shown in initViewAndData is
     * dismissed last.
     */
    override fun getDetailSuccess(data: PartnerPlanIntroBean) {
        if (isFirstInit) {
            isFirstInit = false
            SensorsAnalyticsEvent.track("JZ_ProductDetailView", JSONObject().apply {
                put("product_type", product_type)
                put("product_category", data.module_name)
                put("product_id", product_id)
                put("product_name", data.name)
                put("is_high_price", false)
                put("product_price", data.price.toSensorsPrice())
                if (data.is_buy == 1) {
                    put("learned_rate", (data.learn_progress * 100).toInt())
                }
            })
        }
        initHead(data)
        initBody(data)
        dismissLoadingPage()
    }

    private fun getTeacherQrcode() {
        // When enter_img is null or blank, the function returns early and the join-class view is
        // left untouched.
        mPresenter.getTeacherQrcode(product_id, product_type, "伴读计划详情页", {
            if (it.enter_img.isNullOrBlank()) return@getTeacherQrcode
            cl_audio_play_join_class?.run {
                viewVisible()
                setBanner(it.enter_img)
                path = it.mini_path
                miniId = it.mini_origin_id
                setOnClickListener { sensorsClickEvent("添加老师") }
            }
        })
    }

    /**
     * Shows the message and dismisses the loading dialog.
     */
    override fun failure(msg: String) {
		showToast(msg)
        dismissLoadingDialog()
    }

    /**
     * The tooltip is built once, with the first text passed in, and later calls reuse it, so a
     * different text on a later call is not shown. It sits above the purchase view and only closes
     * through close.
     */
    private fun showBottomTip(text: String) {
        if (viewTooltip == null) {
            viewTooltip = ViewTooltip
                .on(view_partner_plan_detail_purchase)
                .setTextGravity(Gravity.CENTER)
                .color(resources.getColor(R.color.color_641F13))
                .withShadow(false)
                .clickToHide(false)
                .distanceWithView(dpToPx(7f))
                .textColor(Color.WHITE)
                .textSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                .padding(dpToPx(8f), dpToPx(4f), dpToPx(8f), dpToPx(6f))
                .autoHide(false, 0)
                .position(ViewTooltip.Position.TOP)
                .text(text)
        }
        viewTooltip?.show()
    }

    /**
     * Maps each note-list event to its analytics button name.
     */
    private val noteEventListener = object : NoteListFragment.OnNoteEventListener {
        override fun onCommentEvent() {
            sensorsClickEvent("笔记评论")
        }

        override fun onShareEvent() {
            sensorsClickEvent("笔记分享")
        }

        override fun onLikeEvent() {
            sensorsClickEvent("笔记点赞")
        }

        override fun onAvatarEvent() {
            sensorsClickEvent("用户头像")
        }
    }

    /**
     * Does nothing before the detail has loaded. learned_rate is added only when is_buy is 1. The
     * chapter fields are added only when they are not null, as in the listen button, which passes
     * the book id and name.
     */
    fun sensorsClickEvent(button_name: String, chapter_id: String? = null, chapter_title: String? = null) {
        if (::dataBean.isInitialized) {
            SensorsAnalyticsEvent.track("JZ_ProductDetailClick", JSONObject().apply {
                put("button_name", button_name)
                put("product_type", product_type)
                put("product_category", dataBean.module_name)
                put("product_id", product_id)
                put("product_name", dataBean.name)
                put("is_high_price", false)
                put("product_price", dataBean.price.toSensorsPrice())
                if (dataBean.is_buy == 1) {
                    put("learned_rate", (dataBean.learn_progress * 100).toInt())
                }
                if (chapter_id != null) {
                    put("chapter_id", chapter_id)
                }
                if (chapter_title != null) {
                    put("chapter_title", chapter_title)
                }
            })
        }

    }

}
