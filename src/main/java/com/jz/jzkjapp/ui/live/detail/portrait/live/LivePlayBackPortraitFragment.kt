/*
 * Drives a portrait playback screen built on a LivePlaybackPLayer that is looked up by id and
 * configured in getGSYVideoOptionBuilder from the LiveInfoBean given at construction.
 * initViewAndData wires the player controls, the more-menu dialog and the touPing entry points,
 * and all of those lead to startCastScreenSearchActivity, whose OK result hides the host root and
 * enters touPing. Player callbacks report speed to the host LivePortraitActivity's time-record
 * methods and save the position per URL with saveTimeByUrl, which getTimeByUrl reads back as the
 * seek-on-start point. Warm-up status, queried from the host, switches the URL, looping and seek
 * point, and suppresses position saving.
 */
package com.jz.jzkjapp.ui.live.detail.portrait.live

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.base.video.BaseVideoFragment
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.ui.castscreen.CastScreenSearchActivity
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.landscape.playback.LivePlaybackPLayer
import com.jz.jzkjapp.ui.live.detail.portrait.LivePortraitActivity
import com.jz.jzkjapp.widget.dialog.VideoPlaySpeedDialog
import com.jz.jzkjapp.widget.dialog.live.LiveFunctionToolDialog
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

/**
 * 直播播放主界面
 */
