/*
 * Hands in a text answer on the homework post screen and reads the homework detail, checking both
 * against the stub server's rows. The first test is refused with an empty answer, confirms the
 * tips dialog, checks the stored homework, and opens the detail in its unreviewed state. The
 * second resets the server, reads the seeded reviewed homework of chapter 5011 with its grade, and
 * sends a rating with a comment. Both open the detail through the detail helper.
 */
package com.jz.jzkjapp.ui.test

import android.content.Intent
import android.view.View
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Hand in a lesson's homework, and read and rate the teacher's feedback. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class HomeworkJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Test
    fun submitTextHomework() {
        val phone = "13900018001"
        // Kept as a string to match the user_id of the stored homework row.
        val uid = TestSession.logIn(phone).user_info!!.user_id.toString()
        val a = Robolectric.buildActivity(HomeworkPostActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HomeworkPostActivity::class.java).putExtra("intent_id", "5012")).setup().get()
        // The homework title appearing shows the lesson has loaded before submit is tried.
        assertTrue(TestSession.waitFor { TestSession.texts(a).any { it.contains("为你的主题列一个提纲") } })

        // Nothing is sent without an answer.
        TestSession.tap(a.findViewById(R.id.bly_test_list_submit))
        assertEquals("请填写答案！", TestSession.toast())

        a.findViewById<EditText>(R.id.edt_homework_post_comment).setText("开头：为什么写；中间：三件事；结尾：收获")
        TestSession.tap(a.findViewById(R.id.bly_test_list_submit))
        // The condition is always false, so this lets the app run the full 500 ms for the confirm
        // dialog to appear.
        TestSession.waitFor(500) { false }
        // single() fails unless exactly one CommonTipsDialog is showing; its right button confirms
        // the hand-in.
        val confirm = a.supportFragmentManager.fragments.filterIsInstance<CommonTipsDialog>().single()
        confirm.requireView().findViewById<View>(R.id.btn_dialog_tips_right).performClick()
        assertTrue(TestSession.waitFor { a.isFinishing })
        assertEquals("提交成功", TestSession.toast())
        val hw = TestSession.storedFirst("homework", "user_id" to uid, "chapter_id" to "5012")!!
        assertEquals("开头：为什么写；中间：三件事；结尾：收获", hw.getString("student_answer"))
        // The homework name is stored from the lesson, not typed by the user.
        assertEquals("为你的主题列一个提纲", hw.getString("homework_name"))

        // Before the teacher's review, the detail says the teacher is reviewing it, with no teacher part nor rating.
        val d = detail("5012")
        assertTrue(TestSession.waitFor { TestSession.texts(d).contains("开头：为什么写；中间：三件事；结尾：收获") })
        // An empty panel shown and the student comment area gone together mark the unreviewed
        // state.
        assertEquals(View.VISIBLE, d.findViewById<View>(R.id.ll_homework_detail_empty).visibility)
        assertEquals(View.GONE, d.findViewById<View>(R.id.scl_student_comment).visibility)
    }

    /**
     * Opens the detail for the given chapter under product 501 and product type "5"; setup()
     * creates, starts and resumes it.
     */
    private fun detail(chapter: String) = Robolectric.buildActivity(HomeworkDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), HomeworkDetailActivity::class.java)
            .putExtra("intent_chapter_id", chapter).putExtra("intent_product_id", "501").putExtra("intent_product_type", "5")).setup().get()

    @Test
    fun readTeacherFeedbackAndRateIt() {
        // Resets the store so homework 1 has no earlier rating, and the first tap meets an empty
        // form.
        StubServer.reset()
        TestSession.logIn("13800000001")
        val a = detail("5011")
        assertTrue(TestSession.waitFor { TestSession.texts(a).contains("读书、旅行、做饭") })
        assertTrue(TestSession.texts(a).contains("李老师"))
        // The reviewed homework shows its grade.
        val grade = TestSession.storedFirst("homework", "id" to 1)!!.getString("grade")
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.tv_homework_detail_answer_score).visibility)
        assertTrue(a.findViewById<TextView>(R.id.tv_homework_detail_answer_score).text.startsWith(grade))

        // A rating or a comment is needed before feedback is sent.
        TestSession.tap(a.findViewById(R.id.btn_homework_detail_submit_feedback))
        assertEquals("请说说老师点评得怎么样？方便我们进行改进", TestSession.toast())

        // selectedNumber is set directly rather than tapped on the bar.
        a.findViewById<JzRatingBar>(R.id.rating_homework_detail).selectedNumber = 4f
        a.findViewById<EditText>(R.id.edt_homework_detail_comment).setText("点评很具体")
        TestSession.tap(a.findViewById(R.id.btn_homework_detail_submit_feedback))
        assertTrue(TestSession.waitFor { a.findViewById<TextView>(R.id.btn_homework_detail_submit_feedback).text == "已提交" })
        val hw = TestSession.storedFirst("homework", "id" to 1)!!
        // The rating of 4 is stored as the string "4" under feedback_start.
        assertEquals("4", hw.getString("feedback_start"))
        assertEquals("点评很具体", hw.getString("feedback_text"))
    }
}
