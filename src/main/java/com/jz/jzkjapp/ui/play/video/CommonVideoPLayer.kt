/*
 * A video player view built on BaseVideoPlayer that picks a portrait or landscape layout, routes
 * its share, back and small-window buttons to host-supplied lambdas, and opens a resolution picker
 * fragment. On entering fullscreen, initFullUI copies resolution, key-point and prepare-listener
 * state onto the fullscreen player instance. backToNormal and resolveNormalVideoShow carry that
 * state back to the normal instance. Each changeUiTo* override lets the base class set visibility
 * first, then reapplies the head and bottom flags. showSmallVideo builds a floating
 * CommonVideoPLayer over the activity content and hands the manager's listener to it, while the
 * mute flag is reapplied on every prepare.
 */
package com.jz.jzkjapp.ui.play.video

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gyf.immersionbar.ktx.getNotchHeight
import com.hjq.toast.ToastParams
import com.hjq.toast.ToastUtils
import com.hjq.toast.style.LocationToastStyle
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.video.BaseVideoPlayer
import com.jz.jzkjapp.extension.replaceFrag
import com.jz.jzkjapp.model.VideoAnchorBean
import com.jz.jzkjapp.ui.play.fragment.VideoResolutionFragment
import com.jz.jzkjapp.ui.play.fragment.VideoResolutionLandFragment
import com.jz.jzkjapp.widget.view.page.utils.getActivity
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.shuyu.gsyvideoplayer.view.SmallVideoTouch
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.getActivity
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.LogUtil

