package com.jz.jzkjapp.utils

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.jz.jzkjapp.common.TApplication
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Text helpers: styled parts of a text (spans), HTML text from the server, zero padding and
 * length limits. Everything lives in the companion, so callers use TextUtils.x or import it.
 */
class TextUtils {

    /**
     * A part of a text and the spans to put on it: any span objects, also given as an array or a
     * list of them.
     */
    class StrStyleParam(val text: String, vararg spans: Any) {
        val spans: List<Any> = flatten(spans.asList())

        private fun flatten(items: List<Any?>): List<Any> = items.flatMap {
            when (it) {
                null -> emptyList()
                is Array<*> -> flatten(it.asList())
                is Collection<*> -> flatten(it.toList())
                else -> listOf(it)
            }
        }
    }

    companion object {

        /**
         * [text] with each param's spans on the first occurrence of its part; parts not found
         * are skipped. Clickable parts need the TextView's LinkMovementMethod.
         */
        fun getMultiSpannableText(text: String?, vararg params: StrStyleParam): SpannableStringBuilder =
            buildMulti(text, params.asList())

        @JvmName("getMultiSpannableTextOfArray")
        fun getMultiSpannableText(text: String?, params: Array<StrStyleParam>): SpannableStringBuilder =
            buildMulti(text, params.asList())

        private fun buildMulti(text: String?, params: List<StrStyleParam>): SpannableStringBuilder {
            val builder = SpannableStringBuilder(text ?: "")
            for (param in params) {
                if (param.text.isEmpty()) continue
                val start = builder.indexOf(param.text)
                if (start < 0) continue
                for (span in param.spans) {
                    builder.setSpan(span, start, start + param.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            return builder
        }

        /**
         * [content] with the first occurrence of [target] in the colour resource [colorRes],
         * underlined when [isUnderline]; with [clickableSpan] that part is tappable.
         */
        fun getSpan(
            content: CharSequence?,
            target: String?,
            @ColorRes colorRes: Int,
            isUnderline: Boolean,
            clickableSpan: ClickableSpan?
        ): SpannableStringBuilder {
            val builder = SpannableStringBuilder(content ?: "")
            if (target.isNullOrEmpty()) return builder
            val start = builder.indexOf(target)
            if (start < 0) return builder
            val end = start + target.length
            val color = ContextCompat.getColor(TApplication.getInstance(), colorRes)
            if (clickableSpan != null || isUnderline) {
                builder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        clickableSpan?.onClick(widget)
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = color
                        ds.isUnderlineText = isUnderline
                        ds.bgColor = Color.TRANSPARENT
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            builder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return builder
        }

        /** Line breaks as HTML breaks, for text shown through Html.fromHtml. */
        fun replaceNToBrTag(text: String?): String = (text ?: "").replace("\r\n", "<br>").replace("\n", "<br>")

        /** Server HTML as styled text, without the blank lines paragraphs leave at the end. */
        fun h5ChangeContent(html: String?): CharSequence {
            val spanned = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
            var end = spanned.length
            while (end > 0 && spanned[end - 1].isWhitespace()) end--
            return spanned.subSequence(0, end)
        }

        /** An H5 template as plain editable text: tags dropped, breaks and paragraphs as new lines. */
        fun fitH5Text(template: String?): String {
            val withBreaks = (template ?: "")
                .replace(Regex("(?i)<br\\s*/?>"), "\n")
                .replace(Regex("(?i)</p>"), "\n")
            return HtmlCompat.fromHtml(withBreaks.replace("\n", "<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY)
                .toString().trimEnd()
        }

        /** Two digits at least: 3 gives "03", 12 gives "12". */
        fun fillZero(value: Int): String = String.format("%02d", value)

        /** At most [maxLength] characters, the rest replaced by "..."; null gives "". */
        fun String?.maxLengthEllipsize(maxLength: Int): String {
            val value = this ?: ""
            return if (value.length > maxLength) value.substring(0, maxLength) + "..." else value
        }
    }
}
