package com.jz.jzkjapp.ui.vip

import android.content.Intent
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CommonBookBean
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.jzvip.JzVipActivity
import com.jz.jzkjapp.widget.dialog.pay.PayDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Jobs #58 (the VIP zone) and #59 (buy or renew VIP). */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class VipJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    /** #58: signed in (no login panel), the VIP zone shows the sections of its front page: new books, the free courses. */
    @Test fun vipZone() {
        TestSession.logIn("13900000058")
        val a = Robolectric.buildActivity(JzVipActivity::class.java).setup().get()
        assertTrue(TestSession.waitFor { "会员免费课" in TestSession.texts(a) })
        val shown = TestSession.texts(a)
        assertTrue(shown.toString(), "新书上架" in shown && "正面管教" in shown)
        // The free courses (the courses of type 4) fill the 会员免费课 row.
        val courses = a.findViewById<android.view.View>(R.id.good_course_view).findViewById<RecyclerView>(R.id.good_course_content_rv).adapter as BaseQuickAdapter<*, *>
        assertEquals(listOf("高效学习方法20讲", "亲子沟通课"), courses.data.map { (it as CommonBookBean).name })
        assertFalse(shown.toString(), "登录后查看VIP内容" in shown)
    }

    /** #59: a non-member is offered 立即开通, must accept the agreement, then gets the pay dialog; a member sees 立即续费. */
    @Test fun vipDetail() {
        TestSession.logIn("13900000059")
        val intent = Intent(RuntimeEnvironment.getApplication(), VipDetailActivity::class.java)
            .putExtra("intent_product_id", "16").putExtra("intent_product_type", "0")
        val a = Robolectric.buildActivity(VipDetailActivity::class.java, intent).setup().get()
        val renew = a.findViewById<TextView>(R.id.vip_detail_renew_tv)
        assertTrue(TestSession.waitFor { a.bean != null && renew.text == "立即开通" })
        TestSession.tap(a.findViewById<android.view.View>(R.id.iv_vip_detail_submit))
        assertEquals("请阅读并同意《会员服务协议》", TestSession.toast())
        a.findViewById<CheckBox>(R.id.cb_vip_detail_privacy).isChecked = true
        a.findViewById<android.view.View>(R.id.iv_vip_detail_submit).performClick()
        assertTrue(TestSession.waitFor(3_000) { a.supportFragmentManager.fragments.any { it is PayDialog } })

        TestSession.logIn("13800000001")
        val member = Robolectric.buildActivity(VipDetailActivity::class.java, intent).setup().get()
        assertTrue(TestSession.waitFor { member.findViewById<TextView>(R.id.vip_detail_renew_tv).text == "立即续费" })
    }
}
