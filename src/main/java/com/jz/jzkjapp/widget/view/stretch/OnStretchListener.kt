package com.jz.jzkjapp.widget.view.stretch

/**
 * Told about a [StretchPager] being pulled past its first or last page. Directions are
 * [StretchPager.DIRECTION_RIGHT] (pulled right at the first page) and
 * [StretchPager.DIRECTION_LEFT] (pulled left at the last page); distances are in px.
 */
interface OnStretchListener {
    /** The pull changed; [distance] is how far the pages are pulled. */
    fun onScrolled(direction: Int, distance: Int)

    /** The finger let go after pulling [distance]. */
    fun onRefresh(direction: Int, distance: Int)

    /** The pages have sprung back into place. */
    fun onRelease(direction: Int)
}
