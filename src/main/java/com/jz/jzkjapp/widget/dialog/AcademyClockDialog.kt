/*
 * Builds the check-in guide dialog's panel entirely in code: a title, then either an image view or
 * the fixed guide text, then an OK button. The branch is chosen once, in onCreateView, from
 * detailImg, so setClockInDetailImg must be called before the dialog is shown. initView finds the
 * views again by tag, loads the picture and wires the button to dismiss. onStart sizes the window.
 */
package com.jz.jzkjapp.widget.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jz.jzkjapp.common.base.BaseDialog
import com.melrenia.des.extension.load
import com.melrenia.des.extension.onClick

/**
 * "如何打卡" in an academy: how a day's check-in works, shown as the academy's guide picture when it
 * has one ([setClockInDetailImg]), else as a short text, with a "我知道了" button.
 * The panel is built in code; there is no layout for it.
 */
class AcademyClockDialog : BaseDialog() {

    /**
     * Empty means no picture, so the text guide is shown instead of the image.
     */
    private var detailImg: String = ""

    /** The academy's check-in guide picture. */
    fun setClockInDetailImg(url: String) {
        detailImg = url
    }

    /**
     * There is no layout resource; the view comes from onCreateView below.
     */
    override fun getLayout(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A transparent window background lets the panel's white rounded corners show, instead of
        // being drawn over the window's own background.
        dialog?.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(Color.TRANSPARENT))
        val context = inflater.context
        val d = context.resources.displayMetrics.density
        // Converts dp to px by screen density, truncated: at density 2.75, dp(20) gives 55 px.
        fun dp(v: Int) = (v * d).toInt()
        val panel = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(dp(20), dp(20), dp(20), dp(16))
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 12 * d
            }
        }
        panel.addView(TextView(context).apply {
            text = "如何打卡"
            setTextColor(0xFF333333.toInt())
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            paint.isFakeBoldText = true
        })
        if (detailImg.isNotEmpty()) {
            panel.addView(ImageView(context).apply {
                // Tags let initView find these views without ids, since the panel has no layout.
                tag = TAG_IMAGE
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.FIT_CENTER
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = dp(12)
            })
        } else {
            panel.addView(TextView(context).apply {
                text = GUIDE
                setTextColor(0xFF666666.toInt())
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setLineSpacing(4 * d, 1f)
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = dp(12)
            })
        }
        panel.addView(TextView(context).apply {
            tag = TAG_OK
            text = "我知道了"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            background = GradientDrawable().apply {
                setColor(0xFF00C8C8.toInt())
                cornerRadius = 20 * d
            }
        }, LinearLayout.LayoutParams(dp(200), dp(40)).apply { topMargin = dp(16) })
        return panel
    }

    override fun initView(view: View) {
        // Safe call, because the image view exists only when a picture url was set.
        view.findViewWithTag<ImageView>(TAG_IMAGE)?.load(detailImg)
        // dismissAllowingStateLoss dismisses even after the state is saved, where a plain dismiss
        // would throw.
        view.findViewWithTag<View>(TAG_OK).onClick { dismissAllowingStateLoss() }
    }

    override fun onStart() {
        super.onStart()
        // This is set in onStart, once the window is attached: 80% of the screen width, so 1080 px
        // gives 864 px, with the height wrapping the panel.
        dialog?.window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.8f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    companion object {
        private const val TAG_IMAGE = "academy_clock_image"
        private const val TAG_OK = "academy_clock_ok"
        private const val GUIDE = "1. 每天收听当天的课程内容；\n2. 听完后在打卡页写下学习心得并提交；\n3. 提交成功即完成当天打卡，可在学习日历中查看。"

        fun newInstance(): AcademyClockDialog = AcademyClockDialog()
    }
}
