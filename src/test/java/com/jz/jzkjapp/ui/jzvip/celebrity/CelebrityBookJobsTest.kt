package com.jz.jzkjapp.ui.jzvip.celebrity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job #60 (celebrity lectures): the celebrities and the books they read. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class CelebrityBookJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Before fun consent() = TestSession.agree()

    private fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The list row that shows [text]. */
    private fun rowOf(root: View, text: String): View? {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View? = find(root) ?: return null
        while (v != null && v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as? View
        return v
    }

    @Test
    fun celebrityBooksListKolsAndBooks() {
        TestSession.logIn("13800006001")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        CelebrityBookActivity.start(from)
        val a = Robolectric.buildActivity(CelebrityBookActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        assertTrue(TestSession.waitFor { texts(a.window.decorView).containsAll(listOf("许老师", "教育学博士", "非暴力沟通", "正面管教", "2.7万人已学")) })
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))

        // A celebrity's book opens its detail screen.
        rowOf(a.window.decorView, "正面管教")!!.performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals("com.jz.jzkjapp.ui.books.book.detail.BookDetailActivity", next.component?.className)
        assertEquals("105", next.getStringExtra("intent_product_id"))
    }
}
