package com.jz.jzkjapp.widget.view.page.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 电子书的阅读进度（表 bookRecord）：每本书（bookUrl）上次读到的章节序号与章内页码。
 */
@Entity(tableName = "bookRecord")
data class BookRecord(
    @PrimaryKey
    var bookUrl: String = "",
    var lastChapterIndex: Int = 0,
    var lastChapterPos: Int = 0
)
