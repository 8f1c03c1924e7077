package com.jz.jzkjapp.widget.view.page.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 书架上的一本电子书（表 books）：以文件路径 bookUrl 为主键；
 * 目录解析后记下章节总数，阅读时记下当前章节与章内位置。
 */
@Entity(tableName = "books")
data class Book(
    @PrimaryKey
    var bookUrl: String = "",
    var name: String = "",
    var author: String = "",
    var totalChapterNum: Int = 0,
    var durChapterTitle: String? = null,
    var durChapterIndex: Int = 0,
    var durChapterPos: Int = 0,
    var durChapterTime: Long = System.currentTimeMillis()
)
