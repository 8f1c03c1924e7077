/*
 * Switches a CommonVideoPLayer between a small floating window and its normal view and remembers
 * which mode is active. The one-argument constructor builds a new player for the context. The
 * activity's content root is looked up once, when the helper is created.
 */
package com.jz.jzkjapp.ui.play.video

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup

import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

class GSYCommonVideoHelper(private val mContext: Context,
                           private var mGsyVideoPlayer: CommonVideoPLayer)
{
    constructor(context: Context):this(context, CommonVideoPLayer(context))
    private var isSmall = false

    private val mWindowViewContainer = CommonUtil.scanForActivity(mContext)
        .findViewById<View>(android.R.id.content) as ViewGroup

    fun showSmallVideo(size: Point?, actionBar: Boolean, statusBar: Boolean) {
        // Small mode starts only while the player is playing; otherwise the call does nothing and
        // the flag stays false.
        if (mGsyVideoPlayer.currentState == GSYVideoView.CURRENT_STATE_PLAYING) {
            mGsyVideoPlayer.showSmallVideo(size, actionBar, statusBar)
            isSmall = true
        }
    }

    fun smallVideoToNormal() {
        isSmall = false
        mGsyVideoPlayer.hideSmallVideo()
    }

    fun isSmall(): Boolean {
        return isSmall
    }
}
