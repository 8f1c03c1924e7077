/*
 * Hosts the live-room video header for a live stream or a recorded video, and overlays chat
 * messages as scrolling barrage text when the screen is landscape. initViewAndData reads the
 * LiveInfoBean from the arguments and applies its silence flags to the input bar. It then creates
 * the TXLivePlayer or TXVodPlayer according to the bean's type, and registers with LiveIMManager.
 * Player events from the Tencent SDK drive reconnecting, the seek for recorded video, and resizing
 * of the header. IM callbacks feed the barrage and the chat-permission state. Rotation is only
 * requested by the click handlers, and the layout switch plus the isFullScreen flag happen later
 * in onConfigurationChanged.
 */
package com.jz.jzkjapp.ui.live.detail.landscapehead

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.anbetter.danmuku.model.DanMuModel
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.extension.onClick
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.model.ShareDetailBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.ui.live.LiveActivity
import com.jz.jzkjapp.ui.live.LiveEventListener
import com.jz.jzkjapp.ui.live.detail.manager.LiveFloatManager
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.jz.jzkjapp.widget.dialog.BottomListDialog
import com.jz.jzkjapp.widget.dialog.LiveRecommendDialog
import com.jz.jzkjapp.widget.dialog.ShareDialog
import com.jz.jzkjapp.widget.view.CenteredImageSpan
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.TXVodPlayer
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.toBean
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.LogUtil
import com.melrenia.des.utils.ScreenUtils
import kotlinx.android.synthetic.main.fragment_live_detail_live_head.*

import java.io.UnsupportedEncodingException

/**
 * 直播详情-横屏头部播放器逻辑-弹幕
 */
