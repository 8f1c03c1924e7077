package com.jz.jzkjapp.ui.adapter

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.widget.ImageView
import com.melrenia.des.extension.dpToPx

/**
 * A selector for one page dot of a banner indicator: [selectedColor] and [selectedWidthDp] while
 * the view is selected, [normalColor] and [normalWidthDp] otherwise; both [heightDp] high, with
 * round ends.
 */
internal fun indicatorDot(
    selectedColor: Int,
    normalColor: Int,
    selectedWidthDp: Float,
    normalWidthDp: Float,
    heightDp: Float
): Drawable {
    fun dot(color: Int, widthDp: Float) = GradientDrawable().apply {
        setColor(color)
        cornerRadius = dpToPx(heightDp / 2).toFloat()
        setSize(dpToPx(widthDp), dpToPx(heightDp))
    }
    return StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_selected), dot(selectedColor, selectedWidthDp))
        addState(intArrayOf(), dot(normalColor, normalWidthDp))
    }
}

/** Makes the dot view as big as its drawable (the item layout's image box is larger). */
internal fun ImageView.wrapDot() {
    layoutParams = layoutParams?.apply {
        width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
    }
    scaleType = ImageView.ScaleType.CENTER
}

/**
 * Turns a progress bar of any style into a determinate rounded bar: [backgroundColor] track,
 * [progressColor] fill.
 */
internal fun android.widget.ProgressBar.useBarStyle(progressColor: Int, backgroundColor: Int) {
    isIndeterminate = false
    val radius = dpToPx(3f).toFloat()
    val track = GradientDrawable().apply { setColor(backgroundColor); cornerRadius = radius }
    val fill = android.graphics.drawable.ClipDrawable(
        GradientDrawable().apply { setColor(progressColor); cornerRadius = radius },
        android.view.Gravity.START, android.graphics.drawable.ClipDrawable.HORIZONTAL
    )
    progressDrawable = android.graphics.drawable.LayerDrawable(arrayOf(track, fill)).apply {
        setId(0, android.R.id.background)
        setId(1, android.R.id.progress)
    }
}
