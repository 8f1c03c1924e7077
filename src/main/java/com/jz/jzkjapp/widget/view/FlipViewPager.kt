/*
 * Carousel pager that shows neighbouring pages beside the current one and shrinks them by their
 * distance from it. Side padding takes the place of the page margin, and with clipping turned off
 * it leaves room for the neighbours to draw. The pager is its own transformer and scales each page
 * from its shifted position. The maximum shrink and the margin can come from XML attributes.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.jz.jzkjapp.R
import com.melrenia.des.extension.dpToPx

class FlipViewPager : ViewPager, ViewPager.PageTransformer {
    private var isFirstInit=true//第一次初始化标志
    private var mMaxScale=0.1f
    private var mPageMargin=30f.dpToPx()
    /**
     * Baseline shift taken from the first transform call; later positions are measured relative to
     * it.
     */
    private var offset=0f//页面对应的偏移位置

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        clipChildren = false
        clipToPadding = false//在滑动的时候去掉裁剪
        overScrollMode = View.OVER_SCROLL_NEVER//去掉阴影
        setPageTransformer(true, this)//设置页面缩放变换，并反转绘制顺序
        offscreenPageLimit = 3
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.FlipViewPager)
            mMaxScale = a.getFloat(R.styleable.FlipViewPager_flip_max_scale, 0.1f)
            mPageMargin = a.getLayoutDimension(
                R.styleable.FlipViewPager_flip_page_margin, mPageMargin
            )
            a.recycle()
        }
        setPadding(mPageMargin, 0, mPageMargin, 0)
    }

    /**
     * 用左右内边距代替页间距
     */
    override fun setPageMargin(marginPixels: Int) {
        // ViewPager's own margin is left untouched; only the side padding changes.
        mPageMargin = marginPixels
        setPadding(mPageMargin, 0, mPageMargin, 0)
    }

    /**
     * 根据屏幕中子控件的状态设置缩放的大小
     * [position] 页面相对当前位置的偏移，-1为左侧一页，0为正中间位置，1为右侧一页
     */
    override fun transformPage(page: View, position: Float) {
        if (isFirstInit) {
            isFirstInit = false
            offset = Math.abs(position)//获取到ViewPager中控件的偏移位置
        }
        // Example with mMaxScale 0.1: p of 0 gives scale 1, p of 0.5 gives 0.95, and any page more
        // than one page away stays at 0.9.
        val p = position - offset
        if (p < -1 || p > 1) {
            page.scaleX = 1 - mMaxScale * 1
            page.scaleY = 1 - mMaxScale * 1

        } else {
            if (Math.abs(p) <= 1) {
                val scale = 1 - Math.abs(p * mMaxScale)
                page.scaleX = scale
                page.scaleY = scale
            }
        }
    }
}
