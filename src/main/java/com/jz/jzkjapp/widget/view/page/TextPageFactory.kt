package com.jz.jzkjapp.widget.view.page

import com.jz.jzkjapp.widget.view.page.entities.TextPage
import com.jz.jzkjapp.widget.view.page.helper.ReadBook

/** Pages of the open book in reading order, from [ReadBook]'s laid-out chapters. */
class TextPageFactory {

    /** The page on screen, or a page carrying the loading / error message. */
    val currentPage: TextPage
        get() {
            ReadBook.msg?.let { return messagePage(it) }
            val chapter = ReadBook.curTextChapter ?: return messagePage("加载中…")
            return chapter.page(ReadBook.durPageIndex.coerceIn(0, chapter.lastIndex.coerceAtLeast(0)))
                ?: messagePage("加载中…")
        }

    /** Whether a later page exists (in this chapter or a later one). */
    fun hasNext(): Boolean {
        val chapter = ReadBook.curTextChapter ?: return false
        return ReadBook.durPageIndex < chapter.lastIndex || ReadBook.durChapterIndex < ReadBook.chapterSize - 1
    }

    /** Whether an earlier page exists. */
    fun hasPrev(): Boolean =
        ReadBook.durPageIndex > 0 || ReadBook.durChapterIndex > 0

    /** Turns to the next page; false when there is none. */
    fun moveToNext(): Boolean {
        val chapter = ReadBook.curTextChapter ?: return false
        return if (ReadBook.durPageIndex < chapter.lastIndex) {
            ReadBook.setPageIndex(ReadBook.durPageIndex + 1)
            true
        } else {
            ReadBook.moveToNextChapter()
        }
    }

    /** Turns to the previous page; false when there is none. */
    fun moveToPrev(): Boolean =
        if (ReadBook.durPageIndex > 0) {
            ReadBook.setPageIndex(ReadBook.durPageIndex - 1)
            true
        } else {
            ReadBook.moveToPrevChapter()
        }

    private fun messagePage(message: String) =
        TextPage(text = message, title = ReadBook.book?.name.orEmpty(), chapterIndex = ReadBook.durChapterIndex,
            chapterSize = ReadBook.chapterSize)
}
