/*
 * Strong-tips dialog that closes itself once notifications become enabled.
 */
package com.jz.jzkjapp.widget.dialog

import com.jz.jzkjapp.utils.PushNotificationUtils
import com.jz.jzkjapp.widget.dialog.common.CommonStrongTipsDialog

class CheckInCenterNotifyTipsDialog : CommonStrongTipsDialog() {

    companion object {
        fun newInstance(): CheckInCenterNotifyTipsDialog {
            return CheckInCenterNotifyTipsDialog()
        }
    }

    var settingSuccessCallback: (() -> Unit)? = null

    /**
     * Checked on every resume, so coming back from settings with notifications turned on fires
     * settingSuccessCallback and then dismisses.
     */
    override fun onResume() {
        super.onResume()
        if (PushNotificationUtils.isNotificationEnabled(context)) {
            settingSuccessCallback?.invoke()
            dismissAllowingStateLoss()
        }
    }
}
