/*
 * Shows a dialog, which the user cannot cancel by back or outside taps, inviting the current user
 * to relearn. It has highlighted text, a pulsing continue button and a close button. Both buttons
 * send their own label to a Sensors Analytics event before acting. The continue button only
 * invokes callback and does not dismiss the dialog itself, while close dismisses with state loss
 * allowed. callback, product_id and camp_date are read when initView runs, so they must be set
 * before the view is created.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.extension.setSpanBold
import com.jz.jzkjapp.extension.setSpanColor
import com.melrenia.des.extension.onClick
import com.melrenia.des.utils.DateUtil
import org.json.JSONObject
import java.util.Date

class RelearnDialog : BaseDialog() {
    override fun getLayout(): Int = R.layout.dialog_relearn
    var callback: (() -> Unit)? = null
    var product_id: String? = null
    /**
     * Shown after the start-time label; it stays "-" if no date is supplied.
     */
    var camp_date = "-"
    override fun initView(view: View) {
        isCancelable = false
        view.findViewById<TextView>(R.id.tv_iv_dialog_relearn_nickname).run {
            // The bold span targets the same "@nickname" string that is inserted into the text, so
            // the two expressions must be built the same way for the span to match.
            text = "亲爱的@${LocalBeanInfo.getUserMainInfo()?.user_info?.nickname}"
            setSpanBold("@${LocalBeanInfo.getUserMainInfo()?.user_info?.nickname}")
        }

        view.findViewById<TextView>(R.id.tv_iv_dialog_relearn_free).run {
            setSpanBold("免费的机会")
            setSpanColor("免费的机会", R.color.color_C30A23)
        }

        view.findViewById<TextView>(R.id.tv_iv_dialog_relearn_time).run {
            text = "开课时间：$camp_date"
        }

        view.findViewById<TextView>(R.id.tv_iv_dialog_relearn_free2).run {
            setSpanBold("免费")
            setSpanColor("免费", R.color.color_C30A23)
        }

        view.findViewById<ShapeTextView>(R.id.tv_iv_dialog_relearn_next).run {
            onClick {
                statisticsLearningWindow(text.toString())
                callback?.invoke()
            }
        }

        view.findViewById<ShapeTextView>(R.id.tv_iv_dialog_relearn_close).run {
            onClick {
                statisticsLearningWindow(text.toString())
                dismissAllowingStateLoss()
            }
        }

        // Scales the continue button from 90% to full size around its centre. With REVERSE and
        // INFINITE repeat, each 800 ms pass alternates direction, giving a 1.6 s grow-and-shrink
        // cycle.
        ScaleAnimation(
            0.9f, 1.0f,
            0.9f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).run {
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
            duration = 800
            view.findViewById<ShapeTextView>(R.id.tv_iv_dialog_relearn_next).startAnimation(this)
        }
    }

    /**
     * Builds the event properties: the user id, product_id (which may be null), the click time
     * formatted with DateUtil.FORMAT_YMDHMS, and the tapped button's text wrapped in 「」. It then
     * tracks them under resume_learning_window.
     */
    private fun statisticsLearningWindow(click_button: String) {
        JSONObject().run {
            put("u_id", LocalBeanInfo.getUserMainInfo()?.user_info?.user_id.toString())
            put("product_id", product_id)
            put(
                "click_time",
                DateUtil.date2Str(Date(), DateUtil.FORMAT_YMDHMS)
            )
            put("click_button", "点击「$click_button」")
            put("application_port", "简知APP_安卓")
            SensorsAnalyticsEvent.track("resume_learning_window", this)
        }
    }

    companion object {
        fun newInstance() = RelearnDialog()
    }
}
