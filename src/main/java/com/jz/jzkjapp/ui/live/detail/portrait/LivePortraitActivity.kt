package com.jz.jzkjapp.ui.live.detail.portrait

import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.common.statistic.StatisticEventConstants
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.model.IMNetMsgBean
import com.jz.jzkjapp.model.LiveImCustomEventBean
import com.jz.jzkjapp.model.LiveToppingMsgListBean
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.ui.adapter.LiveLandscapeToppingMsgAdapter
import com.jz.jzkjapp.ui.adapter.LivePortraitToppingMsgAdapter
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.impl.LiveRefreshListener
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.jz.jzkjapp.ui.live.detail.portrait.live.LivePlayBackPortraitFragment
import com.jz.jzkjapp.ui.live.detail.portrait.live.LivePortraitFragment
import com.jz.jzkjapp.ui.live.detail.portrait.live.LivePortraitTRTCFragment
import com.jz.jzkjapp.widget.dialog.LivePortraitMoreDialog
import com.jz.jzkjapp.widget.dialog.live.LiveCouponDialog
import com.jz.jzkjapp.widget.dialog.live.LiveHandUpListDialog
import com.jz.jzkjapp.widget.dialog.live.LiveMoreDialog
import com.jz.jzkjapp.widget.dialog.live.LivePrivateMessageListDialog
import com.jz.jzkjapp.widget.view.LivePortraitIntroBookView
import com.jz.jzkjapp.widget.view.LiveQuestionnaireView
import com.jz.jzkjapp.widget.view.StubImageView
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.viewGone
import com.melrenia.des.utils.RxCountDownUtils
import io.reactivex.disposables.Disposable

/**
 * 竖屏直播间
 */
