/*
 * Records and lists free-zone listened items in the localRecord table through one insert adapter
 * and one read query. insertBean writes a single row in its own transaction. getBeans reads every
 * row, in no fixed order, and maps each to a LocalRecordBean.
 */
package com.jz.jzkjapp.widget.view.page.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jz.jzkjapp.widget.view.page.db.LocalRecordBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * LocalRecordDao over the localRecord table, written the way Room generates a DAO implementation.
 */
public final class LocalRecordDao_Impl implements LocalRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalRecordBean> __insertionAdapterOfLocalRecordBean;

  public LocalRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalRecordBean = new EntityInsertionAdapter<LocalRecordBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) makes an id of 0 insert as NULL, so SQLite assigns a new id. Since id is
        // the only key, saving the same key_id twice with id 0 leaves two rows.
        return "INSERT OR REPLACE INTO `localRecord` (`id`,`key_id`,`product_id`,`product_type`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalRecordBean value) {
        // All four fields are primitives, so each is bound with bindLong and none is ever bound as
        // NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getKey_id());
        stmt.bindLong(3, value.getProduct_id());
        stmt.bindLong(4, value.getProduct_type());
      }
    };
  }

  @Override
  public void insertBean(final LocalRecordBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is never reached and endTransaction rolls
      // the row back.
      __insertionAdapterOfLocalRecordBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LocalRecordBean> getBeans() {
    final String _sql = "SELECT * FROM localRecord";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "key_id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "product_type");
      // The list is sized to the cursor's row count first, so an empty table gives an empty list
      // rather than null.
      final List<LocalRecordBean> _result = new ArrayList<LocalRecordBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _tmpId;
        // id is read as long and the other three as int, matching the bean's field types.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpKey_id;
        _tmpKey_id = _cursor.getInt(_cursorIndexOfKeyId);
        final int _tmpProduct_id;
        _tmpProduct_id = _cursor.getInt(_cursorIndexOfProductId);
        final int _tmpProduct_type;
        _tmpProduct_type = _cursor.getInt(_cursorIndexOfProductType);
        _result.add(new LocalRecordBean(_tmpId,_tmpKey_id,_tmpProduct_id,_tmpProduct_type));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because all four columns are integers.
    return Collections.emptyList();
  }
}
