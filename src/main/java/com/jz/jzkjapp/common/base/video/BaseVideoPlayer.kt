/*
 * Provides a video player view on top of the GSY player base: it maps each playback state to the
 * visibility of the top and bottom bars, center icon, cover, loading spinner, thin bottom progress
 * bar and lock button. Speed changes come from one of two dialogs, are written to speed, and are
 * pushed back out through initSpeedState and speedCallback. An audio-focus listener installed
 * during init tracks focus loss in mCurIsOnPhoneCall, which the playing-show state clears again.
 * startWindowFullscreen copies orientation, lock, cover and cast settings onto the new full-screen
 * instance, wires its speed and cast buttons, then hands it to the subclass through initFullUI.
 */
package com.jz.jzkjapp.common.base.video

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.play.video.ToupingHintManager
import com.jz.jzkjapp.widget.dialog.VideoPlaySpeedDialog
import com.jz.jzkjapp.widget.dialog.VideoPlaySpeedLandDialog
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.melrenia.des.extension.getActivity
import com.melrenia.des.extension.loadWithDef
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.LogUtil

/**
 * 视频播放器
 */
abstract class BaseVideoPlayer : BaseVideoCompatibilityInFlavors {

    /**
     * Each constructor only forwards to the matching superclass constructor;
     * startWindowFullscreen's error text names the (Context, Boolean) form.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context, fullFlag: Boolean) : super(context, fullFlag)

    /**
     * 原视频是否是竖的  true：竖视频  false：横视频
     */
    var isOriginVideoPortrait = false

    /**
     * Cover image, loaded with a black fallback in init and setThumbImageUrl; it is visible in the
     * normal and complete states and hidden while preparing, playing, paused or buffering.
     */
    protected var mIvThumb: ImageView? = null

    /**
     * Seek overlay shown by compatibilityShowProgressDialog and hidden by dismissProgressDialog;
     * nothing in this class assigns it, so until a subclass does, the null-safe calls leave the
     * overlay untouched.
     */
    protected var mLayoutProgressRoot: LinearLayout? = null

    /**
     * Receives the seek time text during a drag; like the other overlay views it is only assigned
     * outside this class.
     */
    protected var mTvCurTime: TextView? = null

    /**
     * Receives the total duration prefixed with "/" during a drag.
     */
    protected var mTvTotalTime: TextView? = null

    /**
     * Receives the seek position as a percentage from 0 to 100.
     */
    protected var mProgressView: ProgressBar? = null

    /**
     * 中间icon
     */
    protected var mIvCenterIcon: ImageView? = null

    /**
     * Cast button found in init; it is made visible only by touPingVisible.
     */
    protected var mTvTouPing: View? = null

    // 投屏游标提示类
    private val toupingHintManager: ToupingHintManager by lazy { ToupingHintManager() }

    // 投屏 -  投屏
    var fullScreenToupingCallback: (() -> Unit)? = null

    // 投屏 -  返回
    var fullScreenToupingBackCallback: (() -> Unit)? = null

    // 投屏 - 电视下选择频道
    var fullScreenToupingChannelCallback: (() -> Unit)? = null

    /**
     * Set only by touPingVisible and never cleared here; startWindowFullscreen reads it to decide
     * whether the full-screen copy shows its cast button.
     */
    private var isShowTouping = false

    /**
     * super.init runs first so the layout views exist for the findViewById lookups that follow.
     */
    override fun init(context: Context?) {
        super.init(context)
        mIvThumb = findViewById(R.id.iv_thumb)
        mIvThumb?.loadWithDef(mThumbImageUrl, R.color.black)
        mIvPlaySpeed = findViewById(R.id.iv_video_play_speed)
        mTvPlaySpeed = findViewById(R.id.tv_video_play_speed)
        mTvTouPing = findViewById(R.id.tv_projection)
        // The landscape dialog is used only when in full screen and the source video is not
        // portrait; a portrait video in full screen, or any video in the small view, gets the
        // regular dialog.
        mIvPlaySpeed?.onClick {
            if (mIfCurrentIsFullscreen && !isOriginVideoPortrait) {
                showPlaySpeedLandDialog()
            } else {
                showPlaySpeedDialog()
            }
        }
        mTvPlaySpeed?.onClick {
            if (mIfCurrentIsFullscreen && !isOriginVideoPortrait) {
                showPlaySpeedLandDialog()
            } else {
                showPlaySpeedDialog()
            }
        }
        // At 1x the default icon state is left as is; any other speed, for example 1.5, switches
        // to the "1.5X" label and also fires speedCallback.
        if (speed != 1f) {
            initSpeedState()
        }
        // Installed here so clickStartIcon's focus request already routes through this class's
        // listener.
        overrideAudioFocusListener()
        //开启精准seek
        val videoOptionModel = VideoOptionModel(4, "enable-accurate-seek", 1)
        val list: MutableList<VideoOptionModel> = ArrayList()
        list.add(videoOptionModel)
        // The list goes to the shared manager instance, so it applies to every player using that
        // manager and is set again on each init.
        GSYVideoManager.instance().setOptionModelList(list)
    }


