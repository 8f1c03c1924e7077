/*
 * Shows the check-in share card for a user without a rank. The instance factory stores the bean in
 * peasBean, and onViewCreated fills the time, streak days, nickname and a morning or night
 * description from it, reading the nickname from LocalBeanInfo. Each lifecycle override calls
 * super and then forwards the event to the Sensors Analytics FragmentTrackHelper.
 */
package com.jz.jzkjapp.widget.dialog.share.checkinctener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.CheckInRankShareBean
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

/**
 * 分享
 */
class CheckInCenterNoneShareFragment : Fragment() {
    /**
     * Typed Any so callers can pass any value. Only a CheckInRankShareBean fills the views; any
     * other value, null included, leaves the layout's default texts.
     */
    var peasBean: Any? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_share_check_in_center_none, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (peasBean is CheckInRankShareBean) {
            val bean = peasBean as CheckInRankShareBean
            requireView().findViewById<TextView>(R.id.tv_dialog_share_check_in_center_time).text =
                bean.hour_minute
            requireView().findViewById<TextView>(R.id.iv_dialog_share_check_in_center_day).text =
                bean.continue_days
            // Skipped when no user main info or user_info is cached, so the title keeps its layout
            // text.
            LocalBeanInfo.getUserMainInfo()?.user_info?.let {
                // Names over 12 characters become their first 12 plus "...", so a 15-character
                // name shows as 15 characters (12 + 3). A name of exactly 12 characters is kept
                // whole.
                requireView().findViewById<TextView>(R.id.tv_dialog_share_check_in_center_today_title).text =
                    if (it.nickname.length > 12) {
                        "${it.nickname.substring(0, 12)}..."
                    } else {
                        it.nickname
                    }
            }
            // A time_type of "1" selects the morning text; any other value falls through to the
            // night text.
            requireView().findViewById<TextView>(R.id.tv_dialog_share_check_in_center_time_des).text =
                if (bean.time_type == "1") {
                    getString(R.string.check_in_today_morning)
                } else {
                    getString(R.string.check_in_today_night)
                }
        }
        // Runs outside the bean check, so view-creation tracking happens even when peasBean is not
        // a bean.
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

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    companion object {

        fun instance(bean: Any?): CheckInCenterNoneShareFragment {
            val fragment = CheckInCenterNoneShareFragment()
            fragment.peasBean = bean
            return fragment
        }
    }
}
