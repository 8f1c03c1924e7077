package com.jz.jzkjapp.ui.live

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.live.detail.landscape.im.LiveIMFragment
import com.jz.jzkjapp.widget.dialog.LiveCouponListDialog
import com.jz.jzkjapp.widget.dialog.pay.PayDialog
import com.jz.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Job 38: claim a coupon pushed in the live room and go on to buy the product it belongs to. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk",
        "com.tencent.ijk", "com.tencent.trtc", "com.tencent.live2"])
class LiveCouponJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Test fun claimPushedCouponThenPay() {
        val user = TestSession.logIn("13800003801")
        val uid = user.user_info?.user_id.toString()
        val a = open(LiveActivity::class.java, "902")
        // The room's pushed coupon shows the coupon icon; tapping it lists the coupons.
        assertTrue(TestSession.waitFor { a.supportFragmentManager.fragments.any { it is LiveIMFragment } })
        val im = a.supportFragmentManager.fragments.filterIsInstance<LiveIMFragment>().first()
        val icon = im.requireView().findViewById<View>(R.id.iv_live_im_coupon)
        assertTrue(TestSession.waitFor { icon.isShown && a.getPushCouponList().isNotEmpty() })
        icon.performClick()
        var dialog: LiveCouponListDialog? = null
        assertTrue(TestSession.waitFor {
            dialog = a.supportFragmentManager.fragments.filterIsInstance<LiveCouponListDialog>().firstOrNull()
            dialog?.view?.let { texts(it).contains("直播间专享券") } == true
        })
        // Tapping the unclaimed coupon claims it (the user now owns it) and opens payment for its course.
        val rv = dialog!!.requireView().findViewById<RecyclerView>(R.id.rlv_dialog_bottom_list)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(TestSession.waitFor { rows("coupons").any {
            it.optString("user_id") == uid && it.optString("live_ticket_id") == "1" } })
        assertTrue(TestSession.waitFor { a.supportFragmentManager.fragments.any { it is PayDialog } })
        val pay = a.supportFragmentManager.fragments.filterIsInstance<PayDialog>().first()
        assertEquals("401", pay.mPayBean.product_id)
        assertEquals("1", a.getPushCouponList().first().ticket_status)
    }

    private fun <T : Activity> open(cls: Class<T>, id: String): T = synchronized(StubServer.store()) {
        val a = Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls).putExtra("intent_id", id)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        a
    }

    /** The backend's stored items (the server lives outside the sandbox, so they are read as JSON text). */
    private fun rows(coll: String) = (StubServer.store().all(coll) as List<Any>).map { org.json.JSONObject(it.toString()) }
    private fun texts(v: View): List<String> = all(v).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
}
