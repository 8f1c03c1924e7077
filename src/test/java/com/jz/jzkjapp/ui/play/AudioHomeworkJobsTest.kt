/*
 * Exercises the homework entry of lesson players against the stub server. A new user buys camp
 * product 501 through an order the stub marks paid. The audio lesson's entry is tapped before and
 * after a homework submission, giving first the homework screen, then a TipsDialog whose confirm
 * opens the handed-in homework. A second test does the same for video lesson 4022, switching its
 * is_work on in the stub store for the test and back off afterwards.
 */
package com.jz.jzkjapp.ui.play

import android.view.View
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.extension.startAudioAct
import com.jz.jzkjapp.extension.startVideoAct
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.test.homework.detail.HomeworkDetailActivity
import com.jz.jzkjapp.ui.test.homework.post.HomeworkPostActivity
import com.jz.jzkjapp.widget.dialog.TipsDialog
import com.jz.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The homework entry of a camp's audio lesson: open while the homework is due, asking first once it is handed in. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class AudioHomeworkJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    /**
     * Opens the player on product 501, type 5, lesson 5012, and fails if the homework entry never
     * shows; returns the activity with the entry.
     */
    private fun player(): Pair<AudioPlayActivity, View> {
        val a = TestSession.open(AudioPlayActivity::class.java, TestSession.startedBy { it.startAudioAct("501", "5", "5012") })
        val homework = a.findViewById<View>(R.id.tv_audio_play_goto_homework)
        assertTrue(TestSession.waitFor { homework.isShown })
        return a to homework
    }

    @Test fun homeworkOfAudioLesson() {
        // A new phone means no earlier order or homework of another test applies.
        TestSession.logIn(TestSession.freshPhone("139"))
        // data!! throws if the server returns no order.
        val order = Http.httpUserService.submitOrder(hashMapOf("product_id" to "501", "product_type" to "5", "pay_tool" to 1))
            .blockingFirst().data!!
        // Paying through the stub, before the player opens, is what gives access to the lesson.
        assertTrue(StubServer.markOrderPaid(order.order_no))

        // Lesson 5012 sets homework (is_work): the entry opens the homework screen of this chapter.
        val (a, homework) = player()
        TestSession.tap(homework)
        val post = shadowOf(a).nextStartedActivity
        assertEquals(HomeworkPostActivity::class.java.name, post?.component?.className)
        assertEquals("5012", post.getStringExtra("intent_id"))

        // Handed in (as HomeworkPostPresenter sends it), the entry first asks whether to view it.
        Http.httpMainService.doHomeworkSubmit(hashMapOf("chapter_id" to "5012", "student_answer" to "总分总",
            "homework_name" to "为你的主题列一个提纲")).blockingFirst()
        // A new player after the submission, so the entry reads the handed-in state.
        val (b, again) = player()
        TestSession.tap(again)
        assertTrue(TestSession.waitFor { TestSession.dialog(b, TipsDialog::class.java) != null })
        assertEquals("您已经完成作业了,是否去查看作业",
            TestSession.dialog(b, TipsDialog::class.java)!!.findViewById<TextView>(R.id.tv_tips_dialog_msg).text.toString())
        // 查看作业 opens the handed-in homework, not a new form.
        TestSession.tap(TestSession.dialog(b, TipsDialog::class.java)!!.findViewById(R.id.tv_dialog_tips_confirm))
        val view = shadowOf(b).nextStartedActivity
        assertEquals(HomeworkDetailActivity::class.java.name, view?.component?.className)
        assertEquals("5012", view.getStringExtra("intent_chapter_id"))
    }

    /** A video lesson's handed-in homework of the new kind: 查看作业 opens it too. */
    @Test fun finishedHomeworkOfVideoLesson() {
        TestSession.logIn(TestSession.freshPhone("139"))
        // The finally below sets is_work back to 0 even when a check fails, so later tests see the
        // store unchanged.
        TestSession.storeSet("tasks", 4022, "is_work", 1)
        try {
            // Submitted before the player opens, so the entry goes straight to the dialog.
            Http.httpMainService.doHomeworkSubmit(hashMapOf("chapter_id" to "4022", "student_answer" to "只描述")).blockingFirst()
            val v = TestSession.open(VideoActivity::class.java, TestSession.startedBy { it.startVideoAct("402", "4", "4022", 1) })
            val homework = v.findViewById<View>(R.id.tv_video_goto_homework)
            assertTrue(TestSession.waitFor { homework.isShown })
            TestSession.tap(homework)
            assertTrue(TestSession.waitFor { TestSession.dialog(v, TipsDialog::class.java) != null })
            TestSession.tap(TestSession.dialog(v, TipsDialog::class.java)!!.findViewById(R.id.tv_dialog_tips_confirm))
            assertEquals(HomeworkDetailActivity::class.java.name, shadowOf(v).nextStartedActivity?.component?.className)
        } finally { TestSession.storeSet("tasks", 4022, "is_work", 0) }
    }
}
