/*
 * Shows a bottom sheet prompting the user to turn on push notifications. Its button asks the
 * listener to open settings. Each time the dialog resumes, for instance when the user comes back
 * from those settings, it checks the system state; once notifications are on, it reports success
 * and closes itself.
 */
package com.jz.jzkjapp.widget.dialog.live

import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.utils.PushNotificationUtils
import com.melrenia.des.extension.onClick

class LivePushNotificationTipsDialog : BaseDialog() {
    var listener: DialogEventListener? = null

    override fun getLayout(): Int {
        return R.layout.dialog_live_push_notification_tips
    }

    companion object {
        fun newInstance(): LivePushNotificationTipsDialog {
            val fragment = LivePushNotificationTipsDialog()
            return fragment
        }
    }

    override fun initView(view: View) {
        requireView().findViewById<TextView>(R.id.tv_dialog_live_push_notification_tips_btn).onClick {
            listener?.onGotoSetting()
        }
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        //设置动画
        window?.setWindowAnimations(R.style.bottom_dialog)
    }

    override fun onResume() {
        super.onResume()
        // This also runs on the first resume, so if notifications are already enabled, the dialog
        // closes right after it is shown.
        if (PushNotificationUtils.isNotificationEnabled(context)) {
            listener?.onSettingSuccess()
            dismissAllowingStateLoss()

        }
    }

    interface DialogEventListener {
        fun onGotoSetting()
        fun onSettingSuccess()
    }
}
