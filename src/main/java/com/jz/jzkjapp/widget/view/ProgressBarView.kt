/*
 * A seek bar whose onTouchEvent always returns false, so touches neither move the thumb nor get
 * consumed; progress changes only from code.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

/**
 *  seek bar that ignores touch input
 */
class ProgressBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        AppCompatSeekBar(context, attrs) {

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

}
