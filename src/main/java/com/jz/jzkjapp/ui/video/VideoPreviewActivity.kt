/*
 * Shows a preview player for one video URL that is passed in the launch bundle. start() puts the
 * URL and a finish flag into the bundle. initViewAndData() reads the URL, sets up the player and
 * starts playback. The URL extra is read twice, once when the player is set up and once when the
 * option builder is built, so both must use the same key. When playback completes, onAutoComplete
 * closes the screen only if the flag was set.
 */
package com.jz.jzkjapp.ui.video

import android.content.Context
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.base.video.BaseVideoActivity
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.ui.play.video.VideoPreviewPlayer
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

class VideoPreviewActivity : BaseVideoActivity<VideoPreviewPlayer, BasePresenter>() {
    companion object {
        /**
         * This key is used both to store the flag in start() and to read it in onAutoComplete, so
         * the two stay matched.
         */
        const val finishType = "finish_type"
        fun start(context: Context?, url: String?, isFinishType: Boolean = false) {
            // A null context makes the call do nothing. A null url is still put into the bundle.
            context?.let {
                val bundle = Bundle()
                bundle.putString("intent_url", url)
                bundle.putBoolean(finishType, isFinishType)
                it.startAct(VideoPreviewActivity::class.java, bundle)
            }
        }
    }

    override fun getLayout(): Int = R.layout.activity_video_preview

    override fun loadPresenter(): BasePresenter {
        return object : BasePresenter() {}
    }

    override fun initViewAndData() {
        initBar()
        val playerView = findViewById<VideoPreviewPlayer>(R.id.player_activity_video_preview_root)
        playerView.setUp(intent.getStringExtra("intent_url"), true, "")
        playerView.setIsShowHead(false)
        initVideoBuilderMode()
        playerView.startPlayLogic()
        // Hide the fullscreen icon for portrait videos
        playerView.onPlayPrepareListener = {
            if (playerView.currentVideoHeight > playerView.currentVideoWidth) {
                playerView.fullScreenIconGone()
            }
        }
        addListener()
    }

    private fun initBar() {
        // The status bar is made transparent without fitting the system windows, so the player can
        // draw under the status bar.
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.fitsSystemWindows(false)
            .statusBarColor(R.color.transparent)
        immersionBar.init()
    }


    override fun onAutoComplete(url: String, vararg objects: Any?) {
        super.onAutoComplete(url, *objects)
        // Comparing with true treats a missing intent or a missing extra as false, so the activity
        // then stays open after playback ends.
        if (this.intent?.getBooleanExtra(finishType, false) == true) {
            finish()
        }
    }

    override fun getGSYVideoPlayer(): VideoPreviewPlayer {
        return findViewById(R.id.player_activity_video_preview_root)
    }

    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        val gsyVideoOption = GSYVideoOptionBuilder()
            .setUrl(intent.getStringExtra("intent_url"))
            .setCacheWithPlay(false)
            .setIsTouchWiget(true)
            .setNeedShowWifiTip(false)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setShowDragProgressTextOnSeekBar(true)
            .setEnlargeImageRes(R.mipmap.icon_video_rotation)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setSeekRatio(1f)
            .setReleaseWhenLossAudio(false)
        return gsyVideoOption
    }

    private fun addListener() {

    }
}
