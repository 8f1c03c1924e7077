/*
 * Gives a rounded panel that, inside a CoordinatorLayout, is laid out and scrolled beneath an
 * AppBarLayout through ScrollingViewBehavior.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout
import com.jz.jzkjapp.R

class CollapsingWrapperContentLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attributeSet,
    defStyleAttr
) {
    init {
        setBackgroundResource(R.drawable.rect_top_f7fafa_15r)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        try {
            // A wrong parent only prints a stack trace, because the exception is caught here and
            // attaching continues. The as? cast below then yields null, so no behavior is set.
            if (parent !is CoordinatorLayout) {
                throw  Exception("parent must be CoordinatorLayout")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        (layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
            behavior = AppBarLayout.ScrollingViewBehavior()
        }
    }
}
