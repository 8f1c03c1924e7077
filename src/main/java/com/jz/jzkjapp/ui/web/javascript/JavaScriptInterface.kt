/*
 * Bridges a web page's JavaScript to native screens, dialogs and sharing for one host, either an
 * activity or a fragment, fixed by the constructor used. Each @JavascriptInterface method takes a
 * JSON string from the page, parses it into AdDetailJsCallBackBean or H5ShareBean, and acts on the
 * host, which is mostly resolved as activity first and then the fragment's activity. navigateTo is
 * the main router: it switches on the bean's page value and does its work inside runOnUiThread,
 * because WebView calls these methods on its own bridge thread rather than the UI thread. Results
 * go back to the page through toCallJsMethod, which wraps its argument in shareCallback(...).
 * removeInterface clears both host references, after which every call that needs a host finds none
 * and does nothing.
 */
package com.jz.jzkjapp.ui.web.javascript

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentManager
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.common.config.RouterConfig
import com.jz.jzkjapp.common.config.RouterManager
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.model.AdDetailJsCallBackBean
import com.jz.jzkjapp.model.H5ShareBean
import com.jz.jzkjapp.model.PurchasedListBean
import com.jz.jzkjapp.ui.academy.h5.AcademyDetailH5Activity
import com.jz.jzkjapp.ui.academy.peas.detail.PeasDetailMainActivity
import com.jz.jzkjapp.ui.academy.peas.shop.PeasShopMainActivity
import com.jz.jzkjapp.ui.academy.peas.shop.shop.detail.PeasExchangeDetailActivity
import com.jz.jzkjapp.ui.checkin.center.CheckInCenterActivity
import com.jz.jzkjapp.ui.course.detail.CourseDetailActivity
import com.jz.jzkjapp.ui.jzvip.JzVipActivity
import com.jz.jzkjapp.ui.jzvip.accompany.VipAccompanyActivity
import com.jz.jzkjapp.ui.listenvip.catalogue.CatalogueActivity
import com.jz.jzkjapp.ui.live.base.SwitchLiveActivity
import com.jz.jzkjapp.ui.login.LoginActivity
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.CommunityTopicActivity
import com.jz.jzkjapp.ui.main.mine.coupon.CouponListMainActivity
import com.jz.jzkjapp.ui.main.mine.logistics.LogisticsActivity
import com.jz.jzkjapp.ui.main.mine.logistics.address.ManageAddressActivity
import com.jz.jzkjapp.ui.main.mine.medal.detail.MedalDetailActivity
import com.jz.jzkjapp.ui.product.ProductListActivity
import com.jz.jzkjapp.ui.product.all.ProductAllActivity
import com.jz.jzkjapp.ui.topic.discuss.detail.TopicDiscussDetailActivity
import com.jz.jzkjapp.ui.topic.video.detail.VideoTopicDetailActivity
import com.jz.jzkjapp.ui.topic.video.more.TopicMoreListActivity
import com.jz.jzkjapp.ui.video.VideoPreviewActivity
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.ui.web.WebPresenter
import com.jz.jzkjapp.ui.web.ad.AdDetailActivity
import com.jz.jzkjapp.ui.yearplan.YearPlanActivity
import com.jz.jzkjapp.ui.yearreport.YearReportActivity
import com.jz.jzkjapp.utils.BitmapUtil
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.utils.PicPreviewUtils
import com.jz.jzkjapp.utils.PushNotificationUtils
import com.jz.jzkjapp.utils.ShareUtil
import com.jz.jzkjapp.utils.UrlUtil
import com.jz.jzkjapp.utils.bug.SentryUtils
import com.jz.jzkjapp.utils.wechat.WechatLoginUtil
import com.jz.jzkjapp.widget.dialog.ActivityNotificationDialog
import com.jz.jzkjapp.widget.dialog.AppGuideShareDialog
import com.jz.jzkjapp.widget.dialog.common.CommonQrcodeDialog
import com.jz.jzkjapp.widget.dialog.manager.DistributeShareManager
import com.jz.jzkjapp.widget.dialog.pay.PayDialog
import com.jz.jzkjapp.widget.dialog.share.FourYearActivityShareFragment
import com.jz.jzkjapp.widget.dialog.share.MorePosterShareDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.extension.openMimi
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.extension.startCommonActivityDetailAct
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.extension.startCommonListAct
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.startActForResult
import com.melrenia.des.extension.toBean
import com.melrenia.des.extension.viewShow
import com.melrenia.des.utils.LogUtil
import com.melrenia.des.utils.SystemUtil

class JavaScriptInterface {
    /**
     * Holds the four-year poster dialog only while it is open: it is set just before the dialog
     * shows and reset to null in its dismiss listener, so a second request that arrives while it
     * is showing is ignored.
     */
    private var fourYearShareDialog: MorePosterShareDialog? = null
    /**
     * Created on first use; the share listeners and bookingLive use it to report back to the
     * server.
     */
    internal val webPresenter: WebPresenter by lazy { WebPresenter() }
    /**
     * Created on first use and used only by showDialog.
     */
    private val distributeShareManager: DistributeShareManager by lazy { DistributeShareManager() }
    /**
     * Set by the activity constructor; stays null when the instance is built with a fragment, and
     * is nulled again by removeInterface.
     */
    internal var activity : BaseActivity<*>? = null
    /**
     * Set by the fragment constructor; some navigateTo branches and methods use only activity, so
     * they do nothing for a fragment-built instance.
     */
    internal var fragment : BaseFragment<*>? = null
    /**
     * Written only by yearReport; it stays null until the page calls that method, and only this
     * class can change it.
     */
    var yearReportKeywordPage: String? = null
        private set


    /**
     * Host is an activity; fragment stays null.
     */
    constructor(activity: BaseActivity<*>) {
        this.activity = activity
    }

    /**
     * Host is a fragment; activity stays null, so the host screen is taken from fragment.activity.
     */
    constructor(fragment: BaseFragment<*>) {
        this.fragment = fragment
    }

    /**
     * Set from the bean's type by showNavImage, half a second after that call, and null before any
     * such call.
     */
    var courseDistributeType: Int? = null
        private set

