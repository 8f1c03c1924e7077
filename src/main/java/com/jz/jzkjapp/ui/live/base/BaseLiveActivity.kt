package com.jz.jzkjapp.ui.live.base

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.blankj.rxbus.RxBus
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.AfterBuyAddClassBean
import com.jz.jzkjapp.model.GetRaffleCardBean
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.model.IMLoginBean
import com.jz.jzkjapp.model.IMNetMsgBean
import com.jz.jzkjapp.model.LiveCouponStatusBean
import com.jz.jzkjapp.model.LiveHandUpBean
import com.jz.jzkjapp.model.LiveIMMsgBean
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.model.LiveProductInfoBean
import com.jz.jzkjapp.model.LivePushCouponListBean
import com.jz.jzkjapp.model.LiveQuestionnaireBean
import com.jz.jzkjapp.model.LiveUserTagBean
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.model.UserRaffleResultBean
import com.jz.jzkjapp.ui.live.base.trtc.LiveTRTCFragment
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.jz.jzkjapp.ui.live.detail.manager.LiveInputManager
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.main.mine.logistics.LogisticsActivity
import com.jz.jzkjapp.utils.PicPreviewUtils
import com.melrenia.des.utils.SystemUtil
import com.jz.jzkjapp.utils.upload.TencentUploadManager
import com.jz.jzkjapp.widget.dialog.ClassQrcodeDialog
import com.jz.jzkjapp.widget.dialog.H5Dialog
import com.jz.jzkjapp.widget.dialog.LiveIMSourceDialog
import com.jz.jzkjapp.widget.dialog.LiveRecommendDialog
import com.jz.jzkjapp.widget.dialog.UpdateDialog
import com.jz.jzkjapp.widget.dialog.common.CommonTipsDialog
import com.jz.jzkjapp.widget.dialog.live.LiveInputDialog
import com.jz.jzkjapp.widget.dialog.live.LivePrivateMessageListDialog
import com.jz.jzkjapp.widget.dialog.pay.PayDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.melrenia.des.utils.LogUtil
import com.melrenia.des.utils.RxCountDownUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.rtmp.TXLiveConstants
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Base of the two live rooms (landscape LiveActivity and portrait LivePortraitActivity). It reads
 * the room id from the intent, loads the live info, signs in to the room's IM group, keeps the
 * room's products and pushed coupons, runs purchase, coupon, watch-time and statistics flows, the
 * co-host (连麦) tips, the room dialogs and the private-message conversations; the rooms lay out
 * the page and react through the open callbacks.
 *
 * Several members are read both as properties and through getters or setters by the room code
 * (`liveInfoBean` / `getLiveInfoBean()`, `mIsReplay = 1` / `setMIsReplay(1)` ...), hence the
 * fields exposed with JvmField next to those functions.
 */
abstract class BaseLiveActivity<T : BaseLivePresenter> : BaseActivity<T>(), BaseLiveView {

    /** Room id from "intent_id". */
    @JvmField
    var liveId: String = ""

    /** Replay chapter from "intent_chapter_id", empty for the live itself. */
    private var chapterId: String = ""

    /** Latest live info; null until the first load succeeds. */
    @JvmField
    var liveInfoBean: LiveInfoBean? = null

    /** The room's goods, first from the live info, then from each product list request. */
    @JvmField
    val liveProductList: MutableList<LiveInfoBean.GoodsListBean> = mutableListOf()

    /** Page of the product list last requested; 1 means the list was replaced. */
    var mProductListPage = 1

    /** Whether the signed-in user manages this room (teacher, assistant, listed manager). */
    @JvmField
    var mIsManager = false

    /** Whether the user is muted, alone or with the whole room. */
    var mIsForbid = false
    var mIsAllForbid = false

    /** 1 while a replay or warm-up video plays, 0 for the live; sent with the watch-time logs. */
    @JvmField
    var mIsReplay = 0

    /** Claim state of each pushed coupon, for the chat rows and cards that show coupons. */
    val liveCouponStatusList: MutableList<LiveCouponStatusBean> = mutableListOf()

    /** IM user ids the room marks as excellent students. */
    private val goodUserIds = mutableListOf<String>()

    /** The chat input shared by the room's input bars. */
    val liveInputManager: LiveInputManager by lazy { LiveInputManager.newInstance(this) }

    /** The room's IM session (one for the app). */
    @JvmField
    val liveIMManager: LiveIMManager = LiveIMManager.getInstance()

    /** The manager's co-host list, refreshed when IM reports applications or invitations. */
    var liveToolCallListEventListener: LiveToolCallListEventListener? = null

    /** The co-host tip shown at the call button, and which of the three kinds it is. */
    @JvmField
    var tipView: TipView? = null

    @JvmField
    var curTipViewStatus = -1

    /** Text the status tip (kind 0) shows. */
    @JvmField
    var mTipViewCallStatusDesc = ""

    /** Counts the call time shown by the connected tip (kind 2). */
    var waitTipViewDisposable: Disposable? = null

    /** Auto-refuses an invitation (kind 1) that is not answered in time. */
    var ringingCountdown: RxCountDownUtils? = null

    /** Whether a manager red point is due on the manage entry. */
    var isShowManagePoint = false
        private set

    /** The page that opens links of the room's event banners. */
    val mHomeClickRepository: Activity
        get() = this

    private var showTouPingView = false
    private var onThirdPayCallback: (() -> Unit)? = null
    private var liveRecommendDialog: LiveRecommendDialog? = null
    private var conversationListenerAdded = false

    private var livePageStartTime = 0L
    private var liveTimeDisposable: Disposable? = null
    private var liveTimeSeconds = 0
    private var liveTimeSpeed = 1f
    private var livePlayTotalTime = 0
    private var livePlayTimeDisposable: Disposable? = null
    private var firstPullStartTime = 0L
    private var lagStartTime = 0L

    fun getLiveId(): String = liveId

    fun getLiveInfoBean(): LiveInfoBean? = liveInfoBean

    fun getLiveProductList(): MutableList<LiveInfoBean.GoodsListBean> = liveProductList

