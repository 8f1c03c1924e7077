/*
 * Supplies DefaultDatabase with its SQLite schema, the checks run while opening, and the DAO
 * objects for five record tables: searchHistory, advRecord, playRecord, localRecord and
 * lastPlayRecord. The helper built in createOpenHelper creates these tables on a new file and
 * drops them when Room falls back to a destructive rebuild. When RoomOpenHelper asks for
 * validation, it checks each table's columns and indices against the expected layout and fails at
 * the first mismatch. The invalidation tracker and clearAllTables cover the same five tables, and
 * each DAO accessor builds its implementation once and reuses it.
 */
package com.jz.jzkjapp.widget.view.page.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.jz.jzkjapp.widget.view.page.db.dao.SearchHistoryListDao;
import com.jz.jzkjapp.widget.view.page.db.dao.SearchHistoryListDao_Impl;
import com.jz.jzkjapp.widget.view.page.db.dao.AdvRecordDao;
import com.jz.jzkjapp.widget.view.page.db.dao.AdvRecordDao_Impl;
import com.jz.jzkjapp.widget.view.page.db.dao.PlayRecordDao;
import com.jz.jzkjapp.widget.view.page.db.dao.PlayRecordDao_Impl;
import com.jz.jzkjapp.widget.view.page.db.dao.LocalRecordDao;
import com.jz.jzkjapp.widget.view.page.db.dao.LocalRecordDao_Impl;
import com.jz.jzkjapp.widget.view.page.db.dao.LastPlayRecordDao;
import com.jz.jzkjapp.widget.view.page.db.dao.LastPlayRecordDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's record database (searchHistory, advRecord, playRecord, localRecord, lastPlayRecord),
 * written the way Room generates a database implementation. Room.databaseBuilder finds it by the
 * name DefaultDatabase_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DefaultDatabase_Impl extends DefaultDatabase {
  // Null until the first searchHistoryListDao() call; volatile makes the instance written under
  // the lock visible to later unlocked reads on other threads.
  private volatile SearchHistoryListDao _searchHistoryListDao;

  private volatile AdvRecordDao _advRecordDao;

  private volatile PlayRecordDao _playRecordDao;

  private volatile LocalRecordDao _localRecordDao;

  private volatile LastPlayRecordDao _lastPlayRecordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 pairs with version = 1 on DefaultDatabase. If a file reports another
    // version and no migration covers it, the builder's destructive fallback calls dropAllTables
    // and then createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // With AUTOINCREMENT, SQLite picks each new id larger than any id the table has held
        // before, so ids of deleted history rows are not handed out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `searchHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL, `date` INTEGER NOT NULL)");
        // advId alone is the key, so inserting the same advId twice cannot produce two rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `advRecord` (`advId` TEXT NOT NULL, PRIMARY KEY(`advId`))");
        // url is the only nullable column here and is indexed by index_playRecord_url for lookups
        // by url. The column name postiton must keep this exact spelling, because onValidateSchema
        // compares names.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `playRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `postiton` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_playRecord_url` ON `playRecord` (`url`)");
        // Every column is NOT NULL and only id is unique, so several rows may share the same
        // key_id, product_id and product_type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `localRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key_id` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, `product_type` INTEGER NOT NULL)");
        // Apart from id, all eight columns are NOT NULL, so every field of a row must be set;
        // radioPlayFrom, radioPlayListType and isAcademy are stored as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lastPlayRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` TEXT NOT NULL, `productType` TEXT NOT NULL, `bookId` TEXT NOT NULL, `chapterId` TEXT NOT NULL, `vipActivityId` TEXT NOT NULL, `radioPlayFrom` INTEGER NOT NULL, `radioPlayListType` INTEGER NOT NULL, `isAcademy` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the expected identity hash, the same string passed to RoomOpenHelper below; a
        // file whose stored hash differs from it is rejected on open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e3a44453bb11d17457547fdbd401f8ef')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `searchHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `advRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `playRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `localRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `lastPlayRecord`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened connection and sets up table-change tracking on it first, so callbacks
        // run against a database whose tracker is already initialized.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected searchHistory layout: id is primary-key position 1 and NOT NULL, matching
        // INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL in createAllTables. Each block compares its
        // layout with TableInfo.read on the live table.
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("searchHistory", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "searchHistory");
        // At the first differing table, the method returns a failed result carrying the entity
        // class and both schemas; later tables are not checked.
        if (! _infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "searchHistory(com.jz.jzkjapp.widget.view.page.db.SearchHistoryListBean).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsAdvRecord = new HashMap<String, TableInfo.Column>(1);
        // One TEXT column that is both NOT NULL and primary-key position 1, mirroring PRIMARY
        // KEY(`advId`).
        _columnsAdvRecord.put("advId", new TableInfo.Column("advId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdvRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdvRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdvRecord = new TableInfo("advRecord", _columnsAdvRecord, _foreignKeysAdvRecord, _indicesAdvRecord);
        final TableInfo _existingAdvRecord = TableInfo.read(_db, "advRecord");
        if (! _infoAdvRecord.equals(_existingAdvRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "advRecord(com.jz.jzkjapp.widget.view.page.db.AdvRecordBean).\n"
                  + " Expected:\n" + _infoAdvRecord + "\n"
                  + " Found:\n" + _existingAdvRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsPlayRecord = new HashMap<String, TableInfo.Column>(3);
        _columnsPlayRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false for url because its CREATE statement has no NOT NULL; changing only one
        // side makes validation fail.
        _columnsPlayRecord.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayRecord.put("postiton", new TableInfo.Column("postiton", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayRecord = new HashSet<TableInfo.Index>(1);
        // The expected index set must hold index_playRecord_url as a non-unique index on url
        // alone, or the comparison with the live table fails.
        _indicesPlayRecord.add(new TableInfo.Index("index_playRecord_url", false, Arrays.asList("url")));
        final TableInfo _infoPlayRecord = new TableInfo("playRecord", _columnsPlayRecord, _foreignKeysPlayRecord, _indicesPlayRecord);
        final TableInfo _existingPlayRecord = TableInfo.read(_db, "playRecord");
        if (! _infoPlayRecord.equals(_existingPlayRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "playRecord(com.jz.jzkjapp.widget.view.page.db.PlayRecordBean).\n"
                  + " Expected:\n" + _infoPlayRecord + "\n"
                  + " Found:\n" + _existingPlayRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsLocalRecord = new HashMap<String, TableInfo.Column>(4);
        _columnsLocalRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalRecord.put("key_id", new TableInfo.Column("key_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalRecord.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalRecord.put("product_type", new TableInfo.Column("product_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalRecord = new TableInfo("localRecord", _columnsLocalRecord, _foreignKeysLocalRecord, _indicesLocalRecord);
        final TableInfo _existingLocalRecord = TableInfo.read(_db, "localRecord");
        if (! _infoLocalRecord.equals(_existingLocalRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "localRecord(com.jz.jzkjapp.widget.view.page.db.LocalRecordBean).\n"
                  + " Expected:\n" + _infoLocalRecord + "\n"
                  + " Found:\n" + _existingLocalRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsLastPlayRecord = new HashMap<String, TableInfo.Column>(9);
        // Nine columns, matching the map capacity 9; only id has a primary-key position, 1.
        _columnsLastPlayRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastPlayRecord.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastPlayRecord.put("productType", new TableInfo.Column("productType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastPlayRecord.put("bookId", new TableInfo.Column("bookId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastPlayRecord.put("chapterId", new TableInfo.Column("chapterId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastPlayRecord.put("vipActivityId", new TableInfo.Column("vipActivityId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastPlayRecord.put("radioPlayFrom", new TableInfo.Column("radioPlayFrom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastPlayRecord.put("radioPlayListType", new TableInfo.Column("radioPlayListType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastPlayRecord.put("isAcademy", new TableInfo.Column("isAcademy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastPlayRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastPlayRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastPlayRecord = new TableInfo("lastPlayRecord", _columnsLastPlayRecord, _foreignKeysLastPlayRecord, _indicesLastPlayRecord);
        final TableInfo _existingLastPlayRecord = TableInfo.read(_db, "lastPlayRecord");
        if (! _infoLastPlayRecord.equals(_existingLastPlayRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "lastPlayRecord(com.jz.jzkjapp.widget.view.page.db.LastPlayRecordBean).\n"
                  + " Expected:\n" + _infoLastPlayRecord + "\n"
                  + " Found:\n" + _existingLastPlayRecord);
        }
        // All five tables matched; tables outside this list are not inspected.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e3a44453bb11d17457547fdbd401f8ef", "e3a44453bb11d17457547fdbd401f8ef");
    // configuration.name is DATABASE_NAME from DefaultDatabase.build(), and the helper comes from
    // the factory held in that configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers can watch any of these five table names for changes; the empty maps mean there are
    // no full-text shadow tables and no views to remap.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "searchHistory","advRecord","playRecord","localRecord","lastPlayRecord");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread unless the database allows main-thread queries, which
    // DefaultDatabase.build() turns on.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The five deletes share one transaction. Either all tables end up empty, or, if any DELETE
      // throws before setTransactionSuccessful, none change.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `searchHistory`");
      _db.execSQL("DELETE FROM `advRecord`");
      _db.execSQL("DELETE FROM `playRecord`");
      _db.execSQL("DELETE FROM `localRecord`");
      _db.execSQL("DELETE FROM `lastPlayRecord`");
      super.setTransactionSuccessful();
    } finally {
      // Commits when the transaction was marked successful and rolls back otherwise; this and the
      // cleanup below run even if a DELETE threw.
      super.endTransaction();
      // A FULL checkpoint moves the write-ahead log's contents into the main database file; the
      // returned cursor is closed at once because its rows are not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had its own transaction open
      // around this call, that transaction is still active here and VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO interface maps to the converter classes its implementation declares, which Room
    // checks against the converters given to the builder.
    _typeConvertersMap.put(SearchHistoryListDao.class, SearchHistoryListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdvRecordDao.class, AdvRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlayRecordDao.class, PlayRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocalRecordDao.class, LocalRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LastPlayRecordDao.class, LastPlayRecordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public SearchHistoryListDao searchHistoryListDao() {
    // Fast path without locking once the DAO exists. Otherwise the lock on this database plus a
    // second null check lets only one SearchHistoryListDao_Impl be built per instance.
    if (_searchHistoryListDao != null) {
      return _searchHistoryListDao;
    } else {
      synchronized(this) {
        if(_searchHistoryListDao == null) {
          _searchHistoryListDao = new SearchHistoryListDao_Impl(this);
        }
        return _searchHistoryListDao;
      }
    }
  }

  @Override
  public AdvRecordDao advRecordDao() {
    // Same create-once pattern as searchHistoryListDao(), locking on the same database object.
    if (_advRecordDao != null) {
      return _advRecordDao;
    } else {
      synchronized(this) {
        if(_advRecordDao == null) {
          _advRecordDao = new AdvRecordDao_Impl(this);
        }
        return _advRecordDao;
      }
    }
  }

  @Override
  public PlayRecordDao playRecordDao() {
    // Create-once accessor; a thread that waited on the lock finds the field already set and
    // returns that instance.
    if (_playRecordDao != null) {
      return _playRecordDao;
    } else {
      synchronized(this) {
        if(_playRecordDao == null) {
          _playRecordDao = new PlayRecordDao_Impl(this);
        }
        return _playRecordDao;
      }
    }
  }

  @Override
  public LocalRecordDao localRecordDao() {
    // Create-once accessor sharing this database as its lock with the other four, so concurrent
    // first calls to different DAOs wait on each other briefly.
    if (_localRecordDao != null) {
      return _localRecordDao;
    } else {
      synchronized(this) {
        if(_localRecordDao == null) {
          _localRecordDao = new LocalRecordDao_Impl(this);
        }
        return _localRecordDao;
      }
    }
  }

  @Override
  public LastPlayRecordDao lastPlayRecordDao() {
    // Create-once accessor; after the first call, every caller gets the same
    // LastPlayRecordDao_Impl without taking the lock.
    if (_lastPlayRecordDao != null) {
      return _lastPlayRecordDao;
    } else {
      synchronized(this) {
        if(_lastPlayRecordDao == null) {
          _lastPlayRecordDao = new LastPlayRecordDao_Impl(this);
        }
        return _lastPlayRecordDao;
      }
    }
  }
}
