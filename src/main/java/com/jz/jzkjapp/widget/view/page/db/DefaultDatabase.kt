/*
 * Declares the app's record database with five tables at schema version 1 and one DAO accessor per
 * table. build() opens jzkj_default.db from the application context, so holding the database does
 * not keep an activity alive. Queries may run on the main thread. A version change without a
 * migration drops and recreates the tables, erasing saved search history, closed ads and play
 * records.
 */
package com.jz.jzkjapp.widget.view.page.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.jz.jzkjapp.widget.view.page.db.dao.AdvRecordDao
import com.jz.jzkjapp.widget.view.page.db.dao.LastPlayRecordDao
import com.jz.jzkjapp.widget.view.page.db.dao.LocalRecordDao
import com.jz.jzkjapp.widget.view.page.db.dao.PlayRecordDao
import com.jz.jzkjapp.widget.view.page.db.dao.SearchHistoryListDao

/**
 * 应用的本地记录库 jzkj_default.db：搜索历史、关闭的广告、播放位置、免费专区已听与最后播放记录。
 * 实现类为 [DefaultDatabase_Impl]（按 Room 生成代码的写法手写）。
 */
@Database(
    entities = [SearchHistoryListBean::class, AdvRecordBean::class, PlayRecordBean::class,
        LocalRecordBean::class, LastPlayRecordBean::class],
    version = 1,
    exportSchema = false
)
abstract class DefaultDatabase : RoomDatabase() {

    abstract fun searchHistoryListDao(): SearchHistoryListDao

    abstract fun advRecordDao(): AdvRecordDao

    abstract fun playRecordDao(): PlayRecordDao

    abstract fun localRecordDao(): LocalRecordDao

    abstract fun lastPlayRecordDao(): LastPlayRecordDao

    companion object {
        /**
         * File name given to Room; renaming it makes the app open a new, empty file and leave the
         * old records behind.
         */
        const val DATABASE_NAME = "jzkj_default.db"

        /** 打开记录库；调用方多在主线程读写，故允许主线程查询。 */
        fun build(context: Context): DefaultDatabase =
            Room.databaseBuilder(context.applicationContext, DefaultDatabase::class.java, DATABASE_NAME)
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
    }
}
