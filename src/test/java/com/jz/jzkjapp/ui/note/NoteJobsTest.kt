package com.jz.jzkjapp.ui.note

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.note.detail.NoteDetailActivity
import com.jz.jzkjapp.ui.play.detail.AudioContentActivity
import com.jz.jzkjapp.widget.dialog.InputDialog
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Notes on a product (job #46): the list embedded in a product screen, the note's detail, like and reply. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class NoteJobsTest {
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

    /** #46: the 学员笔记 list of a book's script page opens a note; liking and replying to it reach the store. */
    @Test fun readLikeAndReplyNote() {
        val uid = signIn("13800004601").user_info!!.user_id.toString()
        val page = Robolectric.buildActivity(AudioContentActivity::class.java, Intent()
            .putExtra("intent_book_id", "101").putExtra("intent_product_id", "101")
            .putExtra("intent_product_type", "1")).setup().get()
        assertTrue(TestSession.waitFor { texts(page).any { it.contains("我们无法改变过去") } })
        val list = page.findViewById<RecyclerView>(R.id.rlv_notes)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { r -> texts(r).any { it.contains("我们无法改变过去") } }
        row.performClick()
        val next = shadowOf(page).nextStartedActivity
        assertEquals(NoteDetailActivity::class.java.name, next.component!!.className)
        assertEquals("2", next.getStringExtra("intent_id"))

        val detail = Robolectric.buildActivity(NoteDetailActivity::class.java, next).setup().get()
        assertTrue(TestSession.waitFor { detail.findViewById<TextView>(R.id.tv_note_content).text.contains("我们无法改变过去") })
        val like = detail.findViewById<CheckBox>(R.id.cb_note_islike)
        like.isPressed = true
        like.performClick()
        assertTrue(TestSession.waitFor { row("likes", mapOf("user_id" to uid, "target" to "note", "target_id" to "2")) != null })

        detail.findViewById<View>(R.id.tv_note_comment).performClick()
        TestSession.waitFor(300) { false }
        val dlg = (detail as FragmentActivity).supportFragmentManager.fragments.first { it is InputDialog } as InputDialog
        dlg.requireView().findViewById<EditText>(R.id.edt_input_dialog_content).setText("说得好，受教了")
        dlg.requireView().findViewById<View>(R.id.tv_input_dialog_send).performClick()
        assertTrue(TestSession.waitFor { texts(detail).any { it.contains("说得好，受教了") } })
        assertNotNull(row("comments", mapOf("user_id" to uid, "target" to "note", "target_id" to "2")))
    }
}
