/*
 * Shows the detail page for one course product of type "4" or "5" and runs its buy, study, share
 * and notification flows. initViewAndData reads the intent extras, wires the listeners and calls
 * loadData. When a global activity flag is on, loadData first asks the presenter for activity
 * info, whose success or failure callback then calls loadDetail; otherwise it requests the detail
 * directly. The presenter answers through the CourseDetailView callbacks, mainly initSuccess,
 * which stores courseDetailBean and rebuilds the banner, header fragment, tab pages and bottom
 * bars from it. Click handlers and pay dialogs read courseDetailBean, courseActivityBean,
 * isJoinActivity and mType, and successful payments call loadData again.
 */
package com.jz.jzkjapp.ui.course.detail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.blankj.rxbus.RxBus
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.local.StaticInfo
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.common.statistic.StatisticEventConstants
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.startAudioAct
import com.jz.jzkjapp.extension.startLoginAct
import com.jz.jzkjapp.extension.startPlayActByTaskType
import com.jz.jzkjapp.extension.startVideoAct
import com.jz.jzkjapp.extension.toSensorsPrice
import com.jz.jzkjapp.extension.toSpanPrice
import com.jz.jzkjapp.model.ActivityCpConfigBean
import com.jz.jzkjapp.model.AdDetailJsCallBackBean
import com.jz.jzkjapp.model.AfterBuyAddClassBean
import com.jz.jzkjapp.model.AnniversaryActivityShareBean
import com.jz.jzkjapp.model.CourseActivityInfoBean
import com.jz.jzkjapp.model.CourseCatalogBean
import com.jz.jzkjapp.model.CourseDetailBean
import com.jz.jzkjapp.model.CoursesCatalogBean
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.model.PayBean
import com.jz.jzkjapp.model.ProductBannerBean
import com.jz.jzkjapp.model.ShareDetailBean
import com.jz.jzkjapp.ui.academy.manager.EventRecordManager
import com.jz.jzkjapp.ui.course.detail.activity.CourseJoinActivityFragment
import com.jz.jzkjapp.ui.course.detail.banner.ProductBannerFragment
import com.jz.jzkjapp.ui.course.detail.case_.CoursesCaseFragment
import com.jz.jzkjapp.ui.course.detail.catalog.CourseCatalogFragment
import com.jz.jzkjapp.ui.course.detail.catalog.CoursesCatalogFragment
import com.jz.jzkjapp.ui.course.detail.pick.CoursePickFragment
import com.jz.jzkjapp.ui.course.detail.purchased.CoursePurchasedFragment
import com.jz.jzkjapp.ui.course.detail.unpurchased.CourseUnPurchasedFragment
import com.jz.jzkjapp.ui.main.mine.case_.list.MineCaseActivity
import com.jz.jzkjapp.ui.note.NoteListFragment
import com.jz.jzkjapp.ui.pay.result.AddClassActivity
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.ui.web.H5PageFragment
import com.jz.jzkjapp.utils.PushNotificationUtils
import com.jz.jzkjapp.utils.TextUtils
import com.jz.jzkjapp.utils.animation.AnimatorUtil
import com.jz.jzkjapp.widget.dialog.ActivityCourseCouponDialog
import com.jz.jzkjapp.widget.dialog.ActivityShareDialog
import com.jz.jzkjapp.widget.dialog.CourseInfoQrcodeDialog
import com.jz.jzkjapp.widget.dialog.TeacherQrcodeDialog
import com.jz.jzkjapp.widget.dialog.UserInfoAfterPayDialog
import com.jz.jzkjapp.widget.dialog.UserInfoBeforePayDialog
import com.jz.jzkjapp.widget.dialog.WorkCourseUrlDialog
import com.jz.jzkjapp.widget.dialog.common.CommonStrongTipsDialog
import com.jz.jzkjapp.widget.dialog.manager.DistributeShareManager
import com.jz.jzkjapp.widget.dialog.pay.CourseActivityPayDialog
import com.jz.jzkjapp.widget.dialog.pay.PayDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.popu.ViewTooltip
import com.jz.jzkjapp.widget.view.BottomView
import com.jz.jzkjapp.widget.view.CommonTopTab
import com.jz.jzkjapp.widget.view.RelearnStubView
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.inflateViewStubById
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.toJson
import com.melrenia.des.extension.toPrice
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible

import kotlinx.android.synthetic.main.activity_course_detail.*

import org.json.JSONObject

import kotlin.math.abs

/**
 * Acts as the view for CourseDetailPresenter: it calls presenter request methods and receives each
 * result through an override of CourseDetailView, so every screen update after a request happens
 * in one of those callbacks.
 */
class CourseDetailActivity : BaseActivity<CourseDetailPresenter>(), CourseDetailView {
    /**
     * Assigned only in initSuccess and replaced on every later detail response; reading it earlier
     * throws UninitializedPropertyAccessException, which is why most listeners check isInitialized
     * first.
     */
    lateinit var courseDetailBean: CourseDetailBean
    /**
     * Created only for type "4" in the first initBodyDetail pass; the refresh pass calls loadData
     * on it only in the type "4" branch.
     */
    lateinit var courseCatalogFragment: CourseCatalogFragment
    /**
     * Created only for type "5" in the first initBodyDetail pass, with or without lead data
     * depending on show_lead; the refresh pass reloads it only for type "5".
     */
    lateinit var coursesCatalogFragment: CoursesCatalogFragment
    /**
     * Replaced by a new fragment on every initBanner call; the app bar offset listener asks it
     * whether the current page is a video to show or hide the small video view.
     */
    private var bannerFragment: ProductBannerFragment? = null
    /**
     * Kept after the first purchased header is created so that later initSuccess calls with is_buy
     * == 1 refresh that fragment instead of replacing the header container.
     */
    private var coursePurchasedFragment: CoursePurchasedFragment? = null

    /**
     * Non-null only while a teacher QR dialog is open; its dismissCallback sets it back to null,
     * and showQrcodeDialog refuses to open a second one while it is set.
     */
    private var teacherQrcodeDialog: TeacherQrcodeDialog? = null
    /**
     * Inflated from the ViewStub the first time a detail has is_resume_classes == 1 and reused
     * afterwards; stays null if that never happens.
     */
    private var relearnStubView: RelearnStubView? = null
    /**
     * Copied from CourseActivityInfoBean.type; -1 means no activity info arrived, and then
     * initSuccess picks the group or spike bar from is_spike instead of from mType.
     */
    private var mType = -1
    /**
     * Filled by getBuyQrcodeSuccess; while it is empty, showQrcodeDialog does nothing.
     */
    private var qrcodeUrl = ""
    /**
     * Stays -1 until the tab is measured after a buyer list is shown; until then the app bar
     * offset listener leaves the buyer tips view alone.
     */
    private var tabHeight = -1


    /**
     * Makes the post-purchase info dialog opened from getBuyQrcodeSuccess appear at most once per
     * activity; checkAfterPay also clears it so the same dialog is not opened again after the pay
     * flow already showed it.
     */
    private var isInitFirstForCollectInfoDialog = true

    /**
     * Built once by showBottomTip and reused for later shows; initSuccess closes it when a
     * purchased detail arrives while an activity is joined.
     */
    private var viewTooltip: ViewTooltip? = null

    /**
     * Third tab title; it is also the key removed from titles when is_lanting is "1" and the label
     * reported for tab clicks past index 1.
     */
    private val titleNote = "学员成果"

    /**
     * Set from getTeacherQrcodeSuccess and handed to the add-teacher dialog; stays "" if that
     * request fails.
     */
    private var addclassQrcode = ""
    /**
     * Called by BaseActivity to create mPresenter with this activity as its view.
     */
    override fun loadPresenter(): CourseDetailPresenter {
        return CourseDetailPresenter(this)
    }

    /**
     * Pager pages in the order intro, catalog, student notes (unless is_lanting is "1"), then the
     * case library for type "5" with has_library == 1; the refresh pass uses its size to tell
     * whether the case page is present.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * Must stay in step with fragments because both go to the tab and the pager; it starts with
     * three titles, loses titleNote when notes are hidden and gains the case library title when
     * that page is added.
     */
    private val titles: MutableList<String> = mutableListOf(
        "课程介绍",
        "课程目录",
        titleNote
    )

    override fun getLayout(): Int {
        return R.layout.activity_course_detail
    }

    /**
     * Product id from the intent; it is sent with every presenter request, pay bean and analytics
     * event on this page.
     */
    internal var id_2 = "" //课程ID
    /**
     * Compared with 4.toString() and 5.toString() throughout; for any other value loadData
     * requests nothing, so the loading page is not dismissed.
     */
    internal var type = "" //课程类型 4：精品课 5：训练营
    /**
     * Forwarded unchanged into every PayBean built here.
     */
    private var recommend_id = "" //推荐ID
    private var recommend_type = "" //推荐类型
    /**
     * Defaults to -1 when the extra is missing and is passed only to loadCourseInfoData.
     */
    private var from = -1 //来源
    private var act_id = ""
    private var act_type = ""
    /**
     * Used as mIsFromVip && !hideActivity for the from-VIP argument of detail, catalog and play
     * requests; together with mIsSubscribe it also makes type "4" skip the activity request.
     */
    private var mIsFromVip = false
    private var mIsSubscribe = false
    /**
     * When true it suppresses the activity header and turns off the from-VIP argument even for
     * pages opened through startForVip.
     */
    private var hideActivity = false

    //是否参加活动
    private var isJoinActivity = false
    /**
     * Keeps the last activity pay dialog that was opened; each showActivityPayDialog call replaces
     * it with a new instance.
     */
    private var activityPayDialog: CourseActivityPayDialog? = null
    /**
     * True only when the intent_mode extra equals 12000; it skips activity requests, shows the
     * pick header and pick bar, and makes the share button load the cp config instead.
     */
    private var mIsPick = false
    /**
     * Null until getCourseActivityInfoSuccess; while null, initSuccess keeps the normal buy button
     * visible and the activity bars hidden.
     */
    private var courseActivityBean: CourseActivityInfoBean? = null

    /**
     * Created on first use, which is the first distribute share.
     */
    private val distributeShareManager by lazy { DistributeShareManager() }

    /**
     * Forwards like, comment, share and avatar taps from the notes tab as click events;
     * sensorsClickEvent drops them while no detail has loaded.
     */
    private val noteEventListener = object : NoteListFragment.OnNoteEventListener {
        override fun onLikeEvent() {
            sensorsClickEvent("笔记点赞")
        }

        override fun onCommentEvent() {
            sensorsClickEvent("笔记评论")
        }

        override fun onShareEvent() {
            sensorsClickEvent("笔记分享")
        }

        override fun onAvatarEvent() {
            sensorsClickEvent("用户头像")
        }
    }

