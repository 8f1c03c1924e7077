// Stand-in for SVGAPlayer (com.opensource.svgaplayer): a parsed animation's movie parameters.
package com.opensource.svgaplayer

/** Size of the animation's view box (px), frame rate and frame count. */
class SVGAVideoEntity internal constructor(
    val viewBoxWidth: Double,
    val viewBoxHeight: Double,
    val fps: Int,
    val frames: Int
)
