/*
 * Plays a live stream or a recorded replay in the top area of a live page and drives the controls
 * laid over it. Depending on the bean's type, it plays a live stream with TXLivePlayer (type 1) or
 * a replay with TXVodPlayer (type 2) into a single TXCloudVideoView. Player events in onPlayEvent,
 * system messages from LiveIMManager and rotations in onConfigurationChanged all update the same
 * state: the current play URL, the full-screen flag, the silence flags and the visibility of the
 * disconnect and shadow layers. initViewAndData must run first, because it reads the bean, creates
 * the player and registers the cast launcher that later clicks use. Actions outside this area are
 * passed to the hosting BaseLiveActivity or LiveActivity through safe casts, so under another host
 * they do nothing.
 */
package com.jz.jzkjapp.ui.live.detail.landscape.live

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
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
import com.jz.jzkjapp.thirdsdk.TouPingManager
import com.jz.jzkjapp.ui.castscreen.CastScreenSearchActivity
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.impl.LiveEventListener
import com.jz.jzkjapp.ui.live.detail.impl.LiveRefreshListener
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.live.detail.manager.LiveConstants.LiveDefinitionType
import com.jz.jzkjapp.ui.live.detail.manager.LiveFloatManager
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.jz.jzkjapp.ui.main.mine.logistics.LogisticsActivity
import com.jz.jzkjapp.ui.play.video.ToupingHintManager
import com.jz.jzkjapp.widget.dialog.common.CommonListSelectDialog
import com.jz.jzkjapp.widget.dialog.live.LiveInputDialog
import com.jz.jzkjapp.widget.view.MsgListView
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.jz.jzkjapp.widget.view.TouPingView
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.loadDrawableRes
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.LogUtil
import com.melrenia.des.utils.ScreenUtils
import com.melrenia.des.utils.SystemUtil
import java.io.UnsupportedEncodingException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The live info comes in as a constructor argument, and newInstance just forwards it. If bean is
 * still null when initViewAndData runs, liveType stays -1, so no player is created and the cast
 * button is hidden.
 */
