/*
 * Shows the survey's intro page with the user's avatar, nickname and VIP badge, and starts the
 * questions through the host activity's listener.
 */
package com.jz.jzkjapp.ui.yearplan.fragment

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.ui.yearplan.OnYearPlanEventListener
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow

class YearPlanFragment : BaseFragment<BasePresenter>() {
    /**
     * This is set only when the host implements OnYearPlanEventListener. Otherwise the start
     * button does nothing.
     */
    private var mListener: OnYearPlanEventListener? = null
    /**
     * The page needs no requests of its own, so an empty anonymous BasePresenter meets
     * BaseFragment's requirement.
     */
    override fun loadPresenter(): BasePresenter = object : BasePresenter() {}
    override fun getLayout(): Int = R.layout.fragment_year_plan

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnYearPlanEventListener) {
            mListener = context
        }
    }

    override fun initViewAndData() {
        requireView().findViewById<TextView>(R.id.btn_year_plan_made).onClick {
            // Position 0 with the default answer -1 tells the host to open the first question
            // without recording an answer.
            mListener?.onNext(0)
        }
        // When no user info is stored, null is passed to the image loader and to the name text.
        requireView().findViewById<ImageView>(R.id.iv_year_plan_image).loadCircle(LocalBeanInfo.getUserMainInfo()?.user_info?.avatarurl)
        requireView().findViewById<TextView>(R.id.tv_year_plan_name).text = LocalBeanInfo.getUserMainInfo()?.user_info?.nickname
        requireView().findViewById<ImageView>(R.id.iv_year_plan_vip_tag).viewShow(LocalBeanInfo.getUserIsVip())
    }

    companion object {
        @JvmStatic
        fun newInstance() = YearPlanFragment().apply {
            arguments = Bundle()
        }
    }
}
