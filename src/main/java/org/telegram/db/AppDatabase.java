package org.telegram.db;

import androidx.room.RoomDatabase;

import org.telegram.db.dao.DialogDao;
import org.telegram.db.dao.UpdateDao;

/**
 * The database of dialogs and stored updates. Callers build it with Room.databaseBuilder or Room.inMemoryDatabaseBuilder,
 * which find AppDatabase_Impl beside this class, and take the DAOs from it.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract DialogDao dialogDao();

    public abstract UpdateDao updateDao();
}
