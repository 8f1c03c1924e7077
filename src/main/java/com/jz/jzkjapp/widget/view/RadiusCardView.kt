package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/**
 * A CardView without shadow whose content is clipped to its rounded corners (8dp unless the
 * layout gives app:cardCornerRadius), for lists that sit in a rounded panel.
 */
class RadiusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    init {
        if (radius == 0f) radius = 8 * resources.displayMetrics.density
        cardElevation = 0f
        preventCornerOverlap = false
        useCompatPadding = false
        clipToOutline = true
    }
}