@Suppress("NAME_SHADOWING")
class LiveDetailLandscapeHeadFragment(
    @JvmField var bean: LiveInfoBean? = null
) : BaseFragment<BasePresenter>(),
    ITXLivePlayListener,
    LiveEventListener,
    LiveRefreshListener,
    LiveIMManager.LiveIMEventListener {

    /**
     * Only one of the two players is created, chosen by liveType; the other stays null, so each
     * paired call such as pausing both acts on just the active one.
     */
    private var mLivePlayer: TXLivePlayer? = null
    private var mVodPlayer: TXVodPlayer? = null
    /**
     * The URL last given to a player. It is reused to restart after a disconnect, a push switch or
     * the end of casting, and it is sent for casting when the bean has no cast URL. It stays empty
     * until a live URL is chosen, which startLive checks.
     */
    private var mCurPlayUrl = ""
    /**
     * Stays -1 until initViewAndData copies bean.type; 1 selects the live player, 2 the replay
     * player, and any other value selects neither.
     */
    private var liveType = -1
    /**
     * A copy of bean.manager_list taken during init, cleared first so that a repeated init does
     * not duplicate entries.
     */
    private val managerList = mutableListOf<LiveInfoBean.ManagerListBean>()
    /**
     * Recreated on each tap of the input field; the send callback reads the ask flag back through
     * this field, so it is assigned before show.
     */
    var liveInputDialog: LiveInputDialog? = null
    /**
     * Counts taps on the message-type button; only its parity is used, to choose the icon.
     */
    private var msgType = 0
    /**
     * Built on the first switch to landscape and kept afterwards; until then updateIm, addIm and
     * updateCouponList do nothing.
     */
    private var liveFullScreenImManager: LiveFullScreenImManager? = null
    /**
     * Written only in onConfigurationChanged, so it follows the orientation that was applied
     * rather than the one requested by a click.
     */
    var isFullScreen = false
        private set
    /**
     * Portrait height of the head container, restored on each rotation back to portrait; it starts
     * at 200dp and is recomputed from the video aspect ratio on each resolution event.
     */
    private var notFullHeight = 0
    /**
     * Flipped by each tap on the video; true means the overlay bars are shown.
     */
    private var isClickScreen = false
    var fullScreenImRefreshCallback: (() -> Unit)? = null
    /**
     * Runs after the picture button has first performed a back click; it is cleared in
     * onDestroyView.
     */
    var sendPictureCallback: (() -> Unit)? = null
    /**
     * True when bean.is_manager is 1. Managers keep the input open through both individual and
     * all-member silencing.
     */
    var mIsManager = false
    /**
     * Kept apart from mIsForbidAll so that lifting one kind of silence does not reopen the input
     * while the other still applies.
     */
    private var mIsForbid = false
    private var mIsForbidAll = false
    /**
     * Created on the first cast and reused by every later cast.
     */
    private var touPingManager: TouPingManager? = null
    /**
     * Registered in initViewAndData; launching before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var castScreenSearchLauncher: ActivityResultLauncher<Intent>

    init {
        // Default portrait height, used until a resolution event supplies the real aspect ratio.
        notFullHeight = dpToPx(200f)
    }

    /**
     * Created on first use, from the delayed post in initTouping.
     */
    private val toupingHintManager: ToupingHintManager by lazy {
        ToupingHintManager()
    }

    /**
     * No presenter logic is needed, so an empty anonymous BasePresenter satisfies the base class.
     */
    override fun loadPresenter(): BasePresenter {
        return object : BasePresenter() {}
    }

    override fun getLayout(): Int {
        return R.layout.fragment_live_detail_live_head
    }

    /**
     * Reads the bean into flags and views, sets up listeners, creates the player for liveType,
     * offers casting, registers for IM events and registers the cast launcher.
     */
    override fun initViewAndData() {
        // Reset so that the landscape setup (hidden status bar, no fitsSystemWindows) does not
        // carry over; portrait uses a black bar with light icons.
        ImmersionBar.with(this, false).apply {
            reset()
            fitsSystemWindows(true)
            statusBarColor(R.color.black)
            statusBarDarkFont(false)
            init()
        }
        bean?.let {
            liveType = it.type
            requireView().findViewById<TextView>(R.id.tv_live_surface_title).text = it.name
            mIsManager = it.is_manager == 1
            managerList.clear()
            managerList.addAll(it.manager_list)
            mIsForbid = it.is_silence == 1
            mIsForbidAll = it.is_silence_all == 1
            // The input is usable when neither silence flag is set or the user is a manager. For
            // example, is_silence 1 with is_manager 1 keeps it enabled, while is_silence 1 with
            // is_manager 0 disables it.
            requireView().findViewById<TextView>(R.id.edt_live_surface).isEnabled =
                (it.is_silence == 0 && it.is_silence_all == 0) || mIsManager
            requireView().findViewById<LinearLayout>(R.id.ll_live_surface_edt).viewShow(
                (it.is_silence == 0 && it.is_silence_all == 0) || mIsManager
            )
            // The silence notice shows only for non-managers who are silenced individually or
            // together, which for 0/1 flags is the exact opposite of the input row above.
            requireView().findViewById<TextView>(R.id.tv_live_surface_forbid_status).viewShow(
                if (it.is_silence == 1 || it.is_silence_all == 1) {
                    !mIsManager
                } else {
                    false
                }
            )
            // live_status 0 gets the not-yet-started text; any other status gets the
            // temporarily-away text.
            requireView().findViewById<TextView>(R.id.tv_live_surface_disconnect).text = if (it.live_status == 0) {
                "老师正在调试设备，马上就来哦～"
            } else {
                "老师暂时离开，马上就回来哦～"
            }
            requireView().findViewById<TextView>(R.id.tv_live_surface_person).viewShow(it.is_show_play_count == 1)

            (activity as? LiveActivity)?.liveInputManager?.sendPictureBtnVisible(it.sub_pic == 2)
            // sub_pic 2 turns on picture sending both in the host's input manager and on this
            // overlay.
            requireView().findViewById<ImageView>(R.id.iv_live_surface_send_picture).viewShow(it.sub_pic == 2)
        }
        // Listeners are set before a player exists. initListener reads liveType, which is already
        // set above.
        initListener()
        if (liveType == 1) {
            initLiveConfig()
        } else if (liveType == 2) {
            initVodConfig()
        }
        // Casting is offered for live streams and for replays with stream_type 2; in every other
        // case the cast button is hidden.
        when (liveType) {
            1 -> {
                initTouping()
            }
            2 -> {
                if (bean?.stream_type == 2) {
                    initTouping()
                } else {
                    requireView().findViewById<ImageView>(R.id.iv_video_player_remote_screen).viewGone()
                }
            }
            else -> {
                requireView().findViewById<ImageView>(R.id.iv_video_player_remote_screen).viewGone()
            }
        }
        initIMMsg()
        // On RESULT_OK from the device search screen, casting starts. Any exception is caught and
        // shown as a toast instead of crashing.
        castScreenSearchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    enterToupIng()
                } catch (e: Exception) {
                    e.printStackTrace()
                    showToast("投屏失败!")
                }
            }
        }
    }

    /**
     * Shows and wires the cast button, then wires the back and re-search buttons inside the cast
     * view. The hint is posted 500 ms later and looks the button up again, returning early if it
     * is missing.
     */
    private fun initTouping() {
        requireView().findViewById<ImageView>(R.id.iv_video_player_remote_screen).postDelayed({
            requireView().findViewById<ImageView>(R.id.iv_video_player_remote_screen) ?: return@postDelayed
            toupingHintManager.show(context, requireView().findViewById<ImageView>(R.id.iv_video_player_remote_screen), "touping_03", true)
        }, 500)
        requireView().findViewById<ImageView>(R.id.iv_video_player_remote_screen).viewVisible()
        requireView().findViewById<ImageView>(R.id.iv_video_player_remote_screen)?.onClick {
            startCastScreenSearchActivity()
        }
        // In portrait, back inside the cast view ends casting. In landscape it only returns to
        // portrait and leaves casting running.
        getTouPingView()?.findViewById<View>(R.id.iv_castscreen_back)?.let {
            it.onClick {
                if (!isFullScreen) {
                    exitTouPing()
                } else {
                    exitFullScreen()
                }
            }
        }
        getTouPingView()?.findViewById<View>(R.id.btn_ui_castscreen_research)?.let {
            it.onClick {
                startCastScreenSearchActivity()
            }
        }
        // When casting ends, the live player that enterToupIng paused is restarted from the
        // current URL, and the replay player resumes where it was paused.
        getTouPingView()?.exitCallback = {
            mLivePlayer?.startPlay(mCurPlayUrl, 3)
            mVodPlayer?.resume()
        }
    }

    /**
     * Ends casting by clicking the cast view's own cancel button, so that view's normal cancel
     * handling runs. Does nothing while the cast view is hidden.
     */
    fun exitTouPing() {
        if (getTouPingView()?.visibility == View.VISIBLE) {
            getTouPingView()?.findViewById<View>(R.id.tv_castscreen_cancel)?.performClick()
        }
    }

    /**
     * isFullScreen is not reset here; onConfigurationChanged resets it once the portrait
     * configuration arrives.
     */
    private fun exitFullScreen() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Prepares and shows the cast view, then pauses the local player 500 ms later so that only the
     * remote device plays. The exitCallback set in initTouping undoes the pause.
     */
    private fun enterToupIng() {
        initTouPingManager()
        getTouPingView()?.visible()
        getTouPingView()?.postDelayed({
            mLivePlayer?.pause()
            mVodPlayer?.pause()
        }, 500)
    }

    /**
     * Reports the cast attempt to the host, then opens device search with bean.tou_ping_play_url
     * when it is non-empty, otherwise mCurPlayUrl. The result returns to the launcher registered
     * in initViewAndData.
     */
    private fun startCastScreenSearchActivity() {
        val intent = Intent(requireActivity(), CastScreenSearchActivity::class.java)
        val bundle = Bundle()
        (activity as? BaseLiveActivity<*>)?.touPingReport(bean?.tou_ping_play_url, mCurPlayUrl)
        bundle.putString("intent_url", if (bean?.tou_ping_play_url.isNullOrEmpty()) mCurPlayUrl else bean?.tou_ping_play_url)
        intent.putExtras(bundle)
        castScreenSearchLauncher.launch(intent)
    }

    /**
     * Looked up on each call rather than cached; requireView throws if this is called while the
     * fragment has no view.
     */
    private fun getTouPingView(): TouPingView? {
        return requireView().findViewById(R.id.view_touping)
    }

    /**
     * Gives the shared manager and the URL to the cast view and hides its bottom and play
     * controls. The start position is the replay player's current time truncated to a whole
     * number, or 0 for live, where mVodPlayer is null; for example, a replay at 95.6 passes 95.
     */
    private fun initTouPingManager() {
        if (touPingManager == null) {
            touPingManager = TouPingManager()
        }
        getTouPingView()?.let { view ->
            view.touPingManager = touPingManager
            val url = if (bean?.tou_ping_play_url.isNullOrEmpty()) {
                mCurPlayUrl
            } else {
                bean?.tou_ping_play_url
            }
            view.setPlayUrl(url, "", "", "", "")
            view.bottomViewGone()
            view.playViewGone()
            // The first progress report waits 500 ms and is skipped if the activity was destroyed
            // in the meantime.
            view.postDelayed({
                if (activity?.isDestroyed == false) {
                    view.reportProgressInFirst()
                }
            }, 500)

            view.setNewPlayListener(mVodPlayer?.currentPlaybackTime?.toLong() ?: 0L)

            // The title is shown only when casting starts in landscape.
            if (isFullScreen) {
                view.setTitle(bean?.name)
            }
        }
    }

    private fun initListener() {
        // The head bar follows the flag in both orientations. Portrait also toggles the
        // half-screen bar; landscape toggles the full-screen bar.
        requireView().findViewById<TXCloudVideoView>(R.id.video_view_live_detail_banner).onClick {
            isClickScreen = !isClickScreen
            requireView().findViewById<RelativeLayout>(R.id.rl_live_surface_head).viewShow(isClickScreen)
            if (!isFullScreen) {
                requireView().findViewById<RelativeLayout>(R.id.rl_live_surface_not_full_screen).viewShow(isClickScreen)
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_live_surface_full_screen)
                        .viewShow(isClickScreen)
                requireView().findViewById<RelativeLayout>(R.id.rl_live_surface_head)
                        .viewShow(isClickScreen)
            }
        }
        // In landscape, back only requests portrait. In portrait it uses LiveActivity's back
        // handling when hosted there and otherwise finishes the activity. Other controls reuse
        // this through performClick.
        requireView().findViewById<ImageView>(R.id.iv_live_surface_back).onClick {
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
        requireView().findViewById<TextView>(R.id.tv_live_surface_title)?.setOnClickListener {
            requireView().findViewById<ImageView>(R.id.iv_live_surface_back).performClick()
        }
        //全屏
        requireView().findViewById<ImageView>(R.id.iv_live_surface_full_screen).onClick {
            (activity as? BaseLiveActivity<*>)?.sensorsClickEvent("全屏")
            // Only requests landscape; the layout switch happens in onConfigurationChanged once
            // the rotation is applied.
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        //切换请求老师还是消息
        requireView().findViewById<ImageView>(R.id.iv_live_surface_im_type).onClick {
            (activity as? BaseLiveActivity<*>)?.sensorsClickEvent("只看助教")
            // Odd counts show the see-all icon and even counts show the see-manager icon.
            msgType += 1
            when (msgType % 2) {
                0 -> {
                    requireView().findViewById<ImageView>(R.id.iv_live_surface_im_type)
                        .loadDrawableRes(R.mipmap.icon_live_full_im_see_manager)
                }
                1 -> {
                    requireView().findViewById<ImageView>(R.id.iv_live_surface_im_type)
                        .loadDrawableRes(R.mipmap.icon_live_full_im_see_all)
                }
            }
        }
        requireView().findViewById<TextView>(R.id.edt_live_surface).onClick {
            (activity as? BaseLiveActivity<*>)?.sensorsClickEvent("输入框")
            // The dialog starts in ask mode when the ask checkbox is checked. On send, the message
            // and the dialog's current ask flag go to the host's sendChatMsg; on dismiss,
            // LiveActivity closes the keyboard.
            liveInputDialog =
                LiveInputDialog.newInstance().setIsAsk(requireView().findViewById<CheckBox>(R.id.cb_live_surface_ask).isChecked)
                    .setIsManager(mIsManager)
                    .setSendPictureBtnVisible(bean?.sub_pic == 2)
                    .setOnSendCallback { message, _, _ ->
                        (activity as? BaseLiveActivity<*>)?.sendChatMsg(message, liveInputDialog?.getIsAsk() ?: false)
                    }
                    .setOnDismissCallback {
                    (activity as? LiveActivity)?.closeLiveKeyboard()
                }
                    .setOnSendPictureCallback {
                        (activity as? LiveActivity)?.openImageSelector()
                    }
            // liveInputDialog was assigned just above, so it is non-null at this point.
            liveInputDialog!!.show(childFragmentManager)
        }

        // The starting label matches the URL that initLiveConfig picks: 原画 in the dev environment,
        // 高清 otherwise. showDefinitionSelectDialog compares against this text.
        requireView().findViewById<TextView>(R.id.tv_live_surface_definition)?.text =
                if (RunEnvironmentConfig.isDevEnvironment) "原画" else "高清"
        // The definition switch is offered only for live streams.
        requireView().findViewById<LinearLayout>(R.id.ll_live_surface_definition)?.viewShow(liveType == 1)
        requireView().findViewById<LinearLayout>(R.id.ll_live_surface_definition)?.onClick {
            showDefinitionSelectDialog()
        }
        requireView().findViewById<TextView>(R.id.tv_live_surface_full_definition).text =
                if (RunEnvironmentConfig.isDevEnvironment) "原画" else "高清"
        requireView().findViewById<TextView>(R.id.tv_live_surface_full_definition).viewShow(liveType == 1)
        requireView().findViewById<TextView>(R.id.tv_live_surface_full_definition).onClick {
            showDefinitionSelectDialog()
        }
        // Share shows the invite-rank dialog in landscape and the invite-rank view in portrait,
        // both through BaseLiveActivity.
        requireView().findViewById<ImageView>(R.id.iv_live_surface_share).onClick {
            (activity as? BaseLiveActivity<*>)?.sensorsClickEvent("分享")
            if (isFullScreen) {
                if (activity is BaseLiveActivity<*>) {
                    (activity as BaseLiveActivity<*>).showInviteRankDialog()
                }
            } else {
                if (activity is BaseLiveActivity<*>) {
                    (activity as BaseLiveActivity<*>).showInviteRank()
                }
            }
        }
        //购买、加购
        requireView().findViewById<ImageView>(R.id.iv_live_surface_recommend).onClick {
            (activity as? BaseLiveActivity<*>)?.sensorsClickEvent("购买")
            (activity as? BaseLiveActivity<*>)?.showLiveRecommendDialog()
        }
        //上传图片
        requireView().findViewById<ImageView>(R.id.iv_live_surface_send_picture).setOnClickListener {
            // The back click runs first: in landscape it requests portrait, and in portrait it
            // goes through the back handling above. Only then does sendPictureCallback run.
            requireView().findViewById<ImageView>(R.id.iv_live_surface_back).performClick()
            sendPictureCallback?.invoke()
        }
        // The picture button shows only while ask mode is off and sub_pic is 2; for example,
        // checking ask hides it even when pictures are allowed.
        requireView().findViewById<CheckBox>(R.id.cb_live_surface_ask)?.setOnCheckedChangeListener { _, isChecked ->
            requireView().findViewById<ImageView>(R.id.iv_live_surface_send_picture)?.viewShow(
                !isChecked && bean?.sub_pic == 2
            )
        }
    }

    /**
     * Binds a live player to the shared video view with retries off and a cache that adjusts
     * between 1 and 5. Playback starts only when live_status is 1 and stop_push is 0. Otherwise
     * the disconnect layer is shown, and startLive starts playback later.
     */
    private fun initLiveConfig() {
        mLivePlayer = TXLivePlayer(context).apply {
            setPlayListener(this@LiveDetailLandscapeHeadFragment)
            setPlayerView(requireView().findViewById<TXCloudVideoView>(R.id.video_view_live_detail_banner))
            setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT)
            setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION)
            val mLivePlayConfig = TXLivePlayConfig()
            mLivePlayConfig.setConnectRetryCount(0)
            mLivePlayConfig.setAutoAdjustCacheTime(true)
            mLivePlayConfig.setMinAutoAdjustCacheTime(1f)
            mLivePlayConfig.setMaxAutoAdjustCacheTime(5f)
            setConfig(mLivePlayConfig)
        }
        bean?.let {
            if (it.live_status == 1 && it.stop_push == 0) {
                // The dev environment uses the original-quality URL and every other environment
                // uses the high-definition one, matching the label set in initListener.
                val url = if (RunEnvironmentConfig.isDevEnvironment) {
                    getPlayUrl(LiveDefinitionType.TYPE_DEFINITION_YH)
                } else {
                    getPlayUrl(LiveDefinitionType.TYPE_DEFINITION_GQ)
                }
                mCurPlayUrl = url
                mLivePlayer?.startPlay(mCurPlayUrl, 3)
                (activity as? BaseLiveActivity<*>)?.startFirstPullStreamRecord()
            } else {
                requireView().findViewById<RelativeLayout>(R.id.rl_live_surface_disconnect)
                    ?.viewVisible()
            }
        }
    }

    /**
     * Shows the shadow layer first; the first begin or prepared event removes it and seeks to the
     * session offset. The replay always uses bean.play_url and starts on its own because auto-play
     * is on.
     */
    private fun initVodConfig() {
        requireView().findViewById<ImageView>(R.id.shadow_live_detail_banner).viewVisible()

        mVodPlayer = TXVodPlayer(context).apply {
            setAutoPlay(true)
            setPlayerView(requireView().findViewById<TXCloudVideoView>(R.id.video_view_live_detail_banner))
            setPlayListener(this@LiveDetailLandscapeHeadFragment)
            setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT)
            setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION)
            // mCurPlayUrl is set inside apply, before startPlay reads it.
            mCurPlayUrl = getPlayUrl(LiveDefinitionType.TYPE_DEFINITION_YH)
            startPlay(mCurPlayUrl)
        }
        bean?.let {
            if (it.live_status == 1) {
                (activity as? BaseLiveActivity<*>)?.startFirstPullStreamRecord()
            }
        }
    }

    private fun initIMMsg() {
        // The count arrives in getGroupMemberCountSuccess. onDestroyView removes this listener.
        LiveIMManager.instance.setLiveIMManagerListener(this)
        LiveIMManager.instance.getMemberCount()
    }

    /**
     * The text change is posted to the view's queue, so it runs on the UI thread whatever thread
     * delivers the count; for example, 128 becomes "128人观看".
     */
    private fun updateViewer(viewers: Int) {
        //在线人数----------
        requireView().findViewById<TextView>(R.id.tv_live_surface_person)?.run {
            post {
                requireView().findViewById<TextView>(R.id.tv_live_surface_person)?.text =
                        "$viewers" + "人观看"
            }
        }
    }

    override fun onReceiveSystemMsg(msgBean: IMCustomMsgBean) {
        receiveSystemMsg(msgBean)
    }

    /**
     * Types 3 and 4 silence or unsilence one user, 5 and 6 do the same for all members, and 23
     * restarts the live stream after a push-mode switch. Any other type is ignored.
     */
    private fun receiveSystemMsg(msgBean: IMCustomMsgBean) {
        when (msgBean.type) {
            3 -> {
                // Type 3 applies only to non-managers, and only when the message names the
                // logged-in IM user.
                if (!mIsManager) {
                    if (msgBean.im_user_id == V2TIMManager.getInstance().loginUser) {
                        requireView().findViewById<TextView>(R.id.edt_live_surface).isEnabled = false
                        requireView().findViewById<LinearLayout>(R.id.ll_live_surface_edt).viewGone()
                        requireView().findViewById<TextView>(R.id.tv_live_surface_forbid_status).viewVisible()
                        //关闭键盘
                        (activity as? LiveActivity)?.closeLiveKeyboard()
                        mIsForbid = true
                    }
                }
            }
            4 -> {
                // Type 4 always clears this user's individual flag, but it reopens input only if
                // no all-member silence applies or the user is a manager. For example, a
                // non-manager unsilenced during an all-member silence stays blocked until type 6.
                if (msgBean.im_user_id == V2TIMManager.getInstance().loginUser) mIsForbid = false
                if (msgBean.im_user_id == V2TIMManager.getInstance().loginUser && (!mIsForbidAll || mIsManager)) {
                    requireView().findViewById<TextView>(R.id.edt_live_surface).isEnabled = true
                    requireView().findViewById<LinearLayout>(R.id.ll_live_surface_edt).viewVisible()
                    requireView().findViewById<TextView>(R.id.tv_live_surface_forbid_status).viewGone()
                    //关闭键盘
                    (activity as? LiveActivity)?.closeLiveKeyboard()
                    mIsForbid = false
                }
            }
            5 -> {
                // The flag is recorded for managers too, so that a later type 4 knows whether to
                // reopen input.
                mIsForbidAll = true
                if (!mIsManager) {
                    requireView().findViewById<TextView>(R.id.edt_live_surface).isEnabled = false
                    requireView().findViewById<LinearLayout>(R.id.ll_live_surface_edt).viewGone()
                    requireView().findViewById<TextView>(R.id.tv_live_surface_forbid_status).viewVisible()
                    //关闭键盘
                    (activity as? LiveActivity)?.closeLiveKeyboard()
                }
            }
            6 -> {
                mIsForbidAll = false
                // Type 6 reopens input only if the user is not also silenced individually;
                // managers never had their input closed by type 5.
                if (!mIsForbid) {
                    requireView().findViewById<TextView>(R.id.edt_live_surface).isEnabled = true
                    requireView().findViewById<LinearLayout>(R.id.ll_live_surface_edt).viewVisible()
                    requireView().findViewById<TextView>(R.id.tv_live_surface_forbid_status).viewGone()
                    //关闭键盘
                    (activity as? LiveActivity)?.closeLiveKeyboard()
                    mIsForbid = false
                }
            }
            23 -> {
                LogUtil.i("PC开播切换推流方式成功")
                // The stream is back, so the disconnect and shadow layers are removed and the live
                // player restarts from mCurPlayUrl with retries off.
                if (requireView().findViewById<RelativeLayout>(R.id.rl_live_surface_disconnect)?.visibility == View.VISIBLE) {
                    requireView().findViewById<RelativeLayout>(R.id.rl_live_surface_disconnect).viewGone()
                }
                if (requireView().findViewById<ImageView>(R.id.shadow_live_detail_banner).visibility == View.VISIBLE) {
                    requireView().findViewById<ImageView>(R.id.shadow_live_detail_banner).viewGone()
                }
                mLivePlayer?.run {
                    pause()
                    stopPlay(true)
                    // The restart is skipped for replays; the surrounding run block is also
                    // skipped entirely when mLivePlayer is null.
                    if (liveType == 1) {
                        //关闭重连逻辑
                        if (mLivePlayer != null) {
                            mLivePlayer!!.setConfig(
                                TXLivePlayConfig().apply {
                                    setConnectRetryCount(0)
                                }
                            )
                        }
                        startPlay(mCurPlayUrl, 3)
                    }
                }
            }
        }
    }

    /**
     * Resumes local playback unless the cast view is showing, because then the remote device is
     * playing.
     */
    override fun onResume() {
        super.onResume()
        if (!(getTouPingView()?.visibility == View.VISIBLE)) {
            mLivePlayer?.resume()
            mVodPlayer?.resume()
        }
    }

    /**
     * Waits 100 ms, then checks the top activity. When it is a live page, the logistics page or
     * the picture selector, playback keeps running. For any other activity the players pause; when
     * no top activity is found, nothing is paused.
     */
    override fun onPause() {
        super.onPause()
        lifecycleScope.launch {
            delay(100) // 延迟0.1秒执行

            val activity = SystemUtil.getTopActivity()
            if (activity != null) {
                if ((activity is BaseLiveActivity<*>) || (activity is LogisticsActivity) ||
                    (activity is PictureSelectorTransparentActivity)
                ) {
                } else {
                    mLivePlayer?.pause()
                    mVodPlayer?.pause()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Saves the replay position (0 for live) before the view is torn down.
        LiveFloatManager.instance.setLivePosition(mVodPlayer?.currentPlaybackTime?.toFloat() ?: 0f)
        super.onDestroyView()
        // Stops both players, drops the picture callback, destroys the video view and unregisters
        // from IM.
        mLivePlayer?.stopPlay(true)
        mVodPlayer?.stopPlay(true)
        sendPictureCallback = null
        requireView().findViewById<TXCloudVideoView>(R.id.video_view_live_detail_banner).onDestroy()
        LiveIMManager.instance.removeLiveIMManagerListener(this)
    }

    /**
     * Handles events from whichever player is active, then forwards every event to the host for
     * first-pull and lag reporting.
     */
    override fun onPlayEvent(event: Int, bundle: Bundle) {
        LogUtil.i("onPlayEvent $event")
        when (event) {
            // On a disconnect during live, the player stops and restarts from mCurPlayUrl. Retries
            // are raised to 3, and the disconnect layer is shown, only when that layer was hidden.
            TXLiveConstants.PLAY_ERR_NET_DISCONNECT -> {
                if (liveType == 1) {
                    mLivePlayer?.run {
                        pause()
                        stopPlay(true)
                        //断开连接 展示相关界面
                        if (requireView().findViewById<RelativeLayout>(R.id.rl_live_surface_disconnect)?.visibility == View.GONE) {
                            requireView().findViewById<RelativeLayout>(R.id.rl_live_surface_disconnect)
                                    ?.viewVisible()
                            mLivePlayer?.run {
                                setConfig(TXLivePlayConfig().apply {
                                    setConnectRetryCount(3)
                                })
                            }
                        }
                        startPlay(mCurPlayUrl, 3)
                    }
                }
            }
            // When playback ends, it waits 2 s, leaves landscape if needed and asks LiveActivity
            // to reload the live info. Under another host nothing happens.
            TXLiveConstants.PLAY_EVT_PLAY_END -> {
                LogUtil.i("11111 结束了 -----------------")
                lifecycleScope.launch {
                    delay(2000)
                    activity?.let {
                        if (it is LiveActivity) {
                            if (isFullScreen) {
                                exitFullScreen()
                            }
                            it.requestLiveInfo(true)
                        }
                    }
                }
            }
            // In portrait, the head height follows the video aspect ratio in integer math. For
            // example, a 1080 screen width with a 1280x720 video gives 1080*720/1280 = 607. A zero
            // width or height is skipped, which avoids dividing by zero.
            TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION -> {
                val width = bundle.getInt(TXLiveConstants.EVT_PARAM1)
                val height = bundle.getInt(TXLiveConstants.EVT_PARAM2)
                if (!isFullScreen) {
                    if (width != 0 && height != 0) {
                        val mLayoutParams =
                            requireView().findViewById<RelativeLayout>(R.id.rl_live_detail_head)?.layoutParams
                        val layoutParams = mLayoutParams as? FrameLayout.LayoutParams
                        layoutParams?.let { params ->
                            notFullHeight =
                                ScreenUtils.getScreenWidth(activity) * height / width
                            // The height is kept in notFullHeight so that later rotations back to
                            // portrait restore it.
                            params.height = notFullHeight
                            requireView().findViewById<RelativeLayout>(R.id.rl_live_detail_head)?.layoutParams =
                                params
                        }
                    }
                }
            }
            TXLiveConstants.PLAY_EVT_GET_MESSAGE -> {
                try {
                    bundle.getByteArray(TXLiveConstants.EVT_GET_MSG)?.toString()
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
            // 开始播放
            TXLiveConstants.PLAY_EVT_PLAY_BEGIN,
            TXLiveConstants.PLAY_EVT_START_VIDEO_DECODER,
            TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED -> {
                // Playback after a disconnect hides the layer and restarts the live player with
                // retries back at 0.
                if (requireView().findViewById<RelativeLayout>(R.id.rl_live_surface_disconnect)?.visibility == View.VISIBLE) {
                    requireView().findViewById<RelativeLayout>(R.id.rl_live_surface_disconnect)
                            ?.viewGone()
                    if (liveType == 1) {
                        //恢复播放 关闭重连逻辑
                        if (mLivePlayer != null) {
                            mLivePlayer!!.setConfig(
                                TXLivePlayConfig().apply {
                                    setConnectRetryCount(0)
                                }
                            )
                        }
                        mLivePlayer?.startPlay(mCurPlayUrl, 3)
                    }
                }
                // Runs once per replay, while the shadow is still visible. It seeks to how far the
                // session has run; for example, start_time 1000 and current_time 1600 seeks to
                // 600, but only if the duration exceeds 600.
                if (requireView().findViewById<ImageView>(R.id.shadow_live_detail_banner)
                                ?.visibility == View.VISIBLE
                ) {
                    //定位到当前播放位置
                    requireView().findViewById<ImageView>(R.id.shadow_live_detail_banner).viewGone()
                    bean?.let {
                        val curTime = it.current_time - it.start_time
                        val allTime = mVodPlayer?.duration ?: 0f
                        if (curTime < allTime) {
                            mVodPlayer?.seek(((it.current_time - it.start_time)).toInt())
                        }
                    }
                }
                // Any start switches the text to the temporarily-away version, so a later
                // disconnect no longer shows the not-started text.
                requireView().findViewById<TextView>(R.id.tv_live_surface_disconnect)?.text = "老师暂时离开，马上就回来哦～"
            }
        }
        (activity as? BaseLiveActivity<*>)?.run {
            reportFirstPullStream(event)
            recordNetworkLagTime(event)
        }
    }

    override fun onNetStatus(bundle: Bundle?) {}

    /**
     * Applies the landscape or portrait layout after rotation; isFullScreen is set only here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                val layoutParams = requireView().findViewById<RelativeLayout>(R.id.rl_live_detail_head)?.layoutParams
                as FrameLayout.LayoutParams
                // -1 is MATCH_PARENT, so the head fills the screen in landscape.
                layoutParams.height = -1
                requireView().findViewById<RelativeLayout>(R.id.rl_live_detail_head)?.layoutParams = layoutParams
                if (liveType == 1) {
                    // Live fills the screen and may crop in landscape, while the replay keeps its
                    // aspect ratio.
                    mLivePlayer?.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN)
                } else if (liveType == 2) {
                    mVodPlayer?.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION)
                }

                requireView().findViewById<LinearLayout>(R.id.ll_live_surface_full_screen)?.viewVisible()
                requireView().findViewById<RelativeLayout>(R.id.rl_live_surface_not_full_screen)?.viewGone()
                requireView().findViewById<TextView>(R.id.tv_live_surface_person)?.viewGone()
                requireView().findViewById<RefreshLayout>(R.id.refresh_live_im)?.viewVisible()
                isFullScreen = true

                ImmersionBar.with(this, false).apply {
                    fitsSystemWindows(false)
                    hideStatusBar()
                    init()
                }
                // Created once, on the first landscape rotation while attached. Its product and
                // coupon callbacks perform the back click, which in landscape returns to portrait.
                if (liveFullScreenImManager == null && activity != null) {
                    liveFullScreenImManager = LiveFullScreenImManager()
                    liveFullScreenImManager?.initIMMsg(requireView().findViewById(R.id.refresh_live_im),
                            requireView().findViewById<MsgListView>(R.id.rlv_live_im), requireActivity(),
                            requireView().findViewById<ImageView>(R.id.iv_live_surface_im_danmu_ctrl))
                    liveFullScreenImManager?.initAdapterParameters(bean?.manager_list, (activity as? BaseLiveActivity<*>)?.isWhiteListUserById(LocalBeanInfo.getUserMainInfo()?.user_info?.user_id.toString()) ?: false,
                            bean?.teacher_name, bean?.assistant_avatar)
                    liveFullScreenImManager?.refreshCallback = {
                        fullScreenImRefreshCallback?.invoke()
                    }
                    liveFullScreenImManager?.productCallback = {
                        requireView().findViewById<ImageView>(R.id.iv_live_surface_back).performClick()
                    }
                    liveFullScreenImManager?.couponCallback = {
                        requireView().findViewById<ImageView>(R.id.iv_live_surface_back).performClick()
                    }
                }
                ((activity as? LiveActivity)?.imList)?.let {
                    updateIm(it, -1)
                }
                (activity as? BaseLiveActivity<*>)?.run {
                    statisticsFullscreenPlay("半屏播放")
                    // The total play time resets to 0 on every rotation, in both directions.
                    setLivePlayTotalTime(0)
                }
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                val layoutParams = requireView().findViewById<RelativeLayout>(R.id.rl_live_detail_head)?.layoutParams
                as FrameLayout.LayoutParams
                // Restores the height from the last resolution event, or 200dp if there was none.
                layoutParams.height = notFullHeight
                requireView().findViewById<RelativeLayout>(R.id.rl_live_detail_head).layoutParams = layoutParams
                if (liveType == 1) {
                    mLivePlayer?.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION)
                } else if (liveType == 2) {
                    mVodPlayer?.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION)
                }

                requireView().findViewById<LinearLayout>(R.id.ll_live_surface_full_screen)?.viewGone()
                requireView().findViewById<RelativeLayout>(R.id.rl_live_surface_not_full_screen)
                        ?.viewVisible()
                bean?.let {
                    requireView().findViewById<TextView>(R.id.tv_live_surface_person)
                            ?.viewShow(it.is_show_play_count == 1)
                }
                requireView().findViewById<RefreshLayout>(R.id.refresh_live_im)?.viewGone()
                isFullScreen = false
                // The status bar is restored after a 100 ms delay rather than immediately.
                lifecycleScope.launch {
                    delay(100)
                    ImmersionBar.with(this@LiveDetailLandscapeHeadFragment, false).apply {
                        fitsSystemWindows(true)
                        showStatusBar()
                        init()
                    }
                }
                (activity as? BaseLiveActivity<*>)?.run {
                    statisticsFullscreenPlay("全屏播放")
                    setLivePlayTotalTime(0)
                }
            }
        }
    }

    /**
     * For live, chooses a URL if none was set at init (original quality in dev, high definition
     * otherwise), turns retries off and starts playback. Replays ignore this call.
     */
    override fun startLive() {
        if (liveType == 1) {
            if (mCurPlayUrl.isEmpty()) {
                mCurPlayUrl = if (RunEnvironmentConfig.isDevEnvironment) {
                    getPlayUrl(LiveDefinitionType.TYPE_DEFINITION_YH)
                } else {
                    getPlayUrl(LiveDefinitionType.TYPE_DEFINITION_GQ)
                }
            }
            mLivePlayer?.run {
                //开播时 关闭重连逻辑
                setConfig(TXLivePlayConfig().apply {
                    setConnectRetryCount(0)
                })
                startPlay(mCurPlayUrl, 3)
            }
        }
    }

    /**
     * Only the live player is stopped; the replay player is left alone.
     */
    override fun stopLive() {
        mLivePlayer?.run {
            pause()
            stopPlay(true)
        }
        //断开连接 展示相关界面
        if (requireView().findViewById<RelativeLayout>(R.id.rl_live_surface_disconnect)?.visibility == View.GONE) {
            requireView().findViewById<RelativeLayout>(R.id.rl_live_surface_disconnect)?.viewVisible()
        }
    }

    /**
     * Replaces the bean and refreshes the title, the disconnect text and the viewer-count
     * visibility. view? makes it a no-op while no view exists. The players, URLs and silence flags
     * are not recomputed.
     */
    override fun refreshInfo(bean: LiveInfoBean) {
        this.bean = bean
        view?.findViewById<TextView>(R.id.tv_live_surface_title)?.text = bean.name
        view?.findViewById<TextView>(R.id.tv_live_surface_disconnect)?.text = if (bean.live_status == 0) {
            "老师正在调试设备，马上就来哦～"
        } else {
            "老师暂时离开，马上就回来哦～"
        }
        view?.findViewById<TextView>(R.id.tv_live_surface_person)?.viewShow(bean.is_show_play_count == 1)
    }

    /**
     * In landscape it only returns to portrait. Otherwise it unbinds the cast SDK through the cast
     * view's manager and finishes the activity.
     */
    override fun onClickBackPressed() {
        if (isFullScreen) {
            exitFullScreen()
        } else {
            getTouPingView()?.let {
                it.touPingManager?.unBindSdk()
            }
            activity?.finish()
        }
    }

    override fun onError(code: Int, msg: String?) {}

    override fun getGroupMemberCountSuccess(count: Int) {
        updateViewer(count)
    }

    override fun refreshProductList(list: List<LiveInfoBean.GoodsListBean>, isRefresh: Boolean) {}

    /**
     * The host must be LiveActivity: this cast is unchecked and throws ClassCastException under
     * any other host.
     */
    override fun onDetach() {
        super.onDetach()
        (activity as LiveActivity).detachFragment(this)
    }

    /**
     * Restarts whichever player exists with the URL for the chosen definition, stopping it first
     * so that the new URL replaces the old stream.
     */
    private fun changeDefinition(type: LiveDefinitionType) {
        mCurPlayUrl = getPlayUrl(type)
        mLivePlayer?.run {
            pause()
            stopPlay(true)
            startPlay(mCurPlayUrl, 3)
        }
        mVodPlayer?.run {
            pause()
            stopPlay(true)
            startPlay(mCurPlayUrl)
        }
    }

    /**
     * Each option acts only when it differs from the half-screen label, then updates both labels
     * so the two bars agree. The label text is the only record of the current definition.
     */
    private fun showDefinitionSelectDialog() {
        CommonListSelectDialog.newInstance().add("流畅") {
            if (requireView().findViewById<TextView>(R.id.tv_live_surface_definition).text.toString() != "流畅") {
                requireView().findViewById<TextView>(R.id.tv_live_surface_definition).text = "流畅"
                requireView().findViewById<TextView>(R.id.tv_live_surface_full_definition).text = "流畅"
                changeDefinition(LiveDefinitionType.TYPE_DEFINITION_LC)
            }
        }
                .add("标清") {
                    if (requireView().findViewById<TextView>(R.id.tv_live_surface_definition).text.toString() != "标清") {
                        requireView().findViewById<TextView>(R.id.tv_live_surface_definition).text = "标清"
                        requireView().findViewById<TextView>(R.id.tv_live_surface_full_definition).text = "标清"
                        changeDefinition(LiveDefinitionType.TYPE_DEFINITION_BQ)
                    }
                }
                .add("高清") {
                    if (requireView().findViewById<TextView>(R.id.tv_live_surface_definition).text.toString() != "高清") {
                        requireView().findViewById<TextView>(R.id.tv_live_surface_definition).text = "高清"
                        requireView().findViewById<TextView>(R.id.tv_live_surface_full_definition).text = "高清"
                        changeDefinition(LiveDefinitionType.TYPE_DEFINITION_GQ)
                    }
                }
                .add("原画") {
                    if (requireView().findViewById<TextView>(R.id.tv_live_surface_definition).text.toString() != "原画") {
                        requireView().findViewById<TextView>(R.id.tv_live_surface_definition).text = "原画"
                        requireView().findViewById<TextView>(R.id.tv_live_surface_full_definition).text = "原画"
                        changeDefinition(LiveDefinitionType.TYPE_DEFINITION_YH)
                    }
                }
                .show(childFragmentManager)
    }

    /**
     * YH maps to the plain play_url. The result is an empty string when the bean or the chosen URL
     * is null.
     */
    private fun getPlayUrl(type: LiveDefinitionType): String {
        return when (type) {
            LiveDefinitionType.TYPE_DEFINITION_LC -> bean?.play_url_lc
            LiveDefinitionType.TYPE_DEFINITION_BQ -> bean?.play_url_bq
            LiveDefinitionType.TYPE_DEFINITION_GQ -> bean?.play_url_gq
            LiveDefinitionType.TYPE_DEFINITION_YH -> bean?.play_url
        } ?: ""
    }

    /**
     * Messages that arrive before the first landscape switch are not kept here, since the manager
     * is still null; entering landscape reloads the host's list instead.
     */
    fun updateIm(
            list: MutableList<LiveIMMsgBean>,
            msgType: Int,
            liveIMMsgBean: LiveIMMsgBean? = null
    ) {
        activity?.let {
            liveFullScreenImManager?.updateIm(list, it, msgType, liveIMMsgBean)
        }
    }

    /**
     * Does nothing until the landscape chat manager exists.
     */
    fun updateCouponList(activity: FragmentActivity) {
        liveFullScreenImManager?.updateCouponList(activity)
    }

    /**
     * Does nothing until the landscape chat manager exists.
     */
    fun addIm(activity: FragmentActivity, msgType: Int, liveIMMsgBean: LiveIMMsgBean) {
        liveFullScreenImManager?.addIm(activity, msgType, liveIMMsgBean)
    }

    override fun onReceiveVisibleMsg(msg: IMNetMsgBean, msgType: Int) {
    }

    override fun onSendMsgSuccess(msg: IMNetMsgBean, msgType: Int) {
    }

    companion object {
        @JvmStatic
        fun newInstance(bean: LiveInfoBean?): LiveDetailLandscapeHeadFragment {
            return LiveDetailLandscapeHeadFragment(bean)
        }
    }

}
