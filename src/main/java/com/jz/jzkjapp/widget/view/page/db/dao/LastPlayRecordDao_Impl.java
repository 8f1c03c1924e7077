/*
 * Keeps the last-played entry in the lastPlayRecord table through three methods. getBean reads one
 * row, insertBean writes a new or replacing row, and updateBean rewrites a row matched by id. Both
 * write adapters bind their nine column values through bindRecord, so the column order in the
 * INSERT and UPDATE texts must match it, and the update binds the id once more for its WHERE. Each
 * write runs in its own transaction, and getBean closes its cursor and releases its pooled query
 * in finally.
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

import com.jz.jzkjapp.widget.view.page.db.LastPlayRecordBean;

import java.util.Collections;
import java.util.List;

/**
 * LastPlayRecordDao over the lastPlayRecord table, written the way Room generates a DAO
 * implementation.
 */
public final class LastPlayRecordDao_Impl implements LastPlayRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LastPlayRecordBean> __insertionAdapterOfLastPlayRecordBean;

  private final EntityDeletionOrUpdateAdapter<LastPlayRecordBean> __updateAdapterOfLastPlayRecordBean;

  public LastPlayRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastPlayRecordBean = new EntityInsertionAdapter<LastPlayRecordBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which makes SQLite pick a fresh row id. A bean
        // with id 0 therefore adds a row, while a bean carrying an existing id, say 1, replaces
        // row 1.
        return "INSERT OR REPLACE INTO `lastPlayRecord` (`id`,`productId`,`productType`,`bookId`,`chapterId`,`vipActivityId`,`radioPlayFrom`,`radioPlayListType`,`isAcademy`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastPlayRecordBean value) {
        bindRecord(stmt, value);
      }
    };
    this.__updateAdapterOfLastPlayRecordBean = new EntityDeletionOrUpdateAdapter<LastPlayRecordBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT undoes only this statement's change on a constraint clash. Setting id to the
        // same value it is matched on leaves the key unchanged.
        return "UPDATE OR ABORT `lastPlayRecord` SET `id` = ?,`productId` = ?,`productType` = ?,`bookId` = ?,`chapterId` = ?,`vipActivityId` = ?,`radioPlayFrom` = ?,`radioPlayListType` = ?,`isAcademy` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastPlayRecordBean value) {
        bindRecord(stmt, value);
        // The row is found by the bean's id; an id not in the table matches nothing, and
        // updateBean then changes no row and raises no error.
        stmt.bindLong(10, value.getId());
      }
    };
  }

  /** Binds the nine columns in the order of the INSERT and UPDATE texts. */
  private static void bindRecord(SupportSQLiteStatement stmt, LastPlayRecordBean value) {
    // The raw id is bound here. In the INSERT, nullif decides whether it is kept; the UPDATE
    // writes it back unchanged.
    stmt.bindLong(1, value.getId());
    if (value.getProductId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getProductId());
    }
    if (value.getProductType() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getProductType());
    }
    if (value.getBookId() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getBookId());
    }
    if (value.getChapterId() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getChapterId());
    }
    if (value.getVipActivityId() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getVipActivityId());
    }
    // radioPlayFrom, radioPlayListType and the flag are primitives, so they are bound without null
    // checks.
    stmt.bindLong(7, value.getRadioPlayFrom());
    stmt.bindLong(8, value.getRadioPlayListType());
    final int _tmp;
    // SQLite has no boolean type, so isAcademy is stored as 1 for true and 0 for false.
    _tmp = value.isAcademy() ? 1 : 0;
    stmt.bindLong(9, _tmp);
  }

  @Override
  public void insertBean(final LastPlayRecordBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLastPlayRecordBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBean(final LastPlayRecordBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here.
      __updateAdapterOfLastPlayRecordBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LastPlayRecordBean getBean() {
    final String _sql = "SELECT * FROM lastPlayRecord LIMIT 1";
    // The query has no placeholders, so the pooled statement is acquired with 0 arguments. With no
    // ORDER BY, LIMIT 1 does not fix which row comes back when the table holds more than one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfVipActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "vipActivityId");
      final int _cursorIndexOfRadioPlayFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "radioPlayFrom");
      final int _cursorIndexOfRadioPlayListType = CursorUtil.getColumnIndexOrThrow(_cursor, "radioPlayListType");
      final int _cursorIndexOfIsAcademy = CursorUtil.getColumnIndexOrThrow(_cursor, "isAcademy");
      final LastPlayRecordBean _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        }
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        final String _tmpChapterId;
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _tmpChapterId = null;
        } else {
          _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        }
        final String _tmpVipActivityId;
        if (_cursor.isNull(_cursorIndexOfVipActivityId)) {
          _tmpVipActivityId = null;
        } else {
          _tmpVipActivityId = _cursor.getString(_cursorIndexOfVipActivityId);
        }
        final int _tmpRadioPlayFrom;
        _tmpRadioPlayFrom = _cursor.getInt(_cursorIndexOfRadioPlayFrom);
        final int _tmpRadioPlayListType;
        _tmpRadioPlayListType = _cursor.getInt(_cursorIndexOfRadioPlayListType);
        final boolean _tmpIsAcademy;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAcademy);
        // Any non-zero stored value reads as true, so 1 or 2 both give isAcademy true and only 0
        // gives false.
        _tmpIsAcademy = _tmp != 0;
        // Arguments follow the constructor's order, which is also the column order used in
        // bindRecord.
        _result = new LastPlayRecordBean(_tmpId,_tmpProductId,_tmpProductType,_tmpBookId,_tmpChapterId,_tmpVipActivityId,_tmpRadioPlayFrom,_tmpRadioPlayListType,_tmpIsAcademy);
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
    // No type converters are needed because the boolean uses the 1/0 mapping above and every other
    // column is a String, int or long.
    return Collections.emptyList();
  }
}
