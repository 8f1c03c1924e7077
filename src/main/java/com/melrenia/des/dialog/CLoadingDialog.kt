/*
 * Builds the loading box in code: onCreate stacks an indeterminate spinner over a caption in a
 * rounded, translucent dark panel and makes the window itself invisible, so only the panel shows
 * over the screen.
 */
package com.melrenia.des.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.melrenia.des.utils.DensityUtil

/**
 * Small modal "加载中..." box with a spinner, shown while a request runs. Back cancels it unless
 * setCancelable(false) is called.
 */
class CLoadingDialog(context: Context?) :
    Dialog(requireNotNull(context) { "CLoadingDialog needs a context" }) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature must be requested before any content is set, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // Minimum panel side of 100dp, e.g. 300px at density 3.
        val size = DensityUtil.dp2px(100f)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            minimumWidth = size
            minimumHeight = size
            val padding = DensityUtil.dp2px(16f)
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                setColor(0xB3000000.toInt())
                cornerRadius = DensityUtil.dp2px(8f).toFloat()
            }
            addView(ProgressBar(context).apply { isIndeterminate = true })
            addView(TextView(context).apply {
                text = "加载中..."
                setTextColor(Color.WHITE)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                // The 8dp top padding separates the caption from the spinner.
                setPadding(0, DensityUtil.dp2px(8f), 0, 0)
            })
        }
        setContentView(content)
        window?.apply {
            // A transparent window background and zero dim leave only the rounded panel visible,
            // with the screen behind not darkened.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0f)
        }
    }
}