    /**
     * Order matters: getDefaultValue must fill type and ids before showTitleBar and loadData read
     * them, and the tab is bound to the pager before initBodyDetail adds pages.
     */
    override fun initViewAndData() {

        // The loading page stays up until initSuccess dismisses it; initFailure closes the
        // activity instead.
        showLoadingPage()
        getDefaultValue()

        showTitleBar()
        tab_course_detail.setTextDefaultColor(R.color.color_999999)
        tab_course_detail.setTextSelectedColor(R.color.black)
        tab_course_detail.bindViewpager(vp_course_detail)
        tab_course_detail.setTabIsAdjustMode(true)
        vp_course_detail.setOffscreenPageLimit(3)
        initListener()
        loadData()
        // Subscription is keyed on this activity and removed in onDestroy; a LOGIN event reruns
        // loadData, so every request it makes is sent again for the logged-in user.
        RxBus.getDefault()
            .subscribe(this, object : RxBus.Callback<MessageEvent?>() {
                override fun onEvent(messageEvent: MessageEvent?) {
                    if (messageEvent?.tag == MessageTAG.LOGIN) {
                        //如果是登录，重新加载数据
                        loadData()
                    }
                }
            })
    }

    /**
     * 初始化默认值
     */
    private fun getDefaultValue() {
        // Missing string extras become "", from becomes -1 and the flags become false; onNewIntent
        // later rereads only the id, type, recommend fields and from, so the other values survive
        // a new intent.
        id_2 = intent.getStringExtra("intent_product_id") ?: ""
        type = intent.getStringExtra("intent_product_type") ?: ""
        recommend_id = intent.getStringExtra("intent_recommend_id") ?: ""
        recommend_type = intent.getStringExtra("intent_recommend_type") ?: ""
        from = intent.getIntExtra("from", -1)
        act_id = intent.getStringExtra("intent_act_id") ?: ""
        mIsPick = intent.getIntExtra("intent_mode", 0) == 12000
        mIsFromVip = intent.getBooleanExtra("from_vip", false)
        mIsSubscribe = intent.getBooleanExtra(ISSUBSCRIBE, false)
        hideActivity = intent.getBooleanExtra(HIDEACTIVITY, false)
        act_type = intent.getStringExtra("intent_act_type") ?: ""
    }


    /**
     * 展示标题
     */
    private fun showTitleBar() {
        // Any type other than "4" or "5" leaves an empty title.
        if (type == 4.toString()) {
            setNavBarTitle("精品课详情")
        } else if (type == 5.toString()) {
            setNavBarTitle("训练营详情")
        } else {
            setNavBarTitle("")
        }
    }

    /**
     * 统计页面埋点事件
     */
    override fun statisticPVEvent() {
        // The generic page view and product view events are sent for every type; the type-specific
        // event goes out only for "4" or "5" and carries Entry only when the stored entry value is
        // non-empty.
        val statisticType = getStatisticType()
        StatisticEvent.typeEvent(
            "pv_cdetails",
            statisticType
        )
        StatisticEvent.productPVEvent(id_2, type)
        if (type == 4.toString()) {
            StatisticEvent.event(
                "jz_event_CoursePV",
                hashMapOf<String, String>().apply {
                    val entryValue = StatisticEventConstants.getV3_5_0DetailEntryValue()
                    if (entryValue.isNotEmpty()) {
                        put("Entry", entryValue)
                    }

                }
            )
        } else if (type == 5.toString()) {
            StatisticEvent.event(
                "jz_event_CampPV",
                hashMapOf<String, String>().apply {
                    val entryValue = StatisticEventConstants.getV3_5_0DetailEntryValue()
                    if (entryValue.isNotEmpty()) {
                        put("Entry", entryValue)
                    }

                }
            )
        }

    }

    /**
     * Registers every click, tab, scroll and offset listener once; each handler reads state at
     * click time, so listeners see the latest detail after reloads without being registered again.
     */
    private fun initListener() {
        navigationBar.setBackColor(R.color.color_000000_40a)
        // Share route: pick mode loads the cp config; a joined activity on type "4" with activity
        // info loads the activity share; otherwise the loaded detail decides, and before any
        // detail arrives nothing happens.
        navigationBar.setNavBarRightBtnListener {
            StatisticEvent.event("__cust_event_4")
            if (mIsPick) {
                //拼团宣传课程，分享从cp配置获取
                showLoadingDialog()
                mPresenter.getCpConfig()
            } else {
                sensorsClickEvent("课程分享")

                if (isJoinActivity && type == 4.toString() && null != courseActivityBean) {
                    showLoadingDialog()
                    mPresenter.getLamaActivityShare(id_2, type, act_id, act_type)
                } else {
                    if (this::courseDetailBean.isInitialized) {
                        if (courseDetailBean.is_turn_introduce == 1) {
                            // The argument is true only when user_type is 0; for example
                            // is_turn_introduce 1 with user_type 0 opens the distribute dialog
                            // with an empty income_text.
                            showDistributeShareDialog(courseDetailBean.is_turn_introduce == 1 && courseDetailBean.user_type == 0)
                        } else if (courseDetailBean.user_type in 1..3) {
                            // Reached only when is_turn_introduce is not 1 and user_type is 1, 2
                            // or 3.
                            showDistributeShareDialog()
                        } else {
                            // Plain link share for everyone else, using share type 13 with the
                            // product name and app_share_link.
                            ShareDialog.newInstance()
                                .setShareType(13)
                                .setShareLink(
                                    courseDetailBean.name,
                                    null,
                                    courseDetailBean.app_share_link,
                                    null
                                ).show(supportFragmentManager)
                        }
                    }
                }
            }
        }
        tv_activity_course_detail_distribute.onClick {
            showDistributeShareDialog()
        }
        navigationBar.setNavBarBackListener {
            onBackPressed()
        }
        // Bottom buy button: login is checked first, and with no detail loaded the click does
        // nothing after the login event is logged.
        bly_course_detail_goto_listen.setOnEventListener(object :
            BottomView.OnEventListener {
            override fun onBtnClick() {
                SensorsAnalyticsEvent.loginStartEvent("产品详情页", "购买")
                // A logged-out user only gets the login page; no pay dialog or play request is
                // started.
                val login = LocalRemark.isLogin()
                if (!login) {
                    this@CourseDetailActivity.startLoginAct(false)
                    return
                }
                if (this@CourseDetailActivity::courseDetailBean.isInitialized) {
                    // Purchased users go straight to study; a VIP-free course also goes to study
                    // when the user's vip_type is 1, where the true == comparison turns missing
                    // user info into false.
                    if (courseDetailBean.is_buy == 1) {
                        //去学习
                        gotoPlayerAct()
                    } else if (courseDetailBean.is_vip_free == 1 && true == LocalBeanInfo.getUserMainInfo()?.user_info?.let { it.vip_type == 1 }) {
                        //vip免费课 ，vip用户，也是直接打开课程去学习，而非打开支付弹窗
                        gotoPlayerAct()
                    } else {
                        //展示重复购买提示
                        if (courseDetailBean.can_buy == 0) {
                            // Shown when can_buy is 0; its positive action "前往学习" calls
                            // gotoPlayerAct instead of opening payment.
                            CommonStrongTipsDialog.newInstance().setData(
                                "",
                                "你已购买同类商品，不用\n重复购买啦~",
                                16f,
                                ContextCompat.getColor(
                                    this@CourseDetailActivity,
                                    R.color.color_404856
                                ),
                                0,
                                "",
                                false,
                                false,
                                0,
                                "",
                                "前往学习",
                                null,
                                { gotoPlayerAct() }
                            ).show(supportFragmentManager)
                        } else {
                            // Only this branch reaches payment, after logging the click and the
                            // pay statistic for the current type.
                            sensorsClickEvent("购买")
                            StatisticEvent.typeEvent("click_cdetails_pay", getStatisticType())
                            showPayDialog()
                        }
                    }

                }
            }
        })
        // The dialog receives addclassQrcode as it is at click time; the label itself is only
        // visible when getTeacherQrcodeSuccess got a non-empty QR code.
        tv_courser_detail_add_tearch.onClick {
            CourseInfoQrcodeDialog.newInstance().apply {
                qrcode = addclassQrcode
                title = "保存图片，打开微信扫一扫\n添加老师"
            }.show(supportFragmentManager)
        }
        tv_courser_detail_goto_study.onClick {
            // For type "5" with show_lead == 1 the lead dialog replaces the study flow entirely;
            // otherwise gotoPlayerAct starts the learning request.
            if (type == 5.toString() && this::courseDetailBean.isInitialized && courseDetailBean.show_lead == 1) {
                WorkCourseUrlDialog.newInstance().apply {
                    title = courseDetailBean.lead.title
                    desc = courseDetailBean.lead.desc
                    img = courseDetailBean.lead.img
                    link = courseDetailBean.lead.link
                }.show(supportFragmentManager)
            } else {
                gotoPlayerAct()
            }
        }

        // Single-price purchase inside the group activity bar; like the bottom button it sends
        // logged-out users to login and does nothing before a detail has loaded.
        ll_course_activity_single_pay.onClick {
            sensorsClickEvent("购买")
            val login = LocalRemark.isLogin()
            if (!login) {
                this@CourseDetailActivity.startLoginAct(false)
                return@onClick
            }
            if (this::courseDetailBean.isInitialized) {
                // payfor is true when any entry in pay_tool_list has pay_tool 3; a null or empty
                // list gives false.
                val returnCouponFee = if (!courseDetailBean.pay_tool_list.isNullOrEmpty()) {
                    courseDetailBean.pay_tool_list!!.any { it.pay_tool == 3 }
                } else {
                    false
                }
                PayDialog.newInstance().run {
                    mPayBean.product_id = id_2
                    mPayBean.product_type = this@CourseDetailActivity.type
                    // Price falls back from the activity single_price to the detail price to 0.0;
                    // for example a null single_price with price "99" gives 99.0.
                    mPayBean.price =
                        courseActivityBean?.single_price?.toDouble() ?: courseDetailBean.price?.toDouble()
                            ?: 0.0
                    mPayBean.payfor = returnCouponFee
                    mPayBean.recommend_id = recommend_id
                    mPayBean.recommend_type = recommend_type
                    // True only for type "5", a product id other than "40" and show_page 2; the
                    // same rule is used in showPayDialog.
                    mPayBean.showProtocol =
                        this@CourseDetailActivity.type == 5.toString() && id_2 != "40" && courseDetailBean.show_page == 2
                    // 0 when no activity info has arrived.
                    mPayBean.single = courseActivityBean?.is_single ?: 0
                    mPayBean.pageCode = intent.getStringExtra("intent_page_code")
                    mPayBean.from_community_recommend =
                        intent.getBooleanExtra("from_community_recommend", false)
                    mPayBean.is_high_price = courseDetailBean.is_high == 1
                    mPayBean.module_name = courseDetailBean.module_name
                    mPayBean.product_name = courseDetailBean.name
                    mPayBean.is_logistics = courseDetailBean.is_logistics
                    mPayBean.address = courseDetailBean.address
                    mPayBean.project_id = courseDetailBean.project_id
                    mPayBean.project_name = courseDetailBean.project_name
                    // The activity id is cleared when act_type is "1" and the activity bean
                    // reports join_activity 0; otherwise the bean's non-empty act_id wins over the
                    // one from the intent.
                    act_id =
                        if ((act_type == "1" && courseActivityBean?.join_activity == 0)) {
                            ""
                        } else {
                            if (!courseActivityBean?.act_id.isNullOrEmpty()) {
                                courseActivityBean?.act_id ?: ""
                            } else {
                                this@CourseDetailActivity.act_id
                            }
                        }
                    // Same callback shape as showPayDialog: a plain success reloads, an order
                    // number runs the after-pay info step and then requests the buy QR code with
                    // isPay true, and a failure reloads only for code "1006" before toasting and
                    // dismissing.
                    callBack = object : PayDialog.CallBack {
                        override fun paySuccess() {
                            loadData()
                        }

                        override fun paySuccessWithOrderNo(orderNo: String) {
                            checkAfterPay(orderNo ?: "") {
                                mPresenter.getBuyQrcodeInfo(id_2, this@CourseDetailActivity.type, true)
                            }
                        }

                        override fun payFailure(e: String, errcCode: String) {
                            if (errcCode == "1006") {
                                loadData()
                            }
                            showToast(e)
                            dismiss()
                        }
                    }

                    show(supportFragmentManager)
                }
            }
        }

        // Both activity buttons share showActivityPayDialog, which does its own login and activity
        // bean checks.
        rl_course_activity_group_pay.onClick {
            sensorsClickEvent("购买")
            showActivityPayDialog()
        }
        tv_course_activity_spike_pay.onClick {
            sensorsClickEvent("购买")
            showActivityPayDialog()
        }

        tv_course_detail_pick_back.onClick {
            finish()
        }
        // Returns result code 222 with the intent_js_method extra it was started with, or "" if
        // there was none, then closes.
        rl_course_detail_pick.onClick {
            setResult(222, Intent().putExtra("intent_js_method", intent.getStringExtra("intent_js_method") ?: ""))
            finish()
        }

        // Logs the click and opens the VIP page without waiting for any result.
        btn_course_detail_vip_free.onClick {

            sensorsClickEvent("开通VIP")
            StatisticEvent.event("click_vip_course_pay")
            startAct(VipDetailActivity::class.java)
        }

        btn_course_detail_subscribe.onClick {
            // This statistic reads courseDetailBean before the isInitialized check that follows.
            if (courseDetailBean.is_remind == 0) {
                StatisticEvent.event("click_vip_course_subscribe")
            }
            if (this::courseDetailBean.isInitialized) {
                // Only when the remind flag is already on and system notifications are enabled
                // does it just toast; otherwise it turns the remind on if needed and always checks
                // notification permission.
                if (courseDetailBean.is_remind == 1 && PushNotificationUtils.isNotificationEnabled(
                        this@CourseDetailActivity
                    )
                ) {
                    showToast("已开启上新通知")
                } else {
                    if (courseDetailBean.is_remind == 0) {
                        // Sent only when is_remind is 0; for example is_remind 1 with
                        // notifications off skips the request and only runs checkNotification, and
                        // openNotifySuccess handles the reply.
                        mPresenter.setOnlineRemind(id_2, type)
                    }
                    PushNotificationUtils.checkNotification(this@CourseDetailActivity)
                }
            }

        }

        tab_course_detail.setOnEventListener(object : CommonTopTab.OnTabEventListener {
            override fun onTabClick(position: Int) {
                // Any position after 1 is logged as titleNote, including the case library tab.
                val titleText = when (position) {
                    0 -> "课程介绍"
                    1 -> "课程目录"
                    else -> titleNote
                }
                sensorsClickEvent(titleText)
            }
        })
        // Runs on every app bar scroll; Offset is 0 when fully expanded and grows more negative as
        // the bar collapses.
        appbar_course_detail.addOnOffsetChangedListener { appBarLayout, Offset ->

            if (tabHeight != -1 && appBarLayout != null) {
                // Height of the app bar above the tab; the buyer tips stay shown while more than
                // 50 px of it is visible, so with 800 px and a 100 px tab, offset -600 leaves 100
                // and shows it while -660 leaves 40 and hides it.
                val height = appBarLayout.measuredHeight - tabHeight
                tips_view_course_un_purchased.viewShow((height - abs(Offset)) > 50)
            }

            //有视频时的banner显示
            bannerFragment?.let {
                // Only a banner currently showing a video reacts, swapping to the small video view
                // once the scroll reaches 220 dp and back below that.
                if (it.curIsVideo()) {
                    // The isShowSmallVideo checks make each show or hide call happen once per
                    // crossing instead of on every offset event.
                    if (Math.abs(Offset) >= dpToPx(220f)) {
                        if (bannerFragment?.isShowSmallVideo() == false) {
                            bannerFragment?.showSmallVideoView()
                        }
                    } else {
                        if (bannerFragment?.isShowSmallVideo() == true) {
                            bannerFragment?.hideSmallVideoView()
                        }
                    }
                }
            }


        }

        // The case collection button appears only on page index 3 and only for purchased courses;
        // it is re-evaluated on every scroll callback.
        vp_course_detail.addPageScrolledListener { position, _, _ ->

            if (this::courseDetailBean.isInitialized) {
                //展示或者隐藏按钮
                ll_course_detail_case_collection.viewShow(position == 3 && courseDetailBean.is_buy == 1)
            }

        }




        // Opens the case list for this product id.
        ll_course_detail_case_collection.onClick {
            MineCaseActivity.start(this@CourseDetailActivity, id_2)
        }


    }

