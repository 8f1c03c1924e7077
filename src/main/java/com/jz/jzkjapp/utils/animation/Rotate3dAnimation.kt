package com.jz.jzkjapp.utils.animation

import android.graphics.Camera
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Turns a view around its vertical axis through ([centerX], [centerY]) px, from [fromDegrees] to
 * [toDegrees], like a coin flip. [depthZ] pushes it back from the screen while turning: the
 * distance grows from 0 to [depthZ] when [reverse], and falls from [depthZ] to 0 otherwise.
 */
class Rotate3dAnimation(
    private val fromDegrees: Float,
    private val toDegrees: Float,
    centerX: Number,
    centerY: Number,
    private val depthZ: Float,
    private val reverse: Boolean
) : Animation() {

    private val centerX = centerX.toFloat()
    private val centerY = centerY.toFloat()
    private val camera = Camera()

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime
        val matrix = t.matrix
        camera.save()
        if (reverse) {
            camera.translate(0f, 0f, depthZ * interpolatedTime)
        } else {
            camera.translate(0f, 0f, depthZ * (1f - interpolatedTime))
        }
        camera.rotateY(degrees)
        camera.getMatrix(matrix)
        camera.restore()
        matrix.preTranslate(-centerX, -centerY)
        matrix.postTranslate(centerX, centerY)
    }
}
