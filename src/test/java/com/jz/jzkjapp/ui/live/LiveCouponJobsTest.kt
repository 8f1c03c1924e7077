package com.jz.jzkjapp.ui.live

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.live.detail.landscape.im.LiveIMFragment
import com.jz.jzkjapp.widget.dialog.LiveCouponListDialog
import com.jz.jzkjapp.widget.dialog.pay.PayDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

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
        val a = TestSession.openHeld(LiveActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LiveActivity::class.java).putExtra("intent_id", "902"))
        // The room's pushed coupon shows the coupon icon; tapping it lists the coupons.
        assertTrue(TestSession.waitFor { a.supportFragmentManager.fragments.any { it is LiveIMFragment } })
        val im = a.supportFragmentManager.fragments.filterIsInstance<LiveIMFragment>().first()
        val icon = im.requireView().findViewById<View>(R.id.iv_live_im_coupon)
        assertTrue(TestSession.waitFor { icon.isShown && a.getPushCouponList().isNotEmpty() })
        icon.performClick()
        var dialog: LiveCouponListDialog? = null
        assertTrue(TestSession.waitFor {
            dialog = a.supportFragmentManager.fragments.filterIsInstance<LiveCouponListDialog>().firstOrNull()
            dialog?.view?.let { TestSession.texts(it).contains("直播间专享券") } == true
        })
        // Tapping the unclaimed coupon claims it (the user now owns it) and opens payment for its course.
        val rv = dialog!!.requireView().findViewById<RecyclerView>(R.id.rlv_dialog_bottom_list)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(TestSession.waitFor { TestSession.stored("coupons").any {
            it.optString("user_id") == uid && it.optString("live_ticket_id") == "1" } })
        assertTrue(TestSession.waitFor { a.supportFragmentManager.fragments.any { it is PayDialog } })
        val pay = a.supportFragmentManager.fragments.filterIsInstance<PayDialog>().first()
        assertEquals("401", pay.mPayBean.product_id)
        assertEquals("1", a.getPushCouponList().first().ticket_status)
    }

}
