/*
 * A preview variant of the common player that uses a separate layout in landscape and portrait.
 * Every "clear" UI state, and hideAllWidget, keeps the bottom progress bar hidden. When the
 * full-screen copy is built, its speed button is hidden and its title is emptied.
 */
package com.jz.jzkjapp.ui.play.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.video.BaseVideoPlayer
import com.melrenia.des.extension.viewGone

class VideoPreviewPlayer : CommonVideoPLayer {

    override fun getLayoutId(): Int {
        // The full-screen instance has mIfCurrentIsFullscreen set, so it inflates the landscape
        // layout and the inline player inflates the portrait one.
        return if (mIfCurrentIsFullscreen) {
            R.layout.video_preview_land
        } else
            R.layout.video_preview
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, fullFlag: Boolean) : super(context, fullFlag)

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * player is the full-screen copy, so the speed icon and title are changed only there.
     */
    override fun initFullUI(player: BaseVideoPlayer) {
        super.initFullUI(player)
        player.findViewById<ImageView>(R.id.iv_video_play_speed).viewGone()
        player.findViewById<TextView>(com.melrenia.des.R.id.title).text = ""
    }

    fun fullScreenIconGone() {
        fullscreenButton.viewGone()
    }

    /**
     * Each override runs the base state change first and then hides mBottomProgressBar, so the bar
     * stays hidden even if the base method showed it.
     */
    override fun hideAllWidget() {
        super.hideAllWidget()
        setViewShowState(mBottomProgressBar, View.GONE)
    }

    override fun changeUiToPlayingClear() {
        super.changeUiToPlayingClear()
        setViewShowState(mBottomProgressBar, View.GONE)
    }

    override fun changeUiToPauseClear() {
        super.changeUiToPauseClear()
        setViewShowState(mBottomProgressBar, View.GONE)
    }

    override fun changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear()
        setViewShowState(mBottomProgressBar, View.GONE)
    }

    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
        setViewShowState(mBottomProgressBar, View.GONE)
    }

}
