/*
 * Implements PlayRecordDao with SQLite statements run on the RoomDatabase passed in. The two
 * writes, insertRecord and updateByBookId, each run one statement inside their own transaction,
 * which commits only if the statement returns. The two reads bind the url, run a pooled query and
 * map the first row, if there is one. The insertion adapter and the shared update statement are
 * built once in the constructor and reused by every call.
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

import com.jz.jzkjapp.widget.view.page.db.PlayRecordBean;

import java.util.Collections;
import java.util.List;

/**
 * PlayRecordDao over the playRecord table, written the way Room generates a DAO implementation.
 */
public final class PlayRecordDao_Impl implements PlayRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlayRecordBean> __insertionAdapterOfPlayRecordBean;

  private final SharedSQLiteStatement __preparedStmtOfUpdateByBookId;

  public PlayRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayRecordBean = new EntityInsertionAdapter<PlayRecordBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a bean without an id gets its key from the table,
        // while any other id is written as given; OR REPLACE swaps out a row that clashes on a
        // unique column instead of failing.
        return "INSERT OR REPLACE INTO `playRecord` (`id`,`url`,`postiton`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayRecordBean value) {
        stmt.bindLong(1, value.getId());
        // A null url is stored as SQL NULL. getBean and getRecordByUrl can never find such a row
        // again, because url = NULL is never true.
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        stmt.bindLong(3, value.getPostiton());
      }
    };
    this.__preparedStmtOfUpdateByBookId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE playRecord SET postiton = ? WHERE id = ?";
      }
    };
  }

  @Override
  public void insertRecord(final PlayRecordBean bean) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayRecordBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateByBookId(final long id, final long position) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByBookId.acquire();
    int _argIndex = 1;
    // position fills the first placeholder and id the second, matching SET before WHERE in the
    // query; an id with no row updates nothing and raises no error.
    _stmt.bindLong(_argIndex, position);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the shared statement for the next call even when the update
      // throws.
      __preparedStmtOfUpdateByBookId.release(_stmt);
    }
  }

  @Override
  public PlayRecordBean getBean(final String url) {
    final String _sql = "SELECT * FROM playRecord WHERE url = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null url binds NULL, which matches no row, so the result is null.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPostiton = CursorUtil.getColumnIndexOrThrow(_cursor, "postiton");
      final PlayRecordBean _result;
      // LIMIT 1 keeps at most one row; if several rows share the url, SQLite decides which one
      // comes back.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final long _tmpPostiton;
        _tmpPostiton = _cursor.getLong(_cursorIndexOfPostiton);
        _result = new PlayRecordBean(_tmpId,_tmpUrl,_tmpPostiton);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long getRecordByUrl(final String url) {
    final String _sql = "SELECT postiton FROM playRecord WHERE url = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        // Null comes back both when no row matches and when the matched postiton is NULL, so a
        // caller cannot tell the two apart.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, since every column maps to a long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
