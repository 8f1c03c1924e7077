/*
 * Splits one chapter's text into screen pages, using StaticLayout for line breaks and a running y
 * offset for page breaks. The paints and spacings are state held by this singleton. upStyle has to
 * run again before getTextChapter for changed settings to take effect. Until upViewSize is called,
 * getTextChapter falls back to the display size minus fixed margins.
 */
package com.jz.jzkjapp.widget.view.page.helper

import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import com.jz.jzkjapp.widget.view.page.App
import com.jz.jzkjapp.widget.view.page.config.ReadBookConfig
import com.jz.jzkjapp.widget.view.page.db.BookChapter
import com.jz.jzkjapp.widget.view.page.entities.TextChapter
import com.jz.jzkjapp.widget.view.page.entities.TextPage

/**
 * Lays chapter text out into pages: the title first, then each paragraph indented by two
 * characters, broken into lines that fit the page's width and gathered into pages that fit its
 * height. The page area comes from the reader view ([upViewSize]); the paints from
 * [ReadBookConfig] ([upStyle]).
 */
internal object ChapterProvider {

    /**
     * density converts the dp margins; scaledDensity also follows the user's font scale and sets
     * the text sizes.
     */
    private val density get() = App.INSTANCE.resources.displayMetrics.density
    private val scaledDensity get() = App.INSTANCE.resources.displayMetrics.scaledDensity

    var visibleWidth = 0
        private set
    var visibleHeight = 0
        private set

    val contentPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
    val titlePaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
    private var lineSpacingExtra = 0f
    private var paragraphSpacing = 0f

    init {
        upStyle()
    }

    /** The area text may use, in px. */
    fun upViewSize(width: Int, height: Int) {
        visibleWidth = width
        visibleHeight = height
    }

    /** Takes text size and colours from [ReadBookConfig]. */
    fun upStyle() {
        contentPaint.textSize = ReadBookConfig.textSize * scaledDensity
        contentPaint.color = ReadBookConfig.textColor
        titlePaint.textSize = (ReadBookConfig.textSize + 4) * scaledDensity
        titlePaint.color = ReadBookConfig.textColor
        titlePaint.typeface = Typeface.DEFAULT_BOLD
        // Spacing scales with text size: 18 sp at scaledDensity 2 gives 36 px text, 18 px extra
        // per line and 14.4 px between paragraphs.
        lineSpacingExtra = contentPaint.textSize * 0.5f
        paragraphSpacing = contentPaint.textSize * 0.4f
    }

    /** Pages of [chapter] holding [content] (paragraphs separated by line breaks). */
    fun getTextChapter(chapter: BookChapter, content: String, chapterSize: Int): TextChapter {
        // With no view size yet, the width is the screen width less 32 dp and the height is the
        // screen height less 120 dp.
        val width = if (visibleWidth > 0) visibleWidth else (App.INSTANCE.resources.displayMetrics.widthPixels - 32 * density).toInt()
        val height = if (visibleHeight > 0) visibleHeight else (App.INSTANCE.resources.displayMetrics.heightPixels - 120 * density).toInt()
        val pages = ArrayList<TextPage>()
        var lines = ArrayList<TextPage.TextLine>()
        val text = StringBuilder()
        var y = 0f

        fun closePage() {
            pages.add(TextPage(index = pages.size, text = text.toString(), title = chapter.title, lines = lines))
            lines = ArrayList()
            text.setLength(0)
            y = 0f
        }

        fun addBlock(block: String, paint: TextPaint, isTitle: Boolean) {
            // The width is kept at least 1 because StaticLayout rejects a negative width.
            val layout = StaticLayout(block, paint, width.coerceAtLeast(1), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
            val lineHeight = paint.fontMetrics.let { it.descent - it.ascent }
            for (i in 0 until layout.lineCount) {
                // A line that would pass the bottom starts a new page, but only if the current
                // page already has lines, so a line taller than the page is placed alone rather
                // than after an empty page.
                if (y + lineHeight > height && lines.isNotEmpty()) closePage()
                // ascent is negative, so the baseline sits below the line top: y 0 with ascent -30
                // gives baseline 30.
                val baseline = y - paint.fontMetrics.ascent
                val lineText = block.substring(layout.getLineStart(i), layout.getLineEnd(i)).trimEnd('\n')
                lines.add(TextPage.TextLine(lineText, baseline, isTitle))
                text.append(lineText)
                y += lineHeight + lineSpacingExtra
            }
            text.append('\n')
            y += paragraphSpacing
        }

        if (chapter.title.isNotBlank()) {
            addBlock(chapter.title, titlePaint, true)
            // The title gets paragraphSpacing twice, once inside addBlock and once here, before
            // the first paragraph.
            y += paragraphSpacing
        }
        content.split('\n').map { it.trim() }.filter { it.isNotEmpty() }.forEach {
            addBlock("\u3000\u3000$it", contentPaint, false)
        }
        // Closes the last partly filled page. When there was no text at all, this still makes one
        // empty page, so a chapter never has zero pages.
        if (lines.isNotEmpty() || pages.isEmpty()) closePage()
        // The page count is known only after layout, so it is written back to each page here.
        pages.forEach {
            it.pageSize = pages.size
            it.chapterSize = chapterSize
            it.chapterIndex = chapter.index
        }
        return TextChapter(chapter.index, chapter.title, chapter.url, pages, chapterSize)
    }
}
