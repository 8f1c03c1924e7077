// Stand-in for ShapeView (com.hjq.shape): reads the shape_* layout attributes by name.
package com.hjq.shape.builder

import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View

/**
 * The `shape_*` attributes a layout may set on a shape view. They are looked up by name in the
 * app's resources, so only the ones the app declares (in a declare-styleable) are read:
 * shape_type (enum rectangle=0, oval=1), shape_solidColor, shape_radius, shape_topLeftRadius,
 * shape_topRightRadius, shape_bottomLeftRadius, shape_bottomRightRadius, shape_strokeColor,
 * shape_strokeWidth, shape_solidGradientStartColor, shape_solidGradientCenterColor,
 * shape_solidGradientEndColor, shape_solidGradientOrientation (enum leftToRight=0, topToBottom=1,
 * rightToLeft=2, bottomToTop=3).
 */
internal object ShapeAttrs {

    private val NAMES = arrayOf(
        "shape_type", "shape_solidColor", "shape_radius", "shape_topLeftRadius",
        "shape_topRightRadius", "shape_bottomLeftRadius", "shape_bottomRightRadius",
        "shape_strokeColor", "shape_strokeWidth", "shape_solidGradientStartColor",
        "shape_solidGradientCenterColor", "shape_solidGradientEndColor",
        "shape_solidGradientOrientation"
    )

    private var ids: List<Pair<String, Int>>? = null

    private fun ids(view: View): List<Pair<String, Int>> = ids ?: NAMES
        .map { it to view.resources.getIdentifier(it, "attr", view.context.packageName) }
        .filter { it.second != 0 }
        .sortedBy { it.second }
        .also { ids = it }

    /** Calls [each] for every declared shape attribute present in [attrs]; true when any was. */
    fun read(view: View, attrs: AttributeSet?, each: (TypedArray, Int, String) -> Unit): Boolean {
        if (attrs == null) return false
        val known = ids(view)
        if (known.isEmpty()) return false
        val a = view.context.obtainStyledAttributes(attrs, known.map { it.second }.toIntArray())
        var any = false
        try {
            for (i in known.indices) {
                if (a.hasValue(i)) {
                    any = true
                    each(a, i, known[i].first)
                }
            }
        } finally {
            a.recycle()
        }
        return any
    }
}
