/*
 * Drives search from the main screen through the device helper from HomeJobsTest. It opens search
 * from the home box, then runs an empty query and a typed one. It checks result sections and their
 * order, taps a result, and cancels back to the history. Expected words and results are read from
 * the same stub endpoints the app calls, so the test follows whatever the stub serves rather than
 * fixed strings.
 */
package com.jz.jzkjapp.ui.main.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.main.home.HomeJobsTest
import com.jz.jzkjapp.ui.main.home.HomeJobsTest.Companion.data
import com.jz.jzkjapp.ui.main.home.HomeJobsTest.Companion.dataList
import com.jz.jzkjapp.ui.main.home.HomeJobsTest.Companion.objects
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Search from the home tab's search box. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class SearchJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Test fun searchFromHomeShowsHotWordsResultsAndOpensAResult() {
        TestSession.logIn()
        val d = HomeJobsTest.toMain("search")
        assertTrue(d.tap("sll_home_goto_search"))
        // Only the names of the stub's hot-search entries are compared.
        val hot = dataList("api/search/getHotSearchList").objects().map { it.getString("name") }
        // The safe cast keeps the condition false, not failing, while the search screen is not yet
        // on top.
        d.run(settleMs = 3_000, maxMs = 5_000) {
            (d.top as? SearchActivity)?.let { TestSession.texts(it.findViewById<View>(R.id.rlv_search_hots)).containsAll(hot) } == true
        }
        val search = d.top as SearchActivity
        // Repeats the check with a message, since the wait above can end at maxMs without it.
        assertTrue("hot words $hot not shown", TestSession.texts(search.findViewById<View>(R.id.rlv_search_hots)).containsAll(hot))

        // An empty query is refused with a hint.
        val input = search.findViewById<EditText>(R.id.edt_search_input)
        // Triggers the keyboard's search action directly, as a user pressing search with no text
        // would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Built from the input's hint, so the expected toast follows the layout's hint text.
        assertEquals("请输入" + input.hint, TestSession.toast())

        // A typed query shows the server's matches, grouped, and is kept in the history.
        input.setText("学习")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The expected first course is fetched with the query parameter the app sends for the
        // typed text.
        val course = data("api/search/getSearchResultList", "name=%E5%AD%A6%E4%B9%A0").getJSONArray("course_list").getJSONObject(0)
        val results = search.findViewById<RecyclerView>(R.id.rlv_search_results)
        d.run(settleMs = 3_000, maxMs = 5_000) { TestSession.texts(results).contains(course.getString("name")) }
        val shown = TestSession.texts(results)
        assertTrue("results $shown", shown.contains("精品课") && shown.contains(course.getString("name")))
        assertTrue("book section for a query no book matches: $shown", !shown.contains("精华书"))
        assertEquals(View.GONE, search.findViewById<View>(R.id.nrlv_search).visibility)
        // The section's title heads its results.
        fun y(v: View) = IntArray(2).also(v::getLocationOnScreen)[1]
        assertTrue(y(TestSession.viewWithText(results, "精品课")!!) < y(TestSession.viewWithText(results, course.getString("name"))!!))

        // Tapping a result opens its detail page.
        TestSession.viewWithText(results, course.getString("name"))!!.let { v ->
            generateSequence(v) { it.parent as? View }.first { it.parent is RecyclerView && (it.parent as View).id != R.id.rlv_search_results }
        }.performClick()
        // peek leaves the started intent in place rather than consuming it.
        val next = org.robolectric.Shadows.shadowOf(d.app).peekNextStartedActivity()
        assertEquals(course.getString("product_id"), next.getStringExtra("intent_product_id"))

        // 取消 brings back the history panel, which keeps the query.
        assertTrue(TestSession.tap(search.findViewById(R.id.tv_searh_start)))
        val history = search.findViewById<View>(R.id.rlv_search_history)
        d.run(settleMs = 1_000, maxMs = 3_000) { TestSession.texts(history).contains("学习") }
        assertTrue(TestSession.texts(history).contains("学习"))
        d.close()
    }
}
