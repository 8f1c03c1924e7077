package com.jz.jzkjapp.ui.live.detail.manager

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.ui.live.base.SwitchLiveActivity
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.live.detail.portrait.LivePortraitActivity
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.anim.DefaultAnimator
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.permission.PermissionUtils
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.LogUtil
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * The small floating window that keeps a live stream playing after the user leaves the live room
 * for other pages of the app. A room sets the stream ([updateUrl], id, type, view mode, position)
 * when its live starts and calls [initFloat]; the window is hidden in the rooms themselves, plays
 * the stream elsewhere, opens the room again on a tap and closes with its close button or
 * [hide] (a room that is not live, or audio starting to play).
 *
 * Read both as `LiveFloatManager.instance` and `LiveFloatManager.getInstance()`, and its values
 * both as properties and through setters, hence the JvmField members beside the setters.
 */
class LiveFloatManager private constructor() {

    companion object {
        private const val TAG = "liveFloat"

        @JvmField
        val instance: LiveFloatManager = LiveFloatManager()

        @JvmStatic
        fun getInstance(): LiveFloatManager = instance
    }

    @JvmField
    var liveId: String = ""

    /** 1 a live stream, 2 a replay. */
    @JvmField
    var liveType: Int = 0

    /** 1 the landscape room, otherwise the portrait one. */
    @JvmField
    var liveViewMode: Int = 0

    /** Seconds into the live (current time minus start) or into a replay. */
    @JvmField
    var livePosition: Long = 0L

    private var playUrl: String = ""
    private var player: TXLivePlayer? = null

    fun setLiveId(id: String) {
        liveId = id
    }

    fun setLiveType(type: Int) {
        liveType = type
    }

    fun setLiveViewMode(viewMode: Int) {
        liveViewMode = viewMode
    }

    fun setLivePosition(position: Long) {
        livePosition = position
    }

    fun setLivePosition(position: Float) {
        livePosition = position.toLong()
    }

    fun updateUrl(url: String?) {
        playUrl = url ?: ""
        EasyFloat.getFloatView(TAG)?.let { startPlay(it) }
    }

    /**
     * Builds the window once, when overlay permission exists (the rooms never ask for it here).
     */
    fun initFloat(activity: FragmentActivity) {
        if (playUrl.isEmpty() || !PermissionUtils.checkPermission(activity)) return
        if (EasyFloat.getFloatView(TAG) != null) return
        try {
            EasyFloat.with(activity).setLayout(R.layout.viewgroup_float_live) { view ->
                view.findViewById<ImageView>(R.id.iv_float_live_close)?.setOnClickListener { hide() }
                view.findViewById<View>(R.id.video_float_live)?.setOnClickListener {
                    val id = liveId
                    hide()
                    activity.startAct(SwitchLiveActivity::class.java, Bundle().apply { putString("intent_id", id) }, false)
                }
                startPlay(view)
            }.setShowPattern(ShowPattern.FOREGROUND).setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setTag(TAG).setDragEnable(true)
                .setGravity(Gravity.BOTTOM or Gravity.RIGHT, -DensityUtil.dp2px(15f), -DensityUtil.dp2px(150f))
                .setMatchParent(false, false).setAnimator(DefaultAnimator())
                .setFilter(LiveActivity::class.java, LivePortraitActivity::class.java, SwitchLiveActivity::class.java)
                .show()
        } catch (e: Exception) {
            LogUtil.e("直播小窗创建失败：${e.message}")
        }
    }

    private fun startPlay(floatView: View) {
        val videoView = floatView.findViewById<TXCloudVideoView>(R.id.video_float_live) ?: return
        try {
            val livePlayer = player ?: TXLivePlayer(floatView.context.applicationContext).also { player = it }
            livePlayer.stopPlay(false)
            livePlayer.setPlayerView(videoView)
            livePlayer.setMute(false)
            livePlayer.startPlay(playUrl, 3)
        } catch (e: Throwable) {
            // The player is native (LiteAV); where it cannot load the window stays without video.
            LogUtil.e("直播小窗播放失败：${e.message}")
        }
    }

    /** Stops the stream and removes the window; initFloat can build a new one afterwards. */
    fun hide() {
        try {
            player?.stopPlay(true)
        } catch (e: Throwable) {
            LogUtil.e("直播小窗停止失败：${e.message}")
        }
        player = null
        EasyFloat.dismiss(TAG)
    }
}
