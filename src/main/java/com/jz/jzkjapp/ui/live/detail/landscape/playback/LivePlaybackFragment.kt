/*
 * Hosts the player for a recorded live session inside a live activity. It builds the player
 * options from a LiveInfoBean and connects the player's callbacks to the host activity, a
 * cast-screen search screen, a chat input dialog and a full-screen IM overlay. The bean is set by
 * newInstance or refreshInfo. It chooses between the play URL and the warm-up media URL and fills
 * the title, viewer text, cover and manager status. Playback events (prepared, resume, stop,
 * error, completion, pause) feed the host's time recording and save the resume position through
 * saveTimeByUrl, which initViewAndData reads back as the seek-on-start point. The full-screen IM
 * manager is created lazily by the first updateIm call; until then addIm and updateCouponList do
 * nothing.
 */
package com.jz.jzkjapp.ui.live.detail.landscape.playback

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.base.video.BaseVideoFragment
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.model.IMNetMsgBean
import com.jz.jzkjapp.model.LiveIMMsgBean
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.model.LiveToppingMsgListBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.ui.castscreen.CastScreenSearchActivity
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.impl.LiveEventListener
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.live.detail.landscape.live.LiveFullScreenImManager
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.jz.jzkjapp.widget.dialog.live.LiveInputDialog
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

