package com.jz.jzkjapp.widget.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.github.ybq.android.spinkit.SpinKitView

/**
 * The placeholder a lazily loaded page shows until its data arrives: a spinner centred on a
 * white cover over the page's content (BaseFragment shows and hides it as `loading_lazy`).
 */
class LoadingLazyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        if (background == null) setBackgroundColor(Color.WHITE)
        // Covers the content underneath and keeps taps from reaching it.
        isClickable = true
        addView(SpinKitView(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