    /**
     * Main router for the page: page names the action and the other bean fields carry its
     * arguments; an unknown page value, or no host at all, leads to no action.
     */
    @JavascriptInterface
    fun navigateTo(json: String) {
        try {
            // Logs the raw JSON before parsing, so a malformed payload is still visible in the
            // log.
            LogUtil.i(json)
            // Parsing happens on the calling thread inside the try, so bad JSON ends in the catch
            // below and nothing is dispatched.
            val jsBean = json.toBean(AdDetailJsCallBackBean::class.java )
            (activity ?: fragment?.activity)?.runOnUiThread {
                // Matching is on exact strings; a value not listed here falls through with no
                // effect.
                when (jsBean.page) {
                    //跳转到听页面
                    "to_home_listen" -> {
                        // Opens the main screen and asks it, through the router path extra, to
                        // show its listen page.
                        val currentContext = activity ?: fragment?.activity
                        currentContext?.run {
                            val params = Bundle().apply {
                                putString("intent_router_path", "/jzfind/listen")
                            }
                            startAct(MainActivity::class.java,params)
                        }
                    }

                    "four_year_activity_to_share" -> {
                        // Shows the poster dialog only when the bean carries posters and no such
                        // dialog is already open.
                        showFourYearActivityShareDialog(jsBean)
                    }

                    "coupon" -> {
                        // Only ticket status 1 and 4 act; for 4 the VIP detail opens only when
                        // user_type is 3, and any other status or user type is ignored.
                        when (jsBean.ticket_status) {
                            1 -> {
                                // page_type selects the target for a usable coupon: 0 home, 1 a
                                // product list, 2 a detail, 3 a product list by coupon; other
                                // values do nothing.
                                when (jsBean.page_type) {
                                    0 -> {
                                        val currentContext = activity ?: fragment?.activity
                                        currentContext?.run {
                                            val params = Bundle().apply {
                                                // The isGotoHome flag tells MainActivity to show its
                                                // home page.
                                                putBoolean("isGotoHome", true)
                                            }
                                            startAct(MainActivity::class.java, params)
                                        }
                                    }
                                    1 -> {
                                        val currentContext = activity ?: fragment?.activity
                                        // Needs module_id; without it nothing opens, and a missing
                                        // product_type is passed as an empty string.
                                        jsBean.module_id?.let { currentContext?.startCommonListAct(jsBean.product_type ?: "", it) }
                                    }
                                    2 -> {
                                        // Product type "0" is the VIP product and gets its own
                                        // detail screen; every other type goes to the shared
                                        // detail launcher.
                                        if (jsBean.product_type == "0") {
                                            startVipDetailActivity(jsBean)
                                        } else {
                                            val currentContext = activity ?: fragment?.activity
                                            currentContext?.startCommonDetailAct(jsBean.product_id ?: "", jsBean.product_type ?: "")
                                        }
                                    }
                                    3 -> {
                                        (activity ?: fragment?.activity)?.run {
                                            val params = Bundle().apply {
                                                // Unlike coupon_more_list, the recommend extras here
                                                // are always put, as empty strings when the page
                                                // leaves them out.
                                                putString("intent_id", jsBean.id.toString())
                                                putString("intent_recommend_id", jsBean.recommend_id ?: "")
                                                putString("intent_recommend_type", jsBean.recommend_type ?: "")
                                            }
                                            startAct(ProductListActivity::class.java, params)
                                        }
                                    }
                                }
                            }

                            4 -> {
                                if (jsBean.user_type == 3) {
                                    startVipDetailActivity(jsBean)
                                }
                            }
                        }
                    }

                    "pick_course" -> {
                        // Only product type "4" is handled; other types are ignored for this page
                        // value.
                        if (jsBean.product_type == "4") {
                            val currentContext = activity ?: fragment?.activity
                            currentContext?.run {
                                val params = Bundle().apply {
                                    putString("intent_product_id", jsBean.product_id ?: "")
                                    putString("intent_product_type", jsBean.product_type ?: "")
                                    putString("intent_js_method", jsBean.js_method ?: "")
                                    putString("intent_act_id", jsBean.act_id ?: "")
                                    // Mode value read by CourseDetailActivity, passed along with
                                    // the page's js_method and act_id.
                                    putInt("intent_mode", 12000)
                                }
                                // Started for a result with AdDetailActivity's pick-course request
                                // code, so the choice made there comes back to the starting
                                // screen.
                                startActForResult(CourseDetailActivity::class.java, AdDetailActivity.REQUEST_CODE_ACTIVITY_PICK_COURSE, params)
                            }
                        }
                    }

                    "vip" ->{
                        (activity ?: fragment?.activity)?.run {
                            // Opens the VIP screen with no arguments from the page.
                            startAct(JzVipActivity::class.java)
                        }
                    }

                    "back","pop_back" -> {
                        // When the page names methods to run and the host is an activity, they are
                        // put into the result before finishing so the previous screen can call
                        // them; setResult must come before finish for the result to be delivered.
                        if (jsBean.methods.isNullOrEmpty().not()) {
                            activity?.run {
                                val intent = Intent().apply {
                                    putExtra("methods", jsBean.methods ?: "")
                                }
                                setResult(AdDetailActivity.RESULT_CODE_LOAD_JS_METHOD, intent)
                            }
                        }
                        (activity ?: fragment?.activity)?.finish()
                    }

                    "home" -> {
                        // The bundle is built before the host check, so it is created even when no
                        // host exists.
                        val params = Bundle().apply {
                            putBoolean("isGotoHome", true)
                        }
                        (activity ?: fragment?.activity)?.run {
                            startAct(MainActivity::class.java, params)
                        }
                    }

                    "ipay" -> {
                        // The whole bean goes to gotoPay, which copies price, product and activity
                        // ids into the pay dialog.
                        gotoPay(jsBean)
                    }

                    "login" -> {
                        // Only an AdDetailActivity host carries loginLastTime; for any other host
                        // it reads as 0 and the login screen always opens.
                        val adDetailActivity = activity as? AdDetailActivity
                        // Example: last open at 10000 ms and now 12500 ms gives 2500, not above
                        // 3000, so nothing opens; at 13001 ms it opens again.
                        val loginLastTime = adDetailActivity?.loginLastTime ?: 0L
                        // 距上次打开登录页不足3秒时不再重复打开
                        if (loginLastTime == 0L || System.currentTimeMillis() - loginLastTime > 3000) {
                            (activity ?: fragment?.activity)?.run {
                                val params = Bundle().apply {
                                    // Tells LoginActivity not to go to the main screen after
                                    // logging in.
                                    putBoolean("isgotoMain", false)
                                }
                                // Request code 123 is the same one the to_check_in branch uses.
                                startActForResult(LoginActivity::class.java, 123, params)
                            }
                        }
                    }

                    "order_list" ,"to_buy_list"-> {
                        // Both page values open the main screen on the purchased page through the
                        // router path extra.
                        val currentContext = activity ?: fragment?.activity
                        currentContext?.run {
                            val params = Bundle().apply {
                                putString("intent_router_path", RouterConfig.PURCHASED)
                            }
                            startAct(MainActivity::class.java,params)
                        }
                    }

                    "vip_detail" -> {
                        // A bought VIP opens the catalogue when is_survey is 1 and the year plan
                        // otherwise; a null or any other is_buy opens the VIP detail.
                        if (jsBean.is_buy != null && jsBean.is_buy == 1) {
                            (activity ?: fragment?.activity)?.run {
                                startAct(
                                    if (jsBean.is_survey == 1)
                                        CatalogueActivity::class.java
                                    else YearPlanActivity::class.java
                                )
                            }
                        } else {
                            startVipDetailActivity(jsBean)
                        }
                    }

                    "recent_learn" -> {
                        // The bean's params field is itself a JSON string and is parsed a second
                        // time into a purchased-item bean.
                        val bean = jsBean.params.toBean(PurchasedListBean::class.java)
                        // Items flagged is_v2, or type 5 items with show_page 1, only show a toast
                        // sending the user to WeChat; the toast appears only when the host is a
                        // BaseActivity.
                        if (bean.is_v2 == 1 || (bean.product_type == 5 && bean.show_page == 1)) {
                            ((activity ?: fragment?.activity) as? BaseActivity<*>)?.showToast("请前往微信学习")
                        } else {
                            // Here product_type is a number, unlike the string product_type of the
                            // outer bean.
                            when (bean.product_type) {
                                // Bought and surveyed opens the catalogue, bought alone opens the
                                // year plan, anything else opens the VIP detail.
                                0 -> {
                                    (activity ?: fragment?.activity)?.run {
                                        startAct(
                                            if (bean.is_buy == 1) {
                                                if (bean.is_survey == 1) CatalogueActivity::class.java
                                                else YearPlanActivity::class.java
                                            } else VipDetailActivity::class.java
                                        )
                                    }
                                }
                                // The as? cast binds only to fragment?.activity; the activity
                                // field is already a BaseActivity, so setAcademy is reachable for
                                // both hosts.
                                6, 12 -> {
                                    (activity ?: fragment?.activity as? BaseActivity<*>)?.run {
                                        setAcademy(
                                            bean.product_id, bean.product_type,
                                            object : BaseSubmitView<String> {
                                                // The string returned on success becomes the QR code
                                                // in the dialog, which is shown through this class's
                                                // fragmentManager rather than the host's own.
                                                override fun submitSuccess(t: String) {
                                                    CommonQrcodeDialog.newInstance().setData(
                                                        "", "", t, rightBtnText = "保存二维码"
                                                    ).show(this@JavaScriptInterface.fragmentManager)
                                                }

                                                // A failure shows nothing to the user.
                                                override fun submitFailure(msg: String) {
                                                }
                                            })
                                    }
                                }
                                // Type 8 always goes to the shared detail launcher.
                                8 -> {
                                    (activity ?: fragment?.activity)?.startCommonDetailAct(bean.product_id, bean.product_type)
                                }
                                // Opens the lock-in catalogue only when the user is signed up and
                                // lockin_id is positive; otherwise this type does nothing.
                                101 -> {
                                    if (bean.is_signup == 1 && bean.lockin_id > 0) {
                                        (activity ?: fragment?.activity)?.run {
                                            val params = Bundle().apply {
                                                // is_signup is 1 here, since the check above
                                                // requires it.
                                                putInt("key_is_lockin", bean.is_signup)
                                                putString("key_lockin_id", bean.lockin_id.toString())
                                                putInt("key_is_lockin_preview", bean.is_preview)
                                            }
                                            startAct(CatalogueActivity::class.java, params)
                                        }
                                    }
                                }
                                else -> {
                                    // Courses that are not type 2 and not marked unbought go
                                    // straight to audio; the rest open their detail page.
                                    if (bean.course_type != 2 && bean.is_buy != 0) {
                                        (activity ?: fragment?.activity as? BaseActivity<*>)?.run {
                                            gotoListenAudio(
                                                bean.product_id,
                                                bean.product_type,
                                                when (bean.product_type) {
                                                    // The third argument picks which id to resume: type
                                                    // 1 uses the product id, type 5 the last task, any
                                                    // other type the last book. Example: type 3 with
                                                    // recent_book_id 42 passes "42".
                                                    1 -> bean.product_id.toString()
                                                    5 -> bean.recent_task_id.toString()
                                                    else -> bean.recent_book_id.toString()
                                                }
                                            )
                                        }
                                    } else {
                                        (activity ?: fragment?.activity)?.startCommonDetailAct(bean.product_id, bean.product_type)
                                    }
                                }
                            }
                        }
                    }

                    "to_zd_detailed"->{
                        // Uses only the activity field, so a fragment-built instance ignores this
                        // page value.
                        activity?.run {
                            startAct(PeasDetailMainActivity::class.java)
                        }
                    }

                    "to_zd_shop"->{
                        // Activity-only like the branch above; the shop is opened through
                        // startActByAuth rather than startAct.
                        activity?.run {
                            startActByAuth(PeasShopMainActivity::class.java)
                        }
                    }
                    "to_zd_exchange_detail"->{
                        // Activity-only; the exchange record id travels as a string in intent_id.
                        activity?.run {
                            val params = Bundle().apply {
                                putString("intent_id", jsBean.id.toString())
                            }
                            startAct(PeasExchangeDetailActivity::class.java, params)
                        }
                    }

                    "medal"->{
                        (activity ?: fragment?.activity)?.run {
                            val params = Bundle().apply {
                                // A missing medal id is sent as an empty string.
                                putString("intent_id", jsBean.medal_id?.toString() ?: "")
                            }
                            startAct(MedalDetailActivity::class.java, params)
                        }
                    }

                    "coupon_more_list"->{
                        (activity ?: fragment?.activity)?.run {
                            // The recommend extras are added only when non-empty, so
                            // ProductListActivity sees them as absent rather than empty.
                            val params = Bundle().apply {
                                putString("intent_id", jsBean.coupon_id?.toString() ?: "")
                                if (jsBean.recommend_id.isNullOrEmpty().not()){
                                    putString("intent_recommend_id", jsBean.recommend_id ?: "")
                                }
                                if (jsBean.recommend_type.isNullOrEmpty().not()){
                                    putString("intent_recommend_type", jsBean.recommend_type ?: "")
                                }
                            }
                            startAct(ProductListActivity::class.java, params)
                        }
                    }
                    "address_list"->{
                        // The mode value 12001 is read by the address screen; the bundle is built
                        // before the activity-only check.
                        val params = Bundle().apply {
                            putInt("intent_mode", 12001)
                        }
                        activity?.run {
                            startActByAuth(ManageAddressActivity::class.java,params)
                        }
                    }
                    "to_logistics_list"->{
                        (activity ?: fragment?.activity)?.run {
                            startAct(LogisticsActivity::class.java)
                        }
                    }
                    "product_list" -> {
                        // Same as coupon page_type 1: needs module_id, and product_type falls back
                        // to an empty string.
                        jsBean.module_id?.let { (activity ?: fragment?.activity)?.startCommonListAct(jsBean.product_type ?: "", it) }
                    }
                    "save_qrcode" -> {
                        // Title, description and QR code all come from the page, with empty
                        // strings for missing fields.
                        val dialog = CommonQrcodeDialog.newInstance().setData(
                            jsBean.title ?: "", jsBean.desc ?: "", jsBean.qrcode ?: "", rightBtnText = "保存二维码"
                        )
                        dialog.show(fragmentManager)
                    }

                    "teacher" -> {
                        // Only the QR code comes from the page; both text lines are fixed.
                        val dialog = CommonQrcodeDialog.newInstance().setData(
                            "领取你的活动奖励", "保存二维码并去微信扫码添加老师", jsBean.qrcode ?: "", rightBtnText = "保存二维码"
                        )
                        dialog.show(fragmentManager)
                    }
                    "sava_wechat_code" -> {
                        // btn_text fills the second text slot, the one the other QR branches fill
                        // with desc.
                        val dialog = CommonQrcodeDialog.newInstance().setData(
                            jsBean.title ?: "", jsBean.btn_text ?: "", jsBean.qrcode ?: "", rightBtnText = "保存二维码"
                        )
                        dialog.show(fragmentManager)
                    }
                    "invite" -> {
                        // Logo, title, description and link come from the page, each empty when
                        // missing.
                        val dialog = AppGuideShareDialog.newInstance().apply {
                            logo = jsBean.logo ?: ""
                            title = jsBean.title ?: ""
                            des = jsBean.desc ?: ""
                            url = jsBean.link ?: ""
                        }
                        dialog.show(fragmentManager)
                    }
                    "h5_set_data" ->{
                        // Only an AdDetailActivity host takes the bean, which it uses for its
                        // navigation bar share button.
                        val adDetailActivity = activity as? AdDetailActivity
                        adDetailActivity?.setNavBarShare(jsBean)
                    }
                    "share_report_poster"->{
                        (activity ?: fragment?.activity)?.run {
                            // The share extras are filled only when the host is an
                            // AdDetailActivity, from the bean it stored earlier; with any other
                            // host the report screen starts with an empty bundle.
                            val params = Bundle().apply {
                                (activity as? AdDetailActivity)?.let { h5Activity ->
                                    putString("intent_title", h5Activity.getH5Title())
                                    putString(
                                        "intent_share_title",
                                        h5Activity.jsBean?.data?.title ?: ""
                                    )
                                    putString(
                                        "intent_share_subtitle",
                                        h5Activity.jsBean?.data?.subtitle ?: ""
                                    )
                                    putString(
                                        "intent_share_logo",
                                        h5Activity.jsBean?.data?.logo ?: ""
                                    )
                                    putString(
                                        "intent_share_link",
                                        h5Activity.jsBean?.data?.link ?: ""
                                    )
                                }
                            }
                            startAct(YearReportActivity::class.java, params)
                        }
                    }

                    "share_link" -> {
                        // A link-type share dialog built from the page's title, description, link
                        // and logo.
                        val shareDialog =
                            ShareDialog.newInstance().setShareType(ShareDialog.LINK_TYPE)
                                .setShareLink(
                                    jsBean.title ?: "",
                                    jsBean.desc ?: "",
                                    jsBean.link ?: "",
                                    jsBean.logo ?: ""
                                )
                        // Both share targets report the same share_id and channel_id to the
                        // server; saving a postcard reports nothing.
                        shareDialog.shareTypeListener = object : ShareDialog.ShareDialogTypeEventListener {
                            override fun onShareWeiXing() {
                                webPresenter.shareSuccess(jsBean.share_id, jsBean.channel_id)
                            }

                            override fun onShareTrend() {
                                webPresenter.shareSuccess(jsBean.share_id, jsBean.channel_id)
                            }

                            override fun onSavePostCard() {
                            }
                        }
                        shareDialog.show(fragmentManager)
                    }
                    "share_post" -> {
                        // The page sends the image as a base64 string, and the dialog offers
                        // saving it as well as sharing.
                        val shareDialog = ShareDialog.newInstance().setShareType(ShareDialog.IMAGE_SHARE_TYPE, jsBean.base64 ?: "")
                        shareDialog.isShowSaveImg = true
                        shareDialog.academyName = jsBean.activity_name
                        // Any share click reports the share, whichever target the user picks.
                        shareDialog.shareClickCallback = {
                            webPresenter.shareSuccess(jsBean.share_id, jsBean.channel_id)
                        }
                        shareDialog.dismissListener = object : ShareDialog.AcademyShareDialogDismissListener {
                            // On close the activity name is sent back in single quotes. Example:
                            // name abc makes the page run shareCallback('abc'); a null name gives
                            // shareCallback('').
                            override fun onDismiss() {
                                toCallJsMethod("'${jsBean.activity_name ?: ""}'")
                            }
                        }
                        shareDialog.show(fragmentManager)
                    }
                    "start_mimi" -> {
                        (activity ?: fragment?.activity)?.let {
                            // Opens the mini program identified by mini_origin_id at mini_page.
                            openMimi(it, jsBean.mini_origin_id, jsBean.mini_page)
                        }
                    }
                    "subject" -> {
                        // When the page sends only a URL, the product ids are read from the map
                        // UrlUtil.urlSplit returns for it; a missing product id or type becomes
                        // "-1", and the other keys become empty strings.
                        if (jsBean.product_type.isNullOrEmpty() && jsBean.product_id.isNullOrEmpty() && !jsBean.url.isNullOrEmpty()) {
                            val url = jsBean.url ?: ""
                            val split = UrlUtil.urlSplit(url)
                            // Local name shadows the activity field inside this branch.
                            val activity = this@JavaScriptInterface.activity ?: fragment?.activity
                            (activity as? BaseActivity<*>)?.run {
                                this.startCommonDetailAct(
                                    split["product_id"] ?: "-1",
                                    split["product_type"] ?: "-1",
                                    recommend_id = split["recommend_id"] ?: "",
                                    recommend_type = split["recommend_type"] ?: "",
                                    page_code = split["page_code"] ?: "",
                                    act_id = split["act_id"] ?: "",
                                    jz_from = jsBean.jz_from
                                )
                            }
                        } else {
                            // With product ids present, the string product_type chooses the route.
                            when (jsBean.product_type) {
                                "6", "12" -> {
                                    // A bought academy product shows its QR code; an unbought one
                                    // opens the academy H5 page with the URL and type.
                                    if (jsBean.is_buy == 1) {
                                        (activity ?: fragment?.activity as? BaseActivity<*>)?.run {
                                            setAcademy(
                                                jsBean.product_id ?: "",
                                                jsBean.product_type ?: "",
                                                object : BaseSubmitView<String> {
                                                    override fun submitSuccess(t: String) {
                                                        CommonQrcodeDialog.newInstance().setData(
                                                            jsBean.title ?: "", jsBean.desc ?: "", t, rightBtnText = "保存二维码"
                                                        ).show(this@JavaScriptInterface.fragmentManager)
                                                    }

                                                    override fun submitFailure(msg: String) {
                                                    }
                                                }
                                            )
                                        }
                                    } else {
                                        (activity ?: fragment?.activity as? BaseActivity<*>)?.run {
                                            val params = Bundle().apply {
                                                putString("intent_url", jsBean.url ?: "")
                                                putString("intent_product_type", jsBean.product_type?.toString() ?: "")
                                            }
                                            startActByAuth(AcademyDetailH5Activity::class.java, params)
                                        }
                                    }
                                }
                                "0" -> {
                                    // Unlike startVipDetailActivity, this call also passes
                                    // act_type and jz_from.
                                    val activity = this@JavaScriptInterface.activity ?: fragment?.activity
                                    VipDetailActivity.start(activity, jsBean.product_id?.toString() ?: "",
                                        jsBean.product_type?.toString() ?: "",
                                        jsBean.recommend_id ?: "",
                                        jsBean.recommend_type ?: "",
                                        jsBean.page_code ?: "",
                                        jsBean.act_id,
                                        jsBean.act_type,
                                        jsBean.jz_from)
                                }

                                else -> {
                                    // The recommend mark is recorded before either detail route
                                    // below, whichever one is taken.
                                    DataMarkManager.recommendMark(
                                        jsBean.recommend_type ?: "",
                                        jsBean.recommend_id ?: "",
                                        jsBean.product_id ?: "",
                                        jsBean.product_type ?: ""
                                    )
                                    // Both act_id and act_type must be non-empty to use the
                                    // activity detail route; otherwise the plain detail launcher
                                    // runs.
                                    if (jsBean.act_id.isNullOrEmpty().not() && jsBean.act_type.isNullOrEmpty().not()) {
                                        val params = Bundle().apply {
                                            putString("intent_product_id",jsBean.product_id?.toString())
                                            putString("intent_product_type",jsBean.product_type?.toString())
                                            if (jsBean.recommend_id.isNullOrEmpty().not()) {
                                                putString("intent_recommend_id", jsBean.recommend_id ?: "")
                                            }
                                            if (jsBean.recommend_type.isNullOrEmpty().not()) {
                                                putString("intent_recommend_type", jsBean.recommend_type ?: "")
                                            }
                                            if (jsBean.jz_from.isNullOrEmpty().not()){
                                                putString("intent_from", jsBean.jz_from)
                                            }
                                            // intent_type comes from the bean's from field and is
                                            // put even when it is null.
                                            putString("intent_type",jsBean.from)
                                            putString("intent_page_code", jsBean.page_code ?: "")
                                            putString("intent_act_id", jsBean.act_id ?: "")
                                            putString("intent_act_type", jsBean.act_type ?: "")
                                        }
                                        val activity = this@JavaScriptInterface.activity ?: fragment?.activity
                                        activity?.startCommonActivityDetailAct(jsBean.product_type ?: "", params)
                                    } else {
                                        (this@JavaScriptInterface.activity
                                            ?: fragment?.activity)?.startCommonDetailAct(
                                            jsBean.product_id ?: "",
                                            jsBean.product_type ?: "",
                                            recommend_id = jsBean.recommend_id ?: "",
                                            recommend_type = jsBean.recommend_type ?: "",
                                            page_code = jsBean.page_code ?: "",
                                            act_id = jsBean.act_id ?: "",
                                            type = jsBean.type?.toString(),
                                            jz_from = jsBean.jz_from
                                        )
                                    }
                                }
                            }
                        }

                    }
                    "to_live" -> {
                        // The analytics event fires before the host check, so it is sent even when
                        // no screen opens.
                        SensorsAnalyticsEvent.loginStartEvent("直播间")
                        (activity ?: fragment?.activity)?.run {
                            val params = Bundle().apply {
                                putString("intent_id", jsBean.broadcast_id?.toString() ?: "")
                            }
                            startAct(SwitchLiveActivity::class.java,params)
                        }
                    }

                    "to_home_navigator" -> {
                        (activity ?: fragment?.activity)?.run {
                            val params = Bundle().apply {
                                // The router path opens the main screen's navigator page; type is
                                // added as intent_page_code only when present, while module is
                                // always put.
                                putString("intent_router_path", "/jzfind/navigator")
                                jsBean.type?.let { putInt("intent_page_code", it) }
                                putString("scroll_to_module",jsBean.module)
                            }
                            startAct(MainActivity::class.java, params)
                        }
                    }

                    "to_community" -> {
                        (activity ?: fragment?.activity)?.run {
                            val params = Bundle().apply {
                                putBoolean("isGotoCommunity", true)
                            }
                            // The third argument of startAct is passed as false here, unlike the
                            // other MainActivity starts in this router.
                            startAct(MainActivity::class.java, params, false)
                        }
                    }

                    "to_community_topic" -> {
                        (activity ?: fragment?.activity)?.let { act ->
                            CommunityTopicActivity.start(act, jsBean.topic_id ?: "0",
                                jsBean.act_id ?: "",
                                jsBean.act_type ?: "")
                        }
                    }

                    "to_check_in" -> {
                        // Type 1 starts the check-in screen for a result, so key_auto_check_in is
                        // always true here; other types open it through its own start method.
                        if (jsBean.type == 1) {
                            (activity ?: fragment?.activity)?.run {
                                val params = Bundle().apply {
                                    putBoolean("key_auto_check_in", if (jsBean.type == 1) true else false)
                                    putString("intent_act_id", jsBean.act_id ?: "")
                                    putString("intent_act_type", jsBean.act_type ?: "")
                                }
                                startActForResult(CheckInCenterActivity::class.java, 123, params)
                            }
                        } else {
                            (activity ?: fragment?.activity)?.run {
                                CheckInCenterActivity.start(this, actId = jsBean.act_id ?: "", actType = jsBean.act_type ?: "")
                            }
                        }
                    }

                    "to_topic_detail"->{
                        // Topic id and recommend fields fall back to empty strings.
                        val activity = this@JavaScriptInterface.activity ?: fragment?.activity
                        TopicDiscussDetailActivity.start(activity, jsBean.topic_id ?: "",
                            jsBean.recommend_id ?: "",
                            jsBean.recommend_type ?: "")
                    }

                    "to_topic_video"->{
                        // Same pattern as to_topic_detail, keyed by video_id instead of topic_id.
                        val activity = this@JavaScriptInterface.activity ?: fragment?.activity
                        VideoTopicDetailActivity.start(activity, jsBean.video_id ?: "",
                            jsBean.recommend_id ?: "",
                            jsBean.recommend_type ?: "")
                    }

                    "to_topic_list_more"->{
                        val activity = this@JavaScriptInterface.activity ?: fragment?.activity
                        // Opens the list only when type is present; term_id becomes an empty
                        // string when missing.
                        jsBean.type?.let { TopicMoreListActivity.start(activity, it,jsBean.term_id?.toString() ?: "") }
                    }

                    "next_web_page" -> {
                        // Opens another web screen for a result with AdDetailActivity's refresh
                        // request code, so the current page can react when it comes back.
                        val params = Bundle().apply {
                            putString("intent_title", jsBean.title ?: "")
                            putString("intent_url", jsBean.link ?: "")
                        }
                        (activity ?: fragment?.activity)?.run {
                            startActForResult(AdDetailActivity::class.java, AdDetailActivity.REQUEST_CODE_REFRESH, params)
                        }
                    }

                    "share_wechat"->{
                        SystemUtil.copy(activity ?: fragment?.activity, jsBean.wx_number?:"")
                        (activity ?: fragment?.activity)?.run {
                            (this as? BaseActivity<*>)?.showToast("复制成功")
                        }
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        val content_url = Uri.parse("weixin://")
                        intent.data = content_url
                        (activity ?: fragment?.activity)?.startActivity(intent)
                    }

                    "to_vip_accompany"->{
                        (activity ?: fragment?.activity)?.run {
                            VipAccompanyActivity.start(this)
                        }
                    }
                    "open_activity_notification"->{
                        // Shows a toast when notifications are already on, otherwise a dialog with
                        // the page's texts.
                        showActivityNotification(jsBean)
                    }
                    //已开启通知则提示用户，未开启则引导开启
                    "open_notification"->{
                        // The check uses the fragment's context, while the settings prompt below
                        // uses the fragment's activity.
                        val currentContext = activity ?: fragment?.context
                        if (PushNotificationUtils.isNotificationEnabled(currentContext)) {
                            (activity ?: fragment?.activity)?.run {
                                (this as? BaseActivity<*>)?.showToast("已开启提醒，我们会在直播\n即将开始之前通知您")
                            }
                        } else {
                            val currentActivity = activity ?: fragment?.activity
                            PushNotificationUtils.checkNotification(currentActivity)
                        }
                    }
                    "receive_books" ->{
                        (activity)?.run {
                            // Activity-only; the page's message fills the description and the QR
                            // code comes from the page.
                            val dialog = CommonQrcodeDialog.newInstance().setData(
                                desc = jsBean.message ?: "", qrcode = jsBean.qrcode ?: "", rightBtnText = "保存二维码"
                            )
                            dialog.show(this.supportFragmentManager)
                        }
                    }
                    "to_product_all"->{
                        (activity ?: fragment?.activity)?.run {
                            // Passes the module and the type as a string to the all-products
                            // screen.
                            ProductAllActivity.start(this,jsBean.module,jsBean.type.toString())
                        }
                    }
                    "appointment_live"-> {
                        // Only the QR code comes from the page; both texts are fixed.
                        val dialog = CommonQrcodeDialog.newInstance()
                            .setData("识别二维码预约直播","点击保存二维码并打开微信扫一扫",jsBean.qrcode ?: "",
                                rightBtnText = "保存二维码")
                        dialog.show(fragmentManager)
                    }

                    "to_coupon_list"->{
                        (activity ?: fragment?.activity)?.run {
                            val params = Bundle().apply {
                                // The coupon list opens in its EnableList mode, passed as a
                                // serializable extra.
                                putSerializable("intent_mode",CouponListMainActivity.Mode.EnableList)
                            }
                            startAct(CouponListMainActivity::class.java, params)
                        }
                    }
                }
            }


        } catch (e: Exception) {
            // Only failures raised before the UI task is posted, such as a parse error, reach this
            // catch.
            e.printStackTrace()
        }
    }


