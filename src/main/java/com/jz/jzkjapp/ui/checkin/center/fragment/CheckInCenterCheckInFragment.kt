/*
 * Shows the check-in button and sign time for one CheckInCenterBean and turns a tap into a host
 * callback. The bean comes in through newInstance and is read once in initViewAndData, which sets
 * the text, picks morning or night styling from time_type and wires the click. The click goes to
 * the CheckInListener that onAttach takes from the host and onDetach clears. A launching intent
 * flag can fire that same click path once.
 */
package com.jz.jzkjapp.ui.checkin.center.fragment

import android.content.Context
import android.graphics.drawable.GradientDrawable

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.extension.gradientBgRadius
import com.jz.jzkjapp.model.CheckInCenterBean
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewInvisible
import com.melrenia.des.extension.viewVisible
import kotlinx.android.synthetic.main.viewgroup_check_in_center_check_in.*

class CheckInCenterCheckInFragment : BaseFragment<BasePresenter>(){
    // Set only by newInstance; when it is null, initViewAndData leaves every view untouched.
    private var bean:CheckInCenterBean?=null
    private var listener: CheckInListener?=null
    override fun getLayout(): Int {
        return R.layout.viewgroup_check_in_center_check_in
    }

    override fun loadPresenter(): BasePresenter {
        return object :BasePresenter(){}
    }

    override fun initViewAndData() {
        bean?.run {
            tv_check_in_center_check_in.text = sign_title

            if (sign_time.isNullOrEmpty()){
                tv_check_in_center_time.viewInvisible()
            } else {
                tv_check_in_center_time.viewVisible()
                tv_check_in_center_time.text = sign_time
            }
            tv_check_in_center_check_in.onClick {
                // Status "2" opens the poster dialog; any other status, including null, asks the
                // host to check in.
                if (sign_status=="2"){
                    listener?.showPosterDialog()
                } else {
                    listener?.checkIn()
                }
            }
            // Types other than "1" and "2" keep the layout's default look.
            when (time_type) {
                "1" -> morningState()
                "2" -> nightState()
            }
            // Auto check-in is requested once through the launching intent, then cleared
            activity?.intent?.run {
                val doCheckIn = getBooleanExtra("key_auto_check_in",false)
                if (doCheckIn){
                    // performClick runs the listener set above, so this must stay after it; with
                    // status "1" that listener calls checkIn.
                    if (bean?.sign_status == "1"){
                        tv_check_in_center_check_in.performClick()
                    }
                    // The flag is cleared whenever it was true, even when no click happened, so a
                    // later initViewAndData on the same intent does not check in again.
                    putExtra("key_auto_check_in",false)
                }
            }
        }

    }

    private fun morningState(){
        tv_check_in_center_check_in.gradientBgRadius(intArrayOf(R.color.color_FF9F47,R.color.color_FFD09A),
            GradientDrawable.Orientation.BOTTOM_TOP,0,48f,48f,48f,48f)
        iv_check_in_center_check_in.setImageResource(R.mipmap.bg_check_in_center_check_in_shadow01)
    }

    private fun nightState(){
        tv_check_in_center_check_in.gradientBgRadius(intArrayOf(R.color.color_6E97FF,R.color.color_B0C7FF),
            GradientDrawable.Orientation.BOTTOM_TOP,0,48f,48f,48f,48f)
        iv_check_in_center_check_in.setImageResource(R.mipmap.bg_check_in_center_check_in_shadow02)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement CheckInListener leaves listener null, so taps on the
        // button then do nothing.
        if (context is CheckInListener) {
            listener = context
        }
    }


    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        @JvmStatic
        fun newInstance(bean: CheckInCenterBean) = CheckInCenterCheckInFragment().apply {
            this.bean = bean
        }
    }

    interface CheckInListener{
        fun showPosterDialog()
        fun checkIn()
    }
}
