/*
 * Room entity for one chapter row. The pair (url, bookUrl) is the primary key, and the unique
 * (bookUrl, index) index allows each book only one chapter per position.
 */
package com.jz.jzkjapp.widget.view.page.db

import androidx.room.Entity
import androidx.room.Index

/**
 * 电子书的一章（表 chapters）：书内地址 url、标题与在书中的序号 index，按 (url, bookUrl) 唯一。
 */
@Entity(
    tableName = "chapters",
    primaryKeys = ["url", "bookUrl"],
    indices = [Index(value = ["bookUrl"]), Index(value = ["bookUrl", "index"], unique = true)]
)
data class BookChapter(
    var url: String = "",
    var title: String = "",
    var bookUrl: String = "",
    var index: Int = 0
)
