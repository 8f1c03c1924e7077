package com.jz.jzkjapp.ui.live.base.trtc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.jz.jzkjapp.widget.view.LiveTRTCView
import com.melrenia.des.utils.LogUtil
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener

/**
 * Base of the co-host (连麦) video pages. It enters the room's TRTC room as audience with the IM
 * credentials of the signed-in user (room number = live id), and turns the user into an anchor
 * while a call runs: [prepareStartLocalVideo] / [prepareStartLocalAudio] start the camera or the
 * microphone, [prepareStopLocalVideo] / [prepareStopLocalAudio] end the call. The remote users'
 * events come to the open callbacks; the subclasses render the teacher's streams in their views.
 *
 * The TRTC SDK is native (LiteAV, ARM only): where it cannot load the page stays without video.
 */
abstract class LiveTRTCFragment : Fragment() {

    /** The room's TRTC engine. */
    lateinit var mTRTCCloud: TRTCCloud

    /** Whether this user is in a call (anchor role). */
    @JvmField
    var curIsCall = false

    /** The third picture's (teaching board screen) TRTC user, "tiw…". */
    private var tiwUserId = ""

    protected abstract fun getLayout(): Int

    abstract fun getSmallVideoView(): LiveTRTCView

    abstract fun getBigVideoView(): TXCloudVideoView

    abstract fun getSubVideoView(): TXCloudVideoView

    abstract fun getTiwVideoView(): TXCloudVideoView

    fun getCurIsCall(): Boolean = curIsCall

    fun getTiwUserId(): String = tiwUserId

    fun setTiwUserId(userId: String) {
        tiwUserId = userId
    }

    fun getLiveInfoBean(): LiveInfoBean? = (activity as? BaseLiveActivity<*>)?.liveInfoBean

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayout(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewAndData()
    }

    /** Creates the engine and enters the room as audience. */
    open fun initViewAndData() {
        try {
            mTRTCCloud = TRTCCloud.sharedInstance(requireContext().applicationContext)
            mTRTCCloud.setListener(trtcListener)
            mTRTCCloud.enableAudioVolumeEvaluation(300)
            val im = LiveIMManager.getInstance()
            mTRTCCloud.enterRoom(TRTCCloudDef.TRTCParams().apply {
                sdkAppId = im.getSdkAppId()
                userId = im.getUserId()
                userSig = im.getUserSig()
                roomId = (activity as? BaseLiveActivity<*>)?.liveId?.toIntOrNull() ?: 0
                role = TRTCCloudDef.TRTCRoleAudience
            }, TRTCCloudDef.TRTC_APP_SCENE_LIVE)
        } catch (e: Throwable) {
            LogUtil.e("TRTC 初始化失败：${e.message}")
        }
    }

    private val trtcListener = object : TRTCCloudListener() {
        override fun onRemoteUserEnterRoom(userId: String?) {
            userId?.let { this@LiveTRTCFragment.onRemoteUserEnterRoom(it) }
        }

        override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
            userId?.let { this@LiveTRTCFragment.onRemoteUserLeaveRoom(it) }
        }

        override fun onUserAudioAvailable(userId: String?, available: Boolean) {
            userId?.let { this@LiveTRTCFragment.onUserAudioAvailable(it, available) }
        }

        override fun onUserVideoAvailable(userId: String?, available: Boolean) {
            userId?.let { this@LiveTRTCFragment.onUserVideoAvailable(it, available, false) }
        }

        override fun onUserSubStreamAvailable(userId: String?, available: Boolean) {
            userId?.let { this@LiveTRTCFragment.onUserVideoAvailable(it, available, true) }
        }

        override fun onUserVoiceVolume(userVolumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo>?, totalVolume: Int) {
            this@LiveTRTCFragment.onUserVoiceVolume(userVolumes)
        }

        override fun onFirstVideoFrame(userId: String?, streamType: Int, width: Int, height: Int) {
            this@LiveTRTCFragment.onFirstVideoFrame(userId ?: "", streamType, width, height)
        }

        override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
            LogUtil.e("TRTC 错误：$errCode $errMsg")
        }
    }

    /** Whether the TRTC engine was created (it is not where the native SDK cannot load). */
    protected fun engineReady() = this::mTRTCCloud.isInitialized

    /** Joins the call with the camera: anchor role, local preview in the small view, microphone. */
    open fun prepareStartLocalVideo() {
        if (!engineReady()) return
        curIsCall = true
        mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor)
        mTRTCCloud.startLocalPreview(true, getSmallVideoView())
        mTRTCCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH)
    }

    /** Joins the call with the microphone only. */
    open fun prepareStartLocalAudio() {
        if (!engineReady()) return
        curIsCall = true
        mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor)
        mTRTCCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH)
    }

    open fun prepareStopLocalVideo() {
        curIsCall = false
    }

    open fun prepareStopLocalAudio() {
        curIsCall = false
    }

    /** Ends a camera call: preview and microphone off, back to audience. */
    fun stopLocalVideo() {
        if (!engineReady()) return
        mTRTCCloud.stopLocalPreview()
        mTRTCCloud.stopLocalAudio()
        mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAudience)
    }

    /** Ends a microphone call. */
    fun stopLocalAudio() {
        if (!engineReady()) return
        mTRTCCloud.stopLocalAudio()
        mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAudience)
    }

    open fun muteLocalAudio(isMute: Boolean) {
        if (engineReady()) mTRTCCloud.muteLocalAudio(isMute)
    }

    open fun muteLocalVideo(isMute: Boolean) {
        if (engineReady()) mTRTCCloud.muteLocalVideo(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, isMute)
    }

    open fun onRemoteUserEnterRoom(userId: String) {}

    open fun onRemoteUserLeaveRoom(userId: String) {}

    open fun onUserAudioAvailable(userId: String, available: Boolean) {}

    open fun onUserVideoAvailable(userId: String, available: Boolean, isSubVideo: Boolean) {}

    open fun onUserVoiceVolume(userVolumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo>?) {}

    open fun onFirstVideoFrame(userId: String, streamType: Int, width: Int, height: Int) {}

    /** Leaves the TRTC room; a running call ends first. */
    fun closeLive() {
        if (!engineReady()) return
        if (curIsCall) {
            stopLocalVideo()
            curIsCall = false
        }
        mTRTCCloud.stopAllRemoteView()
        mTRTCCloud.exitRoom()
        mTRTCCloud.setListener(null)
    }

    override fun onDestroyView() {
        closeLive()
        super.onDestroyView()
    }
}
