package com.jz.jzkjapp.common.base.video

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

/**
 * The GSY player the app's players build on: [BaseVideoPlayer] supplies every control-view hook
 * of GSYVideoPlayer itself (UI states, dialogs, widgets). GSY's seek-progress hook is routed to
 * [compatibilityShowProgressDialog], so the players implement one fixed signature (positions in
 * milliseconds as Long) whatever form the player library gives the hook.
 */
abstract class BaseVideoCompatibilityInFlavors : GSYVideoPlayer {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** Used by GSY for the full-screen copy of a player. */
    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)

    override fun showProgressDialog(
        deltaX: Float,
        seekTime: String?,
        seekTimePosition: Long,
        totalTime: String?,
        totalTimeDuration: Long
    ) {
        compatibilityShowProgressDialog(deltaX, seekTime, seekTimePosition, totalTime, totalTimeDuration)
    }

    /**
     * Shows the seek progress while the user drags on the video: seekTime and totalTime are the
     * formatted times, the positions are in milliseconds.
     */
    protected abstract fun compatibilityShowProgressDialog(
        deltaX: Float,
        seekTime: String?,
        seekTimePosition: Long,
        totalTime: String?,
        totalTimeDuration: Long
    )
}
