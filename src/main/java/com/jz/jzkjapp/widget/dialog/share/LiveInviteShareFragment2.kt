/*
 * Shows the same live invitation card with the dialog_share_live_invite2 layout and a poster
 * corner radius of 10 instead of 1. All data binding and image loading come from the parent.
 */
package com.jz.jzkjapp.widget.dialog.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.LiveInfoBean

class LiveInviteShareFragment2 :LiveInviteShareFragment() {


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_share_live_invite2, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated, which starts image loading through syncLoadImage.
        posterRoundedCorners = 10
        super.onViewCreated(view, savedInstanceState)
    }


    companion object {
        fun instance(liveInfoBean: LiveInfoBean?): LiveInviteShareFragment2 {
            val liveInviteShareFragment2 = LiveInviteShareFragment2()
            liveInviteShareFragment2.liveInfoBean = liveInfoBean
            return liveInviteShareFragment2
        }

    }

}
