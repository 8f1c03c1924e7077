package com.jz.jzkjapp.ui.checkin

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.checkin.center.CheckInCenterActivity
import com.jz.jzkjapp.ui.checkin.center.fragment.CheckInCenterFragment
import com.jz.jzkjapp.widget.dialog.share.CheckInCenterDialog
import com.jz.jzkjapp.widget.dialog.share.CheckInCenterSkinShareFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.util.Calendar

/** Picking a check-in poster skin, in the poster dialog that a check-in opens. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class CheckInSkinJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    private fun skinOf(uid: String) = TestSession.storedFirst("users", "id" to uid)?.optString("skin_id")

    /** After checking in, the poster dialog shows the first skin; "change" picks the next one and stores it as the user's. */
    @Test fun pickPosterSkin() {
        val uid = TestSession.logIn("13800004901").user_info!!.user_id.toString()
        val a = TestSession.open(CheckInCenterActivity::class.java, Intent()
            .putExtra("intent_act_id", "").putExtra("intent_act_type", ""))
        assertTrue(TestSession.waitFor { a.findViewById<TextView>(R.id.tv_check_in_center_check_in)?.text?.isNotBlank() == true })
        TestSession.tap(a.findViewById(R.id.tv_check_in_center_check_in))

        val center = a.supportFragmentManager.fragments.filterIsInstance<CheckInCenterFragment>().first()
        assertTrue("no poster dialog", TestSession.waitFor {
            center.childFragmentManager.fragments.any { it is CheckInCenterDialog && it.childFragmentManager.fragments.any { f -> f is CheckInCenterSkinShareFragment } }
        })
        val dialog = center.childFragmentManager.fragments.filterIsInstance<CheckInCenterDialog>().first()
        val poster = dialog.childFragmentManager.fragments.filterIsInstance<CheckInCenterSkinShareFragment>().first().requireView()
        // The centre checks in for the morning before 14:00 and for the night after (the request names no time type).
        val kind = if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 14) "早起" else "睡前"
        assertEquals("坚持${kind}学习 1 天", poster.findViewById<TextView>(R.id.tv_check_in_center_day).text.toString())
        // Opening shows (and records) the first skin.
        assertTrue(TestSession.waitFor { skinOf(uid) == "1" })

        val change = dialog.requireView().findViewById<View>(R.id.fl_dialog_share_check_in_center_change)
        assertEquals(View.VISIBLE, change.visibility)
        TestSession.tap(change)
        assertTrue("skin 2 not stored", TestSession.waitFor { skinOf(uid) == "2" })
        TestSession.tap(change)
        assertTrue("skin 3 not stored", TestSession.waitFor { skinOf(uid) == "3" })
    }
}
