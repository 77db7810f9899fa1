/*
 * Maps UpdateEntity objects to and from rows of the updates table through the RoomDatabase given
 * to the constructor. The constructor prepares one insertion adapter that holds the INSERT text
 * and the binding of an entity's fields. insert runs that adapter, and getAll builds a new
 * UpdateEntity for each row, setting its id after construction.
 */
package org.telegram.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.telegram.db.entity.UpdateEntity;

/**
 * Room-backed access to the updates table. The insert runs in its own transaction; getAll reads
 * every row at once on the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UpdateDao_Impl implements UpdateDao {
  private final RoomDatabase __db;

  // Built once per DAO and reused by every insert call.
  private final EntityInsertionAdapter<UpdateEntity> __insertionAdapterOfUpdateEntity;

  public UpdateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUpdateEntity = new EntityInsertionAdapter<UpdateEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif sends an id of 0 as NULL, so the row gets a new id.
        return "INSERT OR ABORT INTO `updates` (`id`,`data`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateEntity value) {
        // An id of 0 is bound as 0, and nullif turns it into NULL so SQLite assigns the next id.
        stmt.bindLong(1, value.id);
        if (value.data == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindBlob(2, value.data);
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final UpdateEntity update) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
      // back.
      __insertionAdapterOfUpdateEntity.insert(update);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UpdateEntity> getAll() {
    // There is no ORDER BY, so the list comes back in the order SQLite returns the rows.
    final String _sql = "SELECT * FROM updates";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final List<UpdateEntity> _result = new ArrayList<UpdateEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UpdateEntity _item;
        final byte[] _tmpData;
        // Only SQL NULL becomes a null array; a zero-length blob is read back as an empty array.
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getBlob(_cursorIndexOfData);
        }
        // The constructor takes only data, so id is copied from the cursor afterwards. getInt
        // narrows the INTEGER column to int.
        _item = new UpdateEntity(_tmpData);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if reading a row throws, so the cursor is closed and the query object goes back
      // to its pool.
      _cursor.close();
      _statement.release();
    }
  }
}
