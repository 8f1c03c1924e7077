/*
 * Hosts one portrait live room and plays its stream by one of three routes picked in
 * initViewAndData from the LiveInfoBean: a LEBWebRTC fast-live surface (liveType 0), a
 * TXLivePlayer live stream (1), or a TXVodPlayer replay (any other value). The fast-live route
 * runs its own signalling: the surface creates an SDP offer, signalingStart posts it over HTTP on
 * a worker thread, and getResponse feeds the answer back on the main thread, while disconnects
 * start a 2-second retry timer. Player events drive a shared disconnect overlay and resize the
 * video view. Later calls from the host activity (startLive, stopLive, changeDefinition, the
 * TouPing methods) rely on curPlayUrl and the players set up during initViewAndData.
 */
package com.jz.jzkjapp.ui.live.detail.portrait.live

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.thirdsdk.TouPingManager
import com.jz.jzkjapp.ui.castscreen.CastScreenSearchActivity
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.impl.LiveRefreshListener
import com.jz.jzkjapp.ui.live.detail.manager.LiveConstants
import com.jz.jzkjapp.ui.live.detail.manager.LiveFloatManager
import com.jz.jzkjapp.ui.live.detail.portrait.LivePortraitActivity
import com.jz.jzkjapp.ui.main.mine.logistics.LogisticsActivity
import com.jz.jzkjapp.widget.view.TouPingView
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCEvents
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCParameters
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCStatsReport
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCSurfaceView
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.loadNormalNoDef
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.LogUtil
import com.melrenia.des.utils.ScreenUtils
import com.melrenia.des.utils.SystemUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Takes the room data as a constructor argument and also acts as the TXLivePlayer/TXVodPlayer
 * listener and as the LiveRefreshListener that receives start and stop signals.
 */
class LivePortraitFragment(private var bean: LiveInfoBean? = null) : BaseFragment<BasePresenter>(), ITXLivePlayListener, LiveRefreshListener {

    /**
     * newInstance only forwards the bean to the constructor; no arguments Bundle is written.
     */
    companion object {
        @JvmStatic
        fun newInstance(bean: LiveInfoBean?): LivePortraitFragment {
            return LivePortraitFragment(bean)
        }
    }
    /**
     * Playback route chosen in initViewAndData; when bean is null it stays -1, which falls into
     * the replay branch of every when on it.
     */
    private var liveType = -1
    override fun getLayout(): Int = R.layout.fragment_live_portrait

    override fun loadPresenter(): BasePresenter = object : BasePresenter(){}

    /**
     * Set in every branch of initViewAndData, so any method reading it before that throws; it is
     * cast to a different player view class on each route.
     */
    private lateinit var mVideoView: View
    /**
     * Only one of mLivePlayer, mVodPlayer and mFastPlayer is ever set, so calls on the other two
     * are skipped by the null-safe operators.
     */
    private var mLivePlayer: TXLivePlayer? = null
    private var mVodPlayer: TXVodPlayer? = null

    //录播是否已完成首次准备，用于只跳转一次播放进度
    private var vodIsPrepare = false

    /**
     * Stays null when mVideoView is not a LEBWebRTCSurfaceView, which turns every fast-live call
     * into a no-op.
     */
    private var mFastPlayer: LEBWebRTCSurfaceView? = null
    /**
     * Session signature from the last pull-stream response; signalingStop sends it back so the
     * server can identify the session being stopped.
     */
    private var mSvrSig = ""
    /**
     * URL the active player is playing; also read by signalling, startLive, TouPing setup and the
     * search launcher, so it must be updated before any of them run.
     */
    private var curPlayUrl = ""
    /**
     * Periodic fast-live retry timer; the null checks around it keep at most one timer alive, and
     * it is disposed on first packet, first frame, startLive and onDestroyView.
     */
    private var connCountdown: Disposable? = null


    /**
     * Background image inside the inflated stub; the same image is also drawn on the disconnect
     * overlay below.
     */
    private lateinit var mImageviewBg: ImageView

