// Stand-in for SVGAPlayer (com.opensource.svgaplayer): playback events of an SVGAImageView.
package com.opensource.svgaplayer

/** [onStep] reports each frame with the fraction played (1.0 on the last frame). */
interface SVGACallback {
    fun onPause()
    fun onFinished()
    fun onRepeat()
    fun onStep(frame: Int, percentage: Double)
}
