package com.jz.jzkjapp.ui.vip

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.view.View
import android.widget.FrameLayout
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CommonBookBean
import com.jz.jzkjapp.extension.startAudioAct
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.course.detail.CourseDetailActivity
import com.jz.jzkjapp.ui.jzvip.JzVipActivity
import com.jz.jzkjapp.ui.listenvip.prediction.PredictionCourseActivity
import com.jz.jzkjapp.ui.play.AudioPlayActivity
import com.jz.jzkjapp.ui.jzvip.address.VipWriteAddressActivity
import com.jz.jzkjapp.widget.dialog.H5Dialog
import com.jz.jzkjapp.widget.dialog.common.CommonTipsDialog
import com.jz.jzkjapp.widget.dialog.common.CommonQrcodeDialog
import com.jz.jzkjapp.wxapi.WXPayEntryActivity
import com.jz.stubserver.StubServer
import com.tencent.mm.opensdk.modelpay.PayResp
import com.jz.jzkjapp.widget.dialog.pay.PayDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config

/** The VIP zone, and buying or renewing VIP. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class VipJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    /** The page an agreement dialog (H5Dialog) open on [a] shows. */
    private fun shownPage(a: androidx.fragment.app.FragmentActivity): String? = a.supportFragmentManager.fragments
        .filterIsInstance<H5Dialog>().lastOrNull()?.childFragmentManager?.fragments?.firstOrNull()?.arguments?.getString("intent_info")

    /** Signed in (no login panel), the VIP zone shows the sections of its front page: new books, the free courses. */
    @Test fun vipZone() {
        val uid = TestSession.logIn("13900000058").user_info!!.user_id.toString()
        val a = Robolectric.buildActivity(JzVipActivity::class.java).setup().get()
        assertTrue(TestSession.waitFor { "会员免费课" in TestSession.texts(a) })
        val shown = TestSession.texts(a)
        assertTrue(shown.toString(), "新书上架" in shown && "正面管教" in shown)
        // The member-free courses (is_vip_free) fill the 会员免费课 row.
        val list = a.findViewById<android.view.View>(R.id.good_course_view).findViewById<RecyclerView>(R.id.good_course_content_rv)
        val courses = list.adapter as BaseQuickAdapter<*, *>
        assertEquals(TestSession.stored("courses", "product_type" to 4, "is_vip_free" to 1).map { it.getString("name") }, courses.data.map { (it as CommonBookBean).name })
        assertFalse(shown.toString(), "登录后查看VIP内容" in shown)
        // A course that is out (406) reads 马上学习 and opens its detail; one still to come reads 上新提醒我, which stores a reminder.
        val soon = TestSession.stored("courses", "is_vip_free" to 1).first { it.getString("online_date") > java.time.LocalDate.now().toString() }
        fun row(name: String): View {
            list.scrollToPosition(courses.data.indexOfFirst { (it as CommonBookBean).name == name }) // a row fills the width: swipe to it
            return TestSession.rowOf(TestSession.laidOut(list), name)!!
        }
        TestSession.tapText(row("亲子共读入门课"), "马上学习")
        assertEquals("406", shadowOf(a).nextStartedActivity?.getStringExtra("intent_product_id"))
        TestSession.tapText(row(soon.getString("name")), "上新提醒我")
        assertTrue(TestSession.waitFor { TestSession.stored("reminders", "user_id" to uid, "product_id" to soon.getString("product_id")).isNotEmpty() })
        // 即将上线 lists it, reminded.
        TestSession.tap(a.findViewById(R.id.good_course_all_tv))
        val previews = TestSession.next(a, PredictionCourseActivity::class.java)
        assertTrue(TestSession.waitFor { TestSession.texts(previews).containsAll(listOf("即将上线", soon.getString("name"), "已提醒")) })
    }

    /** 会员免费课's 往期免费课, 马上学习: a member learns the course without paying (its player opens), a non-member is offered 购买. */
    @Test fun vipFreeCourseIsLearnedByAMember() {
        for (phone in listOf("13800000003", "13900000058")) {
            val member = TestSession.logIn(phone).user_info!!.vip_type == 1
            val zone = TestSession.open(JzVipActivity::class.java)
            assertTrue(TestSession.waitFor { "会员免费课" in TestSession.texts(zone) })
            TestSession.tap(zone.findViewById(R.id.good_course_all_tv))
            val past = TestSession.next(zone, PredictionCourseActivity::class.java)
            assertTrue(TestSession.waitFor { "马上学习" in TestSession.texts(past) })
            TestSession.tapText(past.window.decorView, "马上学习")
            val a = TestSession.next(past, CourseDetailActivity::class.java)
            val learn = a.findViewById<View>(R.id.bly_course_detail_goto_listen)
            if (member) {
                assertTrue(TestSession.waitFor { learn.isShown && "马上学习" in TestSession.texts(learn) && TestSession.texts(a).any { it.startsWith("共") && it.endsWith("节课") } })
                // The member-free course (406) opens its later lessons too, not only the free first one.
                val later = TestSession.stored("tasks", "product_id" to 406).maxByOrNull { it.getInt("task_id") }!!.getString("name")
                fun row() = a.findViewById<View?>(R.id.rlv_catalog_course)?.let { TestSession.rowOf(TestSession.laidOut(it), later) }
                assertTrue(TestSession.waitFor { row() != null } && TestSession.tap(row()!!))
                // It plays: the player shows the lesson, not 购买后即可学习 as it closes.
                val play = TestSession.next(a, AudioPlayActivity::class.java)
                assertTrue(TestSession.toast().toString(), TestSession.waitFor { play.findViewById<TextView>(R.id.tv_audio_play_name).text.toString() == later && !play.isFinishing })
                play.finish()
                TestSession.tap(learn)
                assertTrue(TestSession.waitFor { shadowOf(a).peekNextStartedActivity()?.component?.className == AudioPlayActivity::class.java.name })
                assertFalse(a.supportFragmentManager.fragments.any { it is PayDialog })
            } else {
                // The VIP bar counts the member-free courses that VIP gives, those that are out.
                val free = "免费领取 ${TestSession.stored("courses", "is_vip_free" to 1).count { it.getString("online_date") <= java.time.LocalDate.now().toString() }} 门课程"
                assertTrue(TestSession.waitFor { TestSession.texts(a).containsAll(listOf(free, "立即购买")) })
                assertFalse(learn.isShown)
                // Past the free 第1讲 the player refuses a non-member.
                val play = TestSession.open(AudioPlayActivity::class.java, TestSession.startedBy { it.startAudioAct("406", "4", "4063") })
                assertTrue(TestSession.waitFor { play.isFinishing && TestSession.toast() == "购买后即可学习" })
            }
        }
    }

    /** A non-member is offered 立即开通, must accept the agreement, then gets the pay dialog; a member sees 立即续费. */
    @Test fun vipDetail() {
        TestSession.logIn("13900000059")
        val intent = Intent(RuntimeEnvironment.getApplication(), VipDetailActivity::class.java)
            .putExtra("intent_product_id", "16").putExtra("intent_product_type", "0")
        val a = Robolectric.buildActivity(VipDetailActivity::class.java, intent).setup().get()
        val renew = a.findViewById<TextView>(R.id.vip_detail_renew_tv)
        assertTrue(TestSession.waitFor { a.bean != null && renew.text == "立即开通" })
        // 会员服务协议 opens the agreement the page names (by its id).
        val agreement = TestSession.storedFirst("agreements", "id" to a.bean!!.agreement!!.id)!!.getString("content")
        TestSession.tap(a.findViewById<View>(R.id.tv_vip_detail_privacy))
        assertTrue(TestSession.waitFor { shownPage(a) == agreement })
        TestSession.tap(a.findViewById<android.view.View>(R.id.iv_vip_detail_submit))
        assertEquals("请阅读并同意《会员服务协议》", TestSession.toast())
        a.findViewById<CheckBox>(R.id.cb_vip_detail_privacy).isChecked = true
        a.findViewById<android.view.View>(R.id.iv_vip_detail_submit).performClick()
        assertTrue(TestSession.waitFor(3_000) { a.supportFragmentManager.fragments.any { it is PayDialog } })

        TestSession.logIn("13800000001")
        val member = Robolectric.buildActivity(VipDetailActivity::class.java, intent).setup().get()
        assertTrue(TestSession.waitFor { member.findViewById<TextView>(R.id.vip_detail_renew_tv).text == "立即续费" })
    }

    /** The VIP with a gift, once paid, has issued the coupons the page promises and asks where to send the gift. */
    @Test fun vipWithGiftIssuesCouponsAndAsksForTheAddress() {
        StubServer.reset()
        val uid = TestSession.logIn(TestSession.freshPhone("139")).user_info!!.user_id
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature("00")) })
        val intent = Intent(app, VipDetailActivity::class.java).putExtra("intent_product_id", "17").putExtra("intent_product_type", "0")
        val a = Robolectric.buildActivity(VipDetailActivity::class.java, intent).setup().get()
        assertTrue(TestSession.waitFor { a.bean?.is_transport == "1" })
        a.findViewById<CheckBox>(R.id.cb_vip_detail_privacy).isChecked = true
        a.findViewById<View>(R.id.iv_vip_detail_submit).performClick()
        assertTrue(TestSession.waitFor { a.supportFragmentManager.fragments.any { it is PayDialog && it.view != null } })
        val pay = a.supportFragmentManager.fragments.first { it is PayDialog } as PayDialog
        pay.requireView().findViewById<CheckBox>(R.id.cb_dialog_pay_protocol2)?.let { if (it.isShown && !it.isChecked) it.performClick() }
        TestSession.tap(pay.requireView().findViewById<FrameLayout>(R.id.fl_dialog_pay_submit).getChildAt(0))
        assertTrue(TestSession.waitFor { TestSession.dialog(a, CommonTipsDialog::class.java) != null })
        TestSession.tapText(TestSession.dialog(a, CommonTipsDialog::class.java)!!, "前往")

        val order = TestSession.stored("orders", "user_id" to uid, "product_id" to "17").single()
        assertTrue(StubServer.markOrderPaid(order.getString("order_no")))
        TestSession.weChatAnswers(WXPayEntryActivity::class.java, PayResp().apply { errCode = 0 })
        assertTrue(TestSession.waitFor { shadowOf(a).peekNextStartedActivity()?.component?.className == VipWriteAddressActivity::class.java.name })
        assertEquals("支付成功，优惠券已下发至钱包", TestSession.toast())
        assertEquals(listOf("会员专享电子书券", "会员专享课程券"), TestSession.stored("coupons", "user_id" to uid).map { it.getString("name") }.sorted())
        // The address page loads the same agreement: its link opens it.
        val address = TestSession.next(a, VipWriteAddressActivity::class.java)
        val agreement = TestSession.storedFirst("agreements", "id" to a.bean!!.agreement!!.id)!!.getString("content")
        assertTrue(TestSession.waitFor { TestSession.tap(address.findViewById<View>(R.id.protocol_tv)); shownPage(address) == agreement })
        // The area picked on its wheels and confirmed (确定) is stored with the gift's address on the order.
        address.findViewById<EditText>(R.id.receive_name_tv).setText("王小二")
        address.findViewById<EditText>(R.id.receive_phone_tv).setText("13912345678")
        address.findViewById<EditText>(R.id.receive_address_et).setText("人民路8号")
        TestSession.tap(address.findViewById(R.id.receive_area_tv))
        assertTrue(TestSession.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_dialog_pick_data_confirm)?.text == "确定" })
        TestSession.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_pick_data_confirm))
        address.findViewById<CheckBox>(R.id.cb_protocol).isChecked = true
        TestSession.tap(address.findViewById(R.id.address_confirm_tv))
        val area = address.findViewById<TextView>(R.id.receive_area_tv).text.split(" ")
        assertTrue(TestSession.waitFor { TestSession.storedFirst("orders", "order_no" to order.getString("order_no"))!!.let { o -> listOf("province", "city", "district").map { o.optString(it) } } == area })
        // Then the gift's group QR code (qrcode_config 2) shows: the test ends with nothing of the app's left pending.
        assertTrue(TestSession.waitFor { TestSession.dialog(address, CommonQrcodeDialog::class.java) != null })
    }

    /** The VIP zone's 会员福利 block is as tall as its perks, with no empty space under them. */
    @Test fun welfareTakesItsRowsHeight() {
        TestSession.logIn("13900000058")
        val a = Robolectric.buildActivity(JzVipActivity::class.java).setup().get()
        val list = a.findViewById<View>(R.id.welfare_agency_view).findViewById<RecyclerView>(R.id.welfare_agency_content_rv)
        assertTrue(TestSession.waitFor { "会员福利" in TestSession.texts(a) && list.childCount > 0 })
        assertEquals(list.getChildAt(list.childCount - 1).bottom, list.height)
    }
}
