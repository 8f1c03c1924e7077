/*
 * Reads and writes rows of the books table, where bookUrl picks the book in lookups and updates.
 * The constructor builds an insert adapter and an update adapter, and both fill their eight column
 * values through bindBook. The column order in the two SQL texts must therefore stay the same as
 * in bindBook. insert and update each run in their own transaction, while getBook binds the path
 * into a pooled query and maps at most one row back into a Book.
 */
package com.jz.jzkjapp.widget.view.page.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jz.jzkjapp.widget.view.page.db.Book;

import java.util.Collections;
import java.util.List;

/**
 * BookDao over the books table, written the way Room generates a DAO implementation.
 */
public final class BookDao_Impl implements BookDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Book> __insertionAdapterOfBook;

  private final EntityDeletionOrUpdateAdapter<Book> __updateAdapterOfBook;

  public BookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBook = new EntityInsertionAdapter<Book>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes on a unique key is deleted first and the new row
        // then written, so an insert can overwrite stored reading progress.
        return "INSERT OR REPLACE INTO `books` (`bookUrl`,`name`,`author`,`totalChapterNum`,`durChapterTitle`,`durChapterIndex`,`durChapterPos`,`durChapterTime`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Book value) {
        bindBook(stmt, value);
      }
    };
    this.__updateAdapterOfBook = new EntityDeletionOrUpdateAdapter<Book>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 8 take the new values and 9 the key. OR ABORT stops the statement and
        // undoes its change on a constraint clash.
        return "UPDATE OR ABORT `books` SET `bookUrl` = ?,`name` = ?,`author` = ?,`totalChapterNum` = ?,`durChapterTitle` = ?,`durChapterIndex` = ?,`durChapterPos` = ?,`durChapterTime` = ? WHERE `bookUrl` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Book value) {
        bindBook(stmt, value);
        // The WHERE value is the bean's own bookUrl, so an update cannot move a book to a new
        // path. A null bookUrl matches no row and updates nothing.
        if (value.getBookUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBookUrl());
        }
      }
    };
  }

  /** Binds the eight columns in the order of the INSERT and UPDATE texts. */
  private static void bindBook(SupportSQLiteStatement stmt, Book value) {
    if (value.getBookUrl() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getBookUrl());
    }
    if (value.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getName());
    }
    if (value.getAuthor() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getAuthor());
    }
    // totalChapterNum, durChapterIndex, durChapterPos and durChapterTime are primitives, so they
    // are bound without null checks.
    stmt.bindLong(4, value.getTotalChapterNum());
    if (value.getDurChapterTitle() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getDurChapterTitle());
    }
    stmt.bindLong(6, value.getDurChapterIndex());
    stmt.bindLong(7, value.getDurChapterPos());
    stmt.bindLong(8, value.getDurChapterTime());
  }

  @Override
  public void insert(final Book... book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBook.insert(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Book... book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per Book inside this one transaction. Its affected-row
      // count is discarded, so a Book with no matching row is skipped without an error.
      __updateAdapterOfBook.handleMultiple(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Book getBook(final String bookUrl) {
    final String _sql = "SELECT * FROM books WHERE bookUrl = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null path binds NULL, which equals nothing in SQL, so getBook(null) returns null.
    if (bookUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookUrl);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All eight indices are resolved before checking for a row, so a missing column throws even
      // when no book matches.
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfTotalChapterNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalChapterNum");
      final int _cursorIndexOfDurChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterTitle");
      final int _cursorIndexOfDurChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterIndex");
      final int _cursorIndexOfDurChapterPos = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterPos");
      final int _cursorIndexOfDurChapterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterTime");
      final Book _result;
      if(_cursor.moveToFirst()) {
        final String _tmpBookUrl;
        if (_cursor.isNull(_cursorIndexOfBookUrl)) {
          _tmpBookUrl = null;
        } else {
          _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final int _tmpTotalChapterNum;
        _tmpTotalChapterNum = _cursor.getInt(_cursorIndexOfTotalChapterNum);
        final String _tmpDurChapterTitle;
        if (_cursor.isNull(_cursorIndexOfDurChapterTitle)) {
          _tmpDurChapterTitle = null;
        } else {
          _tmpDurChapterTitle = _cursor.getString(_cursorIndexOfDurChapterTitle);
        }
        final int _tmpDurChapterIndex;
        _tmpDurChapterIndex = _cursor.getInt(_cursorIndexOfDurChapterIndex);
        final int _tmpDurChapterPos;
        // durChapterPos is read with getInt and durChapterTime with getLong, matching the int and
        // long constructor parameters.
        _tmpDurChapterPos = _cursor.getInt(_cursorIndexOfDurChapterPos);
        final long _tmpDurChapterTime;
        _tmpDurChapterTime = _cursor.getLong(_cursorIndexOfDurChapterTime);
        // Constructor arguments follow the same eight-column order as the INSERT text.
        _result = new Book(_tmpBookUrl,_tmpName,_tmpAuthor,_tmpTotalChapterNum,_tmpDurChapterTitle,_tmpDurChapterIndex,_tmpDurChapterPos,_tmpDurChapterTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column is a String, int or long.
    return Collections.emptyList();
  }
}
