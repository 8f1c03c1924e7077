package com.jz.jzkjapp.ui.jzvip.monthcoupon

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import com.jz.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Monthly coupons: the member's expiry, usable coupons and the courses they can be spent on. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class MonthCouponJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Test
    fun monthlyCouponsListCouponsAndCourses() {
        StubServer.reset()
        TestSession.logIn("13800000001")
        val a = TestSession.open(MonthCouponActivity::class.java, TestSession.startedBy { MonthCouponActivity.start(it) })
        val rv = a.findViewById<RecyclerView>(R.id.month_coupon_content_rv)
        assertTrue(TestSession.waitFor { TestSession.laidOut(rv); TestSession.texts(a).containsAll(listOf("高效学习方法20讲", "21天写作训练营", "满99可用")) })
        val shown = TestSession.texts(TestSession.laidOut(rv)) + TestSession.texts(a)
        assertTrue(shown.toString(), shown.containsAll(listOf("每月领取优惠券", "3", "10", "满50可用", "20", "会员专享价", "训练营", "¥99.00", "已购")))
        // The header shows the member's stored expiry and savings (none: the only book listened to, 非暴力沟通, is free).
        val me = TestSession.storedFirst("users", "id" to 1)!!
        assertTrue(shown.toString(), shown.containsAll(listOf("有效期至 ${me.getString("expire_date")}", "累计已省0.00 元")))

        // A course opens its detail; 查看全部 opens the usable coupons.
        TestSession.tap(TestSession.rowOf(rv, "21天写作训练营")!!)
        val detail = shadowOf(a).nextStartedActivity
        assertEquals("com.jz.jzkjapp.ui.course.detail.CourseDetailActivity", detail.component?.className)
        TestSession.tap(a.findViewById<View>(R.id.month_coupon_num_all_tv))
        assertEquals("com.jz.jzkjapp.ui.main.mine.coupon.CouponListMainActivity", shadowOf(a).nextStartedActivity.component?.className)
    }
}
