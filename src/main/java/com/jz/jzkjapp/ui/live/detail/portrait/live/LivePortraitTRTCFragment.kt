/*
 * Drives the portrait room's video during a co-host call on top of LiveTRTCFragment. It supplies
 * the big, sub, tiw and small views the base engine renders into, and sends each remote stream to
 * one of them: the teacher's sub stream, the teacher's main stream, or a user whose id starts with
 * "tiw". The layout template from the live info decides which upper views show and which teacher
 * streams play. changeSubVideoView applies the template at setup, and again with 0 when the live
 * stops. The small window is built on first use and then reused for the user's own camera, mute
 * state and voice level.
 */
package com.jz.jzkjapp.ui.live.detail.portrait.live

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.live.base.trtc.LiveTRTCFragment
import com.jz.jzkjapp.ui.live.detail.impl.LiveRefreshListener
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.jz.jzkjapp.widget.view.LiveTRTCView
import com.melrenia.des.extension.loadNormalNoDef
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloudDef

/**
 * The portrait room during a co-host call: the teacher's camera fills the page, the teaching board
 * (sub stream) or the third picture ("tiw…" user) shows in the upper area for templates that
 * have one, and the user's own camera sits in the small window.
 */
class LivePortraitTRTCFragment : LiveTRTCFragment(), LiveRefreshListener {

    companion object {
        @JvmStatic
        fun newInstance() = LivePortraitTRTCFragment()
    }

    /**
     * Cached so that only one LiveTRTCView is ever added to the small container; the mute and
     * volume calls do nothing until it exists.
     */
    private var smallView: LiveTRTCView? = null

    override fun getLayout(): Int = R.layout.fragment_live_portrait_new

    override fun initViewAndData() {
        super.initViewAndData()
        getLiveInfoBean()?.let { bean ->
            if (!bean.bg_img.isNullOrEmpty()) {
                requireView().findViewById<ImageView>(R.id.iv_live_surface_bg)?.loadNormalNoDef(bean.bg_img ?: "")
            }
            // Status 0 gets the setting-up text and any other status the stepped-away text; the
            // overlay shows for status 0, or for status 1 with stop_push 1 (status 1 with
            // stop_push 0 hides it).
            requireView().findViewById<TextView>(R.id.tv_live_surface_disconnect)?.text =
                if (bean.live_status == 0) "老师正在调试设备，马上就来哦～" else "老师暂时离开，马上就回来哦～"
            requireView().findViewById<RelativeLayout>(R.id.rl_live_surface_disconnect)
                ?.viewShow(bean.live_status == 0 || (bean.live_status == 1 && bean.stop_push == 1))
            // A missing layout_info counts as template 0, which hides the upper area and, once the
            // engine is ready, stops every teacher stream.
            changeSubVideoView(bean.layout_info?.template ?: 0)
        }
        LiveIMManager.getInstance().getMemberCount()
    }

    /** The small window is a LiveTRTCView placed inside the layout's small video container. */
    override fun getSmallVideoView(): LiveTRTCView {
        // Returning the cached view keeps repeated calls from stacking views in the container.
        smallView?.let { return it }
        val container = requireView().findViewById<TXCloudVideoView>(R.id.video_view_live_portrait_new_small)
        return LiveTRTCView(requireContext()).also {
            container.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            smallView = it
        }
    }

    override fun getBigVideoView(): TXCloudVideoView = requireView().findViewById(R.id.video_view_live_portrait_new)

    override fun getSubVideoView(): TXCloudVideoView = requireView().findViewById(R.id.video_view_live_portrait_new_sub)

    override fun getTiwVideoView(): TXCloudVideoView = requireView().findViewById(R.id.video_view_live_portrait_new_tiw)

    override fun prepareStartLocalVideo() {
        super.prepareStartLocalVideo()
        requireView().findViewById<View>(R.id.video_view_live_portrait_new_small)?.viewVisible()
    }

    override fun prepareStartLocalAudio() {
        super.prepareStartLocalAudio()
        // Audio-only linking has no local picture, so the small window is hidden.
        requireView().findViewById<View>(R.id.video_view_live_portrait_new_small)?.viewGone()
    }

    override fun prepareStopLocalVideo() {
        super.prepareStopLocalVideo()
        // The base hook runs first, then the camera is stopped and its window hidden.
        stopLocalVideo()
        requireView().findViewById<View>(R.id.video_view_live_portrait_new_small)?.viewGone()
    }

