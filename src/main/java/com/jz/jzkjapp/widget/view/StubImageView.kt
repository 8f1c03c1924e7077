package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view whose setImageRes only forwards a resource id to setImageResource.
 */
class StubImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    fun setImageRes(resId: Int) {
        setImageResource(resId)
    }
}
