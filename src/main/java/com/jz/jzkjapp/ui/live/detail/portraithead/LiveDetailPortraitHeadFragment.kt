/*
 * Plays a live stream or a recorded replay in a portrait header and overlays a chat list, an input
 * box and playback controls on it. initViewAndData reads the LiveInfoBean from the arguments and
 * applies its silence and manager flags to the input views. It then builds a TXLivePlayer for
 * liveType 1 or a TXVodPlayer for any other type, and registers with LiveIMManager. Player events
 * return through onPlayEvent and IM events through the LiveIMEventListener callbacks, which fill
 * totalMsgList and the on-screen list. The click handlers, setScreenConfig and receiveSystemMsg
 * all read and update the same state: the full-screen flag, the three-step msgType filter and the
 * two silence flags.
 */
package com.jz.jzkjapp.ui.live.detail.portraithead

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.RelativeLayout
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
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.TXVodPlayer
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.KeyboardControlMnanager
import com.melrenia.des.utils.LogUtil
import kotlinx.android.synthetic.main.fragment_live_detail_live_head.*
import java.io.UnsupportedEncodingException

class LiveDetailPortraitHeadFragment() : BaseFragment<BasePresenter>(),
    ITXLivePlayListener, LiveEventListener, LiveIMManager.LiveIMEventListener {
    override fun loadPresenter() = object : BasePresenter(){}

    override fun getLayout(): Int = R.layout.fragment_live_detail_live_head

    companion object {
        @JvmStatic
        fun newInstance(bean: LiveInfoBean): LiveDetailPortraitHeadFragment {
            return LiveDetailPortraitHeadFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable("intent_info",bean)
                arguments = bundle
            }
        }
    }

    var bean: LiveInfoBean? = null
    /**
     * Toggled by taps on the video; true means the head bar and the portrait control bar are
     * shown.
     */
    private var isClickScreen = false
    /**
     * Holds the last mode passed to setScreenConfig; video taps and back presses check it first.
     */
    private var isFullScreen = false
    /**
     * Personal silence is kept apart from mIsForbidAll so that lifting one kind does not reopen
     * input while the other still applies.
     */
    private var mIsForbid = false
    private var mIsForbidAll = false
    /**
     * Neither silence flag closes input for a manager.
     */
    private var mIsManager = false
    var mLivePlayer: TXLivePlayer? = null
    private var mVodPlayer: TXVodPlayer? = null
    /**
     * Grows by one on each tap of the filter label and only msgType % 3 is used: 0 shows all
     * messages, 1 shows managers and the current user, 2 hides the list.
     */
    private var msgType = 0
    /**
     * Unfiltered history, used to rebuild the visible list when the filter changes; addReceiveMsg
     * and addSendMsg cap its size.
     */
    private val totalMsgList = ArrayList<V2TIMMessage>()
    /**
     * A sender whose id matches an im_user_id in this list passes filter 1.
     */
    private val managerList = ArrayList<LiveInfoBean.ManagerListBean>()
    /**
     * Labels for the play-mode dialog; a label's index picks the cache settings for the live
     * player.
     */
    val resolutions = listOf("自动", "极速", "流畅")
    /**
     * Top inset used in full screen, replaced by the notch height once ImmersionBar reports a
     * notch screen.
     */
    private var statusBarHeight = dpToPx(24f)
    private var notFullHeight = dpToPx(200f)
    /**
     * 1 selects the live player; any other value selects the replay player, including the default
     * -1 left when no bean arrives.
     */
    var liveType = -1

    override fun initViewAndData() {
        // Black status bar with light icons and content fitted below it, the same state that
        // setScreenConfig(false) restores later.
        ImmersionBar.with(this).apply {
            reset()
            fitsSystemWindows(true)
            keyboardEnable(true)
            statusBarColor(R.color.black)
            statusBarDarkFont(false)
            setOnBarListener {
                if (it.isNotchScreen) {
                    statusBarHeight = it.notchHeight
                }
            }
            init()
        }
        arguments?.apply {
            bean = getSerializable("intent_info") as LiveInfoBean
        }
        bean?.apply {
            liveType = bean!!.type
            tv_live_surface_title.text = bean!!.name
            mIsManager = bean!!.is_manager == 1
            managerList.clear()
            managerList.addAll(bean!!.manager_list)
            mIsForbid = bean!!.is_silence == 1
            mIsForbidAll = bean!!.is_silence_all == 1
            // Input stays open when both silence fields are 0, or for a manager. For example,
            // is_silence 1 with is_manager 0 disables the box, hides its row and shows the
            // silenced label.
            edt_live_surface.isEnabled = (bean!!.is_silence == 0 && bean!!.is_silence_all == 0) || mIsManager
            ll_live_surface_edt.viewShow((bean!!.is_silence == 0 && bean!!.is_silence_all == 0) || mIsManager)
            tv_live_surface_forbid_status.viewShow((bean!!.is_silence == 1 || bean!!.is_silence_all == 1) && !mIsManager)
        }
        // Pauses any running audio playback before the stream starts.
        if (AudioPlayerManager.instance.getIsPlaying()) {
            AudioPlayerManager.instance.pause()
        }
        initListener()
        if (liveType == 1) {
            initLiveConfig()
        } else {
            initVodConfig()
        }
        initIMMsg()
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    private fun initListener() {
        // Tapping the video shows or hides both overlay bars together; taps are ignored in full
        // screen.
        video_view_live_detail_banner.onClick {
            if (isFullScreen) return@onClick
            isClickScreen = !isClickScreen
            ll_live_surface_head.viewShow(isClickScreen)
            rl_live_surface_not_full_screen.viewShow(isClickScreen)
        }
        // Follows the same rule as onClickBackPressed: a tap first leaves full screen, and the
        // activity finishes only from portrait.
        iv_live_surface_back.onClick {
            if (isFullScreen) {
                setScreenConfig(false)
            } else {
                activity?.finish()
            }
        }
        iv_live_surface_full_screen.onClick {
            setScreenConfig(true)
        }
        tv_live_surface_im_type.onClick {
            // Each tap moves one step through 0, 1 and 2, then back to 0. Modes 0 and 1 rebuild
            // the list from totalMsgList, so earlier messages reappear under the new filter.
            msgType++
            when (msgType % 3) {
                0 -> {
                    tv_live_surface_im_type.text = "全部\n讨论"
                    rlv_live_msg.viewVisible()
                    rlv_live_msg.clean()
                    rlv_live_msg.addBeans(totalMsgList)
                    rlv_live_msg.update()
                }

                1 -> {
                    tv_live_surface_im_type.text = "只看\n老师"
                    rlv_live_msg.viewVisible()
                    rlv_live_msg.clean()
                    // A message passes when its sender matches a manager's im_user_id or is the
                    // logged-in user.
                    rlv_live_msg.addBeans(totalMsgList.filter {
                        managerList.any { list -> list.im_user_id == it.sender } ||
                                it.sender == V2TIMManager.getInstance().loginUser
                    })
                    rlv_live_msg.update()
                }

                2 -> {
                    tv_live_surface_im_type.text = "不看\n讨论"
                    rlv_live_msg.viewGone()
                }
            }
        }
        tv_live_surface_live_type.onClick {
            BottomListDialog.newInstance().apply {
                setTitle("播放模式")
                // Each row shows its label with a suffix; the row whose bare label equals the
                // current text is marked as selected.
                resolutions.forEach { addData("${it}模式", this@LiveDetailPortraitHeadFragment.tv_live_surface_live_type.text.toString() == it) }
                setCallBack(object :BottomListDialog.CallBack{
                    override fun onItemClick(postion: Int, title: String) {
                        // Picking the mode already shown returns early, so the stream is not
                        // restarted.
                        if(this@LiveDetailPortraitHeadFragment.tv_live_surface_live_type.text == resolutions[postion]) return
                        this@LiveDetailPortraitHeadFragment.tv_live_surface_live_type.text = resolutions[postion]
                        val url = bean?.play_url ?: ""
                        // Only the live player reacts; for a replay the label changes but playback
                        // is left as it is.
                        when(liveType){
                            1 -> {
                                // Min and max auto cache time per mode: 0 adapts between 1 and 5,
                                // 1 fixes both at 1, and 2 fixes both at 5.
                                when (postion) {
                                    0 -> {
                                        this@LiveDetailPortraitHeadFragment.tv_live_surface_live_type.text =  resolutions[postion]
                                        mLivePlayer?.apply {
                                            val config = TXLivePlayConfig()
                                            config.setAutoAdjustCacheTime(true)
                                            config.setMinAutoAdjustCacheTime(1f)
                                            config.setMaxAutoAdjustCacheTime(5f)
                                            setConfig(config)
                                        }
                                    }
                                    1 -> {
                                        mLivePlayer?.apply {
                                            val config = TXLivePlayConfig()
                                            config.setAutoAdjustCacheTime(true)
                                            config.setMinAutoAdjustCacheTime(1f)
                                            config.setMaxAutoAdjustCacheTime(1f)
                                            setConfig(config)
                                        }
                                    }
                                    2 -> {
                                        mLivePlayer?.apply {
                                            val config = TXLivePlayConfig()
                                            config.setAutoAdjustCacheTime(true)
                                            config.setMinAutoAdjustCacheTime(5f)
                                            config.setMaxAutoAdjustCacheTime(5f)
                                            setConfig(config)
                                        }
                                    }
                                }
                                // The new config takes effect by restarting play with the same
                                // url.
                                mLivePlayer?.startPlay(url, 3)
                            }
                        }
                    }
                })
            }.show(childFragmentManager)
        }

        // While the box has focus, the send button replaces the filter label and the recommend
        // icon; losing focus swaps them back.
        edt_live_surface.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            tv_live_surface_send.viewShow(hasFocus)
            tv_live_surface_im_type.viewShow(!hasFocus)
            iv_live_surface_recommend.viewShow(!hasFocus)
        }
        // Returns true only for the send action, so the keyboard handles every other action
        // itself.
        edt_live_surface.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (edt_live_surface.text.toString().isNotEmpty()) {
                    // A checked ask box sends a custom message, otherwise plain text. The box is
                    // cleared at once, and the message reaches the list only through
                    // onSendMsgSuccess.
                    if (cb_live_surface_ask.isChecked) {
                        LiveIMManager.instance.sendCustomMessage(edt_live_surface.text.toString())
                        edt_live_surface.setText("")
                    } else {
                        LiveIMManager.instance.sendSimpleMessage(edt_live_surface.text.toString())
                        edt_live_surface.setText("")
                    }
                    (activity as? LiveActivity)?.closeLiveKeyboard()
                }
                true
            } else false
        }
        tv_live_surface_send.onClick {
            if (edt_live_surface.text.toString().isNotEmpty()) {
                if (cb_live_surface_ask.isChecked) {
                    LiveIMManager.instance.sendCustomMessage(edt_live_surface.text.toString())
                    edt_live_surface.setText("")
                } else {
                    LiveIMManager.instance.sendSimpleMessage(edt_live_surface.text.toString())
                    edt_live_surface.setText("")
                }
                (activity as? LiveActivity)?.closeLiveKeyboard()
            }
        }
        // When the keyboard hides, focus is cleared, and the focus listener then restores the
        // filter label and the recommend icon.
        KeyboardControlMnanager.observerKeyboardVisibleChange(activity) { height, isVisible ->
            if (!isVisible) edt_live_surface?.clearFocus()
        }
        //分享
        iv_live_surface_share.onClick {
            // Nothing opens while bean is null; the share fields are copied from it on each tap.
            bean?.let { info ->
                ShareDialog.newInstance().apply {
                    val shareBean = ShareDetailBean()
                    shareBean.name = info.share_title
                    shareBean.des = info.share_desc
                    shareBean.link = info.share_link
                    shareBean.logo = info.share_image
                    setLiveShareBean(shareBean)
                }.show(childFragmentManager)
            }
        }
        //直播课推荐课程
        iv_live_surface_recommend.onClick {
            bean?.let { info ->
                LiveRecommendDialog.newInstance().apply {
                    // The course list comes from the bean's goods_list; tapping an item only
                    // dismisses the dialog.
                    list.addAll(info.goods_list)
                    setListener(object : LiveRecommendDialog.CallBack {
                        override fun onItemClick() {
                            dismiss()
                        }
                    })
                }.show(childFragmentManager)
            }
        }
    }

    /**
     * 初始化直播源
     */
    private fun initLiveConfig() {
        val player = TXLivePlayer(context)
        player.setPlayListener(this)
        player.setPlayerView(video_view_live_detail_banner)
        player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT)
        player.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION)

        val config = TXLivePlayConfig()
        // Starts with no reconnect retries. onPlayEvent raises this to 3 while the disconnect
        // banner shows and sets it back to 0 once play begins again.
        config.setConnectRetryCount(0)
        config.setAutoAdjustCacheTime(true)
        // Same 1 to 5 cache bounds as mode 0 of the play-mode dialog.
        config.setMinAutoAdjustCacheTime(1f)
        config.setMaxAutoAdjustCacheTime(5f)
        player.setConfig(config)
        val url = bean?.play_url ?: ""
        // A missing play_url is passed as an empty string rather than null.
        player.startPlay(url, 3)
        mLivePlayer = player
    }

    /**
     * 初始化回放源
     */
    private fun initVodConfig() {
        // The shadow covers the view until the first PLAY_EVT_PLAY_BEGIN. Its visibility also acts
        // as the flag that lets the resume seek run only once.
        shadow_live_detail_banner.viewVisible()
        mVodPlayer = TXVodPlayer(context)
        mVodPlayer?.apply {
            // With auto play set, startPlay begins playback as soon as the source is ready.
            setAutoPlay(true)
            setPlayListener(this@LiveDetailPortraitHeadFragment)
            setPlayerView(video_view_live_detail_banner)
            setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT)
            setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION)
            val url = bean?.play_url ?: ""
            mVodPlayer?.startPlay(url)
        }
    }

    /**
     * 初始化IM消息，查看聊天室在线人数
     */
    private fun initIMMsg() {
        bean?.apply {
            // The adapter keeps its own copy of the managers, filled only here; refreshInfo later
            // updates managerList but not this copy.
            rlv_live_msg.msgListAdapter.manager_list.clear()
            rlv_live_msg.msgListAdapter.manager_list.addAll(bean!!.manager_list)
        }
        // The listener is registered before the count request, so getGroupMemberCountSuccess
        // reaches this fragment; onDestroyView removes it.
        LiveIMManager.instance.setLiveIMManagerListener(this)
        LiveIMManager.instance.getGroupMemberCount()
    }

    private fun addReceiveMsg(msg: V2TIMMessage) {
        totalMsgList.add(msg)
        // 滑出 totalMsgList 集合
        if (totalMsgList.size > 300) {
            totalMsgList.removeAll(totalMsgList.take(150))
        }
        // Incoming messages follow the current filter. In mode 2 the message is stored in
        // totalMsgList but the list stays hidden.
        when (msgType % 3) {
            0 -> {
                rlv_live_msg.add(msg)
                rlv_live_msg.update()
            }

            1 -> {
                val isManager = managerList.any { it.im_user_id == msg.sender }
                val isMine = msg.sender == V2TIMManager.getInstance().loginUser
                if (isManager || isMine) {
                    rlv_live_msg.add(msg)
                    rlv_live_msg.update()
                }
            }

            2 -> {
                rlv_live_msg.viewGone()
            }
        }
        // Auto-scroll to the newest message is skipped while the user is pressing the list.
        if ((!rlv_live_msg.isPressed && rlv_live_msg.list.isNotEmpty())) {
            rlv_live_msg.scrollToNew()
        }
    }

    private fun addSendMsg(msg: V2TIMMessage) {
        totalMsgList.add(msg)
        // 滑出 totalMsgList 集合
        if (totalMsgList.size > 300) {
            totalMsgList.removeAll(totalMsgList.take(150))
        }
        // Sent messages skip the filter and always go into the visible list; in mode 2 that list
        // stays hidden.
        rlv_live_msg.add(msg)
        rlv_live_msg.update()
        if ((!rlv_live_msg.isPressed && rlv_live_msg.list.isNotEmpty())) {
            rlv_live_msg.scrollToNew()
        }
    }

    private fun receiveSystemMsg(message: IMCustomMsgBean) {
        // Types 3 and 4 target one user by im_user_id, while 5 and 6 apply to the whole room.
        // Closing steps disable and hide the input. Opening steps re-enable it only when the other
        // kind of silence no longer applies.
        when (message.type) {
            3 -> {
                // A manager ignores being silenced personally.
                if (message.im_user_id == V2TIMManager.getInstance().loginUser && !mIsManager) {
                    edt_live_surface.clearFocus()
                    edt_live_surface.isEnabled = false
                    ll_live_surface_edt.viewGone()
                    tv_live_surface_forbid_status.viewVisible()
                    (activity as? LiveActivity)?.closeLiveKeyboard()
                    mIsForbid = true
                }
            }

            4 -> {
                if (message.im_user_id == V2TIMManager.getInstance().loginUser) {
                    mIsForbid = false
                    // The personal flag is cleared first. A non-manager still stays closed while
                    // room-wide silence remains.
                    if (mIsForbidAll && !mIsManager) return
                    edt_live_surface.isEnabled = true
                    ll_live_surface_edt.viewVisible()
                    tv_live_surface_forbid_status.viewGone()
                    (activity as? LiveActivity)?.closeLiveKeyboard()
                    mIsForbid = false
                }
            }

            5 -> {
                mIsForbidAll = true
                // The room flag is set for everyone, but managers keep their input.
                if (!mIsManager) {
                    edt_live_surface.clearFocus()
                    edt_live_surface.isEnabled = false
                    ll_live_surface_edt.viewGone()
                    tv_live_surface_forbid_status.viewVisible()
                    (activity as? LiveActivity)?.closeLiveKeyboard()
                }
            }

            6 -> {
                mIsForbidAll = false
                // Lifting room-wide silence reopens input only if this user is not also silenced
                // personally. For example, after types 3, 5 and then 6, mIsForbid is still true
                // and input stays closed.
                if (!mIsForbid) {
                    edt_live_surface.isEnabled = true
                    ll_live_surface_edt.viewVisible()
                    tv_live_surface_forbid_status.viewGone()
                    (activity as? LiveActivity)?.closeLiveKeyboard()
                    mIsForbid = false
                }
            }
        }
    }

    private fun updateViewer(count: Int) {
        // Posting runs the update on the view's UI thread; the null check skips it once the view
        // is gone.
        tv_live_surface_person?.post {
            tv_live_surface_person?.text = "${count}人观看"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setScreenConfig(isFullScreen: Boolean) {
        // In full screen the content no longer fits below the system bars and the bar turns
        // transparent. The back button and head bar are therefore pushed down by statusBarHeight.
        val ivBackLP = iv_live_surface_back.layoutParams as RelativeLayout.LayoutParams
        ImmersionBar.with(this).apply {
            reset()
            keyboardEnable(true)
            if (isFullScreen) {
                fitsSystemWindows(false)
                transparentStatusBar()
                ivBackLP.topMargin = statusBarHeight
                ll_live_surface_head.setPadding(dpToPx(45f), statusBarHeight, 0, 0)
            } else {
                fitsSystemWindows(true)
                statusBarColor(R.color.black)
                statusBarDarkFont(false)
                ivBackLP.topMargin = 0
                ll_live_surface_head.setPadding(dpToPx(45f), 0, 0, 0)
            }
            init()
        }
        iv_live_surface_back.layoutParams = ivBackLP
        // The header fills the parent in full screen and returns to notFullHeight otherwise. The
        // render mode switches only for liveType 1 and 2.
        rl_live_detail_head.apply {
            val headLP = layoutParams as FrameLayout.LayoutParams
            if (isFullScreen) {
                headLP.height = ViewGroup.LayoutParams.MATCH_PARENT
                headLP.width = ViewGroup.LayoutParams.MATCH_PARENT
                when(liveType) {
                    1 -> mLivePlayer?.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN)
                    2 -> mVodPlayer?.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN)
                }
            } else {
                headLP.height = notFullHeight
                headLP.width = ViewGroup.LayoutParams.MATCH_PARENT
                when(liveType){
                    1 -> mLivePlayer?.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION)
                    2 -> mVodPlayer?.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION)
                }
            }
            layoutParams = headLP
        }
        // The chat list shows only in full screen and the portrait control bar only outside it.
        ll_live_surface_full_screen.viewShow(isFullScreen)
        rl_live_surface_not_full_screen.viewShow(!isFullScreen)
        rlv_live_msg.viewShow(isFullScreen)
        // The field is updated after the layout is applied; the click handlers and back handling
        // read it.
        this@LiveDetailPortraitHeadFragment.isFullScreen = isFullScreen
        (activity as? LiveActivity)?.closeLiveKeyboard()
    }

    /**
     * Only bean, the title and managerList change here. The silence flags, the adapter's manager
     * copy and the running player keep their earlier state.
     */
    override fun refreshInfo(bean: LiveInfoBean) {
        this.bean = bean
        tv_live_surface_title?.text = bean.name
        managerList.clear()
        managerList.addAll(bean.manager_list)
    }

    override fun onClickBackPressed() {
        if (isFullScreen) {
            setScreenConfig(false)
        } else {
            activity?.finish()
        }
    }
    override fun onResume() {
        super.onResume()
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
        // Saves the replay position to LiveFloatManager before the player stops; during live play,
        // 0 is stored.
        LiveFloatManager.instance.setLivePosition(mVodPlayer?.currentPlaybackTime ?: 0f)
        mLivePlayer?.stopPlay(true)
        mVodPlayer?.stopPlay(true)
        video_view_live_detail_banner.onDestroy()
        // Unregisters so that later IM callbacks no longer reach this fragment's views.
        LiveIMManager.instance.removeLiveIMManagerListener(this)
    }

    override fun onDetach() {
        super.onDetach()
        (activity as LiveActivity).detachFragment(this)
    }

    // 播放状态添加
    override fun onPlayEvent(event: Int, param: Bundle) {
        when (event) {
            // Only live play recovers from a disconnect: play stops, the banner and a 3-retry
            // config are set on the first disconnect, then play restarts. Replays ignore this
            // event.
            TXLiveConstants.PLAY_ERR_NET_DISCONNECT -> {
                when (liveType) {
                    1 -> {
                        mLivePlayer?.pause()
                        mLivePlayer?.stopPlay(true)

                        if (tv_live_surface_disconnect?.visibility == View.GONE) {
                            tv_live_surface_disconnect?.viewVisible()
                            mLivePlayer?.setConfig(TXLivePlayConfig().apply { setConnectRetryCount(3) })
                        }
                        mLivePlayer?.startPlay(bean?.play_url ?: "", 3)
                    }
                }
            }

            TXLiveConstants.PLAY_EVT_PLAY_BEGIN -> {
                // A visible banner means recovery was under way; the banner is hidden, retries go
                // back to 0 and play restarts.
                if (tv_live_surface_disconnect?.visibility == View.VISIBLE) {
                    tv_live_surface_disconnect?.viewGone()
                    val url = bean?.play_url ?: ""
                    if (liveType == 1) {
                        mLivePlayer?.setConfig(TXLivePlayConfig().apply { setConnectRetryCount(0) })
                        mLivePlayer?.startPlay(url, 3)
                    }
                }
                // The shadow is visible only for a replay that has not yet been positioned. The
                // offset is current_time - start_time; for example, 300 - 120 gives a seek to 180,
                // but only when the duration is larger than 180.
                if (shadow_live_detail_banner.visibility == View.VISIBLE) {
                    shadow_live_detail_banner.viewGone()
                    bean?.apply {
                        if (current_time - start_time < (mVodPlayer?.duration ?: 0f)) {
                            mVodPlayer?.seek(current_time - start_time)
                        }
                    }
                }
            }

            TXLiveConstants.PLAY_EVT_GET_MESSAGE -> {
                var text: String? = null
                try {
                    // The payload bytes are decoded as UTF-8 and logged; with no bytes, the text
                    // "null" is logged.
                    val c: ByteArray? = param.getByteArray(TXLiveConstants.EVT_GET_MSG)
                    if (c != null) {
                        text = String(c, Charsets.UTF_8)
                    }
                    LogUtil.i(text.toString())
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }

            TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION -> {
                // A landscape size such as 1280 by 720 asks the activity to change screens;
                // portrait sizes are ignored.
                val width = param.getInt(TXLiveConstants.EVT_PARAM1)
                val height = param.getInt(TXLiveConstants.EVT_PARAM2)
                if (width > height) {
                    (activity as? LiveActivity)?.changeScreen(true)
                }
            }

            TXLiveConstants.PLAY_EVT_PLAY_END -> {
                val activity = activity
                if (activity is LiveActivity) {
                    // When play ends, full screen is left before the activity refreshes the info.
                    if (isFullScreen) setScreenConfig(false)
                    activity.refreshInfo(true)
                }
            }
        }
    }

    override fun onNetStatus(params: Bundle?) {
    }

    /**
     * These IM callbacks only forward to the private handlers above.
     */
    override fun onSendMsgSuccess(msg: V2TIMMessage) {
        addSendMsg(msg)
    }

    override fun onReceiveSystemMsg(msgBean: IMCustomMsgBean) {
        receiveSystemMsg(msgBean)
    }

    override fun onReceiveVisibleMsg(msg: V2TIMMessage) {
        addReceiveMsg(msg)
    }

    override fun getGroupMemberCountSuccess(count: Int) {
        updateViewer(count)
    }

    override fun onError(msg: String) {
        showToast(msg)
    }
}
