/*
 * Shows a bottom-anchored dialog with growth-description text rendered as HTML in a web view,
 * framed by a white rounded panel and gradient-filled views. newInstance stores the text in a
 * plain field, and initView later reads that field while it styles the backgrounds and loads the
 * web view. onStart runs after the view exists: it pins the window to the bottom, applies the
 * slide style, and in landscape hides the system bars through ImmersionBar.
 */
package com.jz.jzkjapp.widget.dialog

import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.extension.gradientBg
import com.jz.jzkjapp.extension.gradientBgRadius
import com.jz.jzkjapp.extension.loadH5Text
import com.jz.jzkjapp.extension.shapeBg
import com.melrenia.des.views.FixWebView

//Ta的主页成长说明，底部弹出的文字说明
class TAHomePageGrowthDescribeDialog : BaseDialog() {

    /**
     * HTML text for the web view. It lives only in this field, not in the arguments, and a null
     * value is shown as an empty page.
     */
    private var content: String? = null

    override fun getLayout() = R.layout.dialog_ta_home_page_growth_describe

    override fun initView(view: View) {
        requireView().findViewById<ConstraintLayout>(R.id.cl_dialog_ta_home_page_growth_describe)
            .shapeBg(R.color.white, 15f, 15f, 0f, 0f)

        requireView().findViewById<ConstraintLayout>(R.id.cl_dialog_ta_home_page_growth_describe)
            .shapeBg(R.color.white, 15f, 15f, 0f, 0f)

        // Fills the top view with a vertical gradient between two resource colors, top to bottom.
        requireView().findViewById<View>(R.id.view_dialog_ta_home_page_growth_describe_top)
            .gradientBg(
                intArrayOf(
                    R.color.color_E7FFF5,
                    R.color.color_E2F4FF
                ),
                GradientDrawable.Orientation.TOP_BOTTOM
            )

        // Fades from a translucent white resource color into solid white, top to bottom, so
        // content scrolls under a soft edge.
        requireView().findViewById<View>(R.id.view_dialog_ta_home_page_growth_describe)
            .gradientBg(
                intArrayOf(
                    R.color.color_FFFFFF_15a,
                    R.color.white
                ),
                GradientDrawable.Orientation.TOP_BOTTOM
            )


        // All four radii are 4f, so the progress bar gets rounded ends on every corner.
        requireView().findViewById<View>(R.id.view_dialog_ta_home_page_growth_describe_progress)
            .gradientBgRadius(
                intArrayOf(
                    R.color.color_55CCEF,
                    R.color.color_28F1AB
                ),
                topLeftRadius = 4f,
                topRightRadius = 4f,
                bottomRightRadius = 4f,
                bottomLeftRadius = 4f
            )

        // A transparent web view background lets the white rounded panel and gradients show
        // through behind the HTML text.
        requireView().findViewById<FixWebView>(R.id.webview)
            .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
        // A null content falls back to an empty string, so loadH5Text always gets a non-null
        // string.
        requireView().findViewById<FixWebView>(R.id.webview)
            .loadH5Text(act = requireActivity(), content = content ?: "")
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)//显示到底部
        // Window animation style used for showing and hiding this dialog.
        window?.setWindowAnimations(R.style.bottom_dialog)

        // Only in landscape are the navigation and status bars hidden. In portrait the bars are
        // left as they are.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .hideBar(BarHide.FLAG_HIDE_BAR).init()
        }
    }

    companion object {
        /**
         * Set content here, before the dialog is shown, because initView reads it once when the
         * view is built.
         */
        fun newInstance(content: String?) = TAHomePageGrowthDescribeDialog().apply {
            this.content = content
        }
    }
}
