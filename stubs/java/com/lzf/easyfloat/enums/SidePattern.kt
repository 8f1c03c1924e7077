// Stand-in for EasyFloat (com.lzf.easyfloat): where a dragged float settles.
package com.lzf.easyfloat.enums

/** DEFAULT: stays where it is dropped; RESULT_HORIZONTAL: snaps to the nearer left/right edge. */
enum class SidePattern {
    DEFAULT, RESULT_HORIZONTAL
}
