/*
 * Checks whether the app may post notifications through PushManager and, when it may not, shows a
 * tip dialog whose button leads to the system notification settings. The public entry points take
 * their titles, messages and button texts from literals or string resources. They hand these to
 * one of two private dialog builders, or build the live-push dialog directly. A dialog is shown
 * only when the activity is non-null, through its supportFragmentManager.
 * gotoAppNotificationSettings first tries the per-app notification settings screen and falls back
 * to the app details screen if that attempt throws.
 */
package com.jz.jzkjapp.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.igexin.sdk.PushManager
import com.jz.jzkjapp.R
import com.jz.jzkjapp.widget.dialog.CheckInCenterNotifyTipsDialog
import com.jz.jzkjapp.widget.dialog.common.CommonStrongTipsDialog
import com.jz.jzkjapp.widget.dialog.live.LivePushNotificationTipsDialog
import com.melrenia.des.utils.SystemUtil

object PushNotificationUtils {
    fun isNotificationEnabled(context: Context?): Boolean {
        // A null context counts as disabled.
        return context?.let { PushManager.getInstance().areNotificationsEnabled(it) } ?: false
    }

    fun gotoAppNotificationSettings(context: Context?) {
        val pIntent = Intent()
        // If the package info cannot be read, the package name falls back to an empty string and
        // the uid to 0, and the intent is still started.
        val packageName = SystemUtil.getAppVersionInfo(context)?.packageName ?: ""
        try {
            val uid = SystemUtil.getAppVersionInfo(context)?.applicationInfo?.uid ?: 0

            pIntent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS

            pIntent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)

            pIntent.putExtra(Settings.EXTRA_CHANNEL_ID, uid)

            // These extras carry the same package name and uid under the keys app_package and
            // app_uid, next to the standard Settings extras.
            pIntent.putExtra("app_package", packageName)
            pIntent.putExtra("app_uid", uid)

            context?.startActivity(pIntent)

        } catch (e: Exception) {
            e.printStackTrace()
            // This branch runs when anything in the try block throws, for example startActivity
            // finding no activity for the intent. The same Intent object is reused, so the earlier
            // extras remain on it while the action and data change to the app details screen.
            pIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            pIntent.putExtra("package", packageName)
            pIntent.data = Uri.fromParts("package", packageName, null)
            context?.startActivity(pIntent)
        }

    }

    fun checkNotification(activity: FragmentActivity?) {
        // The prompt appears only when notifications are off. No left button text is passed, so
        // showNotificationTipDialog sets an empty one.
        if (isNotificationEnabled(activity).not()) {
            showNotificationTipDialog(activity, "打开通知提醒", "开启系统通知权限，有新的消息我们将会第一时间通知您～", "立即开启")
        }
    }

    fun showPeasNotification(activity: FragmentActivity?) {
        val title = activity?.getString(R.string.notification_peas_title) ?: ""
        val message = activity?.getString(R.string.notification_peas_message) ?: ""
        // Unlike checkNotification, this method shows the dialog without first checking whether
        // notifications are already enabled.
        showNotificationTipDialog(activity, title, message, "开启提醒", "暂不开启")
    }

    //签到中心的通知提醒
    fun showCheckInCenterNotification(
        activity: FragmentActivity?,
        message: String? = null,
        isAutoCloseDialog: Boolean = true,
        btnClickCallback: (() -> Unit)? = null
    ) {
        val title = activity?.getString(R.string.notification_peas_title) ?: ""
        // A message supplied by the caller overrides the string resource. With a null activity
        // every text becomes empty, and the dialog builder then shows nothing.
        val msg = message ?: (activity?.getString(R.string.notification_peas_message) ?: "")
        val buttonText = activity?.getString(R.string.notification_peas_btn) ?: ""
        showCheckInCenterNotificationTipDialog(activity, title, msg, buttonText,isAutoCloseDialog){
            btnClickCallback?.invoke()
        }
    }

    //签到中心提醒
    private fun showCheckInCenterNotificationTipDialog(
        activity: FragmentActivity?,
        title: String,
        message: String,
        confirmBtnText: String,
        isAutoCloseDialog: Boolean=true,
        btnClickCallback: (() -> Unit)? = null
    ) {
        activity?.let {
            // CommonStrongTipsDialog is given only a right button, and its click lambda only
            // forwards to btnClickCallback. Unlike the other dialogs, this path does not open the
            // notification settings itself.
            CommonStrongTipsDialog.newInstance()
                .setData(title, message, isAutoCloseDialog = isAutoCloseDialog,headDrawableResId = R.mipmap.icon_dialog_permission_tip_head, rightBtnText = confirmBtnText){
                    btnClickCallback?.invoke()
                }.show(it.supportFragmentManager)
        }
    }

    private fun showNotificationTipDialog(
        activity: FragmentActivity?,
        title: String,
        message: String,
        confirmBtnText: String,
        leftBtnText: String? = null,
        isAutoCloseDialog: Boolean = true,
        settingSuccessCallback:(()->Unit)?=null
    ) {
        activity?.let {
            // The right button calls gotoAppNotificationSettings with the activity. The dialog's
            // settingSuccessCallback forwards to the optional parameter, so when that parameter is
            // null the callback does nothing.
            CheckInCenterNotifyTipsDialog.newInstance()
                .apply {
                    this.settingSuccessCallback = {
                        settingSuccessCallback?.invoke()
                    }
                }
                .setData(title,
                    message,
                    leftBtnText = leftBtnText ?: "",
                    isAutoCloseDialog = isAutoCloseDialog,
                    headDrawableResId = R.mipmap.icon_dialog_permission_tip_head,
                    rightBtnText = confirmBtnText,
                    rightBtnClickListener = { gotoAppNotificationSettings(it) })
                .show(it.supportFragmentManager)
        }
    }

    //需要观察到用户是否打开通知提醒
    fun checkLivePushNotification(
        activity: FragmentActivity?,
        success: () -> Unit = {}
    ) {
        //需要观察到用户是否打开通知提醒
        if (isNotificationEnabled(activity).not()) {
            // If activity is null while notifications count as disabled, neither the dialog nor
            // success runs.
            activity?.let {
                LivePushNotificationTipsDialog.newInstance()
                    .apply {
                        // onGotoSetting opens the system settings, and success runs only when the
                        // dialog calls onSettingSuccess.
                        listener = (object : LivePushNotificationTipsDialog.DialogEventListener {
                            override fun onGotoSetting() {
                                gotoAppNotificationSettings(activity)
                            }

                            override fun onSettingSuccess() {
                                success()
                            }
                        })
                    }.show(it.supportFragmentManager)
            }
        } else {
            // When notifications are already enabled, success runs at once and no dialog is shown.
            success()
        }
    }
}
