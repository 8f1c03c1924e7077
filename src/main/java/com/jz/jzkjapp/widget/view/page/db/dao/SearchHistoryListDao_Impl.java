/*
 * Implements SearchHistoryListDao with SQLite statements run on the given RoomDatabase. Each write
 * (insertHistory, deleteByContent, deleteAll) runs in its own transaction, which commits only if
 * the statement returns. The two reads run pooled queries and turn rows into beans through
 * readBean. The delete statements are compiled once per instance, shared between calls, and
 * returned by release after each use.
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

import com.jz.jzkjapp.widget.view.page.db.SearchHistoryListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * SearchHistoryListDao over the searchHistory table, written the way Room generates a DAO
 * implementation.
 */
public final class SearchHistoryListDao_Impl implements SearchHistoryListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchHistoryListBean> __insertionAdapterOfSearchHistoryListBean;

  /**
   * acquire hands out the shared statement, and the finally blocks below release it, so one
   * compiled statement serves every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByContent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchHistoryListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistoryListBean = new EntityInsertionAdapter<SearchHistoryListBean>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 binds NULL, so SQLite assigns the next row id.
        return "INSERT OR REPLACE INTO `searchHistory` (`id`,`content`,`date`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryListBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        // date is stored as a long and, together with id, decides the order that getAll returns.
        stmt.bindLong(3, value.getDate());
      }
    };
    this.__preparedStmtOfDeleteByContent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM searchHistory WHERE content = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM searchHistory";
      }
    };
  }

  @Override
  public void insertHistory(final SearchHistoryListBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An exception from insert skips setTransactionSuccessful, so endTransaction rolls the row
      // back.
      __insertionAdapterOfSearchHistoryListBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByContent(final String content) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByContent.acquire();
    int _argIndex = 1;
    // A null content binds NULL, and content = NULL is never true in SQL, so nothing is deleted.
    if (content == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, content);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByContent.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // On an empty table this deletes nothing and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<SearchHistoryListBean> getAll() {
    // Newest date first, and rows with the same date come larger id first: two entries at date 500
    // with ids 3 and 7 come back as 7, then 3.
    final String _sql = "SELECT * FROM searchHistory ORDER BY date DESC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The cursor's count presizes the list, so adding every row never grows it.
      final List<SearchHistoryListBean> _result = new ArrayList<SearchHistoryListBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // readBean reads the row the cursor is on, so it is only called after moveToNext has
        // succeeded.
        _result.add(readBean(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SearchHistoryListBean getBeanByContent(final String content) {
    final String _sql = "SELECT * FROM searchHistory WHERE content = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null content can never match, so the result is null.
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, content);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final SearchHistoryListBean _result;
      if(_cursor.moveToFirst()) {
        _result = readBean(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** Reads the current row of a searchHistory cursor. */
  private static SearchHistoryListBean readBean(Cursor _cursor) {
    // Column indexes are looked up again for every row. A cursor missing any of the three columns
    // makes getColumnIndexOrThrow throw instead of returning a partly filled bean.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final long _tmpId;
    _tmpId = _cursor.getLong(_cursorIndexOfId);
    final String _tmpContent;
    // Only content is null-checked; a NULL content comes back as a null field.
    if (_cursor.isNull(_cursorIndexOfContent)) {
      _tmpContent = null;
    } else {
      _tmpContent = _cursor.getString(_cursorIndexOfContent);
    }
    final long _tmpDate;
    _tmpDate = _cursor.getLong(_cursorIndexOfDate);
    return new SearchHistoryListBean(_tmpId,_tmpContent,_tmpDate);
  }

  /**
   * No converters are needed, since the bean holds only long and String columns.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