    fun getMIsManager(): Boolean = mIsManager

    fun setMIsReplay(isReplay: Int) {
        mIsReplay = isReplay
    }

    fun getLiveIMManager(): LiveIMManager = liveIMManager

    fun getTipView(): TipView? = tipView

    fun getCurTipViewStatus(): Int = curTipViewStatus

    fun setMTipViewCallStatusDesc(desc: String) {
        mTipViewCallStatusDesc = desc
    }

    /** The co-host video fragment while a TRTC call view is shown. */
    open fun getTRTCFragment(): LiveTRTCFragment? = null

    val trtcFragment: LiveTRTCFragment?
        @JvmName("trtcFragmentValue") get() = getTRTCFragment()

    /** The room's chat messages, for the full-screen players that show them over the video. */
    open fun getImList(): MutableList<LiveIMMsgBean>? = null

    val imList: MutableList<LiveIMMsgBean>?
        @JvmName("imListValue") get() = getImList()

    /** The room's live info arrived or changed; the room rebuilds its page from it. */
    abstract fun getLiveInfo(bean: LiveInfoBean, isRefresh: Boolean, isChangeHead: Boolean)

    /** The room's goods list changed. */
    open fun requestLiveProductList(list: List<LiveInfoBean.GoodsListBean>) {}

    /** Playback speed of the current replay, 1 for the live. */
    open fun getLiveSpeed(): Float = 1f

    open fun onLandscapeOrientation() {}

    open fun onPortraitOrientation() {}

    /** A product detail was opened from the recommend list. */
    open fun onGoDetailClick() {
        liveRecommendDialogClose()
    }

