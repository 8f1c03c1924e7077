package com.jz.jzkjapp.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.ReplacementSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

////-- 复合图标 --////

/** Puts [res] left of the text (other sides kept); with [clear] the left icon is removed. */
fun TextView.setLeftDrawables(@DrawableRes res: Int, clear: Boolean = false) = setSideDrawable(0, res, clear)

/** Puts [res] above the text (other sides kept); with [clear] the top icon is removed. */
fun TextView.setTopDrawables(@DrawableRes res: Int, clear: Boolean = false) = setSideDrawable(1, res, clear)

/** Puts [res] right of the text (other sides kept); with [clear] the right icon is removed. */
fun TextView.setRightDrawables(@DrawableRes res: Int, clear: Boolean = false) = setSideDrawable(2, res, clear)

/** Puts [res] below the text (other sides kept); with [clear] the bottom icon is removed. */
fun TextView.setBottomDrawables(@DrawableRes res: Int, clear: Boolean = false) = setSideDrawable(3, res, clear)

private fun TextView.setSideDrawable(side: Int, @DrawableRes res: Int, clear: Boolean) {
    val drawables = compoundDrawables
    val drawable: Drawable? = if (clear || res == 0) null else ContextCompat.getDrawable(context, res)?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }
    drawables[side] = drawable
    setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3])
}

////-- 局部样式 --////

/**
 * Colours the first occurrence of [target] in the current text with the colour resource
 * [colorRes], keeping the spans already there. Nothing changes when [target] is null, empty or
 * not in the text.
 */
fun TextView.setSpanColor(target: String?, @ColorRes colorRes: Int) {
    spanFirst(target, ForegroundColorSpan(ContextCompat.getColor(context, colorRes)))
}

/** Sets the first occurrence of [target] to [size] pixels (Int or Float), as [setSpanColor]. */
fun TextView.setSpanSize(target: String?, size: Number) {
    spanFirst(target, AbsoluteSizeSpan(size.toFloat().roundToInt()))
}

/** Makes the first occurrence of [target] bold, as [setSpanColor]. */
fun TextView.setSpanBold(target: String?) {
    spanFirst(target, StyleSpan(Typeface.BOLD))
}

