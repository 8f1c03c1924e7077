/*
 * Runs the landscape-style TRTC live room screen: a 16:9 video strip under the status bar in
 * portrait, and a full-screen view with its own IM list in landscape. initViewAndData reads the
 * base's live info bean once to set the mute state, title, offline banner and first layout, then
 * registers for IM events, creates the multi-join manager and wires the click handlers. TRTC
 * remote-user callbacks are routed by user id: the teacher's big and sub streams, a "tiw"-prefixed
 * user's small stream, or the multi-join manager for everyone else. Numeric IM system messages
 * update the mute flags, the banner, the streams (changeSubVideoView) and the window arrangement
 * (changeLayout), which rebuilds one ConstraintSet. The fields isFullScreen,
 * mCurIsMultiJoinScreen, curLayoutInfoBean and moreLayoutHeight are shared by these paths and
 * decide how each later call behaves.
 */
package com.jz.jzkjapp.ui.live.detail.landscape.live

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.model.IMNetMsgBean
import com.jz.jzkjapp.model.LiveIMMsgBean
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.base.trtc.LiveTRTCFragment
import com.jz.jzkjapp.ui.live.detail.impl.LiveRefreshListener
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.jz.jzkjapp.ui.live.detail.manager.LiveTRTCJoinManager
import com.jz.jzkjapp.widget.dialog.live.LiveInputDialog
import com.jz.jzkjapp.widget.view.LiveTRTCListView
import com.jz.jzkjapp.widget.view.LiveTRTCView
import com.jz.jzkjapp.widget.view.MsgListView
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloudDef
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.LogUtil
import com.melrenia.des.utils.ScreenUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Registered as the LiveIMManager listener in initIMMsg and removed again in onDetach, so system
 * messages and member counts reach this fragment only between those two calls.
 */
