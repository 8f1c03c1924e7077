/*
 * Checks DateUtil's formats and parsing, RxCountDownUtils' ticking and cancelling, and
 * MoneyValueFilter's two-decimal rule. Before each test the Rx computation scheduler is swapped
 * for one TestScheduler and main-thread work runs in place. The countdown then only moves when the
 * test advances virtual time, and its listener is called inside those calls. Both plugins are
 * reset after each test.
 */
package com.melrenia.des.utils

import android.text.SpannableStringBuilder
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.concurrent.TimeUnit
import android.app.Application
import org.robolectric.annotation.Config

/** Date formats, the count-down and the money filter the screens rely on. */
@RunWith(RobolectricTestRunner::class)
// the rules need no app start: a plain Application hosts them
@Config(application = Application::class)
class DesUtilsTest {

    /**
     * JUnit builds a new instance per test, so each test gets a fresh scheduler at virtual time
     * zero.
     */
    private val scheduler = TestScheduler()

    @Before
    fun setUp() {
        // Set before countdown is called: the countdown tests only pass if its timer asks
        // computation() for this scheduler.
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        // trampoline runs main-thread work at once on the calling thread, so onExecute and
        // onFinished happen inside advanceTimeBy.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Without the resets, later tests in the same JVM would keep this scheduler.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun datesRoundTripInTheScreensFormats() {
        val date = DateUtil.str2Date("2024-03-05", DateUtil.FORMAT_YMD)!!
        assertEquals(2024, DateUtil.getYear(date))
        // getMonth gives 3 for March, so it counts from 1.
        assertEquals(3, DateUtil.getMonth(date))
        assertEquals(5, DateUtil.getDay(date))
        assertEquals("2024年03月", DateUtil.date2Str(date, DateUtil.FORMAT_YM_CN))
        assertEquals("2024年03月05日", DateUtil.date2Str(date, DateUtil.FORMAT_YMD_CN))
        assertEquals("03-05", DateUtil.date2Str(date, DateUtil.FORMAT_MD))
        // the check-in header text is parsed back with FORMAT_YM_CN
        val header = DateUtil.str2Date("2024年11月", DateUtil.FORMAT_YM_CN)
        assertEquals(11, DateUtil.getMonth(header))
        assertEquals("2024-11", DateUtil.date2Str(DateUtil.str2Calendar("2024-11", DateUtil.FORMAT_YM), DateUtil.FORMAT_YM))
        // A string in other separators yields null rather than an exception.
        assertNull(DateUtil.str2Date("2024.03.05", DateUtil.FORMAT_YMD))
        // Calendar months count from 0, so set(2024, 2, ...) is March and prints as 03.
        assertEquals("2024-03-05 08:09:10", DateUtil.date2Str(
            Calendar.getInstance().apply { set(2024, 2, 5, 8, 9, 10) }, DateUtil.FORMAT_YMDHMS))
    }

    @Test
    fun sameDayComparesCalendarDays() {
        val morning = Calendar.getInstance().apply { set(2024, 2, 5, 0, 0, 1) }.timeInMillis
        val evening = Calendar.getInstance().apply { set(2024, 2, 5, 23, 59, 59) }.timeInMillis
        val nextDay = Calendar.getInstance().apply { set(2024, 2, 6, 0, 0, 1) }.timeInMillis
        assertTrue(DateUtil.isSameDay(morning, evening))
        // 23:59:59 and 00:00:01 the next day are two seconds apart yet differ, so calendar dates
        // are compared, not a 24-hour span.
        assertFalse(DateUtil.isSameDay(evening, nextDay))
    }

    @Test
    fun countdownTicksElapsedSecondsThenFinishes() {
        val ticks = mutableListOf<Long>()
        var finished = 0
        val utils = RxCountDownUtils()
        utils.countdown(3, object : RxCountDownUtils.RxCountdownFinishedListener {
            override fun onExecute(aLong: Long?) {
                ticks.add(aLong!!)
            }

            override fun onFinished() {
                finished++
            }
        })
        // Runs the work due at time zero: the first tick, 0, comes at once.
        scheduler.triggerActions()
        assertEquals(listOf(0L), ticks)
        scheduler.advanceTimeBy(2, TimeUnit.SECONDS)
        // Ticks count elapsed seconds from 0: with 3, ticks 0, 1 and 2 come at 0 s, 1 s and 2 s,
        // and finishing waits for 3 s.
        assertEquals(listOf(0L, 1L, 2L), ticks)
        assertEquals(0, finished)
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS)
        assertEquals(1, finished)
        // disposables is null once the countdown has finished.
        assertNull(utils.disposables)
    }

    @Test
    fun cancelStopsTheCountdownSilently() {
        var finished = false
        val utils = RxCountDownUtils()
        utils.countdown(60, object : RxCountDownUtils.RxCountdownFinishedListener {
            override fun onExecute(aLong: Long?) {}
            override fun onFinished() {
                finished = true
            }
        })
        scheduler.advanceTimeBy(5, TimeUnit.SECONDS)
        utils.cancel()
        scheduler.advanceTimeBy(120, TimeUnit.SECONDS)
        // cancel stops the ticks without calling onFinished, even 120 s later.
        assertFalse(finished)
        assertNull(utils.disposables)
    }

    @Test
    fun moneyFilterKeepsTwoDecimals() {
        val filter = MoneyValueFilter()
        fun typed(current: String, add: String): Boolean {
            val dest = SpannableStringBuilder(current)
            // An InputFilter returning null keeps the typed text as is, so true means accepted;
            // dstart and dend at dest's end append the text.
            return filter.filter(add, 0, add.length, dest, dest.length, dest.length) == null
        }
        // 12.3 plus 4 gives two decimals, accepted; a third decimal, a second point, or a digit
        // after a lone 0 is refused; an empty field takes 8.
        assertTrue(typed("12.3", "4"))
        assertFalse(typed("12.34", "5"))
        assertFalse(typed("12.3", "."))
        assertFalse(typed("0", "1"))
        assertTrue(typed("", "8"))
    }
}
