/*
 * Exercises live-room coupons end to end through a Device that launches deep links, waits on a
 * condition, looks up and taps views by id name, and is closed in finally even when an assertion
 * fails. The first test claims the coupon pushed to room 902. It then checks the stored coupon,
 * the pay dialog's product and the pushed coupon's status. The second test claims room 901's
 * coupon from its IM icon, and its expected name, goods id and coupon id all come from the
 * server's stored rows.
 */
package com.jz.jzkjapp.ui.live

import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.Device
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.portrait.LivePortraitActivity
import com.jz.jzkjapp.widget.dialog.LiveCouponListDialog
import com.jz.jzkjapp.widget.dialog.pay.PayDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.io.File

/** Claim a coupon pushed in the live room and go on to buy the product it belongs to. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk",
        "com.tencent.ijk", "com.tencent.trtc", "com.tencent.live2"])
class LiveCouponJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Test fun claimPushedCouponThenPay() {
        val user = TestSession.logIn("13800003801")
        val uid = user.user_info?.user_id.toString()
        // Screens go to a per-test folder under the screenshot.dir system property, or under the
        // fallback when it is unset.
        val d = Device(File(System.getProperty("screenshot.dir", "/tmp/rt-screens"), "live-coupon"))
        try {
            d.launch("jzkjapp://jzkjappkey/jzlive?video_id=902")
            // The room's pushed coupon shows the coupon icon in the bottom bar; tapping it lists the coupons.
            d.run(settleMs = 30_000, maxMs = 30_000) { d.top is LivePortraitActivity && d.find("iv_live_portrait_push_coupon") != null }
            // The cast holds only if the wait above ended with the portrait activity on top and
            // the push-coupon icon found.
            val a = d.top as LivePortraitActivity
            assertTrue(d.tap("iv_live_portrait_push_coupon"))
            d.run(settleMs = 5_000, maxMs = 5_000) { "直播间专享券" in d.texts() }
            // first() throws if the dialog is not among the fragments, so it is looked up only
            // after its heading text has shown.
            val dialog = a.supportFragmentManager.fragments.filterIsInstance<LiveCouponListDialog>().first()
            assertTrue("立即领取" in d.texts())
            // Tapping the unclaimed coupon claims it (the user now owns it) and opens payment for its course.
            val rv = dialog.requireView().findViewById<RecyclerView>(com.jz.jzkjapp.R.id.rlv_dialog_bottom_list)
            // Position 0 is the unclaimed coupon with 立即领取. The view holder is null until the list
            // has laid it out, and the !! then fails.
            rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            d.run(settleMs = 5_000, maxMs = 5_000) { a.supportFragmentManager.fragments.any { it is PayDialog } }
            // The claim is checked in the server's store: a coupon row owned by this user with
            // live_ticket_id 1.
            assertTrue(TestSession.stored("coupons").any { it.optString("user_id") == uid && it.optString("live_ticket_id") == "1" })
            val pay = a.supportFragmentManager.fragments.filterIsInstance<PayDialog>().first()
            assertEquals("401", pay.mPayBean.product_id)
            // After the claim, the activity's own pushed-coupon list must also carry ticket_status
            // 1.
            assertEquals("1", a.getPushCouponList().first().ticket_status)
        } finally { d.close() }
    }

    /** The upcoming room 901's coupon goes with a course the room sells, priced for it: claimed, it applies on that course's pay sheet. */
    @Test fun upcomingRoomSellsItsCouponsCourse() {
        val uid = TestSession.logIn("13800003802").user_info?.user_id.toString()
        // Room 901's ticket is read from the store up front, so the dialog text and the pay sheet
        // are matched against the seeded row.
        val ticket = TestSession.storedFirst("live_tickets", "broadcast_id" to 901)!!
        val d = Device(File(System.getProperty("screenshot.dir", "/tmp/rt-screens"), "live-coupon-901"))
        try {
            d.launch("jzkjapp://jzkjappkey/jzlive?video_id=901")
            // Only BaseLiveActivity is expected here, since this room is not yet live, and the
            // icon must be shown and not merely present.
            d.run(settleMs = 20_000, maxMs = 20_000) { d.top is BaseLiveActivity<*> && d.find("iv_live_im_coupon")?.isShown == true }
            val a = d.top as BaseLiveActivity<*>
            assertTrue(d.tap("iv_live_im_coupon"))
            d.run(settleMs = 5_000, maxMs = 5_000) { ticket.getString("name") in d.texts() }
            val dialog = a.supportFragmentManager.fragments.filterIsInstance<LiveCouponListDialog>().first()
            dialog.requireView().findViewById<RecyclerView>(com.jz.jzkjapp.R.id.rlv_dialog_bottom_list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // Waiting for a view ensures the pay dialog has been created before mPayBean is read.
            d.run(settleMs = 5_000, maxMs = 5_000) { a.supportFragmentManager.fragments.any { it is PayDialog && it.view != null } }
            val pay = a.supportFragmentManager.fragments.filterIsInstance<PayDialog>().first()
            assertEquals(ticket.getString("goods_id"), pay.mPayBean.product_id)
            // single() fails unless the claim left exactly one coupon row for this user and
            // ticket.
            val coupon = TestSession.stored("coupons", "user_id" to uid, "live_ticket_id" to ticket.getString("id")).single()
            // The coupon id can reach the pay bean after the dialog shows, so it is polled first
            // and then asserted.
            d.run(settleMs = 5_000, maxMs = 5_000) { pay.mPayBean.ticket_id == coupon.getInt("id") }
            assertEquals(coupon.getInt("id"), pay.mPayBean.ticket_id)
        } finally { d.close() }
    }
}
