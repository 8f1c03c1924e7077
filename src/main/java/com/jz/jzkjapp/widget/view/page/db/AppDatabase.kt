/*
 * Declares the e-book database with the books, chapters and bookRecord tables at schema version 1
 * and one accessor per DAO. build() opens the file from the application context. If a file has
 * another version and no migration covers it, Room drops and recreates the tables, which loses
 * stored reading progress.
 */
package com.jz.jzkjapp.widget.view.page.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.jz.jzkjapp.widget.view.page.db.dao.BookChapterDao
import com.jz.jzkjapp.widget.view.page.db.dao.BookDao
import com.jz.jzkjapp.widget.view.page.db.dao.BookRecordDao

/**
 * 电子书阅读库 jzkj_book.db：书架 books、目录 chapters 与阅读进度 bookRecord。
 * 实现类为 [AppDatabase_Impl]（按 Room 生成代码的写法手写）。
 */
@Database(entities = [Book::class, BookChapter::class, BookRecord::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun bookDao(): BookDao

    abstract fun bookChapterDao(): BookChapterDao

    abstract fun bookRecordDao(): BookRecordDao

    companion object {
        /**
         * File name handed to Room; changing it opens a separate, empty database file.
         */
        const val DATABASE_NAME = "jzkj_book.db"

        /** 打开阅读库；查询量小，允许在主线程读写。 */
        fun build(context: Context): AppDatabase =
            Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME)
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
    }
}
