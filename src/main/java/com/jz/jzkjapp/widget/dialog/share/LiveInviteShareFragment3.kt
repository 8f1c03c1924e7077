/*
 * Shows the live invitation card with the dialog_share_live_invite3 layout, a poster corner radius
 * of 10 and a 110 dp QR code. After the parent binds the data, the start time text is replaced
 * with a templated string.
 */
package com.jz.jzkjapp.widget.dialog.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.LiveInfoBean
import com.melrenia.des.utils.DateUtil
import java.util.Date

class LiveInviteShareFragment3 :LiveInviteShareFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_share_live_invite3, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        posterRoundedCorners = 10
        // Must come before super.onViewCreated, because the parent reads it when it creates the QR
        // bitmap.
        qrCodeHeight = 110f
        super.onViewCreated(view, savedInstanceState)
        // Overwrites the plain date the parent just set. The same seconds-to-milliseconds date is
        // inserted into the live_start_time format string.
        liveInfoBean?.let {
            requireView().findViewById<TextView>(R.id.iv_dialog_share_live_invite_start_time).text = String.format(
                getString(R.string.live_start_time),
                DateUtil.date2Str(Date().apply { time = it.start_time * 1000 },DateUtil.FORMAT_YMDHM_CN3)
            )
        }
    }



    companion object {
        fun instance(liveInfoBean: LiveInfoBean?): LiveInviteShareFragment3 {
            val liveInviteShareFragment3 = LiveInviteShareFragment3()
            liveInviteShareFragment3.liveInfoBean = liveInfoBean
            return liveInviteShareFragment3
        }

    }


}
