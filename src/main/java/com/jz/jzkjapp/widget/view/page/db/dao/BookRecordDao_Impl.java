/*
 * Reads and writes per-book reading positions (last chapter index and position within it) in the
 * bookRecord table of a Room database. The constructor builds one insertion adapter that holds the
 * INSERT OR REPLACE statement and the way to bind a record's fields to it. insert runs that
 * adapter over every given record inside a single transaction. getRecord and getAll each take a
 * pooled query, turn the cursor rows into BookRecord objects, and free the cursor and query in
 * finally blocks. All methods block the calling thread and share the one database handle.
 */
package com.jz.jzkjapp.widget.view.page.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jz.jzkjapp.widget.view.page.db.BookRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BookRecordDao_Impl implements BookRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookRecord> __insertionAdapterOfBookRecord;

  public BookRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookRecord = new EntityInsertionAdapter<BookRecord>(__db) {
      @Override
      public String createQuery() {
        // On a conflict with a unique or primary key, the existing row is replaced instead of the
        // insert failing.
        return "INSERT OR REPLACE INTO `bookRecord` (`bookUrl`,`lastChapterIndex`,`lastChapterPos`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookRecord value) {
        // Placeholders are numbered from 1. A null URL binds SQL NULL instead of passing null to
        // bindString.
        if (value.getBookUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookUrl());
        }
        stmt.bindLong(2, value.getLastChapterIndex());
        stmt.bindLong(3, value.getLastChapterPos());
      }
    };
  }

  @Override
  public void insert(final BookRecord... book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookRecord.insert(book);
      // Success is marked only after every record is inserted. If insert throws, endTransaction in
      // the finally block rolls back the whole batch.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public BookRecord getRecord(final String bookUrl) {
    final String _sql = "SELECT * FROM bookRecord WHERE bookUrl = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null bookUrl binds NULL, and "bookUrl = NULL" is never true in SQL, so this case finds no
    // row and returns null.
    if (bookUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookUrl);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These indexes are looked up by name because the column order of SELECT * follows the table
      // definition. The call throws if a column is missing.
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final int _cursorIndexOfLastChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterIndex");
      final int _cursorIndexOfLastChapterPos = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterPos");
      final BookRecord _result;
      // Only the first matching row is read. With zero rows the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpBookUrl;
        if (_cursor.isNull(_cursorIndexOfBookUrl)) {
          _tmpBookUrl = null;
        } else {
          _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
        }
        final int _tmpLastChapterIndex;
        _tmpLastChapterIndex = _cursor.getInt(_cursorIndexOfLastChapterIndex);
        final int _tmpLastChapterPos;
        _tmpLastChapterPos = _cursor.getInt(_cursorIndexOfLastChapterPos);
        _result = new BookRecord(_tmpBookUrl,_tmpLastChapterIndex,_tmpLastChapterPos);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to Room's shared pool and must not be used after this.
      _statement.release();
    }
  }

  @Override
  public List<BookRecord> getAll() {
    final String _sql = "SELECT `bookRecord`.`bookUrl` AS `bookUrl`, `bookRecord`.`lastChapterIndex` AS `lastChapterIndex`, `bookRecord`.`lastChapterPos` AS `lastChapterPos` FROM bookRecord";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These fixed indexes match the order of the explicit column list in the SELECT above, so
      // reordering that list means changing them too.
      final int _cursorIndexOfBookUrl = 0;
      final int _cursorIndexOfLastChapterIndex = 1;
      final int _cursorIndexOfLastChapterPos = 2;
      // The list is sized from the row count. An empty table gives an empty list, not null.
      final List<BookRecord> _result = new ArrayList<BookRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookRecord _item;
        final String _tmpBookUrl;
        if (_cursor.isNull(_cursorIndexOfBookUrl)) {
          _tmpBookUrl = null;
        } else {
          _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
        }
        final int _tmpLastChapterIndex;
        _tmpLastChapterIndex = _cursor.getInt(_cursorIndexOfLastChapterIndex);
        final int _tmpLastChapterPos;
        _tmpLastChapterPos = _cursor.getInt(_cursorIndexOfLastChapterPos);
        _item = new BookRecord(_tmpBookUrl,_tmpLastChapterIndex,_tmpLastChapterPos);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An empty list is returned because every column maps directly to a String or int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