    override fun prepareStopLocalAudio() {
        super.prepareStopLocalAudio()
        stopLocalAudio()
    }

    override fun muteLocalAudio(isMute: Boolean) {
        super.muteLocalAudio(isMute)
        smallView?.setIsMuteAudio(isMute)
    }

    override fun onUserVideoAvailable(userId: String, available: Boolean, isSubVideo: Boolean) {
        // The teacher id is compared as a string; with no live info it is null, and only "tiw"
        // users can match.
        val teacherId = getLiveInfoBean()?.teacher_user_id?.toString()
        when {
            // This check must come before the plain id check, since the teacher's sub stream also
            // has the teacher's id.
            isSubVideo && userId == teacherId -> {
                if (available) mTRTCCloud.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB, getSubVideoView())
                else mTRTCCloud.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB)
            }
            userId == teacherId -> {
                if (available) mTRTCCloud.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, getBigVideoView())
                else mTRTCCloud.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG)
            }
            userId.startsWith("tiw") -> {
                if (available) {
                    // The id is stored even when the template has no third picture, so a later
                    // switch to template 2 or 4 can start it.
                    setTiwUserId(userId)
                    val template = getLiveInfoBean()?.layout_info?.template
                    if (template == 2 || template == 4) {
                        mTRTCCloud.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SMALL, getTiwVideoView())
                    }
                } else {
                    // The empty id is what changeSubVideoView checks before starting the third
                    // picture.
                    setTiwUserId("")
                    mTRTCCloud.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SMALL)
                }
            }
        }
    }

    override fun onUserVoiceVolume(userVolumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo>?) {
        val myId = LiveIMManager.getInstance().getUserId()
        // The entry with an empty id or the user's own id is taken as the local one; no such entry
        // gives volume 0.
        val volume = userVolumes?.firstOrNull { it.userId.isNullOrEmpty() || it.userId == myId }?.volume ?: 0
        smallView?.onUserVoiceVolume(volume)
    }

    /**
     * Template 0 shows no teacher stream, 1 only the teacher's camera, 2 and 4 add the third
     * picture, 3 and 5 the teaching board.
     */
    fun changeSubVideoView(template: Int) {
        // Before the view exists nothing happens; the views are toggled before the engine check,
        // so the layout updates even when the engine is not ready.
        val view = view ?: return
        val teacherId = getLiveInfoBean()?.teacher_user_id?.toString()
        view.findViewById<RelativeLayout>(R.id.rl_live_portrait_new_video_tiw_and_sub)?.viewShow(template in 2..5)
        view.findViewById<View>(R.id.video_view_live_portrait_new_tiw)?.viewShow(template == 2 || template == 4)
        view.findViewById<View>(R.id.video_view_live_portrait_new_sub)?.viewShow(template == 3 || template == 5)
        if (!engineReady()) return
        // Every non-zero template starts the teacher's camera; for example, template 3 then also
        // starts the sub stream, while the third picture is left as it is.
        if (template != 0) mTRTCCloud.startRemoteView(teacherId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, getBigVideoView())
        when (template) {
            0 -> {
                mTRTCCloud.stopRemoteView(teacherId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG)
                mTRTCCloud.stopRemoteView(getTiwUserId(), TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SMALL)
                mTRTCCloud.stopRemoteView(teacherId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB)
            }
            1 -> {
                mTRTCCloud.stopRemoteView(getTiwUserId(), TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SMALL)
                mTRTCCloud.stopRemoteView(teacherId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB)
            }
            // Skipped while no "tiw" user has arrived; onUserVideoAvailable starts the view when
            // one does.
            2, 4 -> if (getTiwUserId().isNotEmpty()) {
                mTRTCCloud.startRemoteView(getTiwUserId(), TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SMALL, getTiwVideoView())
            }
            3, 5 -> mTRTCCloud.startRemoteView(teacherId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB, getSubVideoView())
        }
    }

    override fun startLive() {
        view?.findViewById<RelativeLayout>(R.id.rl_live_surface_disconnect)?.viewGone()
    }

    override fun stopLive() {
        // Showing the overlay and applying template 0 stops all teacher streams.
        view?.findViewById<RelativeLayout>(R.id.rl_live_surface_disconnect)?.viewVisible()
        changeSubVideoView(0)
    }
}
