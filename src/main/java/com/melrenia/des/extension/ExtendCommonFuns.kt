package com.melrenia.des.extension

import android.graphics.drawable.GradientDrawable
import android.widget.EditText
import androidx.annotation.ColorInt
import com.melrenia.des.utils.DensityUtil

/** Grey used for image placeholders when no colour is given. */
private const val DEFAULT_SHAPE_COLOR = 0xFFF5F5F5.toInt()

/**
 * Sets up this GradientDrawable as a filled shape and returns it: [color] fill, [radius] px
 * corners (Int or Float) and [shape] (GradientDrawable.RECTANGLE 0, OVAL 1).
 */
fun GradientDrawable.create(
    @ColorInt color: Int = DEFAULT_SHAPE_COLOR,
    radius: Number = 0f,
    shape: Int = GradientDrawable.RECTANGLE
): GradientDrawable {
    this.shape = shape
    setColor(color)
    cornerRadius = radius.toFloat()
    return this
}

/** dp to px as a Float, e.g. 15f.dp at density 3 is 45f. */
val Float.dp: Float
    get() = DensityUtil.dp2px(this).toFloat()

/**
 * Absolute form of an image url: "//host/a.png" becomes "https://host/a.png"; urls starting with
 * http stay as they are. Null or empty gives null or "".
 */
val String?.realUrl: String?
    get() = if (this.isNullOrEmpty()) this else getRealUrl()

/** Shows [value] in the field with the cursor at its end. */
fun EditText.valueText(value: String?) {
    setText(value ?: "")
    setSelection(text?.length ?: 0)
}
