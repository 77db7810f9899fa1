/*
 * Implements DialogDao on a Room database by turning each call into SQL against the dialogs table.
 * The constructor prepares the insert and delete adapters and two reusable update statements. The
 * write methods run these inside a transaction that commits only when the statement finishes.
 * Reads take one of two paths. Some run at once on the calling thread, closing the cursor and
 * freeing the query before returning. Others are wrapped in LiveData whose callable reruns the
 * same bound query each time the invalidation tracker reports a change to dialogs. Every read maps
 * rows the same way: the constructor takes account, did and the two flags, and id is set
 * separately.
 */
package org.telegram.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.telegram.db.entity.DialogEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DialogDao_Impl implements DialogDao {
  // Every statement, cursor and transaction in this class goes through this database, and all
  // methods share it.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE; both insert and insertDialogs use it.
  private final EntityInsertionAdapter<DialogEntity> __insertionAdapterOfDialogEntity;

  // Removes rows by id only; both delete and deleteDialogs use it.
  private final EntityDeletionOrUpdateAdapter<DialogEntity> __deletionAdapterOfDialogEntity;

  // A reusable update for the hidden flag; updateHidden must hand it back with release after each
  // acquire.
  private final SharedSQLiteStatement __preparedStmtOfUpdateHidden;

  // A reusable update for the fav flag, lent out and returned by updateFav in the same way.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFav;

  // The database is stored first because every adapter and statement built below is bound to it.
  public DialogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDialogEntity = new EntityInsertionAdapter<DialogEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif binds NULL instead of 0 for the id column, so an entity with id 0 is written
        // without a key of its own, while one with id 7 keeps 7. OR REPLACE means a row that
        // clashes on a unique or primary key is overwritten instead of failing.
        return "INSERT OR REPLACE INTO `dialogs` (`id`,`account`,`did`,`fav`,`hidden`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DialogEntity value) {
        // Bind positions follow the column list in the query: 1 id, 2 account, 3 did, 4 fav, 5
        // hidden. Reordering either side would put values into the wrong columns.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.account);
        stmt.bindLong(3, value.did);
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // read paths turn any non-zero value back into true.
        _tmp = value.fav ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.hidden ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
      }
    };
    this.__deletionAdapterOfDialogEntity = new EntityDeletionOrUpdateAdapter<DialogEntity>(__db) {
      @Override
      public String createQuery() {
        // Matching on id alone means the account, did and flags of the passed entity play no part;
        // an entity whose id is in no row deletes nothing.
        return "DELETE FROM `dialogs` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DialogEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
    new EntityDeletionOrUpdateAdapter<DialogEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `dialogs` SET `id` = ?,`account` = ?,`did` = ?,`fav` = ?,`hidden` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DialogEntity value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.account);
        stmt.bindLong(3, value.did);
        final int _tmp;
        _tmp = value.fav ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.hidden ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.id);
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from dialogs";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from dialogs WHERE id = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from dialogs WHERE did = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHidden = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matching on both did and account leaves the same did under another account untouched; if
        // nothing matches, no row changes and no error is raised.
        final String _query = "UPDATE dialogs SET hidden = ? WHERE did = ? AND account = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFav = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has the same shape as the hidden update, so the argument order is the flag, then did,
        // then account.
        final String _query = "UPDATE dialogs SET fav = ? WHERE did = ? AND account = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE dialogs SET fav = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Empty because every column maps directly to a long or a 0/1 integer, so no type converter
  // classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final DialogEntity dialog) {
    // Room's guard runs before the transaction opens, so a call from a context it rejects fails
    // without touching the database.
    __db.assertNotSuspendingTransaction();
    // The insert commits only if setTransactionSuccessful is reached. If the adapter throws,
    // endTransaction in finally rolls the write back and the exception reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDialogEntity.insert(dialog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDialogs(final List<DialogEntity> dialogs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes into one transaction, so a failure on any element rolls back the ones
      // already written; an empty list commits nothing.
      __insertionAdapterOfDialogEntity.insert(dialogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DialogEntity dialog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by the entity's id through the delete adapter, using the same commit-or-rollback
      // pattern as insert.
      __deletionAdapterOfDialogEntity.handle(dialog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDialogs(final List<DialogEntity> dialogs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity's id is bound and run in turn within one transaction, so the deletions either
      // all land together or none do.
      __deletionAdapterOfDialogEntity.handleMultiple(dialogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateHidden(final long did, final long account, final boolean val) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction begins, and their order must match the
    // placeholders: flag, did, account.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHidden.acquire();
    int _argIndex = 1;
    final int _tmp;
    // true becomes 1 and false becomes 0, matching how the insert adapter stores the flag.
    _tmp = val ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, did);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, account);
    __db.beginTransaction();
    try {
      // Runs the UPDATE; the count of changed rows is not passed back to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the shared statement goes back for
      // later calls to reuse even when the update throws.
      __preparedStmtOfUpdateHidden.release(_stmt);
    }
  }

  @Override
  public void updateFav(final long did, final long account, final boolean val) {
    __db.assertNotSuspendingTransaction();
    // Follows updateHidden step for step with the fav statement, including the bind order of flag,
    // did, account.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFav.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = val ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, did);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, account);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned in finally, so it is freed even if the update fails.
      __preparedStmtOfUpdateFav.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DialogEntity>> getAllDialogs() {
    // With no WHERE clause, the list holds the rows of every account.
    final String _sql = "SELECT * from dialogs";
    // Acquired once with zero arguments and kept for the life of the LiveData, because the
    // callable reruns it on each refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes the dialogs table: after any write to it, the invalidation tracker reruns call and
    // the LiveData emits the new list. The false argument means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"dialogs"}, false, new Callable<List<DialogEntity>>() {
      @Override
      public List<DialogEntity> call() throws Exception {
        // Opens a fresh cursor on every run; the bound statement is reused, but the cursor is not.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
          final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "fav");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          // getCount sizes the list up front. With no rows the loop is skipped, and an empty list,
          // not null, is emitted.
          final List<DialogEntity> _result = new ArrayList<DialogEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DialogEntity _item;
            final long _tmpAccount;
            _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
            final long _tmpDid;
            _tmpDid = _cursor.getLong(_cursorIndexOfDid);
            final boolean _tmpFav;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFav);
            // Any non-zero value reads as true, so a stored 2 would also be true; only 0 reads as
            // false.
            _tmpFav = _tmp != 0;
            final boolean _tmpHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_1 != 0;
            // The constructor takes account, did, fav and hidden in that order. id is not a
            // constructor argument, so it is filled in right after.
            _item = new DialogEntity(_tmpAccount,_tmpDid,_tmpFav,_tmpHidden);
            final int _tmpId;
            // The id column is read with getInt and assigned to the entity's id field.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.id = _tmpId;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on each run even if the mapping throws, so repeated refreshes don't leave
          // cursors open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is handed back only when this callable is finalized, which ties its lifetime
        // to the LiveData that holds it.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<DialogEntity>> getAllDialogsByAccount(final long account) {
    final String _sql = "SELECT * from dialogs WHERE account = ?";
    // The account is bound once here, so this LiveData always filters by the account given when it
    // was created; a different account needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, account);
    return __db.getInvalidationTracker().createLiveData(new String[] {"dialogs"}, false, new Callable<List<DialogEntity>>() {
      @Override
      public List<DialogEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
          final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "fav");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final List<DialogEntity> _result = new ArrayList<DialogEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DialogEntity _item;
            final long _tmpAccount;
            _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
            final long _tmpDid;
            _tmpDid = _cursor.getLong(_cursorIndexOfDid);
            final boolean _tmpFav;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFav);
            _tmpFav = _tmp != 0;
            final boolean _tmpHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_1 != 0;
            _item = new DialogEntity(_tmpAccount,_tmpDid,_tmpFav,_tmpHidden);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.id = _tmpId;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<DialogEntity> getAllDialogsByAccountSync(final long account) {
    final String _sql = "SELECT * from dialogs WHERE account = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, account);
    // The synchronous counterpart of getAllDialogsByAccount: it uses the same SQL and mapping, but
    // returns the list directly and does not refresh it later.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
      final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "fav");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      // When the account has no rows, the method returns an empty list.
      final List<DialogEntity> _result = new ArrayList<DialogEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DialogEntity _item;
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        final long _tmpDid;
        _tmpDid = _cursor.getLong(_cursorIndexOfDid);
        final boolean _tmpFav;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFav);
        _tmpFav = _tmp != 0;
        final boolean _tmpHidden;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp_1 != 0;
        _item = new DialogEntity(_tmpAccount,_tmpDid,_tmpFav,_tmpHidden);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData variants, the query is released here in finally, because nothing
      // reuses it after the method returns.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<DialogEntity>> getAllFavs() {
    // booleans are stored as 0/1 integers
    final String _sql = "SELECT * FROM dialogs WHERE fav = 1";
    // fav = 1 matches exactly the value the writes in this class store for true.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Also refreshed on any change to dialogs, so toggling a favourite through updateFav makes
    // this list re-emit.
    return __db.getInvalidationTracker().createLiveData(new String[] {"dialogs"}, false, new Callable<List<DialogEntity>>() {
      @Override
      public List<DialogEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
          final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "fav");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final List<DialogEntity> _result = new ArrayList<DialogEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DialogEntity _item;
            final long _tmpAccount;
            _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
            final long _tmpDid;
            _tmpDid = _cursor.getLong(_cursorIndexOfDid);
            final boolean _tmpFav;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFav);
            _tmpFav = _tmp != 0;
            final boolean _tmpHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_1 != 0;
            _item = new DialogEntity(_tmpAccount,_tmpDid,_tmpFav,_tmpHidden);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.id = _tmpId;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<DialogEntity>> getAllHidden() {
    // booleans are stored as 0/1 integers
    final String _sql = "SELECT * FROM dialogs WHERE hidden = 1";
    // Follows the same pattern as getAllFavs using the hidden column, so writes from updateHidden
    // trigger a re-emit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"dialogs"}, false, new Callable<List<DialogEntity>>() {
      @Override
      public List<DialogEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
          final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "fav");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final List<DialogEntity> _result = new ArrayList<DialogEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DialogEntity _item;
            final long _tmpAccount;
            _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
            final long _tmpDid;
            _tmpDid = _cursor.getLong(_cursorIndexOfDid);
            final boolean _tmpFav;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFav);
            _tmpFav = _tmp != 0;
            final boolean _tmpHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_1 != 0;
            _item = new DialogEntity(_tmpAccount,_tmpDid,_tmpFav,_tmpHidden);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.id = _tmpId;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public DialogEntity getDialogByDidAndAccount(final long did, final long account) {
    // Only the first match is returned, and null when nothing matches.
    final String _sql = "SELECT * FROM dialogs WHERE did LIKE ? AND account = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // did is bound first and account second, matching the order of the placeholders.
    _statement.bindLong(_argIndex, did);
    _argIndex = 2;
    _statement.bindLong(_argIndex, account);
    // Runs synchronously on the caller's thread; nothing is observed afterwards.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
      final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "fav");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final DialogEntity _result;
      // moveToFirst returns false on an empty cursor, which leads to the null branch below.
      if(_cursor.moveToFirst()) {
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        final long _tmpDid;
        _tmpDid = _cursor.getLong(_cursorIndexOfDid);
        final boolean _tmpFav;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFav);
        _tmpFav = _tmp != 0;
        final boolean _tmpHidden;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp_1 != 0;
        _result = new DialogEntity(_tmpAccount,_tmpDid,_tmpFav,_tmpHidden);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.id = _tmpId;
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
  public LiveData<DialogEntity> loadDialog(final long did) {
    // Filters on did alone, so rows with the same did under several accounts all match, and only
    // the first one the cursor yields is mapped.
    final String _sql = "select * from dialogs where did = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, did);
    // The callable returns a single entity: the LiveData emits null while no row has this did, and
    // a mapped entity once one is inserted.
    return __db.getInvalidationTracker().createLiveData(new String[] {"dialogs"}, false, new Callable<DialogEntity>() {
      @Override
      public DialogEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
          final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "fav");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final DialogEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpAccount;
            _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
            final long _tmpDid;
            _tmpDid = _cursor.getLong(_cursorIndexOfDid);
            final boolean _tmpFav;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFav);
            _tmpFav = _tmp != 0;
            final boolean _tmpHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_1 != 0;
            _result = new DialogEntity(_tmpAccount,_tmpDid,_tmpFav,_tmpHidden);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.id = _tmpId;
          } else {
            // This null is emitted to observers, so they have to handle a dialog that is not
            // there.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public DialogEntity loadDialogSync(final long id) {
    // Looks up by the id column rather than did, so the argument is the same row key that the
    // id-based delete uses.
    final String _sql = "select * from dialogs where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // A blocking lookup that returns null when no row has this id.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
      final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "fav");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final DialogEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        final long _tmpDid;
        _tmpDid = _cursor.getLong(_cursorIndexOfDid);
        final boolean _tmpFav;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFav);
        _tmpFav = _tmp != 0;
        final boolean _tmpHidden;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp_1 != 0;
        _result = new DialogEntity(_tmpAccount,_tmpDid,_tmpFav,_tmpHidden);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.id = _tmpId;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query is released, and both happen in finally, so an
      // exception during mapping still frees them.
      _statement.release();
    }
  }
}
