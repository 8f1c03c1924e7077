/*
 * Plays a live stream in a low-latency WebRTC video view and keeps its overlay controls,
 * chat-input state and layout in step with the stream, orientation and chat system messages.
 * `initViewAndData` reads the `LiveInfoBean` into the views and picks `mPlayUrl`, then wires the
 * controls and configures the player. The player's offer callback starts signaling:
 * `signalingStart` posts the offer on a background thread through `initConnection`, and
 * `getResponse` stores `mSvrSig` and hands the answer SDP back to the player. `signalingStop`
 * later sends `mPlayUrl` and `mSvrSig` to end the session. A disconnect or failed connection tears
 * playback down, shows an overlay and starts a 2-second retry timer in `connCountdown`, which the
 * first packet or frame cancels. Turning to landscape switches to the full-screen layout and
 * creates a `LiveFullScreenImManager` once; chat updates are forwarded to it after that.
 */
package com.jz.jzkjapp.ui.live.detail.landscape.live

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hideStatusBar
import com.gyf.immersionbar.ktx.showStatusBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.model.IMNetMsgBean
import com.jz.jzkjapp.model.LiveIMMsgBean
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.impl.LiveEventListener
import com.jz.jzkjapp.ui.live.detail.impl.LiveRefreshListener
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.live.detail.manager.LiveConstants
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.jz.jzkjapp.ui.main.mine.logistics.LogisticsActivity
import com.jz.jzkjapp.widget.dialog.common.CommonListSelectDialog
import com.jz.jzkjapp.widget.dialog.live.LiveInputDialog
import com.jz.jzkjapp.widget.view.CenteredImageSpan
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCEvents
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCParameters
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCStatsReport
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.loadDrawableRes
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.LogUtil
import com.melrenia.des.utils.ScreenUtils
import com.melrenia.des.utils.SystemUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_live_detail_fast_head.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

