/*
 * Extends PayDialog for spike and course-activity orders with its own submit bar and a countdown
 * label above it. initView clears the ticket before the parent builds the view, then styles and
 * wires the bar that addSubmitView inflated. When coupon data loads, a countdown starts from the
 * matched ticket's expiry or from mPayBean.countdown. countdown holds the single running timer,
 * which dismissing the dialog or deselecting the coupon cancels.
 */
package com.jz.jzkjapp.widget.dialog.pay

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.utils.TimeFormatUtil
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.RxCountDownUtils
import java.util.Calendar
import java.util.Date

class CourseActivityPayDialog : PayDialog() {

    companion object {
        fun newInstance(): CourseActivityPayDialog {
            return CourseActivityPayDialog()
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_pay
    }

    /**
     * inflate with a non-null root attaches the layout and returns that root, so this holds the
     * FrameLayout container that is searched for the submit views.
     */
    private var submitView: View? = null
    private var countdown: RxCountDownUtils? = null

    //倒计时回调
    var timeExecuteCallBack: ((time: Int) -> Unit)? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        countdown?.cancel()
    }

    override fun initView(view: View) {
        // Spike orders and any courseActivityType other than -1 carry no ticket; clearing it
        // before super.initView lets the parent start with ticket_id 0.
        if (mPayBean.isSpike == 1 || mPayBean.courseActivityType != -1) {
            mPayBean.ticket_id = 0
            mPayBean.ticket_exchange = 0
            mPayBean.ticket_price = 0.0
        }
        super.initView(view)
        if (LocalBeanInfo.getIsActivity()) {
            submitView?.findViewById<LinearLayout>(R.id.ll_dialog_course_activity_pay_submit)
                ?.setBackgroundResource(R.drawable.shape_bg_gradient_ff521e_e60a0a_r22)
        } else if (LocalBeanInfo.getIsShowLamaActivity()) {
            submitView?.findViewById<LinearLayout>(R.id.ll_dialog_course_activity_pay_submit)
                ?.setBackgroundResource(R.drawable.shape_bg_gradient_ff4123_fa285a_r22)
        }
        // submitView must be set by the end of super.initView; if it is still null, the safe calls
        // silently skip both the styling and the click listener.
        submitView?.findViewById<LinearLayout>(R.id.ll_dialog_course_activity_pay_submit)
            ?.onClick {
                clickSubmit()
            }
    }

    override fun addSubmitView() {
        submitView = LayoutInflater.from(requireContext())
            .inflate(
                R.layout.viewgroup_dialog_course_activity_pay_submit,
                view!!.findViewById<FrameLayout>(R.id.fl_dialog_pay_submit)
            )
    }

    override fun couponDeSelect(view: View) {
        submitView?.findViewById<TextView>(R.id.tv_dialog_course_activity_pay_countdown)
            ?.viewGone()
        countdown?.cancel()
    }

    override fun getEnableCouponAndExchangeDataSuccess() {
        // expire_end is in seconds, so a ticket expiring 3600 seconds from now gives 3600. One
        // already expired gives a negative value, which startCountdown turns into a countdown to
        // midnight.
        couponBean?.user_ticket?.firstOrNull { it.id == mPayBean.ticket_id }?.let { bean ->
            bean.isCheck = true
            val countdownTime: Int =
                (bean.expire_end - System.currentTimeMillis() / 1000).toInt()
            startCountdown(countdownTime)
        }
        // A null or empty ticket list with no exchange falls back to mPayBean.countdown. This
        // never overlaps the branch above, which needs a matching ticket.
        if (couponBean?.user_ticket.isNullOrEmpty() && mPayBean.ticket_exchange == 0) {
            startCountdown(mPayBean.countdown)
        }
    }

    private fun startCountdown(initialTime: Int = 0) {
        countdown?.cancel()
        var countdownTime: Int = initialTime
        // A default or non-positive start counts to the next local midnight: at 22:30:15 that is
        // 86400 - 79200 - 1800 - 15 = 5385 seconds.
        if (countdownTime <= 0) {
            val calendar = Calendar.getInstance()
            calendar.time = Date(System.currentTimeMillis())
            countdownTime =
                24 * 60 * 60 - calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 - calendar.get(
                    Calendar.MINUTE
                ) * 60 - calendar.get(
                    Calendar.SECOND
                )
        }
        if (countdownTime <= 0) {
            return
        }
        val utils = RxCountDownUtils()
        utils.countdown(
            countdownTime,
            object : RxCountDownUtils.RxCountdownFinishedListener {
                override fun onExecute(aLong: Long) {
                    val time = countdownTime - aLong.toInt()
                    timeExecuteCallBack?.invoke(time)
                    submitView?.findViewById<TextView>(R.id.tv_dialog_course_activity_pay_countdown)
                        ?.viewVisible()
                    // time is countdownTime minus aLong. Spike orders show hours:minutes:seconds;
                    // others add a day count once time / 3600 reaches 24, so 90000 seconds gets it
                    // and 86399 does not.
                    submitView?.findViewById<TextView>(R.id.tv_dialog_course_activity_pay_countdown)
                        ?.text = if (mPayBean.isSpike == 1) {
                            "秒杀倒计时：" +
                                    TimeFormatUtil.getCountdownHour(time) + ":" +
                                    TimeFormatUtil.getCountdownMinute(time) + ":" +
                                    TimeFormatUtil.getCountdownSecond(time)
                        } else {
                            "优惠倒计时：" +
                                    (if ((time / 3600 >= 24)) ("" + TimeFormatUtil.getCountdownDay(
                                        time
                                    ) + "天") else "") +
                                    TimeFormatUtil.getCountdownHour(time) + ":" +
                                    TimeFormatUtil.getCountdownMinute(time) + ":" +
                                    TimeFormatUtil.getCountdownSecond(time)
                        }

                }

                override fun onFinished() {
                    countdown?.cancel()
                    // Without a ticket the timer restarts toward midnight through the default
                    // argument. With one, callBack gets a coupon-expired failure with code 1006.
                    if (mPayBean.ticket_id == 0) {
                        startCountdown()
                    } else {
                        callBack?.payFailure("优惠券已过期", "1006")
                    }
                }
            })
        countdown = utils
    }

}
