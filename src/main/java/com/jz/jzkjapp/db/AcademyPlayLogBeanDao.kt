/*
 * Maps AcademyPlayLogBean to the ACADEMY_PLAY_LOG_BEAN table of academy name, book id, chapter id
 * and TIME. Rows are read and written column by column by name, and key handling stays in
 * AbstractDao.
 */
package com.jz.jzkjapp.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.jz.jzkjapp.db.AbstractDao.Companion.getLongOrNull
import com.jz.jzkjapp.db.AbstractDao.Companion.getStringOrNull
import com.jz.jzkjapp.model.AcademyPlayLogBean

/**
 * 书院音频播放进度表 ACADEMY_PLAY_LOG_BEAN：按书院名、书、章节记下已播放的秒数。
 */
class AcademyPlayLogBeanDao(helper: SQLiteOpenHelper) :
    AbstractDao<AcademyPlayLogBean>(helper, TABLENAME) {

    /** 各列，用来拼查询条件。 */
    object Properties {
        /**
         * These names must match the columns created in createTable.
         */
        @JvmField val Id = Property("_id")
        @JvmField val AcademyName = Property("ACADEMY_NAME")
        @JvmField val BookId = Property("BOOK_ID")
        @JvmField val ChapterId = Property("CHAPTER_ID")
        @JvmField val Time = Property("TIME")
    }

    /**
     * The arguments follow the bean's constructor order: key, academy name, book, chapter, and
     * then TIME read as an int.
     */
    override fun readEntity(cursor: Cursor) = AcademyPlayLogBean(
        cursor.getLongOrNull(COLUMN_ID),
        cursor.getStringOrNull("ACADEMY_NAME"),
        cursor.getStringOrNull("BOOK_ID"),
        cursor.getStringOrNull("CHAPTER_ID"),
        cursor.getInt(cursor.getColumnIndexOrThrow("TIME"))
    )

    /**
     * _id is not put here; AbstractDao adds it when the entity has a key.
     */
    override fun bindValues(values: ContentValues, entity: AcademyPlayLogBean) {
        values.put("ACADEMY_NAME", entity.academyName)
        values.put("BOOK_ID", entity.bookId)
        values.put("CHAPTER_ID", entity.chapterId)
        values.put("TIME", entity.time)
    }

    override fun getKey(entity: AcademyPlayLogBean): Long? = entity.id

    override fun updateKeyAfterInsert(entity: AcademyPlayLogBean, rowId: Long) {
        entity.id = rowId
    }

    companion object {
        const val TABLENAME = "ACADEMY_PLAY_LOG_BEAN"

        /** 建表（已存在时跳过）。 */
        fun createTable(db: SQLiteDatabase) {
            // IF NOT EXISTS lets onUpgrade run this again on a database that already has the
            // table; TIME is the only column declared NOT NULL.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS \"$TABLENAME\" (" +
                        "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "\"ACADEMY_NAME\" TEXT," +
                        "\"BOOK_ID\" TEXT," +
                        "\"CHAPTER_ID\" TEXT," +
                        "\"TIME\" INTEGER NOT NULL)"
            )
        }
    }
}
