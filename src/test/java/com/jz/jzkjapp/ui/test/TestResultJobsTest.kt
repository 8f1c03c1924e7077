/*
 * Reopens a handed-in lesson homework from the video page and follows it to its result and
 * analysis. The test first sends the homework through Http.httpMainService, then starts
 * VideoActivity with the intent startVideoAct builds. It taps the homework entry, confirms the
 * tips dialog and reads TestResultActivity. Closing the result starts TestAnalyzeActivity with the
 * homework flag and the product and chapter ids. That intent is then opened to check that the
 * share poster shows the score without a label.
 */
package com.jz.jzkjapp.ui.test

import android.view.View
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.extension.startVideoAct
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.model.TestSubmitBean
import com.jz.jzkjapp.ui.play.VideoActivity
import com.jz.jzkjapp.ui.test.analyze.TestAnalyzeActivity
import com.jz.jzkjapp.widget.dialog.TipsDialog
import com.melrenia.des.extension.toJson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A lesson's finished homework, reopened from the video lesson: its result page, then the analysis. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class TestResultJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Test
    fun finishedHomeworkOpensItsResult() {
        // A fresh user, so the homework sent next is this user's only one for the chapter.
        TestSession.logIn(TestSession.freshPhone("139"))
        // The homework of lesson 4022 was handed in earlier, as TestListPresenter.submitHomework sends it.
        Http.httpMainService.submitHomework(hashMapOf("response" to listOf(TestSubmitBean("4", "1")).toJson(),
            "product_id" to "402", "chapter_id" to "4022")).blockingFirst()

        // startedBy captures the intent that startVideoAct builds, so the page opens with the
        // extras the app would give it.
        val video = TestSession.open(VideoActivity::class.java, TestSession.startedBy { it.startVideoAct("402", "4", "4022", 1) })
        val homework = video.findViewById<View>(R.id.tv_video_goto_homework)
        assertTrue(TestSession.waitFor { homework.isShown })
        TestSession.tap(homework)
        assertTrue(TestSession.waitFor { TestSession.dialog(video, TipsDialog::class.java) != null })
        val ask = TestSession.dialog(video, TipsDialog::class.java)!!
        assertEquals("您已经完成作业了,是否去查看作业", ask.findViewById<TextView>(R.id.tv_tips_dialog_msg).text.toString())
        TestSession.tap(ask.findViewById(R.id.tv_dialog_tips_confirm))

        val result = TestSession.next(video, TestResultActivity::class.java)
        assertTrue(TestSession.texts(result).toString(), TestSession.waitFor { TestSession.texts(result).contains("第2讲 描述而非评价") })
        // The page texts are the failure message, showing what it held.
        assertTrue(TestSession.texts(result).toString(), TestSession.texts(result).containsAll(listOf("作业结果", "得分：100", "查看解析")))

        TestSession.tap(result.findViewById(R.id.tv_result_close))
        // Closing starts the analysis; the intent is read from the shadow rather than run.
        val analyze = shadowOf(result).nextStartedActivity
        assertEquals(TestAnalyzeActivity::class.java.name, analyze?.component?.className)
        // Compared as one list, so a mismatch shows all three values together.
        assertEquals(listOf(true, "402", "4022"), listOf(analyze.getBooleanExtra("isHomeWork", false),
            analyze.getStringExtra("intent_product_id"), analyze.getStringExtra("intent_chapter_id")))
        assertTrue(result.isFinishing)

        // This homework's quiz is graded without a score label (its grade_type 2): the analysis's poster shows the score alone.
        val a = TestSession.open(TestAnalyzeActivity::class.java, analyze)
        val poster = { TestSession.dialog(a, ShareDialog::class.java) }
        assertTrue(TestSession.waitFor { poster()?.findViewById<TextView>(R.id.tv_share_transcript_score)?.text?.toString() == "100" })
        assertEquals(View.GONE, poster()!!.findViewById<View>(R.id.tv_share_transcript_score_label).visibility)
    }
}