    /**
     * Dialogs go through the activity's manager for an activity host, else the fragment's child
     * manager; both are null after removeInterface, so nothing can be shown then.
     */
    private val fragmentManager: FragmentManager?
        get() = if (activity?.supportFragmentManager != null) {
            activity?.supportFragmentManager
        } else {
            fragment?.childFragmentManager
        }

    /**
     * 启动VIP详情入口
     */
    private fun startVipDetailActivity(jsBean: AdDetailJsCallBackBean) {
        // Passes six values and leaves out act_type and jz_from, which the subject branch
        // supplies.
        val activity = (activity ?: fragment?.activity)
        VipDetailActivity.start(
            activity,
            jsBean?.product_id?.toString() ?: "",
            jsBean?.product_type?.toString() ?: "",
            jsBean?.recommend_id ?: "",
            jsBean?.recommend_type ?: "",
            jsBean?.page_code ?: "",
            jsBean?.act_id
        )
    }

    /**
     * Builds a paged dialog with one page per poster and wires its callbacks so the page learns
     * when a poster is shared or saved.
     */
    private fun showFourYearActivityShareDialog(jsBean: AdDetailJsCallBackBean) {
        val posterList = jsBean.poster_list
        // No posters means no dialog.
        if (posterList.isNullOrEmpty()) return
        // A request while the dialog is already showing is ignored.
        if (fourYearShareDialog != null && fourYearShareDialog?.dialog?.isShowing == true) return
        val dialog = MorePosterShareDialog()
        for (poster in posterList) {
            // Page order follows the poster list order, so a page position is also an index into
            // posterList.
            dialog.fragments.add(FourYearActivityShareFragment.instance(poster))
        }
        dialog.isShowChild = true
        dialog.dismissListener = object : MorePosterShareDialog.MorePosterShareDialogDismissListener {
            override fun onDismiss() {
                // Dropping the pages and the reference lets the next request build a fresh dialog.
                dialog.fragments.clear()
                fourYearShareDialog = null
            }
        }
        // Logs the page position against the poster count, for example "page 1/3".
        dialog.pageSelectedCallback = { position: Int ->
            LogUtil.i("fourYearShare page $position/${posterList.size}")
        }
        // Sends shareCallback(2) only for a position inside the list; with 3 posters, position 3
        // gives null from getOrNull and sends nothing.
        dialog.shareCallback = { position: Int ->
            posterList.getOrNull(position)?.let { toCallJsMethod("2") }
        }
        // Saving sends the same value 2 as sharing, with the same bounds check.
        dialog.saveCallback = { position: Int ->
            posterList.getOrNull(position)?.let { toCallJsMethod("2") }
        }
        // Stored before show so the check above sees it if another request arrives.
        fourYearShareDialog = dialog
        // Uses the same managers as the fragmentManager property, chosen inline.
        dialog.show(activity?.supportFragmentManager ?: fragment?.childFragmentManager)
    }


