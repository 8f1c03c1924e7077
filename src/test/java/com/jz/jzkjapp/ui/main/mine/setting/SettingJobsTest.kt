package com.jz.jzkjapp.ui.main.mine.setting

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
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
import com.jz.jzkjapp.ui.main.mine.setting.push.PushSettingActivity
import com.jz.stubserver.StubServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * Settings jobs: the settings page (#76), the manual update check (#4), changing the bound phone (#7), cancelling
 * the account (#8) and the privacy pages (#77), each opened the way its entry starts it, against the backend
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

    /**
     * Signs a new user in (TestSession.logIn) and keeps the session token as the login screens store it
     * (PhoneOperateActivity.wxLoginSuccess); the app's requests and its login checks read that token.
     */
    private fun signIn(prefix: String): com.jz.jzkjapp.model.UserMainInfoBean {
        val user = TestSession.logIn(freshPhone(prefix))
        LocalRemark.remark(user.security_key, LocalRemark.KEY_TOKEN)
        LocalRemark.remark(user.refresh_token ?: "", "k_token_02")
        return user
    }

    private fun freshPhone(prefix: String) = prefix + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')

    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Opens the screen [from] started last, with the intent it built. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertNotNull("no screen started", intent)
        assertEquals(cls.name, intent.component?.className)
        return open(cls, intent)
    }

    /** Taps [v] as a user does, past the app's 500 ms double-tap guard. */
    private fun tap(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        v.performClick()
    }

    /** Taps the view showing [text] (the clickable row it sits in) inside [root]. */
    private fun tapText(root: View, text: String) {
        var v: View? = views(root).firstOrNull { (it as? TextView)?.text?.toString() == text }
        assertNotNull("no \"$text\" in ${texts(root)}", v)
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        tap(v!!)
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun texts(v: View) = views(v).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

    /** The view of the shown dialog fragment of class [cls]. */
    private fun dialog(a: FragmentActivity, cls: Class<out DialogFragment>): View? =
        a.supportFragmentManager.fragments.lastOrNull { cls.isInstance(it) && it.view != null && it.isAdded }?.view

    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { v ->
        (v as? TextView ?: v.findViewById<TextView>(android.R.id.message))?.text?.toString()
    }

    /** An item of the stand-in's store as JSON (the store lives outside the sandbox's class loader). */
    private fun stored(coll: String, field: String, value: Any): JSONObject? {
        val store = StubServer::class.java.getMethod("store").invoke(null)
        val item = store.javaClass.getMethod("findBy", String::class.java, String::class.java, Any::class.java)
            .invoke(store, coll, field, value)
        return item?.let { JSONObject(it.toString()) }
    }

    private fun storeSet(coll: String, id: Any, field: String, value: Any) {
        val store = StubServer::class.java.getMethod("store").invoke(null)
        val item = store.javaClass.getMethod("find", String::class.java, Any::class.java).invoke(store, coll, id)
        val type = if (value is Number) Number::class.java else String::class.java
        item.javaClass.getMethod("addProperty", String::class.java, type).invoke(item, field, value)
    }

    /** #76: the settings page lists the server's entries, reports the push switch, clears the cache and logs out. */
    @Test
    fun settingsPageAndLogout() {
        val user = signIn("136")
        val settings = open(SettingActivity::class.java)
        val list = settings.findViewById<RecyclerView>(R.id.rlv_setting_over_review)
        assertTrue(TestSession.waitFor { (list.adapter?.itemCount ?: 0) > 0 })
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        assertTrue(texts(list).contains("学习回顾"))
        assertTrue(settings.findViewById<View>(R.id.tv_setting_goto_account).isShown)

        // Push settings: the page shows the system switch and reports it to the server.
        tap(settings.findViewById(R.id.tv_setting_goto_push))
        val push = next(settings, PushSettingActivity::class.java)
        assertTrue(TestSession.waitFor { stored("users", "id", user.user_info.user_id)?.has("push") == true })
        val reported = stored("users", "id", user.user_info.user_id)!!.getString("push")
        assertEquals(if (reported == "1") "已开启" else "已关闭", push.findViewById<TextView>(R.id.tv_push_isopen).text.toString())

        // Clear cache empties the cache directory.
        val cached = File(settings.cacheDir, "old-cache.bin").apply { writeText("x") }
        tap(settings.findViewById(R.id.tv_setting_clean_cache))
        assertEquals("操作成功", toast())
        assertFalse(cached.exists())

        // Log out through the dialog.
        tap(settings.findViewById(R.id.tv_setting_goto_logout))
        TestSession.waitFor(2_000) { dialog(settings, com.jz.jzkjapp.widget.dialog.LogoutDialog::class.java) != null }
        tapText(dialog(settings, com.jz.jzkjapp.widget.dialog.LogoutDialog::class.java)!!, "退出登录")
        assertFalse(LocalRemark.isLogin())
        assertTrue(settings.isFinishing)
    }

    /** #4 (manual): "check for updates" says the app is up to date, or offers the newer version the server names. */
    @Test
    fun checkForUpdate() {
        StubServer.reset()
        signIn("135")
        val settings = open(SettingActivity::class.java)
        tap(settings.findViewById(R.id.tv_setting_goto_update))
        assertTrue(TestSession.waitFor { dialog(settings, com.jz.jzkjapp.widget.dialog.TipsDialog::class.java) != null })
        assertTrue(texts(dialog(settings, com.jz.jzkjapp.widget.dialog.TipsDialog::class.java)!!).contains("当前已经是最新版本。"))

        storeSet("settings", "app_update", "latest_versioncode", 300)
        storeSet("settings", "app_update", "latest_version", "3.0.0")
        tap(settings.findViewById(R.id.tv_setting_goto_update))
        assertTrue(TestSession.waitFor { dialog(settings, com.jz.jzkjapp.widget.dialog.UpdateDialog::class.java) != null })
        assertTrue(texts(dialog(settings, com.jz.jzkjapp.widget.dialog.UpdateDialog::class.java)!!).contains("发现新版本 V3.0.0"))
    }

    /** #7 (change the bound phone): account page -> bind phone with a new phone's SMS code -> the server's user has it. */
    @Test
    fun changeBoundPhone() {
        val user = signIn("134")
        val settings = open(SettingActivity::class.java)
        tap(settings.findViewById(R.id.tv_setting_goto_account))
        val account = next(settings, AccountActivity::class.java)
        assertEquals(user.user_info.phone, account.findViewById<TextView>(R.id.tv_account_phone).text.toString())

        tap(account.findViewById(R.id.rly_account_goto_bind_phone))
        val bind = next(account, PhoneOperateActivity::class.java)
        assertEquals("绑定手机号", bind.findViewById<TextView>(R.id.phone_operate_title_tv).text.toString())
        val phone = freshPhone("133")
        bind.findViewById<EditText>(R.id.edt_bind_tel_tel).setText(phone)
        tap(bind.findViewById(R.id.tv_bind_tel_send_msg))
        assertTrue(TestSession.waitFor { toast() == "验证码已发送，请查收" })
        bind.findViewById<EditText>(R.id.edt_bind_tel_auth_code).setText(StubServer.smsCode(phone))
        tap(bind.findViewById(R.id.tv_bind_tel_submit))
        assertTrue(TestSession.waitFor { bind.isFinishing })
        assertEquals(phone, stored("users", "id", user.user_info.user_id)?.getString("phone"))
        assertEquals(phone, LocalBeanInfo.userMainInfo?.user_info?.phone)
    }

    /** #8: about -> cancel account -> tick the notice -> "自行申请注销" -> agree -> result page logs out -> home. */
    @Test
    fun cancelAccount() {
        signIn("132")
        val settings = open(SettingActivity::class.java)
        tap(settings.findViewById(R.id.tv_setting_goto_about))
        val about = next(settings, AboutActivity::class.java)
        val entry = about.findViewById<View>(R.id.tv_account_cancellation)
        assertTrue(entry.isShown)
        // The entry works once the server's cancellation page arrived.
        assertTrue(TestSession.waitFor { tap(entry); shadowOf(about).peekNextStartedActivity() != null })
        val cancel = next(about, AccountCancellationActivity::class.java)
        assertTrue(cancel.intent.getStringExtra("intent_url")!!.endsWith("h5/cancel_account.html"))

        val button = cancel.findViewById<View>(R.id.bottom_tel_fl)
        assertFalse(button.isEnabled)
        tap(cancel.findViewById(R.id.account_cancellation_tips_ll))
        assertTrue(button.isEnabled)
        tap(button)
        TestSession.waitFor(2_000) { dialog(cancel, com.jz.jzkjapp.widget.dialog.BottomListDialog2::class.java) != null }
        val sheet = dialog(cancel, com.jz.jzkjapp.widget.dialog.BottomListDialog2::class.java)!!
        sheet.findViewById<RecyclerView>(R.id.rlv_dialog_bottom_list).apply { measure(0, 0); layout(0, 0, 1080, 1000) }
        tapText(sheet, "自行申请注销")
        TestSession.waitFor(2_000) { dialog(cancel, com.jz.jzkjapp.widget.dialog.common.CommonTipsDialog::class.java) != null }
        tapText(dialog(cancel, com.jz.jzkjapp.widget.dialog.common.CommonTipsDialog::class.java)!!, "同意")

        val result = next(cancel, UnRegisterSuccessActivity::class.java)
        assertFalse(LocalRemark.isLogin())
        tap(result.findViewById(R.id.tv_unregister_success_ok))
        assertEquals(MainActivity::class.java.name, shadowOf(result).nextStartedActivity?.component?.className)
    }

    /** #77: the personalised-push switch asks before it closes; policy history lists the server's versions; withdrawing consent restarts the app clean. */
    @Test
    fun privacyPages() {
        signIn("131")
        LocalRemark.remark("", "key_privacy_push")
        val settings = open(SettingActivity::class.java)
        tap(settings.findViewById(R.id.tv_setting_goto_privacy))
        val privacy = next(settings, PrivacyActivity::class.java)
        val switch = privacy.findViewById<android.widget.CompoundButton>(R.id.switch_privacy_push)
        assertTrue(switch.isChecked)
        tap(privacy.findViewById(R.id.v_switch))
        TestSession.waitFor(2_000) { dialog(privacy, com.jz.jzkjapp.widget.dialog.common.CommonStrongTipsDialog::class.java) != null }
        tapText(dialog(privacy, com.jz.jzkjapp.widget.dialog.common.CommonStrongTipsDialog::class.java)!!, "关闭")
        assertFalse(switch.isChecked)
        assertEquals("close", LocalRemark.getRemark("key_privacy_push", ""))

        // Policy history: the versions the server lists; a tap opens the version's page.
        val history = open(PrivacyHistoryActivity::class.java)
        val list = history.findViewById<RecyclerView>(R.id.rv_activity_privacy_history)
        assertTrue(TestSession.waitFor { (list.adapter?.itemCount ?: 0) == 2 })
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        tapText(list, "《隐私政策》")
        val page = shadowOf(history).nextStartedActivity
        assertEquals(AdDetailActivity::class.java.name, page?.component?.className)
        assertTrue(page.getStringExtra("intent_url")!!.endsWith("h5/privacy_agreement.html"))

        // Withdraw consent (from About): clears the stored consent and session, restarts at the launcher.
        val withdraw = open(PrivacyWithdrawActivity::class.java)
        val allow = withdraw.findViewById<View>(R.id.tv_activity_privacy_withdraw_allow)
        withdraw.findViewById<android.widget.CheckBox>(R.id.cb_activity_privacy_withdraw_permission).isChecked = true
        assertTrue(allow.isEnabled)
        tap(allow)
        assertFalse(LocalRemark.isLogin())
        assertEquals("", LocalRemark.getRemark("permission_01"))
        val restart = shadowOf(withdraw).nextStartedActivity
        assertEquals("com.jz.jzkjapp.ui.splash.SplashActivity", restart?.component?.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
