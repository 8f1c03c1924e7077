// Stand-in for ShapeView (com.hjq.shape): LinearLayout with a shape background.
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.hjq.shape.builder.ShapeDrawableBuilder

/** A LinearLayout whose background is built by [shapeDrawableBuilder] from the layout's shape_* attributes. */
open class ShapeLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val shapeDrawableBuilder: ShapeDrawableBuilder = ShapeDrawableBuilder(this)

    init {
        if (shapeDrawableBuilder.readAttributes(attrs)) shapeDrawableBuilder.intoBackground()
    }
}