// 秒播横屏
class LiveDetailLandscapeFastFragment(
    private var bean: LiveInfoBean? = null
) : BaseFragment<BasePresenter>(), LiveEventListener, LiveIMManager.LiveIMEventListener, LiveRefreshListener {
    /**
     * Invoked from the full-screen chat manager's refresh callback, which `onConfigurationChanged`
     * sets up; the host assigns it.
     */
    var fullScreenImRefreshCallback: (() -> Unit)? = null // 刷新全屏聊天
    /**
     * Invoked after the back action whenever the picture button is tapped; cleared in
     * `onDestroyView`.
     */
    var sendPictureCallback: (() -> Unit)? = null // 提问
    private var liveInputDialog: LiveInputDialog? = null //输入框
    /**
     * Flipped on every tap of the video view; it decides whether the overlay bars are visible.
     */
    private var isClickScreen = false //点击屏幕
    /**
     * Written only by `onConfigurationChanged`: true in landscape, false in portrait. Back, share,
     * tap and resize handling branch on it.
     */
    private var isFullScreen = false //是否全屏
    /**
     * Created on the first switch to landscape and kept after that; while it is null, `updateIm`,
     * `addIm` and `updateCouponList` do nothing.
     */
    private var liveFullScreenImManager: LiveFullScreenImManager? = null //消息管理类(横屏时)
    /**
     * Mute flag for the current user; together with `mIsForbidAll` and `mIsManager` it decides
     * whether the chat input row is shown.
     */
    private var mIsForbid = false //是否被禁言
    private var mIsForbidAll = false //是否全员禁言
    private var mIsManager = false //是否是管理员
    /**
     * Copy of the bean's manager list; it is cleared before each refill so a repeated setup does
     * not duplicate entries.
     */
    private val managerList = arrayListOf<LiveInfoBean.ManagerListBean>()
    /**
     * Portrait height of the video container. It starts at 200dp, is recomputed from the stream's
     * aspect ratio, and is restored when the screen returns to portrait.
     */
    private var notFullHeight = dpToPx(200f) //非全屏高度
    /**
     * Reconnect timer. It is non-null while retries are running, and the null checks in the
     * failure callbacks keep a second timer from starting.
     */
    private var connCountdown: Disposable? = null
    /**
     * Incremented on every tap of the chat filter button; only its parity selects the icon.
     */
    private var msgType: Int = 0 //0全部显示、1 只由管理员显示
    private var danmuType: Int = 0

    /**
     * Stream URL shared by the player config and by both signaling requests.
     */
    private var mPlayUrl = ""
    /**
     * Server signature taken from the last pull response and sent with the stop request.
     */
    private var mSvrSig = ""

    companion object {
        @JvmStatic
        fun newInstance(
            bean: LiveInfoBean?
        ): LiveDetailLandscapeFastFragment {
            // Passes the bean straight to the constructor; with a null bean, all bean-driven setup
            // and playback start are skipped.
            return LiveDetailLandscapeFastFragment(
                bean,
            )
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_live_detail_fast_head
    }

    /**
     * Anonymous subclass that adds nothing to `BasePresenter`; the fragment makes its own
     * signaling requests.
     */
    override fun loadPresenter(): BasePresenter {
        return object : BasePresenter() {}
    }

    /**
     * Order matters here: the bean block sets `mPlayUrl` before `initLiveConfig` copies it into
     * the player parameters, and the IM listener is registered last.
     */
    override fun initViewAndData() {
        // 直接在这里设置状态栏属性
        ImmersionBar.with(this, false)
            .reset() // 重置可能存在的冲突设置
            .fitsSystemWindows(true)  // 让布局不延伸到状态栏区域
            .statusBarColor(R.color.black)  // 设置状态栏颜色
            .statusBarDarkFont(false)  // false 表示白色字体，
            .init()

        // With a null bean, the views keep their layout defaults and `mPlayUrl` stays empty.
        bean?.let {
            //显示数据
            tv_live_surface_title.text = it.name
            mIsManager = it.is_manager == 1
            managerList.clear()
            managerList.addAll(it.manager_list)
            mIsForbid = it.is_silence == 1
            mIsForbidAll = it.is_silence_all == 1
            // Input is enabled when the user is neither muted nor under an all-mute, or is a
            // manager. For example, `is_silence`=1 with `is_manager`=1 still leaves it enabled.
            edt_live_surface.isEnabled = (it.is_silence == 0 && it.is_silence_all == 0) || mIsManager
            ll_live_surface_edt.viewShow((it.is_silence == 0 && it.is_silence_all == 0) || mIsManager)
            // This condition is the exact negation of the input-row condition, so only one of the
            // two views is visible at a time.
            tv_live_surface_forbid_status.viewShow((it.is_silence == 1 || it.is_silence_all == 1) && !mIsManager)
            // `live_status` 0 selects the "teacher is preparing" text; any other value selects the
            // "teacher stepped away" text.
            tv_live_surface_disconnect.text = if (it.live_status == 0) "老师正在调试设备，马上就来哦～" else "老师暂时离开，马上就回来哦～"
            //播放地址
            mPlayUrl = getPlayUrl(if (RunEnvironmentConfig.isDevEnvironment()) LiveConstants.LiveDefinitionType.TYPE_DEFINITION_YH else LiveConstants.LiveDefinitionType.TYPE_DEFINITION_GQ)
            //是否显示观看人数
            tv_live_surface_person.viewShow(it.is_show_play_count == 1 && it.live_status == 1)
            //扫码提问
            val activity = activity
            // `sub_pic` == 2 turns on the picture-question button both in the activity's input
            // manager and on this overlay.
            if (activity is LiveActivity) {
                activity.liveInputManager?.sendPictureBtnVisible(it.sub_pic == 2)
            }
            iv_live_surface_send_picture.viewShow(it.sub_pic == 2)
        }
        //停止语音
        if (AudioPlayerManager.getInstance().getIsPlaying()) {
            AudioPlayerManager.getInstance().pause()
        }
        //设置监听
        initListener()
        //初始化
        initLiveConfig()
        //初始化IM消息
        initIMMsg()
    }

    //设置监听
    private fun initListener() {
        //点击画面：显示或隐藏操作栏
        video_view_live_detail_banner?.onClick {
            // The head bar follows every tap. In portrait the portrait bar toggles with it; in
            // full screen the full-screen bar toggles instead.
            isClickScreen = !isClickScreen //取反
            rl_live_surface_head.viewShow(isClickScreen)
            if (!isFullScreen) {
                rl_live_surface_not_full_screen.viewShow(isClickScreen)
            } else {
                //全屏
                ll_live_surface_full_screen.viewShow(isClickScreen)
                rl_live_surface_head.viewShow(isClickScreen)
            }
        }

        //返回
        iv_live_surface_back.onClick {
            // In full screen, back only rotates to portrait, and `onConfigurationChanged` then
            // restores the portrait layout; otherwise it leaves the page.
            if (isFullScreen) {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                if (activity is LiveActivity) {
                    (activity as LiveActivity).onBackPressed()
                } else {
                    activity?.finish()
                }
            }
        }

        //全屏：标题
        tv_live_surface_title?.setOnClickListener {
            // Tapping the title behaves exactly like the back button.
            iv_live_surface_back.performClick() //同返回按钮
        }

        //非全屏：全屏
        iv_live_surface_full_screen.onClick {
            (activity as? BaseLiveActivity<*>)?.sensorsClickEvent("全屏")
            // Only requests landscape; the layout switch happens in `onConfigurationChanged` once
            // the configuration changes.
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        //全屏：互动弹幕
        iv_live_surface_im_type.onClick {
            (activity as? BaseLiveActivity<*>)?.sensorsClickEvent("只看助教")
            // Only parity matters. The first tap makes it 1 (odd), which shows the see-all icon;
            // the second tap makes it 2 (even), which shows the see-manager icon again.
            msgType += 1
            when (msgType % 2) {
                //0全部显示
                0 -> {
                    iv_live_surface_im_type.loadDrawableRes(R.mipmap.icon_live_full_im_see_manager)
                }
                // 1 只由管理员显示
                1 -> {
                    iv_live_surface_im_type.loadDrawableRes(R.mipmap.icon_live_full_im_see_all)
                }
            }
        }

        //全屏&非全屏：输入框
        edt_live_surface.onClick {
            (activity as? BaseLiveActivity<*>)?.sensorsClickEvent("输入框")
            // A new dialog is built on each tap and seeded with the ask checkbox state. On dismiss
            // the dialog's ask state is written back to the checkbox, so the two stay in sync.
            // Sending goes through the activity's `sendChatMsg`.
            liveInputDialog = LiveInputDialog.newInstance()
                .setIsAsk(cb_live_surface_ask.isChecked)
                .setIsManager(mIsManager)
                .setSendPictureBtnVisible(bean?.sub_pic == 2)
                .setOnSendCallback { content, isAsk, _ ->
                    (activity as? BaseLiveActivity<*>)?.sendChatMsg(content, isAsk)
                }
                .setOnDismissCallback { isAsk ->
                    cb_live_surface_ask.isChecked = isAsk
                }
                .setOnSendPictureCallback {
                    // The dialog's picture button reuses this fragment's picture-button handler.
                    iv_live_surface_send_picture.performClick()
                }
            liveInputDialog?.show(childFragmentManager)
        }

        // The starting label mirrors the definition chosen in `initViewAndData`: original quality
        // on dev builds, high definition otherwise.
        tv_live_surface_definition.text =
            if (RunEnvironmentConfig.isDevEnvironment()) "原画" else "高清"
        ll_live_surface_definition.viewVisible()
        //非全屏：清晰度
        ll_live_surface_definition.onClick {
            // Both definition entries open the same dialog, and that dialog updates both labels
            // together.
            showDefinitionSelectDialog()
        }
        tv_live_surface_full_definition.text =
            if (RunEnvironmentConfig.isDevEnvironment()) "原画" else "高清"
        tv_live_surface_full_definition.viewVisible()
        //全屏：清晰度
        tv_live_surface_full_definition.onClick {
            showDefinitionSelectDialog()
        }

        //分享
        iv_live_surface_share.onClick {
            (activity as? BaseLiveActivity<*>)?.sensorsClickEvent("分享")
            // In full screen, the invite rank is shown as a dialog; in portrait, the activity
            // shows it in its own way.
            if (isFullScreen) {
                (activity as? LiveActivity)?.showInviteRankDialog()
            } else {
                (activity as? LiveActivity)?.showInviteRank()
            }
        }

        //非全屏：购买
        iv_live_surface_recommend.onClick {
            (activity as? BaseLiveActivity<*>)?.sensorsClickEvent("购买")
            (activity as? LiveActivity)?.showLiveRecommendDialog()
        }

        //非全屏：问问题
        iv_live_surface_send_picture.setOnClickListener {
            // Runs the back action first, then the callback. In portrait this backs out of the
            // activity before the callback runs.
            iv_live_surface_back.performClick() //同返回按钮
            sendPictureCallback?.invoke()
        }

        //提问开关
        cb_live_surface_ask.setOnCheckedChangeListener { buttonView, isChecked ->
            iv_live_surface_send_picture.viewShow(isChecked.not() && bean?.sub_pic == 2)
        }
    }


    //初始化设置属性配置
    private fun initLiveConfig() {
        // Parameters for the WebRTC view: stats every 500 ms, a 3000 ms connection timeout, full
        // default volume and an audio jitter buffer capped at 50 packets.
        val config = LEBWebRTCParameters()
        // 拉流地址
        config.mStreamUrl = mPlayUrl
        // 是否开启硬解 [true：开启，false：不开启]
        config.mEnableHwDecode = false
        // 是否开启加密互通 [true：开启，false：不开启]
        config.mDisableEncryption = false
        // 是否开启SEI数据回调 [true：开启，false：不开启]
        config.mEnableSEICallback = false
        // Stats回调间隔
        config.mStatsReportPeriodInMs = 500
        // webrtc底层日志等级
        config.mLoggingSeverity = 0
        // 连接超时时间
        config.mConnectoionTimeoutInMs = 3000
        // 默认音量，[0.0 ~ 1.0]
        config.mDefaultVolume = 1.0
        // audio jitter buffer max packets
        config.mAudioJitterBufferMaxPackets = 50
        // enable audio jitter buffer fast accelerate
        config.mEnableAudioJitterBufferFastAccelerate = true
        // Event flow: the player creates an offer, `signalingStart` posts it, `getResponse` sets
        // the remote SDP, and then the connected, first-packet and first-frame events follow.
        video_view_live_detail_banner?.initilize(config, object : LEBWebRTCEvents {
            override fun onEventOfferCreated(sdp: String) {
                LogUtil.i("onEventOfferCreated")
                signalingStart(sdp)
            }

            override fun onEventConnected() {
                LogUtil.i("onEventConnected")
            }

            override fun onEventConnectFailed(state: LEBWebRTCEvents.ConnectionState?) {
                // On failure, 1 is reported to the activity. Then, on the view's thread, the
                // player and signaling are stopped and the overlay is shown, after which the retry
                // timer is started.
                LogUtil.i("onEventConnectFailed -- ${state?.name}")
                (activity as? BaseLiveActivity<*>)?.reportFirstPullStreamInFast(1)
                rl_live_surface_disconnect?.post {
                    video_view_live_detail_banner?.pausePlay()
                    video_view_live_detail_banner?.stopPlay()
                    signalingStop()
                    if (rl_live_surface_disconnect?.visibility == View.GONE) {
                        rl_live_surface_disconnect?.viewVisible()
                    }
                }
                // The interval fires first after 2 s and then every 2 s, calling `startPlay` on
                // the main thread each time, until a first packet or first frame disposes it.
                if (connCountdown == null) {
                    connCountdown = Observable.interval(2000, 2000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // 这里的回调是在主线程
                            video_view_live_detail_banner?.startPlay()
                        }
                }
            }

            // First packet and first frame are handled the same way: both report 0, hide the
            // overlay, switch its text to the stepped-away message for later drops, and stop any
            // retry timer.
            override fun onEventFirstPacketReceived(value: Int) {
                LogUtil.i("onEventFirstPacketReceived -- $value")
                (activity as? BaseLiveActivity<*>)?.reportFirstPullStreamInFast(0)
                rl_live_surface_disconnect?.post {
                    rl_live_surface_disconnect?.viewGone()
                    tv_live_surface_disconnect?.text = "老师暂时离开，马上就回来哦～"
                }
                if (connCountdown != null) {
                    connCountdown?.dispose()
                    connCountdown = null
                }
            }

            override fun onEventFirstFrameRendered() {
                LogUtil.i("onEventFirstFrameRendered")
                (activity as? BaseLiveActivity<*>)?.reportFirstPullStreamInFast(0)
                rl_live_surface_disconnect?.post {
                    rl_live_surface_disconnect?.viewGone()
                    tv_live_surface_disconnect?.text = "老师暂时离开，马上就回来哦～"
                }
                if (connCountdown != null) {
                    connCountdown?.dispose()
                    connCountdown = null
                }
            }

            override fun onEventSEIReceived(data: ByteBuffer) {
            }

            // Same teardown and retry as a failed connection, but nothing is reported to the
            // activity.
            override fun onEventDisconnect() {
                LogUtil.i("onEventDisconnect")
                //重连
                rl_live_surface_disconnect?.post {
                    video_view_live_detail_banner?.pausePlay()
                    video_view_live_detail_banner?.stopPlay()
                    signalingStop()
                    if (rl_live_surface_disconnect?.visibility == View.GONE) {
                        rl_live_surface_disconnect?.viewVisible()
                    }
                }
                if (connCountdown == null) {
                    connCountdown = Observable.interval(2000, 2000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // 这里的回调是在主线程
                            video_view_live_detail_banner?.startPlay()
                        }
                }
            }

            override fun onEventStatsReport(stats: LEBWebRTCStatsReport) {
            }

            // The new height is screen width × height / width in integer pixels. For example, a
            // 1080 px screen and a 1280×720 stream give 1080×720/1280 = 607. It is skipped in full
            // screen, and also when either dimension is 0, which keeps the division from running
            // on zero.
            override fun onEventResolutionChanged(width: Int, height: Int) {
                LogUtil.i("onEventResolutionChanged -- $width --$height")
                //动态设置高度
                if (!isFullScreen && height != 0 && width != 0) {
                    rl_live_detail_head.post {
                        (rl_live_detail_head?.layoutParams as? FrameLayout.LayoutParams)?.let {
                            notFullHeight = ScreenUtils.getScreenWidth(activity) * height / width
                            it.height =
                                notFullHeight
                            rl_live_detail_head?.layoutParams = it
                        }
                    }
                }
            }
        })
        video_view_live_detail_banner?.setScaleType(0)
        bean?.let {
            // Playback starts only when `live_status` is 1 and `stop_push` is 0; otherwise the
            // overlay shows at once. The first-pull timer starts in both cases.
            if (it.live_status == 1 && it.stop_push == 0) {
                video_view_live_detail_banner?.startPlay()
            } else {
                rl_live_surface_disconnect?.viewVisible()
            }
            //开始计算第一个帧，一共加载了多长时间
            (activity as? BaseLiveActivity<*>)?.startFirstPullStreamRecord()
        }
    }

    //切换清晰度
    private fun changeDefinition(type: LiveConstants.LiveDefinitionType) {
        // Stops the current session, points the player's parameters at the new URL and restarts,
        // so the next offer goes through `signalingStart` with the new URL.
        mPlayUrl = getPlayUrl(type)
        video_view_live_detail_banner?.pausePlay()
        video_view_live_detail_banner?.stopPlay()
        signalingStop()
        video_view_live_detail_banner?.mLEBWebRTCParameters?.setStreamUrl(mPlayUrl)
        video_view_live_detail_banner?.startPlay()
    }

    /**
     * Maps each definition to its field on the bean: LC gives `fast_play_url_lc`, BQ gives `_bq`,
     * GQ gives `_gq` and YH gives `fast_play_url`. A null bean or a null field yields an empty
     * string.
     */
    private fun getPlayUrl(type: LiveConstants.LiveDefinitionType): String {
        val url = when (type) {
            LiveConstants.LiveDefinitionType.TYPE_DEFINITION_LC -> {
                this.bean?.fast_play_url_lc
            }

            LiveConstants.LiveDefinitionType.TYPE_DEFINITION_BQ -> {
                this.bean?.fast_play_url_bq
            }

            LiveConstants.LiveDefinitionType.TYPE_DEFINITION_GQ -> {
                this.bean?.fast_play_url_gq
            }

            LiveConstants.LiveDefinitionType.TYPE_DEFINITION_YH -> {
                this.bean?.fast_play_url
            }
        }
        return url ?: ""
    }

    //展示清晰度选择框
    private fun showDefinitionSelectDialog() {
        // Each option acts only when it differs from the current portrait label, so choosing the
        // active definition does not restart the stream. Both labels are always set together.
        CommonListSelectDialog.newInstance()
            .add("流畅") {
                if (tv_live_surface_definition.text.toString() != "流畅") {
                    tv_live_surface_definition.text = "流畅"
                    tv_live_surface_full_definition.text = "流畅"
                    changeDefinition(LiveConstants.LiveDefinitionType.TYPE_DEFINITION_LC)
                }
            }
            .add("标清") {
                if (tv_live_surface_definition.text.toString() != "标清") {
                    tv_live_surface_definition.text = "标清"
                    tv_live_surface_full_definition.text = "标清"
                    changeDefinition(LiveConstants.LiveDefinitionType.TYPE_DEFINITION_BQ)
                }
            }
            .add("高清") {
                if (tv_live_surface_definition.text.toString() != "高清") {
                    tv_live_surface_definition.text = "高清"
                    tv_live_surface_full_definition.text = "高清"
                    changeDefinition(LiveConstants.LiveDefinitionType.TYPE_DEFINITION_GQ)
                }
            }
            .add("原画") {
                if (tv_live_surface_definition.text.toString() != "原画") {
                    tv_live_surface_definition.text = "原画"
                    tv_live_surface_full_definition.text = "原画"
                    changeDefinition(LiveConstants.LiveDefinitionType.TYPE_DEFINITION_YH)
                }
            }
            .show(childFragmentManager)
    }

    /**
     * Posts the offer as JSON with `localsdp` {`sdp`, `type`=`offer`}, a session id, client info
     * and `streamurl`. The response is parsed by `getResponse` on the request thread, and JSON
     * errors here are only printed.
     */
    private fun signalingStart(sdp: String) {
        try {
            val jsonParam = JSONObject()
            val localSdp = JSONObject()
            localSdp.put("sdp", sdp)
            localSdp.put("type", "offer")
            jsonParam.put("localsdp", localSdp)
            // The session id is `live_` followed by the current epoch milliseconds, so it differs
            // on each call.
            jsonParam.put("sessionid", "live_${System.currentTimeMillis()}")
            jsonParam.put("clientinfo", "${SystemUtil.device}_${SystemUtil.systemModel}")
            jsonParam.put("streamurl", mPlayUrl)
            val postParams = jsonParam.toString()
            initConnection(
                postParams,
                "https://webrtc.liveplay.myqcloud.com/webrtc/v1/pullstream"
            ) { response ->
                getResponse(response)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 停止拉流
     */
    private fun signalingStop() {
        // Sends the current `mPlayUrl` with the signature stored by the last `getResponse`. No
        // callback is passed, so the reply is read and dropped.
        val jsonParam = JSONObject()
        jsonParam.put("streamurl", mPlayUrl)
        jsonParam.put("svrsig", mSvrSig)
        val postParams = jsonParam.toString()
        initConnection(postParams, "https://webrtc.liveplay.myqcloud.com/webrtc/v1/stopstream")
    }

    /**
     * 构建http连接，在子线程中请求
     */
    private fun initConnection(
        paramJson: String,
        url: String,
        responseSuccess: ((String) -> Unit)? = null
    ) {
        // Each call starts its own thread, keeping network work off the main thread;
        // `responseSuccess` also runs on that thread.
        Thread {
            var connection: HttpURLConnection? = null
            try {
                val requestBytes = paramJson.toByteArray()
                val httpURLConnection = URL(url).openConnection() as HttpURLConnection
                connection = httpURLConnection
                httpURLConnection.requestMethod = "POST"
                httpURLConnection.useCaches = false
                httpURLConnection.doInput = true
                httpURLConnection.doOutput = true
                httpURLConnection.connectTimeout = 8000
                httpURLConnection.readTimeout = 8000
                httpURLConnection.setRequestProperty(
                    "Content-Type",
                    "application/json"
                )
                httpURLConnection.setRequestProperty("Charset", "UTF-8")
                httpURLConnection.setRequestProperty("Connection", "Keep-Alive")
                // Fixed-length streaming with the exact byte count. The body is written before
                // `connect()`, and because the output stream was already opened, that call changes
                // nothing.
                httpURLConnection.setFixedLengthStreamingMode(requestBytes.size)
                httpURLConnection.outputStream.use { out -> out.write(requestBytes) }
                httpURLConnection.connect()

                val responseCode = httpURLConnection.responseCode
                // Only HTTP 200 reads the body and invokes the callback. Any other code just
                // disconnects, and exceptions are printed after disconnecting.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    val datain = httpURLConnection.inputStream
                    val byteaArrayOut = ByteArrayOutputStream()
                    val buff = ByteArray(1024)
                    var readBytes = 0
                    // Reads in 1 KB chunks until `read` returns -1; `use` closes the stream
                    // afterwards.
                    datain.use { _ ->
                        while (datain.read(buff).also { readBytes = it } != -1) {
                            byteaArrayOut.write(buff, 0, readBytes)
                        }
                    }
                    httpURLConnection.disconnect()
                    val responseMsg = byteaArrayOut.toByteArray()
                    // Kotlin's `String(ByteArray)` decodes the body as UTF-8.
                    responseSuccess?.invoke(String(responseMsg))
                } else {
                    httpURLConnection.disconnect()
                }


            } catch (e: Exception) {
                connection?.disconnect()
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * 解析服务器返回结果
     */
    private fun getResponse(response: String) {
        // SDP信息需要设置到播放器控件
        val jsonObject = JSONObject(response)
        // `errcode` and `errmsg` default to 0 and empty when absent. `svrsig` is stored even on
        // error, so the next stop request carries whatever the server returned.
        val errCode = jsonObject.optInt("errcode")
        val errMsg = jsonObject.optString("errmsg")
        val svrSig = jsonObject.optString("svrsig")
        mSvrSig = svrSig
        val remoteSdp = jsonObject.optString("remotesdp")
        // `remotesdp` is itself parsed as a JSON object holding `type` and `sdp`.
        val remoteSdpObject = JSONObject(remoteSdp)
        val type = remoteSdpObject.optString("type")
        val sdp = remoteSdpObject.optString("sdp")
        // Only an answer with `errcode` 0 and a non-empty SDP reaches the player. A nonzero
        // `errcode` shows `errmsg`; `errcode` 0 with another type does nothing.
        if (errCode == 0 && type == "answer") {
            if (sdp.isNotEmpty()) {
                video_view_live_detail_banner?.setRemoteSDP(sdp)
            }
        } else {
            if (errCode != 0) {
                showToast(errMsg)
            }
        }
    }


    /**---------------------------  下面是腾讯IM实现  ---------------------------**/
    private fun initIMMsg() {
        // Registers for IM callbacks and asks for the member count, which arrives in
        // `getGroupMemberCountSuccess`.
        LiveIMManager.getInstance().setLiveIMManagerListener(this)
        LiveIMManager.getInstance().getMemberCount()
    }

    override fun onError(code: Int, msg: String?) {
    }

    override fun onReceiveVisibleMsg(
        msg: IMNetMsgBean,
        msgType: Int
    ) {
    }

    override fun onSendMsgSuccess(msg: IMNetMsgBean, msgType: Int) {
    }

    override fun getGroupMemberCountSuccess(count: Int) {
        updateViewer(count)
    }

    //是否展示观看人数
    private fun updateViewer(count: Int) {
        //更新
        tv_live_surface_person?.post {
            // Posted to the view so the text change runs on its thread; for example, 42 becomes
            // "42人观看".
            tv_live_surface_person?.text = "${count}人观看"
        }
    }

    override fun onReceiveSystemMsg(msgBean: IMCustomMsgBean) {
        receiveSystemMsg(msgBean)
    }

    //接收系统消息
    private fun receiveSystemMsg(message: IMCustomMsgBean) {
        // Type codes handled: 3 mutes one user, 4 unmutes one user, 5 mutes everyone, 6 lifts the
        // all-mute, and 23 reloads live info after the push mode changed. Types 3 and 4 act only
        // when `im_user_id` is the logged-in IM user.
        when (message.type) {
            //禁言
            3 -> {
                // Managers keep their input when muted individually.
                if (message.im_user_id == V2TIMManager.getInstance().loginUser && !mIsManager) {
                    edt_live_surface.clearFocus()
                    edt_live_surface.isEnabled = false
                    ll_live_surface_edt.viewGone()
                    tv_live_surface_forbid_status.viewVisible()
                    (activity as? LiveActivity)?.closeLiveKeyboard()
                    mIsForbid = true
                }
            }
            //解禁
            4 -> {
                if (message.im_user_id == V2TIMManager.getInstance().loginUser) mIsForbid = false
                // The input returns only if no all-mute is active or the user is a manager.
                if (message.im_user_id == V2TIMManager.getInstance().loginUser && (!mIsForbidAll || mIsManager)) {
                    edt_live_surface.isEnabled = true
                    ll_live_surface_edt.viewVisible()
                    tv_live_surface_forbid_status.viewGone()
                    (activity as? LiveActivity)?.closeLiveKeyboard()
                    mIsForbid = false
                }
            }
            //全员禁言
            5 -> {
                // The flag is recorded for managers too, so a later individual unmute can check
                // it; only non-managers lose the input.
                mIsForbidAll = true
                if (!mIsManager) {
                    edt_live_surface.clearFocus()
                    edt_live_surface.isEnabled = false
                    ll_live_surface_edt.viewGone()
                    tv_live_surface_forbid_status.viewVisible()
                    (activity as? LiveActivity)?.closeLiveKeyboard()
                }
            }

            //取消禁言
            6 -> {
                mIsForbidAll = false
                // After the all-mute is lifted, the input returns only for users without an
                // individual mute.
                if (!mIsForbid) {
                    edt_live_surface.isEnabled = true
                    ll_live_surface_edt.viewVisible()
                    tv_live_surface_forbid_status.viewGone()
                    (activity as? LiveActivity)?.closeLiveKeyboard()
                    mIsForbid = false
                }
            }

            //切换推流方式
            23 -> {
                // Asks the activity to reload the live info after the push mode changed.
                LogUtil.i("PC开播切换推流方式成功")
                (activity as? LiveActivity)?.requestLiveInfo(true)
            }


        }
    }

    /**
     * Waits 100 ms so the next activity is on top, then pauses only if that activity is not a live
     * page, the logistics page or the picture selector; jumps to those pages keep the stream
     * playing.
     */
    override fun onPause() {
        super.onPause()
        //切换到后台时候判断，如果不是APP内跳转，就暂停
        lifecycleScope.launch {
            delay(100)
            SystemUtil.getTopActivity()?.let {
                if (it !is BaseLiveActivity<*> && it !is LogisticsActivity && it !is PictureSelectorTransparentActivity) {
                    video_view_live_detail_banner?.pausePlay()
                }
            }
        }

    }

    /**
     * Resumes when the bean says live and not stopped, whether or not `onPause` actually paused.
     */
    override fun onResume() {
        super.onResume()
        bean?.let {
            //是否开播
            if (it.live_status == 1 && it.stop_push == 0) {
                video_view_live_detail_banner?.startPlay()
            }
        }
    }

    /**
     * The retry timer is disposed before the player is released so no `startPlay` reaches a
     * released view; signaling is stopped and the IM listener removed afterwards.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        connCountdown?.dispose()
        connCountdown = null
        sendPictureCallback = null
        LogUtil.i("onDestroyView")
        video_view_live_detail_banner?.stopPlay()
        video_view_live_detail_banner?.release()
        signalingStop()
        LiveIMManager.getInstance().removeLiveIMManagerListener(this)
    }

    /**
     * Landscape hides the status bar, fills the container and shows the full-screen bar and chat
     * list; portrait restores `notFullHeight` and shows the status bar again 100 ms later.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this, false).apply {
                fitsSystemWindows(false)  // 让布局延伸到状态栏区域
                hideStatusBar()
                init()
            }
            // 横屏
            val layoutParams = rl_live_detail_head.layoutParams as FrameLayout.LayoutParams
            layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT
            rl_live_detail_head.layoutParams = layoutParams
            ll_live_surface_full_screen.viewVisible()
            rl_live_surface_not_full_screen.viewGone()
            tv_live_surface_person.viewGone()
            refresh_live_im.viewVisible()
            isFullScreen = true
            // The manager is created once and then reused on every later landscape switch.
            if (liveFullScreenImManager == null && activity != null) {
                val lifeFullScreenImManager = LiveFullScreenImManager()
                this.liveFullScreenImManager = lifeFullScreenImManager
                // The manager receives the refresh layout, chat list, activity and danmu control
                // that it drives.
                lifeFullScreenImManager.initIMMsg(refresh_live_im, rlv_live_im, requireActivity(), iv_live_surface_im_danmu_ctrl)

                val managers = bean?.manager_list
                // True only when the host is a `BaseLiveActivity` that lists the current user id
                // as whitelisted.
                val isBossWhiteUser = (activity as? BaseLiveActivity<*>)?.isWhiteListUserById(LocalBeanInfo.getUserMainInfo()?.user_info?.user_id.toString()) ?: false
                val teacherName = bean?.teacher_name //老师名字
                val assistantAvatar = bean?.assistant_avatar
                lifeFullScreenImManager.initAdapterParameters(managers, isBossWhiteUser, teacherName, assistantAvatar)

                lifeFullScreenImManager.refreshCallback = {
                    fullScreenImRefreshCallback?.invoke()
                }

                // Product and coupon taps leave full screen through the back button's handler.
                lifeFullScreenImManager.productCallback = {
                    iv_live_surface_back.performClick() //同返回按钮
                }

                lifeFullScreenImManager.couponCallback = {
                    iv_live_surface_back.performClick() //同返回按钮
                }
            }

            (activity as? LiveActivity)?.imList?.let { updateIm(it, -1) }

            (activity as? BaseLiveActivity<*>)?.statisticsFullscreenPlay("半屏播放")
            (activity as? BaseLiveActivity<*>)?.setLivePlayTotalTime(0)
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏
            val layoutParams = rl_live_detail_head.layoutParams as FrameLayout.LayoutParams
            // Uses the height last derived from the stream resolution, or 200dp if no resolution
            // event has arrived yet.
            layoutParams.height = notFullHeight
            rl_live_detail_head.layoutParams = layoutParams
            ll_live_surface_full_screen.viewGone()
            rl_live_surface_not_full_screen.viewVisible()
            bean?.let {
                // The viewer count is shown again only if the bean allows it and the stream is
                // live.
                tv_live_surface_person.viewShow(it.is_show_play_count == 1 && it.live_status == 1)//是否展示观看人数
            }
            refresh_live_im.viewGone()
            isFullScreen = false
            // The status bar is restored after a 100 ms delay rather than immediately.
            lifecycleScope.launch {
                //延迟显示状态栏，否则会出现动画
                delay(100)
                // 直接在这里设置状态栏属性
                ImmersionBar.with(this@LiveDetailLandscapeFastFragment, false).apply {
                    fitsSystemWindows(true)
                    showStatusBar()
                    init()
                }
            }
            (activity as? BaseLiveActivity<*>)?.statisticsFullscreenPlay("全屏播放")
            (activity as? BaseLiveActivity<*>)?.setLivePlayTotalTime(0)
        }
    }

    //设置老师和助教
    private fun setHostSpan(text: String): SpannableStringBuilder {
        // Two leading spaces: the span covers index 0 and replaces the first space with the host
        // icon, and the second space separates the icon from the text, so "hi" becomes icon,
        // space, "hi".
        val spanText = SpannableStringBuilder("  $text")
        val span = CenteredImageSpan(requireContext(), R.mipmap.icon_live_im_host)
        spanText.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return spanText
    }

    //问答标识
    private fun setQuestionSpan(text: String): SpannableStringBuilder {
        // Same layout as `setHostSpan`, but with the question icon.
        val spanText = SpannableStringBuilder("  $text")
        val questionSpan =
            CenteredImageSpan(requireContext(), R.mipmap.icon_live_im_ask_left)
        spanText.setSpan(
            questionSpan,
            0,
            1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spanText
    }


    /**
     * The landscape switch passes msgType -1. Nothing happens until the manager exists, or while
     * the fragment has no activity.
     */
    fun updateIm(list: MutableList<LiveIMMsgBean>, msgType: Int, liveIMMsgBean: LiveIMMsgBean? = null) {
        activity?.let { liveFullScreenImManager?.updateIm(list, it, msgType, liveIMMsgBean) }
    }

    /**
     * Forwards to the full-screen chat manager, so nothing happens before the first landscape
     * switch.
     */
    fun updateCouponList(activity: FragmentActivity) {
        liveFullScreenImManager?.updateCouponList(activity)
    }

    /**
     * Appends one message through the full-screen chat manager, again only once that manager
     * exists.
     */
    fun addIm(activity: FragmentActivity, msgType: Int, liveIMMsgBean: LiveIMMsgBean) {
        liveFullScreenImManager?.addIm(activity, msgType, liveIMMsgBean)
    }

    /**
     * Replaces the bean so later `getPlayUrl`, `onResume` and `startLive` see the new values; of
     * the visible state, only the title, overlay text and viewer count are refreshed here.
     */
    override fun refreshInfo(bean: LiveInfoBean) {
        this.bean = bean
        tv_live_surface_title?.text = bean.name
        tv_live_surface_disconnect?.text = if (bean.live_status == 0) "老师正在调试设备，马上就来哦～" else "老师暂时离开，马上就回来哦～"
        //是否显示观看人数
        tv_live_surface_person?.viewShow(bean.is_show_play_count == 1 && bean.live_status == 1)
    }

    override fun refreshProductList(list: List<LiveInfoBean.GoodsListBean>, isRefresh: Boolean) {
    }

    /**
     * After 2 s the bean is marked live, so `onResume` also restarts the stream; any retry timer
     * is stopped and playback starts.
     */
    override fun startLive() {
        video_view_live_detail_banner?.postDelayed({
            bean?.live_status = 1
            bean?.stop_push = 0
            if (connCountdown != null) {
                connCountdown?.dispose()
                connCountdown = null
            }
            video_view_live_detail_banner?.startPlay()
        }, 2000)
    }

    /**
     * Setting `stop_push` to 1 keeps `onResume` from restarting the stream; the player and
     * signaling are then stopped and the overlay is shown.
     */
    override fun stopLive() {
        rl_live_surface_disconnect?.post {
            bean?.stop_push = 1
            video_view_live_detail_banner?.pausePlay()
            video_view_live_detail_banner?.stopPlay()
            signalingStop()
            if (rl_live_surface_disconnect?.visibility == View.GONE) {
                rl_live_surface_disconnect?.viewVisible()
            }
        }
    }

    override fun onClickBackPressed() {
        // In full screen, this clears the fullscreen window flag and rotates to portrait;
        // otherwise it finishes the activity.
        if (isFullScreen) {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            activity?.finish()
        }
    }

    /**
     * Tells the host activity to drop its reference to this fragment.
     */
    override fun onDetach() {
        super.onDetach()
        LogUtil.i("onDetach")
        (activity as? LiveActivity)?.detachFragment(this)
    }

}
