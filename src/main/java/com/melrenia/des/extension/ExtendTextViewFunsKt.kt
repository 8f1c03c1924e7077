/*
 * Extension functions that style TextViews and CharSequences: paint-flag underline and
 * strike-through, bold, compound-drawable tint, trimming with an ellipsis after layout, and bold,
 * color and clickable spans. No state is shared between them. Each span helper wraps the current
 * text in a new SpannableString, so repeated calls stack spans. The paint-flag helpers overwrite
 * the whole flag set, so the last call wins.
 */
package com.melrenia.des.extension

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 添加下划线
 */
fun TextView.addUnderLine() {
    // Assigning flags clears every other paint flag, anti-aliasing included, which the next line
    // turns back on.
    paint.flags = Paint.UNDERLINE_TEXT_FLAG
    paint.isAntiAlias = true
}

/**
 * 中划线
 */
fun TextView.addMidLine() {
    // Replaces all flags, so an underline set by addUnderLine is dropped.
    paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
}

/**
 * 清除中间线
 */
fun TextView.clearMidLine() {
    // Zero removes every paint flag, including underline and anti-aliasing, not only the
    // strike-through.
    paint.flags = 0
}

fun TextView.showEllipsizeEnd() {
    ellipsize = TextUtils.TruncateAt.END
    post {//这里设置到handler中，不能直接得到layout对象
        val layout = layout
        val textStr = text
        // For example, if the last line hides 5 of a 20-character text, the first 15 characters
        // are kept and "..." is appended.
        val ellipsizeCount = layout.getEllipsisCount(lineCount - 1)//得到最后一行有几个ellipsize
        if (ellipsizeCount > 0) {
            this.text = "${textStr.subSequence(0, textStr.length - ellipsizeCount)}..."
        }
    }
}

/**
 * 粗体
 */
fun TextView.bold() {
    typeface = Typeface.defaultFromStyle(Typeface.BOLD)//加粗
    // Fake bold is set alongside the bold typeface; clearBold resets both.
    paint.isFakeBoldText = true
}

/**
 * 清除粗体
 */
fun TextView.clearBold() {
    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)//非加粗
    paint.isFakeBoldText = false
}

/**
 *  Build.VERSION_CODES.M 及以上系统统一着色，以下系统根据索引修改颜色
 *  drawableIndex 0->left 1->top 2->right 3->bottom
 */
fun TextView.tintDrawable(@ColorRes color: Int, drawableIndex: Int = 0) {
    // From API 23 the tint list applies to all four compound drawables. Below that, only the
    // drawable at drawableIndex is tinted.
    if (Build.VERSION.SDK_INT >= 23) {
        TextViewCompat.setCompoundDrawableTintList(this, context.getColorStateList(color))
    } else {
        // mutate keeps the tint from reaching other drawables that share this state. An index
        // outside 0..3 throws. A null drawable at that slot is skipped.
        compoundDrawables[drawableIndex]?.mutate()?.let {
            DrawableCompat.setTintList(it, ContextCompat.getColorStateList(context, color))
        }
    }
}

/**
 * 加粗
 */
fun TextView.spanBold(start: Int, end: Int, flag: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
    // start and end must lie within the current text length.
    text = SpannableString(text).apply {
        setSpan(StyleSpan(Typeface.BOLD), start, end, flag)
    }
}

/**
 * 颜色
 */
fun TextView.spanColor(start: Int, end: Int, @ColorInt color: Int, flag: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
    text = SpannableString(text).apply {
        setSpan(ForegroundColorSpan(color), start, end, flag)
    }
}

/**
 *  可点击文字
 */
fun CharSequence.clickSpan(range: IntRange, color: String, isUnderlineText: Boolean = false, clickAction: () -> Unit): CharSequence {
    // range.last is passed as the exclusive end, so 2..5 styles indices 2 to 4.
    return SpannableString(this).also { spannable ->
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickAction.invoke()
                // The analytics event is recorded after the caller's action runs.
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                // The color string is parsed on every draw, so a value Color.parseColor rejects
                // throws while drawing.
                ds.color = Color.parseColor(color)
                ds.isUnderlineText = isUnderlineText
            }
        }, range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
