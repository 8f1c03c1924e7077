package com.jz.jzkjapp.widget.dialog

import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.host.Device
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.main.home.HomeJobsTest
import com.jz.jzkjapp.ui.main.home.HomeJobsTest.Companion.dataList
import com.jz.jzkjapp.ui.main.home.HomeJobsTest.Companion.objects
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.io.File

/** The home's operation popup (运营弹窗), shown once a day, opening what it advertises. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class MarketingJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    /** The red packet's guide: the home asks it for a user who has not claimed the packet; a new user gets the guide flow (2). */
    @Test fun redPacketGuideForUsersWhoHaveNotClaimedIt() {
        TestSession.logIn(TestSession.freshPhone("135"))
        val d = HomeJobsTest.toMain("packet-guide")
        val main = d.top as MainActivity
        d.run(settleMs = 5_000, maxMs = 5_000) { main.appGuideActivityPopupInfo != null }
        assertEquals(2, main.appGuideActivityPopupInfo?.show_popup)
        d.close()
    }

    /** A guide link shows the offer of its id: 新人礼 (1) with its two courses; for an id with no offer (77) the dialog closes itself. */
    @Test fun guideLinkShowsTheOfferOfItsId() {
        TestSession.logIn()
        for ((id, course) in listOf("77" to null, "1" to "高效学习方法20讲")) {
            val d = Device(File(System.getProperty("screenshot.dir", "target/screens"), "guide-offer-$id"))
            d.launch("jzkjapp://jzkjappkey/page/iospt/jznewguidedialog?id=$id")
            fun offer() = (d.top as? MainActivity)?.mNewGuideDialog?.takeIf { it.isAdded }?.view.let { TestSession.texts(it) }
            d.run(settleMs = 20_000, maxMs = 30_000) { d.top is MainActivity && (course == null || course in offer()) }
            d.run(settleMs = 6_000, maxMs = 6_000)
            assertEquals(id, course != null, listOf("高效学习方法20讲", "亲子沟通课").all { it in offer() })
            d.close()
        }
    }

    @Test fun homePopupShowsServedAdOnceADayAndOpensItsProduct() {
        TestSession.logIn()
        val d = HomeJobsTest.toMain("marketing-popup")
        val main = d.top as MainActivity
        val ad = dataList("api/base/getAdList", "type=3").objects()
            .first { a -> (0 until a.getJSONArray("position").length()).any { a.getJSONArray("position").getString(it) == "jzfind" } }
        fun popup() = main.supportFragmentManager.fragments.filterIsInstance<ActivityImageDialog>().firstOrNull { it.isAdded }
        // The home asks for its popups once the new-user guide check is done (MainActivity calls this).
        main.homeFragment.refreshConfigDialogSuspend()
        d.run(settleMs = 5_000, maxMs = 5_000) { popup() != null }
        val dialog = popup()
        assertNotNull("no popup over the home tab", dialog)
        assertEquals(ad.getString("cover"), dialog!!.bgUrl)
        assertTrue(LocalRemark.getRemark("key_dialog_02").split(",").contains(ad.getString("id")))

        // The same day the popup is not shown again.
        main.homeFragment.refreshConfigDialogSuspend()
        d.run(settleMs = 2_000, maxMs = 2_000)
        assertEquals(1, main.supportFragmentManager.fragments.filterIsInstance<ActivityImageDialog>().size)

        // Tapping the picture opens the advertised product (navigate_type 4).
        d.tap("iv_dialog_image_activity")
        val next = org.robolectric.Shadows.shadowOf(d.app).peekNextStartedActivity()
        assertEquals(ad.getString("product_id"), next.getStringExtra("intent_product_id"))
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(popup())
        d.close()
    }
}
