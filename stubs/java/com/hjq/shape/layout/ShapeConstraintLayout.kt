// Stand-in for ShapeView (com.hjq.shape): ConstraintLayout with a shape background.
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.hjq.shape.builder.ShapeDrawableBuilder

/** A ConstraintLayout whose background is built by [shapeDrawableBuilder] from the layout's shape_* attributes. */
open class ShapeConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val shapeDrawableBuilder: ShapeDrawableBuilder = ShapeDrawableBuilder(this)

    init {
        if (shapeDrawableBuilder.readAttributes(attrs)) shapeDrawableBuilder.intoBackground()
    }
}
