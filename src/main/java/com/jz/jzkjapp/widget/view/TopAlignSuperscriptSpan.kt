package com.jz.jzkjapp.widget.view

import android.graphics.Rect
import android.text.TextPaint
import android.text.style.SuperscriptSpan

class TopAlignSuperscriptSpan(shiftPercentage: Float, private var isTopAlign: Boolean = true) : SuperscriptSpan() {
    private var shiftPercentage = 1f

    constructor() : this(0f)

    init {
        // Only a value strictly between 0 and 1 is kept; otherwise it stays 1, so the no-arg
        // constructor keeps the text at its full size.
        if (shiftPercentage > 0 && shiftPercentage < 1) {
            this.shiftPercentage = shiftPercentage
        }
    }

    override fun updateDrawState(tp: TextPaint) {
        val rect = Rect()
        tp.getTextBounds("1A", 0, 2, rect)
        // Negative height of "1A" at full size. With a full height of 40 and a scaled height of
        // 20, shift is -40 + 22 = -18.
        val offset = rect.top - rect.bottom
        tp.textSize = tp.textSize * shiftPercentage
        tp.getTextBounds("1A", 0, 2, rect)
        val shift = offset + (rect.bottom - rect.top + 2)
        if (isTopAlign) tp.baselineShift += shift
    }

    /**
     * Measuring with the same shrunken size keeps the line layout consistent with what is drawn.
     */
    override fun updateMeasureState(tp: TextPaint) = updateDrawState(tp)
}
