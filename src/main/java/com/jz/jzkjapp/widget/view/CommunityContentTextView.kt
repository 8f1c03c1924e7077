package com.jz.jzkjapp.widget.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * The text of a growth-wall post. [setContent] shows it with an optional "置顶" mark in front and
 * at most the given number of lines; longer text ends in "…全文", whose tap goes to the
 * more-callback (the list then shows the whole text). After [moreGone] long text just ends in
 * "…". A tap elsewhere on the text goes to the content callback.
 */
class CommunityContentTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var contentClickCallback: (() -> Unit)? = null
    private var moreClickCallback: (() -> Unit)? = null
    private var showMore = true
    private var moreClicked = false
    private var fullText: CharSequence = ""
    private var maxLine = Int.MAX_VALUE

    init {
        setOnClickListener {
            // A tap on "全文" is not also a tap on the content.
            if (moreClicked) {
                moreClicked = false
            } else {
                contentClickCallback?.invoke()
            }
        }
    }

    fun setContentClickCallback(callback: () -> Unit) {
        contentClickCallback = callback
    }

    fun setMoreClickCallback(callback: () -> Unit) {
        moreClickCallback = callback
    }

    /** Long text ends in a plain "…" instead of a tappable "…全文". */
    fun moreGone() {
        showMore = false
    }

    /**
     * Shows [content], marked "置顶" in front when [isTop], in at most [maxLine] lines
     * (Int.MAX_VALUE for all of it).
     */
    fun setContent(content: CharSequence, isTop: Boolean, maxLine: Int) {
        val builder = SpannableStringBuilder()
        if (isTop) {
            builder.append(TOP_MARK)
            builder.setSpan(ForegroundColorSpan(THEME_COLOR), 0, TOP_MARK.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(StyleSpan(android.graphics.Typeface.BOLD), 0, TOP_MARK.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(' ')
        }
        builder.append(content)
        fullText = builder
        this.maxLine = maxLine
        movementMethod = null
        if (!showMore) {
            maxLines = maxLine
            ellipsize = TextUtils.TruncateAt.END
            text = fullText
            return
        }
        ellipsize = null
        maxLines = Int.MAX_VALUE
        text = fullText
        if (maxLine != Int.MAX_VALUE) {
            if (width > 0) foldIfLong() else post { foldIfLong() }
        }
    }

    /** Cuts the text after [maxLine] lines and ends it with the tappable "…全文". */
    private fun foldIfLong() {
        val layout = layout ?: return
        if (layout.lineCount <= maxLine) return
        val suffix = SpannableStringBuilder("…").append(MORE)
        val moreStart = 1
        suffix.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                moreClicked = true
                moreClickCallback?.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = THEME_COLOR
                ds.isUnderlineText = false
            }
        }, moreStart, suffix.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val suffixWidth = paint.measureText(suffix.toString())
        val lastLine = maxLine - 1
        val lineStart = layout.getLineStart(lastLine)
        var end = layout.getLineEnd(lastLine)
        // Drop the line break and enough characters for the suffix to fit on the last line.
        while (end > lineStart && (fullText[end - 1] == '\n' ||
                    layout.getPrimaryHorizontal(end - 1) + paint.measureText(fullText, end - 1, end) -
                    layout.getLineLeft(lastLine) + suffixWidth > layout.width)
        ) {
            end--
        }
        val folded = SpannableStringBuilder(fullText.subSequence(0, end)).append(suffix)
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
        text = folded
    }

    private companion object {
        const val TOP_MARK = "置顶"
        const val MORE = "全文"
        const val THEME_COLOR = 0xFF00C8C8.toInt()
    }
}
