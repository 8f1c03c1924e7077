/*
 * ViewPager whose height wraps its tallest attached page, fed by a fragment list the class owns.
 * Pages are shown through a FragmentAdapter built at construction from the hosting activity's
 * fragment manager, or rebuilt by overrideInitView with a caller-given manager. Add pages before
 * or after setup, then call update().
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.jz.jzkjapp.common.base.FragmentAdapter

/**
 * Description：自定义ViewPager,支持重写onMeasure，重新测量界面高度(数据源适配到布局界面)
 */
class WrapContentViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    val fragments = mutableListOf<Fragment>()

    private var mFragmentAdapter: FragmentAdapter? = null
    /**
     * Each child is measured with an unspecified height, then the pager is measured with the
     * tallest result as an exact height; e.g. pages of 300px and 520px give 520px. Only pages
     * currently attached as children count.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val h = child.measuredHeight
            if (h > height) height = h
        }
        var heightMeasureSpec = heightMeasureSpec
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    init {
        initView()
    }

    /**
     * If the context is not a FragmentActivity, the adapter gets a null manager.
     */
    private fun initView() {
        // 设置ViewPager的适配器，传入已添加的界面
        this.mFragmentAdapter =
            FragmentAdapter(
                (context as? FragmentActivity)?.supportFragmentManager, fragments)
        this.adapter = mFragmentAdapter
        // 设置ViewPager的当前选择的项
        this.currentItem = 0
        // 集成ViewPager之后，如果需要不滑动的时候，则设置OverScrollMode为OVER_SCROLL_NEVER就可以了。
        this.offscreenPageLimit = 2
        this.overScrollMode = OVER_SCROLL_NEVER
    }

    /**
     * Replaces the adapter built in init with one using the given manager and the same fragments
     * list.
     */
    fun overrideInitView(fragmentManager:FragmentManager) {
        // 设置ViewPager的适配器，传入已添加的界面
        this.mFragmentAdapter = FragmentAdapter(
                    fragmentManager, fragments)

        this.adapter = mFragmentAdapter
        // 设置ViewPager的当前选择的项
        this.currentItem = 0
        // 集成ViewPager之后，如果需要不滑动的时候，则设置OverScrollMode为OVER_SCROLL_NEVER就可以了。
        this.offscreenPageLimit = 2
        this.overScrollMode = OVER_SCROLL_NEVER
    }

    /**
     * @description: 添加ViewPager的界面
     * @param f
     */
    fun addPage(f: Fragment) {
        fragments.add(f)
    }

    /**
     * @description: 添加ViewPager的界面
     * @param f
     */
    fun addPages(f: List<Fragment>) {
        fragments.addAll(f)
    }

    /**
     * @description: 刷新界面
     */
    fun update() {
        mFragmentAdapter?.notifyDataSetChanged()
    }

    /**
     * @description: 移除所有界面
     */
    fun clean() {
        // Clears the list without notifying the adapter; call update() afterwards.
        fragments.clear()
    }
}
