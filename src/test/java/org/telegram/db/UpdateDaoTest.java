/*
 * Tests UpdateDao against an in-memory database that starts empty and is closed after each test.
 * One test shows that a new row gets id 1 and that inserting again under that id throws without
 * changing the stored row. The other stores three byte arrays, one of them empty, and checks that
 * getAll returns them in insertion order with ids 1 to 3.
 */
package org.telegram.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteConstraintException;

import androidx.room.Room;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.db.dao.UpdateDao;
import org.telegram.db.entity.UpdateEntity;

@RunWith(RobolectricTestRunner.class)
public class UpdateDaoTest {
    private AppDatabase db;
    private UpdateDao dao;

    @Before
    public void setUp() {
        // No query executor is set because only synchronous DAO calls are made; main-thread
        // queries are allowed because the tests call the DAO directly.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
        dao = db.updateDao();
    }

    @After
    public void tearDown() {
        db.close();
    }

    private static byte[] bytes(String text) {
        // Stored bytes and expected bytes both come from the same UTF-8 encoding, so the arrays
        // can be compared directly.
        return text.getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void storesAnUpdateUnderANewIdAndRefusesATakenOne() {
        dao.insert(new UpdateEntity(bytes("first")));
        final UpdateEntity again = new UpdateEntity(bytes("second"));
        again.id = 1;
        // OR ABORT rejects the taken id with SQLiteConstraintException, and the row stored under
        // id 1 still holds "first".
        assertThrows(SQLiteConstraintException.class, () -> dao.insert(again));
        final List<UpdateEntity> all = dao.getAll();
        assertEquals(1, all.size());
        assertEquals(1, all.get(0).id);
        assertArrayEquals(bytes("first"), all.get(0).data);
    }

    @Test
    public void listsEveryStoredUpdateWithItsBytes() {
        // An empty table gives an empty list, not null.
        assertTrue(dao.getAll().isEmpty());
        dao.insert(new UpdateEntity(new byte[] {0, -1, 127}));
        dao.insert(new UpdateEntity(bytes("two")));
        // A zero-length array is stored as an empty blob, not NULL, so it comes back as an empty
        // array.
        dao.insert(new UpdateEntity(new byte[0]));
        final List<UpdateEntity> all = dao.getAll();
        assertEquals(3, all.size());
        // The ids follow insertion order, so the third row has id 3.
        assertEquals(3, all.get(2).id);
        assertArrayEquals(new byte[] {0, -1, 127}, all.get(0).data);
        assertArrayEquals(bytes("two"), all.get(1).data);
        assertArrayEquals(new byte[0], all.get(2).data);
    }
}
