/*
 * Edit field for use inside a scroll view. While the soft keyboard is open, touches on it stop the
 * nearest ScrollView or NestedScrollView ancestor from taking over the gesture. Down and move
 * events lock the ancestor and an up event releases it. The normal EditText handling runs
 * afterwards in every case.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.EditText
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import razerdp.util.KeyboardUtils

/**
 * 键盘弹出时，阻止外层滚动视图拦截触摸事件
 */
class FitEditView(context: Context?, attrs: AttributeSet?) : EditText(context, attrs) {
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (KeyboardUtils.isOpen(this)) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    getScrollParent()?.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    getScrollParent()?.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_UP -> {
                    getScrollParent()?.requestDisallowInterceptTouchEvent(false)
                }

            }
        }
        return super.onTouchEvent(event)
    }

    private fun getScrollParent(): ViewParent? {
        var parent = this.parent
        if (parent is ViewGroup) {
            while (true) {
                // The direct parent is never tested; the walk starts at the grandparent and climbs
                // until it finds a scroll container or reaches the top, where it returns null.
                parent = parent?.parent
                if (parent == null) {
                    return null
                }
                if (parent is ScrollView) {
                    return parent
                }
                if(parent is NestedScrollView){
                    return parent
                }
            }
        }
        return null
    }
}