    @JavascriptInterface
    fun yearReport(json: String) {
        // Only stores the keyword page; nothing is shown and no UI thread is involved.
        yearReportKeywordPage = json.toBean(AdDetailJsCallBackBean.YearReport::class.java).year_report_keyword_page
    }

    @JavascriptInterface
    fun upDateApp(json:String){
        (activity as? AdDetailActivity)?.checkUpdate()
    }

    @JavascriptInterface
    fun sharePoster(json: String) {
        // Only act_id is used, and only an AdDetailActivity host fetches the share data.
        val data = json.toBean(AdDetailJsCallBackBean::class.java)
        (activity as? AdDetailActivity)?.getShareData(data.act_id)
    }

    @JavascriptInterface
    fun showDialog(json: String) {
        LogUtil.i(json)
        // A null type turns into the string "null" and falls to the empty else branch.
        val data = json.toBean(AdDetailJsCallBackBean::class.java)
        when (data.type.toString()) {
            "0" -> {
                (activity ?: fragment?.activity)?.run {
                    // Type 0 passes 1 as the last argument and type 1 passes 2; the value 36 is
                    // the same for both.
                    distributeShareManager.showDistributeShareDialog(this, data, 36, 1)
                }
            }
            "1" -> {
                (activity ?: fragment?.activity)?.run {
                    distributeShareManager.showDistributeShareDialog(this, data, 36, 2)
                }
            }
            else -> {
            }
        }
    }


