package com.jz.jzkjapp.ui.test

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
import com.jz.jzkjapp.ui.test.analyze.TestAnalyzeActivity
import com.jz.stubserver.StubServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Job #17: a course's final exam, from its home page through the answer sheet to the analysis. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class QuizJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    private fun texts(v: View?): List<String> = when (v) {
        is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(a: Activity) = texts(a.window.decorView)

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

    /** Moves the clock past the app's 500 ms double-tap guard on starting screens. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val i = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, i?.component?.className)
        return Robolectric.buildActivity(cls, i).setup().get()
    }

    /** Taps option [option] of question [row] in the answer sheet. */
    private fun pick(list: RecyclerView, row: Int, option: Int) {
        val answers = list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<RecyclerView>(R.id.rlv_item_answers)
        answers.measure(0, 0); answers.layout(0, 0, 1000, 1000)
        answers.findViewHolderForAdapterPosition(option)!!.itemView.performClick()
        TestSession.waitFor(300) { false }
    }

    @Test
    fun takeFinalExamAndReadAnalysis() {
        val phone = "13900017001"
        val uid = TestSession.logIn(phone).user_info!!.user_id.toString()
        val home = Robolectric.buildActivity(TestHomeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TestHomeActivity::class.java).putExtra("intent_product_id", "501")).setup().get()
        assertTrue(TestSession.waitFor { shown(home).contains("21天写作训练营") })
        assertTrue(shown(home).contains("开始考试"))
        assertTrue(!shown(home).contains("查看解析"))
        settle()
        home.findViewById<View>(R.id.tv_test_home_goto_test).performClick()

        val sheet = next(home, TestListActivity::class.java)
        val list = sheet.findViewById<RecyclerView>(R.id.rlv_test_list)
        assertTrue(TestSession.waitFor { (list.adapter?.itemCount ?: 0) == 2 && list.findViewHolderForAdapterPosition(1) != null })
        assertTrue(shown(sheet).containsAll(listOf("结营考试", "21天写作训练营")))

        // An unanswered sheet is not sent.
        sheet.findViewById<View>(R.id.bly_test_list_submit).performClick()
        assertEquals("亲,你的题目还没做完哦~", toast())
        assertEquals(null, shadowOf(sheet).nextStartedActivity)

        pick(list, 0, 1)   // right: 找主题
        pick(list, 1, 2)   // wrong: 写长 (right is 写完)
        settle()
        sheet.findViewById<View>(R.id.bly_test_list_submit).performClick()
        assertTrue(TestSession.waitFor { sheet.isFinishing })
        val result = row("exam_results", "user_id" to uid, "product_id" to "501")!!
        assertEquals("50", result.getString("score"))

        val analysis = next(sheet, TestAnalyzeActivity::class.java)
        assertTrue(TestSession.waitFor { shown(analysis).any { it == "50分" } })
        assertTrue(shown(analysis).containsAll(listOf("我的答案：B", "正确答案：B")))
        analysis.findViewById<RecyclerView>(R.id.rlv_test_list).scrollToPosition(1)
        assertTrue(TestSession.waitFor { shown(analysis).containsAll(listOf("我的答案：C", "正确答案：A")) })

        // Once taken, the exam home offers the analysis and a retake instead of the start button.
        val again = Robolectric.buildActivity(TestHomeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TestHomeActivity::class.java).putExtra("intent_product_id", "501")).setup().get()
        assertTrue(TestSession.waitFor { shown(again).contains("21天写作训练营") })
        assertTrue(shown(again).containsAll(listOf("查看解析", "重新考试")))
        assertTrue(!shown(again).contains("开始考试"))
    }
}