class LivePlaybackFragment : BaseVideoFragment<LivePlaybackPLayer>(),
    LiveIMManager.LiveIMEventListener, LiveEventListener {

    /**
     * The bean is assigned on the new instance before any lifecycle callback runs, so
     * initViewAndData and the option builder can read it.
     */
    companion object {
        @JvmStatic
        fun newInstance(bean: LiveInfoBean) = LivePlaybackFragment().apply {
            this.bean = bean
        }
    }

    /**
     * Set by the host and invoked when the player's send-picture button is clicked.
     */
    var sendPictureCallback: (() -> Unit)? = null
    /**
     * Set by the host and invoked from the full-screen IM manager's refreshCallback, which is
     * wired in the private updateIm.
     */
    var fullScreenImRefreshCallback: (() -> Unit)? = null
    /**
     * Holds the open input dialog; the dialog's dismiss callback resets it to null.
     */
    private var liveInputDialog: LiveInputDialog? = null
    private var bean: LiveInfoBean? = null

    /**
     * Registered in initViewAndData; startCastScreenSearchActivity reads it, so that call before
     * registration would throw UninitializedPropertyAccessException.
     */
    private lateinit var castScreenSearchLauncher: ActivityResultLauncher<Intent>

    /**
     * Set when the third-party pay callback fires while the player is full screen; onResume
     * consumes it once to re-enter full screen.
     */
    private var isAutoChangeToFull = false

    /**
     * Created on the first private updateIm call, and only while the fragment is attached to an
     * activity.
     */
    private var liveFullScreenImManager: LiveFullScreenImManager? = null

    /**
     * No presenter logic is needed here, so an empty anonymous BasePresenter satisfies the base
     * class.
     */
    override fun loadPresenter(): BasePresenter =
        object : BasePresenter() {}

    override fun getLayout(): Int = R.layout.fragment_live_playback

    override fun initViewAndData() {
        // Black status bar with light icons and window fitting on, the same settings
        // onConfigurationChanged applies again when the device returns to portrait.
        val config = ImmersionBar.with(this, false)
            .reset()
            .fitsSystemWindows(true)
            .statusBarColor(R.color.black)
            .statusBarDarkFont(false)
        config.init()

        this.bean?.let {
            // A screen_direction of 1 marks a landscape video and any other value clears the flag;
            // when the bean is null the inherited value is kept.
            isLandscapeVideo = it.screen_direction == 1
        }
        // The builder mode is set up first; the following steps look up views inside the player
        // and change what it shows.
        initVideoBuilderMode()
        initListener()
        initHeadData()
        bottomProgressBarGone()

        // Pauses the shared audio player so it does not play over the video.
        if (AudioPlayerManager.getInstance().getIsPlaying()) {
            AudioPlayerManager.getInstance().pause()
        }

        // On RESULT_OK from the cast search screen, casts the player's originUrl; any exception is
        // caught, printed and reported to the user with a toast.
        castScreenSearchLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    try {
                        val url = view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback).originUrl
                        enterTouPing(url)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showToast("投屏失败!")
                    }
                }
            }

        val playbackPlayer = view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)
        // Resumes from the position stored for originUrl by saveTimeByUrl (an empty key when
        // originUrl is null), then starts playback.
        playbackPlayer.setSeekOnStart(playbackPlayer.getTimeByUrl(playbackPlayer.originUrl ?: ""))
        playbackPlayer.startPlayLogic()

        // The Elvis operator binds tighter than ==, so this compares (sub_pic ?: 0) with 2: a null
        // sub_pic hides the button and only 2 shows it.
        view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)
            .sendPictureBtnVisible((bean?.sub_pic) ?: 0 == 2)
    }

    /**
     * During warm-up, hides the head, the bottom bar and touch gestures. A host that is not a
     * LiveActivity counts as not in warm-up. It runs again on cover clicks and UI toggles, because
     * the player may show those views again.
     */
    private fun bottomProgressBarGone() {
        val isWarmUpStatus = (activity as? LiveActivity)?.isWarmUpStatus()
            ?: false
        if (isWarmUpStatus) {
            (view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback))?.let { playbackPlayer ->
                playbackPlayer.setIsShowHead(false)
                playbackPlayer.setBottomViewShow(false)
                playbackPlayer.setIsTouchWiget(false)
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        if (isAutoChangeToFull) {
            isAutoChangeToFull = false
            setScreenConfig(true)
        }
    }

    private fun initListener() {
        // Registers for IM events and requests the member count, which comes back through
        // getGroupMemberCountSuccess into updateViewer.
        LiveIMManager.getInstance().setLiveIMManagerListener(this)
        LiveIMManager.getInstance().getMemberCount()

        view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)?.apply {
            getCoverImageView()?.onClick { bottomProgressBarGone() }
        }

        view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)?.findViewById<ImageView>(R.id.fullscreen)
            ?.onClick {
                // The click event is reported only when entering full screen; the next call
                // toggles by passing the negation of the current state.
                if (view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)?.isIfCurrentIsFullscreen == false) {
                    (activity as? BaseLiveActivity<*>)?.sensorsClickEvent("全屏")
                }
                setScreenConfig(view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)?.isIfCurrentIsFullscreen == false)
            }
        view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)?.apply {
            onClickUiToggleListener = {
                bottomProgressBarGone()
            }
        }
        view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)?.apply {
            // The player's back button goes through back(), which leaves full screen before
            // leaving the screen.
            backCallback = {
                back()
            }
        }
        view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)?.apply {
            // Shares through the invite rank dialog in full screen and through showInviteRank
            // otherwise.
            shareCallback = {
                (activity as? BaseLiveActivity<*>)?.sensorsClickEvent("分享")
                if (isFullScreen()) {
                    (activity as? BaseLiveActivity<*>)?.showInviteRankDialog()
                } else {
                    (activity as? BaseLiveActivity<*>)?.showInviteRank()
                }
            }
        }
        view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)?.apply {
            danmuBtnClickListener = {
            }
        }
        view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)?.apply {
            imTypeBtnClickListener = {
            }
        }
        view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)?.apply {
            touPingVisible(true) {
                clickTouping()
            }
        }
        // The cast overlay's back button simply performs a click on its iv_back view.
        touPingView?.findViewById<View>(R.id.iv_castscreen_back)?.onClick {
            touPingView?.findViewById<View>(R.id.iv_back)?.performClick()
        }
        touPingView?.findViewById<View>(R.id.tv_castscreen_stop)?.onClick {
            clickTouping()
        }
        view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)?.apply {
            fullScreenToupingCallback = {
                clickTouping()
            }
            // Leaving full screen during a cast first exits full screen, then re-enters casting
            // after the delay in fullScreenBack.
            fullScreenToupingBackCallback = {
                view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback).backFromFull()
                fullScreenBack()
            }
            fullScreenToupingChannelCallback = {
                startCastScreenSearchActivity()
            }
            // Ends the running time record with the previous speed and starts a new one with the
            // current speed, so each speed segment is recorded with its own rate.
            speedCallback = { currentSpeed, lastSpeed ->
                (activity as? LiveActivity)?.apply {
                    this.refreshLiveTimeRecord(lastSpeed)
                    this.startToRecordLiveTime(currentSpeed)
                }
            }
        }
        view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)?.apply {
            // The dialog shows manager features when is_manager is 1 or when the current user's id
            // is in manager_list.
            inputClickListener = { isAsk ->
                (activity as? BaseLiveActivity<*>)?.sensorsClickEvent("输入框")
                liveInputDialog =
                    LiveInputDialog.newInstance().setIsAsk(isAsk).setIsManager(bean?.is_manager == 1
                            || bean?.manager_list?.any { bean ->
                        bean.user_id == LocalBeanInfo.getUserMainInfo()?.user_info?.user_id
                    } == true).setOnSendCallback { content, isCustomTextMsg, at ->
                        if (bean?.is_manager == 1) {
                            // Sending uses the manager path only when is_manager is 1. A user who
                            // is found only in manager_list takes the branches below. The room id
                            // falls back to an empty string when missing.
                            LiveIMManager.getInstance().sendManagerMessage(bean?.id?.toString() ?: "", 1,
                                content, 0, at)
                        } else {
                            // A non-empty at string is split on commas into user ids, e.g. "12,34"
                            // becomes ["12", "34"]. This takes priority over the custom-text flag.
                            if (!at.isNullOrEmpty()) {
                                LiveIMManager.getInstance()
                                    .sendAtMessage(content, at.split(",").toList())
                            } else if (isCustomTextMsg == true) {
                                LiveIMManager.getInstance().sendCustomMessage(content)
                            } else {
                                LiveIMManager.getInstance().sendSimpleMessage(content)
                            }
                        }
                    }.setOnDismissCallback {
                        liveInputDialog = null
                    }
                liveInputDialog!!.show(childFragmentManager)
            }
        }
        view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)?.apply {
            recommendProductClickListener = {
                (activity as? BaseLiveActivity<*>)?.sensorsClickEvent("购买")
                (activity as? LiveActivity)?.showLiveRecommendDialog()
            }
        }
        view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)?.apply {
            sendPictureClickListener = {
                sendPictureCallback?.invoke()
            }
        }
        // Play, pause and enter-full clicks from the base player are reported to the host as click
        // events.
        setOnStartClickListener {
            (activity as? BaseLiveActivity<*>)?.sensorsClickEvent("播放")
        }
        setOnPauseClickListener {
            (activity as? BaseLiveActivity<*>)?.sensorsClickEvent("暂停")
        }
        setOnEnterFullListener {
            (activity as? BaseLiveActivity<*>)?.sensorsClickEvent("全屏")
        }

        (activity as? BaseLiveActivity<*>)?.setOnThirdPayCallback {
            // Paying through a third party leaves this screen; the flag makes onResume restore
            // full screen afterwards.
            if (isFullScreen()) {
                isAutoChangeToFull = true
            }
        }
    }

    /**
     * Leaves full screen if active. Otherwise it uses LiveActivity's back handling, or finishes
     * any other host activity.
     */
    private fun back() {
        if (isFullScreen()) {
            backFromFull()
        } else {
            if (activity is LiveActivity) {
                (activity as LiveActivity).onBackPressed()
            } else {
                activity?.finish()
            }
        }
    }

    private fun clickTouping() {
        startCastScreenSearchActivity()
    }

    /**
     * Reports both the cast URL and the player URL, then passes tou_ping_play_url as "intent_url",
     * falling back to originUrl when it is null or empty.
     */
    private fun startCastScreenSearchActivity() {
        val intent = Intent(requireActivity(), CastScreenSearchActivity::class.java)
        val bundle = Bundle()
        (activity as? BaseLiveActivity<*>)?.touPingReport(bean?.tou_ping_play_url,
            view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback).originUrl)
        bundle.putString("intent_url",
            if (bean?.tou_ping_play_url.isNullOrEmpty()) view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback).originUrl else bean?.tou_ping_play_url)
        intent.putExtras(bundle)
        castScreenSearchLauncher.launch(intent)
    }

    private fun fullScreenBack() {
        // Waits 300 ms after backFromFull before casting again, and skips the cast if the activity
        // is gone or already destroyed.
        view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback).postDelayed({
            activity?.apply {
                if (!this.isDestroyed) {
                    enterTouPing(view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback).originUrl)
                }
            }
        }, 300)
    }

    /**
     * The base class drives playback through this player view; it throws if the fragment's view is
     * null.
     */
    override fun getGSYVideoPlayer() = view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)

    /**
     * Outside warm-up in a LiveActivity the URL is play_url. In any other case, including a
     * non-LiveActivity host where isWarmUpStatus() is null, the warm-up media_url is used.
     */
    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        return GSYVideoOptionBuilder().setUrl(
            if ((activity as? LiveActivity)?.isWarmUpStatus() == false) bean?.play_url else bean?.warm_up_info?.media_url).setCacheWithPlay(
            false).setIsTouchWiget(true)
            .setNeedShowWifiTip(false).setLooping(
            ((activity as? LiveActivity)?.isWarmUpStatus() == true) && bean?.warm_up_info?.play_mode == 2)
            .setVideoAllCallBack(this).setRotateViewAuto(false).setLockLand(false)
            .setShowDragProgressTextOnSeekBar(true)
            .setEnlargeImageRes(R.mipmap.icon_live_full_screen).setShowFullAnimation(false)
            .setNeedLockFull(true).setSeekRatio(1f).setSeekOnStart((if ((activity as? LiveActivity)
                ?.isWarmUpStatus() == true) bean?.warm_up_info?.let { 1000L * it.play_point } ?: -1L else -1L))
            .setReleaseWhenLossAudio(false)
    }

    /**
     * Only portrait videos resize the root here: full screen fills the parent and the normal view
     * is 200dp high at full width. Landscape videos keep the base layout. The live keyboard is
     * closed in either case.
     */
    override fun setScreenConfig(isFullScreen: Boolean) {
        super.setScreenConfig(isFullScreen)
        if (!isLandscapeVideo) {
            val params =
                view!!.findViewById<RelativeLayout>(R.id.rl_live_playback_root).layoutParams as FrameLayout.LayoutParams
            if (isFullScreen) {
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                params.height = 200f.dpToPx()
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            view!!.findViewById<RelativeLayout>(R.id.rl_live_playback_root).layoutParams = params
        }

        if (activity is LiveActivity) {
            (activity as LiveActivity).closeLiveKeyboard()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            // In landscape, window fitting is turned off and the IM overlay area is shown;
            // portrait restores the black status bar and hides it. Both branches report
            // statisticsFullscreenPlay with their own label and reset the total play time to 0.
            Configuration.ORIENTATION_LANDSCAPE -> {
                val config = ImmersionBar.with(this, false)
                    .reset()
                    .fitsSystemWindows(false)
                config.init()
                view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)?.getImRefreshLayout()?.viewVisible()
                (activity as? BaseLiveActivity<*>)?.apply {
                    statisticsFullscreenPlay("半屏播放")
                    setLivePlayTotalTime(0)
                }
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                val config = ImmersionBar.with(this, false)
                    .reset()
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.black)
                    .statusBarDarkFont(false)
                config.init()
                view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)?.getImRefreshLayout()?.viewGone()
                (activity as? BaseLiveActivity<*>)?.apply {
                    statisticsFullscreenPlay("全屏播放")
                    setLivePlayTotalTime(0)
                }
            }
            else -> {}
        }
    }

    /**
     * post queues the text change on the view's UI thread, so an IM callback can call this from
     * any thread.
     */
    private fun updateViewer(count: Int) {
        view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)?.findViewById<TextView>(R.id.desc)
            ?.post {
                view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)?.findViewById<TextView>(R.id.desc)
                    ?.text = "${count}人观看"
            }
    }

    /**
     * Replaces the bean and refreshes only the head views; the playing URL is unchanged.
     */
    override fun refreshInfo(bean: LiveInfoBean) {
        this.bean = bean
        initHeadData()
    }

    private fun initHeadData() {
        // Does nothing until the base reports a successful init.
        if (isInitSuccess()) {
            bean?.apply {
                view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)
                    ?.setVideoTitle(this.name)
                // The viewer count is shown only when is_show_play_count is 1; null counts as 0
                // and hides it.
                view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)?.setVideoDesc(
                    "${this.play_count}人观看",
                    (this.is_show_play_count ?: 0) == 1)
                view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)
                    ?.setThumbImageUrl(this.cover ?: "")
            }
        }
    }

    /**
     * Casting in full screen exits full screen and re-enters the cast after a delay. Plain full
     * screen just exits it. Otherwise the cast SDK is unbound, if an overlay exists, and the
     * activity finishes.
     */
    override fun onClickBackPressed() {
        if (touPingView?.visibility==View.VISIBLE&&isFullScreen()) {
            view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback).backFromFull()
            fullScreenBack()
        } else if (isFullScreen()) {
            view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback).backFromFull()
        } else {
            if (touPingView != null) {
                touPingView?.touPingManager?.unBindSdk()
            }
            activity?.finish()
        }
    }

    /**
     * False when the player view cannot be found, and it throws when the fragment has no view.
     */
    fun isFullScreen(): Boolean =
        view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)?.isIfCurrentIsFullscreen == true

    /**
     * Falls back to 1f when the player view cannot be found.
     */
    fun getPlaySpeed() =
        view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)?.speed ?: 1f

    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
        super.onEnterFullscreen(url, *objects)
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        super.onQuitFullscreen(url, *objects)
    }

    override fun refreshProductList(list: List<LiveInfoBean.GoodsListBean>, isRefresh: Boolean) {

    }

    /**
     * The count comes from the getMemberCount request made in initListener.
     */
    override fun getGroupMemberCountSuccess(count: Int) {
        updateViewer(count)
    }

    /**
     * Detaches from the host, which must be a LiveActivity because the cast is unchecked. It
     * removes the IM listener and clears the pay callback so the host stops calling into this
     * fragment.
     */
    override fun onDetach() {
        super.onDetach()
        (activity as LiveActivity).detachFragment(this)
        LiveIMManager.getInstance().removeLiveIMManagerListener(this)
        (activity as? BaseLiveActivity<*>)?.setOnThirdPayCallback(null)
    }

    /**
     * Closes the current time record. Outside warm-up it stores the position for the stopped URL,
     * which initViewAndData later uses as the resume point.
     */
    override fun onClickStop(url: String?, vararg objects: Any?) {
        super.onClickStop(url, *objects)
        (activity as? LiveActivity)?.apply {
            this.refreshLiveTimeRecord(this.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)?.speed
                ?: 1f)
            this.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)?.let { player ->
                if (this.isWarmUpStatus().not()) {
                    player.saveTimeByUrl(this.lifecycleScope,
                        url ?: "",
                        player.currentPositionWhenPlaying)
                }
            }
        }
    }

    override fun onError(code: Int, msg: String?) {
    }

    override fun onReceiveSystemMsg(msgBean: IMCustomMsgBean) {
    }

    override fun onReceiveVisibleMsg(msg: IMNetMsgBean, msgType: Int) {
    }

    override fun onPrivateMessageMsg(msgBean: IMNetMsgBean, msgType: Int) {
        super.onPrivateMessageMsg(msgBean, msgType)
    }

    override fun onReceiveToppingMsg(msgType: Int, msgBean: LiveToppingMsgListBean) {
        super.onReceiveToppingMsg(msgType, msgBean)
    }

    override fun onSendMsgSuccess(msg: IMNetMsgBean, msgType: Int) {

    }

    /**
     * Resuming and first preparation both start a new time record at the player's current speed,
     * or 1f without a player.
     */
    override fun onClickResume(url: String?, vararg objects: Any?) {
        super.onClickResume(url, *objects)
        (activity as? LiveActivity)?.startToRecordLiveTime(
            view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)?.speed ?: 1f)
    }

    override fun onStartPrepared(url: String?, vararg objects: Any?) {
        super.onStartPrepared(url, *objects)

        (activity as? LiveActivity)?.startToRecordLiveTime(
            view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)?.speed ?: 1f)
    }

    /**
     * Like onClickStop, but a zero position is not stored, so an earlier saved point is not
     * overwritten. The position is keyed by originUrl.
     */
    override fun onPlayError(url: String?, vararg objects: Any?) {
        super.onPlayError(url, *objects)
        (activity as? LiveActivity)?.apply {
            this.refreshLiveTimeRecord(this.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)?.speed
                ?: 1f)
            this.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)?.let { player ->
                if (this.isWarmUpStatus().not() && player.currentPositionWhenPlaying != 0L) {
                    player.saveTimeByUrl(this.lifecycleScope,
                        player.originUrl ?: "",
                        player.currentPositionWhenPlaying)
                }
            }
        }
    }

    /**
     * On completion the time record is closed. When warm-up info exists, the host's head is
     * rebuilt with the current live_status.
     */
    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        super.onAutoComplete(url, *objects)
        (activity as? LiveActivity)?.apply {
            this.refreshLiveTimeRecord(this.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)?.speed
                ?: 1f)
            liveInfoBean?.let {
                if (it.warm_up_info != null) {
                    this.initHead(it, it.live_status, false)
                }
            }
            this.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)?.let { player ->
                if (this.isWarmUpStatus().not()) {
                    // Stores 0 so the next opening starts the replay from the beginning.
                    player.saveTimeByUrl(this.lifecycleScope, url ?: "", 0L)
                }
            }
        }
    }

    /**
     * If the manager exists, it is updated at once. Otherwise the update is retried after 300 ms
     * on the main looper through the private overload, which creates the manager. Inside apply,
     * the call passes the activity as the FragmentActivity argument, which selects that overload.
     */
    fun updateIm(
        list: MutableList<LiveIMMsgBean>,
        msgType: Int,
        liveIMMsgBean: LiveIMMsgBean? = null,
    ) {
        activity?.apply {
            if (liveFullScreenImManager != null) {
                updateIm(list, this, msgType, liveIMMsgBean)
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    updateIm(list, this, msgType, liveIMMsgBean)
                }, 300)
            }
        }
    }

    /**
     * Has no effect until the first updateIm has created the manager.
     */
    fun updateCouponList(activity: FragmentActivity) {
        liveFullScreenImManager?.updateCouponList(activity)
    }

    /**
     * Creates the manager while attached and re-initialises it on every call. The manager gets the
     * player's IM views, plus adapter parameters taken from the bean and the current user's
     * whitelist status. Product and coupon taps call back(), which leaves full screen first. The
     * list is then forwarded.
     */
    private fun updateIm(
        list: MutableList<LiveIMMsgBean>,
        it: FragmentActivity,
        msgType: Int,
        liveIMMsgBean: LiveIMMsgBean?,
    ) {
        if (liveFullScreenImManager == null && activity != null) {
            liveFullScreenImManager = LiveFullScreenImManager()
        }
        liveFullScreenImManager?.apply {
            view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)
                ?.getImRefreshLayout()?.let {
                    // This setup runs only when the player provides an IM refresh layout.
                    this.initIMMsg(it,
                        view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)
                            ?.getImMsgListView(),
                        requireActivity(),
                        view!!.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)?.getImCtrlImageView())

                    this.initAdapterParameters(bean?.manager_list,
                        (activity as? BaseLiveActivity<*>)?.isWhiteListUserById(LocalBeanInfo.getUserMainInfo()?.user_info?.user_id.toString()) ?: false,
                        bean?.teacher_name,
                        bean?.assistant_avatar)
                }
            this.refreshCallback = {
                fullScreenImRefreshCallback?.invoke()
            }
            this.productCallback = {
                back()
            }
            this.couponCallback = {
                back()
            }
        }
        liveFullScreenImManager?.updateIm(list, it, msgType, liveIMMsgBean)
    }

    /**
     * Messages added before the manager exists are dropped.
     */
    fun addIm(
        activity: FragmentActivity,
        msgType: Int,
        liveIMMsgBean: LiveIMMsgBean,
    ) {
        liveFullScreenImManager?.addIm(activity, msgType, liveIMMsgBean)
    }

    /**
     * Stores the playback position before the base pause. Warm-up and a zero position are skipped,
     * so the saved resume point is kept.
     */
    override fun onPause() {
        (activity as? LiveActivity)?.apply {
            this.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)?.let { player ->
                if (this.isWarmUpStatus().not() && player.currentPositionWhenPlaying != 0L) {
                    player.saveTimeByUrl(this.lifecycleScope,
                        player.originUrl ?: "",
                        player.currentPositionWhenPlaying)
                }
            }
        }
        super.onPause()
    }
}