    /**
     * Only a resume from pause requests transient focus, using the replaced listener, before the
     * superclass toggles playback.
     */
    override fun clickStartIcon() {
        if (currentState == GSYVideoView.CURRENT_STATE_PAUSE) {
            mAudioManager.requestAudioFocus(
                onAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
        }
        super.clickStartIcon()
    }

    /**
     * 替换父类的音频焦点监听
     */
    private fun overrideAudioFocusListener() {
        // Replaces the inherited listener field, so every focus request made with
        // onAudioFocusChangeListener lands in these branches; focus codes not listed fall through
        // without any change.
        onAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange: Int ->
            when (focusChange) {
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {  //焦点临时丢失
                    LogUtil.e("333")
                    // Both transient and permanent loss set this flag. AUDIOFOCUS_GAIN and the
                    // playing-show state clear it; callers read it through getCurIsOnPhoneCall.
                    mCurIsOnPhoneCall = true
                    onLossTransientAudio()
                }

                // Ducking only forwards to onLossTransientCanDuck and leaves mCurIsOnPhoneCall as
                // it was.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    LogUtil.e("444")
                    onLossTransientCanDuck()
                }

                AudioManager.AUDIOFOCUS_GAIN -> {
                    LogUtil.e("111")
                    mCurIsOnPhoneCall = false
                    onGankAudio() // 焦点回来，开始播放
                }

                AudioManager.AUDIOFOCUS_LOSS -> {
                    //永久丢失焦点
                    LogUtil.e("222")
                    mCurIsOnPhoneCall = true
                    onLossAudio()
                }
            }
        }
    }

    /**
     * Starts false; after a transient or permanent loss it reads true until AUDIOFOCUS_GAIN
     * arrives or changeUiToPlayingShow runs.
     */
    private var mCurIsOnPhoneCall = false

    fun getCurIsOnPhoneCall(): Boolean = mCurIsOnPhoneCall

    /**
     * After the superclass restores the small view, the speed icon and label on this view are
     * re-applied and speedCallback fires with the current speed and lastSpeed.
     */
    protected override fun backToNormal() {
        super.backToNormal()
        initSpeedState()
    }

    /**
     * Public entry that only delegates to clearFullscreenLayout.
     */
    fun backFromFull() {
        clearFullscreenLayout()
    }

    /**
     * Does nothing when the cast view is absent; in that case isShowTouping stays false and the
     * full-screen copy will not show its cast button either.
     */
    fun touPingVisible(showHint: Boolean = false, clickListener: (() -> Unit)? = null) {
        mTvTouPing?.let {
            isShowTouping = true
            it.viewVisible()
            // Each call replaces the earlier click listener; a null clickListener leaves the
            // button visible but inert.
            it.onClick { clickListener?.invoke() }
            if (showHint) toupingHintManager.run {
                // The hint key passed here is the base from which the full-screen hint key is
                // built below.
                show(it.context, mTvTouPing!!, "touping_01")
            }
        }
    }

    /**
     * Runs on the small player and configures the instance returned by the superclass; the small
     * player's own fields feed the copy, and the new instance is returned unchanged.
     */
    override fun startWindowFullscreen(
        context: Context?,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer {
        // 全屏视频 - 加锁 - 打开
        val player = super.startWindowFullscreen(context, actionBar, statusBar)
        if (player == null) {
            try {
                throw NullPointerException("please sure the Constructor(Context.class, Boolean.class) method is exist")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Lock listener, lock flag, orientation and cover are copied so the full-screen UI and
        // speed-dialog choice match the small view.
        val v = player as BaseVideoPlayer // 全屏视频
        v.setLockClickListener(mLockClickListener)
        v.setNeedLockFull(isNeedLockFull)
        v.isOriginVideoPortrait = isOriginVideoPortrait

        // Thumb图片
        v.setThumbImageUrl(mThumbImageUrl)

        // 视频速度 - 弹窗
        v.mIvPlaySpeed?.onClick {
            // The condition reads the full-screen and orientation state of v.
            if (v.isFullscreen && !v.isOriginVideoPortrait) {
                v.showPlaySpeedLandDialog()
            } else {
                v.showPlaySpeedDialog()
            }
        }
        // Same choice as the icon above, also reading the state of v, so the text label opens the
        // same dialog.
        v.mTvPlaySpeed?.onClick {
            if (v.isFullscreen && !v.isOriginVideoPortrait) {
                v.showPlaySpeedLandDialog()
            } else {
                v.showPlaySpeedDialog()
            }
        }

        // 判断投屏按钮是否显示
        if (isShowTouping) {
            (v.findViewById(R.id.tv_projection) as ImageView?)?.run {
                // A full-screen hint is shown only when the manager holds a non-empty showHintKey;
                // "_full" is appended, so a key of "touping_01" becomes "touping_01_full".
                if (toupingHintManager.showHintKey?.isNotEmpty() == true) {
                    toupingHintManager.show(
                        context,
                        this,
                        toupingHintManager.showHintKey + "_full",
                        true
                    )
                }
                viewVisible()
                // In full screen, clicks go to fullScreenToupingCallback rather than to the
                // listener given to touPingVisible.
                onClick { fullScreenToupingCallback?.invoke() }
            }
        }
        // 投屏界面返回
        (v.findViewById(R.id.iv_castscreen_back) as View?)?.run {
            // The lookup is nullable, so a layout without this view simply gets no back handler.
            onClick { fullScreenToupingBackCallback?.invoke() }
        }

        /**
         * 投屏 - 电视下选择频道
         */
        (v.findViewById(R.id.tv_castscreen_set_channel) as View?)?.run {
            // Same nullable lookup; the channel callback is read at click time, so it can be
            // assigned after full screen opens.
            onClick { fullScreenToupingChannelCallback?.invoke() }
        }

        // Called after all common wiring, so a subclass can override any listener set above.
        initFullUI(v)

        // The superclass result is returned as is.
        return player
    }

    /**
     * Hook for subclass-specific setup of the full-screen instance, invoked at the end of
     * startWindowFullscreen.
     */
    abstract fun initFullUI(v: BaseVideoPlayer)

    /**
     * Reports the start click with URL and title to mVideoAllCallBack before prepareVideo, then
     * starts the timer that hides the controls.
     */
    override fun startPlayLogic() {
        if (mVideoAllCallBack != null) {
            this.mVideoAllCallBack.onClickStartThumb(this.mOriginUrl, this.mTitle, this)
        }
        this.prepareVideo()
        this.startDismissControlViewTimer()
    }


    /**
     * 显示wifi确定框
     */
    override fun showWifiDialog() {
        // With no network, playback starts directly; with a network nothing happens here, so no
        // Wi-Fi prompt is shown.
        if (!NetworkUtils.isAvailable(this.mContext)) {
            startPlayLogic()
            return
        }
        return

    }

    /**
     * 全屏移动
     */
    override fun compatibilityShowProgressDialog(
        deltaX: Float, seekTime: String?, seekTimePosition: Long, totalTime: String?,
        totalTimeDuration: Long
    ) {
        // Guards the percentage division below: a zero or negative total returns before any view
        // changes.
        if (totalTimeDuration <= 0) return
        // Only the first drag event shows the overlay and hides the other widgets; later events
        // just update the texts and the bar.
        if (mLayoutProgressRoot?.visibility == View.GONE) {
            mLayoutProgressRoot?.viewVisible()
            hideAllWidget()
        }

        mTvCurTime?.text = seekTime ?: ""
        mTvTotalTime?.text = StringBuilder("/").append(totalTime ?: "").toString()
        // Computed in Long before toInt, for example position 45000 of total 180000 gives 25.
        mProgressView?.progress = (seekTimePosition * 100 / totalTimeDuration).toInt()
    }

    /**
     * These four empty overrides suppress the inherited volume and brightness dialogs on gestures.
     */
    override fun dismissVolumeDialog() {
    }

    override fun dismissBrightnessDialog() {
    }

    override fun showBrightnessDialog(percent: Float) {
    }

    override fun showVolumeDialog(deltaY: Float, volumePercent: Int) {
    }

    /**
     * Hiding the overlay makes the next drag hit the GONE check again and re-hide the widgets.
     */
    override fun dismissProgressDialog() {
        mLayoutProgressRoot?.viewGone()
    }

    /**
     * 全屏状态
     */
    val isFullscreen: Boolean get() = mIfCurrentIsFullscreen


    /**
     * A locked full screen only re-shows the lock button; otherwise, for each listed state, the
     * bottom container's visibility decides between the clear and show layouts. Other states, such
     * as normal or error, ignore the tap.
     */
    override fun onClickUiToggle(e: MotionEvent?) {
        LogUtil.e("onClickUiToggle")
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, View.VISIBLE)
            return
        }
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            if (mBottomContainer != null) {
                if (mBottomContainer.visibility == View.VISIBLE) {
                    changeUiToPrepareClear()
                } else {
                    changeUiToPreparingShow()
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            if (mBottomContainer != null) {
                if (mBottomContainer.visibility == View.VISIBLE) {
                    changeUiToPlayingClear()
                } else {
                    changeUiToPlayingShow()
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mBottomContainer != null) {
                if (mBottomContainer.visibility == View.VISIBLE) {
                    changeUiToPauseClear()
                } else {
                    changeUiToPauseShow()
                }
            }
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (mBottomContainer != null) {
                if (mBottomContainer.visibility == View.VISIBLE) {
                    changeUiToCompleteClear()
                } else {
                    changeUiToCompleteShow()
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            if (mBottomContainer != null) {
                if (mBottomContainer.visibility == View.VISIBLE) {
                    changeUiToPlayingBufferingClear()
                } else {
                    changeUiToPlayingBufferingShow()
                }
            }
        }
    }

    /**
     * Leaves lock, loading and cover untouched and keeps the thin bottom progress bar visible
     * while the controls are hidden.
     */
    override fun hideAllWidget() {
        setViewShowState(mTopContainer, View.INVISIBLE)
        setViewShowState(mBottomContainer, View.INVISIBLE)
        setViewShowState(mIvCenterIcon, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.VISIBLE)
    }

    /**
     * Cover and center icon are visible, with the start image matching the current state.
     */
    override fun changeUiToNormal() {
        //正常
        LogUtil.e("changeUiToNormal")
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(mBottomContainer, View.VISIBLE)
        setViewShowState(mIvCenterIcon, View.VISIBLE)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mIvThumb, View.VISIBLE)
        setViewShowState(mBottomProgressBar, View.INVISIBLE)
        // The lock button appears only when full screen and mNeedLockFull both hold; full screen
        // with mNeedLockFull false gives GONE.
        setViewShowState(
            mLockScreen,
            if (!mIfCurrentIsFullscreen || !mNeedLockFull) View.GONE else View.VISIBLE
        )
        updateStartImage()
    }

    /**
     * The spinner replaces the center icon; the lock button is always hidden while preparing.
     */
    override fun changeUiToPreparingShow() {
        //缓冲
        LogUtil.e("changeUiToPreparingShow")
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(mBottomContainer, View.VISIBLE)
        setViewShowState(mIvCenterIcon, View.INVISIBLE)
        setViewShowState(mLoadingProgressBar, View.VISIBLE)
        setViewShowState(mIvThumb, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.INVISIBLE)
        setViewShowState(mLockScreen, View.GONE)
    }

    /**
     * The same layout as pause, but this is the only UI state that also clears mCurIsOnPhoneCall.
     */
    override fun changeUiToPlayingShow() {
        LogUtil.e("changeUiToPlayingShow")
        //播放中
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(mBottomContainer, View.VISIBLE)
        setViewShowState(mIvCenterIcon, View.VISIBLE)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mIvThumb, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.INVISIBLE)
        setViewShowState(
            mLockScreen,
            if (!mIfCurrentIsFullscreen || !mNeedLockFull) View.GONE else View.VISIBLE
        )
        updateStartImage()
        // Entering the playing-show state clears the flag, since playback is active again.
        mCurIsOnPhoneCall = false
    }

    /**
     * The updateStartImage call shows the play drawable, since the state is not PLAYING.
     */
    override fun changeUiToPauseShow() {
        //暂停
        LogUtil.e("changeUiToPauseShow")
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(mBottomContainer, View.VISIBLE)
        setViewShowState(mIvCenterIcon, View.VISIBLE)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mIvThumb, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.INVISIBLE)
        setViewShowState(
            mLockScreen,
            if (!mIfCurrentIsFullscreen || !mNeedLockFull) View.GONE else View.VISIBLE
        )
        updateStartImage()
    }

    /**
     * Uses the same layout as pause; the lock button follows the same rule.
     */
    override fun changeUiToError() {
        //错误
        LogUtil.e("changeUiToError")
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(mBottomContainer, View.VISIBLE)
        setViewShowState(mIvCenterIcon, View.VISIBLE)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mIvThumb, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.INVISIBLE)
        setViewShowState(
            mLockScreen,
            if (!mIfCurrentIsFullscreen || !mNeedLockFull) View.GONE else View.VISIBLE
        )
        updateStartImage()
    }

    /**
     * The cover comes back, unlike in the playing and pause layouts.
     */
    override fun changeUiToCompleteShow() {
        //完成
        LogUtil.e("changeUiToCompleteShow")
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(mBottomContainer, View.VISIBLE)
        setViewShowState(mIvCenterIcon, View.VISIBLE)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mIvThumb, View.VISIBLE)
        setViewShowState(mBottomProgressBar, View.INVISIBLE)
        setViewShowState(
            mLockScreen,
            if (!mIfCurrentIsFullscreen || !mNeedLockFull) View.GONE else View.VISIBLE
        )
        updateStartImage()
    }

    /**
     * Spinner and center icon are both visible, the lock button is hidden, and the start image is
     * not refreshed here.
     */
    override fun changeUiToPlayingBufferingShow() {
        //开始缓冲
        LogUtil.e("changeUiToPlayingBufferingShow")
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(mBottomContainer, View.VISIBLE)
        setViewShowState(mIvCenterIcon, View.VISIBLE)
        setViewShowState(mLoadingProgressBar, View.VISIBLE)
        setViewShowState(mIvThumb, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.INVISIBLE)
        setViewShowState(mLockScreen, View.GONE)
    }

    /**
     * Picks from four drawables on two axes, full screen or not and playing or not; only
     * CURRENT_STATE_PLAYING gets a stop drawable, so pause, complete and error all show play.
     */
    private fun updateStartImage() {
        mIvCenterIcon?.setImageResource(
            if (mIfCurrentIsFullscreen) {
                if (mCurrentState == CURRENT_STATE_PLAYING) R.mipmap.icon_video_center_full_stop else R.mipmap.icon_video_center_full_play
            } else {
                if (mCurrentState == CURRENT_STATE_PLAYING) R.mipmap.icon_video_center_stop else R.mipmap.icon_video_center_play
            }
        )

        // A start button that is not an ImageView is skipped by the safe cast.
        val imageView = startButton as? ImageView
        imageView?.setImageResource(
            if (mIfCurrentIsFullscreen) {
                if (mCurrentState == CURRENT_STATE_PLAYING) R.mipmap.icon_live_full_stop else R.mipmap.icon_live_full_play
            } else {
                if (mCurrentState == CURRENT_STATE_PLAYING) R.mipmap.icon_live_stop else R.mipmap.icon_live_play
            }
        )
    }

    /**
     * Hides everything, spinner included, and leaves the start image as it was.
     */
    protected open fun changeUiToPrepareClear() {
        //清除不可见状态
        LogUtil.e("changeUiToPrepareClear")
        setViewShowState(mTopContainer, View.INVISIBLE)
        setViewShowState(mBottomContainer, View.INVISIBLE)
        setViewShowState(mIvCenterIcon, View.INVISIBLE)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mIvThumb, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.INVISIBLE)
        setViewShowState(mLockScreen, View.GONE)
    }

    /**
     * Hides all controls through changeUiToClear, then brings back only the thin bottom progress
     * bar.
     */
    protected open fun changeUiToPlayingClear() {
        //清除不可见状态
        LogUtil.e("changeUiToPlayingClear")
        changeUiToClear()
        setViewShowState(mBottomProgressBar, View.VISIBLE)
    }

    /**
     * Same layout as the playing clear state.
     */
    protected open fun changeUiToPauseClear() {
        //清除不可见状态
        LogUtil.e("changeUiToPauseClear")
        changeUiToClear()
        setViewShowState(mBottomProgressBar, View.VISIBLE)
    }

    /**
     * Unlike the other clear states, the spinner stays visible so buffering remains apparent.
     */
    protected open fun changeUiToPlayingBufferingClear() {
        //清除缓冲不可见状态
        LogUtil.e("changeUiToPlayingBufferingClear")
        setViewShowState(mTopContainer, View.INVISIBLE)
        setViewShowState(mBottomContainer, View.INVISIBLE)
        setViewShowState(mIvCenterIcon, View.INVISIBLE)
        setViewShowState(mLoadingProgressBar, View.VISIBLE)
        setViewShowState(mIvThumb, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.VISIBLE)
        setViewShowState(mLockScreen, View.GONE)
        updateStartImage()
    }

    /**
     * Base layout for the playing and pause clear states; every widget is hidden, including the
     * thin progress bar.
     */
    protected open fun changeUiToClear() {
        //清除不可见状态
        LogUtil.e("changeUiToClear")
        setViewShowState(mTopContainer, View.INVISIBLE)
        setViewShowState(mBottomContainer, View.INVISIBLE)
        setViewShowState(mIvCenterIcon, View.INVISIBLE)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mIvThumb, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.INVISIBLE)
        setViewShowState(mLockScreen, View.GONE)
    }

    /**
     * Keeps the cover and the thin bottom progress bar visible, and the lock button follows the
     * full screen and mNeedLockFull rule.
     */
    protected open fun changeUiToCompleteClear() {
        //清除完成不可见状态
        LogUtil.e("changeUiToCompleteClear")
        setViewShowState(mTopContainer, View.INVISIBLE)
        setViewShowState(mBottomContainer, View.INVISIBLE)
        setViewShowState(mIvCenterIcon, View.INVISIBLE)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mIvThumb, View.VISIBLE)
        setViewShowState(mBottomProgressBar, View.VISIBLE)
        setViewShowState(
            mLockScreen,
            if (!mIfCurrentIsFullscreen || !mNeedLockFull) View.GONE else View.VISIBLE
        )
        updateStartImage()
    }

    /**
     * Never null; setThumbImageUrl turns a null URL into "", and startWindowFullscreen passes this
     * value to the full-screen copy.
     */
    private var mThumbImageUrl: String = ""

    /**
     * 设置 视频封面
     */
    fun setThumbImageUrl(url: String?) {
        // The stored value is loaded immediately when the cover view already exists.
        mThumbImageUrl = url ?: ""
        mIvThumb?.loadWithDef(mThumbImageUrl, R.color.black)
    }

    /**
     * Invoked by initSpeedState with the current speed first and the previous speed second.
     */
    var speedCallback: ((Float, Float) -> Unit)? = null
    /**
     * Starts at 1 and is updated only from the dialogs' oldSpeed argument.
     */
    protected var lastSpeed: Float = 1f
    /**
     * Returns early for a destroyed activity; when there is no activity or fragment manager,
     * nothing is shown. The selection handler sets speed and lastSpeed before refreshing the
     * widgets.
     */
    private fun showPlaySpeedDialog() {
        if (context.getActivity()?.isDestroyed == true) return
        context.getActivity()?.supportFragmentManager?.let {
            VideoPlaySpeedDialog.newInstance()
                .setPlayerType(0)
                .setCurSpeed(speed)
                .setOnSpeedSelectListener { newSpeed: Float, oldSpeed: Float ->
                    speed = newSpeed
                    lastSpeed = oldSpeed
                    initSpeedState()
                }
                .show(it)
        }
    }

    protected var mIvPlaySpeed: ImageView? = null
    protected var mTvPlaySpeed: TextView? = null

    /**
     * Same flow as showPlaySpeedDialog, without the setPlayerType call.
     */
    private fun showPlaySpeedLandDialog() {
        if (context.getActivity()?.isDestroyed == true) return
        context.getActivity()?.supportFragmentManager?.let {
            VideoPlaySpeedLandDialog.newInstance()
                .setCurSpeed(speed)
                .setOnSpeedSelectListener { newSpeed: Float, oldSpeed: Float ->
                    speed = newSpeed
                    lastSpeed = oldSpeed
                    initSpeedState()
                }
                .show(it)
        }
    }

    /**
     * 初始化速度状态
     */
    private fun initSpeedState() {
        // Exact float comparison: the icon gets speed == 1f and the label its negation, so a speed
        // of 1.25 sets the label text to "1.25X".
        mIvPlaySpeed?.viewShow(speed == 1f)
        mTvPlaySpeed?.viewShow(speed != 1f)
        mTvPlaySpeed?.text = "${speed}X"
        speedCallback?.invoke(speed, lastSpeed)
    }

    /**
     * Returns null until init has found the cover view.
     */
    fun getCoverImageView(): ImageView? = mIvThumb
}
