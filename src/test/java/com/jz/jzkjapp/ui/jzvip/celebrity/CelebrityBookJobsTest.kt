/*
 * Drives the celebrity-book screen under the host runner, with a stub server started once for the
 * class and consent given before each test. Each test logs in, opens the screen through its own
 * start helper and waits for the loaded texts. It then checks either what a tapped row starts or
 * which view of a row holds the book name.
 */
package com.jz.jzkjapp.ui.jzvip.celebrity

import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Celebrity lectures: the celebrities and the books they read. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class CelebrityBookJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Before fun consent() = TestSession.agree()

    @Test
    fun celebrityBooksListKolsAndBooks() {
        TestSession.logIn("13800006001")
        val a = TestSession.open(CelebrityBookActivity::class.java, TestSession.startedBy { CelebrityBookActivity.start(it) })
        // The check is repeated until all five texts are shown at once: the kol's name and title,
        // both book names and the learner count.
        assertTrue(TestSession.waitFor { TestSession.texts(a).containsAll(listOf("许老师", "教育学博士", "非暴力沟通", "正面管教", "2.7万人已学")) })

        // A celebrity's book opens its detail screen.
        TestSession.tap(TestSession.rowOf(a.window.decorView, "正面管教")!!)
        // The tap only records the intent in the shadow. The target class is therefore compared by
        // its name string, and the product id 105 is read from the intent's extra.
        val next = shadowOf(a).nextStartedActivity
        assertEquals("com.jz.jzkjapp.ui.books.book.detail.BookDetailActivity", next.component?.className)
        assertEquals("105", next.getStringExtra("intent_product_id"))
    }

    /** A celebrity's book row carries the book's name as its title. */
    @Test
    fun celebrityBookRowsShowTheBookName() {
        TestSession.logIn("13800006001")
        val a = TestSession.open(CelebrityBookActivity::class.java, TestSession.startedBy { CelebrityBookActivity.start(it) })
        assertTrue(TestSession.waitFor { TestSession.texts(a).contains("非暴力沟通") })
        // rowOf finds the row that holds this text, and the check then requires that the text sits
        // in that row's title_tv and not in another view of the row.
        assertEquals("非暴力沟通", TestSession.rowOf(a.window.decorView, "非暴力沟通")!!.findViewById<TextView>(R.id.title_tv).text.toString())
    }
}
