/*
 * Checks text helpers whose output appears on screen: price formatting, count-down splitting,
 * elapsed-time text, styled spans, regex checks and URL helpers. Each test calls a helper with
 * fixed input and compares the result to a literal.
 */
package com.jz.jzkjapp.utils

import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.jz.jzkjapp.extension.setSpanBold
import com.jz.jzkjapp.extension.setSpanSize
import com.jz.jzkjapp.extension.toSensorsPrice
import com.jz.jzkjapp.extension.toSpanPrice
import com.melrenia.des.extension.keepInt
import com.melrenia.des.extension.toPrice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** Price, count-down and span helpers whose results show on screen. */
@RunWith(RobolectricTestRunner::class)
class AppTextUtilsTest {

    @Test
    fun pricesShowTwoDecimals() {
        assertEquals("9.90", toPrice("9.9"))
        // A non-numeric price text gives zero with two decimals.
        assertEquals("0.00", toPrice("免费"))
        assertEquals("179.00", toPrice(179.0))
        // keepInt pads 7 to two digits.
        assertEquals("07", keepInt(7, 2))
        assertEquals(99.5, "99.50".toSensorsPrice(), 0.0)
        // A null string reads as 0.0, and a delta of 0.0 demands an exact match.
        assertEquals(0.0, (null as String?).toSensorsPrice(), 0.0)
    }

    @Test
    fun spanPriceShrinksSymbolAndDecimals() {
        val price = "99.50".toSpanPrice() as Spanned
        assertEquals("¥99.50", price.toString())
        val spans = price.getSpans(0, price.length, RelativeSizeSpan::class.java)
        // Sorted by start, the spans cover the symbol [0, 1) and the decimals ".50" [3, 6); the
        // whole part "99" keeps full size.
        assertEquals(listOf(0 to 1, 3 to 6), spans.map { price.getSpanStart(it) to price.getSpanEnd(it) }.sortedBy { it.first })
        // With false, no symbol is added in front.
        assertEquals("99", "99".toSpanPrice(0.6f, false).toString())
    }

    @Test
    fun countdownPartsSplitSeconds() {
        // 90061 s is 1 day 01:01:01
        assertEquals("1", TimeFormatUtil.getCountdownDay(90061))
        // 90061 = 86400 + 3600 + 60 + 1, so each part is 1, padded to two digits except the day.
        assertEquals("01", TimeFormatUtil.getCountdownHour(90061))
        assertEquals("01", TimeFormatUtil.getCountdownMinute(90061))
        assertEquals("01", TimeFormatUtil.getCountdownSecond(90061))
        assertEquals("刚刚", TimeFormatUtil.getInterval(Date()))
        // a seconds timestamp wrapped in a Date is read as seconds
        val fiveMinutesAgo = System.currentTimeMillis() / 1000 - 300
        // Date takes milliseconds, but it is given seconds here; the helper is expected to read it
        // as seconds, so 300 s ago gives five minutes.
        assertEquals("5分钟前", TimeFormatUtil.getInterval(Date(fiveMinutesAgo)))
    }

    @Test
    fun spanHelpersStyleTheFirstOccurrence() {
        val text = TextView(RuntimeEnvironment.getApplication())
        text.text = "还需学习 15 分钟，15"
        text.setSpanSize("15", 30)
        text.setSpanBold("分钟")
        val spanned = text.text as Spanned
        val size = spanned.getSpans(0, spanned.length, AbsoluteSizeSpan::class.java).single()
        // The first "15" spans indices 5 to 7; single() above shows the trailing "15" gets no
        // span.
        assertEquals(5, spanned.getSpanStart(size))
        assertEquals(7, spanned.getSpanEnd(size))
        assertEquals(30, size.size)
        // Bold adds no colour span.
        assertEquals(0, spanned.getSpans(0, spanned.length, ForegroundColorSpan::class.java).size)
        // a missing part leaves the text alone
        text.setSpanBold("小时")
        assertEquals("还需学习 15 分钟，15", text.text.toString())
    }

    @Test
    fun multiSpannableTextAcceptsSpanArrays() {
        val result = TextUtils.getMultiSpannableText(
            "市场价 ¥9.90",
            TextUtils.StrStyleParam("¥9.90", arrayOf<Any>(ForegroundColorSpan(1), AbsoluteSizeSpan(10)))
        )
        assertEquals(1, result.getSpans(0, result.length, ForegroundColorSpan::class.java).size)
        // Both spans in the array are applied to "¥9.90", which starts at index 4.
        assertEquals(4, result.getSpanStart(result.getSpans(0, result.length, AbsoluteSizeSpan::class.java).single()))
        assertEquals("03", TextUtils.fillZero(3))
    }

    @Test
    fun checksAndUrls() {
        assertTrue(RegExUtil.isNum("99.50"))
        assertFalse(RegExUtil.isNum("9a"))
        assertTrue(RegExUtil.isTel("13800138000"))
        assertFalse(RegExUtil.isTel("12800138000"))
        assertTrue(RegExUtil.isRealColor("#FF5233"))
        assertFalse(RegExUtil.isRealColor("red"))
        // The new parameter goes after the existing query with &, and before the #top fragment.
        assertEquals("https://h5/a?x=1&v=3.49.0#top", UrlUtil.addParam("https://h5/a?x=1#top", "v", "3.49.0"))
        // Only the query is split into the map; the scheme and path are ignored.
        assertEquals(mapOf("product_id" to "12", "product_type" to "5"), UrlUtil.urlSplit("jzkjapp://a/jzdetail?product_id=12&product_type=5"))
    }
}
