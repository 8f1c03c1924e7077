/*
 * Robolectric tests that drive the wallet screens against the stub server and check both the views
 * and the server's stored rows. Each test logs in, builds or opens an activity, then polls with
 * TestSession.waitFor until the network answers reach the views. The stub server is started once
 * for the class and shared. The first two tests reset it so the seeded balances they assert hold
 * whatever the run order. The third uses a fresh phone number, so its user starts new without a
 * reset.
 */
package com.jz.jzkjapp.ui.main.mine.wallet

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.main.mine.wallet.detail.WalletDetailActivity
import com.jz.jzkjapp.ui.main.mine.wallet.exchange.detail.WalletExchangeDetailActivity
import com.jz.jzkjapp.ui.main.mine.wallet.withdrawal.WithdrawalActivity
import com.jz.jzkjapp.ui.main.mine.wallet.withdrawal.detail.WithdrawalDetailActivity
import com.jz.jzkjapp.widget.view.BottomView
import com.jz.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The wallet (零钱): withdrawing academy money and red packets, the wallet screen and its gift exchange. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class WalletJobsTest {
    /**
     * Runs once before any test in the class, so every test talks to the same running server.
     */
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    /**
     * Re-reads user 1 from the server store on each call, so asserts see the latest writes; the !!
     * fails the test if the row is missing.
     */
    private fun user1() = TestSession.storedFirst("users", "id" to 1)!!

    /**
     * Lets call sites pick the view type by the expected type or a type argument instead of
     * casting.
     */
    private fun <T : View> FragmentActivity.v(id: Int): T = findViewById(id)

    @Test
    fun withdrawAcademyMoneyAndRedPacket() {
        // Restores the seeded data the asserts below rely on: 20 of academy money, 36.5 in red
        // packets and a total of 58.5.
        StubServer.reset()
        TestSession.logIn("13800000001")
        val a = Robolectric.buildActivity(WithdrawalActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), WithdrawalActivity::class.java)).setup().get()
        // The first answer may come before the pager has built its pages (setData then has no views): the
        // screen's own refresh (as after a withdrawal) loads it again once both pages exist.
        assertTrue(TestSession.waitFor { a.findViewById<View?>(R.id.tv_withdrawal_redpackage_balance) != null })
        // Waits up to 2000 ms for the balance text; if it is still empty, refreshData asks the
        // server again now that both pages exist.
        if (!TestSession.waitFor(2_000) { a.v<TextView>(R.id.tv_withdrawal_balance).text.isNotEmpty() }) a.refreshData()
        assertTrue(TestSession.waitFor { a.v<TextView>(R.id.tv_withdrawal_balance).text.isNotEmpty() })
        // Academy money (书院零钱) is the scholarship, red packets are the pocket money.
        assertTrue(a.v<TextView>(R.id.tv_withdrawal_balance).text.toString(), a.v<TextView>(R.id.tv_withdrawal_balance).text.startsWith("书院余额 20"))
        assertEquals("红包余额 36.5 元", a.v<TextView>(R.id.tv_withdrawal_redpackage_balance).text.toString())

        val edit = a.v<EditText>(R.id.edt_withdrawal)
        val tips = a.v<TextView>(R.id.tv_withdrawal_tips)
        val submit = a.v<TextView>(R.id.tv_withdrawal)
        // 0.5 is below the 1-yuan minimum, so a tip shows and submit stays disabled.
        edit.setText("0.5")
        assertEquals("请输入1元以上的金额", tips.text.toString())
        assertFalse(submit.isEnabled)
        // 25 exceeds the academy balance of 20, so it is rejected as well.
        edit.setText("25")
        assertEquals("输入金额超过零钱余额", tips.text.toString())
        assertFalse(submit.isEnabled)
        // 12 lies between 1 and 20, which is the only case that enables submit.
        edit.setText("12")
        assertTrue(submit.isEnabled)
        TestSession.tap(submit)
        assertTrue(TestSession.waitFor { TestSession.toast() == "提现成功" })
        // The server stored 20 − 12 = 8 as the new scholarship.
        assertEquals(8.0, user1().getDouble("scholarship"), 0.001)
        assertTrue(TestSession.waitFor { a.v<TextView>(R.id.tv_withdrawal_balance).text.startsWith("书院余额 8") })

        // Red packets: only the amounts the balance covers can be chosen.
        assertTrue(a.v<RadioButton>(R.id.withdraw_crash_30_rb).isEnabled)
        // With 36.5 in red packets, the 30 option is affordable but 50 is not.
        assertFalse(a.v<RadioButton>(R.id.withdraw_crash_50_rb).isEnabled)
        a.v<RadioButton>(R.id.withdraw_crash_30_rb).performClick()
        TestSession.tap(a.v<View>(R.id.tv_withdrawal_redpackag))
        // Waits for the server write first, then checks the exact value: 36.5 − 30 = 6.5.
        assertTrue(TestSession.waitFor { user1().getDouble("pocket_money") < 36 })
        assertEquals(6.5, user1().getDouble("pocket_money"), 0.001)
        // The total drops by both withdrawals: 58.5 − 12 − 30 = 16.5.
        assertEquals(58.5 - 12 - 30, user1().getDouble("total_money"), 0.001)   // 零钱 follows both withdrawals
        // With 6.5 left, even the 10 option is no longer covered, so both radios end up disabled.
        assertTrue(TestSession.waitFor { !a.v<RadioButton>(R.id.withdraw_crash_30_rb).isEnabled })
        assertTrue(a.v<RadioButton>(R.id.withdraw_crash_10_rb).let { !it.isEnabled })

        // The seed's earlier withdrawal and both new requests are on record.
        val rows = TestSession.stored("withdrawals", "user_id" to 1)
        // Prices are stored as two-decimal strings; sorting makes the check independent of row
        // order. The 22.00 row comes from the seed.
        assertEquals(listOf("12.00", "22.00", "30.00"), rows.map { it.getString("price") }.sorted())
        // Each withdrawal is listed under its own tab of the details (academy, red packets).
        val detail = TestSession.open(WalletDetailActivity::class.java)
        assertTrue(TestSession.waitFor { TestSession.texts(detail).containsAll(listOf("-12.00", "-30.00")) })
    }

    @Test
    fun walletShowsBalanceAndExchangesGiftPackage() {
        StubServer.reset()
        TestSession.logIn("13800000001")
        val w = Robolectric.buildActivity(MineWalletActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MineWalletActivity::class.java)).setup().get()
        assertTrue(TestSession.waitFor { w.v<TextView>(R.id.tv_mine_wallet_count).text.isNotEmpty() })
        // Shows the seeded total of 58.5 as text.
        assertEquals("58.5", w.v<TextView>(R.id.tv_mine_wallet_count).text.toString())
        assertEquals(View.VISIBLE, w.v<View>(R.id.tv_mine_wallet_withdrawal_detail).visibility)
        assertTrue(TestSession.texts(w).contains("零钱"))   // the nav bar's title
        TestSession.tapText(w.window.decorView, "明细")
        // nextStartedActivity removes the queued intent, so each check sees only the activity
        // started by the tap just before it.
        assertEquals(WalletDetailActivity::class.java.name, shadowOf(w).nextStartedActivity.component?.className)
        TestSession.tapText(w.window.decorView, "提现明细")
        assertEquals(WithdrawalDetailActivity::class.java.name, shadowOf(w).nextStartedActivity.component?.className)

        TestSession.tap(w.v<View>(R.id.iv_mine_wallet_exchange))
        val next = shadowOf(w).nextStartedActivity
        assertEquals(WalletExchangeDetailActivity::class.java.name, next.component?.className)
        // The gift package's id travels to the detail screen as the string extra intent_id.
        assertEquals("1", next.getStringExtra("intent_id"))

        // Builds the detail screen from the captured intent so that it receives the same extra.
        val d = Robolectric.buildActivity(WalletExchangeDetailActivity::class.java, next).setup().get()
        val bar = d.v<BottomView>(R.id.bv_wallet_exchange_detail)
        assertTrue(TestSession.waitFor { bar.getBtn().text.isNotEmpty() })
        assertEquals("马上兑换", bar.getBtn().text.toString())
        // The package's introduction is shown in the page's web view.
        assertTrue(shadowOf(d.v<android.webkit.WebView>(R.id.web_wallet_exchange_detail)).lastLoadDataWithBaseURL.data.contains("帆布袋、书签、笔记本各一件。"))
        TestSession.tap(bar)
        // The result is ignored here; the !! on the next line fails the test if the confirm dialog
        // never appeared.
        TestSession.waitFor(1_000) { d.findViewByIdInDialogs(R.id.tv_dialog_tips_confirm) != null }
        d.findViewByIdInDialogs(R.id.tv_dialog_tips_confirm)!!.performClick()
        assertTrue(TestSession.waitFor { bar.getBtn().text.toString() == "已兑换，填写收货信息" })
        // After the reset, 36.5 in red packets minus the package's cost of 30 leaves 6.5, matching
        // the −30.00 row below.
        assertEquals(6.5, user1().getDouble("pocket_money"), 0.001)
        // The exchange is a row of the red packets' details, with the balance it leaves.
        val detail = TestSession.open(WalletDetailActivity::class.java)
        assertTrue(TestSession.waitFor { TestSession.texts(detail).containsAll(listOf("兑换读书周边礼包", "-30.00", "余额 6.50")) })
    }

    /** The 奖学金 page shows the user's scholarship; its 提现 opens the withdrawal screen (书院零钱 first). */
    @Test
    fun scholarshipPageWithdraws() {
        // A fresh number gives a new user, and the scholarship is written straight into the store
        // rather than earned.
        val uid = TestSession.logInRefreshed(TestSession.freshPhone("137")).user_info.user_id
        TestSession.storeSet("users", uid, "scholarship", 14.8)
        val s = TestSession.open(com.jz.jzkjapp.ui.main.mine.wallet.withdrawal.scholarship.WithdrawalScholarshipActivity::class.java)
        // The page shows the stored 14.8 with a ¥ prefix and no padding to two decimals.
        assertTrue(TestSession.waitFor { s.v<TextView>(R.id.tv_withdrawal_scholarship_number).text == "¥14.8" })
        TestSession.tap(s.v(R.id.tv_withdrawal_scholarship_btn))
        val w = TestSession.next(s, WithdrawalActivity::class.java)
        assertTrue(TestSession.waitFor { "书院零钱" in TestSession.texts(w) })
    }

    /**
     * Dialog views live outside the activity's window, so this searches the views of the
     * activity's top-level fragments and returns the first match, or null. Child fragment managers
     * are not searched.
     */
    private fun FragmentActivity.findViewByIdInDialogs(id: Int): View? =
        supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<View>(id) }.firstOrNull()
}
