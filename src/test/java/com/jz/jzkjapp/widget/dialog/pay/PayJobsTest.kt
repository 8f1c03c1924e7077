package com.jz.jzkjapp.widget.dialog.pay

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Rect
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.rxbus.RxBus
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import androidx.fragment.app.FragmentActivity
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.ui.course.detail.CourseDetailActivity
import com.jz.jzkjapp.ui.ebook.detail.EbookDetailActivity
import com.jz.jzkjapp.ui.pay.payfor.PayforActivity
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.widget.dialog.AddAddressDialog
import com.jz.jzkjapp.widget.dialog.ManageAddressDialog
import com.jz.jzkjapp.widget.dialog.common.CommonTipsDialog
import com.jz.jzkjapp.wxapi.WXPayEntryActivity
import com.jz.stubserver.StubServer
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config

/** Paying for a product in the pay dialog (coupon picked for the price, pay stand-in answers unpaid). */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class PayJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    /** The course detail's buy button opens the pay dialog, loaded with the coupons usable for the price. */
    private fun <T : FragmentActivity> openPay(cls: Class<T>, id: String, type: String, buy: Int, name: String): PayDialog {
        val a = Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls)
                .putExtra("intent_product_id", id).putExtra("intent_product_type", type)).setup().get()
        assertTrue(TestSession.waitFor { a.findViewById<View>(buy)?.isShown == true && name in TestSession.texts(a) })
        TestSession.tap(a.findViewById<View>(buy))
        assertTrue(TestSession.waitFor { a.supportFragmentManager.fragments.any { it is PayDialog } })
        val pay = a.supportFragmentManager.fragments.first { it is PayDialog } as PayDialog
        assertTrue(TestSession.waitFor { pay.view?.findViewById<TextView>(R.id.tv_dialog_pay_money)?.text?.isNotEmpty() == true })
        return pay
    }


    /** Ticks the product's purchase agreements (shown once loaded) and taps 确认支付 (WeChat Pay is preselected). */
    private fun submit(pay: PayDialog) {
        val agree = pay.requireView().findViewById<CheckBox>(R.id.cb_dialog_pay_protocol2)
        assertTrue(TestSession.waitFor { agree.isShown })
        if (!agree.isChecked) agree.performClick()
        TestSession.tap(pay.requireView().findViewById<FrameLayout>(R.id.fl_dialog_pay_submit).getChildAt(0))
    }

    @Test
    fun payWithCouponFailsUnpaidUntilTheOrderIsPaid() {
        StubServer.reset()
        val uid = TestSession.logIn("13800000001").user_info!!.user_id.toString()
        Http.httpMainService.exchangeCode(hashMapOf("code" to "ZHINIAO2024")).blockingFirst()
        val pay = openPay(CourseDetailActivity::class.java, "501", "5", R.id.bly_course_detail_goto_listen, "21天写作训练营")
        // Two all-products coupons fit a 199 camp (满50减10, 满30减15; 课程专享20元 is for courses only): the larger is preselected.
        val ticket = TestSession.stored("coupons", "user_id" to uid, "name" to "兑换码专享15元").single().getInt("id")
        assertEquals(ticket, pay.mPayBean.ticket_id)
        assertEquals("优惠券 -¥15.00", pay.requireView().findViewById<TextView>(R.id.tv_dialog_pay_coupon_count).text.toString())

        submit(pay)
        assertTrue(TestSession.toast().toString(), TestSession.waitFor { TestSession.toast() == "支付失败!" })
        val order = TestSession.stored("orders", "user_id" to uid, "product_id" to "501").single()
        assertEquals(0, order.getInt("status"))
        // 199 less the coupon (15) and the wallet balance (58.50) the dialog deducts by default.
        assertEquals(125.5, order.getDouble("price"), 0.0)
        assertEquals(ticket.toString(), order.getString("ticket_id"))
        assertTrue(TestSession.stored("purchases", "user_id" to uid, "product_id" to "501").isEmpty())
        assertEquals(1, TestSession.stored("coupons", "id" to ticket).single().getInt("ticket_status"))

        assertTrue(StubServer.markOrderPaid(order.getString("order_no")))
        assertEquals(1, TestSession.stored("purchases", "user_id" to uid, "product_id" to "501").size)
        assertEquals(2, TestSession.stored("coupons", "id" to ticket).single().getInt("ticket_status"))
    }

    @Test
    fun couponAboveThePriceIsNotOffered() {
        StubServer.reset()
        val uid = TestSession.logIn(TestSession.freshPhone("139")).user_info!!.user_id.toString()
        Http.httpMainService.exchangeCode(hashMapOf("code" to "ZHINIAO2024")).blockingFirst()
        // The e-book costs 25: below the coupon's threshold (30), and a new user has no wallet balance, so none is picked and the order takes the full price.
        val pay = openPay(EbookDetailActivity::class.java, "802", "8", R.id.tv_ebook_detail_buy, "学会提问")
        assertEquals(0, pay.mPayBean.ticket_id)
        submit(pay)
        assertTrue(TestSession.waitFor { TestSession.stored("orders", "user_id" to uid, "product_id" to "802").isNotEmpty() })
        val order = TestSession.stored("orders", "user_id" to uid, "product_id" to "802").single()
        assertEquals(25.0, order.getDouble("price"), 0.0)
        assertEquals(0, order.getInt("status"))
    }

    /** Course 405 charges its limited price 39: the 618 coupon (满50减20) is not offered, 满30减15 is picked and the order takes it. */
    @Test
    fun couponIsOfferedByTheChargedPrice() {
        StubServer.reset()
        val uid = TestSession.logIn(TestSession.freshPhone("137")).user_info!!.user_id.toString()
        Http.httpMainService.receive618ActivityTicket(hashMapOf()).blockingFirst()
        Http.httpMainService.exchangeCode(hashMapOf("code" to "ZHINIAO2024")).blockingFirst()
        val pay = openPay(CourseDetailActivity::class.java, "405", "4", R.id.bly_course_detail_goto_listen, "高效阅读训练课")
        assertEquals(TestSession.stored("coupons", "user_id" to uid, "name" to "兑换码专享15元").single().getInt("id"), pay.mPayBean.ticket_id)
        submit(pay)
        assertTrue(TestSession.waitFor { TestSession.stored("orders", "user_id" to uid, "product_id" to "405").isNotEmpty() })
        assertEquals(24.0, TestSession.stored("orders", "user_id" to uid, "product_id" to "405").single().getDouble("price"), 0.0)
    }

    /** 花呗分期 for a camp quotes each instalment of what the order takes: 199 in three, six or twelve (199/12 + its fee 0.5). */
    @Test
    fun huabeiQuotesInstalmentsOfThePrice() {
        TestSession.logIn(TestSession.freshPhone("136"))
        val pay = openPay(CourseDetailActivity::class.java, "501", "5", R.id.bly_course_detail_goto_listen, "21天写作训练营")
        assertTrue(TestSession.waitFor { TestSession.viewWithText(pay.requireView(), "花呗分期") != null })
        TestSession.tapText(pay.requireView(), "花呗分期")
        assertTrue(TestSession.waitFor { "¥66.33 x 3期" in TestSession.texts(pay.requireView()) })
        assertTrue(TestSession.texts(pay.requireView()).containsAll(listOf("¥33.17 x 6期", "¥17.08 x 12期", "含手续费¥0.5/期")))
    }

    /** 504's panel with 花呗分期 chosen, for a user with a coupon and a wallet balance, keeps 确认支付 whole on screen. */
    @Test
    fun huabeiPanelWithCouponAndBalanceReachesConfirm() {
        StubServer.reset()
        TestSession.logIn("13800000001")
        Http.httpMainService.exchangeCode(hashMapOf("code" to "ZHINIAO2024")).blockingFirst()
        val pay = openPay(CourseDetailActivity::class.java, "504", "5", R.id.bly_course_detail_goto_listen, "21天演讲训练营")
        assertTrue(TestSession.waitFor { TestSession.viewWithText(pay.requireView(), "花呗分期") != null })
        TestSession.tapText(pay.requireView(), "花呗分期")
        val confirm = pay.requireView().findViewById<FrameLayout>(R.id.fl_dialog_pay_submit).getChildAt(0)
        val box = Rect()
        assertTrue(TestSession.waitFor { TestSession.texts(pay.requireView()).any { it.endsWith("x 3期") } })
        assertTrue("$box ${confirm.rootView.height}", confirm.getGlobalVisibleRect(box) && box.height() == confirm.height && box.bottom <= confirm.rootView.height)
    }

    /** 好友代付 opens the friend-pay page, which counts down the order's time to pay from its create time. */
    @Test
    fun friendPayCountsDownTheOrdersTimeToPay() {
        val uid = TestSession.logIn(TestSession.freshPhone("135")).user_info!!.user_id.toString()
        val pay = openPay(CourseDetailActivity::class.java, "404", "4", R.id.bly_course_detail_goto_listen, "时间管理12讲")
        val a = pay.requireActivity()
        TestSession.tapText(pay.requireView(), "好友代付")
        submit(pay)
        assertTrue(TestSession.waitFor { shadowOf(a).peekNextStartedActivity() != null })
        val page = TestSession.next(a, PayforActivity::class.java)
        val order = TestSession.stored("orders", "user_id" to uid, "product_id" to "404").single()
        val deadline = order.getLong("create_time") + 86400
        fun shown() = listOf(R.id.tv_payfor_hour, R.id.tv_payfor_minute, R.id.tv_payfor_second)
            .map { page.findViewById<TextView>(it).text.toString().toLongOrNull() ?: 0 }.let { (h, m, s) -> h * 3600 + m * 60 + s }
        assertTrue(TestSession.waitFor { deadline - System.currentTimeMillis() / 1000 - shown() in 0..5 })
    }

    /**
     * With a live room's broadcast id (as BaseLiveActivity.showPayDialog gives it), 404's loaded pay panel opens the address
     * book and its 添加地址 the form, both sized to the panel: the form's panel holds its title, fields, region, switch and
     * 提交 on screen, and the address submitted is stored.
     */
    @Test
    fun addressFormFromThePayPanelIsOnScreenAndStored() {
        val uid = TestSession.logIn(TestSession.freshPhone("134")).user_info!!.user_id.toString()
        addressFormStores(openPay(CourseDetailActivity::class.java, "404", "4", R.id.bly_course_detail_goto_listen, "时间管理12讲"), uid)
    }

    /** From VIP 17's shorter pay panel (850 px) the form of an address to 编辑 (with 删除) scrolls to each part, and 提交 stores it. */
    @Test
    fun addressFormFromAShorterPayPanelScrollsToSubmit() {
        val uid = TestSession.logIn(TestSession.freshPhone("133")).user_info!!.user_id.toString()
        Http.getHttpUserService().editAddress(hashMapOf<String, Any>("name" to "赵小七", "phone" to "13912345670", "province" to "浙江省", "city" to "杭州市",
            "district" to "西湖区", "address" to "文三路1号", "is_default" to 1, "province_code" to 330000, "city_code" to 330100, "district_code" to 330106)).blockingFirst()
        val a = Robolectric.buildActivity(VipDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(), VipDetailActivity::class.java)
            .putExtra("intent_product_id", "17").putExtra("intent_product_type", "0")).setup().get()
        assertTrue(TestSession.waitFor { a.bean != null })
        a.findViewById<CheckBox>(R.id.cb_vip_detail_privacy).isChecked = true
        TestSession.tap(a.findViewById(R.id.iv_vip_detail_submit))
        assertTrue(TestSession.waitFor { a.supportFragmentManager.fragments.any { it is PayDialog && it.view != null } })
        addressFormStores(a.supportFragmentManager.fragments.first { it is PayDialog } as PayDialog, uid, "编辑")
    }

    /** The loaded [pay] panel's address book, its [open] (添加地址 or 编辑) form scrolled to each of its parts in turn, and 提交 storing the address. */
    private fun addressFormStores(pay: PayDialog, uid: String, open: String = "添加地址") {
        val a = pay.requireActivity()
        assertTrue(TestSession.waitFor { pay.requireView().findViewById<View>(R.id.cb_dialog_pay_protocol2).isShown })
        pay.mPayBean.broadcast_id = "902"
        TestSession.tap(pay.requireView().findViewById(R.id.ll_dialog_pay_add_address))
        assertTrue(TestSession.waitFor { open in TestSession.texts(TestSession.dialog(a, ManageAddressDialog::class.java)) })
        TestSession.tapText(TestSession.dialog(a, ManageAddressDialog::class.java)!!, open)
        assertTrue(TestSession.waitFor { (TestSession.dialog(a, AddAddressDialog::class.java)?.height ?: 0) > 0 })
        val form = TestSession.dialog(a, AddAddressDialog::class.java)!!
        val panel = Rect().also { form.findViewById<View>(R.id.ll_add_address_bg).getGlobalVisibleRect(it) }
        for (id in listOf(R.id.tv_dialog_address_title, R.id.et_dialog_address_name, R.id.et_dialog_address_phone,
                R.id.tv_logistic_default_address, R.id.et_dialog_address_specific, R.id.iv_dialog_address_choose_default, R.id.tv_dialog_address_submit) + if (open == "编辑") listOf(R.id.tv_dialog_address_delete) else listOf()) {
            val v = form.findViewById<View>(id)
            val box = Rect()
            v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
            assertTrue("${form.resources.getResourceEntryName(id)} $box (min ${v.minimumHeight}) not in $panel", v.getGlobalVisibleRect(box) &&
                box.height() == v.height && v.height >= v.minimumHeight && panel.contains(box) && box.bottom <= form.rootView.height)
        }
        form.findViewById<EditText>(R.id.et_dialog_address_name).setText("钱小五")
        form.findViewById<EditText>(R.id.et_dialog_address_phone).setText("13912345678")
        form.findViewById<EditText>(R.id.et_dialog_address_specific).setText("解放路9号")
        TestSession.tap(form.findViewById(R.id.tv_logistic_default_address))
        assertTrue(TestSession.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_dialog_pick_data_confirm) != null })
        TestSession.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_pick_data_confirm))
        TestSession.tap(form.findViewById(R.id.tv_dialog_address_submit))
        assertTrue(TestSession.waitFor { TestSession.stored("addresses", "user_id" to uid, "name" to "钱小五").isNotEmpty() })
        // as the address book's onDestroy does: it saves no later test's address
        RxBus.getDefault().unregister(a.supportFragmentManager.fragments.first { it is ManageAddressDialog })
    }

    /**
     * With WeChat present, WeChat Pay's success answer (to wxapi.WXPayEntryActivity) closes the dialog as paid, and the
     * page reloads the e-book bought (the order marked paid as WeChat's server would).
     */
    @Test
    fun weChatPaySuccessClosesTheDialogAsPaid() {
        StubServer.reset()
        val uid = TestSession.logIn(TestSession.freshPhone("138")).user_info!!.user_id.toString()
        // Under store review (the platform config names this version) the app asks before it opens WeChat.
        com.jz.jzkjapp.common.local.LocalRemark.savePlatformConfig("""{"advertising_switch":1,"affected_version":"1.0.0"}""")
        val app = RuntimeEnvironment.getApplication()
        // A WeChat here can't carry WeChat's signing key, so the SDK sends no request and WeChat's answer is handed in.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature("00")) })
        val pay = openPay(EbookDetailActivity::class.java, "802", "8", R.id.tv_ebook_detail_buy, "学会提问")
        val page = pay.requireActivity()
        submit(pay)
        assertTrue(TestSession.waitFor { TestSession.dialog(page, CommonTipsDialog::class.java) != null })
        TestSession.tapText(TestSession.dialog(page, CommonTipsDialog::class.java)!!, "前往")

        val order = TestSession.stored("orders", "user_id" to uid, "product_id" to "802").single()
        assertTrue(StubServer.markOrderPaid(order.getString("order_no")))
        assertTrue(TestSession.weChatAnswers(WXPayEntryActivity::class.java, PayResp().apply { errCode = 0 }).isFinishing)
        assertTrue(TestSession.waitFor { !pay.isAdded && page.findViewById<View>(R.id.tv_ebook_detail_learn).isShown })
        assertTrue(!page.findViewById<View>(R.id.tv_ebook_detail_buy).isShown)
    }
}
