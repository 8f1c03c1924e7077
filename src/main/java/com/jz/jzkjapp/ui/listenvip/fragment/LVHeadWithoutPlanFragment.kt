/*
 * Shows one header image for the listen-VIP screen when there is no plan. A VIP flag chooses the
 * artwork and the click target. newInstance packs the flag and the optional VipInfoBean into
 * arguments, and initViewAndData reads them back when the view is set up.
 */
package com.jz.jzkjapp.ui.listenvip.fragment

import android.os.Bundle
import android.widget.ImageView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.model.VipInfoBean
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.ui.yearplan.YearPlanActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.melrenia.des.extension.startActForResult

class LVHeadWithoutPlanFragment : BaseFragment<BasePresenter>() {

    companion object {
        @JvmStatic
        fun newInstance(isVip: Boolean, vipBean: VipInfoBean?) = LVHeadWithoutPlanFragment().apply {
            arguments = Bundle().apply {
                putBoolean("intent_type", isVip)
                putSerializable("intent_info", vipBean)
            }
        }
    }

    private val layout = R.layout.fragment_listen_vip_without_plan

    override fun loadPresenter(): BasePresenter = LVHeadWithoutPlanPresenter()

    override fun getLayout(): Int = layout

    override fun initViewAndData() {
        // Missing arguments count as not VIP.
        var isVip = arguments?.getBoolean("intent_type") ?: false
        view!!.findViewById<ImageView>(R.id.iv_listen_vip_without_plan).setImageResource(if (isVip) R.mipmap.bg_vip_purchased else R.mipmap.bg_vip_unpurchase)
        view!!.findViewById<ImageView>(R.id.iv_listen_vip_without_plan).setOnClickListener {
            // VIP users open YearPlanActivity for a result with request code 1, and the serialized
            // bean is forwarded unchanged. Others open VIP detail through startActByAuth.
            if (isVip) {
                requireActivity().startActForResult(YearPlanActivity::class.java, 1, Bundle().apply {
                    putSerializable("intent_info", arguments?.getSerializable("intent_info"))
                })
            } else {
                this@LVHeadWithoutPlanFragment.startActByAuth(VipDetailActivity::class.java)
            }
            // The click is reported to the Sensors Data SDK by hand after navigation starts.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
