/*
 * Shows whether the app's notifications are enabled and lets the user open the system notification
 * settings. Tapping the row hands off to PushNotificationUtils. On every onResume the label is
 * recomputed and the presenter sends the same check to the server, so coming back from the
 * settings screen updates both.
 */
package com.jz.jzkjapp.ui.main.mine.setting.push

import android.content.Intent
import android.net.Uri
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.utils.PushNotificationUtils
import com.melrenia.des.utils.SystemUtil
import kotlinx.android.synthetic.main.activity_push_setting.*

/**
 * 推送设置
 */
class PushSettingActivity : BaseActivity<PushSettingPresenter>(), PushSettingView {
    override fun loadPresenter(): PushSettingPresenter = PushSettingPresenter(this)

    override fun getLayout(): Int = R.layout.activity_push_setting

    override fun initViewAndData() {
        setNavBarTitle("推送消息设置")

        rly_push_setting.setOnClickListener {
            PushNotificationUtils.gotoAppNotificationSettings(this)
        }
    }

    // Runs on first display and again after the user returns from system settings, so a change
    // made there shows up here.
    override fun onResume() {
        super.onResume()
        if (PushNotificationUtils.isNotificationEnabled(this)){
            tv_push_isopen.text = "已开启"
        }else{
            tv_push_isopen.text = "已关闭"
        }
        mPresenter.reportPushSetting()
    }

    fun gotoNotifySetting(){
        val intent = Intent()
        val packageName :String = SystemUtil.getAppVersionInfo(this)?.packageName ?: ""
        try {
            val uid = SystemUtil.getAppVersionInfo(this)?.applicationInfo?.uid ?: 0 //开启通知Uid
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
            intent.putExtra("android.provider.extra.CHANNEL_ID", uid)
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", uid)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // If no activity handles the notification-settings action, startActivity throws and
            // the same intent is reused to open the app details screen, identified by a package
            // URI.
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.putExtra("package", packageName)
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
        }
    }
}