class LivePlayBackPortraitFragment() :
    BaseVideoFragment<LivePlaybackPLayer>() {
    override fun loadPresenter(): BasePresenter = object : BasePresenter(){}
    override fun getLayout(): Int = R.layout.fragment_live_playback_portrait
    /**
     * Becomes true after the first onPrepared, so setPortraitFullPlay runs only for the first
     * preparation and not for later replays.
     */
    private var isPreparePlay = false
    /**
     * Source of URLs, images and warm-up info; it is null when the no-arg constructor is used, and
     * then every bean-derived value falls back to null or empty.
     */
    private var bean: LiveInfoBean? = null
    /**
     * Assigned in initViewAndData; startCastScreenSearchActivity throws
     * UninitializedPropertyAccessException if it runs before that assignment.
     */
    private lateinit var castScreenSearchLauncher: ActivityResultLauncher<Intent>

    companion object{
        @JvmStatic
        fun newInstance(bean: LiveInfoBean) :LivePlayBackPortraitFragment{
            return LivePlayBackPortraitFragment(bean)
        }
    }

    /**
     * Stores the bean; newInstance creates instances through this constructor.
     */
    constructor(bean: LiveInfoBean?): this(){
        this.bean = bean
    }

    override fun initViewAndData() {
        // A screen_direction of 1 marks the video as landscape; any other value, or a null bean,
        // gives false.
        setLandscapeVideo(bean?.screen_direction == 1)
        initVideoBuilderMode()
        // initData and initListener both resolve the player with requireView, so the fragment view
        // must already exist when this method runs.
        initData()
        initListener()
        //注册投屏搜索回调投屏
        castScreenSearchLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Only RESULT_OK starts touPing; a cancelled search leaves local playback as it
                // was.
                if (it.resultCode == Activity.RESULT_OK) {
                    // An exception from hiding the host root or from enterTouPing is caught and
                    // shown as a toast instead of crashing the screen.
                    try {
                        val parentActivity = activity as? LivePortraitActivity
                        parentActivity?.livePortraitRootGone()
                        val videoPlayer =
                            requireView().findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback_portrait)
                        enterTouPing(videoPlayer.originUrl)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showToast("投屏失败!")
                    }
                }
            }
        val videoPlayer =
            requireView().findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback_portrait)
        // Resumes from the position saved for the current origin URL; a null URL is looked up as
        // an empty string.
        val time = videoPlayer.getTimeByUrl(videoPlayer.originUrl?:"")
        videoPlayer.setSeekOnStart(time)
        videoPlayer.startPlayLogic()
    }

    private fun initListener() {
        val videoPlayer =
            requireView().findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback_portrait)
        // The player's touPing button, the audio icon on the touPing view, the fullscreen touPing
        // callback and the dialog entry all call clickTouping.
        videoPlayer?.touPingVisible { clickTouping() }
        //去掉返回图标
        getTouPingView()?.findViewById<View>(R.id.iv_castscreen_back)?.let { it.viewGone() }
        getTouPingView()?.findViewById<View>(R.id.iv_castscreen_audio)?.let {
            it.onClick { clickTouping() }
        }
        //全屏投屏
        val gsyVideoPlayer =
            requireView().findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback_portrait)
        gsyVideoPlayer?.fullScreenToupingCallback = {
            clickTouping()
        }
        //切换频道进行投屏
        gsyVideoPlayer?.fullScreenToupingChannelCallback = {
            startCastScreenSearchActivity()
        }
        // A speed change inside the player first records the elapsed time and then restarts
        // recording at the new speed; the speed dialog in initData makes the same pair of calls.
        gsyVideoPlayer?.speedCallback = { curSpeed, historyTime ->
            val mActivity = activity as? LivePortraitActivity
            mActivity?.refreshLiveTimeRecord(historyTime)
            mActivity?.startToRecordLiveTime(curSpeed)

        }
    }

    //投屏点击
    internal fun clickTouping() {
        startCastScreenSearchActivity()
    }

    //跳转搜索界面
    fun startCastScreenSearchActivity() {
        val launcher = castScreenSearchLauncher
        val intent =
            Intent(requireActivity(), CastScreenSearchActivity::class.java)
        val bundle = Bundle()
        val rootActivity = activity as? BaseLiveActivity<*>
        // The report receives both the dedicated touPing URL and the player's current origin URL.
        rootActivity?.touPingReport(bean?.tou_ping_play_url,
            requireView().findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback_portrait).originUrl)
        // Prefers tou_ping_play_url; when it is null or empty the player's origin URL is sent
        // instead, so an empty tou_ping_play_url with origin "a.m3u8" sends "a.m3u8".
        val url =
            if (bean?.tou_ping_play_url.isNullOrEmpty()) requireView().findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback_portrait).originUrl else bean?.tou_ping_play_url
        // The search screen receives the URL under the key intent_url.
        bundle.putString("intent_url", url)
        intent.putExtras(bundle)
        launcher.launch(intent)
    }

    private fun initData() {
        val gsyVideoPlayer =
            requireView().findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback_portrait)
        // The thumbnail prefers bg_img, falls back to cover, and becomes an empty string when both
        // are missing.
        gsyVideoPlayer.setThumbImageUrl(if (bean?.bg_img.isNullOrEmpty()) bean?.cover ?: "" else bean?.bg_img ?: "")
        gsyVideoPlayer.getCoverImageView()?.let {
            it.onClick {
                clickLiveStatus()
            }
        }
        // In portrait mode the fullscreen button and top bar are hidden and the more button is
        // shown in their place.
        gsyVideoPlayer.findViewById<ImageView>(R.id.fullscreen)?.let { it.viewGone() }
        gsyVideoPlayer.findViewById<LinearLayout>(R.id.layout_top)?.let { it.viewGone() }
        val iv_live_play_back_more = gsyVideoPlayer.findViewById<ImageView>(R.id.iv_live_play_back_more)
        iv_live_play_back_more?.let { it.viewVisible() }
        gsyVideoPlayer.setIsShowHead(false)
        gsyVideoPlayer.setBottomViewShow(false)
        gsyVideoPlayer.setIsPortraitPlay(true)
        // Both a tap on the cover and the player's UI toggle go through clickLiveStatus.
        gsyVideoPlayer.onClickUiToggleListener = {
            clickLiveStatus()
        }
        iv_live_play_back_more?.onClick {
            val dialog = LiveFunctionToolDialog.newInstance()
            dialog.setSpeed(gsyVideoPlayer.speed)
            // The speed entry opens a nested VideoPlaySpeedDialog on the tool dialog's parent
            // fragment manager; the chosen speed is applied to the player before the host restarts
            // time recording.
            dialog.setSpeedCallback {
               VideoPlaySpeedDialog.newInstance().setPlayerType(1)
                   .setCurSpeed(gsyVideoPlayer.speed).setOnSpeedSelectListener { curSpeed, historyTime ->
                       gsyVideoPlayer.setSpeed(curSpeed)
                       val mActivity = activity as? LivePortraitActivity
                       mActivity?.refreshLiveTimeRecord(historyTime)
                       mActivity?.startToRecordLiveTime(curSpeed)
                   }.show(dialog.parentFragmentManager)
            }
            dialog.setTouPingCallback { clickTouping() }
            dialog.show(parentFragmentManager)
        }
    }

    //获取当前播放速度
    fun getPlaySpeed(): Float {
        val gsyVideoPlayer =
            requireView().findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback_portrait)
        // Falls back to 1F only when the lookup yields null.
        return gsyVideoPlayer?.speed ?: 1F
    }

    /**
     * 点击视频区域，非预热状态下显示界面控件
     */
    private fun clickLiveStatus() {
        val parentActivity = activity as? LivePortraitActivity
        // During warm-up a tap changes no UI.
        if (parentActivity?.isWarmUpStatus() == true) {
            return
        }
        // The host container UI is shown only while the touPing view is hidden, but the tip is
        // shown in both cases and the player's own bottom bar stays hidden.
        if (touPingViewVisible().not()) {
            parentActivity?.showContainerUI()
        }
        parentActivity?.showTip()
        val videoPlayer = requireView()
            .findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback_portrait)
        videoPlayer?.setBottomViewShow(false)
    }

    override fun getGSYVideoPlayer(): LivePlaybackPLayer {
        return requireView().findViewById(R.id.video_player_live_playback_portrait)
    }

    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        val playUrl: String?
        val parentActivity = activity as? LivePortraitActivity
        // The live play_url is used only when the host is a LivePortraitActivity outside warm-up;
        // otherwise, including when the host is some other activity, the warm-up media_url is
        // used.
        playUrl = if (parentActivity != null && parentActivity.isWarmUpStatus().not()) {
            bean?.play_url
        } else {
            bean?.warm_up_info?.media_url
        }
        return GSYVideoOptionBuilder().setUrl(playUrl)
            .setCacheWithPlay(false)
            .setIsTouchWiget(true)
            .setNeedShowWifiTip(false)
            .setLooping(
                parentActivity?.isWarmUpStatus() == true
                        && bean?.warm_up_info?.play_mode == 2
            )//预热视频 play_mode 为 2 时单曲循环
            .setVideoAllCallBack(this@LivePlayBackPortraitFragment)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setShowDragProgressTextOnSeekBar(true)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setSeekRatio(1f)
            .setSeekOnStart(
                if (parentActivity?.isWarmUpStatus() == true)
                    bean?.warm_up_info?.let { it.play_point * 1000L } ?: -1L else -1L
            )
            .setReleaseWhenLossAudio(false)
    }

    override fun onClickBlank(url: String?, vararg objects: Any?) {
        super.onClickBlank(url, *objects)
    }

    fun showBottomView() {
        val videoPlayer = requireView().findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback_portrait)
        // Shows the bar 500 ms later and resolves the player again through view, so a view
        // destroyed in the meantime is skipped.
        videoPlayer?.postDelayed({
            view?.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback_portrait)
                ?.setBottomViewShow(true) }, 500)
    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
        super.onClickStop(url, *objects)
        val parentActivity = activity as? LivePortraitActivity
        parentActivity?.apply {
            val videoPlayer =
                findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback_portrait)
            // Stop records the elapsed time, then saves the current position under the played URL
            // unless in warm-up, so the next initViewAndData resumes from there.
            parentActivity.refreshLiveTimeRecord(videoPlayer?.speed ?: 1f)
            videoPlayer?.apply {
                if (isWarmUpStatus().not()) {
                    saveTimeByUrl(lifecycleScope, url ?: "", currentPositionWhenPlaying)
                }
            }
        }
    }

    override fun onPlayError(url: String?, vararg objects: Any?) {
        super.onPlayError(url, *objects)
        val parentActivity = activity as? LivePortraitActivity
        parentActivity?.apply {
            val videoPlayer =
                findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback_portrait)
            parentActivity.refreshLiveTimeRecord(videoPlayer?.speed ?: 1f)
            videoPlayer?.apply {
                // Unlike stop, a position of 0 is not saved, so an error before playback advances
                // keeps the earlier saved position.
                if (isWarmUpStatus().not() && currentPositionWhenPlaying != 0L) {
                    saveTimeByUrl(lifecycleScope, url ?: "", currentPositionWhenPlaying)
                }
            }
        }
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
        super.onClickResume(url, *objects)
        val parentActivity = activity as? LivePortraitActivity
        parentActivity?.apply {
            val videoPlayer =
                requireView().findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback_portrait)
            // Resume restarts time recording at the player's current speed, or at 1 when no player
            // is found.
            startToRecordLiveTime(videoPlayer?.speed ?: 1f)
        }
    }


    override fun onStartPrepared(url: String?, vararg objects: Any?) {
        super.onStartPrepared(url, *objects)
    }

    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        super.onAutoComplete(url, *objects)
        val parentActivity = activity as? LivePortraitActivity
        if (parentActivity == null) return
        val videoPlayer =
            parentActivity.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback_portrait)
        parentActivity.refreshLiveTimeRecord(videoPlayer?.speed ?: 1f)
        val liveInfo = parentActivity.getLiveInfoBean()
        // When the live info carries warm_up_info, the host is told the warm-up playback finished.
        if (liveInfo?.warm_up_info != null) {
            parentActivity.warmUpPlayFinish(liveInfo)
        }
        videoPlayer?.let {
            // Checked after warmUpPlayFinish has run; outside warm-up the saved position resets to
            // 0, so a finished video starts from the beginning next time.
            if (parentActivity.isWarmUpStatus().not()) {
                videoPlayer.saveTimeByUrl(parentActivity.lifecycleScope, url ?: "", 0)
            }
        }
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        super.onPrepared(url, *objects)
        val gsyVideoPlayer =
            requireView().findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback_portrait)
        // The portrait full-play layout is applied on the player's message queue, and only once
        // because of isPreparePlay.
        gsyVideoPlayer?.post {
            if (isPreparePlay.not()) {
                requireView().findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback_portrait)
                    ?.setPortraitFullPlay()
                isPreparePlay = true
            }
        }
        val parentActivity = activity as? LivePortraitActivity
        parentActivity?.apply {
            // Time recording starts at the current speed on every preparation, not only the first.
            startToRecordLiveTime(gsyVideoPlayer?.speed ?: 1f)
        }
    }


    /**
     * 销毁投屏SDK
     */
    fun unbindTouPing() {
        // Releases the touPing SDK binding when both the touPing view and its manager exist.
        getTouPingView()?.touPingManager?.unBindSdk()
    }

    override fun onPause() {
        val parentActivity = activity as? LivePortraitActivity
        parentActivity?.run {
            val videoPlayer =
                findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback_portrait)
            videoPlayer?.apply {
                // Saves before super.onPause using originUrl, since no callback URL is available
                // here; a position of 0 is skipped, as in onPlayError.
                if (isWarmUpStatus().not() && currentPositionWhenPlaying != 0L) {
                    saveTimeByUrl(lifecycleScope, originUrl ?: "", currentPositionWhenPlaying)
                }
            }
        }
        super.onPause()
    }
}
