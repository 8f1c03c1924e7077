/*
 * Hosts a GSY-based video player inside a fragment, which can float as a small window and reports
 * play and stop changes to one listener. initViewAndData reads the stream and cover URLs from the
 * argument bundle, builds the player options, applies head, bottom and mute settings, pauses any
 * playing audio, and then starts playback unless auto-play is turned off. Setters guarded by
 * isInitSuccess always store their value, so a value set before the view exists is applied during
 * initViewAndData. GSYCommonVideoHelper handles the small window: player callbacks close it when
 * playback completes, and its close icon pauses playback.
 */
package com.jz.jzkjapp.ui.play.video

import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.base.video.BaseVideoFragment
import com.jz.jzkjapp.player.AudioPlayerManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.viewGone
import kotlinx.android.synthetic.main.fragment_video.*

/**
 * 播放画面
 *
 */
open class VideoFragment : BaseVideoFragment<CommonVideoPLayer>() {


    // Created in initViewAndData; until then it is null, so the small-window methods do nothing
    // and curIsSmallVideoView returns false.
    private var gsyVideoHelper: GSYCommonVideoHelper? = null
    private var url = ""
    private var coverImgUrl = ""
    // Both default to true; setIsShowHead and setIsShowBottom write here even before init, and
    // initViewAndData pushes the stored values to the player.
    private var isShowHead: Boolean = true
    private var isShowBottom: Boolean = true
    override fun loadPresenter() = object : BasePresenter() {

    }

    override fun getLayout(): Int {
        return R.layout.fragment_video
    }

    // getGSYVideoOptionBuilder reads url, so the arguments are parsed before the builder mode is
    // set up; a missing key leaves an empty string.
    override fun initViewAndData() {
        arguments?.also {
            url = it.getString("intent_url") ?: ""
            coverImgUrl = it.getString("intent_info") ?: ""
        }
        initVideoBuilderMode()
        gsyVideoHelper = GSYCommonVideoHelper(requireActivity(), video_player)
        video_player.fullscreenButton.viewGone()
       
        video_player.setIsShowHead(isShowHead)
        video_player.setIsShowBottom(isShowBottom)
        video_player.setThumbImageUrl(coverImgUrl)
        initListener()
        // A mute requested through changeMuteStatus before the view existed is applied here; only
        // true is pushed, and the player's own default is left as is.
        if (isMute) {
            video_player?.changeMuteStatus(isMute)
        }

        //播放视频前第一步先暂停音频播放
        if (AudioPlayerManager.instance.isPlaying) {
            AudioPlayerManager.instance.pause()
        }
        
        // A missing key counts as true, so only an explicit false skips startPlayLogic; audio is
        // already paused either way.
        if (arguments?.getBoolean(KEY_AUTO_PLAY, true) == false) {
            return
        }
        video_player?.startPlayLogic()
    }

    /**
     * 显示小窗口
     **/
    fun showSmallVideo() {
        video_player?.post {
            if (video_player != null && video_player.getCurrentPLayStatus() == GSYVideoView.CURRENT_STATE_PLAYING) {
                // The small window opens only while the player is actually playing; 112 x 63 dp is
                // a 16:9 frame.
                gsyVideoHelper?.showSmallVideo(Point(dpToPx(112f), dpToPx(63f)), true, true)
            }
        }
    }

    /**
     * 隐藏小窗口
     **/
    fun hideSmallVideoView() {
        video_player?.post {
            if (gsyVideoHelper?.isSmall() == true) {
                gsyVideoHelper?.smallVideoToNormal()
            }
        }
    }

    /**
     * 当前是否为小窗口
     **/
    fun curIsSmallVideoView(): Boolean {
        return (gsyVideoHelper?.isSmall() == true)
    }

    /** 是否为全屏**/
    fun isFullScreen(): Boolean {
        // Returns false when orientationUtils is null; only isLand == 1 counts as full screen.
        return orientationUtils?.isLand == 1
    }

    private fun initListener() {
        // Closing the small window first restores the normal view, then pauses 200 ms later, which
        // also reports false to the play-status listener.
        video_player?.smallCloseIconCallback = {
            hideSmallVideoView()
            video_player?.postDelayed({
                pause()
            }, 200)
        }
        // Taps on the container are forwarded only while the player is in small-window mode.
        video_player?.smallContainerCallback = {
            if (curIsSmallVideoView()) {
                smallVideoViewClick?.invoke()
            }
        }
    }

    override fun getGSYVideoPlayer(): CommonVideoPLayer = video_player

    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder =
        GSYVideoOptionBuilder().setUrl(url)
            .setCacheWithPlay(false)
            .setIsTouchWiget(true)//开启滑动改变进度
            .setNeedShowWifiTip(false)//用于2/3/4G流量提示
            .setVideoAllCallBack(this)
            .setRotateViewAuto(false)//全屏是否跟随系统旋转
            .setLockLand(false)//是否锁屏横屏.
            .setShowDragProgressTextOnSeekBar(true)//是否在拖动引导seek时候显示拖动的时间
            .setShowFullAnimation(false)//是否使用全开关动画
            .setNeedLockFull(true)//是否需要手动点击锁住全屏
            .setSeekRatio(1f) //seek快进比例
            .setReleaseWhenLossAudio(false)


