package com.jz.jzkjapp

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.model.UserMainInfoBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.player.editor.PlatformAudioEditor
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsFuns
import com.jz.jzkjapp.service.AudioService
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.stubserver.StubServer
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Test helper for job tests: the backend stand-in and the app's environment (as the start command sets them), the
 * stored consent (as SplashActivity stores it when the user agrees), a signed-in user (through the app's own phone
 * login call and storage, as PhoneOperateActivity does), waiting while the app's network calls come back, the
 * stand-in's stored items, and what a user sees and taps on a screen.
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
     * while each test starts a new clock; and stops the app's player, kept in a static too, so that one left playing
     * by an earlier test reports no listening time into this one, and has it forget that audio, as a new start does:
     * played again, it loads anew into this test's player service instead of resuming the earlier test's.
     */
    fun agree() {
        AudioPlayerManager.instance.stop()
        val factory = AudioPlayerManager.instance.getAudioPlayerFactory()
        (factory.javaClass.getDeclaredField("platformEditor").apply { isAccessible = true }.get(factory) as PlatformAudioEditor).switchPlayStatus()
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

    /**
     * Signs [phone] in as [logIn] does, with the session counted as refreshed today, as after the splash's daily
     * refresh (the stand-in cannot read the RSA-sealed refresh token the splash sends, and answers 1023, which would
     * sign the user out).
     */
    fun logInRefreshed(phone: String): UserMainInfoBean =
        logIn(phone).also { LocalRemark.remark(System.currentTimeMillis().toString(), "k_token_01") }

    /** A phone number no test has signed in with yet: [prefix] and eight digits of the clock. */
    fun freshPhone(prefix: String) = prefix + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')

    /**
     * Lets the main looper run, in step with real time, until [until] holds or [maxMs] pass; returns [until]. Once it
     * holds, the display frame that is due passes too, so that what came with it (a list's rows) is laid out.
     */
    fun waitFor(maxMs: Long = 10_000, until: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + maxMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return true.also { frame() }
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return until()
    }

    /**
     * The stand-in's stored items of [coll] whose fields equal [eq] (compared as text; all items without [eq]), newest
     * first, as JSON: the store's own Gson objects belong to the JVM outside the sandbox and cannot be used in it.
     */
    fun stored(coll: String, vararg eq: Pair<String, Any>): List<JSONObject> =
        (StubServer.store().where(coll, mapOf(*eq)) as List<*>).map { JSONObject(it.toString()) }

    /** The first of [stored] ([coll], [eq]), or null. */
    fun storedFirst(coll: String, vararg eq: Pair<String, Any>): JSONObject? = stored(coll, *eq).firstOrNull()

    /** Sets [field] of the stored item [id] of [coll] (a number or a text), as the backend's own data would have it. */
    fun storeSet(coll: String, id: Any, field: String, value: Any) {
        val store = StubServer.store()
        val item = store.javaClass.getMethod("find", String::class.java, Any::class.java).invoke(store, coll, id)!!
        val type = if (value is Number) Number::class.java else String::class.java
        item.javaClass.getMethod("addProperty", String::class.java, type).invoke(item, field, value)
    }

    /** The text of the latest toast (the app's toasts carry their own text view; a plain toast its text). */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { v ->
        views(v).firstNotNullOfOrNull { (it as? TextView)?.text?.toString() }
    } ?: ShadowToast.getTextOfLatestToast()

    /** [v] and every view under it, depth first. */
    fun views(v: View?): List<View> = if (v == null) emptyList() else
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** The texts a user sees under [v]: of the shown TextViews that are not blank, in screen order. */
    fun texts(v: View?): List<String> =
        views(v).filter { it is TextView && it.isShown && it.text.isNotBlank() }.map { (it as TextView).text.toString() }

    /** The texts a user sees on [a]'s screen. */
    fun texts(a: Activity): List<String> = texts(a.window.decorView)

    /** The shown view under [v] whose text is [text]. */
    fun viewWithText(v: View?, text: String): View? =
        views(v).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    /** The list row (the child of a RecyclerView under [root]) that shows [text]. */
    fun rowOf(root: View, text: String): View? {
        var v = viewWithText(root, text)
        while (v != null && v.parent !is RecyclerView) v = v.parent as? View
        return v
    }

    /** Taps [v] as a user does, past the app's 500 ms double-tap guard; returns whether it had a click listener. */
    fun tap(v: View): Boolean {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        return v.performClick()
    }

    /** Taps the view showing [text] inside [root]: the clickable view it sits in. */
    fun tapText(root: View, text: String) {
        var v: View? = views(root).firstOrNull { (it as? TextView)?.text?.toString() == text }
        assertNotNull("no \"$text\" in ${texts(root)}", v)
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        tap(v!!)
    }

    /**
     * Fills the phone form of PhoneOperateActivity (phone login, binding a phone) as a user does: [phone], 获取验证码
     * (until the code is sent), the code the server sent, then submit.
     */
    fun submitPhoneCode(screen: Activity, phone: String) {
        screen.findViewById<EditText>(R.id.edt_bind_tel_tel).setText(phone)
        tap(screen.findViewById(R.id.tv_bind_tel_send_msg))
        assertTrue(waitFor { toast() == "验证码已发送，请查收" })
        screen.findViewById<EditText>(R.id.edt_bind_tel_auth_code).setText(StubServer.smsCode(phone))
        tap(screen.findViewById(R.id.tv_bind_tel_submit))
    }

    /**
     * Lays [v] out on a phone-wide screen (1080 px, up to 3000 px high), so that a list builds its rows, after the
     * display frame that is due (the frames come at the display's pace, see HostRunner).
     */
    fun <V : View> laidOut(v: V): V {
        frame()
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST))
        v.layout(0, 0, 1080, v.measuredHeight)
        return v
    }

    /** Lets one display frame pass on the main looper: what waits for it is laid out and drawn. */
    fun frame() = shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())

    /** Starts screen [cls] with [intent] and brings it to the front, with its first frame drawn. */
    fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { frame() }

    /**
     * Opens [cls] as a device does: its first frame comes before the backend's answers (the stand-in's store is held
     * while the screen comes up, so its answers wait).
     */
    fun <T : Activity> openHeld(cls: Class<T>, intent: Intent): T = synchronized(StubServer.store()) {
        val a = open(cls, intent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        a
    }

    /** Opens the screen [from] started last, with the intent it built; it must be [cls]. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertNotNull("no screen started", intent)
        assertEquals(cls.name, intent.component?.className)
        return open(cls, intent)
    }

    /** The intent the app's own starter [start] builds, called from a plain screen past the double-tap guard. */
    fun startedBy(start: (Activity) -> Unit): Intent {
        val from = open(Activity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        start(from)
        return shadowOf(from).nextStartedActivity
    }

    /** MainActivity as the splash screen starts it, with the app's music service bound as the host binds it. */
    fun mainActivity(intent: Intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(AudioService::class.java).create().get()
        val component = ComponentName(app, AudioService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(Intent().setComponent(component)))
        return open(MainActivity::class.java, intent)
    }

    /**
     * WeChat's answer [resp] sent to the app as WeChat sends it (through the OpenSDK's channel, to the app's wxapi
     * activity [entry]), and that activity brought up with it.
     */
    fun <T : Activity> weChatAnswers(entry: Class<T>, resp: BaseResp): T {
        val app = RuntimeEnvironment.getApplication()
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = entry.name
            content = "weixin://sendresp"
            launchMode = 0
            bundle = Bundle().apply { resp.toBundle(this); putString("wx_token_key", "com.tencent.mm.openapi.token") }
        })
        return open(entry, shadowOf(app).nextStartedActivity.also { assertEquals(entry.name, it.component?.className) })
    }

    /** The view of the shown dialog fragment of class [cls] on [a], or null. */
    fun dialog(a: FragmentActivity, cls: Class<out DialogFragment>): View? =
        a.supportFragmentManager.fragments.lastOrNull { cls.isInstance(it) && it.view != null && it.isAdded }?.view
}
