// Stand-in for ShapeView (com.hjq.shape): AppCompatImageView with a shape background.
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.hjq.shape.builder.ShapeDrawableBuilder

/** An AppCompatImageView whose background is built by [shapeDrawableBuilder] from the layout's shape_* attributes. */
open class ShapeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    val shapeDrawableBuilder: ShapeDrawableBuilder = ShapeDrawableBuilder(this)

    init {
        if (shapeDrawableBuilder.readAttributes(attrs)) shapeDrawableBuilder.intoBackground()
    }
}