    /**
     * Must run after the view exists because each step uses requireView; it inflates exactly one
     * ViewStub per route, so calling it twice would fail on the already-inflated stub.
     */
    override fun initViewAndData() {
        // Worked example: fast_play_url empty and type 2 gives liveType 2 (replay); fast_play_url
        // set gives 0 whatever type is. live_status 0 selects the first overlay message, any other
        // value the second.
        bean?.run {
            //处理是直播还是录播 快直播优先 快直播没有就用type
            liveType = if (fast_play_url.isNullOrEmpty()) type else 0
            //处理断开的时候显示老师还是设备
            requireView().findViewById<TextView>(R.id.tv_live_surface_disconnect).text = if (live_status == 0) "老师正在调试设备，马上就来哦～" else "老师暂时离开，马上就回来哦～"
        }

        // Background audio is paused before any stream starts so the two do not play together.
        if (AudioPlayerManager.getInstance().getIsPlaying()) {
            AudioPlayerManager.getInstance().pause()
        }

        // Live (1) and replay (else) share the same stub and view ids and differ only in player
        // setup; fast live (0) uses its own stub and gets no TouPing setup.
        when (liveType) {
            0 -> {
                requireView().findViewById<ViewStub>(R.id.vs_live_portrait_fast_live).inflate()
                mVideoView = requireView().findViewById(R.id.video_view_fast_live)
                mImageviewBg = requireView().findViewById(R.id.iv_fast_live)
                initFastLiveConfig()
            }
            1 -> {
                requireView().findViewById<ViewStub>(R.id.vs_live_portrait_common_live).inflate()
                mVideoView = requireView().findViewById(R.id.video_view_common_live)
                mImageviewBg = requireView().findViewById(R.id.iv_common_live)
                initCommonLiveConfig()
                initTouping()
            }
            else -> {
                requireView().findViewById<ViewStub>(R.id.vs_live_portrait_common_live).inflate()
                mVideoView = requireView().findViewById(R.id.video_view_common_live)
                mImageviewBg = requireView().findViewById(R.id.iv_common_live)
                initVodConfig()
                initTouping()
            }
        }

        //加载背景
        val bgImg = bean?.bg_img
        // The bean image is applied to both the player background and the overlay background;
        // without one, both fall back to the same drawable.
        if (!bgImg.isNullOrEmpty()) {
            mImageviewBg.loadNormalNoDef(bgImg)
            requireView().findViewById<ImageView>(R.id.iv_live_surface_bg).loadNormalNoDef(bgImg)
        } else {
            mImageviewBg.setImageResource(R.drawable.shape_bg_live_portrait)
            requireView().findViewById<ImageView>(R.id.iv_live_surface_bg).setImageResource(R.drawable.shape_bg_live_portrait)
        }

        // Registered during initViewAndData, which precedes any call to
        // startCastScreenSearchActivity; on RESULT_OK the activity hides its root and the TouPing
        // view takes over, and any exception there becomes a toast instead of a crash.
        castScreenSearchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                try {
                    (activity as? LivePortraitActivity)?.livePortraitRootGone()
                    enterTouPing()
                } catch (e: Exception) {
                    e.printStackTrace()
                    showToast("投屏失败!")
                }
            }
        }
    }

    /**
     * Created lazily by initTouPingManager and reused across entries.
     */
    private var touPingManager: TouPingManager? = null
    /**
     * Hides the TouPing back button and wires the search-again button to reopen the search
     * activity.
     */
    private fun initTouping() {
        getTouPingView()?.findViewById<View>(R.id.iv_castscreen_back)?.viewGone()
        getTouPingView()?.findViewById<View>(R.id.tv_castscreen_search_again)?.onClick { startCastScreenSearchActivity() }
        // Leaving cast restarts the live player with the current URL and resumes the replay
        // player where it was paused. The one that is null is skipped.
        getTouPingView()?.exitCallback = { mLivePlayer?.startPlay(curPlayUrl, 3);mVodPlayer?.resume() }
    }

    /**
     * Triggers the disconnect button's own click handler rather than duplicating its teardown, and
     * does nothing while the TouPing view is hidden.
     */
    fun exitTouPing() {
        if (getTouPingView()?.isVisible == true) {
            getTouPingView()?.findViewById<View>(R.id.tv_castscreen_disconnect)?.performClick()
        }
    }

    /**
     * The TouPing view is shown at once while the local players keep playing for another 500 ms
     * before pausing.
     */
    private fun enterTouPing() {
        initTouPingManager()
        getTouPingView()?.apply {
            visible()
            // Both pauses are null-safe, so on each route only the existing player is paused.
            postDelayed({
                mLivePlayer?.pause()
                mVodPlayer?.pause()
            }, 500)
        }
    }

    /**
     * Hands the shared manager to the view and configures it with a URL, hidden bottom and play
     * views, and a resume point.
     */
    private fun initTouPingManager() {
        if (touPingManager == null) {
            touPingManager = TouPingManager()
        }
        getTouPingView()?.apply {
            this.touPingManager = this@LivePortraitFragment.touPingManager
            // tou_ping_play_url wins when non-empty; otherwise the URL currently playing is sent.
            val touPingUrl = bean?.tou_ping_play_url
            val url = if (!touPingUrl.isNullOrEmpty()) {
                touPingUrl
            } else {
                curPlayUrl
            }
            setPlayUrl(url, "", "", "", "")
            bottomViewGone()
            playViewGone()
            // The progress report is delayed 500 ms and skipped if the activity was destroyed
            // meanwhile.
            postDelayed({
                if (activity?.isDestroyed == false) {
                    reportProgressInFirst()
                }
            }, 500)
            // Passes the replay position truncated to a Long, e.g. 125.8 becomes 125; on the live
            // route there is no replay player and 0 is passed.
            setNewPlayListener(mVodPlayer?.currentPlaybackTime?.toLong() ?: 0L)
        }
    }

    fun touPingViewVisible() = getTouPingView() != null && getTouPingView()?.isVisible == true

    /**
     * Looked up through requireView on every call, so these helpers throw if used after the view
     * is destroyed.
     */
    private fun getTouPingView() = requireView().findViewById<TouPingView>(R.id.view_touping)

    /**
     * Unbinds whichever manager the view currently holds; nothing happens if none was attached.
     */
    fun unbindTouPing() {
        getTouPingView()?.run {
            this.touPingManager?.unBindSdk()
        }
    }

    //初始化快直播
    private fun initFastLiveConfig() {
        val params = LEBWebRTCParameters().apply {
            // Dev environment uses the TYPE_DEFINITION_YH URL (fast_play_url on this route), other
            // environments the TYPE_DEFINITION_GQ one; curPlayUrl is set here as a side effect so
            // signalling later posts the same URL.
            curPlayUrl = getPlayUrl(if (RunEnvironmentConfig.isDevEnvironment) LiveConstants.LiveDefinitionType.TYPE_DEFINITION_YH else LiveConstants.LiveDefinitionType.TYPE_DEFINITION_GQ)
            mStreamUrl = curPlayUrl // 播放地址
            mEnableHwDecode = false   // 是否开启硬解码
            mDisableEncryption = false // 是否关闭加密
            mEnableSEICallback = false  //是否开启sei回调
            mStatsReportPeriodInMs = 500 //状态回报频率
            mLoggingSeverity = 0 // 播放中日志等级
            mConnectoionTimeoutInMs = 3000
            mDefaultVolume = 1.0   //默认音量

            mAudioJitterBufferMaxPackets = 50
            mEnableAudioJitterBufferFastAccelerate = true
        }
        // The surface is adopted only once, and only if the inflated view really is a
        // LEBWebRTCSurfaceView.
        if (mFastPlayer == null) {
            mFastPlayer = mVideoView as? LEBWebRTCSurfaceView
        }
        // The events below drive the whole fast-live cycle: offer → signalling → answer, then
        // first packet/frame hides the overlay, while failure or disconnect stops the stream and
        // starts polling.
        mFastPlayer?.initilize(params, object : LEBWebRTCEvents {
            override fun onEventOfferCreated(sdp: String) {
                LogUtil.d("onEventOfferCreated")
                // The offer SDP is posted to the pull-stream endpoint; the answer returns through
                // getResponse.
                signalingStart(sdp)
            }

            override fun onEventConnected() {
                LogUtil.d("onEventConnected")
            }

            // Reports a failed first pull (1), then tears the session down on the UI thread and
            // shows the overlay.
            override fun onEventConnectFailed(state: LEBWebRTCEvents.ConnectionState?) {
                LogUtil.d("onEventConnectFailed -- ${state?.name}")
                (activity as? BaseLiveActivity<*>)?.reportFirstPullStreamInFast(1)
                // Stop and overlay work is posted to the overlay view so it runs on the main
                // thread even if this callback does not.
                view?.findViewById<RelativeLayout>(R.id.rl_live_surface_disconnect)?.run {
                    post {
                        mFastPlayer?.pausePlay()
                        mFastPlayer?.stopPlay()
                        signalingStop()
                        if (visibility == View.GONE) {
                            viewVisible()
                        }
                    }
                }
                //断开后每2秒重试拉流
                if (connCountdown == null) {
                    // Emits first after 2 s and then every 2 s on the main thread, calling
                    // startPlay each time until a first packet or frame disposes the timer.
                    connCountdown = Observable.interval(2000, 2000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                mFastPlayer?.startPlay()
                            }
                }

            }

            // Same teardown and retry as a failed connect, but without reporting a failed first
            // pull.
            override fun onEventDisconnect() {
                LogUtil.d("onEventDisconnect")
                view?.findViewById<RelativeLayout>(R.id.rl_live_surface_disconnect)?.run {
                    post {
                        mFastPlayer?.pausePlay()
                        mFastPlayer?.stopPlay()
                        signalingStop()
                        if (visibility == View.GONE) {
                            viewVisible()
                        }
                    }
                }
                if (connCountdown == null) {
                    connCountdown = Observable.interval(2000, 2000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                mFastPlayer?.startPlay()
                            }
                }
            }

            // First packet and first frame both report success (0), hide the overlay, reset its
            // message to the second text, and stop any retry timer.
            override fun onEventFirstPacketReceived(value: Int) {
                LogUtil.d("onEventFirstPacketReceived -- $value")
                (activity as? BaseLiveActivity<*>)?.reportFirstPullStreamInFast(0)
                view?.findViewById<RelativeLayout>(R.id.rl_live_surface_disconnect)?.run {
                    post {
                        viewGone()
                        this@LivePortraitFragment.view?.findViewById<TextView>(R.id.tv_live_surface_disconnect)?.text = "老师暂时离开，马上就回来哦～"
                    }
                }
                // Clearing the reference lets a later disconnect create a new timer.
                connCountdown?.dispose()
                connCountdown = null
            }

            override fun onEventFirstFrameRendered() {
                LogUtil.d("onEventFirstFrameRendered")
                (activity as? BaseLiveActivity<*>)?.reportFirstPullStreamInFast(0)
                view?.findViewById<RelativeLayout>(R.id.rl_live_surface_disconnect)?.run {
                    post {
                        viewGone()
                        this@LivePortraitFragment.view?.findViewById<TextView>(R.id.tv_live_surface_disconnect)?.text = "老师暂时离开，马上就回来哦～"
                    }
                }
                connCountdown?.dispose()
                connCountdown = null
            }

            override fun onEventSEIReceived(byteBuffer: ByteBuffer?) {
            }

            override fun onEventStatsReport(report: LEBWebRTCStatsReport?) {
            }

            // Resizes the surface to the stream's aspect ratio; relies on mVideoView sitting in a
            // LinearLayout, because the layout params cast would otherwise throw.
            override fun onEventResolutionChanged(width: Int, height: Int) {
                LogUtil.d("onEventResolutionChanged -- $width --$height ")
                mVideoView.post {
                    val params = mVideoView.layoutParams as LinearLayout.LayoutParams
                    // Height scaled from screen width: 1920×1080 stream on a 1080-px-wide screen
                    // gives 1080 × 1080 / 1920 = 607 px.
                    val lpHeight = (ScreenUtils.getScreenWidth(activity) * height.toDouble() / width.toDouble()).toInt()
                    // Landscape streams keep the scaled height below a 65 dp top margin; portrait
                    // streams start at the top.
                    if (width > height) {
                        params.topMargin = 65f.dpToPx()
                        params.height = lpHeight
                    } else {
                        params.topMargin = 0
                        // Example: 720×1280 on a 1080-px screen gives 1920; with a 2160-px screen
                        // plus an 80-px status bar (2240) it is not taller, so -1 (MATCH_PARENT)
                        // fills the parent.
                        if (lpHeight > ScreenUtils.getScreenHeight(activity) + ScreenUtils.getStatusBarHeight(activity)) {
                            params.height = lpHeight
                        } else {
                            params.height = -1
                        }
                    }
                    mVideoView.layoutParams = params
                }
            }
        })

        mFastPlayer?.setScaleType(0)

        val data = bean
        if (data != null) {
            // Playback starts only when the room is live and pushing; otherwise the overlay stays
            // up until startLive or onResume starts it.
            if (data.live_status == 1 && data.stop_push == 0) {
                mFastPlayer?.startPlay()
            } else {
                view?.findViewById<RelativeLayout>(R.id.rl_live_surface_disconnect)?.run {
                    viewVisible()
                }
            }
            //开始计算第一次拉流时间
            (activity as? BaseLiveActivity<*>)?.startFirstPullStreamRecord()
        }
    }

    /**
     * Maps a definition to a bean URL: fast-live fields when liveType is 0, regular ones
     * otherwise; TYPE_DEFINITION_YH maps to the unsuffixed field. Returns an empty string when
     * bean is null.
     */
    private fun getPlayUrl(type: LiveConstants.LiveDefinitionType): String = bean?.run {
        when (type) {
            LiveConstants.LiveDefinitionType.TYPE_DEFINITION_LC -> {
                if (liveType == 0) fast_play_url_lc else play_url_lc
            }
            LiveConstants.LiveDefinitionType.TYPE_DEFINITION_BQ -> {
                if (liveType == 0) fast_play_url_bq else play_url_bq
            }
            LiveConstants.LiveDefinitionType.TYPE_DEFINITION_GQ -> {
                if (liveType == 0) fast_play_url_gq else play_url_gq
            }
            LiveConstants.LiveDefinitionType.TYPE_DEFINITION_YH -> {
                if (liveType == 0) fast_play_url else play_url
            }
        }
    } ?: ""

    /**
     * Lateinit: using it before initViewAndData registers it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var castScreenSearchLauncher: ActivityResultLauncher<Intent>

    /**
     * Reports both candidate URLs to the activity before launching, then hands the search screen
     * the chosen URL.
     */
    fun startCastScreenSearchActivity() {
        val launcher = castScreenSearchLauncher
        val intent = Intent(requireActivity(), CastScreenSearchActivity::class.java)
        val extras = Bundle()
        //投屏上报
        (activity as? BaseLiveActivity<*>)?.touPingReport(bean?.tou_ping_play_url, curPlayUrl)
        // Same URL choice as initTouPingManager: the bean's tou_ping_play_url if non-empty, else
        // curPlayUrl.
        val touPingUrl = bean?.tou_ping_play_url
        val url = if (!touPingUrl.isNullOrEmpty()) {
            touPingUrl
        } else {
            curPlayUrl
        }
        // The search activity reads the URL under the "intent_url" key; its result comes back to
        // the launcher registered in initViewAndData.
        extras.putString("intent_url", url)
        intent.putExtras(extras)
        launcher.launch(intent)
    }

    //初始化直播
    private fun initCommonLiveConfig() {
        // Builds the regular live player on the inflated cloud video view, keeping the stream's
        // aspect ratio in portrait rotation.
        val mTXPlayer = TXLivePlayer(context)
        mTXPlayer.setPlayListener(this)
        mTXPlayer.setPlayerView(mVideoView as TXCloudVideoView)
        mTXPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT)
        mTXPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION)

        val config = TXLivePlayConfig()
        // No automatic reconnect here; disconnects are handled in onPlayEvent, which raises the
        // count to 3 while the overlay is shown.
        config.setConnectRetryCount(0)
        config.setAutoAdjustCacheTime(true)
        config.setMinAutoAdjustCacheTime(1f)
        config.setMaxAutoAdjustCacheTime(5f)
        mTXPlayer.setConfig(config)

        // Same environment rule as fast live, but resolving to the regular play_url fields because
        // liveType is 1.
        curPlayUrl = getPlayUrl(if (RunEnvironmentConfig.isDevEnvironment) LiveConstants.LiveDefinitionType.TYPE_DEFINITION_YH else LiveConstants.LiveDefinitionType.TYPE_DEFINITION_GQ)
        // Every live startPlay call in this class passes the same second argument, 3.
        mTXPlayer.startPlay(curPlayUrl, 3)

        //开始计算第一次拉流时间
        (activity as? BaseLiveActivity<*>)?.startFirstPullStreamRecord()

        // Stored only after startPlay, so the earlier calls use the local reference.
        mLivePlayer = mTXPlayer

    }

    //初始化录播
    private fun initVodConfig() {
        // Reset so the first prepared/begin event for this player performs the one-time seek in
        // onPlayEvent.
        vodIsPrepare = false
        val mTXPlayer = TXVodPlayer(context)
        mTXPlayer.setAutoPlay(true)
        mTXPlayer.setPlayListener(this)
        mTXPlayer.setPlayerView(mVideoView as TXCloudVideoView)
        mTXPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT)
        mTXPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN)
        // Replay always uses the TYPE_DEFINITION_YH URL, which is play_url since liveType is not
        // 0; autoplay starts it as soon as it loads.
        curPlayUrl = getPlayUrl(LiveConstants.LiveDefinitionType.TYPE_DEFINITION_YH)
        mTXPlayer.startPlay(curPlayUrl)
        mVodPlayer = mTXPlayer

        (bean)?.run {
            // The first-pull timer is started only when the room is flagged live (live_status 1).
            if (live_status == 1) {
                //开始计算第一次拉流时间
                (activity as? BaseLiveActivity<*>)?.startFirstPullStreamRecord()
            }
        }
    }

    /**
     * Resumes whichever player exists; fast live restarts only under the same live_status 1 and
     * stop_push 0 rule used at setup.
     */
    override fun onResume() {
        super.onResume()
        mLivePlayer?.resume()
        mVodPlayer?.resume()

        bean?.run {
            if (live_status == 1 && stop_push == 0) {
                mFastPlayer?.startPlay()
            }
        }
    }

    /**
     * Pausing is decided 100 ms later from the then-top activity, so players keep running when the
     * top activity is LogisticsActivity or any BaseLiveActivity.
     */
    override fun onPause() {
        super.onPause()
        // A null top activity also leaves the players running.
        lifecycleScope.launch {
            delay(100)
            val topActivity = SystemUtil.getTopActivity()
            if (topActivity != null){
                //去物流不需要暂停 播放
                //去开播不需要暂停 播放
                if (topActivity !is LogisticsActivity && topActivity !is BaseLiveActivity<*>){
                    mLivePlayer?.pause()
                    mVodPlayer?.pause()
                    mFastPlayer?.pausePlay()
                }
            }
        }
    }

    /**
     * Releases only the resources of the active route; the fast route also stops the retry timer
     * and sends a stop-stream request.
     */
    override fun onDestroyView() {
        // Read before any player is stopped; on live and fast routes there is no replay player, so
        // 0 is recorded.
        val vodPosition = mVodPlayer?.currentPlaybackTime ?: 0f
        when (liveType) {
            0 -> {
                connCountdown?.dispose()
                connCountdown = null
                mFastPlayer?.stopPlay()
                mFastPlayer?.release()
                signalingStop()
            }
            1 -> {
                mLivePlayer?.stopPlay(true)
                (mVideoView as? TXCloudVideoView)?.onDestroy()
            }
            else -> {
                mVodPlayer?.stopPlay(true)
                (mVideoView as? TXCloudVideoView)?.onDestroy()
            }
        }
        //记录播放位置
        LiveFloatManager.getInstance().setLivePosition(vodPosition)
        super.onDestroyView()
        LogUtil.e("LivePortraitFragment -- onDestroyView -------------")
    }

    /**
     * Tells the hosting LivePortraitActivity to drop its reference to this fragment.
     */
    override fun onDetach() {
        super.onDetach()
        (activity as? LivePortraitActivity)?.detachFragment(this)
        LogUtil.e("LivePortraitFragment -- onDetach -------------")
    }

    /**
     * Called when the room goes live: regular live resets retry to 0 and restarts curPlayUrl if
     * its player exists; replay does nothing.
     */
    override fun startLive() {
        when (liveType) {
            1 -> if (mLivePlayer != null) {
                val config = TXLivePlayConfig()
                config.setConnectRetryCount(0)
                mLivePlayer?.setConfig(config)
                mLivePlayer?.startPlay(curPlayUrl, 3)
            }
            0 -> {
                // After 2 s the bean flags are set to live and pushing, so onResume will also
                // restart the stream, and any retry timer is replaced by one direct start.
                mFastPlayer?.postDelayed({
                    bean?.run {
                        live_status = 1
                        stop_push = 0
                    }
                    connCountdown?.dispose()
                    connCountdown = null
                    mFastPlayer?.startPlay()
                }, 2000)
            }
            else -> {

            }
        }
    }

    /**
     * Stops the active live stream and shows the overlay; replay does nothing.
     */
    override fun stopLive() {
        when (liveType) {
            1 -> {
                mLivePlayer?.pause()
                mLivePlayer?.stopPlay(true)
                view?.findViewById<RelativeLayout>(R.id.rl_live_surface_disconnect)?.run {
                    if (visibility == View.GONE) {
                        viewVisible()
                    }
                }
            }
            0 -> {
                mFastPlayer?.postDelayed({
                    // Setting stop_push to 1 keeps onResume from restarting the stream until
                    // startLive clears it.
                    bean?.stop_push = 1
                    mFastPlayer?.pausePlay()
                    mFastPlayer?.stopPlay()
                    signalingStop()
                    view?.findViewById<RelativeLayout>(R.id.rl_live_surface_disconnect)?.run {
                        if (visibility == View.GONE) {
                            viewVisible()
                        }
                    }
                }, 2000)
            }
            else -> {
            }
        }
    }


    override fun onNetStatus(bundle: Bundle?) {
    }


    /**
     * Handles events from both the live and replay players; after the per-event work every event
     * is also forwarded to the activity's first-pull and lag recorders.
     */
    override fun onPlayEvent(event: Int, bundle: Bundle) {
        LogUtil.i("onPlayEvent -- $event")
        when (event) {
            // Only regular live reacts: stop, show the overlay, and restart; retry count 3 is set
            // only when the overlay was hidden, i.e. on the first disconnect of a run.
            TXLiveConstants.PLAY_ERR_NET_DISCONNECT -> {
                if (liveType == 1) {
                    mLivePlayer?.pause()
                    mLivePlayer?.stopPlay(true)
                    view?.findViewById<RelativeLayout>(R.id.rl_live_surface_disconnect)?.run {
                        if (visibility == View.GONE) {
                            viewVisible()
                            val config = TXLivePlayConfig()
                            config.setConnectRetryCount(3)
                            mLivePlayer?.setConfig(config)
                        }
                    }
                    mLivePlayer?.startPlay(curPlayUrl, 3)
                }
            }
            // Any of these events means video is back, so a visible overlay is hidden and, on
            // live, playback is restarted with retry 0.
            TXLiveConstants.PLAY_EVT_PLAY_BEGIN, TXLiveConstants.PLAY_EVT_START_VIDEO_DECODER, TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED -> {
                view?.findViewById<RelativeLayout>(R.id.rl_live_surface_disconnect)?.run {
                    if (visibility == View.VISIBLE) {
                        viewGone()
                        if (liveType == 1) {
                            mLivePlayer?.run {
                                val config = TXLivePlayConfig()
                                config.setConnectRetryCount(0)
                                setConfig(config)
                            }
                            mLivePlayer?.startPlay(curPlayUrl, 3)
                        }
                    }
                }
                // Seeks once per player, and only on route 2. Example: current_time 1300 and
                // start_time 1000 give 300; if 300 is below the duration the player seeks to 300,
                // otherwise it plays from the start.
                if (liveType == 2 && !vodIsPrepare) {
                    vodIsPrepare = true
                    bean?.run {
                        //播放时间跳转
                        if ((current_time - start_time) < (mVodPlayer?.duration ?: 0f)){
                            mVodPlayer?.seek((current_time - start_time).toInt())
                        }
                    }
                }
                // Resets the overlay text so a later disconnect shows the second message even if
                // the room began with the first.
                view?.findViewById<TextView>(R.id.tv_live_surface_disconnect)?.text = "老师暂时离开，马上就回来哦～"
            }
            // Same aspect-ratio sizing as the fast-live resolution callback, using the width and
            // height from the event bundle.
            TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION -> {
                val width = bundle.getInt(TXLiveConstants.EVT_PARAM1)
                val height = bundle.getInt(TXLiveConstants.EVT_PARAM2)
                LogUtil.i("width - $width -- height - $height")
                mVideoView.post {
                    val params = mVideoView.layoutParams as LinearLayout.LayoutParams
                    val lpHeight = (ScreenUtils.getScreenWidth(activity) * height.toDouble() / width.toDouble()).toInt()
                    if (width > height) {
                        params.topMargin = 65f.dpToPx()
                        params.height = lpHeight
                    } else {
                        if (lpHeight > ScreenUtils.getScreenHeight(activity) + ScreenUtils.getStatusBarHeight(activity)) {
                            params.height = lpHeight
                        } else {
                            params.height = -1
                        }
                    }

                    mVideoView.layoutParams = params
                }
            }
            // Messages embedded in the stream are only decoded as UTF-8 and logged.
            TXLiveConstants.PLAY_EVT_GET_MESSAGE -> {
                try {
                    val data = bundle.getByteArray(TXLiveConstants.EVT_GET_MSG)
                    LogUtil.i(data?.let { String(it, Charsets.UTF_8) }.toString())
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
            // When playback ends the activity is asked to reload room info with true.
            TXLiveConstants.PLAY_EVT_PLAY_END -> {
                LogUtil.i("2222 结束了 -----------------")
                (activity as? LivePortraitActivity)?.requestLiveInfo(true)
            }
        }
        (activity as? BaseLiveActivity<*>)?.also {
            it.reportFirstPullStream(event)
            it.recordNetworkLagTime(event)
        }
    }

    /**
     * Switches quality: curPlayUrl is updated first, then the active live or fast player is
     * restarted on it.
     */
    fun changeDefinition(type: LiveConstants.LiveDefinitionType) {
        curPlayUrl = getPlayUrl(type)
        when (liveType) {
            1 -> {
                //直播
                mLivePlayer?.pause()
                mLivePlayer?.stopPlay(true)
                mLivePlayer?.startPlay(curPlayUrl, 3)
            }
            0 -> {
                //快直播
                mFastPlayer?.pausePlay()
                mFastPlayer?.stopPlay()
                signalingStop()
                // The fast surface's own parameters are changed in place, so the new startPlay
                // produces a fresh offer that signalingStart sends with the new curPlayUrl.
                val lebWebRTCParameters = mFastPlayer?.mLEBWebRTCParameters
                lebWebRTCParameters?.setStreamUrl(curPlayUrl)
                mFastPlayer?.startPlay()
            }
            else -> {
                curPlayUrl = bean?.play_url?:""
            }
        }
    }

    /**
     * Request body holds the offer as localsdp, a session id, device info and curPlayUrl; JSON
     * building errors are only printed.
     */
    private fun signalingStart(sdp: String) {
        try {
            val jsonObject = JSONObject()
            val localSdp = JSONObject()
            localSdp.put("sdp", sdp)
            localSdp.put("type", "offer")
            jsonObject.put("localsdp", localSdp)
            // Session id is "live_" plus the current epoch milliseconds, e.g. live_1700000000000.
            jsonObject.put("sessionid", "live_" + System.currentTimeMillis())
            jsonObject.put("clientinfo", SystemUtil.getDevice() + "_" + SystemUtil.getSystemModel())
            jsonObject.put("streamurl", curPlayUrl)
            val paramJson = jsonObject.toString()
            // Only this request passes a callback; its response body is parsed by getResponse on
            // the main thread.
            initConnection(paramJson, "https://webrtc.liveplay.myqcloud.com/webrtc/v1/pullstream") {
                getResponse(it)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends curPlayUrl and the signature saved by the last pull response; the reply is ignored.
     */
    private fun signalingStop() {
        val jsonObject = JSONObject()
        jsonObject.put("streamurl", curPlayUrl)
        jsonObject.put("svrsig", mSvrSig)
        val paramJson = jsonObject.toString()
        initConnection(paramJson, "https://webrtc.liveplay.myqcloud.com/webrtc/v1/stopstream")
    }

    /**
     * Runs the POST on a new thread and calls responseSuccess on the main looper only for HTTP 200
     * with a fully read body; errors and other status codes end silently.
     */
    private fun initConnection(paramJson: String, url: String, responseSuccess: ((String) -> Unit)? = null) {
        Thread {
            var conn: HttpURLConnection? = null
            try {
                val paramBytes: ByteArray = paramJson.toByteArray(charset("UTF-8"))
                val httpConn = URL(url).openConnection() as HttpURLConnection
                conn = httpConn
                httpConn.requestMethod = "POST"
                httpConn.useCaches = false
                httpConn.doInput = true
                httpConn.doOutput = true
                httpConn.connectTimeout = 8000
                httpConn.readTimeout = 8000
                httpConn.setRequestProperty("Content-Type", "application/json")
                httpConn.setRequestProperty("Charset", "UTF-8")
                httpConn.setRequestProperty("Connection", "Keep-Alive")
                // Fixed-length streaming sends the exact byte count of the UTF-8 body, which must
                // match what is written next.
                httpConn.setFixedLengthStreamingMode(paramBytes.size)

                //上传对象
                val output = httpConn.outputStream
                output.write(paramBytes)
                output.close()

                //开始连接
                httpConn.connect()
                val responseCode: Int = httpConn.responseCode
                // A non-200 code skips the callback, so a failed pull leaves the surface waiting
                // for its own connect events.
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    httpConn.disconnect()
                    return@Thread
                }

                //请求成功，处理返回值
                val inputStream = httpConn.inputStream
                val outputStream = ByteArrayOutputStream()
                val buf = ByteArray(1024)
                var len: Int
                while (inputStream.read(buf).also { len = it } != -1) {
                    outputStream.write(buf, 0, len)
                }
                inputStream.close()
                httpConn.disconnect()
                val response = String(outputStream.toByteArray(), charset("UTF-8"))
                // Posting to the main looper lets the callback touch the player and show toasts.
                Handler(Looper.getMainLooper()).post { responseSuccess?.invoke(response) }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs on every exit path; calling disconnect a second time after the success path
                // has no further effect.
                conn?.disconnect()
            }
        }.start()
    }

    /**
     * Saves svrsig unconditionally, then applies the remote SDP only when errcode is 0, type is
     * "answer" and sdp is non-empty.
     */
    private fun getResponse(response: String) {
        val json = JSONObject(response)
        val errcode = json.optInt("errcode")
        val errmsg = json.optString("errmsg")
        val svrsig = json.optString("svrsig")
        mSvrSig = svrsig
        // optString returns an embedded object's JSON text, so remotesdp parses whether sent as an
        // object or a string; an empty value becomes an empty object whose fields read as empty.
        val remotesdp = json.optString("remotesdp").let { if (it.isEmpty()) JSONObject() else JSONObject(it) }
        val type = remotesdp.optString("type")
        val sdp = remotesdp.optString("sdp")
        if (errcode == 0 && type == "answer") {
            if (sdp.isNotEmpty()) {
                mFastPlayer?.setRemoteSDP(sdp)
                return
            }
        }
        // Errors are shown as a toast; errcode 0 without a usable answer does nothing.
        if (errcode != 0) {
            showToast(errmsg)
        }
    }


}
