package com.jz.jzkjapp.ui.main.mine.setting

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.web.ad.AdDetailActivity
import com.jz.jzkjapp.ui.login.phone.PhoneOperateActivity
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.main.mine.setting.about.AboutActivity
import com.jz.jzkjapp.ui.main.mine.setting.account.AccountActivity
import com.jz.jzkjapp.ui.main.mine.setting.account.cancellation.AccountCancellationActivity
import com.jz.jzkjapp.ui.main.mine.setting.account.cancellation.UnRegisterSuccessActivity
import com.jz.jzkjapp.ui.main.mine.setting.privacy.PrivacyActivity
import com.jz.jzkjapp.ui.main.mine.setting.privacy.PrivacyHistoryActivity
import com.jz.jzkjapp.ui.main.mine.setting.privacy.PrivacyWithdrawActivity
import com.jz.jzkjapp.ui.main.mine.setting.privacy.UserInfoCollectActivity
import com.jz.jzkjapp.ui.main.mine.setting.push.PushSettingActivity
import com.jz.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * Settings jobs: the settings page, the manual update check, changing the bound phone, cancelling
 * the account and the privacy pages, each opened the way its entry starts it, against the backend
 * stand-in.
 */
@RunWith(HostRunner::class)
@Config(
    qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"]
)
class SettingJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = TestSession.startServer()
    }

    /** Each test has its own fake clock; the app's double-tap guards keep the last tap's time in statics. */
    @Before
    fun clearTapGuards() {
        TestSession.agree()
    }

    /** The settings page lists the server's entries, reports the push switch, clears the cache and logs out. */
    @Test
    fun settingsPageAndLogout() {
        val user = TestSession.logIn(TestSession.freshPhone("136"))
        val settings = TestSession.open(SettingActivity::class.java)
        val list = settings.findViewById<RecyclerView>(R.id.rlv_setting_over_review)
        assertTrue(TestSession.waitFor { (list.adapter?.itemCount ?: 0) > 0 })
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        assertTrue(TestSession.texts(list).contains("学习回顾"))
        assertTrue(settings.findViewById<View>(R.id.tv_setting_goto_account).isShown)
        assertTrue(TestSession.texts(settings).containsAll(listOf("设置", "账号设置", "推送消息设置", "检查更新", "退出登录")))

        // Push settings: the page shows the system switch and reports it to the server.
        TestSession.tap(settings.findViewById(R.id.tv_setting_goto_push))
        val push = TestSession.next(settings, PushSettingActivity::class.java)
        assertTrue(TestSession.waitFor { TestSession.storedFirst("users", "id" to user.user_info.user_id)?.has("push") == true })
        val reported = TestSession.storedFirst("users", "id" to user.user_info.user_id)!!.getString("push")
        assertEquals(if (reported == "1") "已开启" else "已关闭", push.findViewById<TextView>(R.id.tv_push_isopen).text.toString())

        // Clear cache empties the cache directory.
        val cached = File(settings.cacheDir, "old-cache.bin").apply { writeText("x") }
        TestSession.tap(settings.findViewById(R.id.tv_setting_clean_cache))
        assertEquals("操作成功", TestSession.toast())
        assertFalse(cached.exists())

        // Network diagnosis requests each host the server names, all answered.
        TestSession.tap(settings.findViewById(R.id.tv_setting_check_net))
        val net = TestSession.next(settings, com.jz.jzkjapp.ui.main.mine.setting.netdetect.NetDetectActivity::class.java)
        TestSession.tap(net.findViewById(R.id.btn_net_detect_start))
        val report = net.findViewById<TextView>(R.id.tv_net_detect_info)
        assertTrue(TestSession.waitFor(20_000) { "诊断完毕!" in report.text })
        assertTrue(report.text.toString(), "测试请求：" + StubServer.url() in report.text && "请求出错" !in report.text)

        // Log out through the dialog.
        TestSession.tap(settings.findViewById(R.id.tv_setting_goto_logout))
        TestSession.waitFor(2_000) { TestSession.dialog(settings, com.jz.jzkjapp.widget.dialog.LogoutDialog::class.java) != null }
        // The dialog's title and its confirm button both read 退出登录; the button is the tappable one.
        TestSession.tap(TestSession.dialog(settings, com.jz.jzkjapp.widget.dialog.LogoutDialog::class.java)!!.findViewById(R.id.btn_dialog_tips_right))
        assertFalse(LocalRemark.isLogin())
        assertTrue(settings.isFinishing)
    }

    /** Manual update check: "check for updates" says the app is up to date, or offers the newer version the server names. */
    @Test
    fun checkForUpdate() {
        StubServer.reset()
        TestSession.logIn(TestSession.freshPhone("135"))
        val settings = TestSession.open(SettingActivity::class.java)
        TestSession.tap(settings.findViewById(R.id.tv_setting_goto_update))
        assertTrue(TestSession.waitFor { TestSession.dialog(settings, com.jz.jzkjapp.widget.dialog.TipsDialog::class.java) != null })
        assertTrue(TestSession.texts(TestSession.dialog(settings, com.jz.jzkjapp.widget.dialog.TipsDialog::class.java)!!).contains("当前已经是最新版本。"))
        // The installed build is the one UpgradeManager compares with.
        assertEquals(184, settings.packageManager.getPackageInfo(settings.packageName, 0).versionCode)

        TestSession.storeSet("settings", "app_update", "latest_versioncode", 300)
        TestSession.storeSet("settings", "app_update", "latest_version", "3.0.0")
        TestSession.storeSet("settings", "app_update", "apklink", System.getProperty("jz.server.url") + "static/media/jzkjApp.apk")
        TestSession.tap(settings.findViewById(R.id.tv_setting_goto_update))
        assertTrue(TestSession.waitFor { TestSession.dialog(settings, com.jz.jzkjapp.widget.dialog.UpdateDialog::class.java) != null })
        val update = TestSession.dialog(settings, com.jz.jzkjapp.widget.dialog.UpdateDialog::class.java)!!
        assertTrue(TestSession.texts(update).contains("发现新版本 V3.0.0"))

        // 更新 (all-files access granted before): the served APK downloads and goes to the installer through the FileProvider.
        shadowOf(settings.application).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        TestSession.tapText(update, "立即更新")
        val app = settings.application
        assertTrue(TestSession.waitFor { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW })
        val install = shadowOf(app).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content://com.jz.jzkjapp.fileprovider/download/jzkjApp_v3.0.0_300_prod.apk", install.dataString)
        assertTrue(File(android.os.Environment.getExternalStoragePublicDirectory("Download"), "jzkjApp_v3.0.0_300_prod.apk").length() > 0)

        // A forced update downloads in a dialog that says so and shows the download's progress.
        TestSession.storeSet("settings", "app_update", "forceupdate", 1)
        TestSession.tap(settings.findViewById(R.id.tv_setting_goto_update))
        assertTrue(TestSession.waitFor { TestSession.dialog(settings, com.jz.jzkjapp.widget.dialog.UpdateDialog::class.java) != null })
        TestSession.storeSet("settings", "app_update", "forceupdate", 0)
        TestSession.tapText(TestSession.dialog(settings, com.jz.jzkjapp.widget.dialog.UpdateDialog::class.java)!!, "立即更新")
        assertTrue(TestSession.waitFor { TestSession.dialog(settings, com.jz.jzkjapp.widget.dialog.DownloadDialog::class.java) != null })
        val download = TestSession.dialog(settings, com.jz.jzkjapp.widget.dialog.DownloadDialog::class.java)!!
        assertTrue(TestSession.texts(download).contains("正在下载新版本") && !download.findViewById<android.widget.ProgressBar>(R.id.pb_dialog).isIndeterminate)
    }

    /** Changing the bound phone: account page -> bind phone with a new phone's SMS code -> the server's user has it. */
    @Test
    fun changeBoundPhone() {
        val user = TestSession.logIn(TestSession.freshPhone("134"))
        val settings = TestSession.open(SettingActivity::class.java)
        TestSession.tap(settings.findViewById(R.id.tv_setting_goto_account))
        val account = TestSession.next(settings, AccountActivity::class.java)
        assertEquals(user.user_info.phone, account.findViewById<TextView>(R.id.tv_account_phone).text.toString())
        assertTrue(TestSession.texts(account).contains("手机号"))

        TestSession.tap(account.findViewById(R.id.rly_account_goto_bind_phone))
        val bind = TestSession.next(account, PhoneOperateActivity::class.java)
        assertEquals("绑定手机号", bind.findViewById<TextView>(R.id.phone_operate_title_tv).text.toString())
        val phone = TestSession.freshPhone("133")
        TestSession.submitPhoneCode(bind, phone)
        assertTrue(TestSession.waitFor { bind.isFinishing })
        assertEquals(phone, TestSession.storedFirst("users", "id" to user.user_info.user_id)?.getString("phone"))
        assertEquals(phone, LocalBeanInfo.userMainInfo?.user_info?.phone)
    }

    /** About -> cancel account -> tick the notice -> "自行申请注销" -> agree -> result page logs out -> home. */
    @Test
    fun cancelAccount() {
        TestSession.logIn(TestSession.freshPhone("132"))
        // Under store review (the platform config names this version) cancelling is the app's own page.
        LocalRemark.savePlatformConfig("""{"advertising_switch":1,"affected_version":"1.0.0"}""")
        val settings = TestSession.open(SettingActivity::class.java)
        TestSession.tap(settings.findViewById(R.id.tv_setting_goto_about))
        val about = TestSession.next(settings, AboutActivity::class.java)
        assertEquals("当前版本：1.0.0", about.findViewById<TextView>(R.id.tv_about_version).text.toString())
        val entry = about.findViewById<View>(R.id.tv_account_cancellation)
        assertTrue(entry.isShown)
        // The entry works once the server's cancellation page arrived.
        assertTrue(TestSession.waitFor { TestSession.tap(entry); shadowOf(about).peekNextStartedActivity() != null })
        val cancel = TestSession.next(about, AccountCancellationActivity::class.java)
        assertTrue(cancel.intent.getStringExtra("intent_url")!!.endsWith("h5/cancel_account.html"))

        val button = cancel.findViewById<View>(R.id.bottom_tel_fl)
        assertFalse(button.isEnabled)
        TestSession.tap(cancel.findViewById(R.id.account_cancellation_tips_ll))
        assertTrue(button.isEnabled)
        TestSession.tapText(cancel.window.decorView, "申请注销")
        TestSession.waitFor(2_000) { TestSession.dialog(cancel, com.jz.jzkjapp.widget.dialog.BottomListDialog2::class.java) != null }
        val sheet = TestSession.dialog(cancel, com.jz.jzkjapp.widget.dialog.BottomListDialog2::class.java)!!
        sheet.findViewById<RecyclerView>(R.id.rlv_dialog_bottom_list).apply { measure(0, 0); layout(0, 0, 1080, 1000) }
        TestSession.tapText(sheet, "自行申请注销")
        TestSession.waitFor(2_000) { TestSession.dialog(cancel, com.jz.jzkjapp.widget.dialog.common.CommonTipsDialog::class.java) != null }
        TestSession.tapText(TestSession.dialog(cancel, com.jz.jzkjapp.widget.dialog.common.CommonTipsDialog::class.java)!!, "同意")

        val result = TestSession.next(cancel, UnRegisterSuccessActivity::class.java)
        assertFalse(LocalRemark.isLogin())
        TestSession.tap(result.findViewById(R.id.tv_unregister_success_ok))
        assertEquals(MainActivity::class.java.name, shadowOf(result).nextStartedActivity?.component?.className)
    }

    /** The personalised-push switch, closed before, turned on again stays on at the next visit. */
    @Test
    fun privacyPushSwitchTurnedOnStaysOn() {
        TestSession.logIn(TestSession.freshPhone("134"))
        LocalRemark.remark("close", "key_privacy_push")
        val privacy = TestSession.open(PrivacyActivity::class.java)
        val switch = privacy.findViewById<android.widget.CompoundButton>(R.id.switch_privacy_push)
        assertFalse(switch.isChecked)
        TestSession.tap(privacy.findViewById(R.id.v_switch))
        assertTrue(switch.isChecked)
        val again = TestSession.open(PrivacyActivity::class.java)
        assertTrue(again.findViewById<android.widget.CompoundButton>(R.id.switch_privacy_push).isChecked)
    }

    /** 个人信息收集清单 opens from the settings list; the personalised-push switch asks before it closes; policy history lists the server's versions; withdrawing consent restarts the app clean. */
    @Test
    fun privacyPages() {
        TestSession.logIn(TestSession.freshPhone("131"))
        LocalRemark.remark("", "key_privacy_push")
        val settings = TestSession.open(SettingActivity::class.java)
        // The server's entry 个人信息收集清单 opens its page, whose rows open the lists' pages.
        val entries = settings.findViewById<RecyclerView>(R.id.rlv_setting_over_review)
        assertTrue(TestSession.waitFor { (entries.adapter?.itemCount ?: 0) > 1 })
        entries.measure(0, 0); entries.layout(0, 0, 1080, 2000)
        TestSession.tapText(entries, "个人信息收集清单")
        val collect = TestSession.next(settings, UserInfoCollectActivity::class.java)
        assertTrue(TestSession.texts(collect).containsAll(listOf("个人信息收集清单", "个人基本信息", "设备信息")))
        TestSession.tap(collect.findViewById(R.id.tv_user_info_collect_user_info))
        assertTrue(shadowOf(collect).nextStartedActivity.getStringExtra("intent_url")!!.endsWith("h5/personal_message_list.html"))
        TestSession.tap(settings.findViewById(R.id.tv_setting_goto_privacy))
        val privacy = TestSession.next(settings, PrivacyActivity::class.java)
        val switch = privacy.findViewById<android.widget.CompoundButton>(R.id.switch_privacy_push)
        assertTrue(switch.isChecked)
        TestSession.tap(privacy.findViewById(R.id.v_switch))
        TestSession.waitFor(2_000) { TestSession.dialog(privacy, com.jz.jzkjapp.widget.dialog.common.CommonStrongTipsDialog::class.java) != null }
        // 关闭 the dialog's confirm button (its top corner's 关闭 only closes the dialog).
        val confirm = TestSession.dialog(privacy, com.jz.jzkjapp.widget.dialog.common.CommonStrongTipsDialog::class.java)!!
            .findViewById<TextView>(R.id.btn_dialog_tips_right)
        assertEquals("关闭", confirm.text.toString())
        TestSession.tap(confirm)
        assertFalse(switch.isChecked)
        assertEquals("close", LocalRemark.getRemark("key_privacy_push", ""))

        // Policy history: the versions the server lists; a tap opens the version's page.
        val history = TestSession.open(PrivacyHistoryActivity::class.java)
        val list = history.findViewById<RecyclerView>(R.id.rv_activity_privacy_history)
        assertTrue(TestSession.waitFor { (list.adapter?.itemCount ?: 0) == 2 })
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        TestSession.tapText(list, "隐私政策")
        val page = shadowOf(history).nextStartedActivity
        assertEquals(AdDetailActivity::class.java.name, page?.component?.className)
        assertTrue(page.getStringExtra("intent_url")!!.endsWith("h5/privacy_agreement.html"))

        // Withdraw consent (from About): clears the stored consent and session, restarts at the launcher.
        val withdraw = TestSession.open(PrivacyWithdrawActivity::class.java)
        val allow = withdraw.findViewById<View>(R.id.tv_activity_privacy_withdraw_allow)
        // Unticked, 撤回同意 waits; the description links both agreements.
        val desc = withdraw.findViewById<TextView>(R.id.tv_activity_privacy_withdraw_desc).text as android.text.Spanned
        assertTrue(!allow.isEnabled && desc.getSpans(0, desc.length, android.text.style.ClickableSpan::class.java).size == 2)
        withdraw.findViewById<android.widget.CheckBox>(R.id.cb_activity_privacy_withdraw_permission).isChecked = true
        assertTrue(allow.isEnabled)
        TestSession.tap(allow)
        assertFalse(LocalRemark.isLogin())
        assertEquals("", LocalRemark.getRemark("permission_01"))
        val restart = shadowOf(withdraw).nextStartedActivity
        assertEquals("com.jz.jzkjapp.ui.splash.SplashActivity", restart?.component?.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
