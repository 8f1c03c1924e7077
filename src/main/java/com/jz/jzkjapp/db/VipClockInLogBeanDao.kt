/*
 * Maps clock-in log rows to VipClockInLogBean and back for AbstractDao, like the search history
 * dao except that the id is nullable and passed through unchanged. Properties supplies the columns
 * for looking a row up by user, activity and date string. readEntity, bindValues, getKey and
 * updateKeyAfterInsert convert between bean and row, and createTable makes the table.
 */
package com.jz.jzkjapp.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.jz.jzkjapp.db.AbstractDao.Companion.getLongOrNull
import com.jz.jzkjapp.db.AbstractDao.Companion.getStringOrNull
import com.jz.jzkjapp.model.VipClockInLogBean

/**
 * 会员打卡记录表 VIP_CLOCK_IN_LOG_BEAN：每个用户、活动、日期一行，TIME 为当天打卡次数。
 */
class VipClockInLogBeanDao(helper: SQLiteOpenHelper) :
    AbstractDao<VipClockInLogBean>(helper, TABLENAME) {

    /** 各列，用来拼查询条件。 */
    object Properties {
        @JvmField val Id = Property("_id")
        @JvmField val UserId = Property("USER_ID")
        @JvmField val VipActivityId = Property("VIP_ACTIVITY_ID")
        @JvmField val CurDataFormatStr = Property("CUR_DATA_FORMAT_STR")
        @JvmField val Time = Property("TIME")
    }

    /**
     * Unlike the search history dao, a null id or text column stays null in the bean; only TIME,
     * which is NOT NULL, is read as a plain Int.
     */
    override fun readEntity(cursor: Cursor) = VipClockInLogBean(
        cursor.getLongOrNull(COLUMN_ID),
        cursor.getStringOrNull("USER_ID"),
        cursor.getStringOrNull("VIP_ACTIVITY_ID"),
        cursor.getStringOrNull("CUR_DATA_FORMAT_STR"),
        cursor.getInt(cursor.getColumnIndexOrThrow("TIME"))
    )

    /**
     * The four data columns are bound; _id is left out of the values.
     */
    override fun bindValues(values: ContentValues, entity: VipClockInLogBean) {
        values.put("USER_ID", entity.userId)
        values.put("VIP_ACTIVITY_ID", entity.vipActivityId)
        values.put("CUR_DATA_FORMAT_STR", entity.curDataFormatStr)
        values.put("TIME", entity.time)
    }

    /**
     * A null id marks a bean not yet saved; there is no 0 check here, so an id of 0 counts as a
     * key.
     */
    override fun getKey(entity: VipClockInLogBean): Long? = entity.id

    /**
     * Stores the new row id so the bean carries its key after the insert.
     */
    override fun updateKeyAfterInsert(entity: VipClockInLogBean, rowId: Long) {
        entity.id = rowId
    }

    companion object {
        const val TABLENAME = "VIP_CLOCK_IN_LOG_BEAN"

        /** 建表（已存在时跳过）。 */
        fun createTable(db: SQLiteDatabase) {
            // TIME is NOT NULL to match the plain getInt in readEntity, while the three text
            // columns may hold NULL and come back as null.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS \"$TABLENAME\" (" +
                        "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "\"USER_ID\" TEXT," +
                        "\"VIP_ACTIVITY_ID\" TEXT," +
                        "\"CUR_DATA_FORMAT_STR\" TEXT," +
                        "\"TIME\" INTEGER NOT NULL)"
            )
        }
    }
}
