package com.jz.jzkjapp.ui.work

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.common.config.RouterManager
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.host.Device
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.main.mine.mynote.MyNotesActivity
import com.jz.jzkjapp.ui.work.detail.WorkDetailActivity
import com.jz.jzkjapp.ui.work.model.WriteInfoBean
import com.jz.jzkjapp.ui.work.submit.SubmitWriteActivity
import com.jz.stubserver.StubServer
import com.willy.ratingbar.ScaleRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.io.Serializable

/** A handwriting assignment: its writing points, the framed work handed in, and the work's page. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class WorksJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Test
    fun handInFramedWorkAndOpenIt() {
        val uid = TestSession.logIn("13900019001").user_info!!.user_id.toString()
        // The camp bought, as its buyers hand works in (a non-buyer's work page has no bottom bar).
        val order = Http.httpUserService.submitOrder(hashMapOf("product_id" to "501", "product_type" to "5", "pay_tool" to 1)).blockingFirst().data!!
        StubServer.markOrderPaid(order.order_no)
        val write = Robolectric.buildActivity(WriteActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), WriteActivity::class.java).putExtra("intent_chapter_id", "5011")).setup().get()
        assertTrue(TestSession.waitFor { (write.findViewById<RecyclerView>(R.id.rlv_write_words).adapter?.itemCount ?: 0) == 2 })
        assertTrue(TestSession.texts(write).containsAll(listOf("提交作品", "书写要点")))

        // The photo the user picks, handed on as WriteActivity hands it to the framing screen.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "work.png")
        photo.outputStream().use { Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val chapter = WriteActivity::class.java.getDeclaredField("chapterBean").apply { isAccessible = true }.get(write) as Serializable
        val submit = Robolectric.buildActivity(SubmitWriteActivity::class.java,
            Intent(write, SubmitWriteActivity::class.java).putExtra("intent_id", "1").putExtra("intent_url", photo.path)
                .putExtra("intent_work_id", "").putExtra("intent_work_type", 0).putExtra("intent_info", chapter)).setup().get()
        val frames = submit.findViewById<RecyclerView>(R.id.rlv_submit_write_bgs)
        assertTrue(TestSession.waitFor { (frames.adapter?.itemCount ?: 0) == 2 && frames.findViewHolderForAdapterPosition(1) != null })
        frames.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        TestSession.tap(submit.findViewById<View>(R.id.btn_submit_write))
        assertTrue(TestSession.waitFor { shadowOf(submit).peekNextStartedActivity() != null })
        assertTrue(submit.isFinishing)
        val work = TestSession.storedFirst("works", "user_id" to uid, "chapter_id" to "5011")!!
        assertEquals("2", work.getString("frame_id"))
        assertTrue(work.getString("image").contains("/cos/"))

        val next = shadowOf(submit).nextStartedActivity
        assertEquals(WorkDetailActivity::class.java.name, next?.component?.className)
        val detail = Robolectric.buildActivity(WorkDetailActivity::class.java, next).setup().get()
        // A new work waits for its teacher's review.
        assertTrue(TestSession.waitFor { TestSession.texts(detail).containsAll(listOf("我的作品", "Day1 找到你的写作主题", "老师正在点评中，请耐心等待")) })
        // It may be handed in again, and has no share bar yet.
        assertTrue(TestSession.texts(detail).toString(), "重新提交" in TestSession.texts(detail) && "分享" !in TestSession.texts(detail))

        // 我的创作 → 作品 lists it under its lesson's name.
        val mine = Robolectric.buildActivity(MyNotesActivity::class.java, Intent()).setup().get()
        val listed = TestSession.waitFor { "Day1 找到你的写作主题" in TestSession.texts(mine) }
        assertTrue(TestSession.texts(mine).toString(), listed)
    }

    /** The work on the wall, reviewed by its teacher, opens from its link with the review and its stars; 点赞 is stored. */
    @Test
    fun reviewedWorkShowsReviewAndTakesLike() {
        val uid = TestSession.logInRefreshed(TestSession.freshPhone("139")).user_info!!.user_id.toString()
        val device = Device(File(System.getProperty("screenshot.dir", "target/screens"), "work-review"))
        try {
            device.launch("jzkjapp://jzkjappkey/jzlantingdetail?works_id=1")
            device.run(settleMs = 20_000, maxMs = 30_000) { device.top is WorkDetailActivity && device.texts().containsAll(listOf("李老师的点评", "笔画")) }
            assertTrue(device.texts().toString(), device.texts().containsAll(listOf("老师点评", "推荐上墙", "李老师的点评",
                "起笔藏锋，横画平稳，「永」字的捺再舒展一些会更好。", "笔画", "优秀", "结构", "良好")))
            val stars = TestSession.views(device.find("rlv_work_detail_star")).filterIsInstance<ScaleRatingBar>().map { it.rating }
            assertEquals(listOf(5f, 4f), stars)
            // Reviewed: the share bar, and no more handing in again.
            assertTrue(device.texts().toString(), "分享" in device.texts() && "重新提交" !in device.texts())
            assertTrue(device.tap("lly_praise_layout"))
            device.run(settleMs = 5_000, maxMs = 10_000) { TestSession.storedFirst("likes", "user_id" to uid, "target" to "work", "target_id" to "1") != null }
            assertTrue(TestSession.storedFirst("likes", "user_id" to uid, "target" to "work", "target_id" to "1") != null)
        } finally {
            device.close()
        }
        // Its owner's 作品 list counts the same stored likes as the work's page.
        TestSession.logIn("13800000003")
        val listed = Http.getHttpStudyService().getMyWorkList(hashMapOf("page" to 1)).blockingFirst().data!!.list.first { it.id == "1" }
        assertEquals(TestSession.stored("likes", "target" to "work", "target_id" to "1").size, listed.upvote_num)
    }

    /** An in-app link to a work (as a banner or an ad opens it) shows that work's page with its review. */
    @Test
    fun workLinkInAppOpensThatWork() {
        TestSession.logIn(TestSession.freshPhone("139"))
        val detail = TestSession.open(WorkDetailActivity::class.java,
            TestSession.startedBy { RouterManager.jumpADRouter(it, "jzkjapp://jzkjappkey/jzlantingdetail?works_id=1") })
        assertTrue(TestSession.waitFor { "李老师的点评" in TestSession.texts(detail) })
    }

    /** 重新提交 with a new picture on a returned work hands that work in again: it waits for its review and is listed once. */
    @Test
    fun resubmitReturnedWorkUpdatesIt() {
        val uid = TestSession.logIn(TestSession.freshPhone("139")).user_info!!.user_id.toString()
        val order = Http.httpUserService.submitOrder(hashMapOf("product_id" to "501", "product_type" to "5", "pay_tool" to 1)).blockingFirst().data!!
        StubServer.markOrderPaid(order.order_no)
        // Day2's work handed in, then returned by its teacher with a reason.
        val id = Http.getHttpStudyService().submitWriteWork(hashMapOf("product_id" to "501", "chapter_id" to "5012", "frame_id" to "1",
            "image" to "{host}static/img/wk1.png")).blockingFirst().data!!.works_id.toString()
        TestSession.storeSet("works", id, "comment_status", 2)
        TestSession.storeSet("works", id, "reason", "字再写大一些")
        val returned = TestSession.open(WorkDetailActivity::class.java, TestSession.startedBy { WorkDetailActivity.start(it, id) })
        assertTrue(TestSession.waitFor { TestSession.texts(returned).containsAll(listOf("作品未通过，请重新提交", "重新提交")) })
        TestSession.tap(returned.findViewById<View>(R.id.tv_submit_btn))
        val write = TestSession.next(returned, WriteActivity::class.java)
        val chapter = WriteActivity::class.java.getDeclaredField("chapterBean").apply { isAccessible = true }
        assertTrue(TestSession.waitFor { chapter.get(write) != null })

        // The new photo, handed on with the work's id as WriteActivity hands the picked photo to the framing screen.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "again.png")
        photo.outputStream().use { Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val submit = TestSession.open(SubmitWriteActivity::class.java, Intent(write, SubmitWriteActivity::class.java).putExtra("intent_id", "1")
            .putExtra("intent_url", photo.path).putExtra("intent_work_id", id).putExtra("intent_work_type", 0).putExtra("intent_info", chapter.get(write) as Serializable))
        val frames = submit.findViewById<RecyclerView>(R.id.rlv_submit_write_bgs)
        assertTrue(TestSession.waitFor { frames.findViewHolderForAdapterPosition(1) != null })
        frames.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        TestSession.tap(submit.findViewById<View>(R.id.btn_submit_write))
        assertTrue(TestSession.waitFor { shadowOf(submit).peekNextStartedActivity() != null })
        val detail = TestSession.next(submit, WorkDetailActivity::class.java)
        assertEquals(id, detail.intent.getStringExtra("intent_id"))
        assertTrue(TestSession.waitFor { "老师正在点评中，请耐心等待" in TestSession.texts(detail) })
        val work = TestSession.storedFirst("works", "id" to id)!!
        assertTrue(work.getString("image").contains("/cos/") && work.getString("frame_id") == "2")

        // 我的创作 → 作品 lists it once.
        val mine = TestSession.open(MyNotesActivity::class.java)
        assertTrue(TestSession.waitFor { "Day2 列提纲" in TestSession.texts(mine) })
        assertEquals(1, TestSession.texts(mine).count { it == "Day2 列提纲" })
        assertEquals(1, TestSession.stored("works", "user_id" to uid).size)
    }

    /** A lesson whose answer comes with no writing points (a photo lesson, no missions) still opens its page. */
    @Test
    fun lessonWithoutWritingPointsOpens() {
        TestSession.logIn(TestSession.freshPhone("139"))
        val write = TestSession.open(WriteActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), WriteActivity::class.java).putExtra("intent_chapter_id", "5011"))
        assertTrue(TestSession.waitFor { (write.findViewById<RecyclerView>(R.id.rlv_write_words).adapter?.itemCount ?: 0) == 2 })
        // The answer for such a lesson: lanting_type "2" and an empty mission list.
        write.initSuccess(WriteInfoBean(lanting_type = "2", chapter_info = WriteInfoBean.ChapterInfoBean(chapter_id = "5011")))
        assertEquals(0, write.findViewById<RecyclerView>(R.id.rlv_write_words).adapter?.itemCount)
        assertEquals("拍摄要点", write.findViewById<android.widget.TextView>(R.id.tv_write_word_title).text.toString())
    }
}
