package com.jz.jzkjapp.widget.view.page.helper

import com.jz.jzkjapp.widget.view.page.App
import com.jz.jzkjapp.widget.view.page.db.Book
import com.jz.jzkjapp.widget.view.page.db.BookRecord
import com.jz.jzkjapp.widget.view.page.entities.TextChapter
import com.jz.jzkjapp.widget.view.page.model.EPUBFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The book being read: which chapter ([durChapterIndex]) and page ([durPageIndex]) are open, and
 * the laid-out previous, current and next chapters. Chapter text comes from the EPUB file through
 * the chapter list stored in [App.db]; the screen hears about changes through [callBack].
 */
object ReadBook {

    /** What the reading screen is told. */
    interface CallBack {
        /** The chapter list of [book] is missing and has to be built. */
        fun loadChapterList(book: Book)

        /** Show the pages again; [relativePosition] -1/0/1 is the chapter that changed. */
        fun upContent(relativePosition: Int = 0, resetPageOffset: Boolean = true)

        fun upView()

        /** The open page changed. */
        fun pageChanged()

        /** The open chapter has been laid out. */
        fun contentLoadFinish()
    }

    var book: Book? = null
        private set
    var callBack: CallBack? = null
    var chapterSize = 0
    var durChapterIndex = 0
    var durPageIndex = 0
    var prevTextChapter: TextChapter? = null
    var curTextChapter: TextChapter? = null
    var nextTextChapter: TextChapter? = null

    /** A message shown instead of the text (loading, failure), or null. */
    var msg: String? = null
        private set

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The layout job in flight for the previous, current and next chapter. */
    private val loadJobs = arrayOfNulls<Job>(3)

    /** Opens [book] at its saved chapter and page; nothing is laid out yet. */
    fun resetData(book: Book) {
        this.book = book
        chapterSize = book.totalChapterNum
        durChapterIndex = book.durChapterIndex
        durPageIndex = book.durChapterPos
        prevTextChapter = null
        curTextChapter = null
        nextTextChapter = null
        msg = null
    }

    /** Shows [msg] in place of the text (null clears it). */
    fun upMsg(msg: String?) {
        this.msg = msg
        callBack?.upContent()
    }

    /** Lays out the open chapter and its neighbours again (after a style or size change). */
    fun loadContent(resetPageOffset: Boolean) {
        loadContent(durChapterIndex, 0, resetPageOffset)
        loadContent(durChapterIndex + 1, 1, resetPageOffset)
        loadContent(durChapterIndex - 1, -1, resetPageOffset)
    }

    private fun loadContent(index: Int, offset: Int, resetPageOffset: Boolean) {
        val book = book ?: return
        if (index < 0 || index >= chapterSize) {
            if (offset == 0) upMsg("没有找到该章节")
            return
        }
        loadJobs[offset + 1]?.cancel()
        loadJobs[offset + 1] = scope.launch {
            val textChapter = withContext(Dispatchers.IO) {
                val chapter = App.db.bookChapterDao().getChapter(book.bookUrl, index) ?: return@withContext null
                val content = EPUBFile.getContent(book, chapter) ?: "本章内容加载失败"
                ChapterProvider.getTextChapter(chapter, content, chapterSize)
            }
            // The book or the open chapter may have changed while this one was laid out.
            if (book !== this@ReadBook.book || index != durChapterIndex + offset) return@launch
            if (textChapter == null) {
                if (offset == 0) callBack?.loadChapterList(book)
                return@launch
            }
            when (offset) {
                0 -> {
                    curTextChapter = textChapter
                    durPageIndex = durPageIndex.coerceIn(0, textChapter.lastIndex.coerceAtLeast(0))
                    msg = null
                    callBack?.upContent(0, resetPageOffset)
                    callBack?.contentLoadFinish()
                    callBack?.pageChanged()
                }
                1 -> {
                    nextTextChapter = textChapter
                    callBack?.upContent(1, resetPageOffset)
                }
                else -> {
                    prevTextChapter = textChapter
                    callBack?.upContent(-1, resetPageOffset)
                }
            }
        }
    }

    /** Opens the next chapter at its first page; false at the last chapter. */
    fun moveToNextChapter(): Boolean {
        if (durChapterIndex >= chapterSize - 1) return false
        durChapterIndex++
        durPageIndex = 0
        prevTextChapter = curTextChapter
        curTextChapter = nextTextChapter
        nextTextChapter = null
        if (curTextChapter == null) loadContent(durChapterIndex, 0, true)
        loadContent(durChapterIndex + 1, 1, true)
        saveRead()
        callBack?.upContent()
        callBack?.pageChanged()
        return true
    }

    /** Opens the previous chapter at its last page; false at the first chapter. */
    fun moveToPrevChapter(): Boolean {
        if (durChapterIndex <= 0) return false
        durChapterIndex--
        nextTextChapter = curTextChapter
        curTextChapter = prevTextChapter
        prevTextChapter = null
        durPageIndex = curTextChapter?.lastIndex ?: Int.MAX_VALUE
        if (curTextChapter == null) loadContent(durChapterIndex, 0, true)
        loadContent(durChapterIndex - 1, -1, true)
        saveRead()
        callBack?.upContent()
        callBack?.pageChanged()
        return true
    }

    /** Opens page [index] of the current chapter. */
    fun setPageIndex(index: Int) {
        durPageIndex = index
        saveRead()
        callBack?.pageChanged()
    }

    /** Stores the open chapter and page on the book. */
    fun saveRead() {
        val book = book ?: return
        book.durChapterIndex = durChapterIndex
        book.durChapterPos = durPageIndex
        book.durChapterTitle = curTextChapter?.title
        book.totalChapterNum = chapterSize
        book.durChapterTime = System.currentTimeMillis()
        scope.launch(Dispatchers.IO) { App.db.bookDao().update(book) }
    }

    /** Stores the open chapter and page as the book's reading record. */
    fun saveReocord() {
        val book = book ?: return
        val record = BookRecord(book.bookUrl, durChapterIndex, durPageIndex)
        scope.launch(Dispatchers.IO) { App.db.bookRecordDao().insert(record) }
    }
}
