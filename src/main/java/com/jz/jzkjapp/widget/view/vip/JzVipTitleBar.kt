/*
 * Inflates a title-bar layout into this RelativeLayout and exposes its back text, title text,
 * right-side text and divider. Taps on the back and right texts go to two replaceable callbacks
 * that start as no-ops, so taps do nothing until a setter is called. tintColor and reset recolor
 * all three texts and the back text's drawable in one step.
 */
package com.jz.jzkjapp.widget.view.vip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.jz.jzkjapp.R
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.tintDrawable

class JzVipTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    val titleBarBackTv: TextView
    val titleBarTitleTv: TextView
    val titleBarRightTv: TextView
    val titleBarDivider: View

    /**
     * Each click handler reads these fields at tap time, so a setter called after init still takes
     * effect.
     */
    private var onBackListener: ((View) -> Unit) = {}
    private var onRightClickListener: ((View) -> Unit) = {}
    init {
        LayoutInflater.from(context).inflate(R.layout.view_vip_title_bar, this, true)
        titleBarBackTv = findViewById(R.id.title_bar_back_tv)
        titleBarTitleTv = findViewById(R.id.title_bar_title_tv)
        titleBarRightTv = findViewById(R.id.title_bar_right_tv)
        titleBarDivider = findViewById(R.id.title_bar_divider)

        initListener()
    }

    private fun initListener() {
        titleBarBackTv.onClick { onBackListener(titleBarBackTv) }
        titleBarRightTv.onClick { onRightClickListener(titleBarRightTv) }
    }

    /**
     * The color argument is a color resource id, not an ARGB value, because it goes through
     * resources.getColor; the same id is also passed to tintDrawable for the back text.
     */
    fun tintColor(color: Int) {
        titleBarBackTv.setTextColor(resources.getColor(color))
        titleBarTitleTv.setTextColor(resources.getColor(color))
        titleBarRightTv.setTextColor(resources.getColor(color))
        titleBarBackTv.tintDrawable(color, 0)
    }

    /**
     * Restores fixed resource colors: the back text and its drawable share one color, and the
     * title and right text each get their own.
     */
    fun reset() {
        titleBarBackTv.setTextColor(resources.getColor(R.color.color_999999))
        titleBarTitleTv.setTextColor(resources.getColor(R.color.black))
        titleBarRightTv.setTextColor(resources.getColor(R.color.color_333333))
        titleBarBackTv.tintDrawable(R.color.color_999999, 0)
    }

    fun setTitle(title: String) {
        titleBarTitleTv.text = title
    }

    fun setOnBackListener(l: (View) -> Unit) {
        this.onBackListener = l
    }

    fun setOnRightClickListener(l: (View) -> Unit) {
        this.onRightClickListener = l
    }
}
