package com.jz.jzkjapp.widget.view.page.entities

import java.util.Locale

/**
 * One screen of a chapter: its lines (with their baselines on the page), the chapter and page
 * numbers, and the share of the book read up to the end of this page.
 */
data class TextPage(
    var index: Int = 0,
    var text: String = "",
    var title: String = "",
    val lines: List<TextLine> = emptyList(),
    var pageSize: Int = 0,
    var chapterSize: Int = 0,
    var chapterIndex: Int = 0
) {
    /** A drawn line; [isTitle] lines use the chapter-title paint. */
    data class TextLine(val text: String, val baseline: Float, val isTitle: Boolean = false)

    /** The page's text, e.g. for a bookmark. */
    val textContent: String get() = text

    /** Percent of the book read at the end of this page, one decimal ("12.5"). */
    val readProgress: String
        get() {
            if (chapterSize <= 0) return "0.0"
            val inChapter = if (pageSize > 0) (index + 1f) / pageSize else 0f
            val percent = ((chapterIndex + inChapter) / chapterSize * 100).coerceIn(0f, 100f)
            return String.format(Locale.US, "%.1f", percent)
        }
}
