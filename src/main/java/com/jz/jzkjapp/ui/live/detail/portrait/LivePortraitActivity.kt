/*
 * Runs a portrait-mode live room screen. It picks a video fragment from each LiveInfoBean the
 * presenter delivers in getLiveInfo: a live player, a playback or warm-up player, or a TRTC call
 * fragment. It fits the countdown, booking, chat and control views around that fragment. Chat,
 * system and private messages arrive through the LiveIMManager listener callbacks. These either
 * change the chat list and room state directly or add items to queues: banners, raffle banners,
 * product cards, coupon cards, coupon dialogs and questionnaires. A 1.5-second ticker started in
 * initViewAndData drains those queues, and the isShow… flags keep only one item of each kind on
 * screen. finish undoes what initViewAndData set up: it disposes the timers, unregisters RxBus and
 * removes the IM listeners.
 */
package com.jz.jzkjapp.ui.live.detail.portrait

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.blankj.rxbus.RxBus
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.shape.view.ShapeImageView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.common.statistic.StatisticEventConstants
import com.jz.jzkjapp.extension.loadBitmapWithCallback
import com.jz.jzkjapp.extension.setSpan
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.model.IMNetMsgBean
import com.jz.jzkjapp.model.LiveHandUpBean
import com.jz.jzkjapp.model.LiveIMMsgBean
import com.jz.jzkjapp.model.LiveImCustomEventBean
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.model.LivePushCouponListBean
import com.jz.jzkjapp.model.LiveToppingMsgListBean
import com.jz.jzkjapp.model.LiveToppingMsgNetListBean
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.model.UserMainInfoBean
import com.jz.jzkjapp.ui.adapter.LiveLandscapeToppingMsgAdapter
import com.jz.jzkjapp.ui.adapter.LivePortraitToppingMsgAdapter
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.impl.LiveRefreshListener
import com.jz.jzkjapp.ui.live.detail.manager.LiveFloatManager
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.jz.jzkjapp.ui.live.detail.manager.LiveProductInfoTools
import com.jz.jzkjapp.ui.live.detail.portrait.live.LivePlayBackPortraitFragment
import com.jz.jzkjapp.ui.live.detail.portrait.live.LivePortraitFragment
import com.jz.jzkjapp.ui.live.detail.portrait.live.LivePortraitTRTCFragment
import com.jz.jzkjapp.utils.PicPreviewUtils
import com.jz.jzkjapp.utils.PushNotificationUtils
import com.jz.jzkjapp.utils.ViewUtils
import com.jz.jzkjapp.utils.animation.AnimatorUtil
import com.jz.jzkjapp.widget.dialog.LiveCouponListDialog
import com.jz.jzkjapp.widget.dialog.LivePortraitMoreDialog
import com.jz.jzkjapp.widget.dialog.common.CommonStrongTipsDialog
import com.jz.jzkjapp.widget.dialog.common.CommonTipsDialog
import com.jz.jzkjapp.widget.dialog.live.LiveCouponDialog
import com.jz.jzkjapp.widget.dialog.live.LiveHandUpListDialog
import com.jz.jzkjapp.widget.dialog.live.LiveInviteActPrizeDialog
import com.jz.jzkjapp.widget.dialog.live.LiveMoreDialog
import com.jz.jzkjapp.widget.dialog.live.LivePrivateMessageListDialog
import com.jz.jzkjapp.widget.likeanim.LikeAnimView
import com.jz.jzkjapp.widget.view.LiveImInputLayout
import com.jz.jzkjapp.widget.view.LivePortraitIntroBookView
import com.jz.jzkjapp.widget.view.LivePrivateMessageHintView
import com.jz.jzkjapp.widget.view.LiveQuestionnaireView
import com.jz.jzkjapp.widget.view.MsgListView
import com.jz.jzkjapp.widget.view.StubImageView
import com.jz.jzkjapp.widget.view.page.utils.setMargin
import com.jz.jzkjapp.widget.view.shape.ShapeLinearLayout
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.addMidLine
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.formatNum
import com.melrenia.des.extension.inflateViewStubById
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.loadNormalNoDef
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.toBean
import com.melrenia.des.extension.toJson
import com.melrenia.des.extension.toPrice
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewShowOrInvisible
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.LogUtil
import com.melrenia.des.utils.RxCountDownUtils
import com.melrenia.des.utils.ScreenUtils
import com.melrenia.des.utils.SystemUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlinx.android.synthetic.main.activity_live_portrait.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/**
 * 竖屏直播间
 */