    @JavascriptInterface
    fun bookingLive(json: String) {
        LogUtil.i("bookingLive   $json")
        // The booking runs only after the notification check calls back; once it succeeds the page
        // gets shareCallback(bookingLive('1')), since toCallJsMethod wraps its argument again.
        PushNotificationUtils.checkLivePushNotification(activity ?: fragment?.activity) {
            // The raw JSON goes to the presenter unparsed.
            webPresenter.bookingLive(json) { callbackUrl: String? ->
                toCallJsMethod("bookingLive('1')")
            }
        }
    }


    @JavascriptInterface
    fun showNavImage(json: String) {
        try {
            LogUtil.i("showNavImage   $json")
            // Work is posted to the main looper with a 500 ms delay, so it runs on the UI thread
            // half a second after the call.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                try {
                    // Parsing happens inside the delayed task, so parse errors are caught by the
                    // inner try and not by the outer one.
                    val jsBean = json.toBean(AdDetailJsCallBackBean::class.java)
                    // The type is stored before the bar is changed, so it is recorded even when
                    // the host is not an AdDetailActivity.
                    courseDistributeType = jsBean.type
                    val adDetailActivity = activity as? AdDetailActivity
                    adDetailActivity?.immersionBarMode(jsBean.type!!,false)
                    adDetailActivity?.immersionBarMode(jsBean.type!!,false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, 500)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun setReferer(json: String) {
        // Logged at error level, unlike the other calls.
        LogUtil.e(json)
        try {
            val jsBean = json.toBean(AdDetailJsCallBackBean::class.java)
            val adDetailActivity = activity as? AdDetailActivity
            // An AdDetailActivity host takes the URL and referer; for any other host the
            // fragment's setReferer runs instead.
            adDetailActivity?.setReferer(jsBean.url,jsBean.referer)?:fragment?.setReferer(jsBean.url,jsBean.referer)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a dialog only when notifications are off; when they are on, a toast is shown and the
     * method returns.
     */
    private fun showActivityNotification(jsBean: AdDetailJsCallBackBean){
        val currentContext = activity ?: fragment?.activity

        // Checked with the host activity as context; a BaseActivity host is needed for the toast.
        val isNotificationEnabled = PushNotificationUtils.isNotificationEnabled(currentContext)
        if (isNotificationEnabled) {
            (currentContext as? BaseActivity<*>)?.showToast("开启成功，请留意APP信息推送")
            return
        }

        // Title, description and tips come from the page, each empty when missing.
        val dialog = ActivityNotificationDialog.newInstance().apply {
            title = jsBean.title ?: ""
            des = jsBean.desc ?: ""
            tips = jsBean.tips ?: ""
        }
        // Shown through fragmentManager, so nothing appears once the interface is removed.
        dialog.show(fragmentManager)
    }


    /**
     * 清除js接口
     */
    fun removeInterface() {
        // After this, host lookups return null, fragmentManager is null, and calls that need a
        // screen skip their work.
        activity = null
        fragment = null
    }

    @JavascriptInterface
    fun appRouterTo(json: String) {
        // The URL is handed to the router on the calling thread, not inside runOnUiThread; any
        // failure is dropped without a log.
        try {
            (activity ?: fragment?.activity)?.run {
                val jsBean = json.toBean(AdDetailJsCallBackBean::class.java)
                RouterManager.jumpADRouter(this, jsBean.url ?: "")
            }

        } catch (e: java.lang.Exception) {
        }
    }


    @JavascriptInterface
    fun getAppVersion(): String {
        // Returned straight to the page; uses only the activity field and returns an empty string
        // when the version cannot be read.
        return SystemUtil.getAppVersionInfo(activity)?.versionName ?:""
    }

    @JavascriptInterface
    fun callPhone(json: String) {
        // Parsed on the calling thread; the dial itself runs on the UI thread with an empty number
        // when tel is missing.
        val jsBean = json.toBean(AdDetailJsCallBackBean::class.java)

        (activity ?: fragment?.activity)?.run {
            runOnUiThread {
                try {
                    SystemUtil.callPhone(this, jsBean.tel ?: "")
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    @JavascriptInterface
    fun nativeShare(json: String) {
        try {
            // The host is read once; with no host the method returns before parsing.
            val activity = (activity ?: fragment?.activity) ?: return
            val jsBean = json.toBean(H5ShareBean::class.java)
            // type 1 shares a link, 2 an image, 3 a mini program; other values do nothing.
            when (jsBean.type) {
                1 -> {
                    // share_type 1 sends to a friend and any other value to moments. Example: type
                    // 2 with share_type 0 shares the image to moments.
                    if (jsBean.share_type != 1) {
                        ShareUtil.shareWeChatTrend(activity, jsBean.title, jsBean.desc, jsBean.h5_link, jsBean.icon)
                    } else {
                        ShareUtil.shareWeChatFriend(activity, jsBean.title, jsBean.desc, jsBean.h5_link, jsBean.icon)
                    }
                }
                2 -> {
                    // The image comes as base64; if it cannot be turned into a bitmap, nothing is
                    // shared.
                    val bitmap = BitmapUtil.base64StrToBitmap(jsBean.base64)
                    bitmap?.run {
                        if (jsBean.share_type != 1) {
                            ShareUtil.shareImgWeChatTrend(activity, this)
                        } else {
                            ShareUtil.shareImgWeChatFriend(activity, this)
                        }
                    }
                }
                3 -> {
                    // The decoded bitmap serves as the mini program's cover, and user_name
                    // identifies the target program.
                    val bitmap = BitmapUtil.base64StrToBitmap(jsBean.base64)
                    bitmap?.run {
                        ShareUtil.shareMiniProgram(
                            activity,
                            jsBean.title, jsBean.desc, jsBean.web_page_url, jsBean.mini_path,
                            bitmap, jsBean.user_name
                        )
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun generalShare(json: String) {
        try {
            LogUtil.i("generalShare $json")
            (activity ?: fragment?.activity)?.run {
                // Parsing and the dialog both run on the UI thread.
                this.runOnUiThread {
                    val jsBean = json.toBean(H5ShareBean::class.java)
                    val dialog = ShareDialog.newInstance().setH5Type(jsBean)
                    // The listener gets this interface, so its share events can reach the
                    // presenter or the page.
                    dialog.shareTypeListener = GeneralShareListener(this@JavaScriptInterface)
                    dialog.show(this.supportFragmentManager)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun getNotifyStatus(): Boolean {
        (activity ?: fragment?.activity)?.run {
            // Returns the system's notification setting for the app; with no host it returns
            // false.
            val from = NotificationManagerCompat.from(this)
            val areNotificationsEnabled =
                from.areNotificationsEnabled()
            return areNotificationsEnabled
        }
        return false
    }

    @JavascriptInterface
    fun openWxMiniProgram(json: String) {
        try {
            (activity ?: fragment?.activity)?.run {
                this.runOnUiThread {
                    val jsBean = json.toBean(H5ShareBean::class.java)
                    // user_name serves as the mini program id, with an empty string when missing.
                    openMimi(this, jsBean.user_name ?: "", jsBean.mini_path)
                }
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun openSystemSettings() {
        (activity ?: fragment?.activity)?.run {
            this.runOnUiThread {
                // Opens the app's notification settings page from the host.
                PushNotificationUtils.gotoAppNotificationSettings(this)
            }
        }
    }

    @JavascriptInterface
    fun openWx() {
        (activity ?: fragment?.activity)?.run {
            this.runOnUiThread {
                // Opens WeChat through a new WechatLoginUtil instance.
                WechatLoginUtil.newInstance().openWXApp(this)
            }
        }
    }

    @JavascriptInterface
    fun copyText(str: String) {
        (activity ?: fragment?.activity)?.run {
            this.runOnUiThread {
                // The argument is the raw text to copy, not JSON.
                SystemUtil.copy(this, str)

            }
        }
    }

    @JavascriptInterface
    fun initViewIcon(data:String){
        LogUtil.d("initViewIcon:$data")
        (activity as? AdDetailActivity)?.run {
            runOnUiThread {
                try {
                    val jsCallBack  = data.toBean(AdDetailJsCallBackBean::class.java)
                    // isHideNavBar 0 passes true to viewShow; any other value passes false.
                    // Skipped when the activity has no navigation bar.
                    navigationBar?.let { viewShow(it, jsCallBack.isHideNavBar == 0) }
                    // isHideStatusBar 1 makes the status bar transparent; any other value makes it
                    // white.
                    if (jsCallBack.isHideStatusBar == 1){
                        ImmersionBar.with(this).statusBarColor(R.color.transparent)
                    }else{
                        ImmersionBar.with(this).statusBarColor(R.color.white)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }



    @JavascriptInterface
    fun setNavigationRightButton(json: String) {
        try {
            LogUtil.i("setNavigationRightButton -- $json")
            // Parsed on the calling thread; only the button update runs on the UI thread.
            val jsBean = json.toBean(AdDetailJsCallBackBean::class.java)
            (activity as? AdDetailActivity)?.run {
                runOnUiThread {
                    // Inside run the innermost receiver wins, so this calls AdDetailActivity's
                    // method, not this bridge method again.
                    setNavigationRightButton(jsBean)
                }
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun refreshUrl() {
        (activity as? AdDetailActivity)?.run {
            // Inside run this resolves to AdDetailActivity's refreshUrl, not back to this method;
            // other hosts reload through the fragment.
            refreshUrl()
        }?:fragment?.refreshUrl()
    }

    /**
     * 调用h5页面的 shareCallback 方法
     * @param action
     */
    internal fun toCallJsMethod(action: String) {
        // Every call reaches the page as shareCallback(action). Example: action "2" makes the page
        // run shareCallback(2), and a quoted name must already carry its quotes.
        LogUtil.i("toCallJsMethod  $action")
       (activity as? AdDetailActivity)?.run {
           // Resolves to AdDetailActivity's own toCallJsMethod, the innermost receiver, so this
           // does not recurse.
           toCallJsMethod("shareCallback($action)")
       }?:fragment?.toCallJsMethod("shareCallback($action)")
    }

    @JavascriptInterface
    fun getPageSource(): String {
        // Reads a value kept in SentryUtils, so every page and interface instance sees the same
        // source.
        return SentryUtils.data_source
    }

    @JavascriptInterface
    fun setPageSource(pageName: String) {
        // Overwrites the shared source for all later readers.
        SentryUtils.data_source = pageName
    }

    @JavascriptInterface
    fun getDeviceBrand(): String {
        // Returned straight to the page.
        return SystemUtil.getBrand()
    }

    @JavascriptInterface
    fun getDeviceModel(): String {
        // Returned straight to the page.
        return SystemUtil.getSystemModel()
    }

    /**
     * @param json type 1、3 图片预览，2 视频预览
     */
    @JavascriptInterface
    fun showNativePreview(json: String) {
        // Logged before parsing; parse and preview both run on the UI thread.
        LogUtil.i("showNativePreview  $json")
        try {
            (activity ?: fragment?.activity)?.run {
                runOnUiThread {
                    val parseObject = json.toBean(AdDetailJsCallBackBean::class.java)
                    when (parseObject.type) {
                        // Previews a single image at index 0, with an empty URL when the page
                        // gives none.
                        1, 3 -> PicPreviewUtils.preview(this, 0, listOf(parseObject.url ?: ""))
                        // close "1" passes true to the video screen; any other value or a missing
                        // one passes false.
                        2 -> VideoPreviewActivity.start(this, parseObject.url, parseObject.close == "1")
                    }
                }
            }
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Builds the pay dialog from the page's product, price and activity fields, then shows it
     * through fragmentManager.
     */
    private fun gotoPay(jsBean: AdDetailJsCallBackBean) {
        val dialog = PayDialog.newInstance()
        val mPayBean = dialog.mPayBean
        // Missing ids are stored as empty strings; price is copied as is.
        mPayBean.product_id = jsBean.product_id ?: ""
        mPayBean.product_type = jsBean.product_type ?: ""
        mPayBean.recommend_id = jsBean.recommend_id ?: ""
        mPayBean.recommend_type = jsBean.recommend_type ?: ""
        mPayBean.price = jsBean.price
        // Deduction is turned off and WeChat is the only payment method for page-started payments.
        mPayBean.isShowDeduction = false
        mPayBean.isOnlyWechatPay = true
        dialog.act_id = jsBean.act_id ?: ""
        dialog.cp_activity_id = jsBean.cp_activity_id ?: ""
        dialog.sale_type = jsBean.sale_type ?: ""
        // The payment callback and the dismiss action both get the dialog's context, this
        // interface and the bean, so they can report the outcome back to the page.
        dialog.callBack = GotoPayCallBack(dialog, this, jsBean)
        dialog.dismissCallback = GotoPayFallbackAction(this, jsBean)
        dialog.show(fragmentManager)
    }

}
