package com.jz.jzkjapp.utils.git

import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan

/**
 * Shows an [AnimatedGifDrawable] in text, sitting on the baseline like an emoji.
 */
class AnimatedImageSpan(private val gif: AnimatedGifDrawable) : DynamicDrawableSpan(ALIGN_BASELINE) {

    override fun getDrawable(): Drawable = gif
}
