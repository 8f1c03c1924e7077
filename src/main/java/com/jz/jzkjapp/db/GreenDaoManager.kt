/*
 * Owns the single SQLiteOpenHelper for jzkj.db and hands out DaoSession objects whose Dao
 * instances all share it. The manager is created lazily from the application instance, and the
 * helper builds the four tables when the file is first created.
 */
package com.jz.jzkjapp.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.jz.jzkjapp.common.TApplication

/**
 * 本地数据库 jzkj.db 的入口：播放进度、书院播放日志、会员打卡记录与搜索历史四张表。
 * 用法与 greenDAO 相同：`GreenDaoManager.getInstance().newSession.playRecordBeanDao`。
 */
class GreenDaoManager private constructor(context: Context) {

    /**
     * The application Context keeps the singleton from holding on to an Activity.
     */
    private val helper = DaoOpenHelper(context.applicationContext)

    /** 一次会话：各表的 Dao，共用同一个数据库连接。 */
    val newSession: DaoSession
        get() = DaoSession(helper)

    /** 建库与建表。 */
    private class DaoOpenHelper(context: Context) :
        SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

        override fun onCreate(db: SQLiteDatabase) {
            AcademyPlayLogBeanDao.createTable(db)
            PlayRecordBeanDao.createTable(db)
            SearchHistoryListBeanDao.createTable(db)
            VipClockInLogBeanDao.createTable(db)
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            // Runs table creation again; since each table uses IF NOT EXISTS, only missing tables
            // are created and existing ones keep their columns and rows.
            onCreate(db)
        }
    }

    companion object {
        const val DB_NAME = "jzkj.db"
        private const val DB_VERSION = 1

        @Volatile
        private var instance: GreenDaoManager? = null

        /** 以应用的 Context 打开数据库；首次调用时建表。 */
        @JvmStatic
        fun getInstance(): GreenDaoManager {
            // Double-checked locking: the volatile read skips the lock once the instance is set,
            // and the second check inside the lock stops two threads from building two managers.
            return instance ?: synchronized(this) {
                instance ?: GreenDaoManager(TApplication.getInstance()).also { instance = it }
            }
        }
    }
}

/**
 * 一次数据库会话，持有各表的 Dao。
 */
class DaoSession internal constructor(helper: SQLiteOpenHelper) {
    val academyPlayLogBeanDao = AcademyPlayLogBeanDao(helper)
    val playRecordBeanDao = PlayRecordBeanDao(helper)
    val searchHistoryListBeanDao = SearchHistoryListBeanDao(helper)
    val vipClockInLogBeanDao = VipClockInLogBeanDao(helper)
}