class LiveLandscapeTRTCFragment :
    LiveTRTCFragment(),
    LiveIMManager.LiveIMEventListener,
    LiveRefreshListener {

    companion object {
        /**
         * Takes no arguments; the room data all come from the base's getLiveInfoBean when
         * initViewAndData runs.
         */
        @JvmStatic
        fun newInstance() = LiveLandscapeTRTCFragment()
    }

    /**
     * Every findViewById id used below must exist in this layout, because
     * requireView().findViewById is used without null checks in most places.
     */
    override fun getLayout(): Int = R.layout.fragment_live_landscape_trtc

    /**
     * Invoked from the input dialog's send-picture button; while it is null, that tap does
     * nothing.
     */
    var sendPictureCallback: (() -> Unit)? = null
    /**
     * Forwarded from the full-screen IM manager's refreshCallback, so it can only fire after the
     * first switch to landscape has created that manager.
     */
    var fullScreenImRefreshCallback: (() -> Unit)? = null

    /**
     * Only a starting value; initViewAndData replaces it with screen width × 9 / 16, and every
     * later portrait height is computed from it.
     */
    private var notFullHeight = dpToPx(200f)

    /**
     * Holds 0 before multi mode, dpToPx(48f) in shrink mode and dpToPx(105f) when expanded; in
     * portrait it is added to notFullHeight only while the list sits below the video (layout type
     * 2).
     */
    private var moreLayoutHeight = 0 // 多人界面布局的高度

    /**
     * Mirrors the last available flag reported for the teacher's sub stream in
     * onUserVideoAvailable.
     */
    private var hasSubVideo = false // 是否存在板书视频

    /**
     * The last non-null layout given to changeLayout; the shrink and spread buttons and the join
     * manager's layout callback replay it, and the "tiw" stream reads its template.
     */
    private var curLayoutInfoBean: IMCustomMsgBean.LayoutInfoBean? = null

    /**
     * 是否处于多人分屏模式
     */
    private var mCurIsMultiJoinScreen = false

    /**
     * Flipped on every tap of the root view; it is not reset on orientation change, so after a
     * rotation the first tap may hide controls that the new mode has just shown.
     */
    private var isClickScreen = false // 点击手机屏幕，是否显示/隐藏直播间布局

    /**
     * Changed only in onConfigurationChanged, not when the orientation is requested, so between a
     * button tap and the configuration callback it still holds the old mode.
     */
    private var isFullScreen = false // 手机是否处于全屏模式（即为横屏状态）

    private var multiJoinManager: LiveTRTCJoinManager? = null // 展示多人的管理器
    private var liveFullScreenImManager: LiveFullScreenImManager? = null // 全屏的IM管理类(全屏优惠券等状态的显示在此类中)

    /**
     * Personal mute. The input is usable when neither this nor mIsForbidAll is set, or when the
     * user is a manager; system messages 3 to 6 keep both flags current.
     */
    private var mIsForbid = false // 是否被禁言（个人）
    private var mIsForbidAll = false // 是否全员禁言

    /**
     * Managers bypass both mute flags everywhere below, and the flag is also passed to the input
     * dialog.
     */
    var mIsManager = false // 是否是管理员
    /**
     * Non-null only while a dialog is open; the dismiss callback sets it back to null.
     */
    var liveInputDialog: LiveInputDialog? = null // 输入提问框


    /**
     * Order matters here: the size and mute state are applied first, then IM registration, then
     * the multi-join manager, then the click handlers, which call changeLayout and so read
     * multiJoinManager.
     */
    override fun initViewAndData() {
        super.initViewAndData()

        // 修改沉浸式状态栏样式
        ImmersionBar.with(this, false).apply {
            // Portrait styling: a black status bar with light text that the layout does not draw
            // under. The portrait branch of onConfigurationChanged repeats the same settings.
            reset()
            fitsSystemWindows(true)
            statusBarColor(R.color.black)
            statusBarDarkFont(false)
        }.init()

        // Height of a 16:9 strip across the screen width, truncated by toInt; e.g. a width of 1080
        // px gives 1080 × 9 / 16 = 607.5, stored as 607.
        notFullHeight = (ScreenUtils.getScreenWidth(activity) * 9.0 / 16.0).toInt()

        // 更新非全屏界面高度
        val rootLayout = requireView().findViewById<RelativeLayout>(R.id.rl_live_landscape_trtc_root)
        (rootLayout.layoutParams as? FrameLayout.LayoutParams)?.let { layoutParams ->
            layoutParams.height = notFullHeight
            // The safe cast skips this resize when the root's parent is not a FrameLayout;
            // assigning layoutParams again is what makes the new height take effect.
            rootLayout.layoutParams = layoutParams
        }

        // With no live info bean, none of the mute, title, banner, layout or picture-button setup
        // below runs, and the views keep their layout defaults.
        getLiveInfoBean()?.let { infoBean ->
            mIsManager = (infoBean.is_manager == 1)
            mIsForbid = (infoBean.is_silence == 1)
            // The flags count only the value 1 as set. The input line below is enabled when both
            // silence fields are 0, and the mute hint is shown when either is 1, so any other
            // value (say is_silence = 2) disables the input and also hides the hint. Managers
            // always get the input.
            mIsForbidAll = (infoBean.is_silence_all == 1)

            // 是否被禁言
            requireView().findViewById<TextView>(R.id.edt_live_surface)
                .isEnabled = (infoBean.is_silence == 0 && infoBean.is_silence_all == 0) || mIsManager
            // 是否被禁言
            viewShow(
                requireView().findViewById<LinearLayout>(R.id.ll_live_surface_edt),
                (infoBean.is_silence == 0 && infoBean.is_silence_all == 0) || mIsManager
            )

            // 是否被禁言提示
            viewShow(
                requireView().findViewById<TextView>(R.id.tv_live_surface_forbid_status),
                (infoBean.is_silence == 1 || infoBean.is_silence_all == 1) && !mIsManager
            )

            // The title is the room name; tapping it acts as the back button (see initListener).
            requireView().findViewById<TextView>(R.id.tv_live_surface_title).text = infoBean.name
            // live_status 0 shows the "teacher is setting up" text, and any other status shows the
            // "teacher stepped away" text.
            requireView().findViewById<TextView>(R.id.tv_live_surface_disconnect).text =
                if (infoBean.live_status == 0) "老师正在调试设备，马上就来哦～" else "老师暂时离开，马上就回来哦～"
            // The banner is shown before the start (status 0) or during a live with push stopped
            // (status 1 and stop_push 1); e.g. status 1 with stop_push 0 hides it.
            viewShow(
                requireView().findViewById<RelativeLayout>(R.id.rl_live_surface_disconnect),
                infoBean.live_status == 0 || ((infoBean.live_status == 1) && (infoBean.stop_push == 1))
            )

            // Only is_guest, small_position and template are copied into a fresh bean. This runs
            // before initMultiJoin, so multiJoinManager is still null, changeLayout treats the
            // join count as zero, and the small window and join list start hidden.
            // changeSubVideoView is not called here, so streams start from onUserVideoAvailable.
            infoBean.layout_info?.let { bean ->
                changeLayout(IMCustomMsgBean.LayoutInfoBean().apply {
                    is_guest = bean.is_guest
                    small_position = bean.small_position
                    template = bean.template
                })
            }

            // 是否显示房间人数
            viewShow(
                requireView().findViewById<TextView>(R.id.tv_live_surface_person),
                infoBean.is_show_play_count == 1
            )

            // 是否展示发送图片
            (activity as? LiveActivity)?.liveInputManager?.sendPictureBtnVisible(infoBean.sub_pic == 2)

            // 是否显示发送图片按钮
            viewShow(
                requireView().findViewById<ImageView>(R.id.iv_live_surface_send_picture),
                infoBean.sub_pic == 2
            )
        }

        // Sets the listener first, then requests the member count; the count comes back through
        // getGroupMemberCountSuccess.
        initIMMsg()
        // Must run before initListener and before any join callback, since changeLayout and the
        // local start/stop methods only reach the join list through this manager.
        initMultiJoin()

        initListener()
    }

    private fun initIMMsg() {
        LiveIMManager.getInstance().setLiveIMManagerListener(this)
        LiveIMManager.getInstance().getMemberCount()
    }

    /**
     * The join manager shares the base's mTRTCCloud and renders into the list view. It calls back
     * here when the local user's join state changes, and again when its user count changes.
     */
    private fun initMultiJoin() {
        // 多人教室管理类
        multiJoinManager = LiveTRTCJoinManager().apply {
            // 实例化trtcCloud对象
            setTRTCCloud(mTRTCCloud)

            // 设置容器
            initRootView(requireView().findViewById<LiveTRTCListView>(R.id.list_live_landscape_video))

            // Null if the host is not a BaseLiveActivity.
            setActivity(activity as? BaseLiveActivity<*>)

            // Maps the manager's (isVideo, isMute, isStop) event onto this fragment: with isStop,
            // video or audio publishing stops; otherwise the matching track is muted or unmuted.
            // E.g. (false, true, false) calls muteLocalAudio(true).
            setOnMyJoinListener { isVideo, isMute, isStop ->
                if (isStop) {
                    if (isVideo) prepareStopLocalVideo() else prepareStopLocalAudio()
                } else if (isVideo) {
                    muteLocalVideo(isMute)
                } else {
                    muteLocalAudio(isMute)
                }
            }

            // 设置改变布局回调
            setOnChangeLayoutListener { _, joinUsersSize ->
                // 如果非多人模式，并且多出画面，应重新排布视频窗口
                if (joinUsersSize > 1 && !mCurIsMultiJoinScreen) {
                    // 重绘视频布局
                    changeLayout(curLayoutInfoBean)
                }
            }

        }

    }

    /**
     * Each handler looks its views up again through requireView, so all of them assume the
     * fragment view still exists when the click arrives.
     */
    private fun initListener() {
        // 点击屏幕
        requireView().findViewById<RelativeLayout>(R.id.rl_live_landscape_trtc_root).onClick {
            // One tap shows the overlay controls and the next hides them, driven only by this
            // toggle.
            isClickScreen = !isClickScreen

            viewShow(
                requireView().findViewById<RelativeLayout>(R.id.rl_live_surface_head),
                isClickScreen
            )

            // In portrait the bottom control bar follows the toggle; in landscape the full-screen
            // control strip does, along with the header.
            if (!isFullScreen) {
                viewShow(
                    requireView().findViewById<RelativeLayout>(R.id.rl_live_surface_not_full_screen),
                    isClickScreen
                )
            } else {
                viewShow(
                    requireView().findViewById<LinearLayout>(R.id.ll_live_surface_full_screen),
                    isClickScreen
                )
                viewShow(
                    requireView().findViewById<RelativeLayout>(R.id.rl_live_surface_head),
                    isClickScreen
                )
            }

        }

        // 分享
        requireView().findViewById<ImageView>(R.id.iv_live_surface_share).onClick {
            (activity as? BaseLiveActivity<*>)?.sensorsClickEvent("分享")

            // Full screen and portrait open different invite dialogs on the host activity.
            if (isFullScreen) {
                (activity as? BaseLiveActivity<*>)?.showInviteRankDialog()
            } else {
                (activity as? BaseLiveActivity<*>)?.showInviteRank()
            }
        }

        // 返回
        requireView().findViewById<ImageView>(R.id.iv_live_surface_back).onClick {
            // In full screen, back only clears the fullscreen flag and asks for portrait; the
            // layout switch and the isFullScreen reset happen later in onConfigurationChanged.
            if (isFullScreen) {
                activity?.window?.clearFlags(FLAG_FULLSCREEN)

                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                // Outside full screen, a LiveActivity host gets its own back handling; any other
                // host is finished directly.
                if (activity is LiveActivity) {
                    (activity as LiveActivity).onBackPressed()
                } else {
                    activity?.finish()
                }
            }
        }

        // 标题点击
        requireView().findViewById<TextView>(R.id.tv_live_surface_title)?.setOnClickListener {
            // Delegates to the back button, so the title tap also leaves full screen first when
            // isFullScreen is set.
            requireView().findViewById<ImageView>(R.id.iv_live_surface_back).performClick()
        }

        // 切换全屏
        requireView().findViewById<ImageView>(R.id.iv_live_surface_full_screen).onClick {
            (activity as? BaseLiveActivity<*>)?.sensorsClickEvent("全屏")

            // Fullscreen flag and landscape request go together; the landscape branch of
            // onConfigurationChanged then resizes the root and builds the IM view.
            activity?.window?.addFlags(FLAG_FULLSCREEN)

            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        // 紧凑模式
        requireView().findViewById<ImageView>(R.id.iv_live_landscape_trtc_shrink).onClick {
            // Acts only when the list is expanded. It puts the list into shrink mode, then
            // reapplies the stored layout in shrink-only mode to resize the list and swap the
            // buttons. If no layout has been stored yet, changeLayout returns at once and only the
            // list's own mode changes.
            if (!requireView().findViewById<LiveTRTCListView>(R.id.list_live_landscape_video).getCurIsShrinkMode()) {
                requireView().findViewById<LiveTRTCListView>(R.id.list_live_landscape_video).setShrinkMode()
                changeLayout(curLayoutInfoBean, true)
            }
        }

        // 展开
        requireView().findViewById<ImageView>(R.id.iv_live_landscape_trtc_spread).onClick {
            // The reverse of the shrink button: it acts only when the list is in shrink mode.
            if (requireView().findViewById<LiveTRTCListView>(R.id.list_live_landscape_video).getCurIsShrinkMode()) {
                requireView().findViewById<LiveTRTCListView>(R.id.list_live_landscape_video).recoveryLayout()
                changeLayout(curLayoutInfoBean, true)
            }
        }

        // 输入提问
        requireView().findViewById<TextView>(R.id.edt_live_surface).onClick {
            (activity as? BaseLiveActivity<*>)?.sensorsClickEvent("输入框")

            // 弹出输入框
            liveInputDialog = LiveInputDialog.newInstance()
                .setIsAsk(requireView().findViewById<CheckBox>(R.id.cb_live_surface_ask).isChecked)
                .setIsManager(mIsManager)
                .setSendPictureBtnVisible(getLiveInfoBean()?.sub_pic == 2)
                .setOnSendCallback { content, isAsk, _ ->
                    if (activity is LiveActivity) {
                        (activity as LiveActivity).onLiveSendTextMsg(content, isAsk)
                    }

                    // 设置Btn状态
                    requireView().findViewById<CheckBox>(R.id.cb_live_surface_ask).isChecked = isAsk

                    // 关闭键盘
                    (activity as? BaseLiveActivity<*>)?.closeLiveKeyboard()
                }
                .setOnDismissCallback { isAsk ->
                    // 设置Btn状态
                    requireView().findViewById<CheckBox>(R.id.cb_live_surface_ask).isChecked = isAsk

                    // 移除弹窗
                    liveInputDialog = null
                }
                .setOnSendPictureCallback {
                    // Only the picture request is forwarded; what happens next depends on whoever
                    // set sendPictureCallback.
                    sendPictureCallback?.invoke()
                }

            // liveInputDialog was assigned just above on the same click, so the !! holds here; it
            // becomes null again when the dialog is dismissed.
            liveInputDialog!!.show(childFragmentManager)
        }

        // 点击跳转连接
        requireView().findViewById<ImageView>(R.id.iv_live_surface_recommend).onClick {
            (activity as? BaseLiveActivity<*>)?.sensorsClickEvent("购买")
            (activity as? BaseLiveActivity<*>)?.showLiveRecommendDialog()
        }

    }

    /**
     * These four getters hand the base the render targets for the small window, the teacher's main
     * stream, the board stream and the "tiw" stream. Each calls requireView, which throws
     * IllegalStateException if it is used while the fragment has no view.
     */
    override fun getSmallVideoView(): LiveTRTCView {
        return requireView().findViewById(R.id.video_view_live_landscape_small)
    }

    override fun getBigVideoView(): TXCloudVideoView {
        return requireView().findViewById(R.id.video_view_live_landscape_big)
    }

    override fun getSubVideoView(): TXCloudVideoView {
        return requireView().findViewById(R.id.video_view_live_landscape_sub)
    }

    override fun getTiwVideoView(): TXCloudVideoView {
        return requireView().findViewById(R.id.video_view_live_landscape_tiw)
    }

    /**
     * After the base starts publishing video, the local user is added to the join list with their
     * avatar, nickname and IM user id. This entry differs from the audio one in
     * prepareStartLocalAudio only in the fourth argument (true here, false there) and the last one
     * (1 here, 2 there).
     */
    override fun prepareStartLocalVideo() {
        super.prepareStartLocalVideo()

        // When no local user info is stored, publishing still starts but no join-list entry is
        // added.
        LocalBeanInfo.getUserMainInfo()?.user_info?.let { userInfo ->
            multiJoinManager?.addLiveJoinUser(
                LiveTRTCJoinManager.LiveJoinUserBean(
                    userInfo.avatarurl,
                    userInfo.nickname,
                    LiveIMManager.getInstance().getUserId(),
                    true,
                    true,
                    true,
                    false,
                    false,
                    false,
                    true,
                    1
                )
            )
        }
    }

    /**
     * Leaves full screen by the same steps as the back button, then stops local video; system
     * message 9 and stopLive also end a call through this method.
     */
    override fun prepareStopLocalVideo() {
        super.prepareStopLocalVideo()

        // 退出全屏
        if (isFullScreen) {
            activity?.window?.clearFlags(FLAG_FULLSCREEN)
            activity?.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Runs after the orientation request, so the request is made even if stopping fails.
        stopLocalVideo()
    }

    /**
     * The audio-only version of prepareStartLocalVideo; it also adds the local user to the join
     * list.
     */
    override fun prepareStartLocalAudio() {
        super.prepareStartLocalAudio()
        LocalBeanInfo.getUserMainInfo()?.user_info?.let { userInfo ->
            multiJoinManager?.addLiveJoinUser(
                LiveTRTCJoinManager.LiveJoinUserBean(
                    userInfo.avatarurl,
                    userInfo.nickname,
                    LiveIMManager.getInstance().getUserId(),
                    false,
                    true,
                    true,
                    false,
                    false,
                    false,
                    true,
                    2
                )
            )
        }
    }

    /**
     * Same exit-full-screen step as prepareStopLocalVideo, then stops the local audio.
     */
    override fun prepareStopLocalAudio() {
        super.prepareStopLocalAudio()

        // 退出全屏
        if (isFullScreen) {
            activity?.window?.clearFlags(FLAG_FULLSCREEN)
            activity?.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        stopLocalAudio()
    }

    /**
     * The join list takes an "audio available" flag, so mute is inverted: muteLocalAudio(true)
     * sends false. System message 26 (types 12 and 13) and the join manager's callback both come
     * through here.
     */
    override fun muteLocalAudio(isMute: Boolean) {
        super.muteLocalAudio(isMute)

        multiJoinManager?.updateLiveJoinAudioUser(
            LiveIMManager.getInstance().getUserId(),
            !isMute
        )

        // The small window's mute animation matters only in single mode; in multi mode the small
        // window is hidden and the list shows the state.
        if (!mCurIsMultiJoinScreen) {
            // 设置动画
            getSmallVideoView()?.setIsMuteAudio(isMute)
        }
    }

    /**
     * The teacher, "tiw"-prefixed users and the local user are not join-list members. With no live
     * info bean the teacher id is null, never equals userId, and so is not filtered out.
     */
    override fun onRemoteUserEnterRoom(userId: String) {
        LogUtil.e("onRemoteUserEnterRoom -- $userId")
        if (userId == getLiveInfoBean()?.teacher_user_id?.toString()
            || userId.startsWith(
                "tiw"
            )
            || userId == LiveIMManager.getInstance().getUserId()
        ) {
            return
        }

        // Any other user joining the room gets a join-list entry, by id only.
        multiJoinManager?.addLiveJoinUser(userId)
    }

    /**
     * Uses the same filter as onRemoteUserEnterRoom, so only users that were added there get
     * removed.
     */
    override fun onRemoteUserLeaveRoom(userId: String) {
        LogUtil.e("onRemoteUserLeaveRoom -- $userId")
        if (userId == getLiveInfoBean()?.teacher_user_id?.toString() || userId.startsWith(
                "tiw"
            ) || userId == LiveIMManager.getInstance()
                .getUserId()
        ) {
            return
        }

        multiJoinManager?.removeLiveJoinUser(userId)
    }

    /**
     * Unlike enter and leave, this check does not skip the local user, so a callback carrying the
     * local user's id also reaches the join list.
     */
    override fun onUserAudioAvailable(userId: String, available: Boolean) {
        if (userId == getLiveInfoBean()?.teacher_user_id?.toString() || userId.startsWith(
                "tiw"
            )
        ) {
            return
        }

        // Logging follows the filter, so teacher and "tiw" audio changes are not logged.
        LogUtil.e("onUserAudioAvailable -- $userId -- $available")

        multiJoinManager?.updateLiveJoinAudioUser(
            userId,
            available
        )
    }

    /**
     * Routing is by stream type and then user id: the teacher's sub stream goes to the sub view,
     * the teacher's main stream to the big view, the "tiw" user's stream to the tiw view, and
     * anyone else to the join list.
     */
    override fun onUserVideoAvailable(userId: String, available: Boolean, isSubVideo: Boolean) {
        if (isSubVideo) {
            // A sub stream is rendered only when it comes from the teacher; sub streams from other
            // users are ignored.
            if (userId != getLiveInfoBean()?.teacher_user_id?.toString()) {
                return
            }

            // Written before the view start or stop, so it holds the latest reported availability.
            hasSubVideo = available

            // Sub streams are started here no matter which template is active; changeSubVideoView
            // later starts or stops them as the layout changes.
            if (available) {
                mTRTCCloud.startRemoteView(
                    userId,
                    TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB, getSubVideoView()
                )
            } else {
                mTRTCCloud.stopRemoteView(
                    userId,
                    TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB
                )
            }
        } else {
            // The teacher's main stream always renders into the big view; changeLayout only moves
            // and resizes that view.
            if (userId == getLiveInfoBean()?.teacher_user_id?.toString()) {
                if (available) {
                    mTRTCCloud?.startRemoteView(
                        userId,
                        TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, getBigVideoView()
                    )
                } else {
                    mTRTCCloud.stopRemoteView(
                        userId,
                        TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG
                    )
                }
            } else if (userId.startsWith("tiw")) {
                if (available) {
                    // The id is stored even when the template below does not render the stream, so
                    // a later layout message for template 2 or 4 can start it through
                    // changeSubVideoView.
                    setTiwUserId(userId)

                    // A stored layout takes priority; before any layout message arrives, the
                    // template comes from the live info bean, and with neither the stream is not
                    // started.
                    val liveTemplate = curLayoutInfoBean?.template ?: getLiveInfoBean()?.layout_info?.template

                    // The third stream is rendered only for templates 2 and 4, matching
                    // changeSubVideoView. The template here is read from curLayoutInfoBean, and
                    // from the live info bean when no layout has been stored yet.
                    if (liveTemplate == 2 || liveTemplate == 4) {
                        mTRTCCloud.startRemoteView(
                            userId,
                            TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SMALL, getTiwVideoView()
                        )
                    }
                } else {
                    // Cleared before stopping, so later changeSubVideoView calls no longer use
                    // this user's id.
                    setTiwUserId("")

                    mTRTCCloud.stopRemoteView(
                        userId,
                        TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SMALL
                    )
                }

            } else {
                // Every other user's video change goes to the join list.
                LogUtil.e("onUserVideoAvailable -- $userId -- $available")

                // lifecycleScope runs on the main thread and is cancelled when the fragment's
                // lifecycle is destroyed, so an update still waiting out its 100 ms delay is then
                // dropped.
                lifecycleScope.launch {
                    delay(100)

                    multiJoinManager?.updateLiveJoinVideoUser(
                        userId,
                        available
                    )
                }

            }
        }

    }

    /**
     * 获取音量
     */
    override fun onUserVoiceVolume(userVolumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo>?) {
        // 如果是多人设置的动画，如果是单人只处理自己的音波动画
        if (mCurIsMultiJoinScreen) {
            // In multi mode the whole volume list goes to the join manager, which animates each
            // member.
            multiJoinManager?.onUserVoiceVolume(userVolumes)
        } else {
            // 设置动画，只处理自己的
            var selfVolume = 0
            // In single mode only the local user's volume is used; if the list is null or lacks
            // the local user, 0 is sent, which lets the small window's animation settle.
            userVolumes?.find { trtcVolumeInfo ->
                trtcVolumeInfo.userId == LiveIMManager.getInstance().getUserId()
            }?.let { trtcVolumeInfo ->
                selfVolume = trtcVolumeInfo.volume
            }
            // E.g. an entry with volume 40 for the local id passes 40; other users' entries are
            // ignored here.
            getSmallVideoView()?.onUserVoiceVolume(selfVolume)
        }

    }

    /**
     * The text is set inside post, so it is applied on the view's UI thread even if the count
     * arrives elsewhere; e.g. 12 shows "12人观看".
     */
    override fun getGroupMemberCountSuccess(count: Int) {
        requireView().findViewById<TextView>(R.id.tv_live_surface_person)?.post {
            requireView().findViewById<TextView>(R.id.tv_live_surface_person)?.text = "${count}人观看"
        }
    }

    /**
     * Dispatches on the numeric message type; types without a branch below are ignored.
     */
    override fun onReceiveSystemMsg(msgBean: IMCustomMsgBean) {
        when (msgBean.type) {
            // 被禁言
            3 -> {
                // 匹配当前用户是否被禁言，如果是自己则关闭输入框
                if (msgBean.im_user_id == V2TIMManager.getInstance().loginUser && !mIsManager) {
                    // 设置禁言
                    requireView().findViewById<TextView>(R.id.edt_live_surface).isEnabled = false
                    // Type 3 takes effect only when the target is the logged-in IM user and not a
                    // manager. It hides the input row, shows the mute hint and closes the
                    // keyboard.
                    viewGone(requireView().findViewById<LinearLayout>(R.id.ll_live_surface_edt))
                    viewVisible(requireView().findViewById<TextView>(R.id.tv_live_surface_forbid_status))

                    (activity as? BaseLiveActivity<*>)?.closeLiveKeyboard()

                    mIsForbid = true
                }
            }

            // 取消禁言
            4 -> {
                // 匹配当前用户是否取消禁言，如果是自己则开启输入框
                if (msgBean.im_user_id == V2TIMManager.getInstance().loginUser) mIsForbid = false
                // Type 4 always clears the personal flag for the target user, but reopens the
                // input only if there is no room-wide mute or the user is a manager. E.g. with
                // room-wide mute on, the flag clears and the input stays hidden until type 6.
                if (msgBean.im_user_id == V2TIMManager.getInstance().loginUser && (!mIsForbidAll || mIsManager)) {
                    requireView().findViewById<TextView>(R.id.edt_live_surface).isEnabled = true
                    viewVisible(requireView().findViewById<LinearLayout>(R.id.ll_live_surface_edt))
                    viewGone(requireView().findViewById<TextView>(R.id.tv_live_surface_forbid_status))

                    (activity as? BaseLiveActivity<*>)?.closeLiveKeyboard()
                }
            }

            // Type 5 records the room-wide mute for everyone, but only non-managers lose the
            // input.
            5 -> {
                // 设置全体禁言
                mIsForbidAll = true
                if (!mIsManager) {
                    requireView().findViewById<TextView>(R.id.edt_live_surface).isEnabled = false
                    viewGone(requireView().findViewById<LinearLayout>(R.id.ll_live_surface_edt))
                    viewVisible(requireView().findViewById<TextView>(R.id.tv_live_surface_forbid_status))

                    (activity as? BaseLiveActivity<*>)?.closeLiveKeyboard()
                }
            }

            // Type 6 reopens the input only when the personal flag is also clear, so a user muted
            // personally stays muted after a room-wide unmute.
            6 -> {
                // 取消全体禁言
                mIsForbidAll = false
                if (!mIsForbid) {
                    requireView().findViewById<TextView>(R.id.edt_live_surface).isEnabled = true
                    viewVisible(requireView().findViewById<LinearLayout>(R.id.ll_live_surface_edt))
                    viewGone(requireView().findViewById<TextView>(R.id.tv_live_surface_forbid_status))

                    (activity as? BaseLiveActivity<*>)?.closeLiveKeyboard()

                    mIsForbid = false
                }
            }

            // Type 9 always shows the offline banner. If a call is active, it also stops local
            // video (leaving full screen first) and shows the "call ended" toast.
            9 -> {
                // 本次连麦已结束了
                if (getCurIsCall()) {
                    prepareStopLocalVideo()
                    (activity as? BaseLiveActivity<*>)?.showToastTip(
                        "本次连麦已结束",
                        R.mipmap.icon_live_toast_warn
                    )
                }

                viewVisible(requireView().findViewById<RelativeLayout>(R.id.rl_live_surface_disconnect))
            }

            // 隐藏老师离开提示
            7, 10 -> {

                // Types 7 and 10 both only hide the offline banner.
                viewGone(requireView().findViewById<RelativeLayout>(R.id.rl_live_surface_disconnect))

            }

            // 布局切换消息
            27 -> {
                // Streams are switched for the new template first, and then the windows are
                // rearranged; changeLayout also stores this bean for the shrink, spread and
                // join-count replays.
                val layoutInfo = msgBean.layout_info
                changeSubVideoView(layoutInfo.template)
                changeLayout(layoutInfo)
            }

            // 连麦禁言
            26 -> {
                // All three must match: the message's broadcast id, as a string, equals the host's
                // live id; join_anchor_type is 4; and the inner target is the logged-in IM user.
                if (msgBean.data.broadcast_id.toString() == (activity as? BaseLiveActivity<*>)?.getLiveId()
                    && msgBean.join_anchor_type == 4
                    && msgBean.data.im_user_id == V2TIMManager.getInstance().loginUser
                    ) {
                    // Inner type 12 mutes and 13 unmutes the local microphone, and only while a
                    // call is active; any other inner type is ignored.
                    when (msgBean.data.type) {
                        // 静音消息
                        12 -> {
                            if (getCurIsCall()) {
                                muteLocalAudio(true)
                            }
                        }
                        // 解除静音消息
                        13 -> {
                            if (getCurIsCall()) {
                                muteLocalAudio(false)
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * 改变视频窗口模式
     */
    private fun changeSubVideoView(layoutType: Int) {
        // Template 0 stops the teacher, third and board streams. Templates 1 to 5 start the
        // teacher's big stream again; 1 stops the other two. Templates 2 and 4 start the third
        // stream, and 3 and 5 start the board stream. Any other value changes nothing.
        if (layoutType in 1..5) mTRTCCloud?.startRemoteView(
            getLiveInfoBean()?.teacher_user_id?.toString(),
            TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, getBigVideoView()
        )
        // The teacher id is read from the live info bean and the "tiw" id from the base at call
        // time, so both reflect the latest onUserVideoAvailable and setTiwUserId calls.
        when (layoutType) {
            0 -> {
                // 关闭老师
                mTRTCCloud?.stopRemoteView(
                    getLiveInfoBean()?.teacher_user_id?.toString(),
                    TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG
                )
                // 关闭第三画面
                mTRTCCloud?.stopRemoteView(
                    getTiwUserId(),
                    TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SMALL
                )
                // 关闭板书
                mTRTCCloud?.stopRemoteView(
                    getLiveInfoBean()?.teacher_user_id?.toString(),
                    TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB
                )
            }
            // Template 1 shows the teacher only, so the other two streams are stopped while the
            // big stream started above stays on.
            1 -> {
                // 关闭第三画面
                mTRTCCloud?.stopRemoteView(
                    getTiwUserId(),
                    TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SMALL
                )
                // 关闭板书
                mTRTCCloud?.stopRemoteView(
                    getLiveInfoBean()?.teacher_user_id?.toString(),
                    TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB
                )
            }
            // The tiw id may still be empty here if that user has not yet reported video.
            2, 4 -> {
                // 推第三画面
                mTRTCCloud?.startRemoteView(
                    getTiwUserId(),
                    TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SMALL, getTiwVideoView()
                )
            }
            3, 5 -> {
                // 推板书
                mTRTCCloud?.startRemoteView(
                    getLiveInfoBean()?.teacher_user_id?.toString(),
                    TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB, getSubVideoView()
                )
            }
        }
    }

    /**
     * 改变布局
     * @param isOnlyChangeShrink 是否是只是改变收起样式
     */
    private fun changeLayout(
        layoutInfo: IMCustomMsgBean.LayoutInfoBean?,
        isOnlyChangeShrink: Boolean = false
    ) {
        // A null layout changes nothing, not even the stored one, so shrink or spread taps made
        // before any layout has arrived do not resize anything.
        if (layoutInfo != null) {
            curLayoutInfoBean = layoutInfo
        } else {
            return
        }

        // Cloning the current constraints means ids not touched below keep their current placement
        // and visibility.
        val set = ConstraintSet()
        set.clone(requireView().findViewById<ConstraintLayout>(R.id.cl_live_landscape_trtc_video_root))

        // 只改变收起按钮模式
        if (isOnlyChangeShrink) {
            // In shrink-only mode, only the list height and the button pair change: 48 dp when
            // shrunk, 105 dp when expanded.
            moreLayoutHeight = if (requireView().findViewById<LiveTRTCListView>(R.id.list_live_landscape_video).getCurIsShrinkMode()) {
                dpToPx(48f)
            } else {
                dpToPx(105f)
            }

            // 设置更多窗口的高度
            if (!isFullScreen) {
                // In portrait the root grows by the list height; e.g. 607 px + dpToPx(105f) when
                // expanded. In full screen the root is MATCH_PARENT and is left alone. post defers
                // the change until the view has finished its current pass.
                requireView().findViewById<RelativeLayout>(R.id.rl_live_landscape_trtc_root)
                    ?.post {
                        (requireView().findViewById<RelativeLayout>(R.id.rl_live_landscape_trtc_root)
                            .layoutParams as FrameLayout.LayoutParams)
                            .let { layoutParams ->
                                // 需要将更多窗口的高度也添加进去
                                layoutParams.height = notFullHeight + moreLayoutHeight
                                requireView().findViewById<RelativeLayout>(R.id.rl_live_landscape_trtc_root)
                                    .layoutParams = layoutParams
                            }
                    }
            }

            // Only one of the shrink and spread buttons is visible, the one that switches to the
            // other mode.
            if (requireView().findViewById<LiveTRTCListView>(R.id.list_live_landscape_video).getCurIsShrinkMode()) {
                set.setVisibility(R.id.iv_live_landscape_trtc_shrink, ConstraintSet.GONE)
                set.setVisibility(R.id.iv_live_landscape_trtc_spread, ConstraintSet.VISIBLE)
            } else {
                set.setVisibility(R.id.iv_live_landscape_trtc_shrink, ConstraintSet.VISIBLE)
                set.setVisibility(R.id.iv_live_landscape_trtc_spread, ConstraintSet.GONE)
            }
            // The list gets the new height in the same set, so the list and the root grow or
            // shrink together.
            set.constrainHeight(R.id.list_live_landscape_video, moreLayoutHeight)
            set.applyTo(requireView().findViewById<ConstraintLayout>(R.id.cl_live_landscape_trtc_video_root))

            // Returns before the clear calls below, so the other windows keep their arrangement.
            return
        }

        // Clearing these four ids removes all their old constraints, so each branch below builds
        // from nothing; an id a branch never sets is left without constraints.
        set.clear(R.id.video_view_live_landscape_big)
        set.clear(R.id.video_view_live_landscape_small)
        set.clear(R.id.rl_live_landscape_trtc_sub)
        set.clear(R.id.list_live_landscape_video)

        // 无连麦用户时隐藏自己的小窗和更多窗口
        if (multiJoinManager == null || multiJoinManager!!.getLiveJoinUsersSize() == 0) {
            // With no join users at all, multi mode ends and both the small window and the list
            // are hidden; the single-mode branches below never set them visible again.
            mCurIsMultiJoinScreen = false

            set.setVisibility(R.id.video_view_live_landscape_small, ConstraintSet.GONE)
            set.setVisibility(R.id.list_live_landscape_video, ConstraintSet.GONE)
        }

        // Template 1 has its own arrangement; every other value, 0 included, uses the else branch.
        when (layoutInfo.template) {
            // Template 1: the sub container fills the whole video area and the shrink and spread
            // buttons are hidden, since the list is shown beside the video rather than below it.
            1 -> {
                set.setVisibility(R.id.iv_live_landscape_trtc_shrink, ConstraintSet.GONE)
                set.setVisibility(R.id.iv_live_landscape_trtc_spread, ConstraintSet.GONE)

                set.constrainWidth(R.id.rl_live_landscape_trtc_sub, 0)
                set.constrainHeight(R.id.rl_live_landscape_trtc_sub, 0)
                set.connect(
                    R.id.rl_live_landscape_trtc_sub,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                set.connect(
                    R.id.rl_live_landscape_trtc_sub,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT
                )
                set.connect(
                    R.id.rl_live_landscape_trtc_sub,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                set.connect(
                    R.id.rl_live_landscape_trtc_sub,
                    ConstraintSet.RIGHT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT
                )

                // A null manager counts as 0 users, so multi mode starts with two or more join
                // users, or continues if it is already on.
                if (multiJoinManager?.getLiveJoinUsersSize() ?: 0 > 1 || mCurIsMultiJoinScreen) {
                    // 多人界面展示

                    set.setVisibility(R.id.video_view_live_landscape_small, ConstraintSet.GONE)
                    set.setVisibility(R.id.list_live_landscape_video, ConstraintSet.VISIBLE)

                    // In multi mode the big view and the list sit side by side, each with width 0
                    // (match constraints), tied to each other and to the parent edges.
                    set.constrainWidth(R.id.video_view_live_landscape_big, 0)
                    set.constrainHeight(R.id.video_view_live_landscape_big, 0)
                    set.connect(
                        R.id.video_view_live_landscape_big,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP
                    )
                    set.connect(
                        R.id.video_view_live_landscape_big,
                        ConstraintSet.LEFT,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.LEFT
                    )
                    set.connect(
                        R.id.video_view_live_landscape_big,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM
                    )
                    set.connect(
                        R.id.video_view_live_landscape_big,
                        ConstraintSet.RIGHT,
                        R.id.list_live_landscape_video,
                        ConstraintSet.LEFT
                    )

                    set.constrainWidth(R.id.list_live_landscape_video, 0)
                    set.constrainHeight(R.id.list_live_landscape_video, 0)
                    set.connect(
                        R.id.list_live_landscape_video,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP
                    )
                    set.connect(
                        R.id.list_live_landscape_video,
                        ConstraintSet.LEFT,
                        R.id.video_view_live_landscape_big,
                        ConstraintSet.RIGHT
                    )
                    set.connect(
                        R.id.list_live_landscape_video,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM
                    )
                    set.connect(
                        R.id.list_live_landscape_video,
                        ConstraintSet.RIGHT,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.RIGHT
                    )

                    // Runs only on entering multi mode: the extra height is dropped, since the
                    // list is not below the video, and the list switches to layout type 1;
                    // onConfigurationChanged checks for type 2, so portrait keeps the bare 16:9
                    // height.
                    if (!mCurIsMultiJoinScreen) {
                        moreLayoutHeight = 0
                        requireView().findViewById<LiveTRTCListView>(R.id.list_live_landscape_video).setLayoutType(1)
                    }
                    // Set after the branch so the check above can tell a first entry from a
                    // repeat.
                    mCurIsMultiJoinScreen = true
                } else {
                    // 单人界面展示

                    if (layoutInfo.is_guest == 1) {
                        // 大窗右边并排展示小窗

                        set.constrainWidth(R.id.video_view_live_landscape_big, 0)
                        // is_guest 1: the big and small views share the width side by side, each
                        // tied to the other's edge.
                        set.constrainHeight(R.id.video_view_live_landscape_big, 0)
                        set.connect(
                            R.id.video_view_live_landscape_big,
                            ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP
                        )
                        set.connect(
                            R.id.video_view_live_landscape_big,
                            ConstraintSet.LEFT,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.LEFT
                        )
                        set.connect(
                            R.id.video_view_live_landscape_big,
                            ConstraintSet.BOTTOM,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.BOTTOM
                        )
                        set.connect(
                            R.id.video_view_live_landscape_big,
                            ConstraintSet.RIGHT,
                            R.id.video_view_live_landscape_small,
                            ConstraintSet.LEFT
                        )

                        set.constrainWidth(R.id.video_view_live_landscape_small, 0)
                        set.constrainHeight(R.id.video_view_live_landscape_small, 0)
                        set.connect(
                            R.id.video_view_live_landscape_small,
                            ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP
                        )
                        set.connect(
                            R.id.video_view_live_landscape_small,
                            ConstraintSet.LEFT,
                            R.id.video_view_live_landscape_big,
                            ConstraintSet.RIGHT
                        )
                        set.connect(
                            R.id.video_view_live_landscape_small,
                            ConstraintSet.BOTTOM,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.BOTTOM
                        )
                        set.connect(
                            R.id.video_view_live_landscape_small,
                            ConstraintSet.RIGHT,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.RIGHT
                        )

                    } else {
                        // 大窗铺满，小窗在右上角

                        set.constrainWidth(R.id.video_view_live_landscape_big, 0)
                        // Any other is_guest value: the big view fills the area and the small view
                        // floats as an 82 dp square in the top-right corner.
                        set.constrainHeight(R.id.video_view_live_landscape_big, 0)
                        set.connect(
                            R.id.video_view_live_landscape_big,
                            ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP
                        )
                        set.connect(
                            R.id.video_view_live_landscape_big,
                            ConstraintSet.LEFT,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.LEFT
                        )
                        set.connect(
                            R.id.video_view_live_landscape_big,
                            ConstraintSet.BOTTOM,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.BOTTOM
                        )
                        set.connect(
                            R.id.video_view_live_landscape_big,
                            ConstraintSet.RIGHT,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.RIGHT
                        )

                        set.constrainWidth(R.id.video_view_live_landscape_small, dpToPx(82f))
                        set.constrainHeight(R.id.video_view_live_landscape_small, dpToPx(82f))
                        set.connect(
                            R.id.video_view_live_landscape_small,
                            ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP
                        )
                        set.connect(
                            R.id.video_view_live_landscape_small,
                            ConstraintSet.RIGHT,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.RIGHT
                        )

                    }

                }

            }
            else -> {
                // The same multi check as template 1, but here the list runs along the bottom and
                // the sub container fills the space above it.
                if (multiJoinManager?.getLiveJoinUsersSize() ?: 0 > 1 || mCurIsMultiJoinScreen) {
                    // 多人界面或者多人上麦情况下，更多窗口展示在底部

                    set.setVisibility(R.id.video_view_live_landscape_small, ConstraintSet.GONE)
                    set.setVisibility(R.id.list_live_landscape_video, ConstraintSet.VISIBLE)

                    set.constrainWidth(R.id.rl_live_landscape_trtc_sub, 0)
                    set.constrainHeight(R.id.rl_live_landscape_trtc_sub, 0)
                    set.connect(R.id.rl_live_landscape_trtc_sub, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    set.connect(R.id.rl_live_landscape_trtc_sub, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                    set.connect(R.id.rl_live_landscape_trtc_sub, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                    // The sub container's bottom is tied to the list's top, so its height changes
                    // with the list (48 or 105 dp).
                    set.connect(R.id.rl_live_landscape_trtc_sub, ConstraintSet.BOTTOM, R.id.list_live_landscape_video, ConstraintSet.TOP)

                    // In this branch the big view becomes an 82 dp overlay placed by
                    // small_position: 1 top-left, 2 top-right, 3 or 5 bottom-right, 4 or 6
                    // bottom-left of the sub container. Any other value leaves it without
                    // constraints after the clear above.
                    when (layoutInfo.small_position) {
                        1 -> {
                            // 画面在左上

                            set.constrainWidth(R.id.video_view_live_landscape_big, dpToPx(82f))
                            set.constrainHeight(R.id.video_view_live_landscape_big, dpToPx(82f))
                            set.connect(R.id.video_view_live_landscape_big, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                            set.connect(R.id.video_view_live_landscape_big, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                        }
                        2 -> {
                            // 画面在右上

                            set.constrainWidth(R.id.video_view_live_landscape_big, dpToPx(82f))
                            set.constrainHeight(R.id.video_view_live_landscape_big, dpToPx(82f))
                            set.connect(R.id.video_view_live_landscape_big, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                            set.connect(R.id.video_view_live_landscape_big, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                        }
                        3, 5 -> {
                            // 画面在右边底部

                            set.constrainWidth(R.id.video_view_live_landscape_big, dpToPx(82f))
                            set.constrainHeight(R.id.video_view_live_landscape_big, dpToPx(82f))
                            set.connect(R.id.video_view_live_landscape_big, ConstraintSet.BOTTOM, R.id.rl_live_landscape_trtc_sub, ConstraintSet.BOTTOM)
                            set.connect(R.id.video_view_live_landscape_big, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                        }
                        4, 6 -> {
                            // 画面在左边底部

                            set.constrainWidth(R.id.video_view_live_landscape_big, dpToPx(82f))
                            set.constrainHeight(R.id.video_view_live_landscape_big, dpToPx(82f))
                            set.connect(R.id.video_view_live_landscape_big, ConstraintSet.BOTTOM, R.id.rl_live_landscape_trtc_sub, ConstraintSet.BOTTOM)
                            set.connect(R.id.video_view_live_landscape_big, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                        }
                    }

                    // The list height follows the list's current mode rather than a parameter, so
                    // a shrink set earlier survives a new layout message.
                    if (requireView().findViewById<LiveTRTCListView>(R.id.list_live_landscape_video).getCurIsShrinkMode()) {
                        set.setVisibility(R.id.iv_live_landscape_trtc_shrink, ConstraintSet.GONE)
                        set.setVisibility(R.id.iv_live_landscape_trtc_spread, ConstraintSet.VISIBLE)
                        // moreLayoutHeight is kept in the field because onConfigurationChanged
                        // adds it back when returning to portrait.
                        moreLayoutHeight = dpToPx(48f)

                        set.setVisibility(R.id.list_live_landscape_video, ConstraintSet.VISIBLE)
                        set.constrainWidth(R.id.list_live_landscape_video, 0)
                        set.constrainHeight(R.id.list_live_landscape_video, moreLayoutHeight)

                        set.connect(R.id.list_live_landscape_video, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                        set.connect(R.id.list_live_landscape_video, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                        set.connect(R.id.list_live_landscape_video, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                        // Type 2 marks the list as sitting below the video; onConfigurationChanged
                        // checks for it to decide whether the portrait root needs the extra
                        // height.
                        requireView().findViewById<LiveTRTCListView>(R.id.list_live_landscape_video).setLayoutType(2)

                        if (!isFullScreen) {
                            requireView().findViewById<RelativeLayout>(R.id.rl_live_landscape_trtc_root)
                                ?.post {
                                    (requireView().findViewById<RelativeLayout>(R.id.rl_live_landscape_trtc_root)
                                        .layoutParams as FrameLayout.LayoutParams)
                                        .let { layoutParams ->
                                            // 需要将更多窗口的高度也添加进去
                                            layoutParams.height = notFullHeight + moreLayoutHeight
                                            // Same deferred root resize as the shrink-only path;
                                            // e.g. 607 px + dpToPx(48f) when shrunk.
                                            requireView().findViewById<RelativeLayout>(R.id.rl_live_landscape_trtc_root).layoutParams =
                                                layoutParams
                                        }
                                }
                        }
                    } else {
                        set.setVisibility(R.id.iv_live_landscape_trtc_shrink, ConstraintSet.VISIBLE)
                        set.setVisibility(R.id.iv_live_landscape_trtc_spread, ConstraintSet.GONE)
                        // Expanded list height; the rest of this branch mirrors the shrink case
                        // with the button pair swapped.
                        moreLayoutHeight = dpToPx(105f)

                        set.setVisibility(R.id.list_live_landscape_video, ConstraintSet.VISIBLE)
                        set.constrainWidth(R.id.list_live_landscape_video, 0)
                        set.constrainHeight(R.id.list_live_landscape_video, moreLayoutHeight)

                        set.connect(R.id.list_live_landscape_video, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                        set.connect(R.id.list_live_landscape_video, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                        set.connect(R.id.list_live_landscape_video, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                        requireView().findViewById<LiveTRTCListView>(R.id.list_live_landscape_video).setLayoutType(2)

                        if (!isFullScreen) {
                            requireView().findViewById<RelativeLayout>(R.id.rl_live_landscape_trtc_root)
                                ?.post {
                                    (requireView().findViewById<RelativeLayout>(R.id.rl_live_landscape_trtc_root)
                                        .layoutParams as FrameLayout.LayoutParams)
                                        .let { layoutParams ->
                                            // 需要将更多窗口的高度也添加进去
                                            layoutParams.height = notFullHeight + moreLayoutHeight
                                            requireView().findViewById<RelativeLayout>(R.id.rl_live_landscape_trtc_root).layoutParams =
                                                layoutParams
                                        }
                                }
                        }
                    }

                    // Set only after the list arrangement has been built, just as in template 1.
                    mCurIsMultiJoinScreen = true

                } else {
                    // 单人界面展示

                    set.constrainWidth(R.id.rl_live_landscape_trtc_sub, 0)
                    // Single mode for non-1 templates: the sub container fills the area and the
                    // big and small views become two stacked 82 dp squares placed by
                    // small_position.
                    set.constrainHeight(R.id.rl_live_landscape_trtc_sub, 0)
                    set.connect(R.id.rl_live_landscape_trtc_sub, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    set.connect(R.id.rl_live_landscape_trtc_sub, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                    set.connect(R.id.rl_live_landscape_trtc_sub, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                    set.connect(R.id.rl_live_landscape_trtc_sub, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                    when (layoutInfo.small_position) {
                        1 -> {
                            // 画面在左边

                            set.constrainWidth(R.id.video_view_live_landscape_big, dpToPx(82f))
                            set.constrainHeight(R.id.video_view_live_landscape_big, dpToPx(82f))
                            set.connect(R.id.video_view_live_landscape_big, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                            set.connect(R.id.video_view_live_landscape_big, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)

                            set.constrainWidth(R.id.video_view_live_landscape_small, dpToPx(82f))
                            set.constrainHeight(R.id.video_view_live_landscape_small, dpToPx(82f))
                            // small_position 1 and 2 stack the small view under the big one at the
                            // top-left or top-right.
                            set.connect(R.id.video_view_live_landscape_small, ConstraintSet.TOP, R.id.video_view_live_landscape_big, ConstraintSet.BOTTOM)
                            set.connect(R.id.video_view_live_landscape_small, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)

                        }
                        2 -> {
                            // 画面在右边

                            set.constrainWidth(R.id.video_view_live_landscape_big, dpToPx(82f))
                            set.constrainHeight(R.id.video_view_live_landscape_big, dpToPx(82f))
                            set.connect(R.id.video_view_live_landscape_big, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                            set.connect(R.id.video_view_live_landscape_big, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)

                            set.constrainWidth(R.id.video_view_live_landscape_small, dpToPx(82f))
                            set.constrainHeight(R.id.video_view_live_landscape_small, dpToPx(82f))
                            set.connect(R.id.video_view_live_landscape_small, ConstraintSet.TOP, R.id.video_view_live_landscape_big, ConstraintSet.BOTTOM)
                            set.connect(R.id.video_view_live_landscape_small, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                        }
                        3 -> {
                            // 画面在右边底部

                            set.constrainWidth(R.id.video_view_live_landscape_big, dpToPx(82f))
                            set.constrainHeight(R.id.video_view_live_landscape_big, dpToPx(82f))
                            // small_position 3 and 4 stack from the bottom: the small view sits on
                            // the bottom edge and the big view is tied to its top.
                            set.connect(R.id.video_view_live_landscape_big, ConstraintSet.BOTTOM, R.id.video_view_live_landscape_small, ConstraintSet.TOP)
                            set.connect(R.id.video_view_live_landscape_big, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)

                            set.constrainWidth(R.id.video_view_live_landscape_small, dpToPx(82f))
                            set.constrainHeight(R.id.video_view_live_landscape_small, dpToPx(82f))
                            set.connect(R.id.video_view_live_landscape_small, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                            set.connect(R.id.video_view_live_landscape_small, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)

                        }
                        4 -> {
                            // 画面在左边底部

                            set.constrainWidth(R.id.video_view_live_landscape_big, dpToPx(82f))
                            set.constrainHeight(R.id.video_view_live_landscape_big, dpToPx(82f))
                            set.connect(R.id.video_view_live_landscape_big, ConstraintSet.BOTTOM, R.id.video_view_live_landscape_small, ConstraintSet.TOP)
                            set.connect(R.id.video_view_live_landscape_big, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)

                            set.constrainWidth(R.id.video_view_live_landscape_small, dpToPx(82f))
                            set.constrainHeight(R.id.video_view_live_landscape_small, dpToPx(82f))
                            set.connect(R.id.video_view_live_landscape_small, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                            set.connect(R.id.video_view_live_landscape_small, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)

                        }
                        5 -> {
                            // 画面在右边中间

                            set.constrainWidth(R.id.video_view_live_landscape_big, dpToPx(82f))
                            set.constrainHeight(R.id.video_view_live_landscape_big, dpToPx(82f))
                            set.connect(R.id.video_view_live_landscape_big, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                            set.connect(R.id.video_view_live_landscape_big, ConstraintSet.BOTTOM, R.id.video_view_live_landscape_small, ConstraintSet.TOP)
                            set.connect(R.id.video_view_live_landscape_big, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)

                            // small_position 5: big and small form a packed vertical chain,
                            // centred on the right edge. The sub container's earlier right link is
                            // replaced, so it now ends at the big view's left edge, and its 16:9
                            // ratio sets its shape within that space.
                            set.setVerticalChainStyle(R.id.video_view_live_landscape_big, ConstraintSet.CHAIN_PACKED)

                            set.constrainWidth(R.id.video_view_live_landscape_small, dpToPx(82f))
                            set.constrainHeight(R.id.video_view_live_landscape_small, dpToPx(82f))
                            set.connect(R.id.video_view_live_landscape_small, ConstraintSet.TOP, R.id.video_view_live_landscape_big, ConstraintSet.BOTTOM)
                            set.connect(R.id.video_view_live_landscape_small, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                            set.connect(R.id.video_view_live_landscape_small, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)

                            set.constrainWidth(R.id.rl_live_landscape_trtc_sub, 0)
                            set.constrainHeight(R.id.rl_live_landscape_trtc_sub, 0)
                            set.connect(R.id.rl_live_landscape_trtc_sub, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                            set.connect(R.id.rl_live_landscape_trtc_sub, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                            set.connect(R.id.rl_live_landscape_trtc_sub, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                            set.connect(R.id.rl_live_landscape_trtc_sub, ConstraintSet.RIGHT, R.id.video_view_live_landscape_big, ConstraintSet.LEFT)
                            set.setDimensionRatio(R.id.rl_live_landscape_trtc_sub, "16:9")
                        }
                        6 -> {
                            // 画面在左边中间

                            set.constrainWidth(R.id.video_view_live_landscape_big, dpToPx(82f))
                            set.constrainHeight(R.id.video_view_live_landscape_big, dpToPx(82f))
                            set.connect(R.id.video_view_live_landscape_big, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                            set.connect(R.id.video_view_live_landscape_big, ConstraintSet.BOTTOM, R.id.video_view_live_landscape_small, ConstraintSet.TOP)
                            set.connect(R.id.video_view_live_landscape_big, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)

                            // small_position 6 mirrors position 5 on the left edge, with the sub
                            // container to the right of the chain.
                            set.setVerticalChainStyle(R.id.video_view_live_landscape_big, ConstraintSet.CHAIN_PACKED)

                            set.constrainWidth(R.id.video_view_live_landscape_small, dpToPx(82f))
                            set.constrainHeight(R.id.video_view_live_landscape_small, dpToPx(82f))
                            set.connect(R.id.video_view_live_landscape_small, ConstraintSet.TOP, R.id.video_view_live_landscape_big, ConstraintSet.BOTTOM)
                            set.connect(R.id.video_view_live_landscape_small, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                            set.connect(R.id.video_view_live_landscape_small, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)

                            set.constrainWidth(R.id.rl_live_landscape_trtc_sub, 0)
                            set.constrainHeight(R.id.rl_live_landscape_trtc_sub, 0)
                            set.connect(R.id.rl_live_landscape_trtc_sub, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                            set.connect(R.id.rl_live_landscape_trtc_sub, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                            set.connect(R.id.rl_live_landscape_trtc_sub, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                            set.connect(R.id.rl_live_landscape_trtc_sub, ConstraintSet.LEFT, R.id.video_view_live_landscape_big, ConstraintSet.RIGHT)
                            set.setDimensionRatio(R.id.rl_live_landscape_trtc_sub, "16:9")
                        }

                    }
                }


            }
        }

        // Constraints and visibilities take effect only here; every early return above skips it.
        set.applyTo(requireView().findViewById<ConstraintLayout>(R.id.cl_live_landscape_trtc_video_root))
    }


    /**
     * No action is taken when a message is sent successfully.
     */
    override fun onSendMsgSuccess(msg: IMNetMsgBean, msgType: Int) {

    }

    /**
     * Visible messages are not handled here; the full-screen list is updated through updateIm and
     * addIm instead.
     */
    override fun onReceiveVisibleMsg(msg: IMNetMsgBean, msgType: Int) {

    }

    /**
     * First-frame events are ignored in this fragment.
     */
    override fun onFirstVideoFrame(userId: String, streamType: Int, width: Int, height: Int) {

    }

    /**
     * Starting the live only hides the offline banner; streams start through onUserVideoAvailable.
     */
    override fun startLive() {
        requireView().findViewById<RelativeLayout>(R.id.rl_live_surface_disconnect)?.let { viewGone(it) }
    }

    /**
     * Stopping the live shows the banner, stops the teacher, "tiw" and board streams through
     * template 0, and ends any active call with the same toast as system message 9.
     */
    override fun stopLive() {
        viewVisible(requireView().findViewById<RelativeLayout>(R.id.rl_live_surface_disconnect))

        // Only remote views are stopped; the layout is left as it was, so a new layout message is
        // needed to rearrange windows.
        changeSubVideoView(0)

        // 本次连麦已结束了
        if (getCurIsCall()) {
            prepareStopLocalVideo()
            (activity as? BaseLiveActivity<*>)?.showToastTip(
                "本次连麦已结束",
                R.mipmap.icon_live_toast_warn
            )
        }
    }

    /**
     * Matches the registration in initIMMsg, so the LiveIMManager instance does not keep calling
     * into a detached fragment.
     */
    override fun onDetach() {
        super.onDetach()

        LiveIMManager.getInstance().removeLiveIMManagerListener(this)

    }

    /**
     * Errors reported through this callback are ignored here.
     */
    override fun onError(code: Int, msg: String?) {

    }

    /**
     * Every orientation change reapplies the status bar style, root height, control set, person
     * count and IM visibility, and updates isFullScreen, so these steps should stay here rather
     * than in the buttons that request the rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        when (newConfig.orientation) {
            // Portrait restores the styling from initViewAndData.
            Configuration.ORIENTATION_PORTRAIT -> {

                // 设置沉浸式状态栏样式
                ImmersionBar.with(this, false).apply {
                    reset()
                    fitsSystemWindows(true)
                    statusBarColor(R.color.black)
                    statusBarDarkFont(false)
                }.init()

                // 更新常规界面高度
                (requireView().findViewById<RelativeLayout>(R.id.rl_live_landscape_trtc_root)
                    .layoutParams as FrameLayout.LayoutParams)
                    .let { layoutParams ->
                        if (requireView().findViewById<LiveTRTCListView>(R.id.list_live_landscape_video).getLayoutType() == 2) {
                            // Layout type 2 means the list is below the video, so its height is
                            // added back; e.g. 607 px + dpToPx(48f) when shrunk. Otherwise the
                            // root returns to the bare 607 px.
                            layoutParams.height = notFullHeight + moreLayoutHeight
                        } else {
                            layoutParams.height = notFullHeight
                        }

                        requireView().findViewById<RelativeLayout>(R.id.rl_live_landscape_trtc_root).layoutParams =
                            layoutParams
                    }

                // 切换全屏/非全屏控件
                viewGone(requireView().findViewById<LinearLayout>(R.id.ll_live_surface_full_screen))
                // The person count follows the bean's is_show_play_count again, since landscape
                // always hides it.
                viewVisible(requireView().findViewById<RelativeLayout>(R.id.rl_live_surface_not_full_screen))

                // 更新房间人数展示
                val infoBean = getLiveInfoBean()
                if (infoBean != null) {
                    viewShow(
                        requireView().findViewById<TextView>(R.id.tv_live_surface_person),
                        infoBean.is_show_play_count == 1
                    )
                }

                // 页面回到非全屏时，隐藏全屏IM
                viewGone(requireView().findViewById<RefreshLayout>(R.id.refresh_live_im))

                // Cleared after the views are switched; from here, taps and back presses use
                // portrait behaviour.
                isFullScreen = false

                (activity as? BaseLiveActivity<*>)?.let {
                    // Each switch reports a label and resets the play total time to 0.
                    it.statisticsFullscreenPlay("全屏播放")
                    it.setLivePlayTotalTime(0)
                }
            }
            // Landscape draws under the system bars, fills the parent and swaps in the full-screen
            // controls and the IM list.
            Configuration.ORIENTATION_LANDSCAPE -> {

                // 设置横屏幕界面沉浸式样式
                ImmersionBar.with(this, false).apply {
                    reset()
                    fitsSystemWindows(false)
                }.init()

                // 更新全屏界面高度
                (requireView().findViewById<RelativeLayout>(R.id.rl_live_landscape_trtc_root)
                    .layoutParams as FrameLayout.LayoutParams)
                    .let { layoutParams ->
                        layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT

                        requireView().findViewById<RelativeLayout>(R.id.rl_live_landscape_trtc_root).layoutParams =
                            layoutParams
                    }

                // 切换全屏/非全屏控件
                viewVisible(requireView().findViewById<LinearLayout>(R.id.ll_live_surface_full_screen))
                viewGone(requireView().findViewById<RelativeLayout>(R.id.rl_live_surface_not_full_screen))

                // 更新房间人数展示
                viewGone(requireView().findViewById<TextView>(R.id.tv_live_surface_person))

                // 展示IM
                val refreshLayout = requireView().findViewById<RefreshLayout>(R.id.refresh_live_im)
                // The IM list is shown before the manager exists, so on the first switch it stays
                // empty until updateIm runs below.
                viewVisible(refreshLayout)

                // Setting this before building the manager makes later taps and local stops treat
                // the screen as full screen.
                isFullScreen = true

                // The manager is built only once, on the first switch to landscape, with the live
                // bean's managers, whitelist status, teacher name and assistant avatar as they are
                // at that moment. After setup, the host LiveActivity's current IM list is pushed
                // in with msgType -1 on every switch to landscape.
                if (liveFullScreenImManager == null && activity != null) {
                    liveFullScreenImManager = LiveFullScreenImManager().apply {
                        initIMMsg(
                            refreshLayout,
                            requireView().findViewById<MsgListView>(R.id.rlv_live_im),
                            requireActivity(),
                            requireView().findViewById<ImageView>(R.id.iv_live_surface_im_danmu_ctrl)
                        )

                        // 设置适配器参数
                        initAdapterParameters(
                            getLiveInfoBean()?.manager_list,
                            (activity as? BaseLiveActivity<*>)?.isWhiteListUserById(
                                LocalBeanInfo.getUserMainInfo()?.user_info?.user_id.toString()
                            ) == true,
                            getLiveInfoBean()?.teacher_name,
                            getLiveInfoBean()?.assistant_avatar
                        )
                    }

                    // 设置刷新状态回调
                    liveFullScreenImManager!!.refreshCallback = {
                        fullScreenImRefreshCallback?.invoke()
                    }

                    // Product and coupon taps both leave full screen by clicking the back button,
                    // which in landscape requests portrait.
                    liveFullScreenImManager!!.productCallback = {
                        // 切换至非全屏
                        requireView().findViewById<ImageView>(R.id.iv_live_surface_back).performClick()
                    }

                    liveFullScreenImManager!!.couponCallback = {
                        // 切换至非全屏
                        requireView().findViewById<ImageView>(R.id.iv_live_surface_back).performClick()
                    }

                }

                (activity as? LiveActivity)?.let { liveActivity ->
                    liveActivity.getImList()?.let { imList ->
                        updateIm(imList, -1)
                    }
                }

                (activity as? BaseLiveActivity<*>)?.let {
                    // The landscape branch reports its own label and also resets the play total
                    // time to 0.
                    it.statisticsFullscreenPlay("半屏播放")
                    it.setLivePlayTotalTime(0)
                }

            }
            else -> {

            }
        }
    }

    /**
     * 修改im消息列表
     */
    fun updateIm(
        list: List<LiveIMMsgBean>,
        msgType: Int,
        liveIMMsgBean: LiveIMMsgBean? = null
    ) {
        // Does nothing until the first switch to landscape has created the manager, or when the
        // fragment has no activity.
        activity?.let { activity ->
            liveFullScreenImManager?.updateIm(
                list,
                activity,
                msgType,
                liveIMMsgBean
            )
        }
    }

    fun updateCouponList(activity: FragmentActivity) {
        // Does nothing until the manager exists; the caller supplies the activity.
        liveFullScreenImManager?.updateCouponList(activity)
    }

    fun addIm(activity: FragmentActivity, msgType: Int, liveIMMsgBean: LiveIMMsgBean) {
        // Adds one message through the manager; before the first switch to landscape, the message
        // is dropped here.
        liveFullScreenImManager?.addIm(activity, msgType, liveIMMsgBean)
    }

}
