package com.melrenia.des.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import com.hjq.toast.config.IToastStyle
import com.melrenia.des.utils.DensityUtil

/**
 * The app's toast look for ToastUtils: white 14sp text on a rounded, 80% black box in the middle
 * of the screen.
 */
class ToastStyle : IToastStyle<TextView> {

    override fun createView(context: Context): TextView {
        return TextView(context).apply {
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            gravity = Gravity.CENTER
            maxLines = 5
            val horizontal = DensityUtil.dp2px(20f)
            val vertical = DensityUtil.dp2px(10f)
            setPadding(horizontal, vertical, horizontal, vertical)
            background = GradientDrawable().apply {
                setColor(0xCC000000.toInt())
                cornerRadius = DensityUtil.dp2px(6f).toFloat()
            }
        }
    }
}