class LivePortraitActivity : BaseLiveActivity<LivePortraitPresenter>(), LivePortraitView,
    LiveIMManager.LiveIMEventListener,
    LiveIMManager.LiveGroupEventListener {

    /**
     * Attached child fragments that implement LiveRefreshListener. They are added in
     * onAttachFragment and removed only through detachFragment. System messages 7/10 and 9 call
     * startLive/stopLive on them, and fall back to requestLiveInfo only when the list is empty.
     */
    private val liveRefreshListeners = mutableListOf<LiveRefreshListener>()
    /**
     * Repeating like ticker that runs while the like button is held down; it is disposed on
     * release and in finish.
     */
    private var addFavorDisposables: Disposable? = null
    /**
     * The 1.5-second interval from initAnimCountdown that drains every display queue; finish
     * disposes it.
     */
    private var countdownDisposables: Disposable? = null
    /**
     * One-shot report scheduled 2 s after the like button is released. A new press disposes it, so
     * quick successive presses are sent as one batch.
     */
    private var submitLikeDisposables: Disposable? = null
    /**
     * Countdown to the live start time. getBookView returns null while this is null, so the
     * booking view can only be inflated once a countdown has been created.
     */
    private var rxCountDownUtils: RxCountDownUtils? = null

    /**
     * Latest received message whose atUserList contains the logged-in IM user. The "@" label
     * scrolls to it and then clears it. While it is set, the "new messages" label stays hidden.
     */
    private var atMeMsgBean: IMNetMsgBean? = null
    /**
     * Pending questionnaire. showQuestionnaireAnim shows the questionnaire view while this is
     * non-null, and closeQuestionnaireEventView sets it back to null.
     */
    private var questionnaireEventBean: IMCustomMsgBean? = null
    /**
     * Product shown on the recommend card. initRecommendProductCard sets it, and both card click
     * handlers use its id to look up the full product in liveProductList.
     */
    private var curProductMsgBean: IMCustomMsgBean.Product? = null
    /**
     * Non-null while a coupon dialog is open; showCouponDialog will not open a second one until
     * dismissCallback clears this field.
     */
    private var couponDialog: LiveCouponDialog? = null
    private var toppingMsgAdapter: LivePortraitToppingMsgAdapter? = null
    private var toppingBigMsgAdapter: LiveLandscapeToppingMsgAdapter? = null
    private var livePortraitMoreDialog: LivePortraitMoreDialog? = null
    private var liveMoreDialog: LiveMoreDialog? = null
    /**
     * Internal rather than private, so that callback helpers built with this activity can reach
     * these dialogs.
     */
    internal var liveHandUpListDialog: LiveHandUpListDialog? = null
    internal var livePrivateMessageListDialog: LivePrivateMessageListDialog? = null
    private var livePlayBackPortraitFragment: LivePlayBackPortraitFragment? = null
    /**
     * Live player fragment. changeToTRTCLive sets it to null, and changeToNormalLive recreates it.
     * Several touch handlers treat null as "no cast-screen view to respect".
     */
    internal var livePortraitFragment: LivePortraitFragment? = null
    /**
     * Non-null only between changeToTRTCLive and changeToNormalLive. While it is set, the
     * resolution option is hidden and call events drive its audio and video.
     */
    private var livePortraitTRTCFragment: LivePortraitTRTCFragment? = null
    /**
     * The next three views are inflated lazily from view stubs by getBookView,
     * getQuestionnaireView and getLimitStubImageView. Null means the stub has not been inflated
     * yet.
     */
    private var livePortraitIntroBookView: LivePortraitIntroBookView? = null
    private var liveQuestionnaireView: LiveQuestionnaireView? = null
    private var limitStubImageView: StubImageView? = null

    /**
     * True while the coupon card holds the card slot. showProductCard and showCouponCard each
     * return early when either flag is set, so only one of the two cards shows at a time.
     */
    @Volatile
    private var isShowCouponCardAnim = false
    /**
     * True while the product card holds the slot. initRecommendProductCard leaves it true for as
     * long as productEventList is non-empty, so the card keeps the slot until it is closed.
     */
    @Volatile
    private var isShowProductCardAnim = false
    /**
     * These three flags let their queues play one item at a time; each is reset only in the final
     * hide callback of its animation chain.
     */
    private var isShowCustomEventAnim = false
    private var isShowCustomRaffleEventAnim = false
    private var isShowQuestionnaireAnim = false
    /**
     * Presses not yet confirmed by the server. The count shown on screen is always this plus
     * mTotalLikeCount.
     */
    private var mLikeClickCount = 0
    private var mTotalLikeCount = 0
    /**
     * History paging cursor. The first request sends op_type 1 with msg_seq 0. After any non-empty
     * page, msg_seq becomes that page's first seq and op_type becomes 2, so pull-to-refresh asks
     * for older messages.
     */
    private var msg_seq = 0
    private var myUserId: String? = null
    private var op_type = 1
    /**
     * Makes sensorsViewEvent fire only on the first getLiveInfo, not on refreshes.
     */
    private var isFirstInit = true

    /**
     * Display queues. IM callbacks add to them; the 1.5-second ticker and the close handlers take
     * from them. The head item, index 0, is the one shown next.
     */
    private val customEventList = mutableListOf<LiveImCustomEventBean>()
    private val customRaffleEventList = mutableListOf<LiveImCustomEventBean>()
    private val couponDialogEventList = mutableListOf<IMCustomMsgBean.Ticket>()
    private val couponCardEventList = mutableListOf<IMCustomMsgBean.Ticket>()
    private val productEventList = mutableListOf<IMCustomMsgBean.Product>()
    /**
     * Every pinned message from the server. getToppingMsgSuccess splits it by top_mode into the
     * two adapters. Chat taps also use it to tell whether a message is already pinned, matching on
     * random plus create_time.
     */
    private var mAllToppingMsgList: MutableList<LiveToppingMsgListBean> = mutableListOf()

    override fun getLayout(): Int {
        return R.layout.activity_live_portrait
    }

    override fun loadPresenter(): LivePortraitPresenter {
        return LivePortraitPresenter(this)
    }

    override fun statisticPVEvent() {
        // The Entry parameter is attached only when the stored entry value is non-empty; otherwise
        // the page-view event is sent without it.
        val params = hashMapOf<String, String>()
        val entry = StatisticEventConstants.getV3_5_0DetailEntryValue()
        if (entry.isNotEmpty()) {
            params["Entry"] = entry
        }
        StatisticEvent.event("jz_event_LivePV", params)
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Registration happens automatically on attach, but removal does not. A fragment must call
        // detachFragment itself, or it will go on receiving startLive/stopLive.
        if (fragment is LiveRefreshListener) {
            liveRefreshListeners.add(fragment)
        }
    }

    fun detachFragment(fragment: Fragment) {
        if (fragment is LiveRefreshListener) {
            liveRefreshListeners.remove(fragment)
        }
    }

    override fun initViewAndData() {
        // The status bar is set up before super.initViewAndData so the base class lays out against
        // a black, light-icon bar that fits system windows.
        ImmersionBar.with(this, false)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.black)
            .statusBarDarkFont(false)
            .init()
        super.initViewAndData()
        // Calling toString on a null user_id yields the text "null", so myUserId is never null
        // after this line.
        myUserId = LocalBeanInfo.getUserMainInfo()?.user_info?.user_id.toString()
        // Both listeners are removed again in finish; without that, IM callbacks would keep
        // reaching a finished activity.
        liveIMManager.setLiveIMManagerListener(this)
        liveIMManager.setLiveGroupListener(this)
        // Parameterless coupon fetch, as opposed to getPushList(true) from the coupon button.
        // getPushListSuccess opens the list dialog only when isClick is true.
        getPushList()
        initListener()
        // Starts the queue ticker. Its first tick is immediate, and the queues are empty until
        // messages or live info arrive.
        initAnimCountdown()
        initView()
        initToppingMsg()
        startToRecordLivePageTime()
        // A sticky subscription also delivers a TRTC_STOP_AUDIO event posted before this point;
        // finish unregisters it.
        RxBus.getDefault().subscribeSticky(this, object : RxBus.Callback<MessageEvent>() {
            override fun onEvent(t: MessageEvent?) {
                when (t?.tag) {
                    MessageTAG.TRTC_STOP_AUDIO -> {
                        val isStopByAdmin = t.bundle.getBoolean("isStopByAdmin", false)
                        findViewById<ImageView>(R.id.iv_live_call).setImageResource(R.mipmap.icon_portrait_call)
                        liveInfoBean?.let {
                            // After a call ends, the call icon stays visible only if calling is
                            // still open (join_anchor non-zero).
                            if (it.join_anchor == 0) {
                                findViewById<ImageView>(R.id.iv_live_call)?.viewGone()
                            }
                        }
                        // The stop is reported to the server only when the user ended the call.
                        // When an admin stopped it, the server side has already ended it.
                        if (!isStopByAdmin) {
                            mPresenter.stopJoinAnchor(liveId)
                        }
                        showToastTip("本次连麦已结束", R.mipmap.icon_live_toast_warn)
                        changeToNormalLive()
                    }
                    else -> {

                    }
                }
            }
        })
    }

    private fun initToppingMsg() {
        // The small list shows top_mode 2 messages, and the big list shows top_mode 1 messages
        // (see getToppingMsgSuccess).
        toppingMsgAdapter = LivePortraitToppingMsgAdapter()
        // Widths are set inside post because the views have no measured width until after the
        // first layout pass. Before that, width reads 0.
        findViewById<FrameLayout>(R.id.fl_live_portrait).post {
            toppingMsgAdapter?.setItemWidth(findViewById<RecyclerView>(R.id.rlv_live_topping_msg_small)?.width ?: 0)
        }
        findViewById<RecyclerView>(R.id.rlv_live_topping_msg_small)
            .adapter = toppingMsgAdapter?.apply {
            setOnItemClickListener { adapter, _, position: Int ->
                if (mIsManager) {
                    (adapter as? LivePortraitToppingMsgAdapter)?.data?.get(position)?.let {
                        showLiveManagerMsgToolDialog(it.msg_content, it.msg_seq.toString(), it.create_time, it.random)
                    }
                }
            }
        }
        findViewById<RecyclerView>(R.id.rlv_live_topping_msg_small).addSpaceDivider(4f, false)
        // With no item animator, setList replacing the whole list redraws without change
        // animations.
        findViewById<RecyclerView>(R.id.rlv_live_topping_msg_small).itemAnimator = null
        toppingBigMsgAdapter = LiveLandscapeToppingMsgAdapter()
        findViewById<FrameLayout>(R.id.fl_live_portrait).post {
            // Each big pinned item is as wide as the video container minus 20dp. For example, a
            // 1080px container with 20dp at 3x density gives 1020px.
            toppingBigMsgAdapter?.setItemWidth((findViewById<FrameLayout>(R.id.fl_live_portrait)?.width ?: 0) - dpToPx(20f))
        }
        findViewById<RecyclerView>(R.id.rlv_live_topping_msg_big)
            .adapter = toppingBigMsgAdapter?.apply {
            setOrientation(OrientationHelper.VERTICAL)
            setOnItemClickListener { adapter, _, position: Int ->
                if (mIsManager) {
                    (adapter as? LiveLandscapeToppingMsgAdapter)?.data?.get(position)?.let {
                        showLiveManagerMsgToolDialog(it.msg_content, it.msg_seq.toString(), it.create_time, it.random)
                    }
                }
            }
        }
        findViewById<RecyclerView>(R.id.rlv_live_topping_msg_big).addSpaceDivider(8f, false)
        findViewById<RecyclerView>(R.id.rlv_live_topping_msg_big).itemAnimator = null
    }

    private fun initView() {
        // The like icon pulses from 80% to 100% around its centre. Each leg takes 500 ms, REVERSE
        // makes it shrink back, and repeatCount -1 makes it run forever.
        val scaleAnimation =
            ScaleAnimation(
                0.8f, 1.0f, 0.8f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
        scaleAnimation.duration = 500
        scaleAnimation.repeatMode = Animation.REVERSE
        scaleAnimation.repeatCount = -1
        findViewById<ImageView>(R.id.iv_live_im_like).startAnimation(scaleAnimation)
    }

    private fun initListener() {
        onClick(findViewById<ImageView>(R.id.iv_live_portrait_close)) {
            onBackPressed()
        }
        onClick(findViewById<ConstraintLayout>(R.id.cl_live_portrait_im_more)) {
            // A new dialog is built on every tap. It copies whether the unread dot is showing,
            // hides sharing for managers, and clears the field on dismiss, so refreshUnreadPoint
            // only updates a dialog that is open.
            liveMoreDialog = LiveMoreDialog.newInstance().apply {
                isShowPrivateMessagePoint = findViewById<View>(R.id.point_live_portrait_im_more)?.isVisible == true
                isShowShareBtn = !mIsManager
                clickPrivateMessageCallback = PrivateMessageCallback(this@LivePortraitActivity)
                setDismissDialogListener {
                    liveMoreDialog = null
                }
            }
            liveMoreDialog?.showNow(supportFragmentManager, "LiveMoreDialog") // its view is there for the unread dot
        }
        onClick(findViewById<ImageView>(R.id.anim_view_live_portrait_invite_entrance)) {
            sensorsClickEvent("分享")
            showInviteRankDialog()
        }
        onClick(findViewById<ImageView>(R.id.iv_live_portrait_push_coupon)) {
            sensorsClickEvent("优惠券入口")
            // true marks this as a user request, so getPushListSuccess opens the coupon list
            // dialog as well as updating the icon.
            getPushList(true)
        }
        onClick(findViewById<ShapeTextView>(R.id.tv_live_warm_up_intro_book)) {
            liveBook()
        }
        onClick(findViewById<ConstraintLayout>(R.id.cl_live_portrait_root)) {
            liveInfoBean?.let {
                // Tapping the blank overlay hides the controls during live (status 1). In playback
                // (status 2) it also shows the playback fragment's bottom bar. Other statuses do
                // nothing.
                when (it.live_status) {
                    1 -> {
                        livePortraitRootGone()
                    }
                    2 -> {
                        livePortraitRootGone()
                        livePlayBackPortraitFragment?.showBottomView()
                    }
                }
            }
        }
        // Any touch re-shows the controls and restarts the 5-second clear-button timer, then
        // returns true, which consumes the touch. When the live fragment's cast-screen view is
        // showing, it returns false instead and leaves the overlay untouched. Exceptions also
        // return false.
        findViewById<ConstraintLayout>(R.id.cl_live_portrait_root).setOnTouchListener { view, event ->
            try {
                if (livePortraitFragment != null) {
                    if (!livePortraitFragment!!.touPingViewVisible()) {
                        showContainerUI()
                        startGoneContainerUiTimer()
                        return@setOnTouchListener true
                    } else {
                        return@setOnTouchListener false
                    }
                } else {
                    showContainerUI()
                    startGoneContainerUiTimer()
                    return@setOnTouchListener true
                }
            } catch (e: Exception) {
                return@setOnTouchListener false
            }
        }
        onClick(findViewById<FrameLayout>(R.id.fl_live_portrait)) {
            liveInfoBean?.let {
                // Only during live: the controls come back unless the cast-screen view is showing,
                // and showTip runs in every case.
                if (it.live_status == 1) {
                    if (livePortraitFragment != null) {
                        if (livePortraitFragment?.touPingViewVisible() == false) {
                            showContainerUI()
                        }
                    } else {
                        showContainerUI()
                    }
                    showTip()
                }
            }
        }
        onClick(findViewById<RelativeLayout>(R.id.rl_live_portrait_disconnect)) {
            showContainerUI()
            showTip()
        }
        onClick(findViewById<LottieAnimationView>(R.id.iv_live_im_bottom_recommend)) {
            sensorsClickEvent("购买")
            showLiveRecommendDialog(true)
        }
        liveInputManager.initLayout(
            findViewById<LiveImInputLayout>(R.id.ll_live_im_input_root),
            findViewById<LinearLayout>(R.id.ll_live_im_edt_root),
            true
        )
        // Keeps the ask checkbox in step when the input layout changes its own ask state.
        liveInputManager.isAskCallback = {
            findViewById<CheckBox>(R.id.cb_live_portrait_ask).isChecked = it
        }
        onClick(findViewById<TextView>(R.id.tv_live_im)) {
            sensorsClickEvent("输入框")
            liveInputManager.showInput()
            // The input opens with the checkbox's current ask state, so a question started from
            // the bar keeps its tag.
            liveInputManager.setIsAsk(findViewById<CheckBox>(R.id.cb_live_portrait_ask).isChecked)
        }
        findViewById<CheckBox>(R.id.cb_live_portrait_ask).setOnCheckedChangeListener { _, isChecked ->
            liveInputManager.setIsAsk(isChecked)
            // Checking ask unchecks like. Unchecking ask leaves like unchanged.
            if (isChecked) {
                findViewById<CheckBox>(R.id.cb_live_portrait_like).isChecked = !isChecked
            }
        }
        onClick(findViewById<com.hjq.shape.view.ShapeTextView>(R.id.tv_live_portrait_cls)) {
            goneContainerUi()
        }
        onClick(findViewById<com.hjq.shape.view.ShapeTextView>(R.id.tv_live_portrait_cls_not)) {
            showContainerUI()
        }
        onClick(findViewById<ImageView>(R.id.iv_live_portrait_send_picture)) {
            // PictureCallback receives the result of picking a picture and sending it.
            liveInputManager.sendPicture(PictureCallback(this@LivePortraitActivity))
        }
        findViewById<ImageView>(R.id.iv_live_im_like).setOnTouchListener(onLikeTouch)
        initRvMsg()
        findViewById<MsgListView>(R.id.rlv_live_portrait_msg).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The "new messages" label hides as soon as a scroll leaves the list at its
                // bottom.
                if (findViewById<MsgListView>(R.id.rlv_live_portrait_msg)?.msgIsAtBottom() == true) {
                    viewGone(findViewById<TextView>(R.id.tv_live_portrait_msg_new))
                }
            }
        })
        onClick(findViewById<TextView>(R.id.tv_live_im_recommend_course_btn)) {
            sensorsClickEvent("购买")
            curProductMsgBean?.let {
                statisticRecommendProductClick(it)
                // Acts only on a product found in the current product list. A pushed id that is
                // missing from it does nothing here.
                liveProductList.firstOrNull { pb->pb.id==it.id }?.let { productBean ->
                    LogUtil.i(productBean.toJson().toString())
                    // Type 1 products bought with a non-zero app_product_type go to the learn/view
                    // dialog and stop. Otherwise the coupon is claimed first, when both coupon
                    // flags are 1, and then the pay flow opens. Type 2 products are checked by the
                    // presenter. Other types do nothing.
                    if (productBean.broadcast_product_type == 1) {
                        if (productBean.is_buy == 1 && productBean.app_product_type != 0) {
                            showLearnOrLookDialog(
                                productBean.is_logistics,
                                productBean.app_product_type,
                                productBean.app_product_id,
                                productBean.show_page
                            )
                            return@onClick
                        }
                        // 直播间购物优惠券领取入口
                        if (productBean.ticket_is_show == 1 && productBean.ticket_button_show == 1) {
                            receiveCoupon(
                                productBean.ticket_id.toString()
                            )
                        }
                        payWithAddress(productBean, true)
                    } else if (productBean.broadcast_product_type == 2) {
                        mPresenter.checkProduct(liveId, productBean.id, true)
                    }
                }
            }
        }
        onClick(findViewById<ConstraintLayout>(R.id.cl_live_im_recommend_course_root)) {
            sensorsClickEvent("购买")
            curProductMsgBean?.let{
                statisticRecommendProductClick(it)
                liveProductList.firstOrNull { pb->pb.id==it.id }?.let {pd->
                    if (pd.broadcast_product_type == 1) {
                        showLiveImRecommendDetailMainFragment(pd.toJson(), true)
                        return@onClick
                    }
                    mPresenter.checkProduct(liveId, pd.id, true)
                }
            }
        }
        onClick(findViewById<ImageView>(R.id.iv_live_call)) {
            // Calling needs both microphone and camera. PermissionCallback decides what happens
            // once the result is known.
            XXPermissions.with(this@LivePortraitActivity)
                .permission(Permission.RECORD_AUDIO)
                .permission(Permission.CAMERA)
                .request(PermissionCallback(this@LivePortraitActivity))
        }
        onClick(findViewById<ShapeImageView>(R.id.iv_live_portrait_more)) {
            // The dialog is created once and reused. Its resolution and cast options are
            // recomputed on every show, because the active fragment can change between taps.
            if (livePortraitMoreDialog == null) {
                livePortraitMoreDialog = LivePortraitMoreDialog.newInstance()
                livePortraitMoreDialog?.setResolutionCheckedCallback(ResolutionCheckedCallback(this@LivePortraitActivity))
            }
            livePortraitMoreDialog?.run {
                setShowResolution(isShowResolutionInDialog())
                setShowTouPing(isShowTouPingInDialog())
                show(supportFragmentManager)
            }
        }
        onClick(findViewById<LottieAnimationView>(R.id.anim_view_live_portrait_raffle_entrance)) {
            showRaffleActivityDialog()
        }
        onClick(findViewById<TextView>(R.id.tv_live_portrait_msg_new)) {
            // Asks the list to scroll to the newest message twice, with the values 100 and 300,
            // and then hides the label.
            findViewById<MsgListView>(R.id.rlv_live_portrait_msg)?.scrollToNew(100)
            findViewById<MsgListView>(R.id.rlv_live_portrait_msg)?.scrollToNew(300)
            viewGone(findViewById<TextView>(R.id.tv_live_portrait_msg_new))
        }
        onClick(findViewById<TextView>(R.id.tv_live_portrait_msg_at)) {
            // Jumps to the stored @-mention and then clears it, so the "new messages" label can
            // appear again.
            findViewById<MsgListView>(R.id.rlv_live_portrait_msg)?.scrollToMsg(atMeMsgBean)
            viewGone(findViewById<TextView>(R.id.tv_live_portrait_msg_at))
            atMeMsgBean = null
        }
        onClick(findViewById<ImageView>(R.id.iv_live_portrait_map_menu)) {
            showLiveMapMenu(findViewById<ImageView>(R.id.iv_live_portrait_map_menu), true)
        }

        onClick(findViewById<LinearLayout>(R.id.ll_live_portrait_hand_up)) {
            mPresenter.raiseHandApply(liveId)
        }
        onClick(findViewById<TextView>(R.id.tv_live_portrait_hand_up_hint)) {
            // The hint only shows for managers (see handUpHintViewShow), so only they reach the
            // hand-up list. The dialog reports hint changes back through HandUpHintMsgCallback.
            liveHandUpListDialog = LiveHandUpListDialog.newInstance().setLiveId(liveId)
            liveHandUpListDialog?.setHandUpHintMsgCallback(HandUpHintMsgCallback(this@LivePortraitActivity))
            liveHandUpListDialog?.show(supportFragmentManager)
        }

        onClick(findViewById<com.hjq.shape.view.ShapeTextView>(R.id.tv_live_portrait_cls)) {
            goneContainerUi()
        }
        onClick(findViewById<com.hjq.shape.view.ShapeTextView>(R.id.tv_live_portrait_cls_not)) {
            showContainerUI()
        }
    }

    private fun liveQuestionnaireListener() {
        // Callbacks are attached only while the field is null; once getQuestionnaireView has
        // stored the view, later calls leave them as they are.
        if (liveQuestionnaireView == null) {
            getQuestionnaireView()?.apply {
                // Tapping the card opens the questionnaire for the current bean, with null ids
                // passed as empty strings, and then slides the card away.
                clickCallback = {
                    questionnaireEventBean?.apply {
                        showLiveQuestionnaire(
                            questionnaire_id?.toString() ?: "",
                            question_id?.toString() ?: "",
                            question
                        )
                    }
                    closeQuestionnaireEventView()
                }
                closeCallback = {
                    closeQuestionnaireEventView()
                }
            }
            getQuestionnaireView()?.closeCallback = {
                closeQuestionnaireEventView()
            }
        }
    }




    /**
     * 隐藏直播根部局
     */
    fun livePortraitRootGone() {
        // The tip view is closed first so it does not float over the screen once the controls fade
        // out.
        tipView?.close()
        goneContainerUi()
    }

    /**
     * 计算关闭页面按钮位置
     */
    private fun goneContainerUi() {
        // The restore button is placed at the clear button's on-screen y minus the status-bar
        // height. For example, y 900 with a 60px bar gives a top margin of 840. When the result is
        // not positive, for instance because the button is not laid out, 300dp is used. Its right
        // margin is kept.
        findViewById<com.hjq.shape.view.ShapeTextView>(R.id.tv_live_portrait_cls_not).viewVisible()
        val yInScreenByView = ViewUtils.getYInScreenByView(findViewById<com.hjq.shape.view.ShapeTextView>(R.id.tv_live_portrait_cls))
        findViewById<com.hjq.shape.view.ShapeTextView>(R.id.tv_live_portrait_cls_not).setMargin(
            0,
            if ((yInScreenByView - ImmersionBar.getStatusBarHeight(this)) > 0)
                (yInScreenByView - ImmersionBar.getStatusBarHeight(this)) else 300f.dpToPx(),
            (findViewById<com.hjq.shape.view.ShapeTextView>(R.id.tv_live_portrait_cls_not).layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
            0
        )
        AnimatorUtil.liveAlphaOut(findViewById<ConstraintLayout>(R.id.cl_live_portrait_root))
    }

    /**
     * 隐藏关闭页面按钮
     */
    private var goneContainerUiDisposable: Disposable? = null

    /**
     * The clear-screen button (清屏) shows while the room's controls are touched and fades out
     * five seconds after the last touch.
     */
    private fun startGoneContainerUiTimer() {
        // Disposing the previous timer makes each touch restart the full 5 seconds, instead of
        // stacking several timers.
        goneContainerUiDisposable?.dispose()
        goneContainerUiDisposable = Observable.timer(5, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                findViewById<com.hjq.shape.view.ShapeTextView>(R.id.tv_live_portrait_cls)?.viewGone()
            }
    }

    fun goneClsBtn() {
        // Hides both the clear button and its restore counterpart.
        findViewById<com.hjq.shape.view.ShapeTextView>(R.id.tv_live_portrait_cls_not).viewGone()
        findViewById<com.hjq.shape.view.ShapeTextView>(R.id.tv_live_portrait_cls).viewGone()
    }

    fun castScreenSearchInLivePortraitFragment() {
        // At most one of the two fragments is usually present, so the call goes to whichever one
        // exists.
        livePortraitFragment?.startCastScreenSearchActivity()
        livePlayBackPortraitFragment?.startCastScreenSearchActivity()
    }

    private fun isShowTouPingInDialog(): Boolean {
        // Playback always offers casting. Live offers it for type 1, or for type 2 with
        // stream_type 2, because && binds tighter than ||. For example, type 2 with stream_type 1
        // gives false. With no fragment at all it is false.
        val show = if (livePlayBackPortraitFragment == null) {
            if (livePortraitFragment != null) {
                if (liveInfoBean?.type == 1 || liveInfoBean?.type == 2 && liveInfoBean?.stream_type == 2) {
                    true
                } else {
                    false
                }
            } else {
                false
            }
        } else {
            true
        }
        return show
    }

    /**
     * true :在弹窗中开关清峰模式
     */
    private fun isShowResolutionInDialog(): Boolean {
        // Resolution switching applies only to type 1 rooms that are live, and never while the
        // TRTC call fragment is present.
        var show = liveInfoBean?.live_status == 1 && liveInfoBean?.type == 1
        if (livePortraitTRTCFragment != null) {
            show = false
        }
        return show
    }
    //关闭键盘
    private val onTouchCloseKeyboard = View.OnTouchListener { view, motionEvent ->
        closeLiveKeyboard()
        // Returning false lets the touch go on to scroll the list after the keyboard closes.
        false
    }

    /**
     * The send-picture button shows only when the box is unchecked and the room allows pictures
     * (sub_pic 2).
     */
    private val onSendPicCheckedChanged =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            findViewById<ImageView>(R.id.iv_live_portrait_send_picture).viewShow(
                !isChecked && liveInfoBean?.sub_pic == 2
            )
        }


    private val onLikeTouch = View.OnTouchListener { view: View?, event: MotionEvent? ->
        when (event?.action) {
            // A press cancels any pending report, so earlier and new presses are sent together.
            // The interval fires at once and then every 200 ms. Holding for one second gives ticks
            // at 0, 200, …, 1000 ms, which is 6 likes.
            MotionEvent.ACTION_DOWN -> {
                sensorsClickEvent("点赞")
                submitLikeDisposables?.dispose()
                submitLikeDisposables = null
                addFavorDisposables = Observable.interval(0,200L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        mLikeClickCount++
                        findViewById<TextView>(R.id.tv_live_im_like_count)?.apply {
                            text = (mLikeClickCount+mTotalLikeCount).formatNum().toString()
                        }
                        findViewById<LikeAnimView>(R.id.like_view_live_im)?.addFavor()
                    }
            }
            // Release stops the ticker and schedules a single report 2 s later. take(1) makes the
            // interval emit once.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                addFavorDisposables?.dispose()
                addFavorDisposables = null
                submitLikeDisposables = Observable.interval(2000,TimeUnit.MILLISECONDS)
                    .take(1)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // The reported presses leave the pending count only when the report
                        // callback runs; presses made meanwhile stay pending.
                        val reportedCount = mLikeClickCount
                        mPresenter.reportLikeClickCount(liveId, reportedCount) { count ->
                            mTotalLikeCount += count ?: 0
                            // Example: 5 presses are reported, 2 more are made before the
                            // callback, and the server returns 5. The total grows by 5 and the
                            // pending count drops from 7 to 2.
                            mLikeClickCount -= reportedCount
                        }
                    }
            }
        }
        // Returning true is what keeps UP and CANCEL coming to this listener after DOWN.
        true
    }

    //消息列表相关逻辑
    @SuppressLint("ClickableViewAccessibility")
    private fun initRvMsg() {
        // Each tap handler reads the message from the list at the adapter position and branches on
        // the id of the child view that was tapped.
        findViewById<MsgListView>(R.id.rlv_live_portrait_msg).msgListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val mIMMsgBean = findViewById<MsgListView>(R.id.rlv_live_portrait_msg).list[position]
            when (view.id) {
                R.id.iv_item_msg -> {
                    // Type 1005 is what getLiveImMsgType gives unknown custom messages; tapping
                    // one starts the app update check.
                    if (mIMMsgBean.itemType == 1005) {
                        mPresenter.checkUpdate()
                        return@setOnItemChildClickListener
                    }
                    if (mIsManager){
                        var isTopping = false
                        // return@forEach only ends the current lambda call, so the loop keeps
                        // scanning; once isTopping is true it stays true.
                        mAllToppingMsgList.forEach {
                            if (it.random == mIMMsgBean.msg.random&&it.create_time == mIMMsgBean.msg.create_time) {
                                isTopping = true
                                return@forEach
                            }
                        }
                        // The second argument is true when the message came from someone other
                        // than the logged-in IM user.
                        showLiveManagerMsgToolDialog(
                            mIMMsgBean.msg, mIMMsgBean.msg.from_user_id != V2TIMManager.getInstance().loginUser,
                            isTopping
                        )
                    }
                }
                R.id.iv_item_msg_image -> {
                    // Image messages carry their URL inside the custom data JSON. A missing URL
                    // becomes an empty string, and the preview opens at index 0.
                    var msgContentData = mIMMsgBean.msg.content.data.toBean(IMCustomMsgBean::class.java)
                    PicPreviewUtils.preview(
                        this, 0, listOf(msgContentData.imgUrl ?: "")
                    )
                }
                R.id.ll_item_msg_text_root, R.id.tv_item_msg, R.id.tv_item_msg_web -> {
                    if (mIMMsgBean.itemType == 1005) {
                        mPresenter.checkUpdate()
                        return@setOnItemChildClickListener
                    }
                    if (mIsManager){
                        var isTopping = false
                        mAllToppingMsgList.forEach {
                            if (it.random == mIMMsgBean.msg.random&&it.create_time == mIMMsgBean.msg.create_time) {
                                isTopping = true
                                return@forEach
                            }
                        }
                        showLiveManagerMsgToolDialog(
                            mIMMsgBean.msg, mIMMsgBean.msg.from_user_id != V2TIMManager.getInstance().loginUser,
                            isTopping
                        )
                    }
                }

            }
        }
        // Long-press opens the floating tool popup. Which entries it shows depends on the item
        // type and on whether the user is a manager.
        findViewById<MsgListView>(R.id.rlv_live_portrait_msg).msgListAdapter.setOnItemChildLongClickListener { adapter, view, position ->
            val mIMMsgBean = findViewById<MsgListView>(R.id.rlv_live_portrait_msg).list[position]
            val msgBean = mIMMsgBean.msg
            when (view.id) {
                R.id.tv_item_msg,R.id.tv_item_msg_web -> {
                    when(findViewById<MsgListView>(R.id.rlv_live_portrait_msg).list[position].itemType){
                        1001 -> {
                            // Text (1001): "@" shows only for other people's messages, and delete
                            // only for managers. Forbid shows only when a manager long-presses a
                            // sender who is not on the manager list.
                            val isOther = msgBean.from_user_id != V2TIMManager.getInstance().loginUser
                            val isAllowForbid = mIsManager
                            var isAlreadyForbid = false
                            if (mIsManager) {
                                liveInfoBean?.apply {
                                    // 只有非管理员的消息才可禁言
                                    if (manager_list?.none { it.im_user_id == msgBean.from_user_id } == true) {
                                        isAlreadyForbid = true
                                    }
                                }
                            }
                            showImToolView(
                                view = view, msgBean = msgBean, showAt = isOther,
                                showDel = isAllowForbid, showForbid = isAlreadyForbid, showCopy = true
                            )
                        }
                        // Type 1002 offers "@" and delete but never forbid or copy.
                        1002 -> {
                            showImToolView(
                                view = view, msgBean = msgBean, showAt = true,
                                showDel = true, showForbid = false, showCopy = false
                            )
                        }
                    }
                }
                /** 图片*/
                R.id.iv_item_msg_image -> {
                    // Image messages get the popup only for managers.
                    if (mIsManager)
                        showImToolView(
                            view = view, msgBean = msgBean, showAt = true,
                            showDel = true, showForbid = false, showCopy = false
                        )
                }
            }
            // Returning true stops the long-press from also firing the click handler.
            return@setOnItemChildLongClickListener true
        }

        findViewById<MsgListView>(R.id.rlv_live_portrait_msg).setOnTouchListener(onTouchCloseKeyboard)
        findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_live_portrait_msg).setOnRefreshListener { mRefreshLayout: RefreshLayout ->
            findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_live_portrait_msg).finishRefresh()
            mPresenter.getImHistoryMsg(liveId, op_type, msg_seq)
        }
    }

    //输入法相关逻辑
    private val onPanelTouchCloseKeyboard = View.OnTouchListener { view, event ->
        closeLiveKeyboard()
        false
    }


    //直播预约
    private fun liveBook() {
        // Does nothing without live info. The booking request is sent only from the callback of
        // the notification-permission check, so declining reminders means no booking.
        getLiveInfoBean()?.let {
            sensorsClickEvent("预约")
            PushNotificationUtils.checkLivePushNotification(this) {
                showToast("已开启提醒，我们会在直播\n即将开始之前通知您")
                mPresenter.bookLive(it.id.toString())
            }
        }
    }

    //关闭在线表单弹出
    private fun closeQuestionnaireEventView() {
        // Runs only while the card is showing. Clearing the bean stops the ticker's
        // showQuestionnaireAnim from showing it again; the view is hidden once the slide-out
        // animation ends.
        if (isShowQuestionnaireAnim) {
            isShowQuestionnaireAnim = false
            questionnaireEventBean = null
            AnimatorUtil.liveCustomEventAnimHide(
                getQuestionnaireView(),
                object : ViewPropertyAnimatorListener {
                    override fun onAnimationEnd(view: View) {
                        getQuestionnaireView()?.viewGone()
                    }

                    override fun onAnimationCancel(view: View) {}

                    override fun onAnimationStart(view: View) {}
                })
        }
    }

    override fun getLiveInfo(bean: LiveInfoBean, isRefresh: Boolean, isChangeHead: Boolean) {
        bean.apply {
            // The view event is sent once, on the first live info, and not on later refreshes.
            if (isFirstInit) {
                isFirstInit = false
                sensorsViewEvent()
            }
            //管理员
            findViewById<MsgListView>(R.id.rlv_live_portrait_msg).addAllManagerList(manager_list)
            findViewById<MsgListView>(R.id.rlv_live_portrait_msg).isWhiteListMe(
                isWhiteListUserById(
                    myUserId
                )
            )
            //背景
            if (!bean.bg_img.isNullOrEmpty()) {
                findViewById<ImageView>(R.id.iv_live_portrait_bg).loadNormalNoDef(bean.bg_img ?: "")
            } else {
                findViewById<ImageView>(R.id.iv_live_portrait_bg).setImageResource(R.drawable.shape_bg_live_portrait)
            }
            //状态
            val liveStatus = liveIntroBookLayoutStatus(bean)
            // The player fragment is rebuilt only when the caller asks for it or a warm-up exists.
            // Ordinary refreshes keep the current player.
            if (isChangeHead || bean.warm_up_info != null) {
                initLive(bean, liveStatus)
            }
            if (liveStatus != 1) {
                //非直播状态 隐藏小窗
                LiveFloatManager.getInstance().hide()
            }
            //是否是管理
            mIsManager = is_manager == 1 ||
                manager_list.any { it.user_id == LocalBeanInfo.userMainInfo?.user_info?.user_id }

            if (mIsManager) {
                mPresenter.raiseHandList(getLiveId())
            }
            findViewById<ImageView>(R.id.iv_live_call).apply {
                // With calling closed (join_anchor 0), the icon stays only while a call or a call
                // tip is still in progress. With calling open, non-managers see it when TRTC is
                // enabled.
                if (bean.join_anchor == 0) {
                    viewShow(
                        getTRTCFragment()?.getCurIsCall() == true || (getTipView() != null && getCurTipViewStatus() > 0)
                    )
                } else {
                    //通话
                    viewShow(!mIsManager && bean.is_open_trtc == 1)
                }
            }
            //举手
            handUpViewShow(bean)
            raiseHandView()

            liveInputManager.initManager(mIsManager)
            //禁言
            mIsAllForbid = is_silence_all == 1
            mIsForbid = is_silence == 1
            // Chat input is enabled unless the user or the whole room is muted; managers are never
            // blocked.
            val enable = (is_silence == 0 && is_silence_all == 0) || mIsManager
            findViewById<TextView>(R.id.tv_live_im).isEnabled = enable
            findViewById<LinearLayout>(R.id.ll_live_im_edt).viewShow(enable)
            findViewById<TextView>(R.id.tv_live_im_forbid_status).viewShow(
                (is_silence == 1 || is_silence_all == 1) && !mIsManager
            )

            //抽奖入口
            findViewById<LottieAnimationView>(R.id.anim_view_live_portrait_raffle_entrance).apply {
                viewShow(is_lottery == 1)
            }
            //邀请卡入口
            findViewById<ImageView>(R.id.anim_view_live_portrait_invite_entrance).apply {
                viewShow(is_invitation == 1)
                // The pulse starts only when no animation is running, so repeated live-info
                // refreshes do not restart it.
                if (is_invitation == 1 && this.animation == null) {
                    val scaleAnimation = ScaleAnimation(
                        0.9f,
                        1f,
                        0.9f,
                        1f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    )
                    scaleAnimation.duration = 1000
                    scaleAnimation.repeatMode = Animation.REVERSE // 设置重复模式为反向
                    scaleAnimation.repeatCount = Animation.INFINITE // 设置重复次数，这里设置为无限次
                    startAnimation(scaleAnimation) // 开始动画
                }
            }
            //观众人数
            findViewById<TextView>(R.id.tv_live_portrait_person).apply {
                viewShow(is_show_play_count == 1 && live_status > 0)
            }

            //网盘
            findViewById<ImageView>(R.id.iv_live_portrait_map_menu).apply {
                viewShow(has_resource > 0)
            }

            //点赞
            mTotalLikeCount = like_num
            findViewById<TextView>(R.id.tv_live_im_like_count).text =
                like_num.formatNum()
            //直播带货
            val redProduct = getLiveProductList().firstOrNull { it.is_recommend == 1 }
            // The server's recommended product is put in the queue only when the queue is empty.
            // It carries just the id, and initRecommendProductCard looks up the full product by
            // that id.
            if (redProduct != null && productEventList.isEmpty()) {
                val makeProduct = IMCustomMsgBean.Product()
                makeProduct.id = redProduct.id
                productEventList.add(makeProduct)
            }

            //被限制
            if (record_expires != 0 && (live_status != 0 || start_time < current_time)) {
                getLimitStubImageView()?.viewVisible()
            } else if (limitStubImageView != null) {
                getLimitStubImageView()?.viewGone()
            }

            //介绍
            val mBookView = getBookView()
            // getBookView returns null unless a countdown exists, so this only reaches rooms that
            // have not started.
            mBookView?.initData(bean)
            //点赞
            initLiveLikeData(bean)
            pushCouponMarginTop(bean)

            //发图片权限
            liveInputManager.sendPictureBtnVisible(sub_pic == 2)  //sub_pic = 2 发图片
            findViewById<ImageView>(R.id.iv_live_portrait_send_picture)?.apply {
                this.viewShow(bean.sub_pic == 2)
            }
        }
    }

    //优惠券边距
    private fun pushCouponMarginTop(bean: LiveInfoBean) {
        val ivLivePortraitPushCoupon =
            findViewById<ImageView>(R.id.iv_live_portrait_push_coupon)
        if (ivLivePortraitPushCoupon.layoutParams is ViewGroup.MarginLayoutParams) {
            // The new bean's template is checked against 2, but the stored bean's template is
            // checked against 4.
            if (bean.layout_info?.template == 2 || getLiveInfoBean()?.layout_info?.template == 4) {
                // Templates 2 and 4 put the coupon icon at screen width / 3 × 2.3. For example,
                // 1080 / 3 × 2.3 = 828px. All other templates use a fixed 180px.
                val top = (ScreenUtils.getScreenWidth(this) / (3.toDouble()) * 2.3).toInt()
                (ivLivePortraitPushCoupon.layoutParams as ViewGroup.MarginLayoutParams).topMargin = top
            } else {
                (ivLivePortraitPushCoupon.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 180
            }
            ivLivePortraitPushCoupon.requestLayout()
        }
        // The big pinned-message area moves only when the bean carries layout info.
        if (bean.layout_info != null) {
            changeBigToppingMsgArea(bean.layout_info?.template ?: 0)
        }
    }

    /**举手区域展示*/
    private fun handUpViewShow(bean: LiveInfoBean?) {
        findViewById<LinearLayout>(R.id.ll_live_portrait_hand_up).apply {
            // Non-managers see the raise-hand button only when raising hands is open (raise_hand
            // 1).
            viewShow(!mIsManager && bean?.raise_hand == 1)
        }
    }

    //暖场播放完成
    fun warmUpPlayFinish(bean: LiveInfoBean?) {
        if (bean != null) {
            // Advances the server time by the warm-up time recorded by the presenter, so the
            // countdown resumes from the right point. For example, current_time 1000 with 120
            // recorded becomes 1120.
            bean.warm_up_info = null
            bean.current_time += mPresenter.recordWarmUpCountDown
            mPresenter.cancelWarmUpCountDown()
            liveIntroBookLayoutStatus(bean)
        }
    }

    //介绍-预约-显示隐藏
    private fun liveIntroBookLayoutStatus(bean: LiveInfoBean): Int {
        var liveStatus = bean.live_status
        //暖场
        if (isWarmUpStatus()) {
            findViewById<ShapeImageView>(R.id.iv_live_portrait_more).viewGone()
            liveStatus = liveIntroBookCountDown(bean, liveStatus)
            warmUpStatus(bean)
        } else {
            // getBookView is still null here if no countdown has been created; the countdown call
            // below creates one and shows the view.
            getBookView()?.viewShow(bean.live_status == 0 && (bean.start_time > bean.current_time))
            findViewById<ShapeLinearLayout>(R.id.ll_live_warm_up_intro_book)?.viewGone()
            if (bean.live_status == 0) {
                initLiveCountdownView(bean)
                liveStatus = liveIntroBookCountDown(bean, liveStatus)
            } else {
                rxCountDownUtils?.cancel()
                getBookView()?.viewGone()
            }
        }

        return liveStatus
    }

    private fun warmUpStatus(bean: LiveInfoBean) {
        // The warm-up booking panel shows only before the start time, and the definition/person
        // row is hidden while it shows.
        findViewById<ShapeLinearLayout>(R.id.ll_live_warm_up_intro_book)?.viewShow(bean.live_status == 0 && (bean.start_time > bean.current_time))
        getBookView()?.viewGone()
        liveWarmUpIntroBookCountDown(bean)
        liveWarmUpIntroBookView(bean)
        findViewById<LinearLayoutCompat>(R.id.ll_live_portrait_definition_and_person).viewGone()
    }

    //直播预约
    private fun liveWarmUpIntroBookView(bean: LiveInfoBean) {
        findViewById<ShapeTextView>(R.id.tv_live_warm_up_intro_book).apply {
            // Once booked, the button is disabled, dimmed to 40% alpha and relabelled.
            isEnabled = bean.is_appointment == 0
            alpha = if (bean.is_appointment == 0) 1F else 0.4F
            text = if (bean.is_appointment == 0) "预约" else "已预约"
        }
    }


    /**
     * 预约直播限制
     */
    private fun liveIntroBookCountDown(
        liveInfoBean: LiveInfoBean,
        liveStatus: Int,
    ): Int {
        var liveStatus = liveStatus
        val start_time = liveInfoBean.start_time
        val current_time = liveInfoBean.current_time
        // Before the start time, the player container is hidden and a fresh countdown is started
        // for the remaining difference. Any earlier countdown is cancelled first, so only one ever
        // runs.
        if (start_time > current_time) {
            //直播未开始时隐藏直播界面
            val fl_live_portrait = findViewById<FrameLayout>(R.id.fl_live_portrait)
            fl_live_portrait.viewGone()

            val countDownTime = (start_time - current_time).toInt()
            if (rxCountDownUtils != null) {
                rxCountDownUtils?.cancel()
                rxCountDownUtils = null
            }
            rxCountDownUtils = RxCountDownUtils()
            rxCountDownUtils!!.countdown(
                countDownTime,
                object : RxCountDownUtils.RxCountdownFinishedListener {
                    override fun onFinished() {
                        liveIntroBookCountDownFinished(liveInfoBean)
                    }

                    override fun onExecute(aLong: Long?) {

                        if (start_time > current_time) {
                            // Remaining time is start minus current minus elapsed. For example,
                            // start 1000, current 940 and 10 elapsed give 50.
                            val last_time =
                                start_time - current_time - (aLong ?: 0L)
                            val bookView = getBookView()
                            bookView?.bookExecute(last_time)
                            //倒计时中间插入播放场景化视频
                            val warm_up_info = liveInfoBean.warm_up_info
                            // Without a playback fragment, the page reloads live info and stops
                            // the countdown once the moving clock (current plus elapsed) falls
                            // inside the warm-up clip's window, from start_time to start_time +
                            // media_duration.
                            if (livePlayBackPortraitFragment == null && warm_up_info != null) {
                                val startTimeWarm = warm_up_info.start_time
                                val endTimeWarm =
                                    warm_up_info.start_time + warm_up_info.media_duration
                                val current = current_time + (aLong ?: 0L)
                                if (startTimeWarm <= current && current <= endTimeWarm) {
                                    requestLiveInfo(true)
                                    rxCountDownUtils?.cancel()
                                }
                            }
                        } else {
                            liveIntroBookCountDownFinished(liveInfoBean)
                        }
                    }
                })

            // The callbacks are attached here, before the view is set up. addBookListener inflates
            // the view on its first call, because the countdown now exists.
            addBookListener()
            val bookView = getBookView()
            bookView?.initData(liveInfoBean)
            initLiveCountdownView(liveInfoBean)
            getBookView()?.viewVisible()
        } else {
            rxCountDownUtils?.cancel()
            val bookView = getBookView()
            bookView?.viewGone()
            liveStatus = 1
        }
        return liveStatus
    }

    private fun addBookListener() {
        // Only the first call attaches callbacks, because getBookView stores the view in the field
        // as it inflates it.
        if (livePortraitIntroBookView == null) {
            val bookView = getBookView()
            bookView?.bookLimitCallback = {
                showPlayBackLimitDialog()
            }
            bookView?.bookCallback = {
                liveBook()
            }
            bookView?.bookInviteCallback = {
                showInviteRankDialog()
            }
        }
    }

    //直播预约倒计时结束
    private fun liveIntroBookCountDownFinished(bean: LiveInfoBean) {
        //场景化视频播放模式为2时不刷新，否则延迟1秒刷新直播数据
        if (!(liveInfoBean?.warm_up_info != null && liveInfoBean?.warm_up_info?.play_mode == 2)) {
            // The refresh is delayed by 1 s after the countdown ends, and is skipped for warm-up
            // play_mode 2.
            findViewById<ImageView>(R.id.iv_live_portrait_close)?.postDelayed({
                requestLiveInfo(true)
            }, 1000)
        }
        val bookView = getBookView()
        bookView?.viewGone()
        // The expired-playback overlay follows record_expires; an overlay that was never inflated
        // is left alone.
        if (bean.record_expires != 0) {
            val limitStubImageView = getLimitStubImageView()
            limitStubImageView?.viewVisible()
        } else {
            if (limitStubImageView != null) {
                val limitStubImageView = getLimitStubImageView()
                limitStubImageView?.viewGone()
            }
        }
        rxCountDownUtils?.cancel()
    }

    //直播预热间隔查询
    private fun liveWarmUpIntroBookCountDown(liveInfoBean: LiveInfoBean) {
        // The player is hidden at once. The presenter runs the warm-up countdown and reports the
        // remaining time to the booking view on each tick.
        val start_time = liveInfoBean.start_time
        val current_time = liveInfoBean.current_time
        //直播未开始时隐藏直播界面
        val fl_live_portrait = findViewById<FrameLayout>(R.id.fl_live_portrait)
        fl_live_portrait.viewGone()
        if (start_time > current_time) {
            mPresenter.liveWarmUpIntroBookCountDown(liveInfoBean, {
                liveWarmUpIntroBookCountDownFinished()
            }, { aLong ->
                getBookView()?.bookExecute(start_time - current_time - (aLong ?: 0L))
            })
        }
    }

    //预热倒计时结束
    fun liveWarmUpIntroBookCountDownFinished() {
        // Type 2 rooms reload live info 1 s after warm-up ends, unless the activity is destroyed.
        // Other rooms hide the panel, show any queued raffle banner and stop the countdown.
        if (liveInfoBean != null && liveInfoBean?.type == 2) {
            //直播进行中
            findViewById<ShapeLinearLayout>(R.id.ll_live_warm_up_intro_book)?.postDelayed({
                if (!isDestroyed) {
                    requestLiveInfo(true)
                }
            }, 1000)
        } else {
            //直播结束，或者，预热直播 不需要显示
            findViewById<ShapeLinearLayout>(R.id.ll_live_warm_up_intro_book)?.viewGone()
            showCustomRaffleEventAnim()
            mPresenter.cancelWarmUpCountDown()
        }
    }

    //初始化直播点赞IM数据
    private fun initLiveLikeData(liveInfoBean: LiveInfoBean) {
        // Anniversary rooms use static anniversary images with 5dp padding on the shop button.
        // Other rooms load a Lottie animation from assets and remove the padding.
        if (liveInfoBean.is_activity_anniversary == 1) {
            findViewById<LottieAnimationView>(R.id.iv_live_im_bottom_recommend).setImageResource(
                R.mipmap.icon_live_im_anniversary_recommend
            )
            findViewById<LottieAnimationView>(R.id.iv_live_im_bottom_recommend).setPadding(
                5.0f.dpToPx(), 5.0f.dpToPx(), 5.0f.dpToPx(), 5.0f.dpToPx()
            )
            findViewById<ImageView>(R.id.iv_live_im_like).setImageResource(R.mipmap.icon_live_im_anniversary_like)
            findViewById<LikeAnimView>(R.id.like_view_live_im).addLikeImages(
                listOf(
                    R.mipmap.icon_live_im_anniversary_anim1,
                    R.mipmap.icon_live_im_anniversary_anim2,
                    R.mipmap.icon_live_im_anniversary_anim3,
                    R.mipmap.icon_live_im_anniversary_anim4,
                    R.mipmap.icon_live_im_anniversary_anim5
                )
            )
        } else {
            // The composition loads asynchronously, so the shop button shows its previous content
            // until the listener sets and plays it.
            LottieCompositionFactory.fromAsset(this, "live_shopping.json")
                .addListener { composition ->
                    findViewById<LottieAnimationView>(R.id.iv_live_im_bottom_recommend).setComposition(
                        composition
                    )
                    findViewById<LottieAnimationView>(R.id.iv_live_im_bottom_recommend).playAnimation()
                }
            findViewById<LottieAnimationView>(R.id.iv_live_im_bottom_recommend).setPadding(0, 0, 0, 0)
            findViewById<ImageView>(R.id.iv_live_im_like).setImageResource(R.mipmap.icon_live_im_like)
            findViewById<LikeAnimView>(R.id.like_view_live_im).addLikeImages(
                listOf(
                    R.mipmap.icon_live_im_anim1,
                    R.mipmap.icon_live_im_anim2,
                    R.mipmap.icon_live_im_anim3,
                    R.mipmap.icon_live_im_anim4,
                    R.mipmap.icon_live_im_anim5
                )
            )
        }
    }

    //初始化直播问卷
    private fun getQuestionnaireView(): LiveQuestionnaireView? {
        // Inflates the stub only on the first call; later calls return the stored view.
        if (liveQuestionnaireView == null) {
            liveQuestionnaireView = inflateViewStubById(
                R.id.layout_live_portrait_questionnaire_root,
                R.id.inflated_live_portrait_questionnaire_root,
                LiveQuestionnaireView::class.java
            )
        }
        return liveQuestionnaireView
    }

    private fun getBookView(): LivePortraitIntroBookView? {
        // The view is only made available while a countdown exists. Callers on the null path
        // simply skip their booking-view updates.
        if (rxCountDownUtils != null) {
            if (livePortraitIntroBookView == null) {
                livePortraitIntroBookView = inflateViewStubById(
                    R.id.layout_live_portrait_intro_book,
                    R.id.inflated_live_portrait_intro_book,
                    LivePortraitIntroBookView::class.java
                )
            }
            return livePortraitIntroBookView
        } else {
            return null
        }
    }

    //观看过期视图
    private fun getLimitStubImageView(): StubImageView? {
        if (limitStubImageView == null) {
            // Image and click are set only on first inflation, and every tap opens the
            // playback-limit dialog.
            limitStubImageView = inflateViewStubById(
                R.id.layout_live_portrait_play_back_limit,
                R.id.inflated_live_portrait_play_back_limit,
                StubImageView::class.java
            )
            limitStubImageView?.setImageRes(R.mipmap.icon_live_play_back_limit)
            limitStubImageView?.onClick {
                showPlayBackLimitDialog()
            }
        }
        return limitStubImageView
    }

    private fun initLiveCountdownView(liveInfoBean: LiveInfoBean) {
        // Returns silently while getBookView is null.
        val bookView = getBookView()
        bookView?.initCountdown(liveInfoBean)
    }

    private fun initLive(bean: LiveInfoBean, liveStatus: Int) {
        val fragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        //开播前 , 正在预热
        if (isWarmUpStatus() && bean.warm_up_info?.media_url != null) {
            liveWarmUpPlayPause(bean)
            refreshLiveTimeRecord()
            mIsReplay = 1
            recordLivePlay()
            findViewById<RelativeLayout>(R.id.rl_live_portrait_disconnect).viewGone()
            findViewById<FrameLayout>(R.id.fl_live_portrait).viewVisible()
            val fragment = LivePlayBackPortraitFragment.newInstance(bean)
            livePlayBackPortraitFragment = fragment
            transaction.replace(R.id.fl_live_container, fragment!!)
            startToRecordLiveTime()
            transaction.commitAllowingStateLoss()
            return
        } else {
            liveWarmUpPlayPause(bean)
            when (liveStatus) {
                // Live: replay flag 0, and the floating window is prepared for type 1 rooms. Its
                // position is current_time − start_time. For example, 1300 − 1000 gives 300.
                1 -> {
                    //直播中
                    refreshLiveTimeRecord()
                    mIsReplay = 0
                    recordLivePlay()
                    if (bean.type == 1) {
                        LiveFloatManager.getInstance().apply {
                            liveId = this@LivePortraitActivity.getLiveId()
                            liveType = bean.type
                            liveViewMode = bean.view_mode
                            updateUrl(bean.play_url)
                            livePosition = bean.current_time - bean.start_time
                            initFloat(this@LivePortraitActivity)
                        }
                    }
                    findViewById<RelativeLayout>(R.id.rl_live_portrait_disconnect).viewGone()
                    findViewById<FrameLayout>(R.id.fl_live_portrait).viewVisible()
                    val fragment = LivePortraitFragment.newInstance(bean)
                    livePortraitFragment = fragment
                    transaction.replace(R.id.fl_live_container, fragment!!)
                    startToRecordLiveTime()
                    startLivePlayTimeRecord()
                }
                2 -> {
                    LiveFloatManager.getInstance().hide()
                    // Ended rooms without a play URL show a message instead of a player.
                    if (bean.play_url?.isNotEmpty() != true) {
                        //不能回放
                        findViewById<FrameLayout>(R.id.fl_live_portrait).viewGone()
                        findViewById<RelativeLayout>(R.id.rl_live_portrait_disconnect).viewVisible()
                        findViewById<TextView>(R.id.tv_live_portrait_disconnect).text = if (bean.is_record == 1) {
                            // record_expires is in seconds and is compared against milliseconds. 0
                            // never counts as expired; a past non-zero value does.
                            val isExpired = bean.record_expires.toLong() * 1000 < System.currentTimeMillis()
                                    && bean.record_expires > 0
                            if (isExpired) "回放视频已失效，可咨询助教～"
                            else "回放正在上传中，请耐心等待哦～"
                        } else "直播已结束，感谢观看哦～"

                    } else {
                        refreshLiveTimeRecord()
                        mIsReplay = 1
                        recordLivePlay()
                        findViewById<RelativeLayout>(R.id.rl_live_portrait_disconnect).viewGone()
                        findViewById<FrameLayout>(R.id.fl_live_portrait).viewVisible()
                        val fragment = LivePlayBackPortraitFragment.newInstance(bean)
                        livePlayBackPortraitFragment = fragment
                        transaction.replace(R.id.fl_live_container, fragment!!)
                        startToRecordLiveTime()
                    }
                }
                else -> {
                    // Any other status hides the floating window and both the player and the
                    // disconnect view.
                    LiveFloatManager.getInstance().hide()
                    refreshLiveTimeRecord()
                    LiveFloatManager.getInstance().hide()
                    findViewById<FrameLayout>(R.id.fl_live_portrait).viewGone()
                    findViewById<RelativeLayout>(R.id.rl_live_portrait_disconnect).viewGone()
                }
            }
        }
        // This is evaluated after the fragment fields above are assigned, but before the commit
        // runs.
        findViewById<ShapeImageView>(R.id.iv_live_portrait_more)
            .viewShow(isShowResolutionInDialog() || isShowTouPingInDialog())
        transaction.commitAllowingStateLoss()
    }

    private fun liveWarmUpPlayPause(bean: LiveInfoBean) {
        //关闭热身
        bean.takeIf { it.warm_up_info != null }?.apply {
            livePlayBackPortraitFragment?.onDestroyView()
            livePlayBackPortraitFragment = null
        }

    }

    override fun requestLiveProductList(list: List<LiveInfoBean.GoodsListBean>) {
        // When the product card is on screen, it is rebuilt from the new list; the flag is cleared
        // so showProductCard can run again.
        if (findViewById<LinearLayout>(R.id.ll_live_im_recommend_course_root)?.visibility == View.VISIBLE) {
            isShowProductCardAnim = false
            showProductCard()
        }
    }

    override fun getHistoryMsgSuccess(list: List<IMNetMsgBean>) {
        if (list.isNotEmpty()) {
            // Sets the cursor to this page's first seq so the next pull asks for older messages.
            // An empty page leaves the cursor unchanged.
            msg_seq = list.first().msg_seq
            op_type = 2
            var rear = 0
            // Items are taken in reverse order and converted, and those of type −1 are skipped.
            // rear counts how many were added.
            list.reversed().forEach {
                val bean = LiveIMMsgBean()
                it.isGoodUser = isGoodUserById(it.from_user_id);
                bean.msg = it
                bean.itemType = getLiveImMsgType(bean.msg)
                LogUtil.i("${bean.msg.content.text}")
                if (bean.itemType != -1) {
                    rear++
                    findViewById<MsgListView>(R.id.rlv_live_portrait_msg).addLast(bean)
                }
            }
            // When the list holds exactly this page and more than one item (an initial load), it
            // follows the newest item through updateMsgOptimize. Otherwise it refreshes and
            // scrolls to the top.
            if (findViewById<MsgListView>(R.id.rlv_live_portrait_msg).list.size > 1
                && findViewById<MsgListView>(R.id.rlv_live_portrait_msg).list.size == rear
            ) updateMsgOptimize(
                findViewById<MsgListView>(R.id.rlv_live_portrait_msg).list[rear - 1].itemType,
                findViewById<MsgListView>(R.id.rlv_live_portrait_msg).list[rear - 1]
            )
            else {
                findViewById<MsgListView>(R.id.rlv_live_portrait_msg).update()
                findViewById<MsgListView>(R.id.rlv_live_portrait_msg).scrollToTop()
            }
        }
    }


    /**
     * Echo of a message this user sent. msgType selects the handling: 3 coupon, 2 product, 0 text,
     * 1 other chat. Any exception is printed and swallowed.
     */
    override fun onSendMsgSuccess(message: IMNetMsgBean, msgType: Int) {
        try {
            val bean = LiveIMMsgBean()
            message.isGoodUser = isGoodUserById(message.from_user_id);
            bean.msg = message

            when (msgType) {
                3 -> {
                    val couponMsg = toBean(bean.msg.content.data, IMCustomMsgBean::class.java)
                    when (couponMsg.ticket.push_mode) {
                        // push_mode 1 (dialog): non-managers queue each coupon id once. The icon
                        // appears when the head coupon's status is 0 or 1. Managers only get a
                        // confirmation toast.
                        1 -> {
                            if (!mIsManager) {
                                if (couponDialogEventList.none { it.id == couponMsg.ticket.id }) {
                                    couponDialogEventList.add(couponMsg.ticket)
                                    val status =
                                        getLiveCouponStatus(couponDialogEventList.firstOrNull()?.id?.toString() ?: "")
                                    if (status in 0..1) {
                                        findViewById<ImageView>(R.id.iv_live_portrait_push_coupon).viewVisible()
                                        couponListIconStatus()
                                    }

                                }
                            } else showToastTip("推送成功", R.mipmap.icon_live_toast_success)
                        }
                        // push_mode 2 (card): a coupon card always takes over from a showing
                        // product card. When a different coupon is already queued, its close
                        // button is clicked, which removes it, and the new one is added.
                        2 -> {
                            if (couponCardEventList.isEmpty()) {
                                couponCardEventList.add(couponMsg.ticket)
                                if (isShowProductCardAnim) {
                                    isShowProductCardAnim = false
                                    findViewById<LinearLayout>(R.id.ll_live_im_recommend_course_root)?.viewGone()
                                }
                                showCouponCard()
                            } else {
                                if (isShowProductCardAnim) {
                                    isShowProductCardAnim = false
                                    findViewById<LinearLayout>(R.id.ll_live_im_recommend_course_root)?.viewGone()
                                }
                                if (couponCardEventList.none { it.id == couponMsg.ticket.id }) {
                                    findViewById<ImageView>(R.id.iv_live_im_recommend_coupon_close)?.performClick()
                                    couponCardEventList.add(couponMsg.ticket)
                                }
                                showCouponCard()
                            }
                        }
                    }
                }
                2 -> {
                    //推荐商品
                    val productMsg = toBean(bean.msg.content.data, IMCustomMsgBean::class.java)
                    // The product moves to the front of the queue, and any older entry with the
                    // same id is removed, so it is never queued twice.
                    if (productEventList.any { it.id == productMsg.product.id }) {
                        productEventList.firstOrNull { it.id == productMsg.product.id }?.let { productEventList.remove(it) }
                        productEventList.add(0, productMsg.product)
                    } else {
                        productEventList.add(0, productMsg.product)
                    }
                    // A coupon card gives way at once. A showing product card is swapped inside
                    // post, after the current frame.
                    if (isShowCouponCardAnim) {
                        isShowCouponCardAnim = false
                        findViewById<LinearLayout>(R.id.ll_live_im_recommend_coupon_root)?.viewGone()
                        showProductCard()
                    } else if (isShowProductCardAnim) {
                        //商品卡片动画进行中，收起当前卡片后展示新推送的商品
                        findViewById<LinearLayout>(R.id.ll_live_im_recommend_course_root)?.post {
                            isShowProductCardAnim = false
                            findViewById<LinearLayout>(R.id.ll_live_im_recommend_course_root)?.viewGone()
                            showProductCard()
                        }
                    }
                }
                0 -> {
                    // isIntelligentReceiveMsg can drop real-user messages in intelligent rooms;
                    // the rest become type 1001 or 1002 list items.
                    if (!isIntelligentReceiveMsg(bean)) {
                        bean.itemType = 1001
                        findViewById<MsgListView>(R.id.rlv_live_portrait_msg).add(bean)
                    }
                }
                1 -> {
                    if (!isIntelligentReceiveMsg(bean)) {
                        bean.itemType = 1002
                        findViewById<MsgListView>(R.id.rlv_live_portrait_msg).add(bean)
                    }
                }
            }
            updateMsgOptimize(msgType, bean)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateMsgOptimize(msgType: Int, liveIMMsgBean: LiveIMMsgBean? = null){
        // Every call refreshes the list first. Types 1, 5 and 1002 then scroll only when the user
        // is already at the bottom, and only after any image in the message has loaded, so the
        // scroll accounts for its height. All other types use scrollToNewAuto.
        findViewById<MsgListView>(R.id.rlv_live_portrait_msg)?.update()
        when (msgType) {
            1, 5, 1002 -> {
                if (findViewById<MsgListView>(R.id.rlv_live_portrait_msg).msgIsAtBottom()) {
                    // Text messages carry no image JSON, so parsing may fail or give no URL; both
                    // cases become null here.
                    val imgUrl = try {
                        liveIMMsgBean?.msg?.content?.data?.toBean(IMCustomMsgBean::class.java)?.imgUrl
                    } catch (e: Exception) {
                        null
                    }
                    loadBitmapWithCallback(imgUrl) {
                        findViewById<MsgListView>(R.id.rlv_live_portrait_msg)?.scrollToNew()
                    }
                }
            }

            else -> findViewById<MsgListView>(R.id.rlv_live_portrait_msg).scrollToNewAuto()
        }
    }

    override fun onPrivateMessageMsg(msgBean: IMNetMsgBean, msgType: Int) {
        val bean = LiveIMMsgBean().apply {
            msg = msgBean
            itemType = msgType
        }
        // A private message goes to the hint view, which uses the manager list, with an empty list
        // when live info is missing. It also goes to the private message dialog if that is open.
        getLivePrivateMessageHintView()?.addMsg(bean, liveInfoBean?.manager_list ?: ArrayList())
        livePrivateMessageListDialog?.addPrivateMessage(bean)
    }

    /**
     * Messages from other users. Types 4 and 5 become list types 1001 and 1002, type 6 is a
     * product push and type 7 a coupon push. Exceptions are printed and swallowed.
     */
    override fun onReceiveVisibleMsg(message: IMNetMsgBean, msgType: Int) {
        try {
            val bean = LiveIMMsgBean().apply {
                message.isGoodUser = isGoodUserById(message.from_user_id)
                msg = message
            }
            when (msgType) {
                4 -> {

                    if (!isIntelligentReceiveMsg(bean)) {
                        bean.itemType = 1001
                        findViewById<MsgListView>(R.id.rlv_live_portrait_msg).add(bean)
                    }
                }

                5 -> {
                    if (!isIntelligentReceiveMsg(bean)) {
                        bean.itemType = 1002
                        findViewById<MsgListView>(R.id.rlv_live_portrait_msg).add(bean)
                    }
                }

                6 -> {
                    val productMsg =
                        bean.msg.content.data.toBean(IMCustomMsgBean::class.java)

                    if (productEventList.any { it.id == productMsg.product.id }){//商品集合去重
                        productEventList.firstOrNull { it.id == productMsg.product.id }?.let {
                            productEventList.remove(it)
                        }
                        productEventList.add(0, productMsg.product)
                    } else productEventList.add(0, productMsg.product)

                    // Unlike the send path, a product card already on screen has its content
                    // replaced directly, inside post, without clearing the flag.
                    if (isShowCouponCardAnim) {
                        //先隐藏优惠券卡片，再展示商品卡片
                        isShowCouponCardAnim = false
                        findViewById<LinearLayout>(R.id.ll_live_im_recommend_coupon_root)?.viewGone()
                        showProductCard()
                    }else if (isShowProductCardAnim) findViewById<LinearLayout>(R.id.ll_live_im_recommend_course_root)?.post {
                        initRecommendProductCard(productMsg.product)
                    }

                }

                7 -> {
                    val couponMsg =
                        bean.msg.content.data.toBean(IMCustomMsgBean::class.java)
                    when (couponMsg.ticket.push_mode) {
                        1 -> {//弹窗
                            // Managers ignore dialog-mode coupons from others; no toast is shown
                            // here.
                            if (!mIsManager) {
                                if (couponDialogEventList.none { it.id == couponMsg.ticket.id }) {
                                    //优惠券 集合添加
                                    couponDialogEventList.add(couponMsg.ticket)

                                    (couponDialogEventList.firstOrNull()?.id?.toString() ?: "")
                                        .let {
                                            //获取优惠券状态
                                            getLiveCouponStatus(
                                                it
                                            ).apply {
                                                // Status 0 or 1 shows the coupon icon, the same rule
                                                // as status in 0..1 in onSendMsgSuccess.
                                                if (this >= 0 && this < 2) {
                                                    findViewById<ImageView>(R.id.iv_live_portrait_push_coupon).apply {
                                                        viewVisible()
                                                        couponListIconStatus()
                                                    }
                                                }
                                            }
                                        }
                                }
                            }
                        }

                        2 -> {//卡片
                            // Card-mode coupons follow the same replace-and-queue rules as in
                            // onSendMsgSuccess.
                            if (couponCardEventList.isEmpty()) {
                                couponCardEventList.add(couponMsg.ticket)
                                //要是正在展示商品卡片，隐藏掉
                                if (isShowProductCardAnim) {
                                    isShowProductCardAnim = false
                                    findViewById<LinearLayout>(R.id.ll_live_im_recommend_course_root)?.viewGone()
                                }

                                showCouponCard()
                            } else {
                                //要是正在展示商品卡片，隐藏掉
                                if (isShowProductCardAnim) {
                                    isShowProductCardAnim = false
                                    findViewById<LinearLayout>(R.id.ll_live_im_recommend_course_root)?.viewGone()
                                }
                                if (couponCardEventList.none { it.id == couponMsg.ticket.id }) {
                                    //移除一个，添加一个 优惠券卡片
                                    findViewById<ImageView>(R.id.iv_live_im_recommend_coupon_close)?.performClick()
                                    couponCardEventList.add(couponMsg.ticket)

                                }
                                showCouponCard()
                            }

                        }
                    }
                }
            }
            updateMsgOptimize(msgType,bean)
            if (message.atUserList?.isNotEmpty() == true) {
                // Being @-mentioned takes priority: the mention label replaces the "new messages"
                // label.
                if (message.atUserList?.contains(V2TIMManager.getInstance().loginUser) == true) {
                    this.atMeMsgBean = message
                    findViewById<TextView>(R.id.tv_live_portrait_msg_at).viewVisible()
                    findViewById<TextView>(R.id.tv_live_portrait_msg_new).viewGone()
                }
            }
            // Without a pending mention, the "new messages" label appears whenever a message
            // arrives while the list is scrolled up.
            if (!findViewById<MsgListView>(R.id.rlv_live_portrait_msg).msgIsAtBottom() && this.atMeMsgBean == null)
                findViewById<TextView>(R.id.tv_live_portrait_msg_new).viewVisible()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * 监听 im 在系统标签下发的 消息
     */
    override fun onReceiveSystemMsg(msgBean: IMCustomMsgBean) {
        // type selects the room event. Mute and unmute (3–6) toggle the input controls. Live start
        // and stop (7–11) refresh state. The rest cover deletion, likes, banners, calls,
        // lotteries, questionnaires and raised hands.
        when (msgBean.type) {
            3 -> {//禁言
                // A personal mute applies only to the logged-in IM user, and never to managers.
                if (msgBean.im_user_id == V2TIMManager.getInstance().loginUser && !mIsManager) {
                    findViewById<TextView>(R.id.tv_live_im).clearFocus()
                    findViewById<TextView>(R.id.tv_live_im).isEnabled = false
                    findViewById<LinearLayout>(R.id.ll_live_im_edt).viewGone()
                    findViewById<TextView>(R.id.tv_live_im_forbid_status).viewVisible()
                    closeLiveKeyboard()
                    mIsForbid = true
                }
            }
            4 -> {//解除禁言
                if (msgBean.im_user_id == V2TIMManager.getInstance().loginUser) {
                    // Input is restored only when there is no room-wide mute, or the user is a
                    // manager; the personal mute flag is cleared either way.
                    if (!mIsAllForbid || mIsManager) {
                        findViewById<TextView>(R.id.tv_live_im).isEnabled = true
                        findViewById<LinearLayout>(R.id.ll_live_im_edt).viewVisible()
                        findViewById<TextView>(R.id.tv_live_im_forbid_status).viewGone()
                        closeLiveKeyboard()
                    }
                    mIsForbid = false
                }
            }
            5 -> {//全员禁言
                // The room-wide mute flag is set for everyone, but the input is only locked for
                // non-managers.
                if (!mIsManager) {
                    findViewById<TextView>(R.id.tv_live_im).clearFocus()
                    findViewById<TextView>(R.id.tv_live_im).isEnabled = false
                    findViewById<LinearLayout>(R.id.ll_live_im_edt).viewGone()
                    findViewById<TextView>(R.id.tv_live_im_forbid_status).viewVisible()
                    closeLiveKeyboard()
                }
                mIsAllForbid = true
            }
            6 -> {//解除全员禁言
                // Lifting the room-wide mute restores input only for users without a personal
                // mute.
                if (!mIsForbid) {
                    findViewById<TextView>(R.id.tv_live_im).isEnabled = true
                    findViewById<LinearLayout>(R.id.ll_live_im_edt).viewVisible()
                    findViewById<TextView>(R.id.tv_live_im_forbid_status).viewGone()
                    closeLiveKeyboard()
                    mIsForbid = false
                }
                mIsAllForbid = false
            }
            7, 10 -> {//开始直播
                changeCallStatusToNormal(true)
                refreshLiveTimeRecord()
                recordLivePlay()
                startToRecordLiveTime()
                startLivePlayTimeRecord()
                // Attached fragments handle the start themselves; live info is reloaded only when
                // none is registered.
                if (liveRefreshListeners.isNotEmpty()) {
                    liveRefreshListeners.forEach {
                        it.startLive()
                    }
                } else {
                    requestLiveInfo(true)
                }
            }
            8 -> {//结束直播
                LogUtil.i("33333 结束了 -----------------")
                changeCallStatusToNormal(true)
                endLivePlayTimeRecord()
                requestLiveInfo(true)
            }
            9 -> {//停止直播
                changeCallStatusToNormal(true)
                endLivePlayTimeRecord()
                if (liveRefreshListeners.isNotEmpty()) {
                    liveRefreshListeners.forEach {
                        it.stopLive()
                    }
                } else {
                    requestLiveInfo(true)
                }
            }
            11 -> {
                requestLiveInfo(false)
            }
            13 -> {//删除消息：按创建时间（忽略最后两位）和随机数匹配
                findViewById<MsgListView>(R.id.rlv_live_portrait_msg)?.list?.let { list ->
                    val bean = list.firstOrNull {
                        // Matches create_time with its last two digits ignored. The quoted prefix
                        // plus two digits is searched with find, and random must also be equal.
                        // For example, "123456" becomes the pattern for "1234" plus two digits,
                        // which matches "123499". A create_time of two characters or fewer never
                        // matches.
                        msgBean.create_time.length > 2 && Pattern.compile(
                            Pattern.quote(
                                msgBean.create_time.subSequence(0, msgBean.create_time.length - 2)
                                    .toString()
                            ) + "\\d{2}"
                        ).matcher(it.msg.create_time).find() && msgBean.random == it.msg.random
                    }
                    if (bean != null) {
                        findViewById<MsgListView>(R.id.rlv_live_portrait_msg)?.remove(bean)
                        findViewById<MsgListView>(R.id.rlv_live_portrait_msg)?.update()
                    }
                }
            }
            14 -> {//点赞
                // The count only ever goes up. Example: local total 100, server 105 and 3 pending
                // presses. The label shows 108, 5 heart animations play, and the total becomes
                // 105.
                if (msgBean.like_num - mTotalLikeCount > 0) {
                    findViewById<TextView>(R.id.tv_live_im_like_count)?.text =
                        (msgBean.like_num + mLikeClickCount).formatNum()
                    findViewById<LikeAnimView>(R.id.like_view_live_im)?.addFavors(msgBean.like_num - mTotalLikeCount)
                    mTotalLikeCount = msgBean.like_num
                }
            }
            20 -> {//正在去买
                msgBean.user_info?.let {
                    // Banner events are appended to the end of customEventList, so they play after
                    // those already waiting.
                    customEventList.add(
                        LiveImCustomEventBean(it.avatar ?: "", it.user_name.toString(), "正在去买")
                    )
                }
            }
            21 -> {//购买商品
                msgBean.buy_record?.let {
                    customEventList.add(
                        LiveImCustomEventBean(
                            it.avatar ?: "", it.nickname.toString(), "购买了${it.product_name}", 2
                        )
                    )
                }
            }
            22 -> {//进入直播间
                msgBean.user_info?.let {
                    customEventList.add(
                        LiveImCustomEventBean(it.avatar ?: "", it.user_name ?: "", "进入直播间")
                    )
                }
            }
            24 -> {//刷新商品
                refreshProduct()
            }
            25 -> {//分享直播间
                msgBean.user_info?.let {
                    customEventList.add(
                        LiveImCustomEventBean(it.avatar ?: "", it.user_name.toString(), "分享了直播间", 1)
                    )
                }
            }
            26 -> {//连麦事件
                val data = msgBean.data
                // Call events for other rooms are ignored.
                if (data.broadcast_id.toString() == getLiveId()) {
                    when (msgBean.join_anchor_type) {
                        1 -> {
                            findViewById<ImageView>(R.id.iv_live_call)?.viewVisible()
                            // Invite (type 1): the ringing tip is shown. On accept, a waiting tip
                            // is shown, local video or audio is prepared according to join_anchor,
                            // and the room switches to TRTC. On decline, the icon is reset and
                            // hidden when calling is closed.
                            showTipView(findViewById<ImageView>(R.id.iv_live_call), 1, {
                                findViewById<ImageView>(R.id.iv_live_call)?.post {
                                    findViewById<ImageView>(R.id.iv_live_call)?.setImageResource(R.mipmap.icon_portrait_call_ringing)
                                }
                            }, {
                                showTipView(findViewById<ImageView>(R.id.iv_live_call), 2, null, null, null, {
                                    findViewById<ImageView>(R.id.iv_live_call)?.post {
                                        when (getLiveInfoBean()?.join_anchor) {
                                            1 -> livePortraitTRTCFragment?.prepareStartLocalVideo()
                                            2 -> livePortraitTRTCFragment?.prepareStartLocalAudio()
                                        }
                                        findViewById<ImageView>(R.id.iv_live_call)?.setImageResource(R.mipmap.icon_portrait_call_offline)
                                    }
                                }, {
                                    changeToTRTCLive()
                                })
                            }, {
                                statisticJoin(false)
                                findViewById<ImageView>(R.id.iv_live_call)?.post {
                                    findViewById<ImageView>(R.id.iv_live_call)?.setImageResource(R.mipmap.icon_portrait_call)
                                    if (getLiveInfoBean()?.join_anchor == 0) {
                                        findViewById<ImageView>(R.id.iv_live_call)?.viewGone()
                                    }
                                }
                            })
                        }
                        2 -> {
                            liveToolCallListEventListener?.onCallListRefresh()
                        }
                        3 -> {
                            setShowManagePoint(true)
                            liveToolCallListEventListener?.onCallInviteRefresh()
                        }
                        4 -> {
                            liveToolCallListEventListener?.onCallListRefresh()
                            // Status updates (type 4) are acted on only when they concern the
                            // logged-in IM user; the call list refreshes for everyone.
                            if (data.im_user_id == V2TIMManager.getInstance().loginUser) {
                                when (data.type) {
                                    1, 2, 3, 5 -> {
                                        mTipViewCallStatusDesc = msgBean.data?.message ?: ""
                                        showTipView(findViewById<ImageView>(R.id.iv_live_call), 0)
                                        // For data types 1 and 5 the status message is shown, then
                                        // cleared, and the call is recorded as ended.
                                        if (data.type == 1 || data.type == 5) {
                                            mTipViewCallStatusDesc = ""
                                            statisticJoin(false)
                                        }
                                    }
                                    4 -> {
                                        mTipViewCallStatusDesc = ""
                                        showTipView(findViewById<ImageView>(R.id.iv_live_call), 2, null, null, null, {
                                            findViewById<ImageView>(R.id.iv_live_call)?.post {
                                                when (getLiveInfoBean()?.join_anchor) {
                                                    1 -> livePortraitTRTCFragment?.prepareStartLocalVideo()
                                                    2 -> livePortraitTRTCFragment?.prepareStartLocalAudio()
                                                }
                                                findViewById<ImageView>(R.id.iv_live_call)?.setImageResource(R.mipmap.icon_portrait_call_offline)
                                            }
                                        }, {
                                            changeToTRTCLive()
                                        })
                                    }
                                    6 -> {
                                        statisticJoin(false)
                                        changeCallStatusToNormal()
                                        mTipViewCallStatusDesc = msgBean.data?.message ?: ""
                                        showTipView(findViewById<ImageView>(R.id.iv_live_call), 0)
                                        mTipViewCallStatusDesc = ""
                                    }
                                    7 -> {
                                        changeCallStatusToNormal()
                                    }
                                    9 -> {
                                        liveToolCallListEventListener?.onCallListRefresh()
                                    }
                                    10 -> {
                                        setShowManagePoint(true)
                                        liveToolCallListEventListener?.onCallInviteRefresh()
                                    }
                                    11 -> {
                                        statisticJoin(false)
                                    }
                                    12 -> {//静音
                                        mTipViewCallStatusDesc = "老师将您静音"
                                        showTipView(findViewById<ImageView>(R.id.iv_live_call), 0)
                                        mTipViewCallStatusDesc = ""
                                        // Mute and unmute change the local audio only while a call
                                        // is in progress.
                                        if (livePortraitTRTCFragment?.curIsCall == true) {
                                            livePortraitTRTCFragment?.muteLocalAudio(true)
                                        }
                                    }
                                    13 -> {//解除静音
                                        mTipViewCallStatusDesc = "老师已解除您的静音"
                                        showTipView(findViewById<ImageView>(R.id.iv_live_call), 0)
                                        mTipViewCallStatusDesc = ""
                                        if (livePortraitTRTCFragment?.curIsCall == true) {
                                            livePortraitTRTCFragment?.muteLocalAudio(false)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            27 -> {//连麦画面布局变化
                // A layout change reloads live info without rebuilding the player, resizes the
                // call sub-views, and moves the big pinned-message area to match the template.
                requestLiveInfo(false)
                val layoutInfo = msgBean.layout_info
                livePortraitTRTCFragment?.changeSubVideoView(layoutInfo.template)
                changeBigToppingMsgArea(layoutInfo.template)
            }
            28 -> {//开启连麦
                if (mIsManager) {
                    showToast("开启连麦成功！")
                }
                getLiveInfoBean()?.let {
                    // Opening and closing calls only changes state in rooms with TRTC enabled.
                    // Closing hides the icon only when no call and no call tip is in progress.
                    if (it.is_open_trtc == 1) {
                        it.join_anchor = msgBean.open_type
                        findViewById<ImageView>(R.id.iv_live_call)?.viewShow(!mIsManager)
                    }
                }
            }
            29 -> {//关闭连麦
                if (mIsManager) {
                    showToast("关闭连麦成功！")
                }
                getLiveInfoBean()?.let {
                    if (it.is_open_trtc == 1) {
                        it.join_anchor = 0
                        if (getTRTCFragment()?.curIsCall != true && (tipView == null || curTipViewStatus <= 0)) {
                            findViewById<ImageView>(R.id.iv_live_call)?.viewGone()
                        }
                    }
                }
            }
            30 -> {//抽奖
                when (msgBean.lottery_type) {
                    1 -> {
                        // Type 1 shows the raffle entrance to non-managers, and type 2 hides it
                        // for everyone.
                        findViewById<LottieAnimationView>(R.id.anim_view_live_portrait_raffle_entrance).viewShow(!mIsManager)
                    }
                    2 -> {
                        findViewById<LottieAnimationView>(R.id.anim_view_live_portrait_raffle_entrance).viewGone()
                    }
                    3 -> {
                        // Draw start (type 3): non-managers see the raffle animation, which
                        // fetches their card and then shows the drawing dialog. Type 4 shows the
                        // user's result instead.
                        getLiveInfoBean()?.can_draw = 1
                        if (!mIsManager) {
                            closeLiveRafflingDialog()
                            showLiveRaffleAnimDialog {
                                getRaffleCard(msgBean.data?.lottery_id ?: "") {
                                    closeLiveRaffleAnimDialog()
                                    showLiveRafflingDialog(
                                        msgBean.data?.lottery_id ?: "",
                                        msgBean.data?.lottery_title ?: "",
                                        it
                                    )
                                }
                            }
                        }
                    }
                    4 -> {
                        getLiveInfoBean()?.can_draw = 0
                        if (!mIsManager) {
                            val lotteryId = msgBean.data?.lottery_id ?: ""
                            val lotteryTitle = msgBean.data?.lottery_title ?: ""
                            getUserRaffleResult(lotteryId) {
                                closeLiveRaffleAnimDialog()
                                showLiveRafflingDialog(lotteryId, lotteryTitle, it)
                            }
                        }
                    }
                    5 -> {
                        showLiveRaffleAnimDialog()
                    }
                    6 -> {//完成任务获得抽奖卡
                        val bean = LiveImCustomEventBean().apply {
                            avatarUrl = msgBean.data?.avatar ?: ""
                            eventType = 3
                            nickname = msgBean.data?.nickname ?: ""
                            eventDes = "完成${msgBean.data?.task ?: ""}任务获得${msgBean.data?.card ?: ""}张抽奖卡！"
                        }
                        // The user's own card reward goes to the raffle banner queue. Other users'
                        // rewards are inserted at the front of the general banner queue, ahead of
                        // older entries.
                        if (msgBean.data?.user_id?.toString() == LocalBeanInfo.userMainInfo?.user_info?.user_id?.toString()) {
                            customRaffleEventList.add(bean)
                        } else {
                            customEventList.add(0, bean)
                        }
                    }
                    7 -> {//中奖名单
                        // Each winner is inserted at index 0 in turn, so the last winner in the
                        // list ends up first in the queue.
                        msgBean.data?.list?.forEach { item ->
                            val bean = LiveImCustomEventBean().apply {
                                avatarUrl = item.avatar ?: ""
                                eventType = 4
                                nickname = item.user_name ?: ""
                                eventDes = "抽中${item.prize_name ?: ""}！幸运难挡！"
                            }
                            customEventList.add(0, bean)
                        }
                    }
                }
            }
            33 -> {//邀请好礼
                msgBean.data?.let {
                    // The winner sees a prize dialog. prize_way 2 shows the helper image with an
                    // add-the-helper message, and other prize ways show the prize name and image.
                    // Everyone else sees a banner.
                    if (it.user_id?.toString() == LocalBeanInfo.userMainInfo?.user_info?.user_id?.toString()) {
                        LiveInviteActPrizeDialog.newInstance().setData(
                            it.prize_name ?: "",
                            if (it.prize_way == 2) "扫码或截图添加直播小助手微信领取奖品" else it.prize_name ?: "",
                            if (it.prize_way == 2) it.helper ?: "" else it.prize_img ?: "",
                            true,
                            it.prize_way == 2
                        ).show(supportFragmentManager)
                    } else {
                        val bean = LiveImCustomEventBean().apply {
                            avatarUrl = it.avatar ?: ""
                            eventType = 5
                            nickname = it.nickname ?: ""
                            eventDes = "获得邀请好礼${it.prize_name ?: ""}"
                            userId = it.user_id?.toString() ?: ""
                        }
                        customEventList.add(0, bean)
                    }
                }
            }
            34 -> {//问卷
                // A positive question_id means the question details are fetched first, and the
                // bean is stored only if the fetch returns a question. Otherwise the bean is
                // stored at once. The view gets its data immediately in both cases.
                if (msgBean.question_id != null && msgBean.question_id!! > 0) {
                    mPresenter.getQuestionInfo(msgBean.questionnaire_id.toString(),
                        msgBean.question_id.toString()) {
                        if (it.question != null) {
                            questionnaireEventBean = msgBean
                            questionnaireEventBean?.question = it
                        }
                    }
                } else {
                    questionnaireEventBean = msgBean
                }
                liveQuestionnaireListener()
                getQuestionnaireView()?.initData(msgBean)
            }
            36 -> {//开启举手
                // Closing hands-up (type 37) also clears the user's own raised hand.
                getLiveInfoBean()?.raise_hand = 1
                handUpViewShow(getLiveInfoBean())
            }
            37 -> {//关闭举手
                getLiveInfoBean()?.raise_hand = 0
                handUpViewShow(getLiveInfoBean())
                getLiveInfoBean()?.is_hands_up = 0
                raiseHandView()
            }
            38 -> {//举手状态
                // Events for other rooms return before the hint is touched.
                if (msgBean.data?.broadcast_id.toString() != getLiveId()) {
                    return
                }
                // raise_hand_type 1 adds an entry to the open hand-up dialog. Type 2 lowers the
                // user's hand and removes that user's entry.
                if (msgBean.raise_hand_type == 1) {
                    liveHandUpListDialog?.addItem(msgBean.data)
                } else if (msgBean.raise_hand_type == 2) {
                    getLiveInfoBean()?.is_hands_up = 0
                    raiseHandView()
                    liveHandUpListDialog?.removeItemByUserID(msgBean.data?.user_id)
                }
                handUpHintViewShow(
                    !msgBean.data?.message.isNullOrEmpty(),
                    msgBean.data?.message
                )
            }
            39 -> {//取消举手
                getLiveInfoBean()?.is_hands_up = 0
                raiseHandView()
            }
        }
    }

    override fun onReceiveToppingMsg(type: Int, bean: LiveToppingMsgListBean) {
        // Types 43 and 44 refetch the whole pinned list. Visibility is also refreshed here from
        // the adapters' current data; getToppingMsgSuccess updates it again once the fetch
        // returns.
        if (type == 43 || type == 44) {
            mPresenter.getLiveToppingMsg(liveId)
        }
        toppingBigMsgAdapter?.let {
            rlv_live_topping_msg_big.viewShow(it.data.size > 0)
        }
        toppingMsgAdapter?.let {
            rlv_live_topping_msg_small.viewShow(it.data.size > 0)
        }
    }

    override fun getGroupMemberCountSuccess(count: Int) {
        // Posted, so the text is set on the UI thread.
        tv_live_portrait_person?.post {
            tv_live_portrait_person?.text ="${count}"
        }
    }

    override fun onError(code: Int, msg: String?) {
        LogUtil.i(msg.toString())
    }


    internal fun handUpHintViewShow(show: Boolean, msg: String?) {
        // The text is updated in every case, but the hint shows only for managers.
        tv_live_portrait_hand_up_hint.viewShow(show && mIsManager)
        tv_live_portrait_hand_up_hint.text = msg
    }


    private fun isIntelligentReceiveMsg(msg: LiveIMMsgBean): Boolean {
        liveInfoBean?.let {
            if (it.is_intelligent == 1) {
                // In intelligent rooms, the part of the sender id after its last underscore is
                // used; for example, "live_123" becomes "123".
                var sendUserId =
                    msg.msg.from_user_id
                val lastIndex = sendUserId?.lastIndexOf("_") ?: -1
                if (lastIndex >= 0) {
                    sendUserId =
                        sendUserId?.substring(lastIndex + 1)
                }
                // The message is dropped (true) only when it came from someone else, the current
                // user is real, and the sender is real. Without live info, or in other rooms, it
                // is kept.
                if ((myUserId != sendUserId) && isRealUser() == true && isRealUserByUserId(
                        sendUserId
                    )
                ) {
                    LogUtil.v("cjr", "不接收")
                    return true
                }
            }
        }
        return false
    }

    private fun changeBigToppingMsgArea(template: Int) {
        ConstraintSet().apply {
            clone(cl_live_portrait_root)
            // Templates 2 and 4 put the big pinned list below the video: screen width / 3 × 2.18
            // plus 12dp. For example, 1080px gives 784 plus 12dp. Other templates use 80dp.
            if (template == 2 || template == 4) {
                setMargin(
                    R.id.rlv_live_topping_msg_big,
                    ConstraintSet.TOP,
                    (ScreenUtils.getScreenWidth(this@LivePortraitActivity).toDouble() / 3 * 2.18).toInt() + 12f.dpToPx()
                )
            } else {
                setMargin(
                    R.id.rlv_live_topping_msg_big,
                    ConstraintSet.TOP,
                    80f.dpToPx()
                )
            }

            // Applying the cloned ConstraintSet changes only this margin; the other constraints
            // are copied from the current layout.
            applyTo(cl_live_portrait_root)
        }
    }


    // Maps the element type and the custom message type to a list item type
    private fun getLiveImMsgType(bean: IMNetMsgBean): Int {
        // Text elements always become 1001. Custom messages become −1 (hidden) for the listed
        // types, 1001 for types 1 and 12, 1002 for type 2, and 1005 for anything else. The data is
        // parsed before the element type is checked.
        val customMsgBean = bean.content.data.toBean(IMCustomMsgBean::class.java)
        return when (bean.type) {
            "TIMTextElem" -> 1001
            else -> customMsgBean.type.let {
                when (it) {
                    3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 17, 18, 19, 20, 21, 15, 16 -> -1
                    1, 12 -> 1001
                    2 -> 1002
                    else -> 1005
                }
            }
        }
    }
    override fun joinGroupSuccess() {
        // Once in the group, the first history page, the pinned messages and the private-message
        // dot are loaded.
        mPresenter.getImHistoryMsg(liveId,op_type,msg_seq)
        mPresenter.getLiveToppingMsg(liveId)
        refreshUnreadPoint(true)
    }

    private fun refreshUnreadPoint(firstInit:Boolean = false) {
        getTotalUnreadMessageCount{unreadCount->
            point_live_portrait_im_more?.viewShowOrInvisible(unreadCount > 0)
            liveMoreDialog?.showPoint(unreadCount > 0)
            // On the first call, unread messages make it fetch the conversation list and pass it
            // to the private message dialog.
            if (firstInit && unreadCount > 0){

                getConversationList(2) { conversationList -> newConversationList(conversationList) }
            }
        }
    }
    internal fun getLivePrivateMessageHintView(): LivePrivateMessageHintView? {
        return inflateViewStubById(
            R.id.layout_live_portrait_private_message_hint,
            R.id.inflated_live_portrait_private_message_hint,
            LivePrivateMessageHintView::class.java)
    }

    private fun conversationChangedList(conversationList: List<V2TIMConversation>){
        livePrivateMessageListDialog?.conversationChangedList(conversationList)
    }
    private fun newConversationList(conversationList: List<V2TIMConversation>){
        livePrivateMessageListDialog?.newConversationList(conversationList)
    }
    override fun refreshPrivateMessageStatus(newConversationList: List<V2TIMConversation>?, conversationChangedList: List<V2TIMConversation>?, totalUnreadCount: Long?) {
        super.refreshPrivateMessageStatus(newConversationList, conversationChangedList, totalUnreadCount)
        // Any unread total refreshes the dot, and conversation lists are forwarded to the dialog
        // when it is open.
        totalUnreadCount?.let {
            refreshUnreadPoint(false)
        }
        newConversationList?.let {
            this.newConversationList(it)
       }
        conversationChangedList?.let {
            this.conversationChangedList(it)
       }
    }
    override fun enterLiveGroup(avatarUrl: String, nickName: String) {
        // Appended to the banner queue, so it plays after waiting banners.
        customEventList.add(
            LiveImCustomEventBean(
                avatarUrl,
                nickName,
                "进入直播间"))
    }

    override fun onKickedOffline() {
        // The right button ("re-login") only closes the dialog; the left button leaves the room.
        CommonTipsDialog.newInstance()
                .setData(msg = "您的账号已在其他设备登录，请重新登录确保能够接收老师发送的新消息，或者离开直播间后重新进入！",
                         leftBtnText = "离开直播间",
                         rightBtnText = "重新登录",
                         rightBtnClickListener = {},
                         leftBtnClickListener = {
                             finish()
                         }
                         ).show(supportFragmentManager)
        // Any call in progress is ended and reported, because the account is now active on another
        // device.
        changeCallStatusToNormal(true)
    }
    private fun changeCallStatusToNormal(isStopByMyself: Boolean = false) {
        // During a call, the stop is reported only when the user ended it, then local video is
        // stopped and the room goes back to the normal player.
        livePortraitTRTCFragment?.curIsCall?.let {
            if (it) {
                if (isStopByMyself) {
                    mPresenter.stopJoinAnchor(liveId)
                }
                livePortraitTRTCFragment?.prepareStopLocalVideo()
                showToastTip("本次连麦已结束", R.mipmap.icon_live_toast_warn)
                changeToNormalLive()
            }
        }
        // Icon reset is posted to the UI thread. The icon hides when calling is closed.
        iv_live_call?.post {
            iv_live_call.setImageResource(R.mipmap.icon_portrait_call)
            liveInfoBean?.let {
                if (it.join_anchor == 0) {
                    iv_live_call?.viewGone()
                }
            }
        }

        // Each tip status is cleaned up before the tip closes: the waiting timer for 2 (which also
        // restores the player), the ringing countdown for 1, and the status text for 0.
        tipView?.let {
            if (curTipViewStatus == 2) {
                waitTipViewDisposable?.dispose()
                waitTipViewDisposable = null
                changeToNormalLive()
            }
            if (curTipViewStatus == 1) {
                ringingCountdown?.cancel()
                ringingCountdown = null
            }
            if (curTipViewStatus == 0) {
                mTipViewCallStatusDesc = ""
            }
            tipView?.close()
            tipView = null
        }
    }
    private fun initAnimCountdown() {
        // Every 1.5 s, starting at once, each queue gets a chance to show its head item. Each show
        // method returns early when its queue is empty or busy. Products run before coupon cards,
        // so a product card wins when both are queued.
        countdownDisposables = Observable.interval(0, 1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showCustomRaffleEventAnim()
                    showCustomEventAnim()
                    showProductCard()
                    showCouponCard()
                    showCouponDialog()
                    showQuestionnaireAnim()
                }
    }


    private fun initRecommendProductCard(bean: IMCustomMsgBean.Product) {
        val bean1 = getLiveProductList().find { it.id == bean.id }
        // Unknown products are dropped from the queue instead of shown.
        if (bean1 == null) {
            productEventList.remove(bean)
            // The flag stays true only while a product card is still on screen.
            isShowProductCardAnim = findViewById<LinearLayout>(R.id.ll_live_im_recommend_course_root)?.isVisible == true
            return
        }
        curProductMsgBean = bean
        findViewById<TextView>(R.id.tv_live_im_recommend_course_tips)?.let {
            it.text = buildString {
                append(getLiveInfoBean()?.teacher_name ?: "")
                append("老师给大家推荐了")
            }
        }
        findViewById<ImageView>(R.id.iv_live_im_recommend_course)?.let {
            it.loadNormal(bean1.cover ?: "")
        }
        findViewById<TextView>(R.id.tv_live_im_recommend_course_title)?.let {
            it.text = bean1.app_product_name ?: ""
        }
        // Prices show for type 1 products that are unbought or have app_product_type 0. The
        // struck-through original price also needs a non-zero ticket_id, and either ticket_is_show
        // 1 or both ticket flags 0.
        if (bean1.broadcast_product_type == 1 && (bean1.is_buy == 0 || bean1.app_product_type == 0)) {
            findViewById<TextView>(R.id.tv_live_im_recommend_course_price)?.let {
                it.viewVisible()
            }
            findViewById<TextView>(R.id.tv_live_im_recommend_course_original_price)?.let {
                it.viewShow(
                    bean1.ticket_id != 0 &&
                            (
                                    (bean1.ticket_is_show == 1) ||
                                            (bean1.ticket_is_show == 0 && bean1.ticket_button_show == 0)

                                    )
                )
            }
            findViewById<TextView>(R.id.tv_live_im_recommend_course_price)
                ?.let {
                    it.text = LiveProductInfoTools.getFinalPrice(bean1)
                }
            findViewById<TextView>(R.id.tv_live_im_recommend_course_original_price)
                ?.let {
                    it.text = "¥" + bean1.price.toPrice()
                }
            findViewById<TextView>(R.id.tv_live_im_recommend_course_original_price)
                ?.addMidLine()
        } else {
            findViewById<TextView>(R.id.tv_live_im_recommend_course_price)?.let {
                it.viewGone()
            }
            findViewById<TextView>(R.id.tv_live_im_recommend_course_original_price)?.let {
                it.viewGone()
            }
        }
        findViewById<TextView>(R.id.tv_live_im_recommend_course_btn)?.let {
            it.text = LiveProductInfoTools.getBtnText(bean1)
        }
        findViewById<TextView>(R.id.tv_live_im_recommend_course_btn)?.let {
            it.setTextColor(ContextCompat.getColor(this, LiveProductInfoTools.getBtnTextColor(bean1)))
        }
        findViewById<TextView>(R.id.tv_live_im_recommend_course_btn)?.let {
            it.background = ContextCompat.getDrawable(this, LiveProductInfoTools.getBtnBackground(bean1))
        }

        findViewById<ImageView>(R.id.iv_live_im_recommend_course_close)?.let {
            // Closing is the only path that removes the shown product from the queue and frees the
            // slot.
            it.onClick {
                findViewById<LinearLayout>(R.id.ll_live_im_recommend_course_root)?.let { recommendRoot ->
                    recommendRoot.viewGone()
                }
                isShowProductCardAnim = false
                productEventList.remove(bean)
            }
        }
        findViewById<LinearLayout>(R.id.ll_live_im_recommend_course_root)?.let { recommendRoot ->


            recommendRoot.viewVisible()
        } ?: run {
            productEventList.remove(bean)
        }
        // The shown product stays in the queue until it is closed, so this leaves the flag true
        // and the slot held.
        isShowProductCardAnim = productEventList.isNotEmpty()

    }

    private fun initRecommendCouponCard(bean: IMCustomMsgBean.Ticket) {
        findViewById<TextView>(R.id.tv_live_im_recommend_coupon_tips)?.let {
            it.text = buildString {
                append(getLiveInfoBean()?.teacher_name ?: "")
                append("老师给大家推荐了")
            }
        }
        findViewById<TextView>(R.id.tv_live_im_recommend_coupon_count)?.let {
            // The spend threshold is shown and then highlighted in yellow within the same text.
            it.text = "满${bean.price_limit}元可使用"
        }
        findViewById<TextView>(R.id.tv_live_im_recommend_coupon_count)?.let {
            it.setSpan(
                "${bean.price_limit}",
                R.color.color_FFD349,
                false,
                null
            )
        }
        findViewById<TextView>(R.id.tv_live_im_recommend_coupon_title)?.let {
            it.viewShow(bean.is_show_name == 1)
        }
        findViewById<TextView>(R.id.tv_live_im_recommend_coupon_title)?.let {
            it.text = (bean.name ?: "")
        }
        findViewById<TextView>(R.id.tv_item_live_im_right_coupon_price)?.let {
            it.text = bean.value.toPrice() ?: ""
        }
        // Status is read once. The button and root click handlers keep this value until the card
        // is rebuilt or updateCouponCardWithCouponStatus runs.
        val couponStatus = getLiveCouponStatus(bean.id.toString())

        updateCouponCardWithCouponStatus(couponStatus)

        findViewById<ImageView>(R.id.iv_live_im_recommend_coupon_close)?.let {
            // Closing is the only path that removes this coupon from the card queue and frees the
            // slot; push handlers close it by clicking this button.
            it.onClick {
                findViewById<LinearLayout>(R.id.ll_live_im_recommend_coupon_root)?.let { couponRoot ->
                    couponRoot.viewGone()
                }
                isShowCouponCardAnim = false
                couponCardEventList.remove(bean)
            }
        }
        findViewById<ShapeTextView>(R.id.btn_live_im_recommend_coupon)?.let {
            it.onClick(
                RecommendCouponButtonClick(
                    couponStatus,
                    this,
                    bean
                )
            )
        }
        findViewById<RelativeLayout>(R.id.rl_live_im_recommend_coupon_root)?.let {
            it.onClick(
                RecommendCouponRootClick(
                    couponStatus,
                    this,
                    bean
                )
            )
        }
        findViewById<LinearLayout>(R.id.ll_live_im_recommend_coupon_root)?.let {
            it.viewVisible()
        }
    }


    /**
     * 根据优惠券状态更新优惠券卡片UI
     */
    internal fun updateCouponCardWithCouponStatus(couponStatus: Int) {
        // 1. 控制"已领取"标签的显示/隐藏
        findViewById<ImageView>(R.id.iv_live_im_recommend_coupon_receive)?.let {
            // 仅当优惠券是"未使用(1)"或"已使用(2)"时显示"已领取"图标
            it.viewShow(couponStatus in 1..2)
        }

        // 2. 根据优惠券状态动态设置按钮样式（背景色、文字、文字颜色）
        when (couponStatus) {
            1 -> {
                // 未使用：按钮显示渐变背景+"立即使用"文字+白色文字
                findViewById<ShapeTextView?>(R.id.btn_live_im_recommend_coupon)?.apply {
                    setGradientBackground(
                        Color.parseColor("#ffe454"),
                        Color.parseColor("#ffbf42"),
                        GradientDrawable.Orientation.LEFT_RIGHT
                    )
                    text = "立即使用"
                    setTextColor(Color.WHITE)
                }
            }

            2 -> {
                // 已使用：按钮显示白色背景+"已使用"文字+红色文字
                findViewById<ShapeTextView?>(R.id.btn_live_im_recommend_coupon)?.apply {
                    setBgColor(Color.WHITE)
                    text = "已使用"
                    setTextColor(Color.parseColor("#FF2814"))
                }
            }

            else -> {
                // 未领取等其他状态：按钮显示渐变背景+"领取使用"文字+白色文字
                findViewById<ShapeTextView?>(R.id.btn_live_im_recommend_coupon)?.apply {
                    setGradientBackground(
                        Color.parseColor("#ffe454"),
                        Color.parseColor("#ffbf42"),
                        GradientDrawable.Orientation.LEFT_RIGHT
                    )
                    text = "领取使用"
                    setTextColor(Color.WHITE)
                }
            }
        }
    }

    /**
     * 优惠券弹窗显示逻辑
     */
    private fun showCouponDialog() {
        // One dialog at a time. The head coupon is removed right after showing, and the dialog
        // keeps its own reference in bean.
        if (couponDialogEventList.isEmpty() || couponDialog != null) return
        couponDialog = LiveCouponDialog.newInstance().apply {
            this.bean = couponDialogEventList.firstOrNull()
            this.couponStatus = getLiveCouponStatus(couponDialogEventList.firstOrNull()?.id?.toString() ?: "")
            activityCouponTitle = if (
                getLiveInfoBean()?.is_activity_anniversary == 1
            ) {
                "送您周年庆专场优惠券"
            } else {
                ""
            }
            dismissCallback = {
                couponDialog = null
            }
            // Tapping claims the coupon. When the matching goods are found, status 2 leads to the
            // home dialog and any other status to the pay dialog; the dialog then dismisses.
            clickCallback = {
                receiveCoupon(this.bean?.id?.toString() ?: "")
                val itemBean = getGoodsListBeanById(this.bean?.goods_id ?: "")
                if (itemBean != null) {
                    if (this.couponStatus == 2) {
                        showToHomeDialog()
                    } else
                        showPayDialog(itemBean, false)
                }
                dismissAllowingStateLoss()
            }
        }
        couponDialog?.show(supportFragmentManager)
        couponDialogEventList.removeAt(0)
    }

    @Synchronized
    private fun showProductCard() {
        // Product and coupon cards share one slot, so either flag blocks a new card.
        if (this.productEventList.isEmpty() || isShowProductCardAnim || isShowCouponCardAnim) return
        // The flag is set before the card is built because initRecommendProductCard may set it
        // again from the card's visibility.
        isShowProductCardAnim = true
        val itemBean = this.productEventList.firstOrNull()
        if (itemBean != null) initRecommendProductCard(itemBean)
    }

    @Synchronized
    private fun showCouponCard() {
        // Once set, this flag stays true until the card is closed or another push replaces it.
        if (this.couponCardEventList.isEmpty() || isShowCouponCardAnim || isShowProductCardAnim) return
        isShowCouponCardAnim = true
        val itemBean = this.couponCardEventList.firstOrNull()
        if (itemBean != null) initRecommendCouponCard(itemBean)
    }


    private fun showCustomEventAnim() {
        // One banner at a time. The head item is removed when its slide-in starts and is hidden
        // 1.5 s after the slide-in ends. The final hide callback clears the flag and calls itself
        // again for the next item.
        if (customEventList.isEmpty() || isShowCustomEventAnim) return
        isShowCustomEventAnim = true
        val bean = customEventList[0]
        iv_live_portrait_custom_event.loadCircle(bean.avatarUrl ?: "")
        tv_live_portrait_custom_event_nickname.text = bean.nickname + "："
        tv_live_portrait_custom_event.text = bean.eventDes ?: ""
        tv_live_portrait_custom_event_btn.viewShow(bean.eventType != 0)
        tv_live_portrait_custom_event_btn.onClick {
            // Event types 1, 2, 3 and 5 send click codes 3, 2, 3 and 4 to the presenter, and type
            // 4 opens the raffle dialog. Type 0 hides the button entirely.
            when (bean.eventType) {
                1 -> {
                    //转发
                    mPresenter.clickDao(mHomeClickRepository, 3, bean.btnJumpUrl)
                }
                2 -> {
                    //购买
                    mPresenter.clickDao(mHomeClickRepository, 2, bean.btnJumpUrl)
                }
                3 -> {
                    //转发
                    mPresenter.clickDao(mHomeClickRepository, 3, bean.btnJumpUrl)
                }
                4 -> {
                    //直播抽奖
                    showRaffleActivityDialog()
                }
                5 -> {
                    //转给好友
                    mPresenter.clickDao(mHomeClickRepository, 4, bean.btnJumpUrl)
                }
                else -> {
                }
            }
        }
        tv_live_portrait_custom_event_btn.text = when (bean.eventType) {
            1 -> "我也分享"
            2 -> "我也购买"
            3 -> "我也要参与"
            4 -> "我也要抽奖"
            5 -> "邀请好友"
            else -> ""
        }
        ll_live_portrait_custom_event.let { view ->
            AnimatorUtil.liveCustomEventAnimShow(view, object : ViewPropertyAnimatorListener {
                override fun onAnimationStart(view: View?) {
                    //删除item
                    customEventList.removeAt(0)
                }

                override fun onAnimationEnd(view: View?) {
                    ll_live_portrait_custom_event?.postDelayed({
                        ll_live_portrait_custom_event?.let { hideView ->
                            AnimatorUtil.liveCustomEventAnimHide(hideView, object : ViewPropertyAnimatorListener {
                                override fun onAnimationStart(view: View?) {

                                }

                                override fun onAnimationEnd(view: View?) {
                                    //播放下一个
                                    isShowCustomEventAnim = false
                                    showCustomEventAnim()
                                }

                                override fun onAnimationCancel(view: View?) {

                                }
                            })
                        }
                    }, 1500L)
                }

                override fun onAnimationCancel(view: View?) {

                }

            })
        }

    }

    /**
     * 显示抽奖红包小事件 动画
     */
    private fun showCustomRaffleEventAnim() {
        if (customRaffleEventList.isEmpty() || isShowCustomRaffleEventAnim) return
        // The definition/person row is hidden while a raffle banner shows. Each banner stays for 5
        // s, then the row returns and the next one plays.
        ll_live_portrait_definition_and_person.viewGone()
        isShowCustomRaffleEventAnim = true
        val bean = customRaffleEventList[0]
        tv_live_portrait_custom_raffle_event_content.text = "您已" + bean.eventDes
        tv_live_portrait_custom_raffle_event_content.requestFocus()
        btn_live_portrait_custom_raffle_event.onClick {
            showRaffleActivityDialog()
        }
        AnimatorUtil.liveAlphaIn(ll_live_portrait_custom_raffle_event) {
            customRaffleEventList.removeAt(0)
            ll_live_portrait_custom_raffle_event?.postDelayed({
                ll_live_portrait_custom_raffle_event?.let { hideView ->
                    AnimatorUtil.liveAlphaOut(hideView) {
                        //播放下一个
                        isShowCustomRaffleEventAnim = false
                        ll_live_portrait_definition_and_person.viewVisible()
                        showCustomRaffleEventAnim()
                    }
                }
            }, 5000L)
        }
    }


    //直播自定义红包todo ***************************************************结束*******************************

    /**
     * 显示问卷
     */
    private fun showQuestionnaireAnim() {
        if (questionnaireEventBean == null || isShowQuestionnaireAnim) return
        // Slides the questionnaire view in once per pending bean; closeQuestionnaireEventView
        // resets the flag.
        isShowQuestionnaireAnim = true
        //动画
        AnimatorUtil.liveCustomEventAnimShow(getQuestionnaireView(), null)
    }


    fun showContainerUI() {
        // Shows the clear button in place of its restore counterpart and fades the controls back
        // in.
        tv_live_portrait_cls_not.viewGone()
        tv_live_portrait_cls.viewVisible()
        AnimatorUtil.liveAlphaIn(cl_live_portrait_root)
    }

    fun showTip() {
        if (isShowTip()) {
            // The tip appears 550 ms later, after the controls have faded back in.
            cl_live_portrait_root.postDelayed({
                getTipView()?.show()
            }, 550L)
        }
    }


    override fun onGoDetailClick() {
        //关闭弹窗
        liveRecommendDialogClose()
    }


    override fun bookSuccess() {
        // During warm-up, success marks the stored bean as booked and restyles the button;
        // otherwise the booking view updates itself.
        if (isWarmUpStatus()) {
            getLiveInfoBean()?.let {
                it.is_appointment = 1
                liveWarmUpIntroBookView(it)
            }
        } else {
            getBookView()?.bookSuccess()
        }

    }

    override fun getPushListSuccess(
        t: List<LivePushCouponListBean>,
        isClick: Boolean,
        page: Int
    ) {
        super.getPushListSuccess(t, isClick, page)
        // The coupon icon shows only while the presenter lists coupons that are unclaimed or
        // unused; the list dialog opens only on an explicit tap.
        iv_live_portrait_push_coupon.viewShow(mPresenter.pushCouponUnGetAndUnUseList.isNotEmpty())
        couponListIconStatus()
        if (isClick) {
            val dialog = LiveCouponListDialog.newInstance()
            dialog.itemClick = { }
            dialog.show(supportFragmentManager)
        }
    }

    private fun couponListIconStatus() {
        // Any coupon with ticket_status "0" switches the icon to the default image; otherwise the
        // in-use image shows.
        iv_live_portrait_push_coupon.setImageResource(if (mPresenter.pushCouponList.any { it.ticket_status == "0" }) R.mipmap.icon_live_coupon_default else R.mipmap.icon_live_coupon_use)
    }


    override fun delSuccess() {
        showToast("删除成功")
    }

    override fun forbidSingleSuccess() {
        showToast("禁言成功")
    }

    override fun getToppingMsgSuccess(list: MutableList<LiveToppingMsgNetListBean.LiveToppingMsgNetBean>) {
        // The list is replaced, not merged, so entries removed on the server disappear. top_mode 2
        // goes to the small list and top_mode 1 to the big list, and each list hides when empty.
        mAllToppingMsgList.clear()
        mAllToppingMsgList.addAll(list.map {
            LiveToppingMsgListBean(
                msg_seq = it.msg_seq,
                msg_content = it.msg_content,
                random = it.random,
                create_time = it.create_time,
                top_mode = it.top_mode
            )
        })
        //根据类型获取消息
        toppingMsgAdapter?.setList(mAllToppingMsgList.filter { it.top_mode == 2 })
        toppingBigMsgAdapter?.setList(mAllToppingMsgList.filter { it.top_mode == 1 })
        toppingBigMsgAdapter?.let {
            rlv_live_topping_msg_big.viewShow(it.data.size > 0)
        }
        toppingMsgAdapter?.let {
            rlv_live_topping_msg_small.viewShow(it.data.size > 0)
        }
    }


    override fun raiseHandView() {
        // Non-managers see the "hand raised" state while is_hands_up is 1.
        tv_live_portrait_hand_up?.viewShow(getMIsManager().not() && getLiveInfoBean()?.is_hands_up == 1)
    }

    override fun raiseHandListSuccess(t: LiveHandUpBean) {
        // The manager hint shows while anyone's hand is up, with its text built from the list.
        handUpHintViewShow(t.list.isNullOrEmpty().not(), getHandUpHintMsg(t.list))
    }

    override fun updateSuccess(bean: UserMainInfoBean) {
        val appVersionInfo = SystemUtil.getAppVersionInfo(this)
        val versionCode = appVersionInfo?.versionCode ?: 0
        val dialog = CommonStrongTipsDialog.newInstance()
        // When the server versioncode is higher than the installed one, the left button opens the
        // update dialog. For example, server 120 against local 118 prompts an update. Otherwise
        // the dialog only says to wait, with a single acknowledge button.
        dialog.setData(
            "通知",
            if (bean.jzapp.versioncode > versionCode) "由于版本较低，无法查看该内容，建议您立即更新APP" else "新功能尚未上线，请耐心等待新版本~",
            headDrawableResId = R.mipmap.icon_dialog_update_tip_head,
            rightBtnText = if (bean.jzapp.versioncode > versionCode) "暂不更新" else "",
            leftBtnText = if (bean.jzapp.versioncode > versionCode) "立即更新" else "好的",
        leftBtnClickListener = {
            if (bean.jzapp.versioncode > versionCode) {
                showUpdateDialog(updateUrl = bean.jzapp.updateurl, updateContent = bean.jzapp.updatecontent)
                dialog.dismissAllowingStateLoss()
            } else {
                dialog.dismissAllowingStateLoss()
            }

        })
        dialog.show(supportFragmentManager)
    }

    private fun showImToolView(
        view: View,
        msgBean: IMNetMsgBean? = null,
        showAt: Boolean = true,
        showDel: Boolean = true,
        showForbid: Boolean = true,
        showCopy: Boolean = true
    ) {
        // The keyboard closes first, and a 50 ms delay lets the layout settle before the popup is
        // anchored above the message view.
        lifecycleScope.launch {
            closeLiveKeyboard()
            delay(50)
            val createTime = msgBean?.create_time
            val random = msgBean?.random
            val fromUserId = msgBean?.from_user_id ?: ""
            val fromUserNickname = msgBean?.from_user_nickname ?: ""
            val popup = QuickPopupBuilder.with(this@LivePortraitActivity)
                .contentView(R.layout.view_im_tool)
                .config(
                    QuickPopupConfig().offsetY(dpToPx(-5f)).gravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
                        .backgroundColor(ContextCompat.getColor(this@LivePortraitActivity, R.color.transparent))
                        .withClick(
                            R.id.tv_view_im_at,
                            { addAtClick(fromUserNickname, fromUserId, it) },
                            true
                        )
                        .withClick(
                            R.id.tv_view_im_del,
                            { deleteMsgClick(createTime, random, it) },
                            true
                        ).withClick(
                            R.id.tv_view_im_forbid,
                            {
                                forbidClick(fromUserId, it)
                            }, true
                        ).withClick(
                            R.id.tv_view_im_copy,
                            { copyClick(view, fromUserNickname, it) },
                            true
                        )
                        .withClick(
                            R.id.tv_view_im_report,
                            { reportClick(it) },
                            true
                        )
                )
                .show(view)

            val rlv = findViewById<MsgListView?>(R.id.rlv_live_portrait_msg)
            // While the popup is open, the list stops jumping to new messages so the popup stays
            // on its message; dismissing it turns this back on.
            rlv?.setCanScrollToNew(false)
            // "@" is also hidden while the user or the whole room is muted.
            popup.contentView?.findViewById<TextView>(R.id.tv_view_im_at)
                ?.let { it.viewShow(showAt && !mIsForbid && !mIsAllForbid) }
            popup.contentView?.findViewById<TextView>(R.id.tv_view_im_del)
                ?.let { it.viewShow(showDel) }
            popup.contentView?.findViewById<TextView>(R.id.tv_view_im_forbid)
                ?.let { it.viewShow(showForbid) }
            popup.contentView?.findViewById<TextView>(R.id.tv_view_im_copy)
                ?.let { it.viewShow(showCopy) }

            popup.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    // Let the message list follow new messages again once the popup is gone
                    findViewById<MsgListView?>(R.id.rlv_live_portrait_msg)?.setCanScrollToNew(true)
                }
            })
        }
    }

    private fun addAtClick(fromUserNickname: String, fromUserId: String, view: View) {
        liveInputManager.showInput()
        liveInputManager.addAtUser(fromUserNickname, fromUserId)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun deleteMsgClick(
        createTime: String?,
        random: String?,
        view: View
    ) {
        // Deletion needs both create_time and random, which identify the message; otherwise only
        // the click is tracked.
        if (createTime != null && random != null) {
            mPresenter.delMsg(liveId, createTime, random)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun forbidClick(fromUserId: String, view: View) {
        mPresenter.forbidUserSendMsg(liveId, fromUserId)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun copyClick(view: View, fromUserNickname: String, clickedView: View) {
        var txt = (view as? TextView)?.text?.toString() ?: ""
        // Drops the nickname and the one character after it, then any four-character ask tag. For
        // example, nickname "Tom" with text "Tom:hi" copies "hi". Text no longer than the nickname
        // plus one is copied unchanged.
        if (txt.length > fromUserNickname.length + 1) {
            txt = txt.substring(fromUserNickname.length + 1)
            if (txt.startsWith("[提问]")) {
                txt = txt.substring(4)
            }
        }
        SystemUtil.copy(this@LivePortraitActivity, txt)
        showToast("拷贝成功！")
        SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
    }

    private fun reportClick(view: View) {
        showToastTip("已举报", R.mipmap.icon_live_toast_success)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun getLiveSpeed(): Float {
        // Live and call rooms have no playback fragment and report normal speed, 1.
        return this.livePlayBackPortraitFragment?.getPlaySpeed() ?: 1f
    }

    override fun finish() {
        LogUtil.v("dev", "finish")
        // A call in progress is reported as stopped before the TRTC fragment closes. The timers,
        // bus subscription, IM listeners and warm-up countdown are all released before
        // super.finish.
        getTRTCFragment()?.let {
            if (it.curIsCall) {
                mPresenter.stopJoinAnchor(liveId)
            }
            it.closeLive()
        }
        RxBus.getDefault().unregister(this@LivePortraitActivity)
        countdownDisposables?.dispose()
        countdownDisposables = null
        addFavorDisposables?.dispose()
        addFavorDisposables = null
        submitLikeDisposables?.dispose()
        submitLikeDisposables = null
        liveIMManager.removeLiveIMManagerListener(this)
        liveIMManager.removeLiveGroupListener(this)
        mPresenter.cancelWarmUpCountDown()
        super.finish()
    }

    override fun getTRTCFragment() = livePortraitTRTCFragment

    override fun onBackPressed() {
        LogUtil.v("dev", "onBackPressed")
        // Leaving while not casting and holding claimed coupons opens the retention dialog
        // instead, and that dialog can lead to the recommend dialog. Otherwise the back press goes
        // through and cast-screen binding is released, with any exception ignored.
        if (!isShowTouPingView() && pushCouponGetList.isNotEmpty()) {
            showLiveCouponRetentionDialog { showLiveRecommendDialog(true) }
        } else {
            super.onBackPressed()
            try{
                livePortraitFragment?.unbindTouPing()
                livePlayBackPortraitFragment?.unbindTouPing()
            }catch(e: Exception){

            }
        }
    }

    override fun onPortraitOrientation() {
    }

    override fun onLandscapeOrientation() {
    }

    internal fun changeToTRTCLive() {
        // Exits cast-screen on the live fragment in fl_live_video before the TRTC fragment
        // replaces it. livePortraitFragment is then set to null, so the touch handlers skip their
        // cast-view checks.
        val fragment =
            supportFragmentManager.findFragmentById(R.id.fl_live_video) as? LivePortraitFragment
        fragment?.exitTouPing()
        this.livePortraitTRTCFragment = LivePortraitTRTCFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_live_video, this.livePortraitTRTCFragment!!)
            .commitAllowingStateLoss()
        this.livePortraitFragment = null
    }

    fun changeToNormalLive() {
        // A fresh live fragment is built from the current info. Without live info, only the TRTC
        // reference is cleared and fl_live_video keeps its fragment.
        liveInfoBean?.let {
            livePortraitFragment = LivePortraitFragment.newInstance(it)
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fl_live_video, livePortraitFragment!!
                ).commitAllowingStateLoss()
        }

        livePortraitTRTCFragment = null
    }

    override fun onDestroy() {
        LogUtil.v("dev", "onDestroy")
        super.onDestroy()
    }


}
