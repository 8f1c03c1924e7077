/*
 * Runs the academy make-up check-in on the replenish screen in two cases. In the first, the seed
 * learner spends a make-up card and reaches the result page. In the second, a new user with no
 * card is sent to an order and a payment. Both open ReplenishActivity with the same extras, wait
 * for its data, tap submit, use AcademyPayDialog, and then check the screen and the rows the stub
 * server stored.
 */
package com.jz.jzkjapp.ui.result

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.academy.mine.checkin.replenish.ReplenishActivity
import com.jz.jzkjapp.widget.dialog.pay.AcademyPayDialog
import com.jz.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A missed academy day made up with a make-up card; the result page says which day was made up. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class ResultJobsTest {
    /**
     * Runs once before any test in the class, so the server is up before the first log-in.
     */
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Test
    fun makeUpCheckInShowsResult() {
        // Puts the store back so the learner has one card again, whatever earlier tests spent; the
        // later check for zero cards depends on this.
        StubServer.reset()
        TestSession.logIn("13800000001")  // the seed learner: one make-up card, day 7012 missed
        // As CheckInActivity.gotoReplenish starts it for a missed day.
        val a = TestSession.open(ReplenishActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ReplenishActivity::class.java)
            .putExtra("intent_book_id", "701").putExtra("intent_chapter_id", "7012").putExtra("intent_type", 0))
        // Reads the date from the stored chapter row so the check follows the seed data; single()
        // fails if chapter 7012 is missing or stored twice.
        val date = TestSession.stored("academy_chapters", "id" to 7012).single().getString("date")
        assertTrue(TestSession.waitFor { TestSession.texts(a).contains(date) })
        TestSession.tap(a.findViewById(R.id.tv_replenish_submit))
        assertTrue(TestSession.waitFor { TestSession.dialog(a, AcademyPayDialog::class.java) != null })
        val pay = TestSession.dialog(a, AcademyPayDialog::class.java)!!
        // Lays out the pay-ways list so its rows exist and their texts can be read.
        TestSession.laidOut(pay.findViewById<RecyclerView>(R.id.rlv_dialog_pay_ways))
        assertTrue(TestSession.texts(pay).toString(), TestSession.texts(pay).containsAll(listOf("补卡机会卡", "（剩余1张）")))
        TestSession.tap(pay.findViewById(R.id.bly_dialog_pay_submit))
        assertTrue(TestSession.waitFor { a.isFinishing })
        assertEquals(1, TestSession.stored("academy_checkins", "user_id" to 1, "chapter_id" to 7012, "is_replenish" to 1).size)
        // The card count goes from one to zero after the make-up.
        assertEquals(0, TestSession.stored("users", "id" to 1).single().getInt("repair_cards"))

        val result = TestSession.next(a, ResultActivity::class.java)
        assertTrue(TestSession.texts(result).toString(), TestSession.texts(result).containsAll(listOf("补卡成功", "${date}补卡成功", "完成")))
        TestSession.tap(result.findViewById<View>(R.id.tv_result_close))
        assertTrue(result.isFinishing)
    }

    /** Paid: without a make-up card, 补卡 ¥1.00's 确认支付 (WeChat Pay checked) orders the make-up and reaches the pay stand-in, which answers unpaid. */
    @Test
    fun paidMakeUpReachesPay() {
        // A fresh phone gives a user with no card, so the dialog offers to pay instead. The id is
        // kept as a string to match the order row's user_id.
        val uid = TestSession.logIn(TestSession.freshPhone("136")).user_info!!.user_id.toString()
        val a = TestSession.open(ReplenishActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ReplenishActivity::class.java)
            .putExtra("intent_book_id", "701").putExtra("intent_chapter_id", "7012").putExtra("intent_type", 0))
        // A filled date is the sign that the chapter has loaded before submitting.
        assertTrue(TestSession.waitFor { a.findViewById<TextView>(R.id.tv_replenish_date).text.isNotEmpty() })
        TestSession.tap(a.findViewById(R.id.tv_replenish_submit))
        assertTrue(TestSession.waitFor { TestSession.dialog(a, AcademyPayDialog::class.java) != null })
        val pay = TestSession.dialog(a, AcademyPayDialog::class.java)!!
        TestSession.laidOut(pay.findViewById<RecyclerView>(R.id.rlv_dialog_pay_ways))
        assertTrue(TestSession.texts(pay).toString(), TestSession.texts(pay).containsAll(listOf("补卡", "¥1.00", "微信支付", "确认支付")))
        TestSession.tap(pay.findViewById(R.id.bly_dialog_pay_submit))
        // Passes the toast as the message, so a failure shows what was shown instead.
        assertTrue(TestSession.toast().toString(), TestSession.waitFor { TestSession.toast() == "支付失败!" })
        val order = TestSession.stored("orders", "user_id" to uid, "chapter_id" to "7012").single()
        assertEquals(1.0, order.getDouble("price"), 0.0)
        // Status 0 means the order was stored but never paid.
        assertEquals(0, order.getInt("status"))
    }
}
