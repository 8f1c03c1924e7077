package com.jz.jzkjapp.ui.login

import android.content.Intent
import android.content.pm.PackageInfo
import android.widget.CheckBox
import android.widget.EditText
import android.view.View
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.login.phone.PhoneOperateActivity
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.widget.dialog.AccountCancellationDialog
import com.jz.jzkjapp.widget.dialog.AccountClaimDialog
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.wxapi.WXEntryActivity
import com.jz.stubserver.StubServer
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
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

/**
 * Logging in with WeChat, logging in by phone and SMS code, and binding a phone, through LoginActivity and
 * PhoneOperateActivity against the backend stand-in.
 */
@RunWith(HostRunner::class)
@Config(
    qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"]
)
class LoginJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = TestSession.startServer()
    }

    /**
     * Each test starts its own fake clock, while the app's double-tap guards keep the last tap's time in statics:
     * they are cleared so a test's first taps count. The consent is stored and the analytics SDK started, as the
     * consent dialog's agree button does.
     */
    @Before
    fun freshStart() {
        TestSession.agree()
    }

    private fun loginScreen(): LoginActivity {
        LocalRemark.remark("", LocalRemark.KEY_TOKEN)
        return Robolectric.buildActivity(LoginActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)).setup().get()
    }

    /**
     * The phone screen is left as the test ends: its SMS countdown stops and its dialogs close, so nothing of the test
     * is still pending on the main looper, nor posted to it later, while the next test sets up.
     */
    private fun leave(screen: PhoneOperateActivity) {
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(screen)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Login screen -> phone login -> SMS code from the server -> signed in, MainActivity next. */
    @Test
    fun phoneLoginWithSmsCode() {
        val login = loginScreen()
        val phone = TestSession.freshPhone("139")
        TestSession.tap(login.findViewById<TextView>(R.id.login_phone_tv))
        assertEquals("请阅读并同意协议", TestSession.toast())
        login.findViewById<CheckBox>(R.id.cb_login_agreement).isChecked = true
        TestSession.tap(login.findViewById<TextView>(R.id.login_phone_tv))
        val screen = TestSession.next(login, PhoneOperateActivity::class.java)
        assertEquals("手机号登录", screen.findViewById<TextView>(R.id.phone_operate_title_tv).text.toString())

        TestSession.submitPhoneCode(screen, phone)

        assertTrue(TestSession.waitFor { TestSession.toast() == "登录成功" })
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        val user = TestSession.storedFirst("users", "phone" to phone)
        assertNotNull("the server has no user for $phone", user)
        val session = TestSession.storedFirst("sessions", "id" to LocalRemark.getRemark(LocalRemark.KEY_TOKEN, false))
        assertEquals(user!!.getString("id"), session?.getString("user_id"))

        // A wrong code is refused with the server's message and nobody is signed in again.
        screen.findViewById<EditText>(R.id.edt_bind_tel_auth_code).setText("000000x")
        TestSession.tap(screen.findViewById<TextView>(R.id.tv_bind_tel_submit))
        assertTrue(TestSession.waitFor { TestSession.toast() == "验证码错误或已失效" })
        leave(screen)
    }

    /** While the SMS code's countdown runs, 获取验证码 stays disabled, so a second tap sends no second code. */
    @Test
    fun smsCountdownKeepsSendButtonDisabled() {
        val login = loginScreen()
        login.findViewById<CheckBox>(R.id.cb_login_agreement).isChecked = true
        TestSession.tap(login.findViewById<TextView>(R.id.login_phone_tv))
        val screen = TestSession.next(login, PhoneOperateActivity::class.java)
        val send = screen.findViewById<TextView>(R.id.tv_bind_tel_send_msg)
        screen.findViewById<EditText>(R.id.edt_bind_tel_tel).setText(TestSession.freshPhone("136"))
        TestSession.tap(send)
        assertTrue(TestSession.waitFor { TestSession.toast() == "验证码已发送，请查收" })
        assertTrue(TestSession.waitFor { send.text.toString() == "重新发送(59s)" })
        assertFalse(send.isEnabled)
        leave(screen)
    }

    /**
     * Without WeChat the tap asks to install it; with WeChat, the auth request goes to WeChat, and the code
     * WeChat answers with, to wxapi.WXEntryActivity, signs in the server's WeChat user.
     */
    @Test
    fun weChatLogin() {
        StubServer.reset()
        val login = loginScreen()
        login.findViewById<CheckBox>(R.id.cb_login_agreement).isChecked = true
        TestSession.tap(login.findViewById<android.view.View>(R.id.cv_login_goto_wxlogin))
        assertEquals("请先安装微信!", TestSession.toast())

        shadowOf(login.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        TestSession.tap(login.findViewById<android.view.View>(R.id.cv_login_goto_wxlogin))
        val toWeChat = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.tencent.mm", toWeChat?.component?.packageName)
        val entry = TestSession.weChatAnswers(WXEntryActivity::class.java, SendAuth.Resp().apply {
            errCode = BaseResp.ErrCode.ERR_OK
            code = "wx-auth-code-1"
            state = SendAuth.Req(toWeChat!!.extras).state
        })
        assertTrue(entry.isFinishing)
        assertTrue(TestSession.waitFor { TestSession.toast() == "登录成功" })
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        val session = TestSession.storedFirst("sessions", "id" to LocalRemark.getRemark(LocalRemark.KEY_TOKEN, false))
        assertEquals("2", session?.getString("user_id")) // the seed's WeChat user
        assertTrue(login.isFinishing)
    }

    /** Signs in through WeChat as [weChatLogin] does: WeChat installed, the auth request answered with a code. */
    private fun weChatSignIn(login: LoginActivity) {
        shadowOf(login.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        login.findViewById<CheckBox>(R.id.cb_login_agreement).isChecked = true
        TestSession.tap(login.findViewById(R.id.cv_login_goto_wxlogin))
        val toWeChat = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        TestSession.weChatAnswers(WXEntryActivity::class.java, SendAuth.Resp().apply {
            errCode = BaseResp.ErrCode.ERR_OK
            code = "wx-auth-code-2"
            state = SendAuth.Req(toWeChat!!.extras).state
        })
    }

    /** A WeChat account without a phone is asked to bind one; the SMS code binds it on the server. */
    @Test
    fun weChatLoginWithoutPhoneBindsPhone() {
        StubServer.reset()
        TestSession.storeSet("users", 2, "wx_openid", "") // no WeChat user yet: the server makes one, without a phone
        val login = loginScreen()
        weChatSignIn(login)
        assertTrue(TestSession.waitFor { shadowOf(login).peekNextStartedActivity() != null })
        val bind = TestSession.next(login, PhoneOperateActivity::class.java)
        assertEquals("绑定手机号", bind.findViewById<TextView>(R.id.phone_operate_title_tv).text.toString())

        val phone = TestSession.freshPhone("137")
        TestSession.submitPhoneCode(bind, phone)
        assertTrue(TestSession.waitFor { TestSession.toast() == "关联成功" })
        assertEquals(MainActivity::class.java.name, shadowOf(bind).nextStartedActivity.component?.className)
        val user = TestSession.storedFirst("users", "phone" to phone)
        assertTrue("the bound user is not the WeChat one: $user", user?.optString("wx_openid").orEmpty().isNotEmpty())
        assertEquals(phone, com.jz.jzkjapp.common.local.LocalBeanInfo.userMainInfo?.user_info?.phone)
        leave(bind)
    }

    /** A phone other accounts hold lists them to pick from; the picked one takes the WeChat and is signed in. */
    @Test
    fun bindingATakenPhoneListsItsAccounts() {
        StubServer.reset()
        TestSession.storeSet("users", 2, "wx_openid", "")
        val login = loginScreen()
        weChatSignIn(login)
        assertTrue(TestSession.waitFor { shadowOf(login).peekNextStartedActivity() != null })
        val bind = TestSession.next(login, PhoneOperateActivity::class.java)
        TestSession.submitPhoneCode(bind, "13800000004")
        assertTrue(TestSession.waitFor { TestSession.dialog(bind, AccountClaimDialog::class.java) != null })
        val claim = TestSession.dialog(bind, AccountClaimDialog::class.java)!!
        val rows = TestSession.laidOut(claim.findViewById<RecyclerView>(R.id.wechat_info_rv))
        assertTrue(TestSession.texts(rows).toString(), TestSession.texts(rows).containsAll(listOf("夜航船", "夜航船旧号")))
        TestSession.tap(TestSession.rowOf(rows, "夜航船旧号")!!)
        TestSession.tap(claim.findViewById(R.id.confirm_account_tv))
        assertTrue(TestSession.waitFor { TestSession.toast() == "关联成功" })
        assertEquals(6, com.jz.jzkjapp.common.local.LocalBeanInfo.userMainInfo?.user_info?.user_id)
        assertTrue(TestSession.storedFirst("users", "id" to 6)!!.optString("wx_openid").isNotEmpty())
        leave(bind)
    }

    /** On the login side, an account in cancellation (error 1014) shows the cancellation dialog with the server's text. */
    @Test
    fun loginOfCancelledAccountShowsCancellationDialog() {
        StubServer.reset()
        TestSession.storeSet("users", 1, "cancel_status", 1)
        val login = loginScreen()
        login.findViewById<CheckBox>(R.id.cb_login_agreement).isChecked = true
        TestSession.tap(login.findViewById<TextView>(R.id.login_phone_tv))
        val screen = TestSession.next(login, PhoneOperateActivity::class.java)
        screen.findViewById<EditText>(R.id.edt_bind_tel_tel).setText("13800000001")
        TestSession.tap(screen.findViewById<TextView>(R.id.tv_bind_tel_send_msg))
        assertTrue(TestSession.waitFor { TestSession.storedFirst("sms_codes", "phone" to "13800000001") != null })
        screen.findViewById<EditText>(R.id.edt_bind_tel_auth_code).setText(StubServer.smsCode("13800000001"))
        TestSession.tap(screen.findViewById<TextView>(R.id.tv_bind_tel_submit))
        assertTrue(TestSession.waitFor { TestSession.dialog(screen, AccountCancellationDialog::class.java) != null })
        val view = TestSession.dialog(screen, AccountCancellationDialog::class.java)!!
        assertEquals("注销须知", view.findViewById<TextView>(R.id.title_tv).text.toString())
        assertEquals("申请注销", view.findViewById<TextView>(R.id.account_cancellation_contact_tv).text.toString())
        // The button comes after the notice it acts on.
        TestSession.laidOut(view)
        assertTrue(view.findViewById<View>(R.id.account_cancellation_contact_tv).top > view.findViewById<View>(R.id.sub_title_tv).top)
        assertEquals("", LocalRemark.getRemark(LocalRemark.KEY_TOKEN, false) ?: "")
        // 申请注销 closes the notice and dials the service line, which one not signed in reads too.
        TestSession.tap(view.findViewById(R.id.account_cancellation_contact_tv))
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial?.action)
        assertEquals("tel:4008009000", dial?.data?.toString())
        leave(screen)
    }
}
