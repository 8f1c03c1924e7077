/*
 * Stores and looks up closed-advert records in the single-column advRecord table, using the
 * RoomDatabase passed to the constructor. The constructor builds an insert adapter and a shared
 * delete statement once, and the write methods reuse them. getBean binds its argument into a
 * pooled query instead. Every write runs in its own transaction, and the read closes its cursor
 * and returns its query to the pool before it returns.
 */
package com.jz.jzkjapp.widget.view.page.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jz.jzkjapp.widget.view.page.db.AdvRecordBean;

import java.util.Collections;
import java.util.List;

/**
 * AdvRecordDao over the advRecord table, written the way Room generates a DAO implementation.
 */
public final class AdvRecordDao_Impl implements AdvRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AdvRecordBean> __insertionAdapterOfAdvRecordBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AdvRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdvRecordBean = new EntityInsertionAdapter<AdvRecordBean>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing row on a unique key is deleted and
        // the new one written, so recording the same advert twice leaves one row.
        return "INSERT OR REPLACE INTO `advRecord` (`advId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdvRecordBean value) {
        if (value.getAdvId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAdvId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM advRecord";
      }
    };
  }

  @Override
  public void insertBean(final AdvRecordBean bean) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is never reached, so endTransaction in
    // finally rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdvRecordBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so the next deleteAll call can reuse the compiled statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public AdvRecordBean getBean(final String advId) {
    final String _sql = "SELECT * FROM advRecord WHERE advId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and advId = NULL is never true in SQLite, so getBean(null) always
    // returns null.
    if (advId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, advId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAdvId = CursorUtil.getColumnIndexOrThrow(_cursor, "advId");
      final AdvRecordBean _result;
      // Only the first matching row is mapped; no match gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpAdvId;
        if (_cursor.isNull(_cursorIndexOfAdvId)) {
          _tmpAdvId = null;
        } else {
          _tmpAdvId = _cursor.getString(_cursorIndexOfAdvId);
        }
        _result = new AdvRecordBean(_tmpAdvId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both run even when reading
      // the row throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because the only column is a String.
    return Collections.emptyList();
  }
}
