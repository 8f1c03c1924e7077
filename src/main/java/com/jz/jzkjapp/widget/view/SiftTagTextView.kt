/*
 * Shows text with an optional image tag at the start and, when the text runs past a given number
 * of lines, a cut-off body ending in "..." and an image tag at the end. setContent first shows the
 * plain text with a line limit, then posts getTextLengthByLine, which lays the text out at the
 * view's measured width to find where the last allowed line ends. measureExcludeMoreTextSize trims
 * that line until endWidth pixels stay free. setTagText then builds the final string and turns
 * each tag layout into a bitmap through insertBitmapByTv and convertViewToBitmap, placing it as an
 * ImageSpan.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.jz.jzkjapp.R

/**
 * Description: 动态加载XML布局/View，添加到 TextView中
 */
class SiftTagTextView : AppCompatTextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    //展开更多折叠字符数量
    private var moreOffset: Int = 4
    //尾部标签预留的横向宽度
    private val endWidth: Int = 180
    /**
     * Prepended only while measuring, so the layout's line breaks allow for text at the start
     * where the sift tag goes; it is stripped again before the text is shown.
     */
    private val textPlaceholder = "精选占位"

    /**
     * 将View绘制成一个Bitmap.
     */
    private fun convertViewToBitmap(view: View): Bitmap? {
        // UNSPECIFIED lets the view take its own content size, and layout must follow measure
        // before draw so children get positions. ARGB_4444 uses 2 bytes per pixel, and the white
        // fill makes see-through parts of the tag show white.
        val widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        view.measure(widthSpec, heightSpec)
        val measuredWidth = view.measuredWidth
        val measuredHeight = view.measuredHeight
        view.layout(0, 0, measuredWidth, measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_4444)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    /**
     * 设置文案内容,并解析文本长度
     *
     * @param content TextView显示的文本内容
     * @param isSift  是否显示精选
     * @param lineNum  默认多余文字显示行数
     */
    fun setContent(content: String, isSift: Boolean, lineNum: Int = 4) {
        var mContent = content
        if (isSift) {
            //申明空位占位符
            mContent = textPlaceholder + content
        }
        // Until the posted pass runs, the plain content without the placeholder is shown, cut at
        // lineNum lines.
        text = content
        maxLines = lineNum
        // Deferred with post so that measuredWidth, which makeTextLayout and
        // measureExcludeMoreTextSize read, is set by the time they run.
        post {
            getTextLengthByLine(mContent, lineNum, isSift)
        }
    }

    /**
     * 构建 Layout 方法
     */
    private fun makeTextLayout(text: String): Layout {
        // Breaks the text as this view would, using its paint and the width inside its left and
        // right padding, with spacing multiplier 1 and no extra spacing.
        return StaticLayout(text, paint, measuredWidth - paddingLeft - paddingRight, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true)
    }

    /**
     * 通过默认显示行数，获取显示文本总长度
     *
     * @param content TextView显示的文本内容
     * @param lineNum  默认多余文字显示行数
     * @param isSift  是否显示精选
     */
    private fun getTextLengthByLine(content: String, lineNum: Int = 4, isSift: Boolean) {
        val layout: Layout? = makeTextLayout(content)
        //如果行数超过指定行数，则截断文本并显示更多标签
        if (layout != null) {
            // Truncates only when the layout has more than lineNum lines and the last allowed line
            // ends before the text does; lineNum must be at least 1 for getLineEnd(lineNum - 1).
            if (layout.lineCount > lineNum && layout.getLineEnd(lineNum - 1) < content.length) {
                // Takes just the last allowed line, whose tail is trimmed to make room for the
                // more tag.
                val originText = content.substring(layout.getLineStart(lineNum - 1),
                        layout.getLineEnd(lineNum - 1))
                //获取折叠
                moreOffset = measureExcludeMoreTextSize(originText)
                //1. 获取对应行宽的文本字符
                val mContent = content.substring(
                        //如果开启精选则截取掉精选占位符大小
                        if (isSift) {
                            // Example: with the sift placeholder, a last-line end of 120 and
                            // moreOffset 3, the body kept is substring(4, 117), which is 113
                            // characters shown before the "...".
                            textPlaceholder.length
                        } else {
                            0
                        },
                        layout.getLineEnd(lineNum - 1) - moreOffset)
                setTagText(mContent, true, isSift)
            } else {
                //文本在lineNum行内可以显示完全，直接展示全部即可
                //精选占位符长度
                val start = if (isSift) {
                    textPlaceholder.length
                } else {
                    0
                }
                // When the content is only the placeholder, the body is empty and the view shows
                // just the sift tag.
                if (content.length > start) {
                    //如果正文字符串超过精选占位符字符可以截取正文内容
                    setTagText(content.substring(start, content.length), false, isSift)
                } else {
                    //正文字符串不超过精选占位符字符，界面只显示精选
                    setTagText("", false, isSift)
                }
            }
        }
    }

    /**
     * 计算需要从行尾去掉的字符数量，使该行尾部留出endWidth的宽度
     *
     * @param content 一行文本
     * @return 去掉的字符数量
     */
    private fun measureExcludeMoreTextSize(content: String): Int {
        //文本可视区域总长度
        val allContentWidth = measuredWidth - paddingStart - paddingEnd
        //逐字去掉，直到尾部剩余宽度不小于endWidth
        var count = 0
        var mContent = content
        // Example: with 1000 px of room, a 900 px line and 30 px characters, the free space goes
        // 100, 130, 160, 190, so three characters are dropped and 3 is returned. If even the empty
        // string leaves less than endWidth free, the whole line length is returned.
        while (allContentWidth - measureWidthByContent(mContent) < endWidth) {
            if (mContent.isEmpty()) {
                break
            }
            mContent = mContent.substring(0, mContent.length - 1)
            count++
        }

        return count
    }

    /**
     * 根据TextView的画笔计算文本宽度
     *
     * @param content 文本内容
     * @return 文本的宽度
     */
    private fun measureWidthByContent(content: String): Int {
        return paint.measureText(content).toInt()
    }

    /**
     * 给文本头部拼接精选标签，尾部拼接更多标签
     *
     * @param content      原文本
     * @param isDisplayMore 是否显示更多
     * @param isSift  是否显示精选
     */
    private fun setTagText(content: String, isDisplayMore: Boolean, isSift: Boolean) {
        // The final string is the sift text plus three spaces, then either the whole body or the
        // trimmed body with "..." and the more text; the tag texts are then covered by image
        // spans.
        val contentText = StringBuilder()
        val siftTv = if (isSift) {
            //添加精选标签
            val siftView = LayoutInflater.from(context).inflate(R.layout.view_sift_tag, null) as TextView?
            siftView?.layoutParams = ViewGroup.LayoutParams(-2, -2)
            contentText.append("${siftView?.text}   ")

            siftView
        } else {
            null
        }
        var moreTv: TextView? = null
        val view = if (isDisplayMore) {
            val moreView = LayoutInflater.from(context).inflate(R.layout.view_more_tag, null)
            moreTv = moreView.findViewById<TextView>(R.id.tv_more_text)
            moreView?.layoutParams = ViewGroup.LayoutParams(-2, -2)
            contentText.append(content.substring(0, content.length).trim())
            contentText.append("...${moreTv?.text}")
            moreView
        } else {
            contentText.append(content)
            null
        }
        val ssb = SpannableString(contentText.toString())
        siftTv?.let {
            // The sift image covers only the tag text, so the three spaces after it stay as a gap
            // before the body.
            insertBitmapByTv(siftTv, ssb, 0, siftTv.text.length)
        }
        moreTv?.let {
            // The image is drawn from the whole inflated more layout, not just tv_more_text, and
            // it covers as many trailing characters as the more text has.
            insertBitmapByTv(view!!, ssb, ssb.length - it.text.length, ssb.length)
        }
        text = ssb
        // The cut was made by hand, so the lineNum limit set in setContent is lifted for the
        // tagged text.
        maxLines = Int.MAX_VALUE
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * 将View转换成Bitmap并替换指定区间的文本
     *
     * @param view            要替换的View
     * @param spannableString 要替换的String
     * @param start           开始替换的位置
     * @param end             要结束替换的位置
     */
    private fun insertBitmapByTv(view: View, spannableString: SpannableString, start: Int, end: Int) {
        val bitmap = convertViewToBitmap(view)

        if (bitmap != null) {
            val widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            view.measure(widthSpec, heightSpec)
            val measuredWidth = view.measuredWidth
            val measuredHeight = view.measuredHeight
            view.layout(0, 0, measuredWidth, measuredHeight)
            val drawable = BitmapDrawable(resources, bitmap)
            //设置坐标
            drawable.setBounds(0, 0, view.measuredWidth, view.measuredHeight)
            val imageSpan = ImageSpan(context, bitmap)

            // The image replaces the drawing of the characters from start to end;
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
            spannableString.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
