package com.jz.jzkjapp.widget.view

import android.app.Application
import android.graphics.Typeface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.jz.jzkjapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The tab bar over pages that the list screens (live list, purchases, check-in centre, ...) rest on: a tapped title
 * shows its page and is told to the screen, paging marks the page's title, and a page number out of range is ignored.
 */
@RunWith(RobolectricTestRunner::class)
// the widget needs no app start: a plain Application hosts it
@Config(application = Application::class)
class CommonTabViewpagerTest {

    @Test
    fun tabsAndPagesFollowEachOther() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val pager = CommonTabViewpager(activity)
        activity.setContentView(pager)
        val taps = mutableListOf<Int>()
        val selected = mutableListOf<Int>()
        pager.setOnEventListener(object : CommonTabViewpager.OnEventListener {
            override fun onTabClick(position: Int) { taps += position }
            override fun onViewPagerPageSelect(position: Int) { selected += position }
        })
        pager.setData(listOf("推荐", "课程", "直播"), listOf(Fragment(), Fragment(), Fragment()))
        shadowOf(Looper.getMainLooper()).idle()

        title(pager, "直播").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, pager.curPage)
        assertEquals(listOf(2), taps)
        assertEquals(listOf(2), selected)
        assertEquals(Typeface.DEFAULT_BOLD, title(pager, "直播").typeface)

        pager.curPage = 5
        assertEquals("a page out of range is ignored", 2, pager.curPage)

        pager.curPage = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(2, 1), selected)
        assertEquals("a page shown by paging is not a tap", listOf(2), taps)
        assertEquals(Typeface.DEFAULT_BOLD, title(pager, "课程").typeface)
        assertEquals(Typeface.DEFAULT, title(pager, "直播").typeface)
    }

    private fun title(root: View, text: String): TextView {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) runCatching { return title(root.getChildAt(i), text) }
        throw NoSuchElementException(text)
    }
}
