/*
 * Makes a ViewPager of fragments whose height follows the page on screen. Callers fill the public
 * fragments list with addPage or addPages and then call update, because the adapter shares that
 * list and is only told about changes through notifyDataSetChanged. One internal page-change
 * listener lazily starts each selected fragment that implements IViewPagerLazyInit and then
 * forwards events to up to three caller callbacks. onMeasure sizes the pager to the current
 * fragment's view, and onPageScrolled asks for a new layout while scrolling so the height follows
 * the swipe.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.jz.jzkjapp.common.base.FragmentAdapter
import com.jz.jzkjapp.ui.main.home.IViewPagerLazyInit

class CommonAutoFixViewpager : ViewPager {
    /**
     * Shared by reference with the adapter, so adding or clearing here changes what the pager
     * shows only after update is called.
     */
    val fragments = mutableListOf<Fragment>()
    private var mFragmentAdapter: FragmentAdapter? = null
    private var onPageSelectedListener: ((Int) -> Unit)? = null
    private var onPageScrollStateChangedListener: ((Int) -> Unit)? = null
    private var onPageScrolledListener: ((Int, Float, Int) -> Unit)? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        initView()
    }

    private fun initView() {
        // If the context is not a FragmentActivity, the adapter gets a null fragment manager;
        // overrideInitView swaps in an explicit manager for that case.
        mFragmentAdapter = FragmentAdapter((context as? FragmentActivity)?.supportFragmentManager, fragments)
        adapter = mFragmentAdapter
        currentItem = 0
        offscreenPageLimit = 2
        overScrollMode = OVER_SCROLL_NEVER
        addPageChangeListener()
    }

    /**
     * Replaces the adapter with one bound to the given manager over the same fragments list, and
     * registers a further internal listener on each call.
     */
    fun overrideInitView(fragmentManager: FragmentManager) {
        mFragmentAdapter = FragmentAdapter(fragmentManager, fragments)
        adapter = mFragmentAdapter
        currentItem = 0
        offscreenPageLimit = 2
        overScrollMode = OVER_SCROLL_NEVER
        addPageChangeListener()
    }

    private fun addPageChangeListener() {
        addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                onPageScrollStateChangedListener?.invoke(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                onPageScrolledListener?.invoke(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                (fragments[position] as? IViewPagerLazyInit)?.lazyInit()
                onPageSelectedListener?.invoke(position)
            }
        })
    }

    /**
     * Each setter keeps a single callback, so a second call replaces the first rather than adding
     * to it.
     */
    fun addPageSelectedListener(onPageSelectedListener: (Int) -> Unit) {
        this.onPageSelectedListener = onPageSelectedListener
    }

    fun addPageScrollStateChangedListener(onPageScrollStateChangedListener: (Int) -> Unit) {
        this.onPageScrollStateChangedListener = onPageScrollStateChangedListener
    }

    fun addPageScrolledListener(onPageScrolledListener: (Int, Float, Int) -> Unit) {
        this.onPageScrolledListener = onPageScrolledListener
    }

    fun addPage(f: Fragment) {
        fragments.add(f)
    }

    fun addPages(f: List<Fragment>) {
        fragments.addAll(f)
    }

    fun update() {
        mFragmentAdapter?.notifyDataSetChanged()
    }

    /**
     * Empties the list without telling the adapter; call update afterwards.
     */
    fun clean() {
        fragments.clear()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //这步很关键，在绘制的时候，获取当前位置的view
        val view = (adapter!!.instantiateItem(this, this.currentItem) as Fragment).view
        var height = 0
        if (view != null) {
            // Measuring with an unspecified height lets the page report its full content height,
            // for example 600px, which then becomes the exact height of the pager; with no view
            // yet the pager is 0 high.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            height = view.measuredHeight
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
        super.onPageScrolled(position, offset, offsetPixels)
        // Height depends on the current page, so each scroll step triggers a new measure pass.
        requestLayout()
    }
}
