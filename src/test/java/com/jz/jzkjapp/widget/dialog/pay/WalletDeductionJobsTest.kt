/*
 * Seeds a known user, opens camp 501's course detail, taps its buy button and waits for the pay
 * dialog to show the default wallet deduction. It then submits the order and reads the stored
 * order and user rows. The price is checked before payment and the balance both before and after
 * StubServer marks the order paid. StubServer.reset runs first so the stored balance starts from
 * its seeded value.
 */
package com.jz.jzkjapp.widget.dialog.pay

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.course.detail.CourseDetailActivity
import com.jz.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Paying with the wallet deduction: the order's amount to pay drops by it and the balance is used once paid. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class WalletDeductionJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Test
    fun walletDeductionLowersTheOrderAndIsTakenWhenPaid() {
        // Resets stored rows so the wallet balance has not been spent by an earlier test.
        StubServer.reset()
        val uid = TestSession.logIn("13800000001").user_info!!.user_id.toString()
        val a = TestSession.open(CourseDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity::class.java)
            .putExtra("intent_product_id", "501").putExtra("intent_product_type", "5"))
        assertTrue(TestSession.waitFor { a.findViewById<View>(R.id.bly_course_detail_goto_listen)?.isShown == true && "21天写作训练营" in TestSession.texts(a) })
        TestSession.tap(a.findViewById(R.id.bly_course_detail_goto_listen))
        // The dialog is added asynchronously after the tap, so it is polled for before it is
        // looked up.
        assertTrue(TestSession.waitFor { a.supportFragmentManager.fragments.any { it is PayDialog } })
        val pay = a.supportFragmentManager.fragments.first { it is PayDialog } as PayDialog
        // 199 less the 10 coupon; the wallet (58.50) is deducted by default.
        val deduction = pay.requireView().findViewById<TextView>(R.id.tv_dialog_pay_deduction_count)
        assertTrue(TestSession.waitFor { deduction.isShown && deduction.text.toString() == "-¥58.50" })

        val agree = pay.requireView().findViewById<CheckBox>(R.id.cb_dialog_pay_protocol2)
        assertTrue(TestSession.waitFor { agree.isShown })
        // Tapping toggles the box, so it is tapped only when unchecked.
        if (!agree.isChecked) TestSession.tap(agree)
        // The confirm button is the first child of the submit frame.
        pay.requireView().findViewById<FrameLayout>(R.id.fl_dialog_pay_submit).getChildAt(0).performClick()
        assertTrue(TestSession.waitFor { TestSession.storedFirst("orders", "user_id" to uid, "product_id" to "501") != null })
        val order = TestSession.storedFirst("orders", "user_id" to uid, "product_id" to "501")!!
        // 199 − 10 − 58.50 = 130.50.
        assertEquals(130.5, order.getDouble("price"), 0.0)
        // Submitting alone leaves the balance untouched.
        assertEquals(58.5, TestSession.storedFirst("users", "id" to uid)!!.getDouble("total_money"), 0.0)

        assertTrue(StubServer.markOrderPaid(order.getString("order_no")))
        // Marking the order paid takes the whole 58.50, leaving 0.
        assertEquals(0.0, TestSession.storedFirst("users", "id" to uid)!!.getDouble("total_money"), 0.0)
    }
}
