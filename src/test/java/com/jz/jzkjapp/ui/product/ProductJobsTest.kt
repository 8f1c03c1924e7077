/*
 * Drives the app's product-browsing screens in host-run tests against a test server started once
 * per class, and compares what each screen shows with what that server returns or stores. Deep
 * links go through link(), which launches a jzkjapp URI on a Device and waits for the expected
 * activity to be on top. The list starters are called from the main screen, and each opened screen
 * is finished to return there. Expected names come from HomeJobsTest's data and dataList helpers,
 * which read the server's endpoints, and from TestSession.stored rows, so the assertions follow
 * the served data rather than fixed titles.
 */
package com.jz.jzkjapp.ui.product

import android.app.Activity
import android.view.View
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.extension.couponStartAct
import com.jz.jzkjapp.extension.startCommonListAct
import com.jz.jzkjapp.host.Device
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.books.book.list.BookListActivity
import com.jz.jzkjapp.ui.books.list.BooksListActivity
import com.jz.jzkjapp.ui.books.partner.list.PartnerPlanListActivity
import com.jz.jzkjapp.ui.course.CourseListMainActivity
import com.jz.jzkjapp.ui.ebook.list.EbookListMainActivity
import com.jz.jzkjapp.ui.free.FreeAreaActivity
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.main.home.HomeJobsTest
import com.jz.jzkjapp.ui.main.home.HomeJobsTest.Companion.data
import com.jz.jzkjapp.ui.main.home.HomeJobsTest.Companion.dataList
import com.jz.jzkjapp.ui.main.home.HomeJobsTest.Companion.objects
import com.jz.jzkjapp.ui.product.all.ProductAllActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.io.File

