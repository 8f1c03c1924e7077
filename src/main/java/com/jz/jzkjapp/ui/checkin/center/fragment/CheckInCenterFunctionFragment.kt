/*
 * Shows the check-in center's shortcut buttons for calendar, ranking, make-up check-in and
 * challenge activities, and styles them for the current morning or night mode. The mode is read
 * from the parent CheckInCenterFragment and falls back to 0 when the parent is of another kind. It
 * is added to base resource ids to pick the icons and the rank label. Each tap opens a dialog or
 * activity, and reports a click to CheckInCenterActivity when that is the host. The
 * CheckInFunctionListener taken from the host in onAttach is handed to the ranking dialog.
 */
package com.jz.jzkjapp.ui.checkin.center.fragment

import android.content.Context

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.setTopDrawables
import com.jz.jzkjapp.model.CheckInCenterBean
import com.jz.jzkjapp.ui.checkin.calendar.CheckInCalendarDialog
import com.jz.jzkjapp.ui.checkin.center.CheckInCenterActivity
import com.jz.jzkjapp.ui.checkin.reissue.CheckInCenterReissueActivity
import com.jz.jzkjapp.ui.checkin.signrank.SignRankDialog
import com.jz.jzkjapp.widget.dialog.CheckInCenterActivityListDialog
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startAct
import kotlinx.android.synthetic.main.viewgroup_check_in_center_function.*

class CheckInCenterFunctionFragment : BaseFragment<BasePresenter>(){

    // May be null, since newInstance accepts null; then styling is skipped and the rank button
    // does nothing, while the other three buttons still work.
    private var bean: CheckInCenterBean?=null
    private var functionListener: CheckInFunctionListener?=null
    override fun getLayout(): Int {
        return R.layout.viewgroup_check_in_center_function
    }

    override fun loadPresenter(): BasePresenter {
        return object :BasePresenter(){}
    }

    override fun initViewAndData() {
        bean?.run {
            morningNightState()
        }
        tv_check_in_center_function_calendar.onClick {
            // The calendar is shown on the parent's fragment manager, while the rank dialog below
            // uses this fragment's child manager.
            CheckInCalendarDialog
                .newInstance((parentFragment as? CheckInCenterFragment)?.morningNightMode?:0)
                .show(parentFragmentManager)
            StatisticEvent.event("click_clock_calendar")
            (activity as? CheckInCenterActivity)?.statisticsDailyCheckinClick("早晚安签到", "签到日历")
        }
        tv_check_in_center_function_rank.onClick {
            bean?.run{
                // The rank dialog is keyed by the bean's time_type and gets the host listener,
                // which is null when the host does not implement CheckInFunctionListener.
                val dialog = SignRankDialog.newInstance(time_type)
                dialog.signRankListener = functionListener
                dialog.show(childFragmentManager)
                StatisticEvent.event("click_clock_ranking")
                (activity as? CheckInCenterActivity)?.statisticsDailyCheckinClick("早晚安签到", "排行榜")
            }
        }
        tv_check_in_center_function_reissue.onClick {
            startAct(CheckInCenterReissueActivity::class.java)
            (activity as? CheckInCenterActivity)?.statisticsDailyCheckinClick("早晚安签到", "补签卡")
        }
        tv_check_in_center_function_activity.onClick {
            CheckInCenterActivityListDialog.newInstance().show(parentFragmentManager)
            (activity as? CheckInCenterActivity)?.statisticsDailyCheckinClick("早晚安签到", "挑战活动")
        }
    }




    private fun morningNightState(){
        // Mode 0 keeps each base id; mode 1 selects the id one past it, for example the base
        // calendar icon id plus 1.
        val morningNightMode = (parentFragment as? CheckInCenterFragment)?.morningNightMode ?: 0
        // Night resources follow the morning ones, so the mode is used as an offset
        tv_check_in_center_function_calendar.setTopDrawables(
            R.mipmap.icon_check_in_center_function_calendar01+morningNightMode)
        tv_check_in_center_function_rank.setTopDrawables(
            R.mipmap.icon_check_in_center_function_rank+morningNightMode)
        tv_check_in_center_function_reissue.setTopDrawables(
            R.mipmap.icon_check_in_center_function_reissue01+morningNightMode)
        tv_check_in_center_function_activity.setTopDrawables(
            R.mipmap.icon_check_in_center_function_activity+morningNightMode)
        // The rank label uses the same offset, applied to a string id.
        tv_check_in_center_function_rank.setText(R.string.checkin_center_rank_good_night+morningNightMode)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CheckInFunctionListener) {
            functionListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        functionListener = null
    }

    companion object {
        @JvmStatic
        fun newInstance(bean: CheckInCenterBean?) = CheckInCenterFunctionFragment().apply {
            this.bean = bean
        }
    }

    // Implemented by the host activity and passed on to SignRankDialog as its signRankListener.
    interface CheckInFunctionListener{
        fun showInviteRankDialog()
    }

}
