package com.jz.jzkjapp.widget.view

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.jz.jzkjapp.ui.main.home.IViewPagerLazyInit
import java.util.IdentityHashMap

/**
 * ViewPager over a list of fragment pages. Pages are added with addPage / addPages (or all
 * removed with clean) and shown after update(). A page implementing IViewPagerLazyInit loads its
 * data the first time it is selected.
 *
 * The pages belong to the manager given to overrideInitView, else to the child manager of the
 * fragment whose view holds this pager, else to the activity's manager.
 */
open class CommonViewpager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private val pages = mutableListOf<Fragment>()

    /** The pages in order; the same instances the pager shows. */
    val fragments: List<Fragment> get() = pages

    private var fragmentManager: FragmentManager? = null
    private var pagesAdapter: PagesAdapter? = null
    private var onPageSelectedListener: ((Int) -> Unit)? = null
    private var onPageScrolledListener: ((Int, Float, Int) -> Unit)? = null

    init {
        overScrollMode = OVER_SCROLL_NEVER
        addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                onPageScrolledListener?.invoke(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                (pages.getOrNull(position) as? IViewPagerLazyInit)?.lazyInit()
                requestLayout()   // a page taking its content's height (onMeasure) sizes the pager to it
                onPageSelectedListener?.invoke(position)
            }
        })
    }

    /** In a scrolling parent (no height limit), takes the height of the current page's content. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val page = pages.getOrNull(currentItem)?.view
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED || page == null || page.parent !== this) return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(page.measuredHeight, MeasureSpec.EXACTLY))
    }

    /** Hosts the pages in [fragmentManager] (a dialog's or fragment's child manager). */
    fun overrideInitView(fragmentManager: FragmentManager) {
        if (this.fragmentManager === fragmentManager && pagesAdapter != null) return
        this.fragmentManager = fragmentManager
        pagesAdapter = PagesAdapter(fragmentManager)
        adapter = pagesAdapter
    }

    /** Called with the index of each newly selected page; replaces the previous callback. */
    fun addPageSelectedListener(listener: (Int) -> Unit) {
        onPageSelectedListener = listener
    }

    /** Called while pages scroll (position, offset, offset px); replaces the previous callback. */
    fun addPageScrolledListener(listener: (Int, Float, Int) -> Unit) {
        onPageScrolledListener = listener
    }

    /** Appends a page; shown after [update]. */
    fun addPage(fragment: Fragment) {
        pages.add(fragment)
    }

    /** Appends pages in order; shown after [update]. */
    fun addPages(fragments: List<Fragment>) {
        pages.addAll(fragments)
    }

    /** Removes every page; call [update] (after adding the new ones) to show the change. */
    fun clean() {
        pages.clear()
    }

    /** Number of pages added. */
    fun getSize(): Int = pages.size

    /** Shows the current page list. */
    fun update() {
        val current = pagesAdapter
        if (current == null) {
            val manager = resolveFragmentManager() ?: return
            fragmentManager = manager
            pagesAdapter = PagesAdapter(manager)
            adapter = pagesAdapter
        } else {
            current.notifyDataSetChanged()
        }
    }

    private fun resolveFragmentManager(): FragmentManager? {
        fragmentManager?.let { return it }
        val host = try {
            FragmentManager.findFragment<Fragment>(this)
        } catch (e: IllegalStateException) {
            null
        }
        if (host != null && host.isAdded) return host.childFragmentManager
        var ctx: Context? = context
        while (ctx is ContextWrapper) {
            if (ctx is FragmentActivity) return ctx.supportFragmentManager
            ctx = ctx.baseContext
        }
        return null
    }

    /**
     * Gives each fragment instance its own item id, so a page list rebuilt with clean() shows the
     * new fragments instead of the ones cached under the same positions.
     */
    @Suppress("DEPRECATION")
    private inner class PagesAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {

        private val ids = IdentityHashMap<Fragment, Long>()
        private var nextId = 0L

        override fun getItem(position: Int): Fragment = pages[position]

        override fun getCount(): Int = pages.size

        override fun getItemId(position: Int): Long =
            ids.getOrPut(pages[position]) { nextId++ }

        override fun getItemPosition(item: Any): Int {
            val index = pages.indexOfFirst { it === item }
            return if (index >= 0) index else PagerAdapter.POSITION_NONE
        }
    }
}
