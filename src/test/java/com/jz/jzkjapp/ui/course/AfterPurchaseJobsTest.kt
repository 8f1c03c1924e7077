package com.jz.jzkjapp.ui.course

import android.app.Activity
import android.content.Intent
import android.view.View
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.course.cert.CertActivity
import com.jz.jzkjapp.ui.course.result.CoursesHomeResultActivity
import com.jz.jzkjapp.ui.pay.result.AddClassActivity
import com.jz.jzkjapp.widget.dialog.share.CertShareFragment
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Jobs #20 and #21: a camp's certificate and its sharing; after purchase, the class group and the exam-result guide. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class AfterPurchaseJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    private fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, String>): T {
        val i = Intent(RuntimeEnvironment.getApplication(), cls)
        extras.forEach { (k, v) -> i.putExtra(k, v) }
        return Robolectric.buildActivity(cls, i).setup().get()
    }

    @Test
    fun getAndShareCertificate() {
        val user = TestSession.logIn("13900020001").user_info!!
        // As the catalogue footer's certificate row starts it.
        val a = open(CertActivity::class.java, "intent_product_id" to "501", "diploma_spm" to "1")
        assertTrue(TestSession.waitFor { TestSession.texts(a).contains("21天写作训练营") })
        assertTrue(TestSession.texts(a).containsAll(listOf("完成全部课程学习，特发此证。", user.nickname, "扫码一起学")))

        a.findViewById<View>(R.id.tv_cert_share).performClick()
        assertTrue(TestSession.waitFor { a.supportFragmentManager.fragments.any { it is ShareDialog } })
        val share = a.supportFragmentManager.fragments.first { it is ShareDialog }
        assertTrue(TestSession.waitFor { share.childFragmentManager.fragments.any { it is CertShareFragment } })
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
}
