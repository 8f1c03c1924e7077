package com.jz.jzkjapp.ui.live.detail.portrait

import com.jz.jzkjapp.R
import com.jz.jzkjapp.widget.view.LiveImInputLayout

/**
 * Shows the sending progress on the portrait room's input bar while a picture is uploaded.
 */
class PictureCallback(private val activity: LivePortraitActivity) : (Boolean) -> Unit {

    override fun invoke(isSending: Boolean) {
        activity.findViewById<LiveImInputLayout>(R.id.ll_live_im_input_root)?.sendPictureProgressVisible(isSending)
    }
}
