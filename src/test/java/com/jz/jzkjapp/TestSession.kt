package com.jz.jzkjapp

import android.os.Looper
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.model.UserMainInfoBean
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsFuns
import com.jz.stubserver.StubServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Test helper for job tests: the backend stand-in and the app's environment (as the start command sets them), the
 * stored consent (as SplashActivity stores it when the user agrees), a signed-in user (through the app's own phone
 * login call and storage, as PhoneOperateActivity does), and waiting while the app's network calls come back.
 */
object TestSession {

    /** Starts the backend stand-in with its seed data; call from a @BeforeClass. */
    fun startServer() {
        StubServer.start()
        if (System.getProperty("jz.environment").isNullOrBlank()) System.setProperty("jz.environment", "0")
    }

    /**
     * The consent of the first start, stored as the consent dialog's agree button stores it, with the analytics SDK
     * the agree button starts. Also clears the app's double-tap guards: they keep the last tap's time in statics,
     * while each test starts a new clock.
     */
    fun agree() {
        for (name in listOf("com.melrenia.des.extension.ExtendViewFunsKtKt", "com.melrenia.des.extension.ExtendActFunsKtKt",
                "com.jz.jzkjapp.extension.ExtendCtxFunsKt")) {
            Class.forName(name).getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        }
        LocalRemark.remark("1", "permission_01")
        SensorsAnalyticsFuns.initSensorsAnalytics(RuntimeEnvironment.getApplication())
    }

    /** Signs [phone] in with the SMS code the server sent, and stores the user as the login screen does. */
    fun logIn(phone: String = "13800000001"): UserMainInfoBean {
        agree()
        Http.httpUserService.sendSms(hashMapOf("phone" to phone)).blockingFirst()
        val login = hashMapOf<String, Any>("code" to StubServer.smsCode(phone), "phone" to phone,
            "original_id" to "", "not_force_binding" to 0)
        val user = Http.httpUserService.loginByPhone(login).blockingFirst().data!!
        LocalBeanInfo.refreshUserInfo(user)
        LocalRemark.remark(user.security_key, LocalRemark.KEY_TOKEN)
        LocalRemark.remark(user.refresh_token ?: "", "k_token_02")
        return user
    }

    /** Lets the main looper run, in step with real time, until [until] holds or [maxMs] pass; returns [until]. */
    fun waitFor(maxMs: Long = 10_000, until: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + maxMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return true
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return until()
    }
}
