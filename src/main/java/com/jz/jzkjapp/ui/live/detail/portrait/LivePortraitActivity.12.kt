package com.jz.jzkjapp.ui.live.detail.portrait

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.rxbus.RxBus
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.IMNetMsgBean
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.jz.jzkjapp.ui.live.detail.portrait.live.LivePlayBackPortraitFragment
import com.jz.jzkjapp.ui.live.detail.portrait.live.LivePortraitFragment
import com.jz.jzkjapp.ui.live.detail.portrait.live.LivePortraitTRTCFragment
import com.jz.jzkjapp.widget.view.MsgListView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.viewShow
import com.melrenia.des.utils.LogUtil
import com.melrenia.des.utils.SystemUtil
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class LivePortraitActivity : BaseLiveActivity<LivePortraitPresenter>(), LivePortraitView,
    LiveIMManager.LiveIMEventListener, LiveIMManager.LiveGroupEventListener {

    private var addFavorDisposables: Disposable? = null
    private var countdownDisposables: Disposable? = null
    private var submitLikeDisposables: Disposable? = null

    private var livePortraitFragment: LivePortraitFragment? = null
    private var livePortraitTRTCFragment: LivePortraitTRTCFragment? = null
    private var livePlayBackPortraitFragment: LivePlayBackPortraitFragment? = null

    override val layout: Int = R.layout.activity_live_portrait

    private fun showImToolView(
        view: View,
        msgBean: IMNetMsgBean? = null,
        showAt: Boolean = true,
        showDel: Boolean = true,
        showForbid: Boolean = true,
        showCopy: Boolean = true
    ) {
        lifecycleScope.launch {
            // Waits 50 ms after closing the keyboard before anchoring the popup to view.
            closeLiveKeyboard()
            delay(50)
            val createTime = msgBean?.create_time
            val random = msgBean?.random
            // Missing sender fields become empty strings, so the @ and forbid handlers still
            // receive non-null ids.
            val fromUserId = msgBean?.from_user_id ?: ""
            val fromUserNickname = msgBean?.from_user_nickname ?: ""
            val popup = QuickPopupBuilder.with(this@LivePortraitActivity)
                .contentView(R.layout.view_im_tool)
                .config(
                    QuickPopupConfig().offsetY(dpToPx(-5f)).gravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
                        .backgroundColor(ContextCompat.getColor(this@LivePortraitActivity, R.color.transparent))
                        .withClick(
                            R.id.tv_view_im_at,
                            { addAtClick(fromUserNickname, fromUserId, it) },
                            true
                        )
                        .withClick(
                            R.id.tv_view_im_del,
                            { deleteMsgClick(createTime, random, it) },
                            true
                        ).withClick(
                            R.id.tv_view_im_forbid,
                            {
                                forbidClick(fromUserId, it)
                            }, true
                        ).withClick(
                            R.id.tv_view_im_copy,
                            { copyClick(view, fromUserNickname, it) },
                            true
                        )
                        .withClick(
                            R.id.tv_view_im_report,
                            { reportClick(it) },
                            true
                        )
                )
                .show(view)

            // Stops the list jumping to new messages while the popup is anchored to one of its
            // rows; the dismiss listener turns this back on.
            val rlv = findViewById<MsgListView?>(R.id.rlv_live_portrait_msg)
            rlv?.canScrollToNew = false
            popup.contentView?.findViewById<TextView>(R.id.tv_view_im_at)
                ?.let { it.viewShow(showAt && !mIsForbid && !mIsAllForbid) }
            popup.contentView?.findViewById<TextView>(R.id.tv_view_im_del)
                ?.let { it.viewShow(showDel) }
            popup.contentView?.findViewById<TextView>(R.id.tv_view_im_forbid)
                ?.let { it.viewShow(showForbid) }
            popup.contentView?.findViewById<TextView>(R.id.tv_view_im_copy)
                ?.let { it.viewShow(showCopy) }

            popup.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    // Let the message list follow new messages again once the popup is gone
                    findViewById<MsgListView?>(R.id.rlv_live_portrait_msg)?.canScrollToNew = true
                }
            })
        }
    }

    private fun addAtClick(fromUserNickname: String, fromUserId: String, view: View) {
        liveInputManager.showInput()
        liveInputManager.addAtUser(fromUserNickname, fromUserId)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun deleteMsgClick(
        createTime: String?,
        random: String?,
        view: View
    ) {
        // No delete request is sent unless both create_time and random are present; the click is
        // still tracked.
        if (createTime != null && random != null) {
            mPresenter.delMsg(liveId, createTime, random)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun forbidClick(fromUserId: String, view: View) {
        mPresenter.forbidUserSendMsg(liveId, fromUserId)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun copyClick(view: View, fromUserNickname: String, view1: View) {
        var txt = (view as? TextView)?.text?.toString() ?: ""
        if (txt.length > fromUserNickname.length + 1) {
            // Drops the nickname plus one separator character, e.g. nickname "Tom" and text
            // "Tom:hello" gives "hello". Text no longer than that is copied unchanged.
            txt = txt.substring(fromUserNickname.length + 1)
            // "[提问]" is 4 characters, so substring(4) removes exactly this tag.
            if (txt.startsWith("[提问]")) {
                txt = txt.substring(4)
            }
        }
        SystemUtil.copy(this@LivePortraitActivity, txt)
        showToast("拷贝成功！")
        SensorsDataAutoTrackHelper.trackViewOnClick(view1)
    }

    private fun reportClick(view: View) {
        // Only shows a toast; no request is sent from here.
        showToastTip("已举报", R.mipmap.icon_live_toast_success)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun getLiveSpeed(): Float {
        // Falls back to normal speed when no playback fragment exists.
        return this.livePlayBackPortraitFragment?.playSpeed ?: 1f
    }

    override fun finish() {
        LogUtil.v("dev", "finish")
        // An active co-host call is stopped before the TRTC fragment closes the live.
        getTRTCFragment()?.let {
            if (it.curIsCall) {
                mPresenter.stopJoinAnchor(liveId)
            }
            it.closeLive()
        }
        // Subscriptions and IM listeners are released here, before super.finish(), rather than in
        // onDestroy.
        RxBus.getDefault().unregister(this@LivePortraitActivity)
        countdownDisposables?.dispose()
        countdownDisposables = null
        addFavorDisposables?.dispose()
        addFavorDisposables = null
        submitLikeDisposables?.dispose()
        submitLikeDisposables = null
        liveIMManager.removeLiveIMManagerListener(this)
        liveIMManager.removeLiveGroupListener(this)
        mPresenter.cancelWarmUpCountDown()
        super.finish()
    }

    override fun getTRTCFragment() = livePortraitTRTCFragment

    override fun onBackPressed() {
        LogUtil.v("dev", "onBackPressed")
        // With pending coupons and no casting view shown, back opens the retention dialog instead
        // of leaving.
        if (!isShowTouPingView() && pushCouponGetList.isNotEmpty()) {
            showLiveCouponRetentionDialog { showLiveRecommendDialog(true) }
        } else {
            super.onBackPressed()
            // Casting is unbound only after the back press has been handled; any exception from it
            // is ignored.
            try{
                livePortraitFragment?.unbindTouPing()
                livePlayBackPortraitFragment?.unbindTouPing()
            }catch(e: Exception){

            }
        }
    }

    override fun onPortraitOrientation() {
    }

    override fun onLandscapeOrientation() {
    }

    internal fun changeToTRTCLive() {
        val fragment =
            supportFragmentManager.findFragmentById(R.id.fl_live_video) as? LivePortraitFragment
        // Casting is exited on the current fragment before it is replaced.
        fragment?.exitTouPing()
        this.livePortraitTRTCFragment = LivePortraitTRTCFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_live_video, this.livePortraitTRTCFragment!!)
            .commitAllowingStateLoss()
        // Only one of the two live fragment references is kept at a time.
        this.livePortraitFragment = null
    }

    fun changeToNormalLive() {
        // Without liveInfoBean no fragment is added, but the TRTC reference is still cleared.
        liveInfoBean?.let {
            livePortraitFragment = LivePortraitFragment.newInstance(it)
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fl_live_video, livePortraitFragment!!
                ).commitAllowingStateLoss()
        }

        livePortraitTRTCFragment = null
    }

    override fun onDestroy() {
        LogUtil.v("dev", "onDestroy")
        super.onDestroy()
    }


}
