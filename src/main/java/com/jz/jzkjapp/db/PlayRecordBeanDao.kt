/*
 * Maps PlayRecordBean to PLAY_RECORD_BEAN, storing a POSTITON number for a URL, with key handling
 * left to AbstractDao.
 */
package com.jz.jzkjapp.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.jz.jzkjapp.db.AbstractDao.Companion.getLongOrNull
import com.jz.jzkjapp.db.AbstractDao.Companion.getStringOrNull
import com.jz.jzkjapp.model.PlayRecordBean

/**
 * 播放位置表 PLAY_RECORD_BEAN：每个播放地址 URL 一个位置 POSTITON。
 */
class PlayRecordBeanDao(helper: SQLiteOpenHelper) : AbstractDao<PlayRecordBean>(helper, TABLENAME) {

    /** 各列，用来拼查询条件。 */
    object Properties {
        /**
         * These must match the column names created in createTable, including the spelling
         * POSTITON.
         */
        @JvmField val Id = Property("_id")
        @JvmField val Url = Property("URL")
        @JvmField val Postiton = Property("POSTITON")
    }

    /**
     * POSTITON is read with getLong, and the column is NOT NULL, so no null check is made.
     */
    override fun readEntity(cursor: Cursor) = PlayRecordBean(
        cursor.getLongOrNull(COLUMN_ID),
        cursor.getStringOrNull("URL"),
        cursor.getLong(cursor.getColumnIndexOrThrow("POSTITON"))
    )

    /**
     * _id is left to AbstractDao.
     */
    override fun bindValues(values: ContentValues, entity: PlayRecordBean) {
        values.put("URL", entity.url)
        values.put("POSTITON", entity.postiton)
    }

    override fun getKey(entity: PlayRecordBean): Long? = entity.id

    override fun updateKeyAfterInsert(entity: PlayRecordBean, rowId: Long) {
        entity.id = rowId
    }

    companion object {
        const val TABLENAME = "PLAY_RECORD_BEAN"

        /** 建表（已存在时跳过）。 */
        fun createTable(db: SQLiteDatabase) {
            // URL has no UNIQUE constraint, so insertOrReplace replaces only by _id; inserting a
            // second entity for the same URL adds another row.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS \"$TABLENAME\" (" +
                        "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "\"URL\" TEXT," +
                        "\"POSTITON\" INTEGER NOT NULL)"
            )
        }
    }
}
