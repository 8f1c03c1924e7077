package com.jz.jzkjapp.widget.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.github.ybq.android.spinkit.SpinKitView
import com.jz.jzkjapp.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

/**
 * SmartRefreshLayout header: a spinner (viewgroup_refresh_header) that moves down with the content
 * while the user pulls and keeps turning while the refresh runs.
 */
class CommonRefreshHeader @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RefreshHeader {

    private val spinner: SpinKitView

    init {
        gravity = android.view.Gravity.CENTER
        LayoutInflater.from(getContext()).inflate(R.layout.viewgroup_refresh_header, this, true)
        spinner = findViewById(R.id.spin_kit)
    }

    /** Tints the spinner with the given colour resource (white on dark headers). */
    fun setLoadingColor(@ColorRes colorRes: Int) {
        spinner.indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
    }

    override fun getView(): View = this

    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        // The spinner grows in while it is pulled into view.
        if (isDragging) {
            val scale = percent.coerceIn(0f, 1f)
            spinner.scaleX = scale
            spinner.scaleY = scale
        }
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        spinner.scaleX = 1f
        spinner.scaleY = 1f
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // The header stays 300 ms after the refresh ends before it collapses.
        return 300
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        spinner.visibility = if (newState == RefreshState.None) View.INVISIBLE else View.VISIBLE
    }

    override fun isSupportHorizontalDrag(): Boolean = false

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }
}
