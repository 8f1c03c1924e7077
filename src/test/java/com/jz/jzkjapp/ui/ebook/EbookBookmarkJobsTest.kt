/*
 * Tests cover book 801 in the reader: one adds and deletes a bookmark, the other writes a review.
 * openReader builds the reader from a product id and type, and waits until the book detail and the
 * laid-out current chapter exist in ReadBook's shared state. Bookmarks are checked in three places
 * that must agree: the server's ebook_marks rows, the activity's ebookmarkBeans, and the bookmark
 * tab of the tab dialog. The review test reads the stored note, then follows the started activity
 * to the post page.
 */
package com.jz.jzkjapp.ui.ebook

import android.content.Intent
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.ebook.textpage.EbookTextPageActivity
import com.jz.jzkjapp.ui.ebook.textpage.tab.bookmark.BookmarkFragment
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.detail.CommunityTopicDetailActivity
import com.jz.jzkjapp.widget.dialog.EbookTabDialog
import com.jz.jzkjapp.widget.dialog.InputDialog
import com.jz.jzkjapp.widget.view.page.helper.ReadBook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Bookmarks in the e-book reader (add, list in the tab dialog, delete) and writing a review from it. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class EbookBookmarkJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    /** The reader on book 801, as the detail page's read button opens it, once its first chapter is laid out. */
    private fun openReader(): EbookTextPageActivity {
        // Product id 801 with type 8 is the same pair of extras the detail page's read button
        // passes.
        val intent = Intent(RuntimeEnvironment.getApplication(), EbookTextPageActivity::class.java)
            .putExtra("intent_product_id", "801").putExtra("intent_product_type", "8")
        val r = TestSession.open(EbookTextPageActivity::class.java, intent)
        // The 8-second wait covers loading the book and laying out its first chapter, because
        // marking needs ReadBook.curTextChapter.
        assertTrue("book did not open", TestSession.waitFor(8_000) { r.ebookDetailBean != null && ReadBook.curTextChapter != null })
        return r
    }

    /**
     * Every call queries the store again, so polling it sees rows being added or removed.
     */
    private fun marks(uid: String) = TestSession.stored("ebook_marks", "user_id" to uid, "product_id" to "801")

    /** Opens the bookmark tab of the reader's tab dialog and checks that it lists the chapters [names]. */
    private fun assertListed(r: EbookTextPageActivity, names: List<String>) {
        TestSession.tap(r.findViewById(R.id.tv_ebook_text_page_mark))
        assertTrue(TestSession.waitFor { TestSession.dialog(r, EbookTabDialog::class.java) != null })
        // last() takes the most recently added EbookTabDialog, the one this tap opened.
        val tab = r.supportFragmentManager.fragments.filterIsInstance<EbookTabDialog>().last()
        // The bookmark child fragment must be resumed before its list is read.
        assertTrue(TestSession.waitFor { tab.childFragmentManager.fragments.any { it is BookmarkFragment && it.isResumed } })
        val marks = tab.childFragmentManager.fragments.filterIsInstance<BookmarkFragment>().first()
        // The predicate is never true, so this is a fixed one-second pause for the list to fill.
        TestSession.waitFor(1_000) { false }
        // The fragment's data list must match exactly. For an empty list, containsAll on the rows
        // below is always true, so the empty case rests on this line.
        assertEquals(names, marks.list.map { it.name })
        val rows = TestSession.laidOut(marks.requireView().findViewById<RecyclerView>(R.id.rlv_bookmark))
        assertTrue(TestSession.texts(rows).containsAll(names))
        // Dismissing the tab dialog here lets the next call open a fresh one.
        tab.dismiss()
    }

    @Test fun addListAndDeleteBookmark() {
        val uid = TestSession.logIn("13800003301").user_info.user_id.toString()
        val r = openReader()
        // The mark button is taken by position, as the first child of the navigation bar's last
        // child, so it follows that layout.
        val markButton = (r.navigationBar.getChildAt(r.navigationBar.childCount - 1) as ViewGroup).getChildAt(0)
        // The current chapter's url is compared with the path stored for the bookmark.
        val chapter = ReadBook.curTextChapter!!.url

        TestSession.tap(markButton)
        // The toast is read right after the tap, with no wait.
        assertEquals("已添加到书签列表", TestSession.toast())
        // Adding a bookmark is checked both on the server (one row) and in the activity's own
        // list.
        assertTrue("not stored", TestSession.waitFor { marks(uid).size == 1 })
        assertEquals(chapter, marks(uid)[0].getString("path"))
        assertTrue(TestSession.waitFor { r.ebookmarkBeans.size == 1 })
        assertListed(r, listOf("第一章"))

        // The same button on the marked chapter deletes its bookmark.
        TestSession.tap(markButton)
        assertEquals("已删除该书签", TestSession.toast())
        assertTrue("not deleted", TestSession.waitFor { marks(uid).isEmpty() })
        assertTrue(TestSession.waitFor { r.ebookmarkBeans.isEmpty() })
        // After deletion the bookmark tab lists nothing.
        assertListed(r, emptyList())
    }

    @Test fun writeReviewFromReader() {
        val uid = TestSession.logIn("13800003302").user_info.user_id.toString()
        val r = openReader()
        TestSession.tap(r.findViewById(R.id.tv_ebook_text_page_add_note))
        // The wait holds until the InputDialog's view exists, because its fields are looked up on
        // that view.
        assertTrue(TestSession.waitFor { r.supportFragmentManager.fragments.any { it is InputDialog && it.view != null } })
        val input = r.supportFragmentManager.fragments.filterIsInstance<InputDialog>().last().requireView()
        assertEquals("写书评", input.findViewById<TextView>(R.id.tv_input_dialog_title).text.toString())
        input.findViewById<EditText>(R.id.edt_input_dialog_content).setText("小王子让我想起了童年")
        TestSession.tap(input.findViewById(R.id.tv_input_dialog_send))

        // The note is found by user_id alone, so this user must have no earlier notes.
        assertTrue("no note stored", TestSession.waitFor { TestSession.storedFirst("notes", "user_id" to uid) != null })
        val note = TestSession.storedFirst("notes", "user_id" to uid)!!
        assertEquals("801", note.optString("product_id"))
        assertEquals("小王子让我想起了童年", note.optString("detail"))
        // The new review opens in its detail page: the user's own post of it.
        assertTrue(TestSession.waitFor { shadowOf(r).peekNextStartedActivity() != null })
        val post = TestSession.next(r, CommunityTopicDetailActivity::class.java)
        assertTrue(TestSession.waitFor { "小王子让我想起了童年" in TestSession.texts(post) })
    }
}
