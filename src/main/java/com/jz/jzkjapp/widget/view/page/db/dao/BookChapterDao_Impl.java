/*
 * Reads and writes chapter rows in the chapters table, selected in queries by the book's bookUrl
 * and the chapter's index. Writes go through an insert adapter and a shared delete statement built
 * once in the constructor, and each write is wrapped in its own transaction. Reads bind their
 * arguments into a pooled query, walk the cursor and turn rows into BookChapter objects through
 * readChapter. All three read paths therefore share one column mapping. Cursors and pooled queries
 * are released in finally blocks.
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

import com.jz.jzkjapp.widget.view.page.db.BookChapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * BookChapterDao over the chapters table, written the way Room generates a DAO implementation.
 */
public final class BookChapterDao_Impl implements BookChapterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookChapter> __insertionAdapterOfBookChapter;

  private final SharedSQLiteStatement __preparedStmtOfDelByBook;

  public BookChapterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookChapter = new EntityInsertionAdapter<BookChapter>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes the bind positions below: url 1, title 2, bookUrl 3, index 4.
        // index is backquoted because it is an SQL keyword.
        return "INSERT OR REPLACE INTO `chapters` (`url`,`title`,`bookUrl`,`index`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookChapter value) {
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getBookUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookUrl());
        }
        // index is a primitive int, so it is bound directly with no null branch.
        stmt.bindLong(4, value.getIndex());
      }
    };
    this.__preparedStmtOfDelByBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM chapters WHERE bookUrl = ?";
      }
    };
  }

  @Override
  public void insert(final BookChapter... bookChapter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All chapters passed in one call are written in one transaction, so a failure part way
      // leaves none of them stored. An empty array commits nothing.
      __insertionAdapterOfBookChapter.insert(bookChapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delByBook(final String bookUrl) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and released in finally after the transaction ends,
    // so the next delByBook call can reuse the compiled delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelByBook.acquire();
    int _argIndex = 1;
    // A null bookUrl binds NULL, and bookUrl = NULL matches no row, so delByBook(null) deletes
    // nothing.
    if (bookUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookUrl);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelByBook.release(_stmt);
    }
  }

  @Override
  public int getChapterCount(final String bookUrl) {
    // count(url) counts only rows whose url is not NULL. For example, a book with three chapter
    // rows, one of them with a NULL url, reports 2.
    final String _sql = "SELECT count(url) FROM chapters WHERE bookUrl = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookUrl);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query returns one row, so the 0 fallback only covers an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookChapter> getChapterList(final String bookUrl) {
    final String _sql = "SELECT * FROM chapters WHERE bookUrl = ? ORDER BY `index`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookUrl);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count up front, so a book with no chapters gives an empty
      // list rather than null.
      final List<BookChapter> _result = new ArrayList<BookChapter>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(readChapter(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BookChapter getChapter(final String bookUrl, final int index) {
    final String _sql = "SELECT * FROM chapters WHERE bookUrl = ? AND `index` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (bookUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookUrl);
    }
    // The second placeholder takes the chapter number. For getChapter("a.txt", 3), 'a.txt' is
    // bound at 1 and 3 at 2.
    _argIndex = 2;
    _statement.bindLong(_argIndex, index);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final BookChapter _result;
      // Only the first matching row is mapped; no match gives null.
      if(_cursor.moveToFirst()) {
        _result = readChapter(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** Reads the current row of a chapters cursor. */
  private static BookChapter readChapter(Cursor _cursor) {
    // Column indices are looked up by name on every call, so the helper works on any SELECT *
    // cursor positioned on a row. It throws if a column is absent, and for getChapterList the
    // lookup repeats once per row.
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
    final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
    final String _tmpUrl;
    if (_cursor.isNull(_cursorIndexOfUrl)) {
      _tmpUrl = null;
    } else {
      _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
    }
    final String _tmpTitle;
    if (_cursor.isNull(_cursorIndexOfTitle)) {
      _tmpTitle = null;
    } else {
      _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
    }
    final String _tmpBookUrl;
    if (_cursor.isNull(_cursorIndexOfBookUrl)) {
      _tmpBookUrl = null;
    } else {
      _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
    }
    final int _tmpIndex;
    // Unlike the three string columns above, the int column has no NULL check.
    _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
    return new BookChapter(_tmpUrl,_tmpTitle,_tmpBookUrl,_tmpIndex);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps straight to a String or int.
    return Collections.emptyList();
  }
}
