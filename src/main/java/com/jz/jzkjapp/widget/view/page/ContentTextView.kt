package com.jz.jzkjapp.widget.view.page

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.jz.jzkjapp.widget.view.page.entities.TextPage
import com.jz.jzkjapp.widget.view.page.helper.ChapterProvider
import kotlinx.coroutines.CoroutineScope

/** Draws one [TextPage]'s lines with the reader's paints. */
class ContentTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /** What the reading screen supplies to the page content (text selection is not offered). */
    interface CallBack {
        fun upSelectedStart(x: Float, y: Float, top: Float)
        fun upSelectedEnd(x: Float, y: Float)
        fun onCancelSelect()
        val headerHeight: Int
        val pageFactory: TextPageFactory
        val scope: CoroutineScope
    }

    private var textPage = TextPage()

    /** Shows [page]. */
    fun setContent(page: TextPage) {
        textPage = page
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (textPage.lines.isEmpty()) {
            // A message page (loading, error): the text in the middle.
            val paint = ChapterProvider.contentPaint
            val x = (width - paint.measureText(textPage.text)) / 2
            canvas.drawText(textPage.text, x.coerceAtLeast(0f), height / 2f, paint)
            return
        }
        textPage.lines.forEach { line ->
            val paint = if (line.isTitle) ChapterProvider.titlePaint else ChapterProvider.contentPaint
            canvas.drawText(line.text, paddingLeft.toFloat(), paddingTop + line.baseline, paint)
        }
    }
}
