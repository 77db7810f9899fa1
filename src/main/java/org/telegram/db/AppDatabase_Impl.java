/*
 * Builds the SQLite open helper that creates, checks and opens the dialogs and updates tables, and
 * the invalidation tracker that watches both. RoomOpenHelper drives the delegate: createAllTables
 * runs when the file has no schema yet, onOpen runs on every open, and a false result from
 * onValidateSchema makes the open throw. onOpen stores the database and starts invalidation
 * tracking before any registered callbacks run. clearAllTables empties both tables together, and
 * the DAO getters create each DAO once under the lock on this object.
 */
package org.telegram.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.telegram.db.dao.DialogDao;
import org.telegram.db.dao.DialogDao_Impl;
import org.telegram.db.dao.UpdateDao;
import org.telegram.db.dao.UpdateDao_Impl;

/**
 * Room's builders find this class by the name of AppDatabase and create it. It holds the schema,
 * version 1, and hands out one DAO of each kind per database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Set at most once, inside dialogDao's synchronized block; volatile so a thread that reads it
  // without the lock sees a fully built DAO.
  private volatile DialogDao _dialogDao;

  // Set at most once by updateDao, under the same rule as _dialogDao.
  private volatile UpdateDao _updateDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // No unique index on did and account: the DAO allows several rows for one pair.
        db.execSQL("CREATE TABLE IF NOT EXISTS `dialogs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` INTEGER NOT NULL, `did` INTEGER NOT NULL, `fav` INTEGER NOT NULL, `hidden` INTEGER NOT NULL)");
        // data has no NOT NULL, so an UpdateEntity whose array is null is stored as SQL NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `updates` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` BLOB)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `dialogs`");
        db.execSQL("DROP TABLE IF EXISTS `updates`");
        // Registered callbacks learn that both tables were dropped with their data; the loop is
        // skipped when the list is null.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The invalidation tracker starts here, on the open database, so that LiveData queries
        // rerun after writes.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // An existing database file must hold the tables as createAllTables makes them.
        final HashMap<String, TableInfo.Column> _columnsDialogs = new HashMap<String, TableInfo.Column>(5);
        // Column arguments are name, SQL type, NOT NULL, position in the primary key (1 for id, 0
        // otherwise), default value and source; these must agree with createAllTables or an
        // existing file is rejected.
        _columnsDialogs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDialogs.put("account", new TableInfo.Column("account", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDialogs.put("did", new TableInfo.Column("did", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDialogs.put("fav", new TableInfo.Column("fav", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDialogs.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDialogs = new HashSet<TableInfo.ForeignKey>(0);
        // With empty sets, a stored dialogs table that has any foreign key or index does not
        // match.
        final HashSet<TableInfo.Index> _indicesDialogs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDialogs = new TableInfo("dialogs", _columnsDialogs, _foreignKeysDialogs, _indicesDialogs);
        // Describes the table as the open file actually holds it, so it can be compared with the
        // expected form above.
        final TableInfo _existingDialogs = TableInfo.read(db, "dialogs");
        if (!_infoDialogs.equals(_existingDialogs)) {
          // The message names the table and its entity class and prints both descriptions, so a
          // mismatch shows which column differs.
          return new RoomOpenHelper.ValidationResult(false, "dialogs(org.telegram.db.entity.DialogEntity).\n"
                  + " Expected:\n" + _infoDialogs + "\n"
                  + " Found:\n" + _existingDialogs);
        }
        final HashMap<String, TableInfo.Column> _columnsUpdates = new HashMap<String, TableInfo.Column>(2);
        _columnsUpdates.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // false for NOT NULL matches the BLOB column created without that constraint.
        _columnsUpdates.put("data", new TableInfo.Column("data", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpdates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpdates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpdates = new TableInfo("updates", _columnsUpdates, _foreignKeysUpdates, _indicesUpdates);
        final TableInfo _existingUpdates = TableInfo.read(db, "updates");
        if (!_infoUpdates.equals(_existingUpdates)) {
          return new RoomOpenHelper.ValidationResult(false, "updates(org.telegram.db.entity.UpdateEntity).\n"
                  + " Expected:\n" + _infoUpdates + "\n"
                  + " Found:\n" + _existingUpdates);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "583275b3a1796dda37c02e26efb40c41");
    // configuration.name is the name given to databaseBuilder, for example "dialogs.db";
    // inMemoryDatabaseBuilder leaves it null, and the SQLite helper then opens an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table names must match those in createAllTables; a write to either one reruns LiveData
    // queries that read it. The shadow-table and view maps are empty because the schema has only
    // two plain tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "dialogs","updates");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, if a delete
      // throws, neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `dialogs`");
      _db.execSQL("DELETE FROM `updates`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM shrink the file after the deletes. SQLite cannot VACUUM inside a
      // transaction, so if the caller still holds an outer transaction, the VACUUM is skipped.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Neither DAO needs type converters; each DAO class maps to the empty list its implementation
    // returns.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DialogDao.class, DialogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UpdateDao.class, UpdateDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public DialogDao dialogDao() {
    // Double-checked locking: the common case reads the volatile field without locking, and the
    // second check inside the lock stops two threads that race on the first call from creating two
    // DAOs.
    if (_dialogDao != null) {
      return _dialogDao;
    } else {
      synchronized(this) {
        if(_dialogDao == null) {
          _dialogDao = new DialogDao_Impl(this);
        }
        return _dialogDao;
      }
    }
  }

  @Override
  public UpdateDao updateDao() {
    // Same pattern as dialogDao, so every call returns the same UpdateDao instance.
    if (_updateDao != null) {
      return _updateDao;
    } else {
      synchronized(this) {
        if(_updateDao == null) {
          _updateDao = new UpdateDao_Impl(this);
        }
        return _updateDao;
      }
    }
  }
}
