/*
 * Takes course 501's final exam from TestHomeActivity through TestListActivity to
 * TestAnalyzeActivity. It also checks that repeated choices do not pile up spacing. The pick
 * helper reaches a question row's nested answer list, lays it out by hand, clicks one option and
 * lets the app run for 300 ms. The main test answers one question right and one wrong, expecting a
 * stored score of 50. It then reads each answer in the analysis, the share poster, and the exam
 * home once taken. The second test picks four times on one question.
 */
package com.jz.jzkjapp.ui.test

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.test.analyze.TestAnalyzeActivity
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A course's final exam, from its home page through the answer sheet to the analysis. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class QuizJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    /** Taps option [option] of question [row] in the answer sheet. */
    private fun pick(list: RecyclerView, row: Int, option: Int) {
        // The !! fails if the question row is not bound yet, so callers first wait for its view
        // holder.
        val answers = list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<RecyclerView>(R.id.rlv_item_answers)
        // Measuring with 0, 0 uses unspecified specs. Laying out to 1000 by 1000 pixels gives the
        // option rows view holders to click.
        answers.measure(0, 0); answers.layout(0, 0, 1000, 1000)
        answers.findViewHolderForAdapterPosition(option)!!.itemView.performClick()
        // The condition is always false, so the app runs the full 300 ms for the choice to apply
        // before the next pick.
        TestSession.waitFor(300) { false }
    }

    @Test
    fun takeFinalExamAndReadAnalysis() {
        val phone = "13900017001"
        val uid = TestSession.logIn(phone).user_info!!.user_id.toString()
        val home = Robolectric.buildActivity(TestHomeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TestHomeActivity::class.java).putExtra("intent_product_id", "501")).setup().get()
        assertTrue(TestSession.waitFor { TestSession.texts(home).contains("21天写作训练营") })
        assertTrue(TestSession.texts(home).contains("开始考试"))
        // An exam not yet taken offers no analysis.
        assertTrue(!TestSession.texts(home).contains("查看解析"))
        TestSession.tap(home.findViewById<View>(R.id.tv_test_home_goto_test))

        val sheet = TestSession.next(home, TestListActivity::class.java)
        val list = sheet.findViewById<RecyclerView>(R.id.rlv_test_list)
        // Both rows must be bound, since the second pick needs row 1's view holder.
        assertTrue(TestSession.waitFor { (list.adapter?.itemCount ?: 0) == 2 && list.findViewHolderForAdapterPosition(1) != null })
        assertTrue(TestSession.texts(sheet).containsAll(listOf("结营考试", "21天写作训练营")))

        // An unanswered sheet is not sent.
        sheet.findViewById<View>(R.id.bly_test_list_submit).performClick()
        assertEquals("亲,你的题目还没做完哦~", TestSession.toast())
        // No activity is started for an incomplete sheet.
        assertEquals(null, shadowOf(sheet).nextStartedActivity)

        // Rows and options count from zero: option 1 shows as B in the analysis and option 2 as C.
        pick(list, 0, 1)   // right: 找主题
        pick(list, 1, 2)   // wrong: 写长 (right is 写完)
        TestSession.tap(sheet.findViewById<View>(R.id.bly_test_list_submit))
        assertTrue(TestSession.waitFor { sheet.isFinishing })
        val result = TestSession.storedFirst("exam_results", "user_id" to uid, "product_id" to "501")!!
        // One right answer out of two gives 50.
        assertEquals("50", result.getString("score"))

        val analysis = TestSession.next(sheet, TestAnalyzeActivity::class.java)
        assertTrue(TestSession.waitFor { TestSession.texts(analysis).any { it == "50分" } })
        assertTrue(TestSession.texts(analysis).containsAll(listOf("我的答案：B", "正确答案：B")))
        // The share poster it opens shows the stored score and how many took the exam.
        val poster = { TestSession.dialog(analysis, ShareDialog::class.java) }
        assertTrue(TestSession.waitFor { poster()?.findViewById<TextView>(R.id.tv_share_transcript_score)?.text?.toString() == "50" })
        // The expected count is the number of stored results for product 501 with chapter_id "0",
        // so it follows earlier runs instead of a fixed number.
        assertEquals(TestSession.stored("exam_results", "product_id" to "501", "chapter_id" to "0").size.toString(),
            poster()!!.findViewById<TextView>(R.id.tv_share_transcript_join_count).text.toString())
        // A scored exam (grade_type 1): the poster labels the score.
        assertEquals(View.VISIBLE, poster()!!.findViewById<View>(R.id.tv_share_transcript_score_label).visibility)
        // Scrolling binds the second question, where C was chosen and A is right.
        analysis.findViewById<RecyclerView>(R.id.rlv_test_list).scrollToPosition(1)
        assertTrue(TestSession.waitFor { TestSession.texts(analysis).containsAll(listOf("我的答案：C", "正确答案：A")) })

        // Once taken, the exam home offers the analysis and a retake instead of the start button.
        val again = Robolectric.buildActivity(TestHomeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TestHomeActivity::class.java).putExtra("intent_product_id", "501")).setup().get()
        assertTrue(TestSession.waitFor { TestSession.texts(again).contains("21天写作训练营") })
        assertTrue(TestSession.texts(again).containsAll(listOf("查看解析", "重新考试")))
        assertTrue(!TestSession.texts(again).contains("开始考试"))
    }

    /** Choosing answers rebinds the question each time; its answers keep one spacing, not one more gap per choice. */
    @Test
    fun choosingAnswersKeepsTheirSpacing() {
        // A fresh user has not taken the exam, so the home shows the start button.
        TestSession.logIn(TestSession.freshPhone("139"))
        val home = Robolectric.buildActivity(TestHomeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TestHomeActivity::class.java).putExtra("intent_product_id", "501")).setup().get()
        assertTrue(TestSession.waitFor { TestSession.texts(home).contains("开始考试") })
        TestSession.tap(home.findViewById<View>(R.id.tv_test_home_goto_test))
        val list = TestSession.next(home, TestListActivity::class.java).findViewById<RecyclerView>(R.id.rlv_test_list)
        assertTrue(TestSession.waitFor { list.findViewHolderForAdapterPosition(0) != null })
        // Chooses A, B, C, then B again on the first question, rebinding it four times.
        for (option in listOf(0, 1, 2, 1)) pick(list, 0, option)
        assertTrue(TestSession.waitFor { list.findViewHolderForAdapterPosition(0) != null })
        // One decoration after four rebinds; adding one on each bind would give more.
        assertEquals(1, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rlv_item_answers).itemDecorationCount)
    }
}
