package com.jz.jzkjapp.ui.jzvip.monthcoupon

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Job #60 (monthly coupons): the member's usable coupons and the courses they can be spent on. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class MonthCouponJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    private fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /** The list row (inside [list]) that shows [text], laid out on a phone-sized screen. */
    private fun rowOf(list: RecyclerView, text: String): View? {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View? = find(list) ?: return null
        while (v != null && v.parent !is RecyclerView) v = v.parent as? View
        return v
    }

    @Test
    fun monthlyCouponsListCouponsAndCourses() {
        StubServer.reset()
        TestSession.logIn("13800000001")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        MonthCouponActivity.start(from)
        val a = Robolectric.buildActivity(MonthCouponActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.month_coupon_content_rv)
        assertTrue(TestSession.waitFor { texts(a.window.decorView).containsAll(listOf("高效学习方法20讲", "21天写作训练营", "满99可用")) })
        val shown = texts(a.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("每月领取优惠券", "2", "10", "满50可用", "20", "会员专享价", "训练营", "¥99.00", "已购")))

        // A course opens its detail; 查看全部 opens the usable coupons.
        settle()
        rowOf(rv, "21天写作训练营")!!.performClick()
        val detail = shadowOf(a).nextStartedActivity
        assertEquals("com.jz.jzkjapp.ui.course.detail.CourseDetailActivity", detail.component?.className)
        settle()
        a.findViewById<View>(R.id.month_coupon_num_all_tv).performClick()
        assertEquals("com.jz.jzkjapp.ui.main.mine.coupon.CouponListMainActivity", shadowOf(a).nextStartedActivity.component?.className)
    }
}
