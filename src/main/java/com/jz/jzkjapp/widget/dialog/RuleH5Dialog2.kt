/*
 * Shows an H5 page in a dialog with a gradient strip and a close icon, and hides the system bars
 * in landscape. The h5 value must be set through addData() before the view is built, because
 * initView hands it once to a new H5PageFragment in the child container. Bar hiding is decided in
 * onStart from the current orientation.
 */
package com.jz.jzkjapp.widget.dialog

import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.extension.gradientBgRadius
import com.jz.jzkjapp.ui.web.H5PageFragment

/**
 * @Description: 规则h5弹窗
 */
class RuleH5Dialog2 : BaseDialog() {
    private var h5 = ""

    override fun getLayout(): Int = R.layout.dialog_rule2
    override fun initView(view: View) {


        // Fills this view with a gradient that runs top to bottom, from transparent to white,
        // using the gradientBgRadius extension.
        requireView().findViewById<View>(R.id.v_dialog_rule2_gradient).gradientBgRadius(
            intArrayOf(R.color.transparent, R.color.white),
            GradientDrawable.Orientation.TOP_BOTTOM,
            0,
            0f,
            0f,
            12f, 12f
        )

        requireView().findViewById<ImageView>(R.id.iv_dialog_rule2_close).setOnClickListener {
            dismiss()
        }

        // Committing with state loss allowed avoids an exception if the host has already saved its
        // state.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fl_dialog_rule2_h5, H5PageFragment.newInstance(h5),
            )
            .commitAllowingStateLoss()
    }

    fun addData(h5: String): RuleH5Dialog2 {
        this.h5 = h5
        return this
    }

    override fun onStart() {
        super.onStart()
        // The orientation is checked on every onStart, so the bars are hidden again whenever the
        // dialog restarts in landscape; in portrait they are left unchanged.
        val isLandscape: Boolean =
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        if (isLandscape) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init()
        }
    }

    companion object {
        fun newInstance(): RuleH5Dialog2 {
            return RuleH5Dialog2()
        }
    }
}
