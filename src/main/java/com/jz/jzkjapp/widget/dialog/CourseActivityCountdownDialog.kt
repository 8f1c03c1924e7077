/*
 * Shows a dialog that cannot be cancelled by the back key or an outside touch and counts down to
 * the end of the current day, refreshing hour, minute and second fields on each tick of an
 * RxCountDownUtils timer. initView works out the seconds left in the day and starts the timer. It
 * then picks one of two color themes from LocalBeanInfo flags and applies any button backgrounds
 * and confirm text the caller set. Button clicks and the timer's end both dismiss the dialog, and
 * onDismiss then cancels and clears the timer.
 */
package com.jz.jzkjapp.widget.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.melrenia.des.extension.keepInt
import com.melrenia.des.extension.loadNormalNoDef
import com.melrenia.des.extension.onClick
import com.melrenia.des.utils.RxCountDownUtils
import java.util.Calendar
import java.util.Date

class CourseActivityCountdownDialog : BaseDialog() {
    /**
     * Kept as a field so onDismiss and the finish callback can cancel it; null once the dialog is
     * dismissed.
     */
    private var countdown: RxCountDownUtils? = null
    var listener: OnDialogEventListener? = null
    var bgRes: Int? = null
    /**
     * Read only inside initView, so set it before the dialog's view is built.
     */
    var leftBgRes: Int? = null
    var rightBgRes: Int? = null
    /**
     * Left empty, the confirm button keeps the layout's text.
     */
    var rightBtn: String = ""

    override fun getLayout(): Int {
        return R.layout.dialog_course_activity_countdown
    }

    override fun initView(view: View) {
        // Only the two buttons or the timer's end close the dialog.
        isCancelable = false
        //时间
        val calendar = Calendar.getInstance()
        //当前时间
        calendar.time = Date(System.currentTimeMillis())
        // Example using the device's local time: at 23:58:30 the result below is 86400 - 82800 -
        // 3480 - 30 = 90 seconds.
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minus = calendar[Calendar.MINUTE]
        val second = calendar[Calendar.SECOND]
        //距离今天结束的剩余时间（秒为单位）
        val dateLimitTime: Int = 60 * 60 * 24 - hour * 60 * 60 - minus * 60 - second
        countdown = RxCountDownUtils().apply {
            countdown(dateLimitTime, object : RxCountDownUtils.RxCountdownFinishedListener{
                override fun onFinished() {
                    // dismissAllowingStateLoss avoids the exception a plain dismiss would throw if
                    // the host has already saved its state when the countdown ends.
                    this@CourseActivityCountdownDialog.countdown?.cancel()
                    dismissAllowingStateLoss()
                }

                override fun onExecute(elapsed: Long?) {
                    // Remaining seconds are the starting total minus elapsed, with null counted as
                    // 0. For example, 3725 splits into 1 hour, 2 minutes and 5 seconds.
                    val timeCount = dateLimitTime - (elapsed ?: 0L)
                    view.findViewById<TextView>(R.id.tv_dialog_countdown_hour).text =
                        (timeCount / 3600).toInt().keepInt(2)
                    view.findViewById<TextView>(R.id.tv_dialog_countdown_minute).text =
                        ((timeCount % 3600) / 60).toInt().keepInt(2)
                    view.findViewById<TextView>(R.id.tv_dialog_countdown_second).text =
                        (timeCount % 60).toInt().keepInt(2)
                }
            })
        }

        // The first flag is checked first, so when both are true its red theme wins. With neither
        // set, the layout's own colors stay.
        if (LocalBeanInfo.getIsActivity()) {
            view.findViewById<LinearLayout>(R.id.ll_dialog_countdown_bg)
                .setBackgroundResource(R.drawable.shape_bg_gradient_fa3732_e13728_angle270_15r)
            view.findViewById<TextView>(R.id.tv_dialog_countdown_cancel)
                .setBackgroundResource(R.drawable.shape_bg_ff5046_10r)
            view.findViewById<TextView>(R.id.tv_dialog_countdown_hour)
                .setTextColor(Color.parseColor("#D82A2F"))
            view.findViewById<TextView>(R.id.tv_dialog_countdown_minute)
                .setTextColor(Color.parseColor("#D82A2F"))
            view.findViewById<TextView>(R.id.tv_dialog_countdown_second)
                .setTextColor(Color.parseColor("#D82A2F"))
        } else if (LocalBeanInfo.getIsShowLamaActivity()) {
            view.findViewById<LinearLayout>(R.id.ll_dialog_countdown_bg)
                .setBackgroundResource(R.drawable.shape_bg_gradient_ff1446_f01e64_angle90_15r)
            view.findViewById<TextView>(R.id.tv_dialog_countdown_cancel)
                .setBackgroundResource(R.drawable.shape_bg_ff5d67_10r)
            view.findViewById<TextView>(R.id.tv_dialog_countdown_hour)
                .setTextColor(Color.parseColor("#F5144B"))
            view.findViewById<TextView>(R.id.tv_dialog_countdown_minute)
                .setTextColor(Color.parseColor("#F5144B"))
            view.findViewById<TextView>(R.id.tv_dialog_countdown_second)
                .setTextColor(Color.parseColor("#F5144B"))
        }
        // Applied after the theme block, so caller-supplied backgrounds replace any theme
        // background on the cancel button.
        rightBgRes?.let {
            view.findViewById<TextView>(R.id.tv_dialog_countdown_confirm).setBackgroundResource(it)
        }
        leftBgRes?.let {
            view.findViewById<TextView>(R.id.tv_dialog_countdown_cancel).setBackgroundResource(it)
        }

        view.findViewById<ImageView>(R.id.iv_dialog_course_activity_countdown_title).loadNormalNoDef(LocalBeanInfo.userMainInfo?.activity_tags?.tag_pay_retain_title ?: "")

        if (rightBtn.isEmpty().not()) {
            view.findViewById<TextView>(R.id.tv_dialog_countdown_confirm).text = rightBtn
        }

        // The listener is called before dismissing; with no listener the button only dismisses.
        view.findViewById<TextView>(R.id.tv_dialog_countdown_cancel).onClick {
            listener?.onCancel()
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_dialog_countdown_confirm).onClick {
            listener?.onConfirm()
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancelling here stops onExecute from writing to the views of a dialog that is already
        // gone.
        countdown?.cancel()
        countdown = null
    }

    interface OnDialogEventListener{
        fun onCancel()
        fun onConfirm()
    }

    companion object {
        /**
         * Takes no arguments. Set listener, rightBtn and the background fields on the returned
         * instance before it is shown.
         */
        fun newInstance(): CourseActivityCountdownDialog =
             CourseActivityCountdownDialog()
    }


}