/** All products by type / category, the product lists and the free area. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class ProductJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    private fun link(d: Device, path: String, screen: Class<out Activity>) {
        d.launch("jzkjapp://jzkjappkey$path")
        d.run(settleMs = 12_000, maxMs = 12_000) { screen.isInstance(d.top) }
        assertTrue("$path did not open ${screen.simpleName} (top ${d.top})", screen.isInstance(d.top))
        d.run(settleMs = 2_000, maxMs = 2_000)
    }

    /**
     * The unfiltered list is fetched with product_mode=0 and the 听书 filter with product_mode=2,
     * both with module_id=0 and type=1. The category strip must show every module name, and the
     * list must show the first three unfiltered names.
     */
    @Test fun productCategoryLinkListsAllProductsAndFiltersByType() {
        TestSession.logIn()
        val d = Device(File(System.getProperty("screenshot.dir", "/tmp/rt-screens"), "product-all"))
        link(d, "/jzproduct/category", ProductAllActivity::class.java)
        val a = d.top!!
        val all = data("api/product/getProductAllList", "page=1&limit=20&product_mode=0&module_id=0&type=1")
            .getJSONArray("list").objects().map { it.getString("name") }
        val modules = data("api/product/getProductModuleList").getJSONArray("list").objects().map { it.getString("name") }
        assertTrue("categories ${TestSession.texts(a.findViewById<View>(R.id.rlv_product_all_product_category))}, not $modules",
            TestSession.texts(a.findViewById<View>(R.id.rlv_product_all_product_category)).containsAll(modules))
        assertTrue("list shows ${TestSession.texts(a.findViewById<View>(R.id.rlv_product_all_list))}, not $all",
            TestSession.texts(a.findViewById<View>(R.id.rlv_product_all_list)).containsAll(all.take(3)))

        // 听书 keeps the audio books, book lists and reading plans.
        TestSession.viewWithText(a.findViewById(R.id.rlv_product_all_product_type), "听书")!!.let { it.parent as View }.performClick()
        // The 听书 filter is compared with the product_mode=2 response, whose rows must have product
        // types 1, 2 and 3 and no others.
        val listen = data("api/product/getProductAllList", "page=1&limit=20&product_mode=2&module_id=0&type=1").getJSONArray("list").objects()
        assertEquals(setOf("1", "2", "3"), listen.map { it.getString("product_type") }.toSet())
        // The filter counts as applied once the list shows fewer texts than the unfiltered
        // response has names.
        d.run(settleMs = 3_000, maxMs = 3_000) { TestSession.texts(a.findViewById<View>(R.id.rlv_product_all_list)).size < all.size }
        // Only texts that are unfiltered product names are kept, so other row labels are ignored.
        // They must equal the start of the filtered response in order: two visible titles must
        // match the first two listen names.
        val titles = TestSession.texts(a.findViewById<View>(R.id.rlv_product_all_list)).filter { it in all }
        assertTrue(titles.toString(), titles.isNotEmpty() && listen.map { it.getString("name") }.take(titles.size) == titles)
        // 最新优先 puts the audio book last on line first (热门优先 the most listened one).
        TestSession.viewWithText(a.findViewById(R.id.rlv_product_all_product_filter), "最新优先")!!.let { it.parent as View }.performClick()
        // The newest book is the stored row with the greatest online_date, compared as strings.
        // first() reads the first list text that is a product name, and it must become that book
        // within 3 s.
        val newest = TestSession.stored("books").maxByOrNull { it.getString("online_date") }!!.getString("name")
        fun first() = TestSession.texts(a.findViewById<View>(R.id.rlv_product_all_list)).firstOrNull { it in all }
        d.run(settleMs = 3_000, maxMs = 3_000) { first() == newest }
        assertEquals(newest, first())
        d.close()
    }

    /**
     * Starts from the main screen opened by HomeJobsTest.toMain. open() calls a starter on the
     * current top activity and waits up to 5 s for the screen to show all expected texts anywhere
     * in its window. It then finishes that screen and checks that MainActivity is back, so every
     * call begins from the main screen.
     */
    @Test fun listStartersOpenTheServedLists() {
        TestSession.logIn()
        val d = HomeJobsTest.toMain("product-lists")
        fun open(screen: Class<out Activity>, start: (Activity) -> Unit, expect: List<String>) {
            start(d.top!!)
            d.run(settleMs = 3_000, maxMs = 5_000) { screen.isInstance(d.top) && TestSession.texts(d.top!!.window.decorView).containsAll(expect) }
            assertTrue("${screen.simpleName} shows ${TestSession.texts(d.top?.window?.decorView)}, not $expect",
                screen.isInstance(d.top) && TestSession.texts(d.top!!.window.decorView).containsAll(expect))
            d.top!!.finish()
            d.run(settleMs = 1_000, maxMs = 1_000)
            assertTrue(d.top is MainActivity)
        }
        // startCommonListAct(1, 1) must show every book of getBookList for module 1, while (1, 0)
        // only needs the first three stored books.
        val books = data("api/book/getBookList", "page=1&module_id=1").getJSONArray("book_list").objects().map { it.getString("name") }
        open(BookListActivity::class.java, { it.startCommonListAct(1, 1) }, books)
        open(BookListActivity::class.java, { it.startCommonListAct(1, 0) }, TestSession.stored("books").map { it.getString("name") }.take(3))
        // The 全部 tab (module 0) of the book-list and reading-plan lists shows every stored one.
        open(BooksListActivity::class.java, { it.startCommonListAct(2, 0) }, TestSession.stored("booklists").map { it.getString("name") })
        open(PartnerPlanListActivity::class.java, { it.startCommonListAct(3, 0) }, TestSession.stored("plans").map { it.getString("name") })
        val courses = dataList("api/course/getCourseList", "page=1&limit=20&module_id=all&product_type=4").objects().map { it.getString("name") }
        // For the course list, only the first course of the served list is required.
        open(CourseListMainActivity::class.java, { it.startCommonListAct(4, 0) }, courses.take(1))
        // The e-book list's tabs are the server's modules; started on a module, it opens on that module's e-books.
        val modules = data("api/book/getModuleTypeList", "type=9").getJSONArray("module_list").objects().map { it.getString("name") }
        // The last type-9 module is used. Its e-books must be non-empty, or the second assertion
        // below would pass without checking anything.
        val module = data("api/book/getModuleTypeList", "type=9").getJSONArray("module_list").objects().last()
        val ebooks = dataList("api/ebook/getEbookList", "page=1&module_id=" + module.getInt("id")).objects().map { it.getString("name") }
        // Started directly rather than through open(), because the screen must show both the
        // module tabs and that module's e-books.
        d.top!!.startCommonListAct(8, module.getInt("id"))
        d.run(settleMs = 3_000, maxMs = 5_000) { d.top is EbookListMainActivity && d.texts().containsAll(modules + ebooks) }
        assertTrue("e-book tabs ${d.texts()}, not $modules", d.top is EbookListMainActivity && d.texts().containsAll(modules))
        assertTrue("${module.getString("name")} shows ${d.texts()}, not $ebooks", ebooks.isNotEmpty() && d.texts().containsAll(ebooks))
        // Finishing the screen and running 1 s returns to the main screen before the coupon lists
        // are opened.
        d.top!!.finish()
        d.run(settleMs = 1_000, maxMs = 1_000)
        // couponStartAct("", "", 3, "1") must list the first product of coupon 1's
        // getCouponsProducts page.
        val coupon = dataList("api/coupon/getCouponsProducts", "page=1&limit=20&id=1").objects().map { it.getString("name") }
        open(ProductListActivity::class.java, { it.couponStartAct("", "", 3, "1") }, coupon.take(1))
        // A course-only coupon (2) lists the courses only.
        val courses4 = dataList("api/coupon/getCouponsProducts", "page=1&limit=20&id=2").objects()
        // Coupon 2's served products must all be product_type 4 before its list screen is checked.
        assertEquals(setOf(4), courses4.map { it.getInt("product_type") }.toSet())
        open(ProductListActivity::class.java, { it.couponStartAct("", "", 3, "2") }, courses4.map { it.getString("name") }.take(1))
        d.close()
    }

    @Test fun freeLinkOpensTheFreeArea() {
        TestSession.logIn()
        val d = Device(File(System.getProperty("screenshot.dir", "/tmp/rt-screens"), "free-area"))
        link(d, "/jzfree", FreeAreaActivity::class.java)
        // The free area must show the first two titles of page 1, and no text may end in "| ",
        // which the message ties to a teacher without a description.
        val titles = dataList("api/free/getFreeAreaList", "page=1").objects().map { it.getString("title") }
        d.run(settleMs = 3_000, maxMs = 3_000) { d.texts().containsAll(titles.take(2)) }
        assertTrue("free area shows ${d.texts()}", d.texts().containsAll(titles.take(2)))
        assertTrue("a teacher without a description: ${d.texts()}", d.texts().none { it.endsWith("| ") })
        d.close()
    }
}
