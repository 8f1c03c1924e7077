package com.jz.jzkjapp.widget.dialog.distribute

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.model.AdDetailJsCallBackBean
import com.jz.jzkjapp.ui.course.detail.CourseDetailActivity
import com.jz.jzkjapp.widget.dialog.manager.DistributeShareManager
import com.jz.jzkjapp.widget.dialog.share.CourseDistributePosterDialog
import com.jz.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Distribution: a distributor shares a course from its detail page, with the earnings text and a poster. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class DistributeJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    /** Opens course [id]'s detail, taps its 分享 badge and answers the distribute dialog once it names the course. */
    private fun distributeDialog(id: String, name: String): Pair<CourseDetailActivity, View> {
        val a = TestSession.open(CourseDetailActivity::class.java, TestSession.startedBy { it.startCommonDetailAct(id, "4") })
        val badge = a.findViewById<TextView>(R.id.tv_activity_course_detail_distribute)
        assertTrue(TestSession.waitFor { a.findViewById<View>(R.id.ll_activity_course_detail_distribute).isShown && badge.text == "分享" })
        TestSession.tap(badge)
        assertTrue(TestSession.waitFor { TestSession.dialog(a, CourseDistributeDialog::class.java)?.let { name in TestSession.texts(it) } == true })
        return a to TestSession.dialog(a, CourseDistributeDialog::class.java)!!
    }

    @Test
    fun distributorSharesCourseWithPoster() {
        StubServer.reset()
        // A distributor's Mine tab shows 阅读推广 (is_show_entry 1 with a link).
        assertEquals("1", TestSession.logIn("13800000005").activity_config.distribute.is_show_entry)
        // The dialog shows the course's earnings text in the distributor's (type 2) style.
        val (a, dialog) = distributeDialog("401", "高效学习方法20讲")
        assertEquals(R.mipmap.bg_course_distribute_2, shadowOf(dialog.findViewById<ImageView>(R.id.iv_dialog_course_distribute_bg).drawable).createdFromResId)
        assertEquals(a.getColor(R.color.course_distribute_color_2), dialog.findViewById<TextView>(R.id.tv_dialog_course_distribute_title).currentTextColor)

        // 生成海报 opens the poster dialog, which shows the poster once it is drawn.
        TestSession.tap(dialog.findViewById(R.id.lly_share_dialog_share_poster))
        assertTrue(TestSession.waitFor { TestSession.dialog(a, CourseDistributePosterDialog::class.java)
            ?.findViewById<ImageView>(R.id.iv_share)?.drawable != null })
    }

    /** The dialog's art and text colour are picked by offsetting pinned resource ids by the distributor type (1-3). */
    @Test
    fun distributorTypesPickTheirArt() {
        TestSession.logIn("13800000005")
        val a = TestSession.open(CourseDetailActivity::class.java, TestSession.startedBy { it.startCommonDetailAct("402", "4") })
        val art = listOf(Triple(R.mipmap.bg_course_distribute_1, R.mipmap.icon_course_distribute_share_1, R.color.course_distribute_color_1),
            Triple(R.mipmap.bg_course_distribute_2, R.mipmap.icon_course_distribute_share_2, R.color.course_distribute_color_2),
            Triple(R.mipmap.bg_course_distribute_3, R.mipmap.icon_course_distribute_share_3, R.color.course_distribute_color_3))
        for ((i, expected) in art.withIndex()) {
            DistributeShareManager().showDistributeShareDialog(a, AdDetailJsCallBackBean().apply {
                distribute = AdDetailJsCallBackBean.Distribute().apply { product_id = "402"; product_type = "4"; type = i + 1 }
            })
            assertTrue(TestSession.waitFor(3_000) { TestSession.dialog(a, CourseDistributeDialog::class.java) != null })
            val d = TestSession.dialog(a, CourseDistributeDialog::class.java)
            assertNotNull(d)
            assertEquals(expected.first, shadowOf(d!!.findViewById<ImageView>(R.id.iv_dialog_course_distribute_bg).drawable).createdFromResId)
            assertEquals(expected.second, shadowOf(d.findViewById<ImageView>(R.id.ll_dialog_course_distribute_share).drawable).createdFromResId)
            assertEquals(a.getColor(expected.third), d.findViewById<TextView>(R.id.tv_dialog_course_distribute_desc).currentTextColor)
            a.supportFragmentManager.fragments.filterIsInstance<CourseDistributeDialog>().forEach { it.dismissAllowingStateLoss() }
            assertTrue(TestSession.waitFor(3_000) { TestSession.dialog(a, CourseDistributeDialog::class.java) == null })
        }
    }

    /**
     * A distributor's Mine entry carries the promotion cover and the time of the newest promotion (its red dot); a
     * course in its extra-earnings period says 限时多赚, and its copied link is the course's page with the distributor's id.
     */
    @Test
    fun promotionEntryExtraEarningsAndLink() {
        StubServer.reset()
        val info = TestSession.logIn("13800000005")
        assertTrue(info.activity_config.distribute.center_cover.endsWith("static/img/distribute_center.png"))
        assertEquals(TestSession.storedFirst("vip_products", "product_id" to 17)!!.getInt("distribute_time"), info.activity_config.distribute.red_time)
        val (a, dialog) = distributeDialog("404", "时间管理12讲")
        assertTrue(dialog.findViewById<View>(R.id.fl_viewgroup_course_detail_distribute_money).isShown)
        assertEquals("限时多赚¥5.00", dialog.findViewById<TextView>(R.id.tv_viewgroup_course_detail_distribute_money).text.toString())
        TestSession.tapText(dialog, "复制链接")
        val clip = (a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text.toString()
        assertTrue(clip, clip.endsWith("h5/product.html?product_id=404&share_user_id=5"))
    }
}
