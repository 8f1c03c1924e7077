/*
 * Shows caller-set title, description and tips text, plus a button that opens the app's
 * notification settings through PushNotificationUtils and then dismisses; the close icon only
 * dismisses.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.View

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.utils.PushNotificationUtils
import com.melrenia.des.extension.onClick
import kotlinx.android.synthetic.main.dialog_activity_push_tips.*

class ActivityNotificationDialog : BaseDialog() {
    // Plain fields read once in initView, so they must be set before the view is created; later
    // changes are not shown.
    var title = ""
    var des = ""
    var tips = ""

    companion object {
        fun newInstance() = ActivityNotificationDialog();
    }

    override fun initView(view: View) {

        tv_dialog_activity_push_tips_title.text = title
        tv_dialog_activity_push_tips_des.text = des
        tv_dialog_activity_push_tips_tips.text = tips

        iv_dialog_activity_push_tips_close.onClick {
            dismiss()
        }

        btn_dialog_activity_push_tips.onClick {
            PushNotificationUtils.gotoAppNotificationSettings(context)
            dismiss()
        }

    }


    override fun getLayout(): Int {
        return R.layout.dialog_activity_push_tips;
    }
}
