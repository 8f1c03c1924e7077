package com.jz.jzkjapp.ui.checkin

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.checkin.center.CheckInCenterActivity
import com.jz.jzkjapp.ui.checkin.reissue.CheckInCenterReissueActivity
import com.jz.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** The check-in centre (job #48) and make-up check-ins (job #49). */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class CheckInJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }


    /** Signs in through the app's phone login and stores the user and the session token, as PhoneOperateActivity does. */
    private fun signIn(phone: String = "13800000001") =
        TestSession.logIn(phone)


    /** A stored item of the backend stand-in, read as JSON (the store's own type stays outside the sandbox). */
    private fun row(coll: String, eq: Map<String, Any>): JSONObject? =
        rowOf(StubServer.store().first(coll, eq))
    private fun rowOf(item: Any?): JSONObject? = item?.let { JSONObject(it.toString()) }


    /** The stored consent, with the app's click guards clear (Robolectric keeps statics between tests and restarts its clock). */
    @Before fun clearClickGuards() {
        TestSession.agree()
    }

    /** The text of the latest toast (the app's toasts carry their own text view). */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { v ->
        (v as? TextView ?: v.findViewById<TextView>(android.R.id.message))?.text?.toString()
    } ?: ShadowToast.getTextOfLatestToast()

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v.visibility != View.VISIBLE) return out
        if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }
    private fun texts(a: Activity) = texts(a.window.decorView)

    /** #48: the centre (as the mine tab's starter opens it) loads today's state; the check-in button signs today in. */
    @Test fun checkInToday() {
        val uid = signIn("13800004801").user_info!!.user_id.toString()
        val a = Robolectric.buildActivity(CheckInCenterActivity::class.java, Intent()
            .putExtra("intent_act_id", "").putExtra("intent_act_type", "")).setup().get()
        assertTrue(TestSession.waitFor { a.findViewById<TextView>(R.id.tv_check_in_center_check_in)?.text?.isNotBlank() == true })
        assertTrue(a.findViewById<TextView>(R.id.tv_check_in_center_continuous_day).text.contains("签到 0 天"))
        a.findViewById<View>(R.id.tv_check_in_center_check_in).performClick()
        assertTrue(TestSession.waitFor { row("checkins", mapOf("user_id" to uid)) != null })
        assertEquals(1, StubServer.store().where("checkins", mapOf("user_id" to uid)).size)
        assertEquals(LocalDate.now().toString(), row("checkins", mapOf("user_id" to uid))!!.getString("date"))
        assertTrue(TestSession.waitFor { a.findViewById<TextView>(R.id.tv_check_in_center_continuous_day).text.contains("签到 1 天") })
    }

    /** #49: with a make-up card, confirming the morning make-up signs in the last missed morning and uses the card. */
    @Test fun makeUpMissedCheckIn() {
        StubServer.reset()
        signIn()
        val a = Robolectric.buildActivity(CheckInCenterReissueActivity::class.java, Intent()).setup().get()
        assertTrue(TestSession.waitFor { a.findViewById<TextView>(R.id.tv_check_in_center_reissue_amount).text.toString() == "2" })
        a.findViewById<View>(R.id.tv_check_in_center_reissue_morning_check).performClick()
        TestSession.waitFor(300) { false }
        val dlg = (a as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        dlg.dialog!!.window!!.decorView.findViewById<View>(R.id.tv_dialog_new_tips_confirm).performClick()
        assertTrue(TestSession.waitFor { a.findViewById<TextView>(R.id.tv_check_in_center_reissue_amount).text.toString() == "1" })
        val made = row("checkins", mapOf("user_id" to "1", "is_reissue" to 1))
        assertNotNull(made)
        assertEquals(LocalDate.now().minusDays(3).toString(), made!!.getString("date"))
    }
}
