package com.jz.jzkjapp.ui.test

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.test.homework.detail.HomeworkDetailActivity
import com.jz.jzkjapp.ui.test.homework.post.HomeworkPostActivity
import com.jz.jzkjapp.widget.dialog.common.CommonTipsDialog
import com.jz.jzkjapp.widget.view.JzRatingBar
import com.jz.stubserver.StubServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Job #18: hand in a lesson's homework, and read and rate the teacher's feedback. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class HomeworkJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    private fun texts(v: View?): List<String> = when (v) {
        is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(a: Activity) = texts(a.window.decorView)

    /** Taps [id] once the app's 500 ms guard against repeated taps has passed. */
    private fun tap(a: Activity, id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        a.findViewById<View>(id).performClick()
    }

    /** The first stored row of [coll] matching [eq], read as JSON (the store's Gson lives outside the sandbox). */
    private fun row(coll: String, vararg eq: Pair<String, Any>): JSONObject? {
        val s = StubServer.store()
        val o = s.javaClass.getMethod("first", String::class.java, Map::class.java).invoke(s, coll, mapOf(*eq)) ?: return null
        return JSONObject(o.toString())
    }

    /** The text of the latest toast (the app's toasts carry their own text view). */
    private fun toast(): String? {
        fun all(v: View?): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { all(v.getChildAt(it)) }
            else -> emptyList()
        }
        return all(ShadowToast.getLatestToast()?.view).firstOrNull()
    }

    @Test
    fun submitTextHomework() {
        val phone = "13900018001"
        val uid = TestSession.logIn(phone).user_info!!.user_id.toString()
        val a = Robolectric.buildActivity(HomeworkPostActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HomeworkPostActivity::class.java).putExtra("intent_id", "5012")).setup().get()
        assertTrue(TestSession.waitFor { shown(a).any { it.contains("为你的主题列一个提纲") } })

        // Nothing is sent without an answer.
        tap(a, R.id.bly_test_list_submit)
        assertEquals("请填写答案！", toast())

        a.findViewById<EditText>(R.id.edt_homework_post_comment).setText("开头：为什么写；中间：三件事；结尾：收获")
        tap(a, R.id.bly_test_list_submit)
        TestSession.waitFor(500) { false }
        val confirm = a.supportFragmentManager.fragments.filterIsInstance<CommonTipsDialog>().single()
        confirm.requireView().findViewById<View>(R.id.btn_dialog_tips_right).performClick()
        assertTrue(TestSession.waitFor { a.isFinishing })
        assertEquals("提交成功", toast())
        val hw = row("homework", "user_id" to uid, "chapter_id" to "5012")!!
        assertEquals("开头：为什么写；中间：三件事；结尾：收获", hw.getString("student_answer"))
        assertEquals("为你的主题列一个提纲", hw.getString("homework_name"))
    }

    @Test
    fun readTeacherFeedbackAndRateIt() {
        StubServer.reset()
        TestSession.logIn("13800000001")
        val a = Robolectric.buildActivity(HomeworkDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HomeworkDetailActivity::class.java)
                .putExtra("intent_chapter_id", "5011").putExtra("intent_product_id", "501").putExtra("intent_product_type", "5")).setup().get()
        assertTrue(TestSession.waitFor { shown(a).contains("读书、旅行、做饭") })
        assertTrue(shown(a).contains("李老师"))

        // A rating or a comment is needed before feedback is sent.
        tap(a, R.id.btn_homework_detail_submit_feedback)
        assertEquals("请说说老师点评得怎么样？方便我们进行改进", toast())

        a.findViewById<JzRatingBar>(R.id.rating_homework_detail).selectedNumber = 4f
        a.findViewById<EditText>(R.id.edt_homework_detail_comment).setText("点评很具体")
        tap(a, R.id.btn_homework_detail_submit_feedback)
        assertTrue(TestSession.waitFor { a.findViewById<TextView>(R.id.btn_homework_detail_submit_feedback).text == "已提交" })
        val hw = row("homework", "id" to 1)!!
        assertEquals("4", hw.getString("feedback_start"))
        assertEquals("点评很具体", hw.getString("feedback_text"))
    }
}
