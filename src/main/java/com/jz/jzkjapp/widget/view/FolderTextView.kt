/*
 * Keeps the whole note in fullText and shows either all of it or a cut of its first five lines.
 * Text set from outside is first shown in full. A posted applyFold then reads the measured layout
 * and swaps in the cut text ending in a clickable toggle. Tapping the toggle flips unfolded, shows
 * the full text again and posts applyFold once more. The applying flag lets this class write its
 * own display text through setText without resetting fullText or the fold state.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * A note's text folded to five lines: longer text ends in "…展开", which unfolds it and offers
 * "收起" at the end to fold it again. [setSift] puts a "精选" mark before notes picked by the
 * editors.
 */
class FolderTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var fullText: CharSequence = ""
    private var unfolded = false
    /**
     * True only while this class writes its own display text, so the setText override passes that
     * text straight through.
     */
    private var applying = false
    /** False while TextView's constructor sets the layout's text, before the fields exist. */
    private var ready = false

    init {
        ready = true
        fullText = text ?: ""
        post { applyFold() }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!ready || applying) {
            super.setText(text, type)
            return
        }
        // Any text set from outside starts folded.
        fullText = text ?: ""
        unfolded = false
        super.setText(fullText, type)
        // Posted because folding needs a layout of the new text, which only exists after the view
        // is laid out at its width.
        post { applyFold() }
    }

    /** Shows [detail], marked "精选" in front when [isSift]. */
    fun setSift(detail: String?, isSift: Boolean) {
        val builder = SpannableStringBuilder()
        if (isSift) {
            builder.append(SIFT_MARK)
            builder.setSpan(BackgroundColorSpan(THEME_COLOR), 0, SIFT_MARK.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(ForegroundColorSpan(Color.WHITE), 0, SIFT_MARK.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(StyleSpan(Typeface.BOLD), 0, SIFT_MARK.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(' ')
        }
        builder.append(detail.orEmpty())
        text = builder
    }

    private fun applyFold() {
        // With no layout yet (not measured), nothing is folded.
        val layout = layout ?: return
        applying = true
        try {
            if (unfolded) {
                if (layout.lineCount > FOLD_LINES) {
                    // The "收起" toggle is added only when the full text runs past five lines, so
                    // short notes have none.
                    setLinkText(SpannableStringBuilder(fullText).append("  ").append(toggle(FOLD)))
                }
                return
            }
            // Lays out the full text first so that the fifth line's bounds can be read. The layout
            // is read again below instead of reusing the earlier one.
            super.setText(fullText, BufferType.NORMAL)
            val full = this.layout ?: return
            if (full.lineCount <= FOLD_LINES) return
            val suffix = "…" + UNFOLD
            val suffixWidth = paint.measureText(suffix)
            val last = FOLD_LINES - 1
            val start = full.getLineStart(last)
            var end = full.getLineEnd(last)
            // Trims the end of the fifth line. It drops a trailing line break, then drops
            // characters until the line's width plus "…展开" fits the view. For example, with a 320
            // px view, a 300 px line and a 40 px suffix, characters are dropped until the line is
            // at most 280 px.
            while (end > start && (fullText[end - 1] == '\n' ||
                        Layout.getDesiredWidth(fullText, start, end, paint) + suffixWidth > full.width)
            ) {
                end--
            }
            setLinkText(SpannableStringBuilder(fullText.subSequence(0, end)).append("…").append(toggle(UNFOLD)))
        } finally {
            applying = false
        }
    }

    private fun setLinkText(text: CharSequence) {
        // LinkMovementMethod lets the toggle's ClickableSpan get taps. The transparent highlight
        // keeps the tapped span from being tinted.
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
        super.setText(text, BufferType.SPANNABLE)
    }

    private fun toggle(label: String): CharSequence {
        val span = SpannableStringBuilder(label)
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                unfolded = !unfolded
                applying = true
                // Puts the full text back before folding again, so applyFold measures the whole
                // note. The applying flag keeps the override from resetting unfolded.
                super@FolderTextView.setText(fullText, BufferType.NORMAL)
                applying = false
                post { applyFold() }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = THEME_COLOR
                ds.isUnderlineText = false
            }
        }, 0, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    private companion object {
        const val FOLD_LINES = 5
        const val SIFT_MARK = " 精选 "
        const val UNFOLD = "展开"
        const val FOLD = "收起"
        const val THEME_COLOR = 0xFF00C8C8.toInt()
    }
}
