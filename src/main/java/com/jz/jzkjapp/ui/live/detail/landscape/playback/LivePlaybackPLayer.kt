/*
 * A video player view for replaying live broadcasts. It extends BaseVideoPlayer with a portrait
 * layout and a landscape full-screen layout. Button clicks in both layouts are routed to the
 * callback properties the host assigns, and initFullUI copies title, description and button state
 * from this player into the full-screen one. The isShowHead and isShowBottom flags decide the top
 * and bottom bars in every UI-state override. Playback positions are saved and read through
 * PlayRecordManager, keyed by the URL with its query string removed.
 */
package com.jz.jzkjapp.ui.live.detail.landscape.playback

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleCoroutineScope

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.video.BaseVideoPlayer
import com.jz.jzkjapp.player.tools.PlayRecordManager
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.widget.view.MsgListView
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.jz.jzkjapp.widget.view.page.utils.getActivity
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow
import com.melrenia.des.utils.LogUtil
import com.melrenia.des.utils.ScreenUtils

import kotlinx.coroutines.launch

/**
 * 直播回放播放器
 */
class LivePlaybackPLayer : BaseVideoPlayer {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context, fullFlag: Boolean) : super(context, fullFlag)

    override fun getOriginUrl(): String {
        return mOriginUrl
    }

    /**
     * Null until initFullUI runs; after that it points to a view inside the full-screen player
     * passed there, not inside this player's own layout. The same holds for the two getters below.
     */
    fun getImRefreshLayout(): RefreshLayout? {
        return imRefreshLayout
    }

    fun getImMsgListView(): MsgListView? {
        return imMsgListView
    }

    fun getImCtrlImageView(): ImageView? {
        return imCtrlImageView
    }

    /**
     * These callbacks are called from the click listeners in init and initFullUI; while one is
     * null, its click does nothing.
     */
    var backCallback: (() -> Unit)? = null
    var shareCallback: (() -> Unit)? = null
    var sendPictureClickListener: (() -> Unit)? = null
    var danmuBtnClickListener: ((Int) -> Unit)? = null
    var imTypeBtnClickListener: ((Int) -> Unit)? = null
    /**
     * Receives the barrage checkbox's checked state at the moment the input box is tapped.
     */
    var inputClickListener: ((Boolean) -> Unit)? = null
    var recommendProductClickListener: (() -> Unit)? = null
    /**
     * Called after the base class has toggled the controls, so the host sees the state after the
     * toggle.
     */
    var onClickUiToggleListener: (() -> Unit)? = null

    //全屏roomView
    private var imRefreshLayout: RefreshLayout? = null
    private var imMsgListView: MsgListView? = null
    private var imCtrlImageView: ImageView? = null

    private var mTvDesc: TextView? = null
    /**
     * Title and description are kept as strings so initFullUI can pass them on to the full-screen
     * player.
     */
    private var mTitleStr = ""
    private var mDescStr = ""
    /**
     * Both flags are read by hideAllWidget and every changeUiTo override; changing them takes
     * effect only on the next state change.
     */
    private var isShowHead = true
    private var isShowBottom = true
    /**
     * The full-screen flag chooses the layout, so a player created with fullFlag = true loads the
     * landscape layout and binds its views.
     */
    override fun getLayoutId(): Int {
        return if (mIfCurrentIsFullscreen) {
            R.layout.video_layout_standard_play_back_land
        } else {
            R.layout.video_layout_standard_play_back
        }
    }
    /**
     * Copied to the full-screen player; there it also gates the send-picture icon together with
     * the barrage checkbox.
     */
    private var sendPictureBtnVisible = false

    /**
     * Binds the base progress and centre-icon fields to this layout's own ids, so the base class
     * drives these views instead of its defaults.
     */
    override fun init(context: Context?) {
        super.init(context)
        mTvDesc = findViewById(R.id.desc)
        mLayoutProgressRoot = findViewById(R.id.ll_live_progress_root)
        mTvCurTime = findViewById(R.id.tv_live_progress_current)
        mTvTotalTime = findViewById(R.id.tv_live_progress_total)
        mProgressView = findViewById(R.id.pb_live_progress)
        mIvCenterIcon = findViewById(R.id.iv_video_play)
        findViewById<ImageView>(R.id.iv_share).onClick { shareCallback?.invoke() }
        findViewById<ImageView>(R.id.back).onClick { backCallback?.invoke() }
        // Tapping the title simulates a tap on the back button, so it reaches the same
        // backCallback.
        findViewById<TextView>(R.id.title)?.setOnClickListener {
            findViewById<ImageView>(R.id.back).performClick()
        }
        mIvCenterIcon?.onClick {
            clickStartIcon()
        }
    }

    /**
     * Called with the full-screen player instance. Its buttons are wired to this instance's
     * callbacks, so the host only needs to set the callbacks once, on the normal player.
     */
    override fun initFullUI(gsyVideoPlayer: BaseVideoPlayer) {

        gsyVideoPlayer.findViewById<ImageView>(com.shuyu.gsyvideoplayer.R.id.back).onClick {
            backCallback?.invoke()
        }

        gsyVideoPlayer.findViewById<ImageView>(R.id.iv_share).onClick {
            shareCallback?.invoke()
        }

        //1.倍速
        gsyVideoPlayer.findViewById<ImageView>(R.id.iv_video_play_speed).apply {
            // At speed 1 only the icon is shown; at any other speed the text is shown instead,
            // e.g. 1.5 gives "1.5X".
            viewShow(getSpeed() == 1f)
        }
        gsyVideoPlayer.findViewById<TextView>(R.id.tv_video_play_speed).apply {
            viewShow(getSpeed() != 1f)
            text = "${getSpeed()}X"
        }

        //2.聊天相关
        gsyVideoPlayer.findViewById<ImageView>(R.id.iv_live_im_send_picture).onClick {
            // Leaves full screen first, then calls the listener, so the picture picker opens from
            // the normal layout.
            backFromFull()
            sendPictureClickListener?.invoke()
        }
        // The send-picture icon is shown only while barrage is unchecked and the flag is true. For
        // example, checking barrage hides it, and unchecking it with the flag false keeps it
        // hidden.
        val chkBarrage = gsyVideoPlayer.findViewById<CheckBox>(R.id.chk_barrage).apply {
            setOnCheckedChangeListener { _, isChecked ->
                gsyVideoPlayer.findViewById<View>(R.id.iv_live_im_send_picture)
                    .viewShow(!isChecked && sendPictureBtnVisible)
            }
        }
        gsyVideoPlayer.findViewById<TextView>(R.id.tv_input).onClick {
            inputClickListener?.invoke(chkBarrage.isChecked)
        }
        gsyVideoPlayer.findViewById<ImageView>(R.id.iv_recommend_product).onClick {
            recommendProductClickListener?.invoke()
        }

        // These views are stored on this normal-window instance, which is what the public getters
        // return.
        imRefreshLayout = gsyVideoPlayer.findViewById(R.id.imRefreshLayout)
        imMsgListView = gsyVideoPlayer.findViewById(R.id.imMsgListView)
        imCtrlImageView = gsyVideoPlayer.findViewById(R.id.imCtrlImageView)
        (gsyVideoPlayer as? LivePlaybackPLayer)?.setVideoDesc(mDescStr, mTvDesc?.visibility == View.VISIBLE)
        (gsyVideoPlayer as? LivePlaybackPLayer)?.setVideoTitle(mTitleStr)
        (gsyVideoPlayer as? LivePlaybackPLayer)?.sendPictureBtnVisible(sendPictureBtnVisible)
        // The casts above copy the title, the description with this player's current visibility,
        // and the picture flag. This line sets the icon directly, because the checkbox listener
        // only fires on a later change.
        gsyVideoPlayer.findViewById<View>(R.id.iv_live_im_send_picture).viewShow(sendPictureBtnVisible)
    }

    override fun backToNormal() {
        super.backToNormal()
        // Gives focus back to the title once the normal layout is restored, as setVideoTitle does.
        mTitleTextView.requestFocus()

    }

    /**
     * A null description is stored and shown as empty text; visibility is set by isShow,
     * independent of the text.
     */
    fun setVideoDesc(desc: String?, isShow: Boolean) {
        mDescStr = desc ?: ""
        mTvDesc?.text = desc ?: ""
        mTvDesc?.viewShow(isShow)
    }

    fun setVideoTitle(title: String?) {
        mTitleStr = title ?: ""
        mTitleTextView?.text = title ?: ""
        mTitleTextView?.requestFocus()

    }

    /**
     * Only stores the flag; the bars are updated at the next UI-state change.
     */
    fun setIsShowHead(isShow: Boolean){
        isShowHead = isShow
    }

    fun setIsShowBottom(isShow: Boolean){
        isShowBottom = isShow
    }

    fun sendPictureBtnVisible(sendPictureBtnVisible: Boolean) {
        this.sendPictureBtnVisible = sendPictureBtnVisible
    }

    /**
     * Read only by setPortraitFullPlay.
     */
    private var mIsPortraitPlay = false
    fun setIsPortraitPlay(isPortrait: Boolean) {
        mIsPortraitPlay = isPortrait
    }

    override fun onClickUiToggle(e: MotionEvent?) {
        super.onClickUiToggle(e)
        onClickUiToggleListener?.invoke()
    }

    private var mDanmuType = 0
    private var mMsgType = 0


    /**
     * Double taps reach the base handler only when the host activity is a BaseLiveActivity that is
     * not in warm-up; in any other activity they are ignored.
     */
    override fun touchDoubleUp(e: MotionEvent?) {
        val currentActivity = getActivity(this)
        if (currentActivity is BaseLiveActivity<*>) {
            if (!currentActivity.isWarmUpStatus()) {
                super.touchDoubleUp(e)
            }
        }
    }

    /**
     * The bottom progress bar is visible only outside warm-up. The bottom container stays visible
     * only when the head is hidden and the bottom is shown.
     */
    override fun hideAllWidget() {
        super.hideAllWidget()
        val currentActivity = getActivity(this)
        setViewShowState(
            mBottomProgressBar,
            if ((currentActivity is BaseLiveActivity<*> && !currentActivity.isWarmUpStatus())) View.VISIBLE else View.INVISIBLE
        )
        setViewShowState(mBottomContainer, if (!isShowHead && isShowBottom) View.VISIBLE else View.INVISIBLE)
    }

    /**
     * The bottom container is hidden only when both flags are false: head true with bottom false
     * still shows it. The centre icon follows isShowBottom.
     */
    override fun changeUiToNormal() {
        super.changeUiToNormal()
        setViewShowState(mTopContainer, if (isShowHead) View.VISIBLE else View.INVISIBLE)
        setViewShowState(mBottomContainer, if (!isShowHead && !isShowBottom) View.INVISIBLE else View.VISIBLE)
        setViewShowState(mIvCenterIcon, if (isShowBottom) View.VISIBLE else View.INVISIBLE)
    }

    /**
     * Same visibility rules as changeUiToNormal.
     */
    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        setViewShowState(mTopContainer, if (isShowHead) View.VISIBLE else View.INVISIBLE)
        setViewShowState(mBottomContainer, if (!isShowHead && !isShowBottom) View.INVISIBLE else View.VISIBLE)
        setViewShowState(mIvCenterIcon, if (isShowBottom) View.VISIBLE else View.INVISIBLE)
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        setViewShowState(mTopContainer, if (isShowHead) View.VISIBLE else View.INVISIBLE)
        setViewShowState(mBottomContainer, if (!isShowHead && !isShowBottom) View.INVISIBLE else View.VISIBLE)
        setViewShowState(mIvCenterIcon, if (isShowBottom) View.VISIBLE else View.INVISIBLE)
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        setViewShowState(mTopContainer, if (isShowHead) View.VISIBLE else View.INVISIBLE)
        setViewShowState(mBottomContainer, if (!isShowHead && !isShowBottom) View.INVISIBLE else View.VISIBLE)
        setViewShowState(mIvCenterIcon, if (isShowBottom) View.VISIBLE else View.INVISIBLE)
    }

    /**
     * Unlike the other shown states, the bottom container needs the head hidden and the bottom
     * shown, and the centre icon is left as the base class set it.
     */
    override fun changeUiToError() {
        super.changeUiToError()
        setViewShowState(mTopContainer, if (isShowHead) View.VISIBLE else View.INVISIBLE)
        setViewShowState(mBottomContainer, if (!isShowHead && isShowBottom) View.VISIBLE else View.INVISIBLE)
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        setViewShowState(mTopContainer, if (isShowHead) View.VISIBLE else View.INVISIBLE)
        setViewShowState(mBottomContainer, if (!isShowHead && !isShowBottom) View.INVISIBLE else View.VISIBLE)
        setViewShowState(mIvCenterIcon, if (isShowBottom) View.VISIBLE else View.INVISIBLE)
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        setViewShowState(mTopContainer, if (isShowHead) View.VISIBLE else View.INVISIBLE)
        setViewShowState(mBottomContainer, if (!isShowHead && !isShowBottom) View.INVISIBLE else View.VISIBLE)
        setViewShowState(mIvCenterIcon, if (isShowBottom) View.VISIBLE else View.INVISIBLE)
    }

    /**
     * The clear states below use the hideAllWidget rule for the bottom container and leave the top
     * container alone.
     */
    override fun changeUiToPrepareClear() {
        super.changeUiToPrepareClear()
        setViewShowState(mBottomContainer, if (!isShowHead && isShowBottom) View.VISIBLE else View.INVISIBLE)
    }

    override fun changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear()
        setViewShowState(mBottomContainer, if (!isShowHead && isShowBottom) View.VISIBLE else View.INVISIBLE)
    }

    override fun changeUiToClear() {
        super.changeUiToClear()
        setViewShowState(mBottomContainer, if (!isShowHead && isShowBottom)  View.VISIBLE else View.INVISIBLE)
    }

    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
        setViewShowState(mBottomContainer, if (!isShowHead && isShowBottom) View.VISIBLE else View.INVISIBLE)
    }

    fun setDanmuType(type: Int) {
        mDanmuType = type
    }

    fun setMsgType(type: Int) {
        mMsgType = type
    }

    /**
     * Unlike setIsShowBottom, this applies at once and also stores the flag for later state
     * changes.
     */
    fun setBottomViewShow(isShow: Boolean) {
        isShowBottom = isShow
        val bottomUIVisibility = if (isShow) View.VISIBLE else View.INVISIBLE
        setViewShowState(mBottomContainer, bottomUIVisibility)
    }

    //设置竖屏直播 转到全屏播放时样式
    fun setPortraitFullPlay() {
        // Does nothing unless setIsPortraitPlay(true) was called.
        if (mIsPortraitPlay) {
            LogUtil.i("${getCurrentVideoWidth()} -- ${getCurrentVideoHeight()}")
            // The cast requires surface_container to sit inside a LinearLayout.
            val layoutParams =
                findViewById<RelativeLayout>(R.id.surface_container).layoutParams as LinearLayout.LayoutParams
            // Height scaled to screen width. Example: screen width 1080 and video 1920x1080 give
            // 1080*1080/1920 = 607.
            val tempHeight =
                (ScreenUtils.getScreenWidth(getActivity(this)).toDouble() * getCurrentVideoHeight() / getCurrentVideoWidth()).toInt()
            // A landscape video is placed 65dp from the top at the scaled height.
            if (getCurrentVideoWidth() > getCurrentVideoHeight()) {
                layoutParams.topMargin = 65f.dpToPx()
                layoutParams.height = tempHeight
            } else {
                layoutParams.topMargin = 0
                // A portrait video uses its scaled height only when that exceeds screen plus
                // status-bar height. Otherwise it fills the parent, e.g. 720x1280 gives 1920,
                // which is under a 2340 total, so MATCH_PARENT.
                if (tempHeight > ScreenUtils.getScreenHeight(getActivity(this)) + ScreenUtils.getStatusBarHeight(
                        getActivity(
                            this
                        )
                    )
                ) {
                    layoutParams.height = tempHeight
                } else {
                    layoutParams.height =
                        ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
            // Setting the params again makes the view lay out with the new margin and height.
            findViewById<RelativeLayout>(R.id.surface_container).layoutParams = layoutParams
        }
    }

    /**
     * 保存播放位置
     * @param url 视频原地址
     * @param time 保存的时间
     */
    fun saveTimeByUrl(coroutineScope: LifecycleCoroutineScope, url: String, time: Long) {
        // Everything from the first "?" on is cut off, so "v.mp4?t=1" and "v.mp4?t=2" share one
        // record; getTimeByUrl must strip the same way.
        var saveUrl = url
        if (url.contains("?")) {
            val linkIndex = url.indexOf("?")
            saveUrl = url.substring(0, linkIndex)
        }
        LogUtil.v("dev", "saveTimeByUrl  $saveUrl  time  $time")
        // The write runs in the given lifecycle scope, so it is not started if that scope is
        // already cancelled.
        coroutineScope.launch {
            PlayRecordManager.addRecord(saveUrl, time)
        }
    }

    /**
     * 获取上次播放的位置
     * @param url 视频原地址
     */
    fun getTimeByUrl(url: String): Long {
        // The key is derived exactly as in saveTimeByUrl, so both methods address the same record.
        var searchUrl = url
        if (url.contains("?")) {
            val linkIndex = url.indexOf("?")
            searchUrl = url.substring(0, linkIndex)
        }
        val playTime = PlayRecordManager.getRecord(searchUrl)
        return playTime
    }
}