class LiveDetailLandscapeHeadFragment : BaseFragment<BasePresenter>(), ITXLivePlayListener, LiveEventListener,
    LiveIMManager.LiveIMEventListener {
    /**
     * Room data from the fragment arguments, replaced by refreshInfo; supplies the play URL, the
     * title, the silence flags, the share fields and the goods list.
     */
    private var bean: LiveInfoBean? = null
    /**
     * Play-mode labels; each index is both the dialog row position and the branch taken in
     * onItemClick.
     */
    private val resolutions = listOf("自动", "极速", "流畅")
    /**
     * Managers' IM ids; a message whose sender is in this list gets a higher barrage priority and,
     * for text, the host icon.
     */
    private val managerList = mutableListOf<LiveInfoBean.ManagerListBean>()
    /**
     * Portrait height of the player container in pixels; recalculated from the stream's aspect
     * ratio and re-applied whenever the device returns to portrait.
     */
    private var notFullHeight = 200f.dpToPx()
    /**
     * Stays -1 until the bean is read; 1 builds a live player, 2 builds a VOD player, and any
     * other value builds no player.
     */
    private var liveType = -1
    private var mLivePlayer: TXLivePlayer? = null
    private var mVodPlayer: TXVodPlayer? = null
    /**
     * Toggled by each tap on the video to show or hide the overlay controls.
     */
    private var isClickScreen = false
    /**
     * Changed only in onConfigurationChanged, so it reflects the orientation actually applied
     * rather than the one requested.
     */
    private var isFullScreen = false
    /**
     * Grows by one per tap and is only ever read modulo 3, so it picks one of three barrage
     * filters.
     */
    private var msgType = 0
    /**
     * Managers keep the input bar whatever the silence flags say.
     */
    private var mIsManager = false
    /**
     * Personal silence and whole-group silence are tracked separately, so that lifting one does
     * not reopen chat while the other still applies.
     */
    private var mIsForbid = false
    private var mIsForbidAll = false
    override fun getLayout(): Int {
        return R.layout.fragment_live_detail_live_head
    }

    override fun loadPresenter(): BasePresenter {
        return object : BasePresenter() {}
    }

    /**
     * The bean must be read before the player branch, because liveType decides which player is
     * built. The barrage view is prepared before the IM listener is registered, which can start
     * delivering messages into it.
     */
    override fun initViewAndData() {
        ImmersionBar.with(this).reset().fitsSystemWindows(true)
            .keyboardEnable(true).statusBarColor(R.color.black).statusBarDarkFont(false)
            .init()
        arguments?.apply {
            // The key must match the one used by newInstance.
            bean = getSerializable("intent_info") as LiveInfoBean
        }
        bean?.let {
            liveType = it.type
            tv_live_surface_title.text = it.name
            mIsManager = it.is_manager == 1
            managerList.clear()
            managerList.addAll(it.manager_list)
            mIsForbid = it.is_silence == 1
            mIsForbidAll = it.is_silence_all == 1
            // Chat is open when neither silence flag is set, or when the user is a manager; for
            // example is_silence 1 with is_manager 1 still enables input.
            edt_live_surface.isEnabled = it.is_silence == 0 && it.is_silence_all == 0 || mIsManager
            ll_live_surface_edt.viewShow(it.is_silence == 0 && it.is_silence_all == 0 || mIsManager)
            tv_live_surface_forbid_status.viewShow((it.is_silence == 1 || it.is_silence_all == 1) && !mIsManager)
        }

        // Stops the shared audio player so its sound does not play over the stream.
        if (AudioPlayerManager.getInstance().getIsPlaying()) {
            AudioPlayerManager.getInstance().pause()
        }
        dm_live_surface.prepare()
        initListener()
        // liveType 1 uses the live player with cache tuning; 2 uses the VOD player with auto-play
        // and a later seek.
        if (liveType == 1) {
            initLiveConfig()
        } else if (liveType == 2) {
            initVodConfig()
        }
        initIMMsg()
    }

    private fun initListener() {
        // Which overlay panel the tap toggles depends on the current layout: the portrait bar when
        // not full screen, otherwise the full-screen bar plus the head row.
        video_view_live_detail_banner.onClick {
            isClickScreen = !isClickScreen
            ll_live_surface_head.viewShow(isClickScreen)
            if (!isFullScreen) {
                rl_live_surface_not_full_screen.viewShow(isClickScreen)
            } else {
                ll_live_surface_full_screen.viewShow(isClickScreen)
                rl_live_surface_head.viewShow(isClickScreen)
            }
        }
        // In full screen this only clears the flag and requests portrait; the layout change
        // follows in onConfigurationChanged. Otherwise it closes the activity.
        iv_live_surface_back.onClick {
            if (isFullScreen) {
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                activity?.finish()
            }
        }
        // Requests landscape only; the views and isFullScreen switch when the configuration change
        // arrives.
        iv_live_surface_full_screen.onClick {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        tv_live_surface_im_type.onClick {
            // Cycle example: first tap gives 1 (manager-only), second gives 2 (hide all), third
            // gives 3 % 3 = 0 (show all), and so on.
            msgType++
            when (msgType % 3) {
                0 -> {
                    tv_live_surface_im_type.text = "全部\n讨论"
                    // Both hides are cleared here, so coming back from state 2 restores every
                    // barrage item.
                    dm_live_surface.hideAllDanMuView(false)
                    dm_live_surface.hideNormalDanMuView(false)
                }
                1 -> {
                    tv_live_surface_im_type.text = "只看\n老师"
                    dm_live_surface.hideNormalDanMuView(true)
                }
                2 -> {
                    tv_live_surface_im_type.text = "不看\n讨论"
                    dm_live_surface.hideAllDanMuView(true)
                }
            }
        }
        edt_live_surface.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // A send action with empty text is still consumed, returning true without sending
                // anything.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (edt_live_surface.text.isNotEmpty()) {
                        // The checked box sends the text as a custom message (the question style);
                        // otherwise it goes as plain text. The field is cleared either way.
                        if (cb_live_surface_ask.isChecked) {
                            LiveIMManager.getInstance().sendCustomMessage(edt_live_surface.text.toString())
                            edt_live_surface.setText("")
                        } else {
                            LiveIMManager.getInstance().sendSimpleMessage(edt_live_surface.text.toString())
                            edt_live_surface.setText("")
                        }
                        if (activity is LiveActivity) {
                            (activity as LiveActivity).closeLiveKeyboard()
                        }
                    }
                    // Returning false for other actions leaves them to the default editor
                    // handling.
                    return true
                }
                return false
            }
        })
        tv_live_surface_live_type.onClick {
            val dialog = BottomListDialog.newInstance()
            dialog.setTitle("播放模式")
            resolutions.forEach {
                // The row is marked selected when the bare label equals the current text, though
                // the row title adds a suffix.
                dialog.addData("$it" + "模式", tv_live_surface_live_type.text.toString() == it)
            }
            dialog.setCallBack(object : BottomListDialog.CallBack {
                override fun onItemClick(postion: Int, title: String) {
                    // Re-choosing the current mode returns early, so the stream is not restarted.
                    if (tv_live_surface_live_type.text == resolutions[postion]) {
                        return
                    }
                    tv_live_surface_live_type.text = resolutions[postion]
                    val url = bean?.play_url ?: ""
                    // Only the live player is reconfigured; for VOD only the label changes.
                    if (liveType == 1) {
                        when (postion) {
                            // Cache window of 1 to 5 seconds, adjusted automatically.
                            0 -> {
                                tv_live_surface_live_type.text = resolutions[postion]
                                mLivePlayer?.apply {
                                    val config = TXLivePlayConfig()
                                    config.setAutoAdjustCacheTime(true)
                                    config.setMinAutoAdjustCacheTime(1.0f)
                                    config.setMaxAutoAdjustCacheTime(5.0f)
                                    setConfig(config)
                                }
                            }
                            // Cache pinned at 1 second for the lowest delay.
                            1 -> {
                                mLivePlayer?.apply {
                                    val config = TXLivePlayConfig()
                                    config.setAutoAdjustCacheTime(true)
                                    config.setMinAutoAdjustCacheTime(1.0f)
                                    config.setMaxAutoAdjustCacheTime(1.0f)
                                    setConfig(config)
                                }
                            }
                            // Cache pinned at 5 seconds, trading delay for smoothness.
                            2 -> {
                                mLivePlayer?.apply {
                                    val config = TXLivePlayConfig()
                                    //自动模式
                                    config.setAutoAdjustCacheTime(true)
                                    //最小延迟时间
                                    config.setMinAutoAdjustCacheTime(5.0f)
                                    //最大延迟时间
                                    config.setMaxAutoAdjustCacheTime(5.0f)
                                    setConfig(config)
                                }
                            }
                        }
                        // Playback is restarted so the new config takes effect on the same URL.
                        mLivePlayer?.startPlay(url, 3)
                    }
                }
            }).show(childFragmentManager)
        }
        iv_live_surface_share.onClick {
            // Copies the bean's share fields into a new ShareDetailBean for the dialog.
            bean?.apply {
                ShareDialog.newInstance().run {
                    setLiveShareBean(ShareDetailBean().apply {
                        name = share_title
                        des = share_desc
                        link = share_link
                        logo = share_image
                    })
                    show(this@LiveDetailLandscapeHeadFragment.childFragmentManager)
                }
            }
        }
        iv_live_surface_recommend.onClick {
            bean?.apply {
                LiveRecommendDialog.newInstance().run {
                    // Goods from the current bean are appended to the dialog's list before it is
                    // shown; tapping an item just dismisses it.
                    list.addAll(goods_list)
                    setListener(object : LiveRecommendDialog.CallBack {
                        override fun onItemClick() {
                            dismiss()
                        }
                    })
                    show(this@LiveDetailLandscapeHeadFragment.childFragmentManager)
                }
            }
        }
    }

    /**
     * Retries start at 0. onPlayEvent raises them to 3 while the disconnect notice is up and sets
     * them back to 0 once playback begins again.
     */
    private fun initLiveConfig() {
        //创建player对象
        val mPlayer = TXLivePlayer(context)
        //关联player对象与界面view
        mPlayer.setPlayListener(this)
        mPlayer.setPlayerView(video_view_live_detail_banner);
        mPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        mPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);

        val config = TXLivePlayConfig()
        //关闭重播
        config.setConnectRetryCount(0)
        //自动模式
        config.setAutoAdjustCacheTime(true)
        //最小延迟时间
        config.setMinAutoAdjustCacheTime(1f)
        //最大延迟时间
        config.setMaxAutoAdjustCacheTime(5f)
        mPlayer.setConfig(config)
        val url = bean?.play_url ?: ""
        mPlayer.startPlay(url, 3)
        // Stored only after startPlay, so the resolution dialog and the lifecycle calls see the
        // configured player.
        mLivePlayer = mPlayer
    }

    private fun initVodConfig() {
        // The shadow covers the view until PLAY_EVT_PLAY_BEGIN, where it is hidden and the seek to
        // the live offset runs.
        shadow_live_detail_banner.viewVisible()
        val mVodPlayer = TXVodPlayer(context);
        //自动播放
        mVodPlayer.setAutoPlay(true);
        //设置view
        mVodPlayer.setPlayerView(video_view_live_detail_banner);

        mVodPlayer.setPlayListener(this)
        mVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT)
        mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION)
        //播放网络文件也可以播放本地文件
        val url = bean?.play_url ?: ""
        mVodPlayer.startPlay(url);
        // Assigns the field, since the local of the same name shadows it.
        this.mVodPlayer = mVodPlayer;
    }

    private fun initIMMsg() {
        // Registering first means the count result from the next call reaches
        // getGroupMemberCountSuccess.
        LiveIMManager.getInstance().setLiveIMManagerListener(this)
        LiveIMManager.getInstance().getGroupMemberCount()
    }

    private fun updateViewer(count: Int) {
        // Posted to the view and null-safe, so a count that arrives after the views are gone is
        // ignored.
        tv_live_surface_person?.post {
            tv_live_surface_person?.text = "$count" + "人观看"
        }
    }

    private fun receiveSystemMsg(message: IMCustomMsgBean) {
        // Types 3 and 4 target one user, while 5 and 6 apply to the whole group; other types are
        // ignored.
        when (message.type) {
            3 -> {
                // Only the logged-in user is silenced, and a manager's input is left open.
                if (message.im_user_id == V2TIMManager.getInstance().loginUser && !mIsManager) {
                    edt_live_surface.clearFocus()
                    edt_live_surface.isEnabled = false
                    ll_live_surface_edt.viewGone()
                    tv_live_surface_forbid_status.viewVisible()
                    if (activity is LiveActivity) {
                        (activity as LiveActivity).closeLiveKeyboard()
                    }
                    mIsForbid = true
                }
            }
            4 -> {
                // The personal flag clears for the logged-in user even when group silence keeps
                // the input closed.
                if (message.im_user_id == V2TIMManager.getInstance().loginUser) mIsForbid = false
                // Input reopens only if group silence is off or the user is a manager.
                if (message.im_user_id == V2TIMManager.getInstance().loginUser && (!mIsForbidAll || mIsManager)) {
                    edt_live_surface.isEnabled = true
                    ll_live_surface_edt.viewVisible()
                    tv_live_surface_forbid_status.viewGone()
                    if (activity is LiveActivity) {
                        (activity as LiveActivity).closeLiveKeyboard()
                    }
                    mIsForbid = false
                }
            }
            5 -> {
                // The group flag is recorded even for managers, so a later type 4 can check it.
                mIsForbidAll = true
                if (!mIsManager) {
                    edt_live_surface.clearFocus()
                    edt_live_surface.isEnabled = false
                    ll_live_surface_edt.viewGone()
                    tv_live_surface_forbid_status.viewVisible()
                    if (activity is LiveActivity) {
                        (activity as LiveActivity).closeLiveKeyboard()
                    }
                }
            }
            6 -> {
                mIsForbidAll = false
                // Group silence lifting does not reopen chat for a user who is still personally
                // silenced.
                if (!mIsForbid) {
                    edt_live_surface.isEnabled = true
                    ll_live_surface_edt.viewVisible()
                    tv_live_surface_forbid_status.viewGone()
                    if (activity is LiveActivity) {
                        (activity as LiveActivity).closeLiveKeyboard()
                    }
                    mIsForbid = false
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Both players are nullable and at most one is built, so the other call does nothing.
        mLivePlayer?.resume()
        mVodPlayer?.resume()
    }

    override fun onPause() {
        super.onPause()
        mLivePlayer?.pause()
        mVodPlayer?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Saves the VOD position before the players are stopped; for a live stream mVodPlayer is
        // null, so 0 is stored.
        LiveFloatManager.getInstance().livePosition = mVodPlayer?.currentPlaybackTime ?: 0f
        mLivePlayer?.stopPlay(true)
        mVodPlayer?.stopPlay(true)
        video_view_live_detail_banner.onDestroy();
        // Unregistering stops IM callbacks from reaching views that no longer exist.
        LiveIMManager.getInstance().removeLiveIMManagerListener(this)
    }

    override fun onPlayEvent(event: Int, bundle: Bundle) {
        LogUtil.i("$event")
        when (event) {
            // On disconnect the live player is stopped and restarted. Retries are raised to 3 only
            // the first time, when the notice becomes visible, and later disconnects restart with
            // the current config.
            TXLiveConstants.PLAY_ERR_NET_DISCONNECT -> {
                if (liveType == 1) {
                    mLivePlayer?.pause()
                    mLivePlayer?.stopPlay(true)
                    if (tv_live_surface_disconnect != null && tv_live_surface_disconnect.visibility == View.GONE) {
                        tv_live_surface_disconnect?.viewVisible()
                        mLivePlayer?.setConfig(TXLivePlayConfig().apply {
                            //重连3次
                            setConnectRetryCount(3)
                        })
                    }
                    val url = bean?.play_url ?: ""
                    mLivePlayer?.startPlay(url, 3)
                }
            }
            TXLiveConstants.PLAY_EVT_PLAY_BEGIN -> {
                //关闭断开提示
                if (tv_live_surface_disconnect != null && tv_live_surface_disconnect.visibility == View.VISIBLE) {
                    tv_live_surface_disconnect?.viewGone()
                    val url = bean?.play_url ?: ""
                    if (liveType == 1) {
                        mLivePlayer?.setConfig(TXLivePlayConfig().apply {
                            //关闭重播
                            setConnectRetryCount(0)
                        })
                        mLivePlayer?.startPlay(url, 3)
                    }
                }
                // The shadow is still visible only on the first begin of a VOD, so the seek runs
                // once.
                shadow_live_detail_banner.run {
                    if (visibility == View.VISIBLE) {
                        viewGone()
                        bean?.let {
                            // Example: start_time 1000 and current_time 1600 give an offset of
                            // 600, which is seeked only if the video's duration is longer than
                            // 600.
                            if ((it.current_time - it.start_time) < (mVodPlayer?.duration ?: 0f)) {
                                mVodPlayer?.seek(it.current_time - it.start_time)
                            }
                        }
                    }
                }
            }
            TXLiveConstants.PLAY_EVT_PLAY_END -> {
                LogUtil.i("结束了 -----------------")
                //结束直播,推流结束
                if (activity is LiveActivity) {
                    // Full screen is undone before the activity refreshes the room for the ended
                    // stream.
                    if (isFullScreen) {
                        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                        activity?.requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                    (activity as LiveActivity).refreshInfo(true)
                }
            }
            TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION -> {
                //分辨率改变
                val width = bundle.getInt(TXLiveConstants.EVT_PARAM1, 0)
                val height = bundle.getInt(TXLiveConstants.EVT_PARAM2, 0)
                // A stream taller than wide makes the activity switch screens and forces portrait,
                // whatever the current mode.
                if (width < height) {
                    if (activity is LiveActivity) {
                        (activity as LiveActivity).changeScreen(false)
                        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        activity?.requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                } else {
                    // A zero size would divide by zero below, so the event is ignored.
                    if (height == 0 || width == 0) {
                        return
                    }
                    val layoutParams = rl_live_detail_head.layoutParams as FrameLayout.LayoutParams
                    // Keeps the stream's aspect ratio across the screen width. Example: 1920x1080
                    // on a 1080-pixel-wide screen gives 1080 * 1080 / 1920 = 607 with integer
                    // division.
                    notFullHeight =
                        height * ScreenUtils.getScreenWidth(
                            activity
                        ) / width
                    layoutParams.height = notFullHeight
                    rl_live_detail_head.layoutParams = layoutParams
                }
            }
            TXLiveConstants.PLAY_EVT_GET_MESSAGE -> {
                try {
                    val msg = bundle.getByteArray(TXLiveConstants.EVT_GET_MSG)?.let { String(it, charset("UTF-8")) }
                    LogUtil.i("$msg")
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
            else -> {
            }
        }
    }

    override fun onNetStatus(bundle: Bundle?) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The single place where the layout and isFullScreen follow the real orientation; the
        // click and back handlers only request it.
        super.onConfigurationChanged(newConfig)
        (iv_live_surface_back.layoutParams as RelativeLayout.LayoutParams).run {
            when (newConfig.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    ImmersionBar.with(this@LiveDetailLandscapeHeadFragment).reset()
                        .fitsSystemWindows(true)
                        .keyboardEnable(true).statusBarColor(R.color.black).statusBarDarkFont(false)
                        .init()
                    // Portrait restores the stored notFullHeight, shows the viewer count and hides
                    // the barrage.
                    topMargin = 0
                    ll_live_surface_head.setPadding(45f.dpToPx(), 0, 0, 0)
                    val layoutParams =
                        rl_live_detail_head.layoutParams as FrameLayout.LayoutParams
                    layoutParams.height = notFullHeight
                    rl_live_detail_head.layoutParams = layoutParams
                    if (liveType == 1) {
                        mLivePlayer?.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION)
                    } else if (liveType == 2) {
                        mVodPlayer?.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION)
                    }
                    ll_live_surface_full_screen.viewGone()
                    rl_live_surface_not_full_screen.viewVisible()
                    tv_live_surface_person?.viewVisible()
                    // The barrage is shown only in landscape, so messages added in portrait are
                    // not visible.
                    dm_live_surface?.viewGone()
                    isFullScreen = false
                }
                Configuration.ORIENTATION_LANDSCAPE -> {
                    ImmersionBar.with(this@LiveDetailLandscapeHeadFragment).reset()
                        .fitsSystemWindows(false)
                        .keyboardEnable(true).init()
                    // Landscape offsets the back button and head row by 24dp, since
                    // fitsSystemWindows is off here.
                    topMargin = 24f.dpToPx()
                    ll_live_surface_head.setPadding(45f.dpToPx(), 24f.dpToPx(), 0, 0)
                    val layoutParams =
                        rl_live_detail_head.layoutParams as FrameLayout.LayoutParams
                    layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT
                    rl_live_detail_head.layoutParams = layoutParams
                    if (liveType == 1) {
                        // A live stream is cropped to fill the screen, while VOD keeps the whole
                        // frame visible.
                        mLivePlayer?.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN)
                    } else if (liveType == 2) {
                        mVodPlayer?.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION)
                    }
                    ll_live_surface_full_screen.viewVisible()
                    rl_live_surface_not_full_screen.viewGone()
                    tv_live_surface_person?.viewGone()
                    dm_live_surface?.viewVisible()
                    isFullScreen = true
                }
            }
        }
    }

    companion object {

        /**
         * Stores the bean under the key that initViewAndData reads back.
         */
        @JvmStatic
        fun newInstance(bean: LiveInfoBean) =
            LiveDetailLandscapeHeadFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable("intent_info", bean)
                arguments = bundle
            }
    }

    private fun addDanMuViewData(msg: V2TIMMessage) {
        // Needs the activity for colours and drawables; without one the message is dropped.
        activity?.let {
            val danMuView = DanMuModel().apply {
                displayType = 1
                // Manager messages get priority 100 against 50 for everyone else.
                priority = if (managerList.any { it.im_user_id == msg.sender }) {
                    100
                } else {
                    50
                }
                // Text messages use the host icon when the sender is a manager. Custom messages
                // are decoded as UTF-8 and always get the question icon. Any other type adds an
                // empty item.
                val text = when (msg.elemType) {
                    V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                        if (managerList.any { it.im_user_id == msg.sender }) {
                            setHostSpan(msg.textElem.text.toString())
                        } else {
                            msg.textElem.text.toString()
                        }
                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                        val customMsgBean: IMCustomMsgBean = String(
                            msg.customElem.data,
                            charset("UTF-8")
                        ).toBean(IMCustomMsgBean::class.java)
                        setQuestionSpan(customMsgBean.content.toString())
                    }
                    else -> {
                        ""
                    }
                }
                this.text = text
                // All items share one white style on a rounded background, with a fixed speed of
                // 10.
                textSize = 15f.dpToPx()
                textColor = ContextCompat.getColor(it, R.color.white)
                textBackground = ContextCompat.getDrawable(it, R.drawable.shape_30a_404856_15r)
                textBackgroundMarginLeft = 10f.dpToPx()
                textBackgroundPaddingTop = 5f.dpToPx()
                textBackgroundPaddingBottom = 5f.dpToPx()
                textBackgroundPaddingRight = 10f.dpToPx()
                speed = 10f
            }
            dm_live_surface.add(danMuView)
        }
    }

    /**
     * Only the title is redrawn. The new play URL and share data are used the next time they are
     * read, and the silence flags are not re-applied.
     */
    override fun refreshInfo(bean: LiveInfoBean) {
        this.bean = bean
        tv_live_surface_title?.text = bean.name
    }

    /**
     * Behaves the same as the back icon: leave full screen first, otherwise close the activity.
     */
    override fun onClickBackPressed() {
        if (isFullScreen) {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            activity?.finish()
        }
    }

    private fun setHostSpan(text: String): SpannableStringBuilder {
        // The span covers index 0, so the first of the two spaces becomes the icon and the second
        // is the gap; "hi" becomes icon, space, "hi".
        val ssb = SpannableStringBuilder("  $text")
        val imageSpan =
            CenteredImageSpan(
                context,
                R.mipmap.icon_live_im_host
            )
        ssb.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return ssb
    }

    private fun setQuestionSpan(text: String): SpannableStringBuilder {
        val ssb = SpannableStringBuilder("  $text")
        val imageSpan =
            CenteredImageSpan(
                context,
                R.mipmap.icon_live_im_ask_small
            )
        ssb.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return ssb
    }

    override fun onSendMsgSuccess(msg: V2TIMMessage) {
        // Custom messages of type 2 are not shown as barrage; everything else the user sends is
        // echoed locally.
        if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            val customMsgBean: IMCustomMsgBean = String(
                msg.customElem.data,
                charset("UTF-8")
            ).toBean(IMCustomMsgBean::class.java)
            if (customMsgBean.type == 2) {
                return
            }
        }
        addDanMuViewData(msg)
    }

    override fun onReceiveSystemMsg(msgBean: IMCustomMsgBean) {
        receiveSystemMsg(msgBean)
    }

    override fun onReceiveVisibleMsg(msg: V2TIMMessage) {
        // Applies the same type-2 filter as onSendMsgSuccess to incoming messages.
        if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            val customMsgBean: IMCustomMsgBean = String(
                msg.customElem.data,
                charset("UTF-8")
            ).toBean(IMCustomMsgBean::class.java)
            if (customMsgBean.type == 2) {
                return
            }
        }
        addDanMuViewData(msg)
    }

    override fun getGroupMemberCountSuccess(count: Int) {
        updateViewer(count)
    }

    override fun onError(msg: String) {
        // IM errors are only shown as a toast, with no retry.
        showToast(msg)
    }

    override fun onDetach() {
        // Tells the hosting LiveActivity that this fragment is leaving it.
        super.onDetach()
        (activity as LiveActivity).detachFragment(this)
    }
}
