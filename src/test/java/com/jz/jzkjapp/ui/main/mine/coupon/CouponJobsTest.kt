/*
 * Exercises the coupon list, redeeming exchange codes, and the Mine tab's expiry warning. The list
 * tests build CouponListMainActivity directly with a mode extra. They follow the next activity
 * from the shadow's started-intent record and rebuild it with Robolectric. The exchange and
 * warning tests launch the app through Device, which runs the looper until a condition holds or
 * time runs out. Device is closed even when an assertion fails. Each test restores or picks the
 * user whose coupons it counts.
 */
package com.jz.jzkjapp.ui.main.mine.coupon

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.blankj.rxbus.RxBus
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.Device
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.widget.dialog.exchangecode.ExchangeCodeDialog
import java.io.File
import org.junit.Assert.assertNull
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.stubserver.StubServer
import com.jz.jzkjapp.widget.view.CouponListView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The coupon list (usable / invalid) and redeeming an exchange code. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class CouponJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    /**
     * Extension property that reads the activity's CouponListView; its data holds the loaded
     * coupons.
     */
    private val CouponListMainActivity.coupons get() = findViewById<CouponListView>(R.id.rlv_coupons)

    /**
     * The mode goes in as the intent_mode extra. setup() drives the activity through its start-up
     * lifecycle before it is returned.
     */
    private fun couponList(mode: CouponListMainActivity.Mode): CouponListMainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CouponListMainActivity::class.java)
            .putExtra("intent_mode", mode)
        return Robolectric.buildActivity(CouponListMainActivity::class.java, intent).setup().get()
    }

    /**
     * The usable list shows three seeded coupons in server order. Its link to the invalid list
     * starts the same activity again, which then lists only the used coupon and hides the link.
     */
    @Test
    fun couponListShowsUsableThenInvalidCoupons() {
        StubServer.reset()
        TestSession.logIn("13800000001")
        val a = couponList(CouponListMainActivity.Mode.EnableList)
        assertTrue(TestSession.waitFor { a.coupons.data.isNotEmpty() })
        assertEquals(listOf("满50减10", "课程专享20元", "满30减5"), a.coupons.data.map { it.name })
        TestSession.laidOut(a.coupons)
        assertTrue(TestSession.texts(a.coupons).toString(), TestSession.texts(a.coupons).containsAll(listOf("满50减10", "满99可用")))

        TestSession.tap(a.findViewById<View>(R.id.tv_coupon_disable))
        // The started intent is taken from the shadow and built into a real activity, because
        // Robolectric does not start it by itself.
        val next = shadowOf(a).nextStartedActivity
        assertEquals(CouponListMainActivity::class.java.name, next.component?.className)
        val b = Robolectric.buildActivity(CouponListMainActivity::class.java, next).setup().get()
        assertTrue(TestSession.waitFor { b.coupons.data.isNotEmpty() })
        assertEquals(listOf("已使用的5元券"), b.coupons.data.map { it.name })
        assertEquals(View.GONE, b.findViewById<View>(R.id.tv_coupon_disable).visibility)
    }

    /** Back from the invalid coupons, a login (as the login screen posts it) still reloads 我的优惠券 for the new account. */
    @Test
    fun couponListReloadsOnLoginAfterInvalidListClosed() {
        StubServer.reset()
        TestSession.logIn("13800000001")
        // Activity a stays alive through the test, so the later LOGIN event can reach it.
        val a = couponList(CouponListMainActivity.Mode.EnableList)
        assertTrue(TestSession.waitFor { "满50减10" in a.coupons.data.map { it.name } })
        TestSession.tap(a.findViewById<View>(R.id.tv_coupon_disable))
        // The invalid list is built and finished at once, as if the user went back from it.
        Robolectric.buildActivity(CouponListMainActivity::class.java, shadowOf(a).nextStartedActivity).setup().get().finish()
        TestSession.logIn(TestSession.freshPhone("139"))
        // Posts the same LOGIN event the login screen does. This is what makes activity a reload.
        RxBus.getDefault().post(MessageEvent(MessageTAG.LOGIN))
        // A seeded coupon leaving the list shows the reload used the fresh account.
        assertTrue(TestSession.waitFor { "满50减10" !in a.coupons.data.map { it.name } })
    }

    /**
     * A Mine deep link with link_type 1000 opens the exchange-code dialog. The assertions expect
     * an empty code to be refused with a toast, and a good code to add one coupon and close the
     * dialog. The same code again closes the dialog and adds nothing.
     */
    @Test
    fun exchangeCodeFromMineLinkAddsCouponOnce() {
        val user = TestSession.logIn("13800006501")
        // No stored refresh token: the splash's daily refreshLogin fails on the stand-in (1023) and signs the user out.
        LocalRemark.remark("", "k_token_02")
        val uid = user.user_info.user_id.toString()
        // Screenshots go under the screenshot.dir property, or target/screens by default.
        val device = Device(File(System.getProperty("screenshot.dir", "target/screens"), "coupon-exchange"))
        try {
            device.launch("jzkjapp://jzkjappkey/jzpersonal?link_type=1000")
            // Runs up to 20 s until the code input is found.
            device.run(settleMs = 15_000, maxMs = 20_000) { device.find("exchange_code_input_et") != null }
            device.run(settleMs = 600, maxMs = 600) // taps within 0.5 s count as double taps
            assertTrue(device.tap("exchange_code_receive_tv"))
            assertEquals("请输入兑换码", TestSession.toast())

            (device.find("exchange_code_input_et") as EditText).setText("ZHIN IAO2024")
            device.run(settleMs = 600, maxMs = 600)
            assertTrue(device.tap("exchange_code_receive_tv"))
            // Waits for the input to disappear, meaning the dialog closed after the code was
            // accepted.
            device.run(settleMs = 3_000, maxMs = 5_000) { device.find("exchange_code_input_et") == null }
            assertNull("the dialog stays after a good code", device.find("exchange_code_input_et"))
            assertEquals(listOf("兑换码专享15元"), TestSession.stored("coupons", "user_id" to uid).map { it.getString("name") })

            // The same code a second time: answered as already received, no second coupon.
            ExchangeCodeDialog.newInstance().show((device.top as MainActivity).supportFragmentManager)
            // The dialog is shown again on the top MainActivity, and the test waits until its
            // input exists.
            device.run(settleMs = 1_000, maxMs = 3_000) { device.find("exchange_code_input_et") != null }
            (device.find("exchange_code_input_et") as EditText).setText("ZHINIAO2024")
            device.run(settleMs = 600, maxMs = 600)
            assertTrue(device.tap("exchange_code_receive_tv"))
            device.run(settleMs = 3_000, maxMs = 5_000) { device.find("exchange_code_input_et") == null }
            assertNull(device.find("exchange_code_input_et"))
            // Still one coupon row after the repeat.
            assertEquals(1, TestSession.stored("coupons", "user_id" to uid).size)
        } finally {
            // Closed in finally, so a failed assertion does not leave the device running.
            device.close()
        }
    }

    /** The Mine tab's tooltip warns while the user holds a usable coupon that expires within 3 days (seed: 满30减5, 2 days). */
    @Test
    fun mineTabWarnsOfExpiringCoupons() {
        StubServer.reset()
        // logInRefreshed's security_key is reused below to call the user-info API directly.
        val key = TestSession.logInRefreshed("13800000001").security_key
        val device = Device(File(System.getProperty("screenshot.dir", "target/screens"), "coupon-expiring"))
        device.launch()
        // The whole 20 s may pass before the tooltip text appears, so the next line asserts it and
        // prints the screen texts if it is missing.
        device.run(settleMs = 20_000, maxMs = 20_000) { "你有1张优惠券即将过期" in device.texts() }
        assertTrue(device.texts().toString(), "你有1张优惠券即将过期" in device.texts())
        device.close()
        // After coupon 4's ticket_status is changed to 2, the server's user info must report
        // expire_show = 0, so no warning is due.
        TestSession.storeSet("coupons", 4, "ticket_status", 2)
        val ticket = org.json.JSONObject(java.net.URL(StubServer.url() + "api/user/getUserInfo?security_key=$key").readText())
            .getJSONObject("data").getJSONObject("ticket")
        assertEquals(0, ticket.getInt("expire_show"))
    }
}
