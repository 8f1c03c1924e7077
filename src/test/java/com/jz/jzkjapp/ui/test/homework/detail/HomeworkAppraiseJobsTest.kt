/*
 * Rates the teacher's feedback on the seeded homework of chapter 5011 through
 * Http.httpMainService, then opens HomeworkDetailActivity for that chapter. It checks that the
 * submit button reads as submitted and the rating's description is shown. The store is reset
 * first, so the only rating is the one sent here.
 */
package com.jz.jzkjapp.ui.test.homework.detail

import android.content.Intent
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.host.HostRunner
import com.jz.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The teacher's feedback once rated: the screen shows the rating's words the server sends. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class HomeworkAppraiseJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Test
    fun ratedFeedbackShowsItsWords() {
        StubServer.reset()
        TestSession.logIn("13800000001")
        // The rating 4 is sent as a number; blockingFirst waits until the server has stored it
        // before the screen opens.
        Http.httpMainService.submitHomeworkAppraise(hashMapOf("chapter_id" to "5011", "feedback_start" to 4, "feedback_text" to "点评很具体")).blockingFirst()
        val a = Robolectric.buildActivity(HomeworkDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HomeworkDetailActivity::class.java)
                .putExtra("intent_chapter_id", "5011").putExtra("intent_product_id", "501").putExtra("intent_product_type", "5")).setup().get()
        val submit = a.findViewById<TextView>(R.id.btn_homework_detail_submit_feedback)
        // The button turning to 已提交 shows the screen has loaded the earlier rating.
        assertTrue(TestSession.waitFor { submit.text == "已提交" })
        assertEquals("满意", a.findViewById<TextView>(R.id.tv_homework_detail_rating_desc).text.toString())
    }
}
