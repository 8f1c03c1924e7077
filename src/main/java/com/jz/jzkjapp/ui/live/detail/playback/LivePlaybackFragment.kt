/*
 * Plays back a recorded live broadcast described by a LiveInfoBean from the fragment arguments,
 * using a GSY video player with the cover as thumbnail. initViewAndData reads the bean and builds
 * the cover view before initVideoBuilderMode and the listeners run, and the option builder reads
 * both. A local isFullScreen flag drives setScreenConfig: the player's fullscreen button flips it
 * and the back button clears it. For portrait videos setScreenConfig also resizes the root layout,
 * and orientation changes reapply the status bar setup.
 */
package com.jz.jzkjapp.ui.live.detail.playback

import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.extension.onClick
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.model.ShareDetailBean
import com.jz.jzkjapp.ui.live.LiveActivity
import com.jz.jzkjapp.widget.dialog.ShareDialog
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.load

class LivePlaybackFragment : BaseVideoFragment() {

    private var bean: LiveInfoBean? = null

    /**
     * Lateinit: getGSYVideoOptionBuilder must not run before initViewAndData assigns it.
     */
    private lateinit var coverImg: ImageView

    /**
     * Tracked here rather than read from the player; both the fullscreen button and the back
     * button read and change it.
     */
    private var isFullScreen = false

    override fun loadPresenter(): BasePresenter {
        return object : BasePresenter(){}
    }

    override fun getLayout(): Int = R.layout.fragment_live_playback

    override fun initViewAndData() {
        ImmersionBar.with(this).apply {
            reset()
            fitsSystemWindows(true)
            keyboardEnable(true)
            statusBarColor(R.color.black)
            statusBarDarkFont(false)
        }.init()
        arguments?.let {
            bean = it.getSerializable("intent_info") as LiveInfoBean
            // screen_direction 1 marks a landscape video
            isLandscapeVideo = bean!!.screen_direction == 1
        }

        coverImg = ImageView(context)
        coverImg.load(bean?.cover ?: "")

        initVideoBuilderMode()
        initListener()
    }

    private fun initListener() {
        getGSYVideoPlayer().fullscreenButton?.onClick {
            isFullScreen = !isFullScreen
            setScreenConfig(isFullScreen)
        }

        // Back leaves fullscreen first; only a press outside fullscreen finishes the activity.
        requireView().findViewById<ImageView>(R.id.iv_live_playback_back).onClick {
            if (isFullScreen) {
                isFullScreen = false
                setScreenConfig(isFullScreen)
            } else {
                activity?.finish()
            }
        }

        requireView().findViewById<ImageView>(R.id.iv_live_playback_share).onClick {
            // Nothing opens when no bean was passed. Inside, the inner bean is the share payload,
            // built from the four share fields of it.
            bean?.let {
                val dialog = ShareDialog.newInstance()
                val bean = ShareDetailBean().apply {
                    name = it.share_title
                    des = it.share_desc
                    link = it.share_link
                    logo = it.share_image
                }
                dialog.liveShareBean = bean
                dialog.show(childFragmentManager)
            }
        }
    }

    override fun getGSYVideoPlayer(): StandardGSYVideoPlayer = requireView().findViewById(R.id.video_player_live_playback)

    /**
     * Uses coverImg as the thumbnail and play_url as the source; caching while playing, no Wi-Fi
     * tip and no auto-rotation are set here.
     */
    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        return GSYVideoOptionBuilder()
            .setThumbImageView(coverImg)
            .setUrl(bean?.play_url)
            .setCacheWithPlay(true)
            .setIsTouchWiget(true)
            .setNeedShowWifiTip(false)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setSeekRatio(1f)
    }

    override fun setScreenConfig(isFullScreen: Boolean) {
        super.setScreenConfig(isFullScreen)
        // Only portrait videos resize the root: fullscreen fills the parent, otherwise it returns
        // to a 200 dp high strip at full width.
        if (!isLandscapeVideo) {
            val layout =
                requireView().findViewById<RelativeLayout>(R.id.rl_live_playback_root)
            // The cast requires the root's parent to be a FrameLayout; assigning the params back
            // below makes the change take effect.
            val layoutParams = layout.layoutParams as FrameLayout.LayoutParams
            if (isFullScreen) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                layoutParams.height = 200f.dpToPx()
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            requireView().findViewById<RelativeLayout>(R.id.rl_live_playback_root).layoutParams = layoutParams
        }
        (activity as? LiveActivity)?.closeLiveKeyboard()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape turns off fitsSystemWindows so the player can reach the screen edges. Portrait
        // restores the setup from initViewAndData, and other orientation values change nothing.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                ImmersionBar.with(this).apply {
                    reset()
                    keyboardEnable(true)
                    fitsSystemWindows(false)
                }.init()
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                ImmersionBar.with(this).apply {
                    reset()
                    keyboardEnable(true)
                    fitsSystemWindows(true)
                    statusBarColor(R.color.black)
                    statusBarDarkFont(false)
                }.init()
            }
        }
    }

    companion object{
        @JvmStatic
        fun newInstance(bean:LiveInfoBean): LivePlaybackFragment {
            return LivePlaybackFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("intent_info", bean)
                }
            }
        }
    }
}
