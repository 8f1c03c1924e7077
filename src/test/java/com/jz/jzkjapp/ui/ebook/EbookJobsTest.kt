/*
 * Tests cover book detail pages, buying, and the reader for books 801 and 802. openDetail gets its
 * intent from the app's own startCommonDetailAct, checks that it targets EbookDetailActivity,
 * builds it, and waits for the book name. Buyers are set up with a fresh phone: an order is placed
 * through Http.httpUserService and then marked paid on StubServer before any page opens. Reader
 * progress is observed through ReadBook's static book and curTextChapter, which stay across
 * activities, and through progress rows the server stores.
 */
package com.jz.jzkjapp.ui.ebook

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.ebook.detail.EbookDetailActivity
import com.jz.jzkjapp.ui.ebook.textpage.EbookTextPageActivity
import com.jz.jzkjapp.widget.dialog.EbookTabDialog
import com.jz.jzkjapp.widget.view.page.helper.ReadBook
import com.jz.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An e-book's detail and buying it, and reading it. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class EbookJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    /** The intent the app's own starter builds for a list item of product [type]. */
    private fun detailIntent(id: String, type: String) = TestSession.startedBy { it.startCommonDetailAct(id, type) }

    private fun openDetail(id: String): EbookDetailActivity {
        val intent = detailIntent(id, "8")
        // Product type 8 has to route to the e-book detail page.
        assertEquals(EbookDetailActivity::class.java.name, intent.component?.className)
        val a = Robolectric.buildActivity(EbookDetailActivity::class.java, intent).setup().get()
        // A non-empty book name is taken as the sign that the detail has loaded. The wait allows 5
        // seconds.
        assertTrue("detail did not load", TestSession.waitFor(5_000) { a.findViewById<TextView>(R.id.tv_ebook_detail_name).text.isNotEmpty() })
        return a
    }

    /**
     * text reads a TextView's text as a String, and shown counts only VISIBLE, so INVISIBLE and
     * GONE both read as not shown.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test fun ebookDetailForReaderAndBuyer() {
        // A reader who has not bought it: the price, the buy button and the free trial.
        TestSession.logIn("13800000032")
        val d = openDetail("801")
        assertEquals(listOf("小王子", "作者：圣埃克苏佩里", "¥12", "6.3万人听过"),
            listOf(R.id.tv_ebook_detail_name, R.id.tv_ebook_detail_des, R.id.tv_ebook_detail_price, R.id.tv_ebook_detail_had_learn).map { d.text(it) })
        // The first argument is only the failure message. Both the buy and try buttons must show.
        assertEquals("buy/try", listOf(true, true), listOf(d.shown(R.id.tv_ebook_detail_buy), d.shown(R.id.tv_ebook_detail_try)))
        assertTrue(!d.shown(R.id.tv_ebook_detail_learn))
        // The catalogue lists the book's three chapters.
        assertEquals(3, d.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rlv_ebook_detail_catalog).adapter!!.itemCount)
        // The buy button prints the price with two decimals, while the price field above shows
        // ¥12.
        assertEquals("立即购买 ¥12.00", d.text(R.id.tv_ebook_detail_buy))
        // The trial opens the reader on this book, at no chosen chapter.
        assertTrue(TestSession.tap(d.findViewById(R.id.tv_ebook_detail_try)))
        val read = shadowOf(d).nextStartedActivity
        assertEquals(EbookTextPageActivity::class.java.name, read.component?.className)
        assertEquals("801", read.getStringExtra("intent_product_id"))
        assertNull(read.getStringExtra("intent_position"))

        // Its buyer (user 1, 40% read) gets the read button and the progress, not the buy buttons.
        TestSession.logIn("13800000001")
        val b = openDetail("801")
        assertTrue(b.shown(R.id.tv_ebook_detail_learn) && !b.shown(R.id.tv_ebook_detail_buy) && !b.shown(R.id.tv_ebook_detail_try))
        assertTrue(TestSession.tap(b.findViewById(R.id.tv_ebook_detail_learn)))
        assertEquals(EbookTextPageActivity::class.java.name, shadowOf(b).nextStartedActivity.component?.className)
    }

    /** A buyer who has read 40% of 801 reads 已学习40% beside a horizontal bar at 40 within the detail's 48dp. */
    @Test fun buyerSeesStudyProgress() {
        // freshPhone with the 138 prefix gives a new account with no orders or progress.
        TestSession.logIn(TestSession.freshPhone("138"))
        // blockingFirst waits for the order response; data!! fails the test if the body has no
        // data.
        val order = Http.httpUserService.submitOrder(hashMapOf("product_id" to "801", "product_type" to "8", "pay_tool" to 1)).blockingFirst().data!!
        // markOrderPaid makes the account a buyer without going through a payment flow.
        assertTrue(StubServer.markOrderPaid(order.order_no))
        // Progress of 40 for chapter 8012 is reported before the detail opens, so the page loads
        // it on open.
        Http.httpMainService.reportEbookProgress(hashMapOf("product_id" to "801", "chapter_id" to "8012", "path" to "Text/ch8012.xhtml", "percent" to 40)).blockingFirst()
        val d = openDetail("801")
        val spb = d.findViewById<View>(R.id.spb_ebook_detail)
        val title = spb.findViewById<TextView>(R.id.tv_study_progress_title)
        val bar = spb.findViewById<ProgressBar>(R.id.pb_study_progress)
        // The title must be shown and have a height before its size can be compared.
        assertTrue("progress not laid out", TestSession.waitFor(3_000) { title.isShown && title.height > 0 })
        assertEquals("已学习40%", title.text.toString())
        // The title fits within the progress view's height, and a bar height of at least 1 but
        // less than its width means it is laid out horizontally.
        assertTrue("text outside the view", title.height <= spb.height && bar.height in 1 until bar.width)
        // The bar must be determinate, with max 100 and progress 40.
        assertEquals(listOf(false, 100, 40), listOf(bar.isIndeterminate, bar.max, bar.progress))
    }

    @Test fun readTrialChapterReportsProgress() {
        val uid = TestSession.logIn("13800000033").user_info.user_id.toString()
        // The reader as a catalogue row of the detail opens it: the book at its second chapter.
        val intent = Intent(RuntimeEnvironment.getApplication(), EbookTextPageActivity::class.java)
            .putExtra("intent_product_id", "801").putExtra("intent_position", "Text/ch8012.xhtml")
        // No product type extra is passed, only the id and the chapter path.
        val r = Robolectric.buildActivity(EbookTextPageActivity::class.java, intent).setup().get()
        
        assertTrue("book did not open", TestSession.waitFor(8_000) { r.ebookDetailBean != null })
        // Not bought: the reader offers the book at its price.
        assertEquals("¥12 立即购买", r.text(R.id.tv_ebook_text_page_goto_buy))
        assertTrue(r.shown(R.id.cv_ebook_text_page_pay))
        // The reading position is stored for this reader and chapter, its percent as a fraction.
        assertTrue("no progress", TestSession.waitFor(3_000) { progress(uid) != null })
        val p = progress(uid)!!
        // schedule must equal percent divided by 100, e.g. percent 40 gives 0.4, within 1e-9.
        assertEquals(p.getDouble("percent") / 100, p.getDouble("schedule"), 1e-9)
    }

    @Test fun buyerOpensSecondChapterFromCatalogue() {
        // A buyer of 802 gets the whole book, not its one-chapter trial: 目录 → 第二章 opens that chapter.
        TestSession.logIn(TestSession.freshPhone("138"))
        val order = Http.httpUserService.submitOrder(hashMapOf("product_id" to "802", "product_type" to "8", "pay_tool" to 1)).blockingFirst().data!!
        assertTrue(StubServer.markOrderPaid(order.order_no))
        val d = openDetail("802")
        assertTrue(TestSession.tap(d.findViewById(R.id.tv_ebook_detail_learn)))
        // next takes the intent the learn tap started and builds the reader from it.
        val r = TestSession.next(d, EbookTextPageActivity::class.java)
        assertTrue("book did not open", TestSession.waitFor(8_000) { r.ebookDetailBean != null && ReadBook.curTextChapter != null })
        // For a buyer the book comes with is_try_reading 0, so every chapter is open.
        assertEquals(0, r.ebookDetailBean!!.book.is_try_reading)
        TestSession.tap(r.findViewById(R.id.tv_ebook_text_page_list))
        // viewWithText is given the dialog lookup as it is, and the wait holds until the second
        // chapter's title shows.
        assertTrue(TestSession.waitFor { TestSession.viewWithText(TestSession.dialog(r, EbookTabDialog::class.java), "第二章 论题和结论") != null })
        TestSession.tapText(TestSession.dialog(r, EbookTabDialog::class.java)!!, "第二章 论题和结论")
        // Tapping the title must move ReadBook to the second chapter's file within 5 seconds.
        assertTrue("chapter 2 not opened", TestSession.waitFor(5_000) { ReadBook.curTextChapter?.url == "Text/ch8022.xhtml" })
    }

    @Test fun catalogueSurvivesRecreation() {
        // The reader recreated (a rotation) with 目录 open: the dialog comes back with the book's chapters.
        TestSession.logIn(TestSession.freshPhone("138"))
        val order = Http.httpUserService.submitOrder(hashMapOf("product_id" to "802", "product_type" to "8", "pay_tool" to 1)).blockingFirst().data!!
        assertTrue(StubServer.markOrderPaid(order.order_no))
        val intent = Intent(RuntimeEnvironment.getApplication(), EbookTextPageActivity::class.java)
            .putExtra("intent_product_id", "802").putExtra("intent_product_type", "8")
        // The controller c is kept so the lifecycle can be driven by hand below.
        val c = Robolectric.buildActivity(EbookTextPageActivity::class.java, intent).setup()
        val r = c.get()
        assertTrue("book did not open", TestSession.waitFor(8_000) { r.ebookDetailBean != null && ReadBook.curTextChapter != null })
        TestSession.tap(r.findViewById(R.id.tv_ebook_text_page_list))
        assertTrue(TestSession.waitFor { TestSession.viewWithText(TestSession.dialog(r, EbookTabDialog::class.java), "第二章 论题和结论") != null })
        val state = Bundle()
        // The lifecycle runs pause, stop, save into the bundle, then destroy, the order the system
        // uses when it recreates an activity.
        c.pause().stop().saveInstanceState(state).destroy()
        // A new reader is built from the same intent and restored from the saved bundle, and the
        // dialog must come back on its own.
        val b = Robolectric.buildActivity(EbookTextPageActivity::class.java, intent).setup(state).get()
        assertTrue(TestSession.waitFor { TestSession.viewWithText(TestSession.dialog(b, EbookTabDialog::class.java), "第二章 论题和结论") != null })
    }

    @Test fun buyerOpensTheBookAgain() {
        // A second open (chapters already in the app's database): 目录 → 第二章 opens it and leaving reports it.
        val uid = TestSession.logIn(TestSession.freshPhone("138")).user_info.user_id.toString()
        val order = Http.httpUserService.submitOrder(hashMapOf("product_id" to "802", "product_type" to "8", "pay_tool" to 1)).blockingFirst().data!!
        assertTrue(StubServer.markOrderPaid(order.order_no))
        val d = openDetail("802")
        // Pass 0 opens and leaves the book. Pass 1 opens it again and switches to the second
        // chapter.
        repeat(2) {
            // ReadBook.book is shared across readers, so the previous instance is kept to detect
            // by identity that a new one loaded.
            val before = ReadBook.book
            TestSession.tap(d.findViewById(R.id.tv_ebook_detail_learn))
            val r = TestSession.next(d, EbookTextPageActivity::class.java)
            // Both opens start at the first chapter, Text/ch8021.xhtml.
            assertTrue("book did not open", TestSession.waitFor(8_000) { ReadBook.book !== before && ReadBook.curTextChapter?.url == "Text/ch8021.xhtml" })
            if (it == 1) {
                TestSession.tap(r.findViewById(R.id.tv_ebook_text_page_list))
                assertTrue(TestSession.waitFor { TestSession.viewWithText(TestSession.dialog(r, EbookTabDialog::class.java), "第二章 论题和结论") != null })
                TestSession.tapText(TestSession.dialog(r, EbookTabDialog::class.java)!!, "第二章 论题和结论")
                assertTrue("chapter 2 not opened", TestSession.waitFor(5_000) { ReadBook.curTextChapter?.url == "Text/ch8022.xhtml" })
            }
            // Finishing the reader is the leaving that the progress check after the loop relies
            // on.
            r.finish()
        }
        // The stored row must name book 8022, the chapter last opened on the second pass.
        assertTrue("no progress", TestSession.waitFor(3_000) { TestSession.storedFirst("progress", "user_id" to uid, "product_id" to "802", "book_id" to "8022") != null })
    }

    /**
     * This row is for product 801 at chapter 8012, the one readTrialChapterReportsProgress opens.
     */
    private fun progress(uid: String) = TestSession.storedFirst("progress", "user_id" to uid, "product_id" to "801", "book_id" to "8012")
}
