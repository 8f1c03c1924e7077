/*
 * Removes the activity's current stage fragment through the given fragment's removeFrag, and does
 * nothing when there is none.
 */
package com.jz.jzkjapp.ui.play

import com.jz.jzkjapp.extension.removeFrag
import com.jz.jzkjapp.ui.play.fragment.VideoStageFragment

class VideoStageRemover(private val activity: VideoActivity, private val fragment: VideoStageFragment) : () -> Unit {
    override fun invoke() {
        activity.videoStageFragment?.let { fragment.removeFrag(it) }
    }
}