    /**
     * Reads courseDetailBean without checking it, so it must only be called after a detail has
     * loaded; isHideTitle empties income_text while the other share fields always come from the
     * detail.
     */
    fun showDistributeShareDialog(isHideTitle:Boolean = false) {
        distributeShareManager.showDistributeShareDialog(
            this, AdDetailJsCallBackBean().apply {
                distribute = AdDetailJsCallBackBean.Distribute().apply {
                    product_id = id_2
                    product_type = this@CourseDetailActivity.type
                    income_text = if (!isHideTitle) courseDetailBean.share_text else ""
                    income_desc = courseDetailBean.share_desc
                    distribute_expansion_price = courseDetailBean.distribute_expansion_price
                    this.type = courseDetailBean.user_type
                }
            }, 34, 1
        )
    }


    /**
     * Label used in page view and pay statistics; "" for types other than "4" and "5".
     */
    fun getStatisticType(): String {
        return if (type == 4.toString()) {
            "精品课"
        } else if (type == 5.toString()) {
            "训练营"
        } else {
            ""
        }
    }

    /**
     * Starts a learning request only; the player is opened later in getCourseLeariingSuccess for
     * type "4" or getCoursesLearningSuccess for type "5", and other types do nothing.
     */
    fun gotoPlayerAct() {

        if (type == 4.toString()) {
            showLoadingDialog()
            // The last argument is the from-VIP flag, off when hideActivity is set.
            mPresenter.getCourseLearing(id_2, type, mIsFromVip && !hideActivity)
        } else if (type == 5.toString()) {
            showLoadingDialog()
            // Called without the third argument, unlike the initial call in loadData that passes
            // true, so getCoursesLearningSuccess takes its play path rather than just updating the
            // study label.
            mPresenter.getCoursesLearning(id_2, type)

        }

    }


    /**
     * Only five fields are reread before the reload; act_id, act_type and the pick, VIP, subscribe
     * and hideActivity flags keep their earlier values, and getIntent() still returns the first
     * intent because setIntent is not called.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.run {
            id_2 = getStringExtra("intent_product_id") ?: ""
            type = getStringExtra("intent_product_type") ?: ""
            recommend_id = getStringExtra("intent_recommend_id") ?: ""
            recommend_type = getStringExtra("intent_recommend_type") ?: ""
            from = getIntExtra("from", -1)
            loadData()
        }
    }

    fun loadData() {
        // Type "4" requests the config dialog here and then picks the detail path; type "5"
        // requests its config dialog later from initSuccess.
        if (type == 4.toString()) {
            showDialogSuspend()
            // Pick mode loads the plain detail and never asks for activity info.
            if (mIsPick) {
                //拼团宣传课程，仅进入详情，隐藏其他活动营销信息
                getCourseDetail()
                return
            }
            // Pages opened from VIP or for subscribing also skip the activity request.
            if (mIsFromVip || mIsSubscribe) {
                //从vip页跳入的，直接获取详情
                getCourseDetail()
                return
            }
            // With either activity flag on, activity info is fetched first and its callbacks call
            // loadDetail, so the detail always arrives after courseActivityBean has been set or
            // failed.
            if (LocalBeanInfo.getIsActivity() || LocalBeanInfo.getIsShowLamaActivity()) {
                mPresenter.getCourseActivityGroupInfo(id_2, type, act_id, recommend_type, act_type)
            } else {
                getCourseDetail()
            }

        } else if (type == 5.toString()) {
            // Type "5" also waits for activity info when a flag is on, but then loadDetail repeats
            // the teacher QR and learning requests sent below.
            if (LocalBeanInfo.getIsActivity() || LocalBeanInfo.getIsShowLamaActivity()) {
                mPresenter.getCourseActivityGroupInfo(id_2, type, act_id, recommend_type, act_type)
            } else {
                mPresenter.loadCourseData(id_2, type, act_id, act_type)
            }
            // Runs in parallel with the detail request; its callback only toggles the add-teacher
            // label.
            mPresenter.getTeacherQrcodeInfo(id_2, type)
            // The true flag makes the result only update the study button text.
            mPresenter.getCoursesLearning(id_2, type, true)
        }

    }

    /**
     * 获取精品课详情数据
     */
    private fun getCourseDetail() {
        // act_id is passed twice, as the third and the last argument, and the from-VIP flag is off
        // whenever hideActivity is set.
        mPresenter.loadCourseInfoData(id_2, type, act_id, act_type, mIsFromVip && !hideActivity, from, act_id)
    }


    /**
     * 展示详情页运营配置弹窗
     */
    private fun showDialogSuspend() {
        // The first callback opens the configured dialog for the product_detail page and the
        // second fills the floating ad, passing 1607 for type "4", 1608 for type "5" and 0
        // otherwise.
        mPresenter.checkDialogSuspendInfo({
            showConfigDialog(it, "product_detail")
        }, {
            rly_course_detail_float_ad.setData(
                it,
                "product_detail",
                if (type == 4.toString()) {
                    1607
                } else if (type == 5.toString()) {
                    1608
                } else {
                    0
                }
            )
        })
    }


