/*
 * Shows a share card with the signed-in user's nickname and avatar, and reports its lifecycle
 * events to the Sensors analytics FragmentTrackHelper. The factory puts the given string into the
 * arguments Bundle under "data_bean", so it survives when the fragment is recreated. Each
 * lifecycle override calls super first and then forwards the event to the tracker.
 */
package com.jz.jzkjapp.widget.dialog.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.extension.loadAvatar
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

class PreferShareFragment : Fragment() {

    companion object {
        fun instance(
            shareprefer: String?
        ): PreferShareFragment {
            val fragment = PreferShareFragment()
            val bundle = Bundle()
            bundle.putString("data_bean", shareprefer)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_share_prefer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userMainInfo = LocalBeanInfo.getUserMainInfo()
        val userInfo = userMainInfo?.user_info
        // With no stored user info, the nickname and avatar keep what the layout defines.
        if (userInfo != null) {
            requireView().findViewById<TextView>(R.id.tv_share_prefer_name).text = userInfo.nickname
            val imageView = requireView().findViewById<ImageView>(R.id.iv_share_prefer_image)
            imageView.loadAvatar(userInfo.avatarurl)
        }
        // Tracking runs after the view is filled in, and runs even when no user info exists.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    /**
     * Visibility hints are forwarded along with the hidden, pause and resume events, so the
     * tracker sees each way the fragment can be shown or hidden.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
