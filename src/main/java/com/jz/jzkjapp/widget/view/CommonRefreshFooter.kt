/*
 * Gives a SmartRefreshLayout load-more footer that shows a spinner while loading and swaps it for
 * a text tip once no more data is left. It inflates its layout into itself and reports itself as
 * the footer view, moving with the content in Translate style. Most of the RefreshFooter callbacks
 * are left empty; only setNoMoreData changes what is shown. Horizontal drag is not supported.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jz.jzkjapp.R
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

class CommonRefreshFooter @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), RefreshFooter {

    private var noMoreData: Boolean = false
    /**
     * Read when the footer switches to the no-more-data state, so a change made while the tip is
     * already showing appears only after the state switches back and forth.
     */
    var loadMoreNoMoreText = "没有更多数据了"

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.viewgroup_refresh_footer, this, true)
    }

    override fun getView(): View = this

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {

    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Reports 500 as its finish duration, whether or not loading succeeded.
        return 500
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {

    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // Acts only on a real change, so repeated calls with the same flag leave the views as they
        // are.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData
            if (noMoreData) {
                findViewById<View>(R.id.spin_kit).viewGone()
                findViewById<TextView>(R.id.load_more_tips_tv).apply {
                    text = loadMoreNoMoreText
                    viewVisible()
                }
            } else {
                findViewById<View>(R.id.spin_kit).viewVisible()
                findViewById<View>(R.id.load_more_tips_tv).viewGone()
            }
        }
        // Returns true in every case, telling the refresh layout that this footer shows the
        // no-more-data state itself.
        return true
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }
}
