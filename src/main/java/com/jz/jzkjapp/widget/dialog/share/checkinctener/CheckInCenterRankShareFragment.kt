/*
 * Shows the ranked check-in share card. The instance factory stores the bean, and onViewCreated
 * writes the rank, check-in time, surpassed percentage, a title line built around the nickname and
 * a morning or night description. Both the title template and the description switch on time_type,
 * with "1" meaning morning. Each lifecycle override calls super first and then reports to
 * FragmentTrackHelper for analytics, as the unranked card does.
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
class CheckInCenterRankShareFragment : Fragment() {
    /**
     * Only a CheckInRankShareBean populates the views; anything else, null included, leaves the
     * layout texts unchanged.
     */
    var peasBean: Any? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_share_check_in_center_rank, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (peasBean is CheckInRankShareBean) {
            val bean = peasBean as CheckInRankShareBean
            requireView().findViewById<TextView>(R.id.tv_dialog_share_check_in_center_rank).text =
                bean.ranking
            requireView().findViewById<TextView>(R.id.tv_dialog_share_check_in_center_time).text =
                bean.hour_minute
            requireView().findViewById<TextView>(R.id.iv_dialog_share_check_in_center_surpass_people)
                .text =
                bean.percentage
            LocalBeanInfo.getUserMainInfo()?.user_info?.let {
                // The cutoff here is 6 characters, shorter than the unranked card's 12. For
                // example, a 9-character name becomes its first 6 plus "...", which is 9
                // characters shown.
                val name =
                    if (it.nickname.length > 6) "${it.nickname.substring(0, 6)}..." else it.nickname
                // The chosen string resource is used as a format template, with the shortened name
                // plus a trailing space as its only argument. The name appears only if the
                // template holds a placeholder for it.
                requireView().findViewById<TextView>(R.id.tv_dialog_share_check_in_center_today_title).text =
                    String.format(
                        if (bean.time_type == "1") {
                            getString(R.string.check_in_rank_morning)
                        } else {
                            getString(R.string.check_in_rank_night)
                        }, "$name "
                    )
            }
            // Uses the same time_type test as the title, so for a given bean both lines show the
            // same morning or night wording.
            requireView().findViewById<TextView>(R.id.tv_dialog_share_check_in_center_time_des).text =
                if (bean.time_type == "1") {
                    getString(R.string.check_in_today_morning)
                } else {
                    getString(R.string.check_in_today_night)
                }
        }
        // Runs after the bean branch, even when peasBean is not a bean.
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
        /**
         * The bean is held only in the peasBean field, not in the fragment's arguments Bundle.
         */
        fun instance(bean: Any?): CheckInCenterRankShareFragment {
            val fragment = CheckInCenterRankShareFragment()
            fragment.peasBean = bean
            return fragment
        }
    }
}