class LivePortraitActivity : BaseLiveActivity<LivePortraitPresenter>(), LivePortraitView,
    LiveIMManager.LiveIMEventListener,
    LiveIMManager.LiveGroupEventListener {

    private val liveRefreshListeners = mutableListOf<LiveRefreshListener>()
    private var addFavorDisposables: Disposable? = null
    private var countdownDisposables: Disposable? = null
    private var submitLikeDisposables: Disposable? = null
    private var rxCountDownUtils: RxCountDownUtils? = null

    private var atMeMsgBean: IMNetMsgBean? = null
    private var questionnaireEventBean: IMCustomMsgBean? = null
    private var curProductMsgBean: IMCustomMsgBean.Product? = null
    private var couponDialog: LiveCouponDialog? = null
    private var toppingMsgAdapter: LivePortraitToppingMsgAdapter? = null
    private var toppingBigMsgAdapter: LiveLandscapeToppingMsgAdapter? = null
    private var livePortraitMoreDialog: LivePortraitMoreDialog? = null
    private var liveMoreDialog: LiveMoreDialog? = null
    private var liveHandUpListDialog: LiveHandUpListDialog? = null
    private var livePrivateMessageListDialog: LivePrivateMessageListDialog? = null
    private var livePlayBackPortraitFragment: LivePlayBackPortraitFragment? = null
    private var livePortraitFragment: LivePortraitFragment? = null
    private var livePortraitTRTCFragment: LivePortraitTRTCFragment? = null
    private var livePortraitIntroBookView: LivePortraitIntroBookView? = null
    private var liveQuestionnaireView: LiveQuestionnaireView? = null
    private var limitStubImageView: StubImageView? = null

    /**
     * Volatile gives cross-thread visibility of these flags but does not make a check followed by
     * a set atomic.
     */
    @Volatile
    private var isShowCouponCardAnim = false
    @Volatile
    private var isShowProductCardAnim = false
    private var isShowCustomEventAnim = false
    private var isShowCustomRaffleEventAnim = false
    private var isShowQuestionnaireAnim = false
    private var mLikeClickCount = 0
    private var mTotalLikeCount = 0
    private var msg_seq = 0
    private var myUserId: String? = null
    private var op_type = 1
    private var isFirstInit = true

    private val customEventList = mutableListOf<LiveImCustomEventBean>()
    private val customRaffleEventList = mutableListOf<LiveImCustomEventBean>()
    private val couponDialogEventList = mutableListOf<IMCustomMsgBean.Ticket>()
    private val couponCardEventList = mutableListOf<IMCustomMsgBean.Ticket>()
    private val productEventList = mutableListOf<IMCustomMsgBean.Product>()
    private var mAllToppingMsgList: MutableList<LiveToppingMsgListBean> = mutableListOf()

    override fun getLayout(): Int {
        return R.layout.activity_live_portrait
    }

    override fun loadPresenter(): LivePortraitPresenter {
        return LivePortraitPresenter(this)
    }

    override fun statisticPVEvent() {
        val params = hashMapOf<String, String>()
        val entry = StatisticEventConstants.v3_5_0DetailEntryValue
        // Entry is sent only when non-empty, so an empty value leaves the key out instead of
        // sending a blank.
        if (entry.isNotEmpty()) {
            params["Entry"] = entry
        }
        StatisticEvent.event("jz_event_LivePV", params)
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Every attached fragment that implements LiveRefreshListener gets refresh callbacks until
        // detachFragment removes it. Without that call, it stays in the list.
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
        // The status bar is set up before the base class initializes the rest of the page.
        ImmersionBar.with(this, false)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.black)
            .statusBarDarkFont(false)
            .init()
        super.initViewAndData()
        // A missing user or user id still yields the text "null" here, because toString() on a
        // null receiver returns "null", so myUserId is never null after this line.
        myUserId = LocalBeanInfo.getUserMainInfo()?.user_info?.user_id.toString()
        liveIMManager.setLiveIMManagerListener(this)
        liveIMManager.setLiveGroupListener(this)
        getPushList()
        initListener()
        initAnimCountdown()
        initView()
        initToppingMsg()
        startToRecordLivePageTime()
        // Sticky subscription also delivers the last sticky MessageEvent posted before this point,
        // so a call stop sent earlier is still handled.
        RxBus.getDefault().subscribeSticky(this, object : RxBus.Callback<MessageEvent>() {
            override fun onEvent(t: MessageEvent?) {
                when (t?.tag) {
                    MessageTAG.TRTC_STOP_AUDIO -> {
                        // A missing flag counts as a stop that was not made by an admin, so
                        // stopJoinAnchor is then reported.
                        val isStopByAdmin = t.bundle.getBoolean("isStopByAdmin", false)
                        // The call icon is reset on every stop, and the button is hidden only when
                        // this room has join_anchor == 0.
                        findViewById<ImageView>(R.id.iv_live_call).setImageResource(R.mipmap.icon_portrait_call)
                        liveInfoBean?.let {
                            if (it.join_anchor == 0) {
                                findViewById<ImageView>(R.id.iv_live_call)?.viewGone()
                            }
                        }
                        // Only a stop not made by an admin reports stopJoinAnchor for this liveId.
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
        toppingMsgAdapter = LivePortraitToppingMsgAdapter()
        // Width is read inside post() because the list has not been laid out yet during init and
        // would report 0; post() runs after the first layout pass. If the view is missing, 0 is
        // passed.
        findViewById<FrameLayout>(R.id.fl_live_portrait).post {
            toppingMsgAdapter?.setItemWidth(findViewById<RecyclerView>(R.id.rlv_live_topping_msg_small)?.width ?: 0)
        }
        findViewById<RecyclerView>(R.id.rlv_live_topping_msg_small)
            .adapter = toppingMsgAdapter?.apply {
            // Taps open the message tool dialog only for managers, and other users get no action.
            setOnItemClickListener { adapter, _, position: Int ->
                if (mIsManager) {
                    (adapter as? LivePortraitToppingMsgAdapter)?.data?.get(position)?.let {
                        showLiveManagerMsgToolDialog(it.content, it.msg_seq.toString(), it.create_time, it.random)
                    }
                }
            }
        }
        findViewById<RecyclerView>(R.id.rlv_live_topping_msg_small).addSpaceDivider(4f, false)
        // Item change animations are turned off for this list.
        findViewById<RecyclerView>(R.id.rlv_live_topping_msg_small).itemAnimator = null
        toppingBigMsgAdapter = LiveLandscapeToppingMsgAdapter()
        // Big topping items span the container minus 20dp, so a 360dp-wide container gives 340dp
        // items. Measured after layout for the same reason as the small list.
        findViewById<FrameLayout>(R.id.fl_live_portrait).post {
            toppingBigMsgAdapter?.setItemWidth((findViewById<FrameLayout>(R.id.fl_live_portrait)?.width ?: 0) - dpToPx(20f))
        }
        findViewById<RecyclerView>(R.id.rlv_live_topping_msg_big)
            .adapter = toppingBigMsgAdapter?.apply {
            setOrientation(OrientationHelper.VERTICAL)
            setOnItemClickListener { adapter, _, position: Int ->
                if (mIsManager) {
                    (adapter as? LiveLandscapeToppingMsgAdapter)?.data?.get(position)?.let {
                        showLiveManagerMsgToolDialog(it.content, it.msg_seq.toString(), it.create_time, it.random)
                    }
                }
            }
        }
        findViewById<RecyclerView>(R.id.rlv_live_topping_msg_big).addSpaceDivider(8f, false)
        findViewById<RecyclerView>(R.id.rlv_live_topping_msg_big).itemAnimator = null
    }

    private fun initView() {
        // Pulses between 80% and 100% scale around the icon centre.
        val scaleAnimation =
            ScaleAnimation(
                0.8f, 1.0f, 0.8f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
        scaleAnimation.duration = 500
        scaleAnimation.repeatMode = Animation.REVERSE
        // Repeats forever in reverse, so one grow-and-shrink cycle takes 1000ms.
        scaleAnimation.repeatCount = -1
        findViewById<ImageView>(R.id.iv_live_im_like).startAnimation(scaleAnimation)
    }
}
