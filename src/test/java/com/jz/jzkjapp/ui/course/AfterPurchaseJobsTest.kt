/*
 * Checks the course screens a user reaches after buying, run under Robolectric against the stub
 * server. Each test logs a user in through TestSession and usually places an order over the app's
 * Http services, then has StubServer mark it paid. Stored rows are read or edited through
 * TestSession before a screen opens, which is how dates, durations and flags are set. Screens are
 * opened with string extras through open(), and the tests then wait on texts, dialogs or started
 * activities. The server starts once for the class, and one test edits a course row and restores
 * it in finally.
 */
package com.jz.jzkjapp.ui.course

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.ui.course.detail.CourseDetailActivity
import com.jz.stubserver.StubServer
import android.widget.TextView
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.course.cert.CertActivity
import com.jz.jzkjapp.ui.course.result.CoursesHomeResultActivity
import com.jz.jzkjapp.ui.pay.result.AddClassActivity
import com.jz.jzkjapp.widget.dialog.share.CertShareFragment
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.dialog.UserInfoAfterPayDialog
import com.jz.jzkjapp.widget.dialog.WorkCourseUrlDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A camp's certificate and its sharing; after purchase, the class group and the exam-result guide. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class AfterPurchaseJobsTest {
    /**
     * Runs once before any test in this class; every test needs the server to log in, order and
     * load screens.
     */
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    /**
     * Builds an explicit intent for cls and puts each pair in as a string extra; a repeated key
     * keeps the last value. setup() then takes the activity through create, start and resume.
     */
    private fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, String>): T {
        val i = Intent(RuntimeEnvironment.getApplication(), cls)
        extras.forEach { (k, v) -> i.putExtra(k, v) }
        return Robolectric.buildActivity(cls, i).setup().get()
    }

    @Test
    fun getAndShareCertificate() {
        val user = TestSession.logIn(TestSession.freshPhone("139")).user_info!!
        // Bought three days ago: the certificate bears that day and the principal's signature picture.
        val order = Http.httpUserService.submitOrder(hashMapOf("product_id" to "501", "product_type" to "5", "pay_tool" to 1)).blockingFirst().data!!
        // The order has to be paid before the certificate screen opens; the assert fails the test
        // if the stub server rejects the order number.
        assertTrue(StubServer.markOrderPaid(order.order_no))
        // Gives a time three days ago in seconds, as the current seconds minus 3 × 86400 = 259200;
        // it is multiplied by 1000 below to format the expected yyyy-MM-dd date in the default
        // zone.
        val bought = System.currentTimeMillis() / 1000 - 3 * 86400
        // Finds the purchase row by order number and overwrites its time with that id, so the
        // certificate date comes from the stored purchase.
        TestSession.storeSet("purchases", TestSession.storedFirst("purchases", "order_no" to order.order_no)!!.get("id"), "time", bought)
        // As the catalogue footer's certificate row starts it.
        val a = open(CertActivity::class.java, "intent_product_id" to "501", "diploma_spm" to "1")
        assertTrue(TestSession.waitFor { TestSession.texts(a).contains("21天写作训练营") })
        assertTrue(TestSession.texts(a).containsAll(listOf("完成全部课程学习，特发此证。", user.nickname, "扫码一起学",
            java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date(bought * 1000)))))
        // The signature picture arrives later than the texts, so this waits until the ImageView
        // holds a BitmapDrawable.
        assertTrue(TestSession.waitFor { a.findViewById<android.widget.ImageView>(R.id.iv_cert_school_sign).drawable is android.graphics.drawable.BitmapDrawable })

        a.findViewById<View>(R.id.tv_cert_share).performClick()
        // The ShareDialog is added first and its CertShareFragment child only later, so each step
        // has its own wait.
        assertTrue(TestSession.waitFor { a.supportFragmentManager.fragments.any { it is ShareDialog } })
        val share = a.supportFragmentManager.fragments.first { it is ShareDialog }
        assertTrue(TestSession.waitFor { share.childFragmentManager.fragments.any { it is CertShareFragment } })
    }

    /** A bought camp with a guide (show_lead): 去学习 opens the guide to its class teacher, where the certificate is had. */
    @Test
    fun campWithGuideOpensItsGuide() {
        TestSession.logIn("13900020002")
        val order = Http.httpUserService.submitOrder(hashMapOf("product_id" to "502", "product_type" to "5", "pay_tool" to 1))
            .blockingFirst().data!!
        assertTrue(StubServer.markOrderPaid(order.order_no))
        val a = open(CourseDetailActivity::class.java, "intent_product_id" to "502", "intent_product_type" to "5")
        val study = a.findViewById<View>(R.id.tv_courser_detail_goto_study)
        // The button shows before the detail arrives (later while a campaign's lookup comes first): wait for the detail.
        val name = TestSession.storedFirst("courses", "product_id" to 502)!!.getString("name")
        assertTrue(TestSession.waitFor { study.isShown && name in TestSession.texts(a) })
        TestSession.tap(study)
        assertTrue(TestSession.waitFor { TestSession.dialog(a, WorkCourseUrlDialog::class.java) != null })
        assertTrue(TestSession.texts(TestSession.dialog(a, WorkCourseUrlDialog::class.java)).contains("添加班主任领证书"))
    }

    /** A course that collects the buyer's details after purchase (collect_type 2) asks for them until they are filled in. */
    @Test
    fun afterPayFormIsAskedUntilFilledIn() {
        TestSession.logIn(TestSession.freshPhone("139"))
        // Sets collect_type to 2 before ordering; the finally block puts it back to 1 even when an
        // assert fails, so later tests see the course unchanged.
        TestSession.storeSet("courses", 403, "collect_type", 2)
        try {
            val order = Http.httpUserService.submitOrder(hashMapOf("product_id" to "403", "product_type" to "4", "pay_tool" to 1)).blockingFirst().data!!
            assertTrue(StubServer.markOrderPaid(order.order_no))
            // Looks the dialog up again on every call instead of holding one reference.
            fun form(a: CourseDetailActivity) = TestSession.dialog(a, UserInfoAfterPayDialog::class.java)
            val a = open(CourseDetailActivity::class.java, "intent_product_id" to "403", "intent_product_type" to "4")
            assertTrue(TestSession.waitFor { form(a) != null })
            form(a)!!.findViewById<EditText>(R.id.edt_dialog_user_info_after_pay_name).setText("张小明")
            form(a)!!.findViewById<EditText>(R.id.edt_dialog_user_info_after_pay_phone).setText("13900021002")
            TestSession.tap(form(a)!!.findViewById(R.id.btn_dialog_user_info_after_pay))
            // The toast confirms the submission; only then does reopening the detail page test
            // that the form stays away.
            assertTrue(TestSession.waitFor { TestSession.toast() == "提交成功" })
            val b = open(CourseDetailActivity::class.java, "intent_product_id" to "403", "intent_product_type" to "4")
            assertTrue(TestSession.waitFor { "家长沟通私教课" in TestSession.texts(b) })
            // waitFor returns false once 3 seconds pass without the form, so the negation asserts
            // that the form never appeared.
            assertTrue(!TestSession.waitFor(3_000) { form(b) != null })
        } finally { TestSession.storeSet("courses", 403, "collect_type", 1) }
    }

    @Test
    fun joinClassGroupAndFollowResultGuide() {
        TestSession.logIn("13900021001")
        // As the detail page starts it once the class QR code comes back after payment.
        val join = open(AddClassActivity::class.java, "intent_info" to "21天写作训练营", "intent_url" to "http://127.0.0.1/static/img/qrcode.png")
        assertTrue(TestSession.texts(join).contains("训练营：21天写作训练营"))

        val guide = open(CoursesHomeResultActivity::class.java, "intent_product_id" to "501")
        assertTrue(TestSession.waitFor { TestSession.texts(guide).containsAll(listOf("第一步：加入班级群", "第二步：按时上课")) })
        assertTrue(TestSession.texts(guide).containsAll(listOf("成绩查询指引", "请按照下方指引去查询考试成绩")))
    }

    /** A bought family-education camp counts its hours (the lessons' length), then leads to 去报名, 报名结果, 考试结果. */
    @Test
    fun learningHoursLeadToSignUpAndExamResult() {
        val phone = TestSession.freshPhone("139")
        TestSession.logIn(phone)
        val order = Http.httpUserService.submitOrder(hashMapOf("product_id" to "501", "product_type" to "5", "pay_tool" to 1)).blockingFirst().data!!
        assertTrue(StubServer.markOrderPaid(order.order_no))
        fun detail() = open(CourseDetailActivity::class.java, "intent_product_id" to "501", "intent_product_type" to "5")
        val a = detail()
        // Totals the stored lesson durations in seconds. The expected title rounds up to whole
        // minutes, so 1500 s gives (1500+59)/60 = 25 and 1501 s gives 26.
        val seconds = TestSession.stored("tasks", "product_id" to "501").sumOf { it.optInt("duration") }
        assertTrue(TestSession.waitFor { a.findViewById<TextView?>(R.id.tv_study_home_progress_title)?.text?.toString() == "再学${(seconds + 59) / 60}分钟即可报考" })
        val title = a.findViewById<TextView>(R.id.tv_study_home_progress_title)

        // Listening to the lessons (the players log it) fills the hours; the refresh button reloads them.
        Http.httpMainService.logPlayProgress(mapOf("product_id" to "501", "product_type" to "5", "book_id" to "5011",
            "len" to seconds, "position" to 600)).blockingFirst()
        // The page does not reload hours by itself; the refresh tap is what makes the new total
        // show.
        TestSession.tap(a.findViewById(R.id.btn_study_home_progress_refresh))
        val button = a.findViewById<TextView>(R.id.btn_study_home_progress)
        assertTrue(TestSession.waitFor { button.text.toString() == "去报名" && title.text.toString() == "课时已满" })
        TestSession.tap(button)
        // The sign-up screen is checked only by the class name of the next started activity, so it
        // never has to run.
        assertEquals("com.jz.jzkjapp.ui.course.education.family.CourseEducationFamilyInfoActivity", shadowOf(a).nextStartedActivity?.component?.className)

        // Signed up, the button tells the sign-up's state; after the final exam it opens the result guide.
        Http.httpUserService.sendSms(hashMapOf("phone" to phone)).blockingFirst()
        Http.httpMainService.submitTrainingInfo(hashMapOf("camp_id" to "501", "name" to "张小明", "phone" to phone,
            "code" to StubServer.smsCode(phone))).blockingFirst()
        val b = detail()
        assertTrue(TestSession.waitFor { b.findViewById<TextView?>(R.id.btn_study_home_progress)?.text?.toString() == "报名结果" })
        // Submits one answer for the final exam; a freshly opened detail page should then offer
        // "考试结果".
        Http.httpMainService.submitFinancingExam(hashMapOf("product_id" to "501", "response" to """[{"id":"1","selected":"1"}]""")).blockingFirst()
        val c = detail()
        assertTrue(TestSession.waitFor { c.findViewById<TextView?>(R.id.btn_study_home_progress)?.text?.toString() == "考试结果" })
        val result = c.findViewById<TextView>(R.id.btn_study_home_progress)
        TestSession.tap(result)
        // Tapping "考试结果" should start the result guide, checked the same way as the sign-up screen
        // above.
        assertEquals(CoursesHomeResultActivity::class.java.name, shadowOf(c).nextStartedActivity?.component?.className)
    }
}
