/*
 * Drives the case detail screen under Robolectric against a test server that starts once for the
 * class. One test logs in, opens case 1 of product 501, then likes it, collects it and comments on
 * it. Each of those steps is checked both on screen and in the server's stored records through
 * TestSession. The other test opens the share panel from the navigation bar, then the poster
 * dialog, and checks each panel's labels in order. Each test logs in before it builds the
 * activity.
 */
package com.jz.jzkjapp.ui.course

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.adapter.CaseCommentAdapter
import com.jz.jzkjapp.ui.main.mine.case_.detail.CoursesCaseDetailActivity
import com.jz.jzkjapp.widget.dialog.CoursesCaseDetailDialog
import com.jz.jzkjapp.widget.dialog.share.CoursesCaseShareDialog
import com.jz.jzkjapp.widget.dialog.common.CommentInputDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A course's learner cases: read one, like, collect and comment on it. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class CasesJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Test
    fun readCaseThenLikeCollectAndComment() {
        val phone = "13900022001"
        // The id is turned into a string because the stored records below are matched against
        // string values.
        val uid = TestSession.logIn(phone).user_info!!.user_id.toString()
        // setup() takes the activity through create, start and resume, so its loads begin here;
        // the extras name case 1 under product 501.
        val a = Robolectric.buildActivity(CoursesCaseDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CoursesCaseDetailActivity::class.java)
                .putExtra("intent_id", "1").putExtra("intent_product_id", "501")).setup().get()
        // Both the title and the zero comment count must be on screen before any control is
        // touched, so the detail has fully loaded.
        assertTrue(TestSession.waitFor { TestSession.texts(a).containsAll(listOf("我的第一篇公众号文章", "精彩评论 0")) })

        val like = a.findViewById<CheckBox>(R.id.cb_courses_case_detail_like)
        like.performClick()
        // The test treats the box becoming enabled again as the sign that the like has finished.
        // Only then does it read the count and the stored record.
        assertTrue(TestSession.waitFor { like.isEnabled })
        assertEquals("1", like.text.toString())
        // Likes and collects share the likes table and differ only by target, case against
        // case_collect (see the collect check below).
        assertNotNull(TestSession.storedFirst("likes", "user_id" to uid, "target" to "case", "target_id" to "1"))

        val collect = a.findViewById<CheckBox>(R.id.cb_courses_case_detail_collect)
        collect.performClick()
        assertTrue(TestSession.waitFor { collect.isEnabled })
        assertNotNull(TestSession.storedFirst("likes", "user_id" to uid, "target" to "case_collect", "target_id" to "1"))

        a.findViewById<View>(R.id.sll_courses_case_detail_input).performClick()
        // A predicate that is never true just lets time pass for the given bound, so the input
        // dialog can attach; the false result is ignored.
        TestSession.waitFor(300) { false }
        // single() fails unless exactly one input dialog is attached, and requireView() needs that
        // dialog to have built its view.
        val input = a.supportFragmentManager.fragments.filterIsInstance<CommentInputDialog>().single().requireView()
        input.findViewById<EditText>(R.id.edt_input_dialog_content).setText("提纲真的有用")
        input.findViewById<View>(R.id.tv_input_dialog_send).performClick()
        // The count moving from 0 to 1 shows the send was answered and the list reloaded.
        assertTrue(TestSession.waitFor { TestSession.texts(a).contains("精彩评论 1") })
        val comments = a.findViewById<RecyclerView>(R.id.rlv_courses_case_detail_comment).adapter as CaseCommentAdapter
        assertEquals("提纲真的有用", comments.data.single().content)
        // The store keeps the comment text under detail, while the adapter item exposes the same
        // text as content.
        assertEquals("提纲真的有用", TestSession.storedFirst("comments", "user_id" to uid, "target" to "case")!!.getString("detail"))
    }

    /** The case's share icon opens its share panel, worded; its 分享海报 opens the case's poster with its own panel. */
    @Test
    fun caseSharePanelThenPoster() {
        TestSession.logIn(TestSession.freshPhone("139"))
        val a = TestSession.open(CoursesCaseDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CoursesCaseDetailActivity::class.java)
                .putExtra("intent_id", "1").putExtra("intent_product_id", "501"))
        assertTrue(TestSession.waitFor { TestSession.texts(a).contains("我的第一篇公众号文章") })
        // On this screen the navigation bar's right button is the share icon.
        TestSession.tap(a.getNavigationBar().btnNavbarRight)
        assertTrue(TestSession.waitFor(3_000) { TestSession.dialog(a, CoursesCaseDetailDialog::class.java) != null })
        val panel = TestSession.dialog(a, CoursesCaseDetailDialog::class.java)!!
        // Comparing whole lists checks both which labels are shown and their order.
        assertEquals(listOf("微信好友", "朋友圈", "分享海报", "复制链接", "关闭"), TestSession.texts(panel))
        TestSession.tapText(panel, "分享海报")
        assertTrue(TestSession.waitFor {
            // The poster counts as ready only once its image view holds a drawable; the safe calls
            // keep the predicate false while the dialog or view is missing.
            TestSession.dialog(a, CoursesCaseShareDialog::class.java)?.findViewById<ImageView>(R.id.iv_share)?.drawable != null })
        val poster = TestSession.dialog(a, CoursesCaseShareDialog::class.java)!!
        // Compared with the first panel, the poster panel drops 分享海报 and 复制链接 and adds 保存图片.
        assertEquals(listOf("微信好友", "朋友圈", "保存图片", "关闭"), TestSession.texts(poster))
    }
}