private fun TextView.spanFirst(target: String?, span: Any) {
    if (target.isNullOrEmpty()) return
    val current = text ?: return
    val start = current.indexOf(target)
    if (start < 0) return
    text = SpannableString(current).apply {
        setSpan(span, start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Appends [content] in the colour resource [colorRes]. With a [clickableSpan] the appended part
 * is tappable (link movement is switched on) and underlined when [isUnderline].
 */
fun TextView.addSpanColor(
    content: String,
    @ColorRes colorRes: Int,
    isUnderline: Boolean = false,
    clickableSpan: ClickableSpan? = null
) {
    val color = ContextCompat.getColor(context, colorRes)
    val part = SpannableString(content)
    if (clickableSpan != null) {
        part.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = clickableSpan.onClick(widget)

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = isUnderline
            }
        }, 0, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
    }
    part.setSpan(ForegroundColorSpan(color), 0, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = SpannableStringBuilder(text ?: "").append(part)
}

/**
 * Shows [content] with [start] until [end] drawn as a bordered tag: a rounded box ([radius] px)
 * filled with [backgroundColor] and outlined in [strokeColor] ([strokeWidth] px), its text in
 * [textSize] px, white on a filled box or in [strokeColor] on a transparent one, with [padding] px
 * either side.
 */
fun TextView.spanText(
    content: String,
    @ColorInt strokeColor: Int,
    strokeWidth: Float,
    @ColorInt backgroundColor: Int,
    textSize: Float,
    radius: Float,
    padding: Int,
    start: Int,
    end: Int
) {
    val tagTextColor = if (Color.alpha(backgroundColor) == 0) strokeColor else Color.WHITE
    text = tagSpan(
        content, TagSpan(backgroundColor, strokeColor, strokeWidth, tagTextColor, textSize, radius, padding, 0),
        start, end
    )
}

/**
 * Shows [content] with [start] until [end] drawn as a filled tag: [backgroundColor] box with
 * [radius] px corners and [textColor] text of [textSize] px, padded by [paddingHorizontal] px left
 * and right and [paddingVertical] px above and below the text.
 */
fun TextView.spanText(
    content: String,
    @ColorInt backgroundColor: Int,
    @ColorInt textColor: Int,
    textSize: Float,
    radius: Float,
    paddingHorizontal: Int,
    paddingVertical: Int,
    start: Int,
    end: Int
) {
    text = tagSpan(
        content, TagSpan(backgroundColor, 0, 0f, textColor, textSize, radius, paddingHorizontal, paddingVertical),
        start, end
    )
}

private fun tagSpan(content: String, span: TagSpan, start: Int, end: Int): CharSequence {
    val from = start.coerceIn(0, content.length)
    val to = end.coerceIn(from, content.length)
    return SpannableString(content).apply {
        if (to > from) setSpan(span, from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/** Draws its text inside a rounded, optionally outlined box. */
private class TagSpan(
    private val backgroundColor: Int,
    private val strokeColor: Int,
    private val strokeWidth: Float,
    private val textColor: Int,
    private val textSize: Float,
    private val radius: Float,
    private val paddingHorizontal: Int,
    private val paddingVertical: Int
) : ReplacementSpan() {

    private fun tagPaint(paint: Paint) = Paint(paint).apply { textSize = this@TagSpan.textSize }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val width = tagPaint(paint).measureText(text, start, end)
        return (width + paddingHorizontal * 2 + strokeWidth * 2).roundToInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val tp = tagPaint(paint)
        val metrics = tp.fontMetrics
        val width = getSize(paint, text, start, end, null).toFloat()
        val textHeight = metrics.descent - metrics.ascent
        val boxHeight = textHeight + paddingVertical * 2
        val centre = (top + bottom) / 2f
        val half = strokeWidth / 2
        val rect = RectF(x + half, centre - boxHeight / 2 + half, x + width - half, centre + boxHeight / 2 - half)
        if (Color.alpha(backgroundColor) != 0) {
            canvas.drawRoundRect(rect, radius, radius, Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = backgroundColor
                style = Paint.Style.FILL
            })
        }
        if (strokeWidth > 0f) {
            canvas.drawRoundRect(rect, radius, radius, Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = strokeColor
                style = Paint.Style.STROKE
                this.strokeWidth = this@TagSpan.strokeWidth
            })
        }
        tp.color = textColor
        val baseline = centre - (metrics.ascent + metrics.descent) / 2
        canvas.drawText(text, start, end, x + strokeWidth + paddingHorizontal, baseline, tp)
    }
}

/**
 * Shows [text] with [drawable] scaled to [width] x [height] px beside it: after the text, or
 * before it when [atStart]. A size of 0 leaves the icon out of sight.
 */
fun TextView.insertDrawableToTextView(
    text: String,
    drawable: Bitmap,
    width: Int,
    height: Int,
    atStart: Boolean = false
) {
    val icon = BitmapDrawable(resources, drawable).apply { setBounds(0, 0, width, height) }
    val builder = SpannableStringBuilder()
    val iconPart = SpannableString(" ").apply {
        setSpan(ImageSpan(icon, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    if (atStart) builder.append(iconPart).append(text) else builder.append(text).append(iconPart)
    this.text = builder
}

/** Plain-call form: insertDrawableToTextView(textView, text, bitmap, width, height, atStart). */
@JvmName("insertDrawableToTextViewOf")
fun insertDrawableToTextView(
    textView: TextView, text: String, drawable: Bitmap, width: Int, height: Int, atStart: Boolean = false
) = textView.insertDrawableToTextView(text, drawable, width, height, atStart)

/** Shows at most [maxLength] characters of [content], the rest replaced by "...". */
fun TextView.contentMaxLengthEllipsizeEnd(content: String?, maxLength: Int) {
    val value = content ?: ""
    text = if (value.length > maxLength) value.substring(0, maxLength) + "..." else value
}

////-- 价格 --////

/** Price text as the number sent to analytics; text that is not a number gives 0. */
fun String?.toSensorsPrice(): Double = this?.trim()?.toDoubleOrNull() ?: 0.0

fun Number.toSensorsPrice(): Double = toDouble()

/**
 * Price text for display, e.g. "99.50" gives "¥99.50" with "¥" and ".50" drawn at
 * [smallProportion] of the text size; without [withSymbol] the "¥" is left out.
 */
fun String.toSpanPrice(smallProportion: Float = 0.6f, withSymbol: Boolean = true): CharSequence {
    val prefix = if (withSymbol) "¥" else ""
    val result = SpannableString(prefix + this)
    if (prefix.isNotEmpty()) {
        result.setSpan(RelativeSizeSpan(smallProportion), 0, prefix.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    val point = indexOf('.')
    if (point >= 0) {
        result.setSpan(
            RelativeSizeSpan(smallProportion), prefix.length + point, result.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return result
}
