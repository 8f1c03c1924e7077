package com.jz.jzkjapp.ui.live.detail.manager

import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.widget.view.LiveTRTCListView
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef

/**
 * Keeps the users in a multi-person call (连麦) and their tiles in a LiveTRTCListView: joins and
 * leaves, camera and microphone state, who is speaking. Remote videos are rendered into their
 * tiles through the room's TRTC engine; taps on the own tile mute or stop the own camera or
 * microphone through [setOnMyJoinListener].
 */
class LiveTRTCJoinManager {

    /**
     * One user in the call. joinType 1 joined with camera, 2 with microphone only.
     */
    data class LiveJoinUserBean(
        var avatar: String? = null,
        var nickname: String? = null,
        val userId: String = "",
        var isOpenVideo: Boolean = false,
        var isOpenAudio: Boolean = false,
        val isMySelf: Boolean = false,
        var isMuteVideo: Boolean = false,
        var isMuteAudio: Boolean = false,
        var isSpeaking: Boolean = false,
        var isEnterRoom: Boolean = false,
        var joinType: Int = 0
    )

    private val users = mutableListOf<LiveJoinUserBean>()
    private var trtcCloud: TRTCCloud? = null
    private var listView: LiveTRTCListView? = null
    private var activity: BaseLiveActivity<*>? = null
    private var onMyJoinListener: ((isVideo: Boolean, isMute: Boolean, isStop: Boolean) -> Unit)? = null
    private var onChangeLayoutListener: ((users: List<LiveJoinUserBean>, joinUsersSize: Int) -> Unit)? = null

    fun setTRTCCloud(cloud: TRTCCloud?) {
        trtcCloud = cloud
    }

    fun initRootView(view: LiveTRTCListView) {
        listView = view
        view.onBindVideoView = { bean, videoView ->
            if (!bean.isMySelf) {
                trtcCloud?.startRemoteView(bean.userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, videoView)
            } else {
                trtcCloud?.startLocalPreview(true, videoView)
            }
        }
    }

    fun setActivity(activity: BaseLiveActivity<*>?) {
        this.activity = activity
    }

    fun setOnMyJoinListener(listener: (isVideo: Boolean, isMute: Boolean, isStop: Boolean) -> Unit) {
        onMyJoinListener = listener
    }

    fun setOnChangeLayoutListener(listener: (users: List<LiveJoinUserBean>, joinUsersSize: Int) -> Unit) {
        onChangeLayoutListener = listener
    }

    fun getLiveJoinUsersSize(): Int = users.size

    val liveJoinUsersSize: Int
        @JvmName("liveJoinUsersSizeValue") get() = users.size

    /** The own entry, or a remote one already known by its IM profile. */
    fun addLiveJoinUser(bean: LiveJoinUserBean) {
        val index = users.indexOfFirst { it.userId == bean.userId }
        if (index >= 0) users[index] = bean else users.add(bean)
        changed()
    }

    /** A remote user entered the call; the name and avatar come from the user's IM profile. */
    fun addLiveJoinUser(userId: String) {
        if (users.any { it.userId == userId }) return
        val bean = LiveJoinUserBean(userId = userId, isOpenAudio = true, isEnterRoom = true)
        users.add(bean)
        changed()
        V2TIMManager.getInstance().getUsersInfo(listOf(userId), object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
            override fun onSuccess(infos: List<V2TIMUserFullInfo>?) {
                infos?.firstOrNull()?.let { info ->
                    bean.avatar = info.faceUrl
                    bean.nickname = info.nickName
                    activity?.runOnUiThread { listView?.updateUser(bean) }
                }
            }

            override fun onError(code: Int, desc: String?) {}
        })
    }

    fun removeLiveJoinUser(userId: String) {
        if (users.removeAll { it.userId == userId }) {
            trtcCloud?.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG)
            changed()
        }
    }

    fun updateLiveJoinAudioUser(userId: String, available: Boolean) {
        users.firstOrNull { it.userId == userId }?.let {
            it.isOpenAudio = true
            it.isMuteAudio = !available
            listView?.updateUser(it)
        }
    }

    fun updateLiveJoinVideoUser(userId: String, available: Boolean) {
        users.firstOrNull { it.userId == userId }?.let {
            it.isOpenVideo = available
            it.isMuteVideo = !available
            if (!available) trtcCloud?.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG)
            listView?.updateUser(it)
        }
    }

    /** Marks who speaks (volume above 20 of 100). */
    fun onUserVoiceVolume(userVolumes: List<TRTCCloudDef.TRTCVolumeInfo>?) {
        val myUserId = LiveIMManager.getInstance().getUserId()
        users.forEach { bean ->
            val volume = userVolumes?.firstOrNull { (it.userId.isNullOrEmpty() && bean.isMySelf) || it.userId == bean.userId || (bean.isMySelf && it.userId == myUserId) }?.volume ?: 0
            val speaking = volume > 20
            if (speaking != bean.isSpeaking) {
                bean.isSpeaking = speaking
                listView?.updateUser(bean)
            }
        }
    }

    /** The own tile asks to mute, unmute or stop the own camera or microphone. */
    fun myJoinChange(isVideo: Boolean, isMute: Boolean, isStop: Boolean) {
        onMyJoinListener?.invoke(isVideo, isMute, isStop)
    }

    private fun changed() {
        listView?.setUsers(users)
        onChangeLayoutListener?.invoke(users, users.size)
    }
}
