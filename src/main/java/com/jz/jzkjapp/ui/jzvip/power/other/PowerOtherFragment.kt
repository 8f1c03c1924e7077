/*
 * Shows a header with a title, subtitle and optional background image above an embedded
 * H5PageFragment that receives the string given to newInstance. The header text comes from the
 * public fields, which the creator must set before initViewAndData runs, since nothing reloads
 * them later.
 */
package com.jz.jzkjapp.ui.jzvip.power.other

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.VipUnbuyBean
import com.jz.jzkjapp.ui.web.H5PageFragment
import com.melrenia.des.extension.loadX

import kotlin.jvm.JvmStatic

class PowerOtherFragment : BaseFragment<PowerOtherPresenter>(), PowerOtherView {
    companion object {
        @JvmStatic
        fun newInstance(content: String): PowerOtherFragment {
            val fragment = PowerOtherFragment()
            val bundle = Bundle()
            bundle.putString("intent_info", content)
            fragment.arguments = bundle
            return fragment
        }
    }

    var vipInfo: VipUnbuyBean.VipInfo? = null
    /**
     * Empty by default, so an unset title or subtitle leaves its text view blank.
     */
    var title: String = ""
    var bgImg: String = ""
    var subTitle: String = ""

    override fun getLayout(): Int = R.layout.fragment_power_other

    override fun loadPresenter(): PowerOtherPresenter {
        return PowerOtherPresenter(this)
    }

    override fun initViewAndData() {
        // A missing argument becomes an empty string rather than null before it reaches
        // H5PageFragment.
        val content = arguments?.getString("intent_info") ?: ""
        requireView().findViewById<TextView>(R.id.other_title_tv).setText(title)
        requireView().findViewById<TextView>(R.id.other_sub_title_tv).setText(subTitle)
        if (bgImg.isNotEmpty()) {
            requireView().findViewById<ImageView>(R.id.title_bg_iv).loadX(bgImg)
        }
        // Skips adding when a page already sits in content_fl, as after recreation, so pages never
        // stack.
        if (childFragmentManager.findFragmentById(R.id.content_fl) == null) {
            childFragmentManager.beginTransaction().add(
                R.id.content_fl,
                H5PageFragment.newInstance(content)
            ).commit()
        }
    }

}