    /**
     * 需要监听屏幕切换时使用
     */
    override fun setScreenConfig(isFullScreen: Boolean) {
        super.setScreenConfig(isFullScreen)

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // When the fragment was created with supperConfigurationChanged = false, the base class
        // never sees rotation changes.
        if (arguments?.getBoolean(KEY_SUPPER_CONFIGURATION_CHANGED, true) == true) {
            super.onConfigurationChanged(newConfig)
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    // Stop reports false; resume and prepare below report true, so the listener follows the
    // player's own state changes.
    override fun onClickStop(url: String?, vararg objects: Any?) {
        super.onClickStop(url, *objects)
        playStatusCallback?.invoke(false)
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
        super.onClickResume(url, *objects)
        playStatusCallback?.invoke(true)
    }

    override fun onStartPrepared(url: String?, vararg objects: Any?) {
        super.onStartPrepared(url, *objects)
        playStatusCallback?.invoke(true)
    }

    // On completion the listener gets false, and a floating small window is restored to normal
    // size.
    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        super.onAutoComplete(url, *objects)
        playStatusCallback?.invoke(false)
        video_player?.post {
            if (gsyVideoHelper?.isSmall() == true) {
                hideSmallVideoView()
            }
        }
    }

    fun setup() {
        // Loads url into the player without starting playback.
        video_player?.setUp(url, true, "")
    }

    fun start() {
        // A paused video resumes from its position; in any other state playback starts from the
        // beginning through startPlayLogic.
        if (video_player?.currentState == GSYVideoView.CURRENT_STATE_PAUSE) {
            video_player.onVideoResume()
        } else {
            video_player?.startPlayLogic()
        }
    }

    fun pause() {
        // Reports false directly, so callers of pause keep the listener in sync.
        video_player?.onVideoPause()
        playStatusCallback?.invoke(false)
    }

    fun isVideoPause(): Boolean {
        return video_player != null
                && video_player.currentState == GSYVideoView.CURRENT_STATE_PAUSE
    }

    fun seekTo(value: Long) {
        // The seek position is stored first, so the restart that follows begins from value instead
        // of the start.
        video_player?.setSeekOnStart(value)
        video_player?.startPlayLogic()
    }

    fun setIsShowHead(isShow: Boolean) {
        isShowHead = isShow
        if (isInitSuccess()) {
            video_player?.setIsShowHead(isShow)
        }
    }

    fun setIsShowBottom(isShow: Boolean) {
        isShowBottom = isShow
        if (isInitSuccess()) {
            video_player?.setIsShowBottom(isShow)
        }
    }

    fun hideAllWidget() {
        if (isInitSuccess()) {
            video_player?.hideWidget()
        }
    }

    /**
     * 显示播放完成UI
     */
    fun showCompleteStatus() {
        if (isInitSuccess()) {
            video_player?.showCompleteStatus()
        }
    }

    /**
     * 播放是否已完成
     */
    fun isPlayComplete(): Boolean {
        return isInitSuccess()
                && video_player?.getCurrentPLayStatus() == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE
    }

    // Holds the requested mute state so it survives until the player exists; see initViewAndData.
    private var isMute = false
    fun changeMuteStatus(isMute: Boolean) {
        this.isMute = isMute
        if (isInitSuccess()) {
            video_player?.changeMuteStatus(isMute)
        }
    }

    fun isNeedMute(): Boolean {
        // Returns false when the player view is absent.
        return video_player?.isNeedMute() ?: false
    }

    //播放状态回调 true 播放 false 停止
    private var playStatusCallback: ((isPlay: Boolean) -> Unit)? = null

    fun setPlayStatusCallback(listener: (Boolean) -> Unit) {
        playStatusCallback = listener
    }

    private var smallVideoViewClick: (() -> Unit)? = null
    fun setSmallVideoViewClick(listener: () -> Unit) {
        smallVideoViewClick = listener
    }

    fun getPlayUrl() = url

    fun getCoverImgUrl() = coverImgUrl

    fun getProgress() = video_player.currentPositionWhenPlaying

    companion object {

        /**
         * Argument keys shared by newInstance and the readers in initViewAndData and
         * onConfigurationChanged.
         */
        const val KEY_SUPPER_CONFIGURATION_CHANGED =
            "supperConfigurationChanged"
        const val KEY_AUTO_PLAY = "autoPlay"
        @JvmStatic
        fun newInstance(
            videoUrl: String?,
            coverImg: String?,
            autoPlay: Boolean = true,
            supperConfigurationChanged: Boolean = true
        ): VideoFragment {
            val args = Bundle()
            val fragment = VideoFragment()
            // Null URLs are stored as empty strings, so url and coverImgUrl are never null.
            args.putString("intent_url", videoUrl ?: "")
            args.putString("intent_info", coverImg ?: "")
            args.putBoolean(KEY_AUTO_PLAY, autoPlay)
            args.putBoolean(KEY_SUPPER_CONFIGURATION_CHANGED, supperConfigurationChanged)
            fragment.arguments = args
            return fragment
        }
    }
}
