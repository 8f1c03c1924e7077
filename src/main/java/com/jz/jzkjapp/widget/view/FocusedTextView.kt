/*
 * Text view that always reports itself as focused, so marquee scrolling keeps running even while
 * another view actually holds focus.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class FocusedTextView : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun isFocused(): Boolean {
        //文本跑马灯效果需要，控件必须要获取焦点！！！
        return true
    }
}
