/*
 * Keeps horizontal drags inside this RecyclerView when it sits inside scrolling parents. At the
 * start of each gesture it blocks parent interception and marks an ancestor CommonSoftViewpager as
 * consumed by the child. On each move it measures the drag angle and hands the gesture back when
 * the drag is mostly vertical. The ancestor is found once by walking the parent chain and is
 * cached in parentView.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView

/**
 * 横向滚动的RecyclerView控件
 */
class HorizontalRecyclerView @JvmOverloads constructor(context: Context,attributes: AttributeSet?=null):RecyclerView(context,attributes) {
    //x位移
    private var moveX : Int = 0
    //y位移
    private var moveY : Int = 0
    //是否是横向滑动
    private var mIsHorizontalScroll : Boolean = false
    //斜度
    private val SLIDE_ANGLE = 60f
    //父控件
    private var parentView: ViewParent? = this

    /**
     * Events are only observed here; super still receives every event, so scrolling itself is
     * unchanged.
     */
    override fun dispatchTouchEvent(e: MotionEvent?): Boolean {
        when(e?.action){
            MotionEvent.ACTION_DOWN ->{
                //不允许父控件拦截水平滑动事件，防止与ViewPage的切换控件冲突
                //拦截事件setDisallowInterceptTouchEvent 一旦设为true父控件将无法在触发onInterceptTouchEvent，直至恢复
                mIsHorizontalScroll = false
                //获得父控件
                parent.requestDisallowInterceptTouchEvent(true)
                //获取外层的ViewPager父控件
                getViewPagerParent()?.setIsChildConsumeTouchEvent(true)

                // The down point is the origin for every later angle test in this gesture.
                moveX = e.x.toInt()
                moveY = e.y.toInt()
            }
            MotionEvent.ACTION_MOVE ->{

                // The angle is measured from the vertical as asin(|dx| / distance) in degrees,
                // rounded. For dx 10 and dy 5 it is about 63, above 60, so the drag counts as
                // horizontal; for dx 3 and dy 10 it is about 17. With no movement the ratio is
                // 0/0, NaN, which fails the test.
                val eventY = e.y.toInt()
                val eventX = e.x.toInt()

                //计算滑动角度 sqrt 是开平方
                if (Math.rint(
                        Math.toDegrees(
                            Math.asin(
                                Math.abs(moveX - eventX)
                                        / Math.sqrt((Math.abs(moveX - eventX) * Math.abs(moveX - eventX) + Math.abs(moveY - eventY) * Math.abs(moveY - eventY)).toDouble())
                            )
                        )
                    ).toFloat() > SLIDE_ANGLE
                ) {
                    //横向滑动
                    mIsHorizontalScroll = true
                }
                // Once flagged horizontal, the gesture stays with this view until up or cancel;
                // otherwise a drag with more vertical than horizontal travel returns control to
                // the parents.
                if (Math.abs(eventY - moveY) > Math.abs(eventX - moveX) && !mIsHorizontalScroll
                ) {
                    //触摸事件不拦截
                    parent.requestDisallowInterceptTouchEvent(false)
                    //触摸消费 不消费
                    getViewPagerParent()?.setIsChildConsumeTouchEvent(false)
                }
            }
            // Ending the gesture clears both the flag and the ancestor's consume mark for the next
            // down.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->{
                //释放触摸事件监听
                mIsHorizontalScroll = false
                getViewPagerParent()?.setIsChildConsumeTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(e)
    }

    /**
     * parentView starts as this, so the first call walks upward and caches the first
     * CommonSoftViewpager, and later calls return the cache. If the top is reached with no match,
     * parentView stays null and every later call returns null without searching again.
     */
    private fun getViewPagerParent() : CommonSoftViewpager?{
        //判断是否是横向里面的
        if (parentView is HorizontalRecyclerView) {
            //逐级向上查找CommonSoftViewpager父控件
            do {
                //获取父控件
                parentView = parentView?.parent
                if(parentView==null) return null
            } while (parentView !is CommonSoftViewpager)
            return if (parentView is CommonSoftViewpager) {
                parentView as CommonSoftViewpager
            }else{
                null
            }

        } else {
            //已找到过的父控件直接返回
            return if (parentView is CommonSoftViewpager) {
                parentView as CommonSoftViewpager
            } else {
                null
            }
        }
    }
}
