/*
 * Registers a local file as a book keyed by its path, reusing any record already stored.
 */
package com.jz.jzkjapp.widget.view.page.model

import com.jz.jzkjapp.widget.view.page.App
import com.jz.jzkjapp.widget.view.page.db.Book

/**
 * 本地电子书文件：以文件路径作为书的 bookUrl 登记到书架库
 */
object LocalBook {

    /**
     * 导入本地文件：库中已有该路径的书时直接返回，否则新建一条记录并保存
     */
    fun importFile(path: String): Book {
        val dao = App.db.bookDao()
        // Returning early avoids inserting a second record for a path already stored.
        dao.getBook(path)?.let { return it }
        val book = Book(bookUrl = path)
        dao.insert(book)
        return book
    }
}
