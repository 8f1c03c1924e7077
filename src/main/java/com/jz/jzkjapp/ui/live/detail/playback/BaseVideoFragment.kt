/*
 * Base class for fragments that play video in a GSYVideoPlayer: subclasses supply the player and
 * its option builder, and this class wires the callbacks, lifecycle and fullscreen handling.
 * initVideoBuilderMode must run before playback is prepared, because it creates the
 * OrientationUtils that onPrepared, showFull and backFromFull rely on. Pause, resume and destroy
 * are passed on to the player's currentPlayer. isLandscapeVideo chooses between rotating into real
 * fullscreen and only swapping the fullscreen button icon. Most VideoAllCallBack methods are empty
 * so that subclasses can override just the ones they need.
 */
package com.jz.jzkjapp.ui.live.detail.playback

import android.content.res.Configuration

import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.melrenia.des.extension.viewGone

/**
 * 视频播放基类
 */
abstract class BaseVideoFragment : BaseFragment<BasePresenter>(), VideoAllCallBack {
    /**
     * Follows onPause and onResume, so configuration changes are ignored while the fragment is
     * paused.
     */
    protected var isPause = false
    /**
     * Set by onPrepared and never cleared here. It decides whether onDestroyView releases the
     * player.
     */
    protected var isPlay = false
    protected var orientationUtils: OrientationUtils? = null
    /**
     * Chosen by subclasses. It routes setScreenConfig and onQuitFullscreen to the rotation path or
     * the icon-only path.
     */
    protected var isLandscapeVideo: Boolean = false

    /**
     * GSYVideoPlayer 实体
     */
    abstract fun getGSYVideoPlayer(): StandardGSYVideoPlayer

    /**
     * GSYVideoOption 的 builder
     *
     * @return GSYVideoOptionBuilder
     */
    abstract fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder

    /**
     * 初始化
     */
    private fun initVideo() {
        // With auto-rotate off, orientation only changes through showFull, backFromFull or the
        // configuration change handling below.
        orientationUtils = OrientationUtils(activity, getGSYVideoPlayer(), null)
        // 关闭自动旋转
        orientationUtils?.isEnable = false

        getGSYVideoPlayer().titleTextView?.viewGone()

        getGSYVideoPlayer().backButton?.viewGone()
    }


    /**
     * 初始化视频（ GSYVideoOptionBuilder模式）
     */
    fun initVideoBuilderMode() {
        initVideo()

        // Registering this fragment as the callback is what routes onPrepared and onQuitFullscreen
        // into this class.
        getGSYVideoOptionBuilder()
            .setVideoAllCallBack(this)
            .build(getGSYVideoPlayer())
    }

    /**
     * 显示全屏
     */
    fun showFull() {
        // Rotation is requested only when isLand is not 1, but the fullscreen window is opened
        // either way. This throws if initVideo has not run yet.
        if (orientationUtils!!.isLand != 1) {
            //直接横屏
            orientationUtils!!.resolveByClick()
        }
        getGSYVideoPlayer().startWindowFullscreen(activity, true, true)
    }

    /**
     * 退出全屏
     */
    fun backFromFull() {
        if (orientationUtils!!.isLand == 1) {
            orientationUtils!!.backToProtVideo()
        }
    }

    override fun onPause() {
        super.onPause()
        // currentPlayer is the player instance in use, so pausing reaches whichever view is
        // playing.
        getGSYVideoPlayer().currentPlayer.onVideoPause()
        orientationUtils?.isPause = true
        isPause = true
    }

    override fun onResume() {
        super.onResume()
        getGSYVideoPlayer().currentPlayer.onVideoResume()
        orientationUtils?.isPause = false
        isPause = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released only if it ever reached onPrepared.
        if (isPlay) {
            getGSYVideoPlayer().currentPlayer.release()
        }
        orientationUtils?.releaseListener()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            // The configuration change is forwarded only while the video is playing and not
            // paused.
            getGSYVideoPlayer().onConfigurationChanged(activity, newConfig, orientationUtils, true, true)
        }
    }


    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {}
    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {}
    override fun onClickResume(url: String?, vararg objects: Any?) {}
    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {}
    override fun onStartPrepared(url: String?, vararg objects: Any?) {}
    override fun onClickStartIcon(url: String?, vararg objects: Any?) {}
    override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {}
    /**
     * Landscape videos rotate back to portrait. Others only reset the fullscreen icon, through the
     * non-landscape branch of setScreenConfig.
     */
    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        if (isLandscapeVideo)
            orientationUtils?.backToProtVideo()
        else
            setScreenConfig(false)
    }

    override fun onClickStartThumb(url: String?, vararg objects: Any?) {}
    override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {}
    override fun onClickStartError(url: String?, vararg objects: Any?) {}
    override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {}
    override fun onPrepared(url: String?, vararg objects: Any?) {
        // Fails fast when playback was prepared before initVideoBuilderMode created the
        // orientation helper.
        if (orientationUtils == null) {
            throw NullPointerException("initVideo() or initVideoBuilderMode() first")
        }
        isPlay = true
    }

    override fun onAutoComplete(url: String?, vararg objects: Any?) {}
    override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {}
    override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {}
    override fun onClickBlank(url: String?, vararg objects: Any?) {}
    override fun onClickStop(url: String?, vararg objects: Any?) {}
    override fun onClickSeekbar(url: String?, vararg objects: Any?) {}
    override fun onPlayError(url: String?, vararg objects: Any?) {}
    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {}
    override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {}

    /**
     * 切换全屏状态：横屏视频直接进出全屏，否则只更新全屏按钮图标
     */
    open fun setScreenConfig(isFullScreen: Boolean) {
        // This is open so subclasses can change the behaviour. The icon swap is skipped when the
        // player has no fullscreen button.
        if (isLandscapeVideo) {
            if (isFullScreen)
                showFull()
            else
                backFromFull()
        } else {
            if (getGSYVideoPlayer().fullscreenButton != null) {
                if (isFullScreen)
                    getGSYVideoPlayer().fullscreenButton.setImageResource(getGSYVideoPlayer().shrinkImageRes)
                else
                    getGSYVideoPlayer().fullscreenButton.setImageResource(getGSYVideoPlayer().enlargeImageRes)
            }
        }
    }
}
