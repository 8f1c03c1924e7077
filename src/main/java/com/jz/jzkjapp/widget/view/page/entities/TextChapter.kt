package com.jz.jzkjapp.widget.view.page.entities

/** A chapter laid out into pages for the current text size and screen. */
data class TextChapter(
    val position: Int,
    val title: String,
    val url: String,
    val pages: List<TextPage>,
    val chapterSize: Int
) {
    val pageSize: Int get() = pages.size

    /** Page [index], or null when out of range. */
    fun page(index: Int): TextPage? = pages.getOrNull(index)

    val lastIndex: Int get() = pages.lastIndex
}
