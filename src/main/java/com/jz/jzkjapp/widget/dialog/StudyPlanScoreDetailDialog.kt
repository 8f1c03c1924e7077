/*
 * Shows a score detail panel with a transparent-to-white gradient overlay and a close button. In
 * landscape, every onStart hides the navigation and status bars through ImmersionBar.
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

class StudyPlanScoreDetailDialog : BaseDialog() {
    /**
     * The gradient fades downward from transparent to white, and its bottom corners are rounded by
     * 12 so they follow the panel's rounded bottom edge.
     */
    override fun initView(view: View) {
        (requireView().findViewById<View>(R.id.v_dialog_study_plan_score_detail_gradient)).gradientBgRadius(
            intArrayOf(R.color.transparent, R.color.white),
            GradientDrawable.Orientation.TOP_BOTTOM,
            bottomRightRadius = 12f,
            bottomLeftRadius = 12f
        )
        requireView().findViewById<ImageView>(R.id.iv_dialog_study_plan_score_detail_close)
            .setOnClickListener {
                dismiss()
            }
    }

    override fun onStart() {
        super.onStart()
        // Portrait leaves the system bars as they are; only landscape hides them.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init()
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_study_plan_score_detail
    }

    companion object {
        fun newInstance() = StudyPlanScoreDetailDialog()
    }
}
