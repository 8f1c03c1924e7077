/*
 * Shows a non-cancelable prize-split result dialog whose visible views and button depend on
 * currentType. Callers set currentType, title, brief, bonusImg, buttonStr and onConfirmListener
 * before the view is built, because initView reads them once. The when block picks which view
 * group is visible and which text fills it; empty strings keep the layout's own text. For
 * OPEN_MONEY the bottom button fires onConfirmListener. For the other two types it sends the user
 * to notification settings when notifications are off. Every click on it closes the dialog.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.utils.PushNotificationUtils
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

/**
 * 分奖是否满意
 */
class DivideBonusDialog : BaseDialog() {

    enum class SatisfyType{
        SATISFY_YES, SATISFY_NO, OPEN_MONEY
    }

    /**
     * Read in initView and again when the button is clicked. Changing it after the view is built
     * does not redraw the dialog, but it does change what the button does.
     */
    var currentType = SatisfyType.SATISFY_YES

    var onConfirmListener: OnConfirmListener? = null

    var title = ""

    var brief = ""

    var bonusImg: String? = ""

    var buttonStr: String? = ""

    companion object {
        fun newInstance() = DivideBonusDialog()
    }

    override fun getLayout(): Int = R.layout.dialog_divide_bonus

    override fun initView(view: View) {
        // Back presses and outside taps do not close the dialog; only the bottom button or the
        // close icon do.
        this.isCancelable = false

        when (currentType) {
            SatisfyType.SATISFY_YES -> {

                // With notifications off, the button shows the reminder prompt and buttonStr is
                // ignored. buttonStr, or the fixed default, applies only when notifications are
                // on.
                if (!PushNotificationUtils.isNotificationEnabled(context)) {
                    requireView().findViewById<TextView>(R.id.divide_bonus_bottom_tv).text = "提醒我回来瓜分奖金"

                }else {
                    if (!buttonStr.isNullOrEmpty()) {
                        requireView().findViewById<TextView>(R.id.divide_bonus_bottom_tv).text = buttonStr
                    }else {
                        requireView().findViewById<TextView>(R.id.divide_bonus_bottom_tv).text = "9月30日·不见不散"
                    }

                }

                if (title.isNotEmpty()) {
                    requireView().findViewById<TextView>(R.id.title_type_yes).text = title
                }
                if (brief.isNotEmpty()) {
                    requireView().findViewById<TextView>(R.id.time_type_yes).text = brief
                }
                if (!bonusImg.isNullOrEmpty()) {
                    requireView().findViewById<ImageView>(R.id.divide_bonus_num_iv).loadNormal(bonusImg)
                }
                requireView().findViewById<Group>(R.id.type_yes_group).viewVisible()
                requireView().findViewById<Group>(R.id.type_no_group).viewGone()
                requireView().findViewById<ImageView>(R.id.divide_bonus_finger_iv).viewGone()
            }
            // Uses the same title, brief and image views as SATISFY_YES but also shows the finger
            // image. Its button text does not depend on notification state.
            SatisfyType.OPEN_MONEY -> {

                if (!buttonStr.isNullOrEmpty()) {
                    requireView().findViewById<TextView>(R.id.divide_bonus_bottom_tv).text = buttonStr
                }else {
                    requireView().findViewById<TextView>(R.id.divide_bonus_bottom_tv).text = "立即领取现金"
                }

                if (title.isNotEmpty()) {
                    requireView().findViewById<TextView>(R.id.title_type_yes).text = title
                }
                if (brief.isNotEmpty()) {
                    requireView().findViewById<TextView>(R.id.time_type_yes).text = brief
                }

                if (!bonusImg.isNullOrEmpty()) {
                    requireView().findViewById<ImageView>(R.id.divide_bonus_num_iv).loadNormal(bonusImg)
                }
                requireView().findViewById<Group>(R.id.type_yes_group).viewVisible()
                requireView().findViewById<Group>(R.id.type_no_group).viewGone()
                requireView().findViewById<ImageView>(R.id.divide_bonus_finger_iv).viewVisible()
            }
            // Writes title and brief into the no-type views instead, and bonusImg is not loaded in
            // this case.
            SatisfyType.SATISFY_NO -> {

                if (!buttonStr.isNullOrEmpty()) {
                    requireView().findViewById<TextView>(R.id.divide_bonus_bottom_tv).text = buttonStr
                }else {
                    requireView().findViewById<TextView>(R.id.divide_bonus_bottom_tv).text = "好的，继续努力"
                }

                if (title.isNotEmpty()) {
                    requireView().findViewById<TextView>(R.id.title_type_no).text = title
                }
                if (brief.isNotEmpty()) {
                    requireView().findViewById<TextView>(R.id.tips1_type_no).text = brief
                }

                requireView().findViewById<Group>(R.id.type_yes_group).viewGone()
                requireView().findViewById<Group>(R.id.type_no_group).viewVisible()
                requireView().findViewById<ImageView>(R.id.divide_bonus_finger_iv).viewGone()
            }
        }

        requireView().findViewById<TextView>(R.id.divide_bonus_bottom_tv).onClick {
            if (currentType == SatisfyType.OPEN_MONEY) {
                onConfirmListener?.onConfirm()
            }else {
                // Covers both SATISFY_YES and SATISFY_NO. For example, a SATISFY_NO dialog shown
                // with notifications off still opens the app's notification settings on click;
                // with notifications on, the click only dismisses.
                if (!PushNotificationUtils.isNotificationEnabled(context)) {
                    PushNotificationUtils.gotoAppNotificationSettings(context)
                }
            }
            dismiss()
        }
        requireView().findViewById<ImageView>(R.id.divide_bonus_close_iv).onClick {
            dismiss()
        }
    }

    interface OnConfirmListener {
        fun onConfirm()
    }
}
