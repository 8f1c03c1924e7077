// Stand-in for NewbieGuide (com.app.hubert.guide): view geometry helper the app calls.
package com.app.hubert.guide.util

import android.graphics.Rect
import android.view.View

/** Position of a view relative to one of its ancestors. */
object ViewUtils {

    /**
     * The bounds of [child] in the coordinates of [parent] (an ancestor, e.g. the decor view).
     * The returned Rect is new and may be changed by the caller.
     */
    @JvmStatic
    fun getLocationInView(parent: View, child: View): Rect {
        val parentLoc = IntArray(2)
        val childLoc = IntArray(2)
        parent.getLocationInWindow(parentLoc)
        child.getLocationInWindow(childLoc)
        val left = childLoc[0] - parentLoc[0]
        val top = childLoc[1] - parentLoc[1]
        return Rect(left, top, left + child.width, top + child.height)
    }
}