open class CommonVideoPLayer : BaseVideoPlayer {


    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context, fullFlag: Boolean) : super(context, fullFlag)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)

    /**
     * The fullscreen flag decides the layout, so an instance created as fullscreen inflates the
     * landscape layout and a normal instance inflates the portrait one.
     */
    override fun getLayoutId(): Int {

        return if (mIfCurrentIsFullscreen) {
            R.layout.video_layout_common_land
        } else {
            R.layout.video_layout_common
        }
    }


    /**
     * Invoked last in the showDragProgressTextOnSeekBar override, after the base class and the
     * point manager have handled the drag.
     */
    var showDragProgressTextOnSeekBar: ((fromUser: Boolean, progress: Int) -> Unit)? = null
    var shareCallback: (() -> Unit)? = null
    /**
     * Receives the index in resolutionList and the chosen name after a pick in the picker
     * fragment; initFullUI copies it to the fullscreen player.
     */
    var resolutionClickCallback: ((position: Int, resolution: String) -> Unit)? = null
    var backCallback: (() -> Unit)? = null
    /**
     * Called at the end of onPrepared, after the stored mute flag has been applied; initFullUI
     * passes it to the fullscreen player.
     */
    var onPlayPrepareListener: (() -> Unit)? = null
    var onPlayIconClickListener: ((Boolean) -> Unit)? = null

    //分辨率选择回调
    var fullScreenResolutionCallback: (() -> Unit)? = null
    /**
     * The close icon and the surface overlay exist in every instance, but only showSmallVideo
     * makes them visible on the floating player.
     */
    private var mSmallCloseIcon: ImageView? = null
    private var mSmallContainerView: View? = null
    var smallCloseIconCallback: (() -> Unit)? = null
    var smallContainerCallback: (() -> Unit)? = null
    /**
     * Kept here as well as in the manager, so onPrepared can apply it again after each new
     * prepare.
     */
    private var isNeedMute = false
    /**
     * The click lambdas read the callback fields when tapped, not when bound, so a host may assign
     * the callbacks after construction.
     */
    override fun init(context: Context?) {
        super.init(context)
        mIvCenterIcon = findViewById<ImageView>(R.id.iv_video_play)
        mLayoutProgressRoot = findViewById<LinearLayout>(R.id.ll_live_progress_root)
        mTvCurTime = findViewById<TextView>(R.id.tv_live_progress_current)
        mTvTotalTime = findViewById<TextView>(R.id.tv_live_progress_total)
        mProgressView = findViewById<ProgressBar>(R.id.pb_live_progress)
        mSmallCloseIcon = findViewById<ImageView>(R.id.back_small)
        mSmallContainerView = findViewById<View>(R.id.v_small_surface)
        findViewById<ImageView>(R.id.iv_share).onClick {
            shareCallback?.invoke()
        }
        findViewById<ImageView>(R.id.back).onClick {
            backCallback?.invoke()
        }

        mSmallCloseIcon?.onClick {
            smallCloseIconCallback?.invoke()
        }
        mIvCenterIcon?.onClick {
            clickStartIcon()
        }
        mSmallContainerView?.onClick {
            smallContainerCallback?.invoke()
        }
        // Runs after the views are bound, so the point manager exists before any setKeyPoint call;
        // it is created only once per instance.
        initPoint()


    }
    private var mTitleStr = ""
    /**
     * Here player is the new fullscreen instance, not this one; all state it needs must be pushed
     * onto it below.
     */
    override fun initFullUI(player: BaseVideoPlayer) {
        // For portrait-origin videos the top bar is padded by the notch height and the bottom bar
        // gets 15dp side padding.
        if(isOriginVideoPortrait){
            val titleView = player.findViewById<View>(R.id.layout_top)
            titleView.setPadding(0,titleView.top+(context?.getActivity()?.getNotchHeight()?:0),0,titleView.bottom)
            val  bottomView = player.findViewById<View>(R.id.layout_bottom)
            bottomView.setPadding(15f.dpToPx(),bottomView.top,15f.dpToPx(),bottomView.bottom)
        }
        player.findViewById<ImageView>(R.id.back).onClick {
            backCallback?.invoke()
        }
        val viewById = player.findViewById<ImageView>(R.id.iv_share)
        viewById.viewShow(isShowHead)

        viewById.onClick {
            shareCallback?.invoke()
        }

        // Both instances share the same point manager object, and the key points are applied again
        // against the fullscreen player's views.
        if(player is CommonVideoPLayer){
            player.commonVideoPointManager = commonVideoPointManager
            player.setKeyPoint(videoAnchorBean)
            player.onPlayPrepareListener= onPlayPrepareListener
        }
        commonVideoPointManager?.initFullUI(player)

        val tvSpeed = player.findViewById<TextView>(R.id.tv_video_play_speed)
        // The label is hidden at normal speed; for example, a speed of 1.5 shows "1.5X".
        tvSpeed.viewShow(speed!=1.0f)
        tvSpeed.text = "${speed}X"

        // The resolution state is copied before setResolution and initToupingResolution run,
        // because both render from the fields of the player they are called on.
        if(player is CommonVideoPLayer){
            player.resolutionName = resolutionName
            player.resolutionList = resolutionList
            player.resolutionClickCallback = resolutionClickCallback
            player.setResolution(player)
            player.initToupingResolution(player)
        }

    }

    /**
     * After the base class restores the normal view, key points and both resolution labels are
     * redrawn on this instance.
     */
    override fun backToNormal() {
        super.backToNormal()
        mTitleTextView.requestFocus()
        setKeyPoint(videoAnchorBean)
        setResolution(this)
        initToupingResolution(this)
    }

    override fun resolveNormalVideoShow(
        oldF: View?,
        vp: ViewGroup?,
        gsyVideoPlayer: GSYVideoPlayer?
    ) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        // Picks up a resolution chosen while in fullscreen; if the given player is not a
        // CommonVideoPLayer, the name becomes null.
        resolutionName =  (gsyVideoPlayer as? CommonVideoPLayer)?.resolutionName


    }

    /**
     * Does nothing while resolutionName is null; the click reads the current resolutionName and
     * list, not the value captured here.
     */
    fun initToupingResolution(view:CommonVideoPLayer){
        resolutionName?.let {r->
            view.findViewById<ShapeTextView>(R.id.tv_castscreen_switch_src)?.let {resolutionView->
                resolutionView.text = r
                resolutionView.viewVisible()
                resolutionView.onClick {
                    showResolution(view,resolutionName?:"" ,resolutionList?: listOf())
                }
            }
        }
    }
    /**
     * Same rule as initToupingResolution, but for the resolution label on the control bar.
     */
    private fun setResolution(view:CommonVideoPLayer) {

        resolutionName?.let {r->
            view.findViewById<ShapeTextView>(R.id.resolution)?.let {resolutionView->
                resolutionView.text = r
                resolutionView.viewVisible()
                resolutionView.onClick {
                    showResolution(view,resolutionName?:"" ,resolutionList?: listOf())
                }
            }
        }
    }

    /**
     * A null time seeks to 0; the toast appears only above 1000 ms, so a resume at 800 ms starts
     * silently.
     */
    fun seekToByTime(time:Long?,showToast:Boolean = true){
        this.setSeekOnStart(time?:0L)
        startPlayLogic()
        if(showToast&&(time?:0L)>1000){
            showProgressToast(time?:0L)
        }
    }

    override fun getOriginUrl():String?{
        return mOriginUrl
    }

    /**
     * The toast is placed 20dp from the left, at two thirds of the view height by integer
     * division: a height of 700 gives 466.
     */
    private fun showProgressToast(time:Long){
        //当前位置
        val params: ToastParams = ToastParams()
        params.text = "你上次学习到：${CommonUtil.stringForTime(time)}"
        params.style = LocationToastStyle(ToastUtils.getStyle(),Gravity.TOP or Gravity.START,20f.dpToPx(),height / 3 * 2, 0f, 0f)
        ToastUtils.show(params)
    }

    private var resolutionName: String? = null
    private var resolutionList: List<String> ? = null

    /**
     * Public entry point: it stores the state and renders it on this instance only, without
     * opening the picker.
     */
    fun showResolution(resolutionName:String ,list:List<String>) {
        this.resolutionName = resolutionName
        this.resolutionList = list
        setResolution(this)

    }
    /**
     * Opens the picker in the view passed in, which may be the fullscreen player; it uses the
     * landscape fragment only when that player is fullscreen and the video is not portrait-origin.
     */
    private fun showResolution(view:CommonVideoPLayer,resolutionName: String ,list:List<String>) {

        // Toggles the control overlay before the picker container is shown.
        view.onClickUiToggle(null)
        var fl_video_resolutions: FrameLayout? = null
        val fragment = if (view.mIfCurrentIsFullscreen) {
            fl_video_resolutions = view.findViewById<FrameLayout>(R.id.fl_video_land_resolutions)
            if(!view.isOriginVideoPortrait){
                VideoResolutionLandFragment.newInstance(list.toTypedArray(), resolutionName)

            }else{
                VideoResolutionFragment.newInstance(list.toTypedArray(), resolutionName)
            }
        } else {
            fl_video_resolutions = view.findViewById<FrameLayout>(R.id.fl_video_resolutions)
            VideoResolutionFragment.newInstance(list.toTypedArray(), resolutionName)

        }
        fl_video_resolutions?.viewVisible()
        fl_video_resolutions?.let {
            val containerId = it.id
            view.getActivity()?.run {
                fragment.backCallback = {
                    it.viewGone()
                }
                fragment.dismissCallback = {
                    it.viewGone()
                }
                // A selection updates both labels and the picked player's own resolutionName, so
                // resolveNormalVideoShow can later read it back from the fullscreen instance.
                fragment.selectCallback = { position: Int, resolution: String ->
                    view.findViewById<ShapeTextView>(R.id.resolution).text = resolution
                    view.findViewById<ShapeTextView>(R.id.tv_castscreen_switch_src).text = resolution

                    view.resolutionName = resolution
                    view.resolutionClickCallback?.invoke(position, resolution)
                    it.viewGone()
                }
                // replaceFrag puts the fragment into the container, so opening the picker again
                // swaps in a new fragment rather than adding one.
                replaceFrag(
                    containerId, fragment
                )
            }
        }

    }

    /**
     * A null title is shown as an empty string.
     */
    fun setVideoTitle(title:String?){
        mTitleStr = title?:""
        mTitleTextView?.text=title?:""
        mTitleTextView?.requestFocus()
    }


    /**
     * Read only in the changeUiTo* overrides, so a change takes effect on the next UI state
     * change, not at once.
     */
    private var isShowHead:Boolean = true
    fun setIsShowHead(isShow:Boolean){
        this.isShowHead = isShow

    }

    /**
     * Hides both the bottom bar and the center play icon in every changeUiTo* override.
     */
    private var isShowBottom:Boolean = true
    fun setIsShowBottom(isShow:Boolean){
        this.isShowBottom = isShow

    }

    fun  getProgressBar() = mProgressBar
    fun hideWidget(){
        LogUtil.e("hideWidget")
       hideAllWidget()

    }

    fun showCompleteStatus(){
         changeUiToCompleteShow()
    }
    fun getCurrentPLayStatus() = mCurrentState

    /**
     * Creates the manager only when none is set, so a manager copied in by initFullUI is not
     * replaced.
     */
    fun initPoint(){
        if(commonVideoPointManager == null){
            commonVideoPointManager = CommonVideoPointManager(context)
        }

    }
    private var commonVideoPointManager:CommonVideoPointManager?=null
    private var videoAnchorBean:VideoAnchorBean?=null
    /**
     * The bean is kept so that initFullUI and backToNormal can apply it again after a switch; the
     * points attach to the cl_video_layout_common root of the player that getCurrentPlayer()
     * returns.
     */
    fun setKeyPoint(bean: VideoAnchorBean?){
        videoAnchorBean = bean
        commonVideoPointManager?.setKeyPoint(videoAnchorBean,getCurrentPlayer(),getCurrentPlayer().findViewById<ConstraintLayout>(R.id.cl_video_layout_common))
    }



    /**
     * The order is base behaviour, then point manager, then the host lambda, and all three get the
     * same fromUser and progress.
     */
    override fun showDragProgressTextOnSeekBar(
        fromUser: Boolean,
        progress: Int
    ) {
        super.showDragProgressTextOnSeekBar(fromUser, progress)
        commonVideoPointManager?.showDragProgressTextOnSeekBar(fromUser, progress,this.getCurrentPlayer())
        showDragProgressTextOnSeekBar?.invoke(fromUser, progress)
    }

    /**
     * The point manager sees every touch before the base class, and the base class alone decides
     * the return value.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        commonVideoPointManager?.onTouch(v, event, this.getCurrentPlayer())
        return super.onTouch(v, event)

    }


    /**
     * Hidden parts use INVISIBLE, not GONE, so the bars keep their layout space.
     */
    override fun changeUiToNormal() {
        super.changeUiToNormal()
        setViewShowState(mTopContainer, if(isShowHead)View.VISIBLE else View.INVISIBLE)
        setViewShowState(
            mBottomContainer,
            if(isShowBottom)View.VISIBLE else View.INVISIBLE
        )
        setViewShowState(mIvCenterIcon, if(!isShowBottom)View.INVISIBLE else View.VISIBLE)
    }


    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        setViewShowState(mTopContainer, if(isShowHead)View.VISIBLE else View.INVISIBLE)
        setViewShowState(
            mBottomContainer,
            if(isShowBottom)View.VISIBLE else View.INVISIBLE
        )
        setViewShowState(mIvCenterIcon, if(!isShowBottom)View.INVISIBLE else View.VISIBLE)
    }


    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        setViewShowState(mTopContainer, if(isShowHead)View.VISIBLE else View.INVISIBLE)
        setViewShowState(
            mBottomContainer,
            if(isShowBottom)View.VISIBLE else View.INVISIBLE
        )
        setViewShowState(mIvCenterIcon, if(!isShowBottom)View.INVISIBLE else View.VISIBLE)
    }


    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        setViewShowState(mTopContainer, if(isShowHead)View.VISIBLE else View.INVISIBLE)
        setViewShowState(
            mBottomContainer,
            if(isShowBottom)View.VISIBLE else View.INVISIBLE)
        setViewShowState(mIvCenterIcon, if(!isShowBottom)View.INVISIBLE else View.VISIBLE)
    }


    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        setViewShowState(mTopContainer, if(isShowHead)View.VISIBLE else View.INVISIBLE)
        setViewShowState(
            mBottomContainer,
            if(isShowBottom)View.VISIBLE else View.INVISIBLE
        )
        setViewShowState(mIvCenterIcon, if(!isShowBottom)View.INVISIBLE else View.VISIBLE)
    }


    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        setViewShowState(mTopContainer, if(isShowHead)View.VISIBLE else View.INVISIBLE)
        setViewShowState(
            mBottomContainer,
            if(isShowBottom)View.VISIBLE else View.INVISIBLE
        )
        setViewShowState(mIvCenterIcon, if(!isShowBottom)View.INVISIBLE else View.VISIBLE)
    }


    /**
     * Builds a floating copy of this player over android.R.id.content and makes it the manager's
     * active listener; it returns null if anything in the try throws, including a null size.
     */
    override fun showSmallVideo(
        size: Point?,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer? {
        val vp = CommonUtil.scanForActivity(context).findViewById<View>(
            android.R.id.content
        ) as ViewGroup
        // The frame holding the floating player with smallId from an earlier call is removed, so
        // at most one such window sits in the content view.
        val old = vp.findViewById<View>(smallId)
        if (old != null && old?.parent != null) {
            vp.removeView(old.parent as ViewGroup)
        }

        // Clearing the texture container frees the render surface for the floating player's
        // addTextureView.
        if (mTextureViewContainer.childCount > 0) {
            mTextureViewContainer.removeAllViews()
        }

        try {

            val player = CommonVideoPLayer(activityContext)
            player.id =  smallId
            val lpParent = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val frameLayout = FrameLayout(mContext)
            // The window sits flush right with its bottom edge at mid-screen: on a 1080x2340
            // screen with size 400x225, left is 680 and top is 945.
            val lpFrame = FrameLayout.LayoutParams(size!!.x, size.y)
            val left = CommonUtil.getScreenWidth(mContext) - size.x
            val top = CommonUtil.getScreenHeight(mContext) / 2 - size.y
            lpFrame.setMargins(left, top, 0, 0)
            frameLayout.addView(player, lpFrame)

            vp.addView(frameLayout, lpParent)
            cloneParams(this, player)
            player.showSmallCloseIcon()
            // The close and surface callbacks are passed on only if set at this moment; setting
            // them later does not reach this floating player.
            smallCloseIconCallback?.let { player.setSmallCloseIconClick(it) }
            val vSmallSurFace = player.findViewById<View>(R.id.v_small_surface)
            vSmallSurFace.viewVisible()
            smallContainerCallback?.let { player.setSmallContainerClick(it) }

            player.setIsTouchWiget(false)
            player.addTextureView()
            player.onClickUiToggle(null)
            player.setVideoAllCallBack(mVideoAllCallBack)
            player.setSmallVideoTextureView(SmallVideoTouch(player, left, top))
            // This instance becomes the last listener and the floating player the current one, so
            // playback events go to the floating player.
            gsyVideoManager.setLastListener(this)
            gsyVideoManager.setListener(player)
            if (mVideoAllCallBack != null) {
                Debuger.printfError("onEnterSmallWidget")
                mVideoAllCallBack.onEnterSmallWidget(mOriginUrl, mTitle, player)
            }
            return player
        } catch (e: Exception) {

            e.printStackTrace()
        }
        return null
    }
    fun showSmallCloseIcon(){
        mSmallCloseIcon?.viewVisible()
    }

    fun setSmallCloseIconClick(listener: () -> Unit){
       smallCloseIconCallback = listener
    }

    fun setSmallContainerClick(listener: () -> Unit){
        smallContainerCallback = listener
    }

    /**
     * Applies the flag at once when the manager is a GSYVideoManager, and stores it for the next
     * onPrepared.
     */
    fun changeMuteStatus(isMute:Boolean){
        isNeedMute = isMute
        (gsyVideoManager as? GSYVideoManager)?.setNeedMute(isMute)
    }
    fun isNeedMute():Boolean{
        return isNeedMute
    }

    /**
     * Each prepare reapplies the stored mute flag, so a mute set before playback or across source
     * changes stays in effect.
     */
    override fun onPrepared() {
        super.onPrepared()
        (gsyVideoManager as? GSYVideoManager)?.setNeedMute(isNeedMute)
        onPlayPrepareListener?.invoke()
    }

    override fun onSeekComplete() {
        super.onSeekComplete()
        LogUtil.e("123456")

    }

    override fun onVideoPause() {
        super.onVideoPause()
    }


}