    override fun initViewAndData() {
        liveId = intent.getStringExtra("intent_id") ?: ""
        chapterId = intent.getStringExtra("intent_chapter_id") ?: ""
        liveIMManager.setLiveId(liveId)
        mPresenter.getLiveInfo(liveId, false, true, chapterId)
        mPresenter.getUserTag(liveId)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            onLandscapeOrientation()
        } else {
            onPortraitOrientation()
        }
    }

    override fun onBackPressed() {
        // In landscape, back returns to portrait first.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Watch time is flushed whenever the room leaves the screen.
        if (isFinishing) {
            refreshLiveTimeRecord(liveTimeSpeed)
        }
    }

    override fun onDestroy() {
        refreshLiveTimeRecord(liveTimeSpeed)
        endLivePlayTimeRecord()
        if (livePageStartTime > 0) {
            mPresenter.submitLivePageTimeLog(liveId, ((SystemClock.elapsedRealtime() - livePageStartTime) / 1000).toInt())
            livePageStartTime = 0
        }
        tipView?.close()
        tipView = null
        waitTipViewDisposable?.dispose()
        waitTipViewDisposable = null
        ringingCountdown?.cancel()
        ringingCountdown = null
        liveInputManager.destroy()
        try {
            liveIMManager.destroy(this)
            if (conversationListenerAdded) {
                V2TIMManager.getConversationManager().setConversationListener(null)
            }
        } catch (e: Throwable) {
            LogUtil.e("直播间IM释放失败：${e.message}")
        }
        super.onDestroy()
    }

    // ---------------------------------------------------------------- live info and IM

    /** Reloads the live info; with [isChangeHead] the room rebuilds its player area. */
    fun requestLiveInfo(isChangeHead: Boolean) {
        mPresenter.getLiveInfo(liveId, true, isChangeHead, chapterId)
    }

    override fun getLiveInfoSuccess(bean: LiveInfoBean, isRefresh: Boolean, isChangeHead: Boolean) {
        val first = liveInfoBean == null
        liveInfoBean = bean
        val myUserId = LocalBeanInfo.getUserMainInfo()?.user_info?.user_id?.toString()
        mIsManager = bean.is_manager == 1 || bean.manager_list?.any { it.user_id.toString() == myUserId } == true
        mIsForbid = bean.is_silence == 1
        mIsAllForbid = bean.is_silence_all == 1
        bean.goods_list?.let {
            liveProductList.clear()
            liveProductList.addAll(it)
        }
        if (first) {
            // IM is joined once per room: the group id must be set before signing in.
            liveIMManager.setGroupId(bean.im_group_id ?: "")
            liveIMManager.setViewBaseCount(bean.viewer_count)
            liveIMManager.setMemberCount(bean.play_count)
            mPresenter.getImToken()
        }
        getLiveInfo(bean, isRefresh, isChangeHead)
        if (first) {
            requestLiveProductList(liveProductList)
        }
    }

    override fun getLiveInfoFailure(e: ApiException) {
        showToast(e.msg)
        if (liveInfoBean == null) {
            dismissLoadingPage()
        }
    }

    override fun getIMTokenSuccess(bean: IMLoginBean) {
        try {
            liveIMManager.initIM(this, bean)
        } catch (e: Throwable) {
            // The IM SDK is native (libImSDK); where it cannot load the room works without chat.
            LogUtil.e("直播间IM初始化失败：${e.message}")
        }
    }

    override fun getIMTokenFailure(msg: String?) {
        LogUtil.e("直播间IM登录凭证获取失败：$msg")
    }

    override fun getUserTagCallBack(bean: LiveUserTagBean) {
        goodUserIds.clear()
        goodUserIds.addAll(bean.list)
    }

    override fun failure(msg: String?) {
        showToast(msg)
    }

    override fun forbidAllSuccess() {
        mIsAllForbid = true
        showToastTip("全员禁言成功", R.mipmap.icon_live_toast_success)
    }

    override fun permitAllSuccess() {
        mIsAllForbid = false
        showToastTip("已解除全员禁言", R.mipmap.icon_live_toast_success)
    }

    override fun raiseHandView() {}

    override fun raiseHandListSuccess(t: LiveHandUpBean) {}

    override fun submitLiveTimeLogSuccess() {}

    override fun submitLivePageTimeLogSuccess() {}

    /** Hint for a manager: "xx 发起举手" or "xx 等N人发起举手". */
    fun getHandUpHintMsg(list: List<LiveHandUpBean.LiveHandUpBeanList>?): String = mPresenter.getHandUpHintMsg(list)

    fun isWhiteListUserById(userId: String?): Boolean {
        if (userId.isNullOrEmpty()) return false
        return liveInfoBean?.white_user_list?.any { it.user_id.toString() == userId || it.im_user_id == userId } == true
    }

    /** Whether the IM user is marked as an excellent student of this room. */
    fun isGoodUserById(imUserId: String?): Boolean = !imUserId.isNullOrEmpty() && goodUserIds.contains(imUserId)

    /** A real user is an audience member: neither manager nor guest nor white-listed staff. */
    fun isRealUserByUserId(userId: String?): Boolean {
        if (userId.isNullOrEmpty()) return false
        val bean = liveInfoBean ?: return true
        if (bean.teacher_user_id.toString() == userId) return false
        val staff = (bean.manager_list.orEmpty() + bean.guest_list.orEmpty() + bean.white_user_list.orEmpty())
        return staff.none { it.user_id.toString() == userId || it.im_user_id == userId }
    }

    /** Whether the signed-in user is an audience member of this room. */
    fun isRealUser(): Boolean {
        val myUserId = LocalBeanInfo.getUserMainInfo()?.user_info?.user_id?.toString()
        return !mIsManager && isRealUserByUserId(myUserId)
    }

    /** Warm-up: the live has not started and a warm-up video is configured. */
    fun isWarmUpStatus(): Boolean {
        val bean = liveInfoBean ?: return false
        return bean.live_status == 0 && bean.warm_up_info != null && bean.start_time > bean.current_time
    }

    // ---------------------------------------------------------------- products, coupons, pay

    fun refreshProduct() {
        mProductListPage = 1
        mPresenter.getProductList(liveId, mProductListPage)
    }

    override fun getProductListSuccess(list: List<LiveInfoBean.GoodsListBean>) {
        if (mProductListPage == 1) {
            liveProductList.clear()
        }
        liveProductList.addAll(list)
        requestLiveProductList(liveProductList)
    }

    fun getPushList(isClick: Boolean = false) {
        mPresenter.getPushList(liveId, isClick, 1)
    }

    override fun getPushListSuccess(t: List<LivePushCouponListBean>, isClick: Boolean, page: Int) {
        liveCouponStatusList.clear()
        t.forEach {
            liveCouponStatusList.add(LiveCouponStatusBean(it.ticket_id, it.ticket_status.toIntOrNull() ?: 0))
        }
    }

    fun getPushCouponList(): MutableList<LivePushCouponListBean> = mPresenter.getPushCouponList()

    fun getPushCouponGetList(): MutableList<LivePushCouponListBean> = mPresenter.getPushCouponGetList()

    val pushCouponGetList: MutableList<LivePushCouponListBean>
        @JvmName("pushCouponGetListValue") get() = getPushCouponGetList()

    fun getPushCouponGetAndUnUseList(): MutableList<LivePushCouponListBean> = mPresenter.getPushCouponUnGetAndUnUseList()

    /** 0 not claimed, 1 claimed and unused, 2 used. An unknown coupon counts as not claimed. */
    fun getLiveCouponStatus(ticketId: String): Int =
        liveCouponStatusList.firstOrNull { it.ticket_id == ticketId }?.ticket_status ?: 0

    fun receiveCoupon(ticketId: String, success: ((LiveCouponStatusBean) -> Unit)? = null) {
        if (ticketId.isEmpty() || ticketId == "0") return
        mPresenter.receiveLiveCoupon(liveId, ticketId, { bean ->
            val status = LiveCouponStatusBean(ticketId, bean.ticket_status)
            liveCouponStatusList.removeAll { it.ticket_id == ticketId }
            liveCouponStatusList.add(status)
            getPushCouponList().firstOrNull { it.ticket_id == ticketId }?.ticket_status = bean.ticket_status.toString()
            success?.invoke(status)
        })
    }

    fun receiveCoupon(ticket: IMCustomMsgBean.Ticket, success: (LiveCouponStatusBean) -> Unit) {
        receiveCoupon(ticket.id.toString(), success)
    }

    fun getGoodsListBeanById(goodsId: Int): LiveInfoBean.GoodsListBean? = liveProductList.firstOrNull { it.id == goodsId }

    fun getGoodsListBeanById(goodsId: String): LiveInfoBean.GoodsListBean? = goodsId.toIntOrNull()?.let { getGoodsListBeanById(it) }

    fun setOnThirdPayCallback(callback: (() -> Unit)?) {
        onThirdPayCallback = callback
    }

    /** Opens payment for a live product; logistics products first load the default address. */
    fun payWithAddress(bean: LiveInfoBean.GoodsListBean, isRecommend: Boolean) {
        if (bean.is_logistics == "1" && bean.address == null && liveInfoBean?.address == null) {
            mPresenter.getAddressDefault { list ->
                bean.address = list?.firstOrNull()
                showPayDialog(bean, isRecommend)
            }
        } else {
            if (bean.address == null) bean.address = liveInfoBean?.address
            showPayDialog(bean, isRecommend)
        }
    }

    fun showPayDialog(bean: LiveInfoBean.GoodsListBean, isRecommend: Boolean) {
        sensorsClickEvent(if (isRecommend) "推荐购买" else "购买", "商品")
        PayDialog.newInstance().apply {
            mPayBean.product_id = bean.app_product_id.toString()
            mPayBean.product_type = bean.app_product_type.toString()
            mPayBean.product_name = bean.app_product_name ?: ""
            mPayBean.price = bean.price ?: 0.0
            mPayBean.ticket_id = bean.ticket_id
            mPayBean.buy_discount_price = bean.buy_discount_price
            mPayBean.broadcast_id = liveId
            mPayBean.is_logistics = bean.is_logistics ?: ""
            mPayBean.address = bean.address
            mPayBean.module_name = bean.module_name ?: ""
            mPayBean.is_high_price = bean.is_high == 1
            onThirdPayCallback = this@BaseLiveActivity.onThirdPayCallback
            callBack = object : PayDialog.CallBack {
                override fun paySuccess() {
                    showToastTip("购买成功", R.mipmap.icon_live_toast_success)
                    refreshProduct()
                    getPushList()
                    mPresenter.getBuyQrcodeInfo(bean.app_product_id.toString(), bean.app_product_type.toString())
                }

                override fun payFailure(e: String, errCode: String) {
                    showToast(e)
                }
            }
        }.show(supportFragmentManager)
    }

    override fun getBuyQrcodeSuccess(bean: AfterBuyAddClassBean) {
        if (bean.qrcode.isNotEmpty()) {
            ClassQrcodeDialog.newInstance().apply { qrcode = bean.qrcode }.show(supportFragmentManager)
        }
    }

    /** A bought product: a shipped one offers its logistics, any other opens to learn. */
    fun showLearnOrLookDialog(isLogistics: String?, appProductType: Int, appProductId: Int, showPage: Int) {
        if (isLogistics == "1") {
            CommonTipsDialog.newInstance().setData(
                title = "您已购买",
                msg = "该商品已购买，可查看物流或直接去学习",
                leftBtnText = "查看物流",
                rightBtnText = "去学习",
                leftBtnClickListener = { startAct(LogisticsActivity::class.java) },
                rightBtnClickListener = { startCommonDetailAct(appProductId, appProductType) }
            ).show(supportFragmentManager)
        } else {
            startCommonDetailAct(appProductId, appProductType, page_code = showPage.toString())
        }
    }

    /** A used coupon: offers the home page to find other courses. */
    fun showToHomeDialog() {
        CommonTipsDialog.newInstance().setData(
            msg = "该优惠券已使用，去首页看看其他好课吧",
            leftBtnText = "取消",
            rightBtnText = "去首页",
            rightBtnClickListener = { startAct(MainActivity::class.java) }
        ).show(supportFragmentManager)
    }

    /** Leaving with coupons still to use: keep watching through [onLook] or leave. */
    fun showLiveCouponRetentionDialog(onLook: () -> Unit) {
        CommonTipsDialog.newInstance().setData(
            title = "优惠券即将失效",
            msg = "您还有未使用的直播间优惠券，确定要离开吗？",
            leftBtnText = "残忍离开",
            rightBtnText = "去看看",
            leftBtnClickListener = { finish() },
            rightBtnClickListener = { onLook() }
        ).show(supportFragmentManager)
    }

    override fun getProductInfoSuccess(bean: LiveProductInfoBean, isRecommend: Boolean) {
        showLiveRecommendDialog(isRecommend)
    }

    override fun getProductInfoFailure(msg: String?) {
        showToast(msg)
    }

    /** Records that a product was explained (10002) or the course page seen (10003). */
    fun liveProductMark(code: Int, productId: String = "") {
        mPresenter.addCompositeDisposable(
            Http.httpLiveService.liveProductMark(hashMapOf("broadcast_id" to liveId, "type" to code, "goods_id" to productId))
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onSuccess(t: Any) {}
                    override fun onError(e: ApiException) {}
                })
        )
    }

    /** The recommend list of the room's goods (portrait room: from the bottom). */
    fun showLiveRecommendDialog(isPortrait: Boolean = false) {
        liveRecommendDialog?.dismissAllowingStateLoss()
        liveRecommendDialog = LiveRecommendDialog.newInstance().apply {
            list.addAll(liveProductList)
            listener = object : LiveRecommendDialog.CallBack {
                override fun onItemClick() {
                    onGoDetailClick()
                }
            }
        }
        liveRecommendDialog?.show(supportFragmentManager)
    }

    fun showLiveRecommendFragment() {
        showLiveRecommendDialog()
    }

    fun liveRecommendDialogClose() {
        liveRecommendDialog?.dismissAllowingStateLoss()
        liveRecommendDialog = null
    }

    /** Detail of one product ([json] is its GoodsListBean): pay, or open its course page. */
    fun showLiveImRecommendDetailMainFragment(json: String, isRecommend: Boolean) {
        val bean = try {
            com.google.gson.Gson().fromJson(json, LiveInfoBean.GoodsListBean::class.java)
        } catch (e: Exception) {
            null
        } ?: return
        if (bean.is_buy == 1 && bean.app_product_type != 0) {
            showLearnOrLookDialog(bean.is_logistics, bean.app_product_type, bean.app_product_id, bean.show_page)
        } else {
            payWithAddress(bean, isRecommend)
        }
    }

    /** Chat of the product pushed on the screen. */
    fun statisticRecommendProductClick(product: IMCustomMsgBean.Product) {
        SensorsAnalyticsEvent.track("JZ_LiveProductClick", liveEventJson().apply {
            put("product_id", product.app_product_id)
            put("product_type", product.app_product_type)
        })
    }

    // ---------------------------------------------------------------- statistics and time logs

    private fun liveEventJson(): JSONObject = JSONObject().apply {
        put("live_id", liveId)
        put("live_name", liveInfoBean?.name ?: "")
        put("live_status", liveInfoBean?.live_status ?: 0)
    }

    fun sensorsClickEvent(buttonName: String, moduleName: String = "") {
        SensorsAnalyticsEvent.track("JZ_LiveClick", liveEventJson().apply {
            put("button_name", buttonName)
            if (moduleName.isNotEmpty()) put("module_name", moduleName)
        })
    }

    fun sensorsViewEvent() {
        SensorsAnalyticsEvent.track("JZ_LiveView", liveEventJson())
    }

    fun statisticComment() {
        SensorsAnalyticsEvent.track("JZ_LiveComment", liveEventJson())
    }

    fun statisticJoin(isStart: Boolean) {
        SensorsAnalyticsEvent.track("JZ_LiveJoinAnchor", liveEventJson().apply { put("is_start", isStart) })
    }

    fun statisticsFullscreenPlay(playMode: String) {
        SensorsAnalyticsEvent.track("JZ_LivePlay", liveEventJson().apply {
            put("play_mode", playMode)
            put("play_time", livePlayTotalTime)
        })
    }

    fun setLivePlayTotalTime(seconds: Int) {
        livePlayTotalTime = seconds
    }

    fun startLivePlayTimeRecord() {
        livePlayTimeDisposable?.dispose()
        livePlayTimeDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { livePlayTotalTime++ }
    }

    fun endLivePlayTimeRecord() {
        if (livePlayTimeDisposable == null) return
        livePlayTimeDisposable?.dispose()
        livePlayTimeDisposable = null
        statisticsFullscreenPlay(if (mIsReplay == 1) "回放" else "直播")
        livePlayTotalTime = 0
    }

    /** Starts timing the stay on the room page; sent when the page closes. */
    fun startToRecordLivePageTime() {
        livePageStartTime = SystemClock.elapsedRealtime()
    }

    /** Logs one visit of the live or replay. */
    fun recordLivePlay() {
        mPresenter.submitLivePlayLog(liveId, mIsReplay)
    }

    /** Starts counting watch time; a replay at [speed] counts its played length. */
    fun startToRecordLiveTime(speed: Float = 1f) {
        liveTimeSpeed = speed
        liveTimeDisposable?.dispose()
        liveTimeDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { liveTimeSeconds++ }
    }

    /** Stops counting and sends the watch time gathered at [speed]. */
    fun refreshLiveTimeRecord(speed: Float = 1f) {
        liveTimeDisposable?.dispose()
        liveTimeDisposable = null
        val len = (liveTimeSeconds * speed).toInt()
        liveTimeSeconds = 0
        if (len > 0 && liveId.isNotEmpty()) {
            mPresenter.submitLiveTimeLog(liveId, len, mIsReplay, chapterId)
        }
    }

    fun startFirstPullStreamRecord() {
        firstPullStartTime = SystemClock.elapsedRealtime()
    }

    /** The live player's event: the first frame or a failure ends the first-pull timing. */
    fun reportFirstPullStream(event: Int) {
        if (firstPullStartTime == 0L) return
        when (event) {
            TXLiveConstants.PLAY_EVT_PLAY_BEGIN, TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME -> reportFirstPullStreamInFast(0)
            TXLiveConstants.PLAY_ERR_NET_DISCONNECT -> reportFirstPullStreamInFast(1)
        }
    }

    /** Sends the first-pull time with [code] 0 (played) or 1 (failed). */
    fun reportFirstPullStreamInFast(code: Int) {
        if (firstPullStartTime == 0L) return
        val playTime = (SystemClock.elapsedRealtime() - firstPullStartTime).toInt()
        firstPullStartTime = 0L
        mPresenter.reportFirstPullStream(this, liveInfoBean, liveId, playTime, code)
    }

    /** Times stalls: loading or reconnecting starts one, playing again ends and reports it. */
    fun recordNetworkLagTime(event: Int) {
        when (event) {
            TXLiveConstants.PLAY_EVT_PLAY_LOADING, TXLiveConstants.PLAY_WARNING_RECONNECT -> {
                if (lagStartTime == 0L) lagStartTime = SystemClock.elapsedRealtime()
            }
            TXLiveConstants.PLAY_EVT_PLAY_BEGIN, TXLiveConstants.PLAY_EVT_VOD_LOADING_END -> {
                if (lagStartTime > 0L) {
                    val lag = (SystemClock.elapsedRealtime() - lagStartTime).toInt()
                    lagStartTime = 0L
                    mPresenter.reportNetworkLag(this, liveInfoBean, liveId, lag)
                }
            }
        }
    }

    fun touPingReport(touPingUrl: String?, playUrl: String?) {
        mPresenter.touPingReport(touPingUrl, playUrl)
    }

    fun setShowTouPingView(show: Boolean) {
        showTouPingView = show
    }

    fun isShowTouPingView(): Boolean = showTouPingView

    // ---------------------------------------------------------------- chat input

    fun closeLiveKeyboard() {
        val view = currentFocus ?: window.decorView
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    /** Sends a chat line to the room; [isAsk] sends it as a question. */
    fun sendChatMsg(message: String, isAsk: Boolean) {
        if (message.isBlank()) {
            showToast("请输入想说的话~")
            return
        }
        statisticComment()
        if (mIsManager) {
            liveIMManager.sendManagerMessage(liveId, 1, message)
        } else if (isAsk) {
            liveIMManager.sendCustomMessage(message)
        } else {
            liveIMManager.sendSimpleMessage(message)
        }
    }

    fun onLiveSendTextMsg(content: String, isAsk: Boolean) {
        sendChatMsg(content, isAsk)
    }

    /** Picks one picture and sends it to the room. */
    fun openImageSelector() {
        liveInputManager.sendPicture { }
    }

    fun upload(path: String, dir: String?, listener: TencentUploadManager.OnUploadListener) {
        mPresenter.upload(path, dir, listener)
    }

    /**
     * The input dialog: to the room, or with [chatId] as a private message to that user.
     */
    fun showInputDialog(isAsk: Boolean, chatId: String? = null, isTalk: Boolean = true) {
        LiveInputDialog.newInstance()
            .setIsAsk(isAsk)
            .setIsManager(mIsManager && isTalk)
            .setSendPictureBtnVisible(isTalk && liveInfoBean?.sub_pic == 2)
            .setOnSendCallback { content, ask, _ ->
                if (chatId.isNullOrEmpty()) {
                    sendChatMsg(content, ask)
                } else {
                    liveIMManager.sendCustomMessage(content, chatId)
                }
                closeLiveKeyboard()
            }
            .setOnDismissCallback { closeLiveKeyboard() }
            .setOnSendPictureCallback { openImageSelector() }
            .show(supportFragmentManager)
    }

    // ---------------------------------------------------------------- toast tip

    /** A short dark tip with [iconRes] in the middle of the room, gone after two seconds. */
    fun showToastTip(msg: String, iconRes: Int) {
        val content = findViewById<FrameLayout>(android.R.id.content) ?: return
        val tip = LayoutInflater.from(this).inflate(R.layout.layout_toast_live, content, false)
        tip.findViewById<ImageView>(R.id.ivToastLiveIcon)?.setImageResource(iconRes)
        tip.findViewById<TextView>(R.id.tvToastLiveTitle)?.text = msg
        tip.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
        )
        content.addView(tip)
        tip.postDelayed({ content.removeView(tip) }, 2000)
    }

    // ---------------------------------------------------------------- co-host (连麦)

    /** The call button: hangs up a running call, otherwise applies to join the teacher. */
    fun call() {
        if (getTRTCFragment()?.curIsCall == true || curTipViewStatus == 2) {
            CommonTipsDialog.newInstance().setData(
                msg = "确定要结束本次连麦吗？",
                leftBtnText = "取消",
                rightBtnText = "结束连麦",
                rightBtnClickListener = {
                    mPresenter.stopJoinAnchor(liveId)
                    statisticJoin(false)
                    RxBus.getDefault().postSticky(MessageEvent(MessageTAG.TRTC_STOP_AUDIO, Bundle().apply {
                        putBoolean("isStopByAdmin", true)
                    }))
                }
            ).show(supportFragmentManager)
            return
        }
        mPresenter.joinAnchorApply(liveId) { message ->
            statisticJoin(true)
            mTipViewCallStatusDesc = message.ifEmpty { "已申请连麦，请等待老师接通" }
            showTipView(findViewById(R.id.tv_live_im_call) ?: findViewById(R.id.iv_live_call), 0)
            mTipViewCallStatusDesc = ""
            Unit
        }
    }

    fun raiseHandApply() {
        mPresenter.raiseHandApply(liveId)
    }

    fun setShowManagePoint(show: Boolean) {
        isShowManagePoint = show
        findViewById<View>(R.id.point_live_im_manage)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Whether a co-host tip is up to show again after the room's controls come back. */
    fun isShowTip(): Boolean = tipView != null && curTipViewStatus >= 0

    /**
     * Shows the co-host tip of kind [status] at [anchor]: 0 a status line (mTipViewCallStatusDesc,
     * three seconds), 1 a teacher's invitation to accept or refuse (refused after 30 s), 2 the
     * connected call with its running time. Kind 2 runs [callPrepareClick] (the room switches to
     * its call view) and then [callStartClick] (local camera or microphone); tapping it hangs up
     * through [endCallClick].
     */
    fun showTipView(
        anchor: View?,
        status: Int,
        ringingClick: (() -> Unit)? = null,
        acceptClick: (() -> Unit)? = null,
        refuseClick: (() -> Unit)? = null,
        callStartClick: (() -> Unit)? = null,
        callPrepareClick: (() -> Unit)? = null,
        endCallClick: (() -> Unit)? = null
    ) {
        val anchorView = anchor ?: return
        tipView?.close()
        waitTipViewDisposable?.dispose()
        waitTipViewDisposable = null
        ringingCountdown?.cancel()
        ringingCountdown = null
        curTipViewStatus = status
        val inflater = LayoutInflater.from(this)
        when (status) {
            1 -> {
                val view = inflater.inflate(R.layout.layout_live_ringing, null)
                view.findViewById<TextView>(R.id.tvLayoutLiveRingingTitle)?.text = "老师邀请您连麦"
                val tip = TipView(anchorView, view)
                tipView = tip
                view.findViewById<TextView>(R.id.tvLayoutLiveRingingAgree)?.setOnClickListener {
                    ringingCountdown?.cancel()
                    ringingCountdown = null
                    mPresenter.joinAnchorResponse(liveId, true)
                    closeTip(tip)
                    statisticJoin(true)
                    acceptClick?.invoke()
                }
                view.findViewById<TextView>(R.id.tvLayoutLiveRingingRefuse)?.setOnClickListener {
                    ringingCountdown?.cancel()
                    ringingCountdown = null
                    mPresenter.joinAnchorResponse(liveId, false)
                    closeTip(tip)
                    refuseClick?.invoke()
                }
                ringingCountdown = RxCountDownUtils().apply {
                    countdown(30, object : RxCountDownUtils.RxCountdownFinishedListener {
                        override fun onExecute(aLong: Long?) {}

                        override fun onFinished() {
                            ringingCountdown = null
                            mPresenter.joinAnchorResponse(liveId, false)
                            closeTip(tip)
                            refuseClick?.invoke()
                        }
                    })
                }
                tip.show()
                ringingClick?.invoke()
            }
            2 -> {
                val view = inflater.inflate(R.layout.layout_live_call_wait, null)
                val timeView = view.findViewById<TextView>(R.id.tvLayoutLiveCallWaitTime)
                timeView?.text = "连麦中 00:00"
                val tip = TipView(anchorView, view)
                tipView = tip
                view.setOnClickListener {
                    CommonTipsDialog.newInstance().setData(
                        msg = "确定要结束本次连麦吗？",
                        leftBtnText = "取消",
                        rightBtnText = "结束连麦",
                        rightBtnClickListener = {
                            closeTip(tip)
                            endCallClick?.invoke()
                        }
                    ).show(supportFragmentManager)
                }
                waitTipViewDisposable = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { seconds ->
                        val s = seconds + 1
                        timeView?.text = String.format(Locale.CHINA, "连麦中 %02d:%02d", s / 60, s % 60)
                    }
                tip.show()
                callPrepareClick?.invoke()
                // The call view is attached by the transaction above; local media start after it.
                anchorView.postDelayed({ if (!isDestroyed) callStartClick?.invoke() }, 500)
            }
            else -> {
                val view = inflater.inflate(R.layout.layout_live_call_status, null)
                view.findViewById<TextView>(R.id.tv_layout_live_call_status)?.text = mTipViewCallStatusDesc
                val tip = TipView(anchorView, view)
                tipView = tip
                tip.show()
                anchorView.postDelayed({ closeTip(tip) }, 3000)
            }
        }
    }

    private fun closeTip(tip: TipView) {
        tip.close()
        if (tipView === tip) {
            tipView = null
            curTipViewStatus = -1
            waitTipViewDisposable?.dispose()
            waitTipViewDisposable = null
        }
    }

    // ---------------------------------------------------------------- room dialogs

    /** Share card of the room (邀请好友). */
    fun showInviteRank() {
        val bean = liveInfoBean ?: return
        sensorsClickEvent("邀请好友")
        ShareDialog.newInstance()
            .setShareType(ShareDialog.LINK_TYPE)
            .setShareLink(bean.share_title ?: bean.name, bean.share_desc ?: "", bean.share_link ?: "", bean.share_image ?: bean.cover)
            .show(supportFragmentManager)
    }

    fun showInviteRankDialog() {
        showInviteRank()
    }

    /** The room's lottery page. */
    fun showRaffleActivityDialog() {
        val url = liveInfoBean?.lottery_h5_url
        if (url.isNullOrEmpty()) {
            showToast("暂无抽奖活动")
            return
        }
        H5Dialog.newInstance().addData(url, "直播抽奖").show(supportFragmentManager)
    }

    private var raffleAnimView: View? = null

    /** "开始抽奖" banner over the room for 1.5 s, then [onAnimEnd]. */
    fun showLiveRaffleAnimDialog(onAnimEnd: (() -> Unit)? = null) {
        closeLiveRaffleAnimDialog()
        showToastTip("老师开始抽奖啦", R.mipmap.icon_live_toast_success)
        val anchor = window.decorView
        raffleAnimView = anchor
        anchor.postDelayed({
            if (raffleAnimView != null && !isDestroyed) {
                raffleAnimView = null
                onAnimEnd?.invoke()
            }
        }, 1500)
    }

    fun closeLiveRaffleAnimDialog() {
        raffleAnimView = null
    }

    private var rafflingDialog: H5Dialog? = null

    /** The draw for lottery [lotteryId] with the user's [card]. */
    fun showLiveRafflingDialog(lotteryId: String, lotteryTitle: String, card: Any?) {
        closeLiveRafflingDialog()
        val url = liveInfoBean?.lottery_h5_url ?: return
        rafflingDialog = H5Dialog.newInstance().addData(appendQuery(url, "lottery_id", lotteryId), lotteryTitle)
        rafflingDialog?.show(supportFragmentManager)
    }

    fun closeLiveRafflingDialog() {
        rafflingDialog?.dismissAllowingStateLoss()
        rafflingDialog = null
    }

    /** A student's draw after the teacher started it: the card is fetched, then the draw opens. */
    fun studentStartDraw() {
        val lotteryId = liveInfoBean?.lottery_h5_url?.let { android.net.Uri.parse(it).getQueryParameter("lottery_id") } ?: ""
        getRaffleCard(lotteryId) { card -> showLiveRafflingDialog(lotteryId, "直播抽奖", card) }
    }

    fun getRaffleCard(lotteryId: String, success: (GetRaffleCardBean?) -> Unit) {
        mPresenter.getRaffleCard(liveId, lotteryId) { success(it) }
    }

    fun getUserRaffleResult(lotteryId: String, success: (UserRaffleResultBean?) -> Unit) {
        mPresenter.getUserRaffleResult(liveId, lotteryId) { success(it) }
    }

    /** The winners page of lottery [lotteryId]. */
    fun showUserRaffleResultDialog(result: UserRaffleResultBean?, lotteryId: String, lotteryTitle: String) {
        val url = liveInfoBean?.lottery_winner_url
        if (url.isNullOrEmpty()) {
            showToastTip("开奖啦，请留意中奖名单", R.mipmap.icon_live_toast_success)
            return
        }
        H5Dialog.newInstance().addData(appendQuery(url, "lottery_id", lotteryId), lotteryTitle).show(supportFragmentManager)
    }

    private fun appendQuery(url: String, key: String, value: String): String =
        if (value.isEmpty()) url else if (url.contains("?")) "$url&$key=$value" else "$url?$key=$value"

    /**
     * A questionnaire pushed by the teacher. The questionnaire bean carries no readable fields, so
     * only the notice is shown.
     */
    fun showLiveQuestionnaire(questionnaireId: String, questionId: String, question: LiveQuestionnaireBean?) {
        CommonTipsDialog.newInstance().setData(
            title = "直播问卷",
            msg = if (question?.question != null) "老师发布了问卷题目，请留意老师讲解" else "老师发布了问卷",
            rightBtnText = "我知道了"
        ).show(supportFragmentManager)
    }

    /** The room's materials: texts are copied, pictures open in the previewer. */
    fun showLiveMapMenu(anchor: View, isPortrait: Boolean = false) {
        closeLiveKeyboard()
        LiveIMSourceDialog().apply {
            liveId = this@BaseLiveActivity.liveId
            listener = object : LiveIMSourceDialog.LiveSourceClickEventListener {
                override fun onSelectText(text: String) {
                    SystemUtil.copy(this@BaseLiveActivity, text)
                    showToast("已复制")
                }

                override fun onSelectImage(image: String) {
                    PicPreviewUtils.preview(this@BaseLiveActivity, 0, listOf(image))
                }
            }
        }.show(supportFragmentManager)
    }

    /** A replay whose watching time is over. */
    fun showPlayBackLimitDialog() {
        CommonTipsDialog.newInstance().setData(
            title = "回放已过期",
            msg = "本场直播回放观看权限已过期，可咨询助教～",
            rightBtnText = "我知道了"
        ).show(supportFragmentManager)
    }

    fun showUpdateDialog(updateUrl: String?, updateContent: String?) {
        val dialog = UpdateDialog.newInstance()
        dialog.title = "发现新版本"
        dialog.updateContent = updateContent?.split("\n")?.filter { it.isNotBlank() } ?: emptyList()
        dialog.onClickListener = object : UpdateDialog.OnClickListener {
            override fun onCancelClick() {}

            override fun onConfirmClick() {
                if (!updateUrl.isNullOrEmpty()) {
                    startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(updateUrl)))
                }
                dialog.dismissAllowingStateLoss()
            }
        }
        dialog.show(supportFragmentManager)
    }

    /** Manager tools of a pinned message: unpin it. */
    fun showLiveManagerMsgToolDialog(content: String, msgSeq: String, createTime: String, random: String) {
        CommonTipsDialog.newInstance().setData(
            msg = content,
            leftBtnText = "取消",
            rightBtnText = "取消置顶",
            rightBtnClickListener = {
                liveIMManager.sendManagerMessage(liveId, 29, content, msg_seq = msgSeq, random = random, create_time = createTime)
            }
        ).show(supportFragmentManager)
    }

    /** Manager tools of a chat message: pin or unpin it, delete it, or mute its sender. */
    fun showLiveManagerMsgToolDialog(msg: IMNetMsgBean, isOther: Boolean, isCancel: Boolean) {
        CommonTipsDialog.newInstance().setData(
            msg = msg.content.text.ifEmpty { msg.content.data },
            leftBtnText = if (isOther) "禁言" else "删除",
            rightBtnText = if (isCancel) "取消置顶" else "置顶",
            leftBtnClickListener = {
                if (isOther) {
                    mPresenter.addCompositeDisposable(
                        Http.httpLiveService.forbidUserSendMsg(hashMapOf("broadcast_id" to liveId, "im_user_id" to (msg.from_user_id ?: "")))
                            .compose(RxAsyncTransformer())
                            .subscribeWith(object : CommonSubscriber<com.jz.jzkjapp.model.BaseCommonBean>() {
                                override fun onSuccess(t: com.jz.jzkjapp.model.BaseCommonBean) {
                                    showToast("禁言成功")
                                }

                                override fun onError(e: ApiException) {
                                    showToast(e.msg)
                                }
                            })
                    )
                } else {
                    liveIMManager.delMsg(liveId, msg.create_time, msg.random, msg.msg_seq)
                }
            },
            rightBtnClickListener = {
                liveIMManager.sendManagerMessage(
                    liveId, if (isCancel) 29 else 28, msg.content.text.ifEmpty { msg.content.data },
                    msg_seq = msg.msg_seq.toString(), random = msg.random, create_time = msg.create_time
                )
            }
        ).show(supportFragmentManager)
    }

    /** Manager list of users to @ or mute. */
    fun showUserManageDialog(isAt: Boolean) {
        showToastTip(if (isAt) "请在聊天中长按消息@用户" else "请在聊天中长按消息管理用户", R.mipmap.icon_live_toast_warn)
    }

    // ---------------------------------------------------------------- private messages

    /**
     * Private messages (私信): the conversations of the signed-in user; the room keeps the list to hand it new messages,
     * so it is shown at once and has its view before one can come.
     */
    fun enterPrivateMessage(): LivePrivateMessageListDialog =
        LivePrivateMessageListDialog.newInstance().apply { showNow(supportFragmentManager, "LivePrivateMessageListDialog") }

    /**
     * Called once IM is signed in: follows new and changed private conversations. The
     * conversation calls below run only after this, i.e. with a signed-in IM SDK.
     */
    fun initConversationListener() {
        if (conversationListenerAdded) return
        conversationListenerAdded = true
        V2TIMManager.getConversationManager().setConversationListener(object : V2TIMConversationListener() {
            override fun onNewConversation(conversationList: MutableList<V2TIMConversation>?) {
                runOnUiThread { notifyConversations(conversationList, null) }
            }

            override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>?) {
                runOnUiThread { notifyConversations(null, conversationList) }
            }
        })
        getTotalUnreadMessageCount { count -> refreshPrivateMessageStatus(null, null, count) }
    }

    private fun notifyConversations(newList: List<V2TIMConversation>?, changedList: List<V2TIMConversation>?) {
        getTotalUnreadMessageCount { count ->
            refreshPrivateMessageStatus(
                newList?.filter { it.type == V2TIMConversation.V2TIM_C2C },
                changedList?.filter { it.type == V2TIMConversation.V2TIM_C2C },
                count
            )
        }
    }

    /** New or changed private conversations and the unread total; the rooms show the red point. */
    open fun refreshPrivateMessageStatus(
        newConversationList: List<V2TIMConversation>?,
        conversationChangedList: List<V2TIMConversation>?,
        totalUnreadCount: Long?
    ) {
    }

    /** Private conversations; with [filter] 2 only those with unread messages. */
    fun getConversationList(filter: Int = 1, callback: (List<V2TIMConversation>) -> Unit) {
        if (!conversationListenerAdded) return
        V2TIMManager.getConversationManager().getConversationList(0, 100, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(result: V2TIMConversationResult?) {
                val list = result?.conversationList.orEmpty().filter {
                    it.type == V2TIMConversation.V2TIM_C2C && (filter != 2 || it.unreadCount > 0)
                }
                runOnUiThread { if (!isDestroyed) callback(list) }
            }

            override fun onError(code: Int, desc: String?) {
                LogUtil.e("获取会话列表失败：$code $desc")
            }
        })
    }

    fun getConversationList(callback: (List<V2TIMConversation>) -> Unit) {
        getConversationList(1, callback)
    }

    fun getTotalUnreadMessageCount(callback: (Long) -> Unit) {
        getConversationList(1) { list -> callback(list.sumOf { it.unreadCount.toLong() }) }
    }

    fun cleanUnreadMessageCount(chatId: String?) {
        if (chatId.isNullOrEmpty() || !conversationListenerAdded) return
        V2TIMManager.getMessageManager().markC2CMessageAsRead(chatId, object : V2TIMCallback {
            override fun onSuccess() {
                runOnUiThread { notifyConversations(null, null) }
            }

            override fun onError(code: Int, desc: String?) {}
        })
    }

    /** The manager's co-host list page reacts to IM application and invitation events. */
    interface LiveToolCallListEventListener {
        fun onCallListRefresh()
        fun onCallInviteRefresh()
    }

    /** A co-host tip floating above the call button. */
    class TipView(private val anchor: View, private val content: View) {
        private val popup = PopupWindow(
            content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false
        )

        fun show() {
            if (popup.isShowing || anchor.windowToken == null) return
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            try {
                popup.showAsDropDown(anchor, (anchor.width - content.measuredWidth) / 2, -(anchor.height + content.measuredHeight))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun close() {
            if (popup.isShowing) popup.dismiss()
        }
    }
}