    /**
     * commitAllowingStateLoss lets the replace run from presenter callbacks even after the
     * activity state was saved, accepting that the transaction may not be restored.
     */
    private fun setCurHeader(f: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fly_course_detail_header, f)
            .commitAllowingStateLoss()
    }

    /**
     * Same commit mode as setCurHeader; each call drops the previous banner fragment from the
     * container.
     */
    private fun setCurBanner(f: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_course_detail_banner, f)
            .commitAllowingStateLoss()
    }

    /**
     * isPay true comes from the post-payment path and opens the add-class page; isPay false comes
     * from initSuccess on a purchased detail and may open the info dialog instead.
     */
    override fun getBuyQrcodeSuccess(beanAfterBuy: AfterBuyAddClassBean, isPay: Boolean) {
        // Stored in both cases so that showQrcodeDialog can use it later; a null QR code becomes
        // "".
        qrcodeUrl = beanAfterBuy.qrcode ?: ""
        dismissLoadingDialog()
        if (isPay) {
            // With an empty QR code after payment nothing opens, and only the loading dialog is
            // dismissed.
            if (!beanAfterBuy.qrcode.isNullOrEmpty()) {
                val bundle = Bundle().apply {
                    putString("intent_info", courseDetailBean.name)
                    putString("intent_url", beanAfterBuy.qrcode)
                }
                startAct(AddClassActivity::class.java, bundle)
            }
        } else {
            // The flag is cleared before the checks, so the info dialog is considered at most once
            // even when a check fails.
            if (isInitFirstForCollectInfoDialog) {
                isInitFirstForCollectInfoDialog = false
                //是否收集用户信息
                if (courseDetailBean.qrcode_config == 3 && courseDetailBean.collect_type == 2 && beanAfterBuy.is_show == "1") {
                    // Without an order number the dialog cannot be tied to a purchase, so it is
                    // skipped.
                    if (beanAfterBuy.order_no.isNullOrEmpty()) {
                        return
                    }
                    UserInfoAfterPayDialog.newInstance().setData(
                        beanAfterBuy.order_no!!,
                        id_2,
                        type
                    )
                        .show(supportFragmentManager)
                }
            }
        }
    }

    override fun getBuyQrcodeFailure(e: String) {
        dismissLoadingDialog()
    }

    override fun getTeacherQrcodeSuccess(beanAfterBuy: AfterBuyAddClassBean) {
        // Both the stored QR code and the label visibility come from the same response, and the
        // label is hidden for a null or empty code.
        addclassQrcode = beanAfterBuy.qrcode
        tv_courser_detail_add_tearch.viewShow(!beanAfterBuy.qrcode.isNullOrEmpty())
    }

    /**
     * A failed request hides the add-teacher label.
     */
    override fun getTeacherQrcodeFailure(e: String) {
        tv_courser_detail_add_tearch.viewGone()
    }

    /**
     * Any initial load failure shows the message and closes the page.
     */
    override fun initFailure(msg: String?) {
        showToastAndFinish(msg)
    }

    private fun initBanner() {
        // Called from initSuccess after courseDetailBean is set, so the check only guards other
        // callers.
        if (this::courseDetailBean.isInitialized) {
            val bannerList = ArrayList<ProductBannerBean>()
            // A null or empty banner list falls back to one type-1 entry built from the cover
            // image; a non-empty list is used alone without the cover.
            if (courseDetailBean.banner.isNullOrEmpty()) {
                //如果Banner数据为空，使用原有数据
                ProductBannerBean().apply {
                    type = 1
                    image = courseDetailBean.cover
                }.run {
                    bannerList.add(this)
                }
            } else {
                //如果有轮播图数据，直接使用轮播图数据，原有的课程封面不使用
                bannerList.addAll(courseDetailBean.banner!!)
            }

            // The list is passed as JSON, and the new fragment replaces whatever banner was shown
            // before.
            bannerFragment =
                ProductBannerFragment.newInstance(bannerList.toJson(), id_2, type).apply {
                    setCurBanner(this)
                }
        }
    }

    /**
     * Chooses the header fragment from purchase state, pick mode, button_type, subscription and
     * activity participation; every path except the purchased refresh replaces the header
     * container.
     */
    private fun initHeadDetail() {
        if (this::courseDetailBean.isInitialized) {
            if (courseDetailBean.is_buy == 1) {
                //已经购买
                coursePurchasedFragment.let {
                    // The first purchased detail creates and shows the fragment; later ones only
                    // refresh it.
                    if (it == null) {
                        coursePurchasedFragment =
                            CoursePurchasedFragment.newInstance(courseDetailBean, type, id_2)
                        setCurHeader(coursePurchasedFragment!!)
                    } else {
                        coursePurchasedFragment!!.refreshData(courseDetailBean)
                    }
                }
            } else {
                // Pick mode hides all activity UI and buyer tips.
                if (mIsPick) {
                    //拼团宣传课程，仅进入详情，隐藏其他活动营销信息
                    setCurHeader(CoursePickFragment.newInstance(courseDetailBean))
                } else {
                    //未购买
                    if (courseDetailBean.button_type == 0 && !mIsSubscribe) {
                        //展示正常购买流程,如果参加了活动，展示活动UI
                        if (isJoinActivity && !hideActivity) {
                            // With a joined activity but an empty group_origin_price no header is
                            // set, so the container keeps whatever it showed before.
                            if (null != courseActivityBean && !courseActivityBean!!.group_origin_price.isNullOrEmpty()) {
                                setCurHeader(
                                    CourseJoinActivityFragment.newInstance(
                                        courseDetailBean,
                                        courseActivityBean
                                    )
                                )
                            }
                        } else {
                            // Also used when hideActivity suppresses an activity the user joined.
                            setCurHeader(
                                CourseUnPurchasedFragment.newInstance(
                                    courseDetailBean,
                                    type,
                                    id_2
                                )
                            )
                        }
                        // The buyer tips only start scrolling when activity info has a non-empty
                        // buyer list; the app bar listener controls its visibility afterwards.
                        if (null != courseActivityBean && !courseActivityBean!!.buyer_list.isNullOrEmpty()) {
                            tips_view_course_un_purchased.viewVisible()
                            tips_view_course_un_purchased.clear()
                            tips_view_course_un_purchased.addAll(courseActivityBean!!.buyer_list)
                            tips_view_course_un_purchased.update()

                            //获取TAB高度，用于计算购买提示框和页面滚动距离，从而决定是否展示Banner处的提示框
                            tab_course_detail.post {
                                // Read inside post so the tab has been laid out; before that
                                // measuredHeight would be 0.
                                tabHeight = tab_course_detail.measuredHeight
                            }
                        }


                    } else {
                        // button_type other than 0, or a subscribe entry, always uses the normal
                        // unpurchased header.
                        setCurHeader(
                            CourseUnPurchasedFragment.newInstance(
                                courseDetailBean,
                                type,
                                id_2
                            )
                        )
                    }
                }

            }
        }
    }

    /**
     * The first pass builds pages and titles; later passes reuse the pages, reload the catalog and
     * for type "5" add or remove the case library to match has_library.
     */
    private fun initBodyDetail() {
        if (this::courseDetailBean.isInitialized) {
            //主体内容
            if (fragments.isEmpty()) {
                //第一次直接添加
                if (type == 4.toString()) {
                    //列表
                    courseCatalogFragment =
                        CourseCatalogFragment.newInstance(
                            id_2,
                            type,
                            mIsFromVip && !hideActivity
                        )
                    //课程介绍
                    fragments.add(
                        H5PageFragment.newInstance(
                            courseDetailBean.guide
                        )
                    )
                    // Intro comes from guide for type "4" and from manuscript for type "5", so
                    // page 0 is always the intro and page 1 the catalog.
                    fragments.add(courseCatalogFragment)

                } else if (type == 5.toString()) {
                    //列表
                    coursesCatalogFragment = if (courseDetailBean.show_lead == 1) {
                        // The lead is passed to the catalog only when show_lead is 1; otherwise it
                        // gets 0, no lead and the family-education flag.
                        CoursesCatalogFragment.newInstance(
                            id_2,
                            type, courseDetailBean.show_lead, courseDetailBean.lead
                        )
                    } else {
                        CoursesCatalogFragment.newInstance(
                            id_2,
                            type, 0, null, courseDetailBean.is_family_education == 1
                        )
                    }
                    //课程介绍
                    fragments.add(
                        H5PageFragment.newInstance(
                            courseDetailBean.manuscript
                        )
                    )
                    fragments.add(coursesCatalogFragment)
                }

                //is_lanting为1时不展示学员成果
                if (courseDetailBean.is_lanting == "1") {
                    // Removing the title keeps titles in step with fragments, since the notes page
                    // is then not created.
                    titles.remove(titleNote)
                } else {
                    //学员成果
                    fragments.add(
                        NoteListFragment.newInstance(
                            "",
                            id_2,
                            type
                        )
                            .apply {
                                setOnNoteEventListener(noteEventListener)
                            }
                    )
                }

                //案例库
                if (type == 5.toString() && courseDetailBean.has_library == 1) {
                    // Added last, so when notes are present the case library is page index 3, the
                    // page the case collection button watches.
                    fragments.add(CoursesCaseFragment.newInstance(id_2))
                    titles.add("案例库")
                }

                // addPages followed by update is needed for the pager to show the new pages.
                vp_course_detail.addPages(fragments)
                vp_course_detail.update()
            } else {
                //第二次需要刷新数据
                if (type == 4.toString()) {
                    //列表
                    courseCatalogFragment.loadData()
                } else if (type == 5.toString()) {
                    // Refresh runs the catalog's own loadData instead of creating a new fragment.
                    coursesCatalogFragment.loadData()
                    if (courseDetailBean.has_library == 1) {
                        //需要展示案例库
                        if (fragments.size == 3) {
                            //需要重新添加
                            fragments.add(CoursesCaseFragment.newInstance(id_2))
                            // Adds only the new last page instead of rebuilding the whole pager.
                            vp_course_detail.addPage(fragments.last())
                            vp_course_detail.update()
                        }
                        // Titles are checked separately from fragments so each list gets the case
                        // library title at most once.
                        if (titles.size == 3) {
                            //需要重新添加
                            titles.add("案例库")
                        }
                    } else {
                        // Removing a page requires clearing the pager and adding the remaining
                        // pages again.
                        if (fragments.size == 4) {
                            //需要移除案例库
                            fragments.removeLast()

                            vp_course_detail.clean()
                            vp_course_detail.addPages(fragments)
                            vp_course_detail.update()

                        }
                        // Drops the case library title so the tab count matches the pages.
                        if (titles.size == 4) {
                            //需要移除案例库
                            titles.removeLast()
                        }
                    }
                }
            }
            // The tab is refreshed on every pass, so title changes above take effect here.
            tab_course_detail.setData(titles)

            // Purchased courses open on page index 1, the catalog, after each load.
            if (courseDetailBean.is_buy == 1) {
                //如果已经购买了，默认展示第二个
                vp_course_detail.currentItem = 1
            }
        }
    }


    override fun initSuccess(t: CourseDetailBean) {
        // Dismissed at both ends of this method; the later call repeats the earlier one.
        dismissLoadingPage()

        // Gets t directly because courseDetailBean is not assigned yet; only the first detail of
        // this activity is tracked.
        trackEvent(t)
        courseDetailBean = t

        navigationBar.setRightBtnIcon(R.mipmap.icon_play_share_new)
        // Copied into the bean before the header fragments are created, since they receive the
        // bean itself.
        courseDetailBean.subscribe = mIsSubscribe
        // Order matters: banner, header and body all read the freshly assigned courseDetailBean.
        initBanner()
        initHeadDetail()
        initBodyDetail()
        // Runs after a 500 ms delay and only reveals the distribute badge.
        initDistribute(t)


        //先全部隐藏
        bly_course_detail_goto_listen.viewGone()
        // Every bottom bar is hidden first so that exactly the bars chosen below end up visible
        // after a reload.
        lly_course_detail_courses_purchased.viewGone()
        ll_course_detail_activity_group_pay.viewGone()
        rl_course_detail_activity_spike_pay.viewGone()
        ll_course_detail_pick.viewGone()
        cl_course_detail_vip_free.viewGone()
        btn_course_detail_subscribe.viewGone()


        // A purchased detail shows the study bar and also requests the buy QR code with isPay
        // false, which feeds qrcodeUrl and the one-time info dialog.
        if (courseDetailBean.is_buy == 1) {
            //已经购买，底部展示立即学习按钮
            if (isJoinActivity) {
                // Closes the coupon tooltip from an earlier unpurchased load so it does not stay
                // over the study button.
                viewTooltip?.close()
            }
            if (type == 4.toString()) {
                // Type "4" reuses the bottom button with study text and purchased styling, and its
                // click then goes to gotoPlayerAct.
                bly_course_detail_goto_listen.setText("马上学习")
                bly_course_detail_goto_listen.viewVisible()
                bly_course_detail_goto_listen.setIsBuy(true)
            } else if (type == 5.toString()) {
                //训练营
                lly_course_detail_courses_purchased.viewVisible()
            }
            // The result stores qrcodeUrl used by showQrcodeDialog for live tasks.
            mPresenter.getBuyQrcodeInfo(id_2, type, false)
        } else {
            //训练营
            if (type == 5.toString()) {
                // For type "5" with an activity type set, the spike bar shows whenever an activity
                // is joined and loaded; otherwise it needs is_spike 1.
                if (mType != -1) {
                    rl_course_detail_activity_spike_pay.viewShow(
                        isJoinActivity && null != courseActivityBean && mType != -1
                    )
                } else {
                    rl_course_detail_activity_spike_pay.viewShow(
                        isJoinActivity && null != courseActivityBean && courseActivityBean?.is_spike == 1
                    )
                }
                // The normal buy button shows only when no activity is joined or no activity info
                // arrived.
                bly_course_detail_goto_listen.viewShow(
                    !isJoinActivity || null == courseActivityBean
                )
                //支持折扣
                if (courseDetailBean.buy_discount_price > 0) {
                    // A positive buy_discount_price switches to the two-line discount text; for
                    // price "199", ticket 20, self-order 0 and discount 30 the first line is 149
                    // and the market price 199, or 169 without tickets.
                    bly_course_detail_goto_listen.setWithCouponBtnBg(R.drawable.select_common_btn_22r)
                    // hasDiscount is true when either ticket_price or self_order_price is above 0.
                    if (hasDiscount()) {
                        //有拼团券等优惠券
                        bly_course_detail_goto_listen.setTextWithDiscount(
                            "优惠后 ¥${(courseDetailBean.price.toDouble() - getTicketPrice() - courseDetailBean.buy_discount_price)
                                .toPrice()}", "市场价 ¥${courseDetailBean.price.toPrice()}"
                        )
                    } else {
                        bly_course_detail_goto_listen.setTextWithDiscount(
                            "学员专享 ¥${(courseDetailBean.price.toDouble() - courseDetailBean.buy_discount_price)
                                .toPrice()}", "市场价 ¥${courseDetailBean.price.toPrice()}"
                        )
                    }

                } else {
                    // Exact string comparison with "0" decides the free label.
                    if (courseDetailBean.price == 0.toString()) {
                        bly_course_detail_goto_listen.setText("免费获取")
                    } else {
                        if (hasDiscount()) {
                            setGoBtnTextWithCoupon(courseDetailBean.price)
                            // The expiry tooltip appears only together with a coupon price and
                            // ticket_tips_show 1.
                            if (t.ticket_tips_show == 1) {
                                showBottomTip("优惠即将过期")
                            }
                        } else {
                            bly_course_detail_goto_listen.setText("¥${courseDetailBean.price.toPrice()} 购买")
                        }
                    }
                }
            } else if (type == 4.toString()) {
                // Pick mode shows only the pick bar with an animated hand; the buy button stays
                // hidden.
                if (mIsPick) {
                    //拼团宣传
                    ll_course_detail_pick.run {
                        viewShow(mIsPick)
                        // Slides from -10% to +10% of the view's own width, with no vertical
                        // movement.
                        val animation: Animation = TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, -0.1f,
                            Animation.RELATIVE_TO_SELF, 0.1f,
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f
                        )
                        // 300 ms per pass, reversing direction forever until the view is cleared.
                        animation.duration = 300
                        animation.interpolator = AccelerateInterpolator() //设置动画插值器
                        animation.repeatMode = Animation.REVERSE
                        animation.repeatCount = Animation.INFINITE
                        iv_course_detail_pick.startAnimation(animation)
                    }

                } else {
                    // button_type 0 is the normal purchase, 1 the VIP free claim and 2 the
                    // new-course notification; other values leave every bottom bar hidden.
                    when (courseDetailBean.button_type) {
                        0 -> {
                            //正常购买，按活动展示对应样式
                            if (LocalBeanInfo.getIsActivity()) {
                                rl_course_activity_group_pay.setBackgroundResource(R.drawable.shape_bg_gradient_ff521e_e60a0a)
                                rl_course_detail_pick.setBackgroundResource(R.drawable.shape_bg_gradient_ff521e_e60a0a)
                                tv_course_activity_spike_pay.setBackgroundResource(R.drawable.shape_bg_gradient_ff521e_e60a0a_r22)
                            } else if (LocalBeanInfo.getIsShowLamaActivity()) {
                                rl_course_activity_group_pay.setBackgroundResource(R.drawable.shape_bg_gradient_ff4123_fa285a)
                                rl_course_detail_pick.setBackgroundResource(R.drawable.shape_bg_gradient_ff4123_fa285a)
                                tv_course_activity_spike_pay.setBackgroundResource(R.drawable.shape_bg_gradient_ff4123_fa285a_r22)
                            }
                            // With mType set, the group bar's condition mType == -1 cannot hold,
                            // so only the spike bar can show; without it, is_spike 0 or 1 picks
                            // the group or spike bar.
                            if (mType != -1) {
                                ll_course_detail_activity_group_pay.viewShow(
                                    isJoinActivity && null != courseActivityBean && mType == -1
                                )
                                rl_course_detail_activity_spike_pay.viewShow(
                                    isJoinActivity && null != courseActivityBean && mType != -1
                                )
                            } else {
                                ll_course_detail_activity_group_pay.viewShow(
                                    isJoinActivity && courseActivityBean?.is_spike == 0
                                )
                                rl_course_detail_activity_spike_pay.viewShow(
                                    isJoinActivity && courseActivityBean?.is_spike == 1
                                )
                            }

                            bly_course_detail_goto_listen.viewShow(
                                !isJoinActivity || null == courseActivityBean
                            )
                            // VIP users with a non-empty discount_price other than "0" are priced
                            // from discount_price; everyone else from price.
                            if (LocalBeanInfo.getUserIsVip() && !courseDetailBean.discount_price.isNullOrEmpty() && courseDetailBean.discount_price != "0") {
                                // Compared as strings, so a price like "0" shows the free label
                                // instead of a price.
                                if (courseDetailBean.discount_price == 0.toString()) {
                                    bly_course_detail_goto_listen.setText("免费获取")
                                } else {
                                    // For example discount_price "59" with ticket 10 and
                                    // self-order 0 shows 49 against 59.
                                    if (hasDiscount()) {
                                        setGoBtnTextWithCoupon(courseDetailBean.discount_price)
                                        if (t.ticket_tips_show == 1) {
                                            showBottomTip("优惠即将过期")
                                        } else if (isJoinActivity && courseActivityBean != null && courseActivityBean?.has_usable_ticket == 1) {
                                            showBottomTip("优惠即将过期")
                                        }
                                    } else {
                                        bly_course_detail_goto_listen.setText("¥${courseDetailBean.discount_price.toPrice()} 购买")
                                    }
                                }
                            } else {
                                // Same labels as the VIP branch, computed from the regular price.
                                if (courseDetailBean.price == 0.toString()) {
                                    bly_course_detail_goto_listen.setText("免费获取")
                                } else {
                                    if (hasDiscount()) {
                                        setGoBtnTextWithCoupon(courseDetailBean.price)
                                        if (t.ticket_tips_show == 1) {
                                            showBottomTip("优惠即将过期")
                                        } else if (isJoinActivity && courseActivityBean != null && courseActivityBean?.has_usable_ticket == 1) {
                                            showBottomTip("优惠即将过期")
                                        }
                                    } else {
                                        bly_course_detail_goto_listen.setText("¥${courseDetailBean.price.toPrice()} 购买")
                                    }
                                }
                            }

                            // Activity animations, prices and the coupon dialog are set up only
                            // for a joined activity with info loaded.
                            if (null != courseActivityBean) {

                                if (isJoinActivity) {
                                    // Same sliding hand animation as pick mode, started on either
                                    // the spike or the group pay hand.
                                    val animation: Animation = TranslateAnimation(
                                        Animation.RELATIVE_TO_SELF, -0.1f,
                                        Animation.RELATIVE_TO_SELF, 0.1f,
                                        Animation.RELATIVE_TO_SELF, 0.0f,
                                        Animation.RELATIVE_TO_SELF, 0.0f
                                    )
                                    animation.duration = 300
                                    animation.interpolator = AccelerateInterpolator() //设置动画插值器
                                    animation.repeatMode = Animation.REVERSE
                                    animation.repeatCount = Animation.INFINITE
                                    //秒杀
                                    if (courseActivityBean?.is_spike == 1) {
                                        iv_course_activity_spike_pay_hand.startAnimation(animation)
                                    } else {
                                        iv_course_activity_group_pay_hand.startAnimation(animation)

                                        // Both prices are formatted by toPrice and then styled by
                                        // toSpanPrice.
                                        tv_course_activity_single_pay_price.text = courseActivityBean!!.single_origin_price.toPrice().toSpanPrice()
                                        tv_course_activity_group_pay_price.text = courseActivityBean!!.group_origin_price.toPrice().toSpanPrice()

                                        // The group title mentions the coupon only when the
                                        // activity reports a usable ticket.
                                        tv_course_activity_group_pay_title.text =
                                            if (courseActivityBean?.has_usable_ticket == 1) {
                                                "拼团券后价"
                                            } else {
                                                "拼团价"
                                            }
                                    }

                                    // May start a ticket-receive request whose success shows the
                                    // coupon dialog through receiveSuccess.
                                    showActivityCourseDialog()
                                }
                            }
                        }
                        // VIP users with vip_type 1 get the normal bottom button, everyone else
                        // the VIP free panel; the true comparisons turn missing user info into a
                        // non-VIP.
                        1 -> {
                            //vip免费领取
                            bly_course_detail_goto_listen.viewShow(
                                true == LocalBeanInfo.getUserMainInfo()?.user_info?.let { it.vip_type == 1 }
                            )
                            cl_course_detail_vip_free.viewShow(
                                true != LocalBeanInfo.getUserMainInfo()?.user_info?.let { it.vip_type == 1 }
                            )
                            // A null btn_text leaves the label empty.
                            tv_course_detail_vip_free_btn.text = courseDetailBean.btn_text ?: ""
                            // The number inside the sentence is styled at 13 dp in color_FF5233 by
                            // matching its string form.
                            tv_course_detail_vip_free_count.text = TextUtils.getMultiSpannableText(
                                "免费领取 ${courseDetailBean.free_course_num} 门课程",
                                TextUtils.StrStyleParam(
                                    courseDetailBean.free_course_num.toString(),
                                    AbsoluteSizeSpan(dpToPx(13f)),
                                    ForegroundColorSpan(
                                        ContextCompat.getColor(
                                            this@CourseDetailActivity,
                                            R.color.color_FF5233
                                        )
                                    )
                                )
                            )
                        }
                        // Shows the subscribe button whose title and state follow is_remind.
                        2 -> {//开启上新通知
                            btn_course_detail_subscribe.viewVisible()
                            // is_remind 1 shows the subscribed state and title, anything else the
                            // invite title.
                            btn_course_detail_subscribe.setIsSubscribe(courseDetailBean.is_remind == 1)
                            btn_course_detail_subscribe.setBtnTitle(
                                if (courseDetailBean.is_remind == 1) {
                                    "已开启上新通知"
                                } else {
                                    "上新通知我"
                                }
                            )

                            // The description comes from button_text.
                            btn_course_detail_subscribe.setBtnDesc(courseDetailBean.button_text)
                        }
                    }
                }

            }
        }

        // Type "5" requests the config dialog here unless show_page is 2; type "4" already did so
        // in loadData.
        if (type == 5.toString() && courseDetailBean.show_page != 2) {
            showDialogSuspend()
        }
        // Runs on every detail, so the relearn view is shown or hidden after each reload.
        initRelearnData()

        dismissLoadingPage()
    }

    /**
     * 初始化复学弹窗信息
     */
    private fun initRelearnData() {
        // Shown only when is_resume_classes is 1; other values hide a view inflated earlier.
        if (courseDetailBean.is_resume_classes == 1) {
            if (null == relearnStubView) {
                // Inflation happens once, so the pay parameters below keep the ids and
                // last_term_time from the first detail that had relearning on.
                relearnStubView = inflateViewStubById(
                    this,
                    R.id.layout_course_detail_relearn,
                    R.id.inflated_course_detail_relearn,
                    RelearnStubView::class.java
                )
                relearnStubView?.run {
                    // The pay bean carries only the product and recommend fields; price and
                    // tickets are left to the relearn view.
                    initPayParameters(
                        PayBean().apply {
                            product_id = id_2
                            product_type = this@CourseDetailActivity.type
                            recommend_id = this@CourseDetailActivity.recommend_id
                            recommend_type = this@CourseDetailActivity.recommend_type
                        },
                        courseDetailBean.is_resume_classes.toString(),
                        courseDetailBean.last_term_time
                    )
                    // After the relearn flow finishes, the detail is reloaded 300 ms later through
                    // loadDetail, skipped if the activity was destroyed meanwhile.
                    setCallback {
                        relearnStubView?.postDelayed({
                            if (isDestroyed) return@postDelayed
                            loadDetail()
                        }, 300)
                    }
                }
            }
            // Shown again on every qualifying detail, even when it already existed.
            relearnStubView?.viewVisible()
            // With is_resume_classes_popout 1 the view is clicked for the user on every load that
            // carries that flag.
            if (courseDetailBean.is_resume_classes_popout == 1) {
                relearnStubView?.performClick()
            }

        } else {
            relearnStubView?.viewGone()
        }
    }

    /**
     * Any positive ticket or self-order amount counts as a coupon discount.
     */
    private fun hasDiscount(): Boolean {
        return courseDetailBean.ticket_price > 0 || courseDetailBean.self_order_price > 0
    }

    /**
     * Shows originPrice minus both coupon amounts next to the original; for "99" with ticket 10
     * and self-order 5 it shows 84 and 99, and a non-numeric originPrice throws
     * NumberFormatException.
     */
    private fun setGoBtnTextWithCoupon(originPrice: String) {
        bly_course_detail_goto_listen.setTextWithCoupon(
            (originPrice.toDouble() - getTicketPrice()).toPrice(),
            originPrice.toPrice()
        )
    }

    /**
     * Sum of the ticket and self-order amounts, subtracted from the price by both discount labels.
     */
    private fun getTicketPrice() = courseDetailBean.ticket_price + courseDetailBean.self_order_price


    private fun initDistribute(t: CourseDetailBean) {

        // The 500 ms delay happens after each detail; the destroyed check stops it from touching
        // views of a closed activity.
        ll_activity_course_detail_distribute.postDelayed({
            if (isDestroyed) {
                return@postDelayed
            }
            // The badge needs user_type above 0 and a non-empty share_icon_text; nothing here
            // hides it again on later loads.
            if (t.user_type > 0 && t.share_icon_text.isNullOrEmpty().not()) {
                ll_activity_course_detail_distribute?.let {
                    it.viewVisible()
                    // Starts a repeating up-and-down animation on the badge container.
                    AnimatorUtil.translationUpDown(it, 1000L, -1, 4f)
                }

                // The badge text is set even on repeated loads, replacing the old text.
                tv_activity_course_detail_distribute?.text = t.share_icon_text
            }
        }, 500)
    }

    /**
     * Lets the view event fire only once per activity instance, although initSuccess runs again
     * after every reload.
     */
    private var isFirstInit = true

    private fun trackEvent(t: CourseDetailBean) {
        if (isFirstInit) {
            isFirstInit = false
            SensorsAnalyticsEvent.track("JZ_ProductDetailView", JSONObject().apply {
                put("product_type", type)
                put("product_category", t.module_name)
                put("product_id", id_2)
                put("product_name", t.name)
                put("is_high_price", t.is_high == 1)
                put("product_price", t.price.toSensorsPrice())
                // Sent as a string here, while sensorsClickEvent sends the raw show_page value.
                put("study_port", t.show_page.toString())
                if (t.is_buy == 1) {
                    // learn_progress is treated as a fraction; "0.456" becomes 45.6 and is
                    // truncated to 45.
                    put("learned_rate", (t.learn_progress.toDouble() * 100).toInt())
                }
                put("view_platform", "app")
                put("project_id", t.project_id)
                put("project_name", t.project_name)
                put("platform", "示例应用")
            })
        }
    }

    /**
     * Stores the activity state that initHeadDetail and initSuccess read, then requests the
     * detail, so those methods see the new bean.
     */
    override fun getCourseActivityInfoSuccess(bean: CourseActivityInfoBean) {
        courseActivityBean = bean
        mType = bean.type
        // isJoinActivity is true when any of join_women_day, join_eleven, join_new_year or
        // join_activity is 1; it selects the activity header, the activity bars and the activity
        // share.
        isJoinActivity = bean.join_women_day == 1 || bean.join_eleven == 1 || bean.join_new_year == 1 || bean.join_activity == 1
        loadDetail()
    }

    /**
     * A failure still loads the detail, leaving courseActivityBean and isJoinActivity unchanged.
     */
    override fun getCourseActivityInfoFailure(msg: String?) {
        loadDetail()
    }


    /**
     * Requests only the detail data; unlike loadData it never asks for activity info or the config
     * dialog, so it is used after activity info and after relearning.
     */
    private fun loadDetail() {

        if (type == 4.toString()) {
            getCourseDetail()
        } else if (type == 5.toString()) {
            // Type "5" sends the detail, teacher QR and initial learning requests together.
            mPresenter.loadCourseData(id_2, type, act_id, act_type)
            mPresenter.getTeacherQrcodeInfo(id_2, type)
            mPresenter.getCoursesLearning(id_2, type, true)
        }
    }

    /**
     * Only toasts; it does not dismiss a loading dialog shown by gotoPlayerAct.
     */
    override fun getCoursesLearningFailure(msg: String?) {
        showToast(msg)
    }

    /**
     * isInit true only updates the study button text; false is the user-started path that
     * validates the chapter and opens the player.
     */
    override fun getCoursesLearningSuccess(t: CoursesCatalogBean, isInit: Boolean) {
        dismissLoadingDialog()

        if (isInit) {
            t.learning?.run {
                // live_status 5 turns the label into contact-teacher; any other status, including
                // an absent one, means continue learning, and a null learning leaves the label as
                // it was.
                if (this.live_status == 5) {
                    tv_courser_detail_goto_study.text = "联系老师"
                } else {
                    tv_courser_detail_goto_study.text = "继续学习"
                }
            }

            return
        }
        // No current chapter means nothing can be opened.
        if (null == t.learning) {
            showToast("章节未解锁")
            return
        }

        // The click event is logged before the lock check, with is_unlock taken from is_readable.
        t.learning?.run {
            sensorsClickEvent(
                "学习",
                chapter_id.toString(),
                chapter_title = name,
                stage_id.toString(),
                stage_name,
                is_readable == 1
            )
            // A chapter that is neither readable nor free is treated as locked.
            if (is_readable == 0 && is_free == 0) {
                showToast("章节未解锁")
                return
            }
            // Reads courseDetailBean unguarded; for type "5" with a lead the lead dialog replaces
            // playback, as in the study button.
            if (this@CourseDetailActivity.type == 5.toString() && courseDetailBean.show_lead == 1) {
                WorkCourseUrlDialog.newInstance().apply {
                    title = courseDetailBean.lead.title
                    desc = courseDetailBean.lead.desc
                    img = courseDetailBean.lead.img
                    link = courseDetailBean.lead.link
                }.show(supportFragmentManager)
                return
            }
            // Opens the screen that matches task_type, passing every id and live field of the
            // current chapter.
            this@CourseDetailActivity.startPlayActByTaskType(
                task_type = task_type,
                product_id = id_2,
                product_type = this@CourseDetailActivity.type,
                task_id = task_id,
                chapter_id = chapter_id,
                book_id = book_id,
                stage_id = stage_id,
                video_id = video_id,
                from_vip = mIsFromVip && !hideActivity,
                view_mode = view_mode,
                live_id = live_id,
                live_link = live_link,
                live_status = live_status,
                course_type = course_type
            )
            // For task_type 12 with live_status 1, 3 or 5 the teacher QR dialog is shown as well,
            // only when qrcodeUrl is non-empty.
            if (task_type == 12) {
                if (live_status == 1 || live_status == 3 || live_status == 5) {
                    showQrcodeDialog()
                }
            }
        }
    }

    /**
     * Type "4" result: course_type 2 opens the video player and anything else the audio player; a
     * null learning opens nothing.
     */
    override fun getCourseLeariingSuccess(data: CourseCatalogBean) {
        dismissLoadingDialog()
        // The video player also gets the from-VIP flag, while the audio player does not.
        if (data.course_type == 2) {
            //精品课 视频
            data.learning?.run {
                sensorsClickEvent(
                    "学习",
                    chapter_id.toString(),
                    chapter_title = name,
                    is_unlock = is_readable == 1
                )

                // Each play request logs a study click with the chapter and its readable flag
                // before opening the player.
                startVideoAct(
                    id_2, this@CourseDetailActivity.type,
                    book_id.toString(), from_vip = mIsFromVip && !hideActivity
                )
            }
        } else {
            //音频
            data.learning?.run {
                sensorsClickEvent(
                    "学习",
                    chapter_id.toString(),
                    chapter_title = name,
                    is_unlock = is_readable == 1
                )
                // Opens audio for course_type values other than 2.
                startAudioAct(
                    id_2, this@CourseDetailActivity.type,
                    book_id.toString()
                )
            }

        }
    }

    /**
     * Only toasts; the loading dialog from gotoPlayerAct is not dismissed here.
     */
    override fun getCourseLeariingFailure(e: String) {
        showToast(e)
    }

    /**
     * Maps the activity share response into a ShareDetailBean for ActivityShareDialog.
     */
    override fun getActivityShare(bean: AnniversaryActivityShareBean) {
        dismissLoadingDialog()
        ActivityShareDialog.newInstance().apply {
            shareLinkBean = ShareDetailBean().apply {
                name = bean.title
                des = bean.subtitle
                logo = bean.logo
                link = bean.share_link
            }
        }.show(supportFragmentManager)
    }

    /**
     * Same dialog as the activity share, fed from the cp config's detail_share with null fields
     * turned into "".
     */
    override fun getCpConfigSuccess(data: ActivityCpConfigBean) {
        dismissLoadingDialog()
        ActivityShareDialog.newInstance().apply {
            shareLinkBean = ShareDetailBean().apply {
                name = data.detail_share.share_title ?: ""
                des = data.detail_share.share_desc ?: ""
                logo = data.detail_share.share_img ?: ""
                link = data.detail_share.share_link ?: ""
            }
        }.show(supportFragmentManager)
    }

    /**
     * Shows the coupon dialog at most once per day per user: the record key is the dialog text
     * plus user_id, which becomes "null" when no user info is stored.
     */
    override fun receiveSuccess() {
        //券领取成功，展示弹窗
        if (EventRecordManager.todayHasRecord("活动弹窗" + LocalBeanInfo.getUserMainInfo()?.user_info?.user_id)) {
            // When today already has a record for this key, nothing is shown.
            return
        }
        // Recorded before showing, with the current time.
        EventRecordManager.addRecord("活动弹窗" + LocalBeanInfo.getUserMainInfo()?.user_info?.user_id, System.currentTimeMillis())

        // Background and amount come from the stored activity info, "" when missing.
        ActivityCourseCouponDialog.newInstance()
            .apply {
                bgUrl = LocalBeanInfo.getActivityInfo()?.popup_image ?: ""
                couponTextStr = LocalBeanInfo.getActivityInfo()?.ticket_amount ?: ""
            }.show(supportFragmentManager)

    }

    /**
     * Confirms a turned-on remind, posts a sticky refresh event with this product id and reloads
     * the detail so is_remind and the button update.
     */
    override fun openNotifySuccess() {

        if (this::courseDetailBean.isInitialized) {

            RxBus.getDefault()
                .postSticky(MessageEvent(MessageTAG.REFRESH_COURSE_REMIND, Bundle().apply {
                    putString("intent_product_id", id_2)
                }))
            showToast("操作成功")
            getCourseDetail()
        }
    }

    fun showQrcodeDialog() {
        //展示助教二维码
        if (qrcodeUrl.isNotEmpty() && null == teacherQrcodeDialog) {
            // Kept in a field so repeated live task launches cannot stack dialogs; dismissCallback
            // clears it.
            teacherQrcodeDialog =
                TeacherQrcodeDialog.newInstance().apply {
                    qrcode = qrcodeUrl
                    title = "添加老师"
                    desc = "联系老师咨询课程服务"
                    dismissCallback = {
                        teacherQrcodeDialog = null
                    }
                }
            teacherQrcodeDialog!!.show(supportFragmentManager)
        }
    }

    /**
     * The tooltip is built once; later calls only show it again, so the text argument matters only
     * the first time.
     */
    private fun showBottomTip(text: String) {
        if (null == viewTooltip) {
            // When no tooltip exists yet, a joined spike activity gets none.
            if (isJoinActivity && courseActivityBean?.is_spike == 1) {
                return
            }
            // Joined group activities get a custom coupon bubble over the group pay bar instead of
            // the text bubble.
            if (isJoinActivity && null != courseActivityBean && courseActivityBean?.is_spike == 0) {
                viewTooltip =
                    ViewTooltip.on(rl_course_activity_group_pay)
                        .customView(layoutInflater.inflate(R.layout.viewgroup_course_coupon_tips, null).apply {
                            val tipView = findViewById<TextView>(R.id.tv_course_coupon_tips_content)
                            // The ticket value is shown as a whole number; for example "12.5"
                            // shows 12, and missing data shows 0.
                            tipView.text = "${courseActivityBean?.ticket_value?.toDouble()?.toInt() ?: 0}元红包即将失效，去使用"
                        })
                        .withShadow(false)
                        .setIsShowBg(false)
                        .clickToHide(false)
                        .padding(0, 0, 0, 0)
                        .autoHide(false, 0)
                        .position(ViewTooltip.Position.TOP)
            } else {
                // Otherwise a text bubble above the normal buy button shows the given text.
                viewTooltip =
                    ViewTooltip
                        .on(v_course_detail_goto_listen)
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
        }

        // Shows whichever tooltip exists, including one built on an earlier load.
        viewTooltip?.show()
    }

    /**
     * 点击支付前收集用户信息
     */
    private fun checkBeforePay(nextStep: (name: String, phone: String) -> Unit) {
        // Only qrcode_config 3 with collect_type 1 asks for name and phone before paying; other
        // configs proceed with empty strings.
        if (courseDetailBean.qrcode_config == 3 && courseDetailBean.collect_type == 1) {
            UserInfoBeforePayDialog.newInstance().setData(
                courseDetailBean.read_count, if (type == 4.toString()) {
                    // The price for the dialog matches showPayDialog: VIP discount_price for type
                    // "4" when it is not "0", else price.
                    if (LocalBeanInfo.getUserIsVip() && courseDetailBean.discount_price != 0.toString()) {
                        courseDetailBean.discount_price.toDouble()
                    } else {
                        courseDetailBean.price.toDouble()
                    }
                } else {
                    courseDetailBean.price.toDouble()
                }, courseDetailBean.ticket_price
            )
                .setOnInputCallback { name, phone ->
                    nextStep(name, phone)
                }
                .show(supportFragmentManager)
        } else {
            // Skips the dialog and continues straight to the order.
            nextStep("", "")
        }
    }

    /**
     * 支付后收集用户信息
     */
    fun checkAfterPay(orderNo: String, nextStep: () -> Unit) {
        // qrcode_config 3 with collect_type 2 shows the info dialog and continues only through its
        // input callback.
        if (courseDetailBean.qrcode_config == 3 && courseDetailBean.collect_type == 2) {
            // Cleared here so getBuyQrcodeSuccess will not open the same dialog again.
            isInitFirstForCollectInfoDialog = false
            UserInfoAfterPayDialog.newInstance().setData(
                orderNo,
                id_2,
                type
            )
                .setOnInputCallback {
                    nextStep.invoke()
                }
                .show(supportFragmentManager)
        } else {
            // Other configs continue at once.
            nextStep.invoke()
        }
    }

    private fun showPayDialog() {
        // VIP users on type "4" pay discount_price unless it is "0"; type "5" and everyone else
        // pay price.
        val price = if (type == 4.toString()) {
            if (LocalBeanInfo.getUserIsVip() && courseDetailBean.discount_price != 0.toString()) {
                courseDetailBean.discount_price
            } else {
                courseDetailBean.price
            }
        } else {
            courseDetailBean.price
        }
        // payfor is true when any entry in pay_tool_list has pay_tool 3.
        val returnCouponFee =
            if (!courseDetailBean.pay_tool_list.isNullOrEmpty()) {
                courseDetailBean.pay_tool_list!!.any { it.pay_tool == 3 }
            } else {
                false
            }

        // The order is built only after checkBeforePay hands back name and phone, empty when no
        // collection is needed.
        checkBeforePay { name, phone ->
            //下单
            PayDialog.newInstance().run {
                mPayBean.product_id = id_2
                mPayBean.product_type = this@CourseDetailActivity.type
                // A null price becomes 0.0.
                mPayBean.price = price?.toDouble() ?: 0.0
                mPayBean.payfor = returnCouponFee
                mPayBean.ticket_id = courseDetailBean.ticket_id
                mPayBean.ticket_price = courseDetailBean.ticket_price
                mPayBean.self_order_price = courseDetailBean.self_order_price
                mPayBean.recommend_id = recommend_id
                mPayBean.recommend_type = recommend_type
                mPayBean.showProtocol =
                    this@CourseDetailActivity.type == 5.toString() && id_2 != "40" && courseDetailBean.show_page == 2

                // -1 when no activity info arrived.
                mPayBean.spike = courseActivityBean?.is_spike ?: -1
                mPayBean.pageCode = intent.getStringExtra("intent_page_code")
                // HBZeroFee is true only when show_if_tag is 1.
                mPayBean.HBZeroFee = (courseDetailBean.show_if_tag == 1)
                mPayBean.ticket_exchange = courseDetailBean.ticket_exchange
                mPayBean.ticket_exchange_text = courseDetailBean.ticket_exchange_text
                mPayBean.buy_discount_price = courseDetailBean.buy_discount_price
                mPayBean.buy_discount_product_name = courseDetailBean.buy_discount_product?.name ?: ""
                mPayBean.is_vip_ticket = courseDetailBean.is_vip_ticket
                mPayBean.from_community_recommend =
                    intent.getBooleanExtra("from_community_recommend", false)
                mPayBean.userName = name
                mPayBean.userPhone = phone
                mPayBean.is_high_price = courseDetailBean.is_high == 1
                mPayBean.module_name = courseDetailBean.module_name
                mPayBean.product_name = courseDetailBean.name
                mPayBean.jz_from = intent.getStringExtra("intent_from")
                mPayBean.is_logistics = courseDetailBean.is_logistics
                mPayBean.address = courseDetailBean.address
                mPayBean.project_id = courseDetailBean.project_id
                mPayBean.project_name = courseDetailBean.project_name
                // Same activity id rule as the single-price pay: cleared for act_type "1" with
                // join_activity 0, else the activity bean's non-empty act_id, else the intent's.
                act_id = if (act_type == "1" && courseActivityBean?.join_activity == 0) {
                    ""
                } else {
                    if (!courseActivityBean?.act_id.isNullOrEmpty()) {
                        courseActivityBean?.act_id ?: ""
                    } else {
                        this@CourseDetailActivity.act_id
                    }
                }
                // act_type is copied from the activity as it was read from the intent.
                act_type = this@CourseDetailActivity.act_type
                // Lets the dialog log pay statistics with the same type label as this page.
                statisticProductType = getStatisticType()
                // Success with an order number runs the after-pay step and then the buy QR request
                // with isPay true; failure code "1006" reloads before the toast.
                callBack = object : PayDialog.CallBack {
                    override fun paySuccess() {
                        loadData()
                    }

                    override fun paySuccessWithOrderNo(orderNo: String) {
                        checkAfterPay(orderNo ?: "") {
                            mPresenter.getBuyQrcodeInfo(id_2, this@CourseDetailActivity.type, true)
                        }
                    }

                    override fun payFailure(e: String, errcCode: String) {
                        if (errcCode == "1006") {
                            loadData()
                        }
                        showToast(e)
                        dismiss()
                    }

                }


                show(supportFragmentManager)
            }
        }
    }

    /**
     * 展示拼团/秒杀
     */
    fun showActivityPayDialog() {
        // Logged-out users are sent to login; with no activity info nothing opens.
        val login = LocalRemark.isLogin()
        if (!login) {
            startLoginAct(false)
            return
        }
        // Reads courseDetailBean unguarded, so a detail must have loaded before an activity button
        // is tapped.
        courseActivityBean?.let { bean ->
            val returnCouponFee =
                if (!courseDetailBean.pay_tool_list.isNullOrEmpty()) {
                    courseDetailBean.pay_tool_list!!.any { it.pay_tool == 3 }
                } else {
                    false
                }
            // The activity price is used directly, and a null price becomes 0.0.
            val price = bean.price
            activityPayDialog = CourseActivityPayDialog.newInstance().apply {
                mPayBean.product_id = id_2
                mPayBean.product_type = this@CourseDetailActivity.type
                mPayBean.price = price?.toDouble() ?: 0.0
                mPayBean.payfor = returnCouponFee
                mPayBean.ticket_id = courseDetailBean.ticket_id
                mPayBean.ticket_price = courseDetailBean.ticket_price
                mPayBean.recommend_id = recommend_id
                mPayBean.recommend_type = recommend_type
                // Spike state and activity type both come from the activity info.
                mPayBean.spike = bean.is_spike
                mPayBean.courseActivityType = mType
                mPayBean.pageCode = intent.getStringExtra("intent_page_code")
                mPayBean.is_vip_ticket = courseDetailBean.is_vip_ticket
                mPayBean.from_community_recommend =
                    intent.getBooleanExtra("from_community_recommend", false)
                mPayBean.is_high_price = courseDetailBean.is_high == 1
                mPayBean.module_name = courseDetailBean.module_name
                mPayBean.product_name = courseDetailBean.name
                // The dialog starts its countdown from the value stored in the bean.
                mPayBean.countdown = bean.countdown
                mPayBean.is_logistics = courseDetailBean.is_logistics
                mPayBean.address = courseDetailBean.address
                // Each tick writes the remaining time back into the bean, so reopening the dialog
                // continues from there.
                timeExecuteCallBack = {
                    bean.countdown = it
                }
                // Same act_id rule as the other pay flows, using this activity bean.
                act_id = if (act_type == "1" && bean.join_activity == 0) {
                    ""
                } else {
                    if (!bean.act_id.isNullOrEmpty()) {
                        bean.act_id ?: ""
                    } else {
                        this@CourseDetailActivity.act_id
                    }
                }
                callBack = object : PayDialog.CallBack {
                    override fun paySuccess() {
                        // Same as mType == 1; only then a sticky refresh event is posted before
                        // the reload.
                        if (mType.toString() == "1") {
                            RxBus.getDefault().postSticky(MessageEvent(MessageTAG.REFRESH_HOME_SECOND_KILL_DATA))
                        }
                        loadData()
                    }

                    override fun payFailure(e: String, errcCode: String) {
                        if (errcCode == "1006") {
                            loadData()
                        }
                        showToast(e)
                        dismiss()
                    }

                }
            }
            activityPayDialog?.show(supportFragmentManager)
        }
    }

    /**
     * 展示活动课程引导弹窗
     */
    private fun showActivityCourseDialog() {
        // Runs only when the global activity flag is on and the user joined an unpurchased
        // activity course, and never for spike activities or pick mode.
        if (LocalBeanInfo.getIsActivity()) {
            if (null != courseActivityBean && isJoinActivity && courseDetailBean.is_buy == 0) {
                if (courseActivityBean?.is_spike == 1 || mIsPick) {
                    return
                }
                // Flags are checked in a fixed order, new year, women, 618, anniversary, eleven,
                // and only the first enabled one requests a ticket; receiveSuccess then shows the
                // dialog.
                if (LocalBeanInfo.getIsShowNewYearActivity()) {
                    //新年活动
                    mPresenter.receiveNewYearActivityTicket()
                    return
                }
                if (LocalBeanInfo.getIsShowWomenActivity()) {
                    //38活动
                    mPresenter.receiveWomenActivityTicket()
                    return
                }
                if (LocalBeanInfo.getIsShow618Activity()) {
                    //618活动
                    mPresenter.receive618ActivityTicket()
                    return
                }
                if (LocalBeanInfo.getIsShowAnniversaryActivity()) {
                    //周年庆活动
                    mPresenter.receiveAnniversary4ActivityTicket()
                    return
                }
                if (LocalBeanInfo.getIsShowElevenActivity()) {
                    //双十一活动
                    mPresenter.receiveElevenActivityTicket()
                    return
                }
            }
        }
    }

    /**
     * Cleans up what this page started: stops the buyer tips, removes the RxBus subscription and
     * clears StaticInfo.payCacheAddress.
     */
    override fun onDestroy() {
        super.onDestroy()
        tips_view_course_un_purchased?.cancel()
        RxBus.getDefault().unregister(this)
        StaticInfo.payCacheAddress = null
    }

    /**
     * Logs a detail-page click with product fields from the loaded detail; nothing is sent before
     * a detail arrives, and the chapter and stage fields are added only when non-null.
     */
    fun sensorsClickEvent(
        button_name: String,
        chapter_id: String? = null,
        chapter_title: String? = null,
        stage_id: String? = null,
        stage_title: String? = null,
        is_unlock: Boolean? = null
    ) {
        if (this::courseDetailBean.isInitialized) {
            SensorsAnalyticsEvent.track("JZ_ProductDetailClick", JSONObject().apply {
                put("button_name", button_name)
                put("product_type", type)
                put("product_category", courseDetailBean.module_name)
                put("product_id", id_2)
                put("product_name", courseDetailBean.name)
                put("study_port", courseDetailBean.show_page)
                put("is_high_price", courseDetailBean.is_high == 1)
                put("product_price", courseDetailBean.price.toSensorsPrice())
                if (courseDetailBean.is_buy == 1) {
                    // Added only for purchased courses, using the same fraction-to-percent
                    // truncation as trackEvent.
                    put("learned_rate", (courseDetailBean.learn_progress.toDouble() * 100).toInt())

                }
                put("view_platform", "app")
                chapter_id?.run { put("chapter_id", this) }
                chapter_title?.run { put("chapter_title", this) }
                stage_id?.run { put("stage_id", this) }
                stage_title?.run { put("stage_title", this) }
                is_unlock?.run { put("is_unlock", this) }
                put("project_id", courseDetailBean.project_id)
                put("project_name", courseDetailBean.project_name)
                put("platform", "示例应用")
            })

        }
    }


    /**
     * IS_FROM_VIP, HIDEACTIVITY and ISSUBSCRIBE name the extras written by startForVip and read
     * back in getDefaultValue.
     */
    companion object {


        /**
         * Always marks the page as opened from VIP; recommend and activity ids are added only when
         * non-empty, so absent ones read back as "".
         */
        fun startForVip(
            context: Context,
            productId: String,
            productType: String,
            recommendId: String? = "",
            recommendType: String? = "",
            hideActivity: Boolean = false,
            isSubscribe: Boolean = false,
            activityId: String? = "",
        ) {
            val bundle = Bundle()
            bundle.putString("intent_product_id", productId)
            bundle.putString("intent_product_type", productType)
            if (!recommendId.isNullOrEmpty()) {
                bundle.putString("intent_recommend_id", recommendId)
            }
            if (!recommendType.isNullOrEmpty()) {
                bundle.putString("intent_recommend_type", recommendType)
            }
            if (!activityId.isNullOrEmpty()) {
                bundle.putString("intent_act_id", activityId)
            }
            // getDefaultValue reads the literal "from_vip", which is the same string as
            // IS_FROM_VIP.
            bundle.putBoolean(IS_FROM_VIP, true)
            bundle.putBoolean(ISSUBSCRIBE, isSubscribe)
            bundle.putBoolean(HIDEACTIVITY, hideActivity)
            // Starts the activity through the startAct extension with the bundle and false as the
            // third argument.
            context.startAct(CourseDetailActivity::class.java, bundle, false)
        }

        const val IS_FROM_VIP = "from_vip"
        const val HIDEACTIVITY = "hideActivity"
        const val ISSUBSCRIBE = "isSubscribe"
    }

}
