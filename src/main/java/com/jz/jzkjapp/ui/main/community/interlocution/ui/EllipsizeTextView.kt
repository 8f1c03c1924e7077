package com.jz.jzkjapp.ui.main.community.interlocution.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that still ends with "…" when its text is longer than maxLines while it uses
 * LinkMovementMethod for clickable spans (with a movement method the framework's ellipsize does
 * nothing): the text is cut after the last line that fits, keeping its spans.
 */
class EllipsizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** The text as set by the caller, before any cut. */
    private var fullText: CharSequence? = null
    private var isCutting = false

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!isCutting) {
            fullText = text
        }
        super.setText(text, type)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val full = fullText ?: return
        val textLayout = layout ?: return
        val lines = maxLines
        if (lines <= 0 || lines == Int.MAX_VALUE || textLayout.lineCount <= lines) return
        // One character makes room for the ellipsis.
        val end = (textLayout.getLineEnd(lines - 1) - 1).coerceIn(0, full.length)
        val cut = SpannableStringBuilder(full, 0, end).append(ELLIPSIS)
        isCutting = true
        try {
            setText(cut, BufferType.SPANNABLE)
        } finally {
            isCutting = false
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private companion object {
        const val ELLIPSIS = "…"
    }
}
