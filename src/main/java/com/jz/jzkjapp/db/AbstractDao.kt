/*
 * Provides the reads and writes for one SQLite table through a shared SQLiteOpenHelper, leaving it
 * to subclasses to map a row to an entity. Both inserts write _id only when the entity already has
 * a key, and then store the row id that SQLite returns back into the entity.
 */
package com.jz.jzkjapp.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * 一张本地表的读写（写法与 greenDAO 的 Dao 相同）：主键是自增的 `_id`，
 * 实体与列之间的转换由子类给出。所有取值都以参数绑定。
 */
abstract class AbstractDao<T>(private val helper: SQLiteOpenHelper, val tablename: String) {

    /** 从游标的当前行读出一个实体。 */
    protected abstract fun readEntity(cursor: Cursor): T

    /** 把实体除主键以外的列写进 [values]。 */
    protected abstract fun bindValues(values: ContentValues, entity: T)

    /** 实体的主键，尚未保存时为 null。 */
    protected abstract fun getKey(entity: T): Long?

    /** 插入后把新行的主键写回实体。 */
    protected abstract fun updateKeyAfterInsert(entity: T, rowId: Long)

    /**
     * The helper keeps the opened database, so only the first access opens, creates or upgrades
     * it.
     */
    internal val readableDb: SQLiteDatabase get() = helper.readableDatabase
    internal val writableDb: SQLiteDatabase get() = helper.writableDatabase

    /** 插入一行，返回新行的主键；实体的主键随之更新。 */
    fun insert(entity: T): Long {
        val values = ContentValues()
        // A null key leaves _id out so that SQLite assigns the next id; a key that is set is kept.
        getKey(entity)?.let { values.put(COLUMN_ID, it) }
        bindValues(values, entity)
        val rowId = writableDb.insertOrThrow(tablename, null, values)
        updateKeyAfterInsert(entity, rowId)
        return rowId
    }

    /** 主键已存在时整行替换，否则插入；返回行的主键。 */
    fun insertOrReplace(entity: T): Long {
        val values = ContentValues()
        getKey(entity)?.let { values.put(COLUMN_ID, it) }
        bindValues(values, entity)
        // On an _id conflict SQLite deletes the old row before inserting, so an entity with id 5
        // replaces row 5 and 5 comes back.
        val rowId = writableDb.insertWithOnConflict(
            tablename, null, values, SQLiteDatabase.CONFLICT_REPLACE
        )
        updateKeyAfterInsert(entity, rowId)
        return rowId
    }

    /** 按主键顺序读出全部行。 */
    fun loadAll(): List<T> = query(null, null)

    /** 清空整张表。 */
    fun deleteAll() {
        // The rows are removed but the AUTOINCREMENT counter stays, so new ids continue after the
        // highest one ever used.
        writableDb.delete(tablename, null, null)
    }

    /** 开始一个带条件的查询。 */
    fun queryBuilder(): QueryBuilder<T> = QueryBuilder(this)

    internal fun query(selection: String?, args: Array<String>?): List<T> {
        val list = mutableListOf<T>()
        // Reads all columns, ordered by _id; use closes the cursor even if readEntity throws.
        readableDb.query(tablename, null, selection, args, null, null, COLUMN_ID).use { cursor ->
            while (cursor.moveToNext()) {
                list.add(readEntity(cursor))
            }
        }
        return list
    }

    internal fun delete(selection: String?, args: Array<String>?): Int {
        return writableDb.delete(tablename, selection, args)
    }

    companion object {
        /** 各表共同的自增主键列。 */
        const val COLUMN_ID = "_id"

        /** 读可空的整数主键列。 */
        @JvmStatic
        fun Cursor.getLongOrNull(column: String): Long? {
            // A missing column throws IllegalArgumentException; a SQL NULL gives null instead of
            // 0.
            val index = getColumnIndexOrThrow(column)
            return if (isNull(index)) null else getLong(index)
        }

        /** 读可空的文本列。 */
        @JvmStatic
        fun Cursor.getStringOrNull(column: String): String? {
            val index = getColumnIndexOrThrow(column)
            return if (isNull(index)) null else getString(index)
        }
    }
}
