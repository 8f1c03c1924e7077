/*
 * Maps search-history rows to SearchHistoryListBean and back for AbstractDao. readEntity builds a
 * bean from a cursor row, and bindValues fills the two data columns for a write. getKey and
 * updateKeyAfterInsert link the bean's id to the _id row id, and createTable makes the table these
 * rely on.
 */
package com.jz.jzkjapp.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.jz.jzkjapp.db.AbstractDao.Companion.getLongOrNull
import com.jz.jzkjapp.db.AbstractDao.Companion.getStringOrNull
import com.jz.jzkjapp.model.SearchHistoryListBean

/**
 * 搜索历史表 SEARCH_HISTORY_LIST_BEAN：搜索内容 CONTENT 与搜索时间 DATE（毫秒）。
 */
class SearchHistoryListBeanDao(helper: SQLiteOpenHelper) :
    AbstractDao<SearchHistoryListBean>(helper, TABLENAME) {

    /** 各列，用来拼查询条件。 */
    object Properties {
        @JvmField val Id = Property("_id")
        @JvmField val Content = Property("CONTENT")
        @JvmField val Date = Property("DATE")
    }

    /**
     * A null _id or CONTENT reads as 0 or an empty string; DATE is NOT NULL in the schema, so it
     * is read without a null check.
     */
    override fun readEntity(cursor: Cursor) = SearchHistoryListBean(
        cursor.getLongOrNull(COLUMN_ID) ?: 0,
        cursor.getStringOrNull("CONTENT") ?: "",
        cursor.getLong(cursor.getColumnIndexOrThrow("DATE"))
    )

    /**
     * Only CONTENT and DATE are bound; _id is never put into the values.
     */
    override fun bindValues(values: ContentValues, entity: SearchHistoryListBean) {
        values.put("CONTENT", entity.content)
        values.put("DATE", entity.date)
    }

    // The shared bean uses 0 for "not saved yet", so 0 lets SQLite assign the row id.
    override fun getKey(entity: SearchHistoryListBean): Long? = entity.id.takeIf { it != 0L }

    /**
     * Writes the row id SQLite assigned back into the bean, so a later getKey returns it instead
     * of null.
     */
    override fun updateKeyAfterInsert(entity: SearchHistoryListBean, rowId: Long) {
        entity.id = rowId
    }

    companion object {
        const val TABLENAME = "SEARCH_HISTORY_LIST_BEAN"

        /** 建表（已存在时跳过）。 */
        fun createTable(db: SQLiteDatabase) {
            // AUTOINCREMENT keeps row ids rising without reusing ids of deleted rows; IF NOT
            // EXISTS lets this run again on a database that already has the table.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS \"$TABLENAME\" (" +
                        "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "\"CONTENT\" TEXT," +
                        "\"DATE\" INTEGER NOT NULL)"
            )
        }
    }
}
