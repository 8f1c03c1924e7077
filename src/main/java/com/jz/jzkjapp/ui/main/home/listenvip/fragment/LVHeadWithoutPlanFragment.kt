/*
 * Shows one banner image whose picture and click action depend on a boolean passed in through the
 * fragment arguments. newInstance stores the flag under "intent_type", and initViewAndData reads
 * it back to choose the image resource and the click branch. When the flag is true, a click opens
 * YearPlanActivity for a result with request code 1. Otherwise it logs a click event and opens
 * VipDetailActivity through startActByAuth.
 */
package com.jz.jzkjapp.ui.main.home.listenvip.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.ui.yearplan.YearPlanActivity
import com.jz.jzkjapp.utils.UMMananger
import com.melrenia.des.extension.startActForResult
import kotlinx.android.synthetic.main.fragment_listen_vip_without_plan.*

class LVHeadWithoutPlanFragment : BaseFragment<BasePresenter>() {
    override fun loadPresenter(): BasePresenter = object : BasePresenter() {}
    private val layout: Int = R.layout.fragment_listen_vip_without_plan
    override fun getLayout(): Int {
        return layout
    }

    override fun initViewAndData() {
        // If the arguments or the key are missing, the flag is false, so a fragment not built by
        // newInstance acts as the not-purchased case.
        val isVip: Boolean = arguments?.getBoolean("intent_type", false) ?: false
        iv_listen_vip_without_plan.setImageResource(
            if (isVip)
                R.mipmap.bg_vip_purchased
            else
                R.mipmap.bg_vip_unpurchase
        )
        iv_listen_vip_without_plan.setOnClickListener {
            if (isVip) {
                activity!!.startActForResult(YearPlanActivity::class.java, 1)
            } else {
                //记录点击次数
                UMMananger.onEvent(context, "t_banner_click")
                startActByAuth(VipDetailActivity::class.java)
            }
        }
    }

    companion object {

        /**
         * Builds the fragment with the flag in its arguments, which makes the value available
         * again when initViewAndData runs.
         */
        @JvmStatic
        fun newInstance(isVip: Boolean): LVHeadWithoutPlanFragment {
            val fragment = LVHeadWithoutPlanFragment()
            val bundle = Bundle().apply {
                // This key must match the one read in initViewAndData. Otherwise the flag silently
                // falls back to false.
                putBoolean("intent_type", isVip)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
