/*
 * Tests DialogDao against an in-memory database that setUp seeds with the same five dialogs for
 * each test, and closes afterwards. LiveData queries are read by observing them and idling the
 * main looper; synchronous queries are read directly. Most checks compare compact row strings
 * built by row and rows. One test opens a database file twice, so the schema is first created and
 * then checked on reopening.
 */
package org.telegram.db;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.db.dao.DialogDao;
import org.telegram.db.entity.DialogEntity;
import org.telegram.db.entity.UpdateEntity;

@RunWith(RobolectricTestRunner.class)
public class DialogDaoTest {
    private AppDatabase db;
    private DialogDao dao;

    // Two accounts; did 10 is in both. Inserted in this order, they get ids 1 to 5.
    private final DialogEntity a10 = new DialogEntity(1, 10, true, false);
    private final DialogEntity a20 = new DialogEntity(1, 20, false, true);
    private final DialogEntity a30 = new DialogEntity(1, 30, false, false);
    private final DialogEntity b10 = new DialogEntity(2, 10, false, false);
    private final DialogEntity b40 = new DialogEntity(2, 40, true, true);

    @Before
    public void setUp() {
        // Queries run at once on the test's thread; LiveData values arrive when the main looper idles.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).build();
        dao = db.dialogDao();
        dao.insertDialogs(Arrays.asList(a10, a20, a30, b10, b40));
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * An empty list gives "", which is what the check on account 3 expects.
     */
    private static String rows(List<DialogEntity> dialogs) {
        final List<String> out = new ArrayList<>();
        for (DialogEntity d : dialogs) {
            out.add(row(d));
        }
        return String.join(", ", out);
    }

    private static String row(DialogEntity d) {
        // Formats id, account and did with the flags that are set, for example a20 becomes "2:1/20
        // hidden". A null entity stays null, so a failed lookup compares as null.
        return d == null ? null : d.id + ":" + d.account + "/" + d.did + (d.fav ? " fav" : "") + (d.hidden ? " hidden" : "");
    }

    private static <T> List<T> observe(LiveData<T> data) {
        final List<T> seen = new ArrayList<>();
        // Each value the LiveData delivers is appended; idling the main looper lets pending
        // deliveries reach the observer before the list is returned.
        data.observeForever(seen::add);
        shadowOf(getMainLooper()).idle();
        return seen;
    }

    private static <T> T valueOf(LiveData<T> data) {
        final List<T> seen = observe(data);
        // Exactly one value must arrive: none means the query never delivered, and two means it
        // was delivered twice.
        assertEquals(1, seen.size());
        return seen.get(0);
    }

    private List<DialogEntity> all() {
        // Lists account 1's rows before account 2's, so a row moved to another account changes its
        // place in the joined string.
        final List<DialogEntity> out = new ArrayList<>(dao.getAllDialogsByAccountSync(1));
        out.addAll(dao.getAllDialogsByAccountSync(2));
        return out;
    }

    @Test
    public void opensWithBothBuildersAndHandsOutOneDao() {
        // Both getters return the same instance on each call.
        assertSame(dao, db.dialogDao());
        assertSame(db.updateDao(), db.updateDao());
        final Context context = RuntimeEnvironment.getApplication();
        AppDatabase file = Room.databaseBuilder(context, AppDatabase.class, "dialogs.db").allowMainThreadQueries().build();
        file.dialogDao().insert(new DialogEntity(7, 70, true, false));
        file.updateDao().insert(new UpdateEntity(new byte[] {5}));
        file.close();
        // Reopening the file checks its schema against the one the database creates.
        file = Room.databaseBuilder(context, AppDatabase.class, "dialogs.db").allowMainThreadQueries().build();
        // The dialog row and the update blob written before closing come back unchanged after
        // reopening.
        assertEquals("1:7/70 fav", rows(file.dialogDao().getAllDialogsByAccountSync(7)));
        assertEquals(5, file.updateDao().getAll().get(0).data[0]);
        file.close();
    }

    @Test
    public void storesDialogsWithNewIds() {
        assertEquals("1:1/10 fav, 2:1/20 hidden, 3:1/30, 4:2/10, 5:2/40 fav hidden", rows(all()));
        // The five seeded rows hold ids 1 to 5, so this row gets 6.
        dao.insert(new DialogEntity(2, 50, false, false));
        assertEquals("6:2/50", row(dao.loadDialogSync(6)));
    }

    @Test
    public void removesDialogs() {
        dao.delete(dao.loadDialogSync(2));
        dao.deleteDialogs(Arrays.asList(dao.loadDialogSync(1), dao.loadDialogSync(5)));
        assertEquals("3:1/30, 4:2/10", rows(all()));
    }

    @Test
    public void listsAllDialogsAndRerunsAfterWrites() {
        // The last value is checked because a delivery can arrive more than once.
        final List<List<DialogEntity>> seen = observe(dao.getAllDialogs());
        assertEquals("1:1/10 fav, 2:1/20 hidden, 3:1/30, 4:2/10, 5:2/40 fav hidden", rows(seen.get(seen.size() - 1)));
        dao.delete(dao.loadDialogSync(3));
        // The delete changes dialogs, the invalidation tracker reruns the query, and idling
        // delivers the new list without row 3.
        shadowOf(getMainLooper()).idle();
        assertEquals("1:1/10 fav, 2:1/20 hidden, 4:2/10, 5:2/40 fav hidden", rows(seen.get(seen.size() - 1)));
    }

    @Test
    public void listsOneAccountsDialogs() {
        assertEquals("4:2/10, 5:2/40 fav hidden", rows(valueOf(dao.getAllDialogsByAccount(2))));
        assertEquals("1:1/10 fav, 2:1/20 hidden, 3:1/30", rows(dao.getAllDialogsByAccountSync(1)));
        // Account 3 has no rows, so the query returns an empty list rather than null.
        assertEquals("", rows(dao.getAllDialogsByAccountSync(3)));
    }

    @Test
    public void listsFavourites() {
        assertEquals("1:1/10 fav, 5:2/40 fav hidden", rows(valueOf(dao.getAllFavs())));
    }

    @Test
    public void listsHiddenDialogs() {
        assertEquals("2:1/20 hidden, 5:2/40 fav hidden", rows(valueOf(dao.getAllHidden())));
    }

    @Test
    public void findsOneDialog() {
        // Arguments are did and then account: (10, 2) finds row 4, not row 1, which has the same
        // did.
        assertEquals("4:2/10", row(dao.getDialogByDidAndAccount(10, 2)));
        // loadDialog(40) finds row 5, whose did is 40; no row has id 40.
        assertEquals("5:2/40 fav hidden", row(valueOf(dao.loadDialog(40))));
        assertEquals("3:1/30", row(dao.loadDialogSync(3)));
    }

    @Test
    public void lookupsGiveNullWhenNothingMatches() {
        // did 30 exists only under account 1, so the pair (30, 2) matches nothing.
        assertNull(dao.getDialogByDidAndAccount(30, 2));
        assertNull(valueOf(dao.loadDialog(99)));
        // loadDialogSync matches the id, not the did.
        assertNull(dao.loadDialogSync(10));
    }

    @Test
    public void marksAndUnmarksAFavouriteOfOneDidAndAccount() {
        // Only the row matching both did and account changes: row 4 gains fav, row 1 loses it, and
        // row 5 keeps its own fav.
        dao.updateFav(10, 2, true);
        dao.updateFav(10, 1, false);
        assertEquals("1:1/10, 2:1/20 hidden, 3:1/30, 4:2/10 fav, 5:2/40 fav hidden", rows(all()));
    }

    @Test
    public void hidesAndShowsADialogOfOneDidAndAccount() {
        dao.updateHidden(10, 1, true);
        dao.updateHidden(40, 2, false);
        // did 20 belongs to account 1, so (20, 2) changes nothing and row 2 stays hidden.
        dao.updateHidden(20, 2, false);
        assertEquals("1:1/10 fav hidden, 2:1/20 hidden, 3:1/30, 4:2/10, 5:2/40 fav", rows(all()));
    }

    @Test
    public void insertWithAnExistingIdReplacesThatRow() {
        final DialogEntity changed = new DialogEntity(2, 60, true, false);
        changed.id = 2;
        // Id 2 is already taken, so the row is replaced: id 2 now holds account 2 and did 60, and
        // it is listed with account 2's rows.
        dao.insert(changed);
        assertEquals("1:1/10 fav, 3:1/30, 2:2/60 fav, 4:2/10, 5:2/40 fav hidden", rows(all()));
    }

    @Test
    public void deleteMatchesTheIdAlone() {
        final DialogEntity other = new DialogEntity(9, 99, true, true);
        other.id = 4;
        // Row 4 is removed even though its account and did differ, because only the id is matched.
        // Id 42 then matches nothing and does not throw.
        dao.delete(other);
        other.id = 42;
        dao.delete(other);
        assertEquals("1:1/10 fav, 2:1/20 hidden, 3:1/30, 5:2/40 fav hidden", rows(all()));
    }

    @Test
    public void aListWriteThatFailsPartWayKeepsNothing() {
        final List<DialogEntity> inserts = Arrays.asList(new DialogEntity(3, 80, false, false), null);
        // The null second element throws after the first row has been written, and rolling back
        // the list write removes that row as well.
        assertThrows(NullPointerException.class, () -> dao.insertDialogs(inserts));
        final List<DialogEntity> deletes = Arrays.asList(dao.loadDialogSync(1), null);
        // Likewise, the delete of row 1 is undone when the null element throws.
        assertThrows(NullPointerException.class, () -> dao.deleteDialogs(deletes));
        assertEquals("", rows(dao.getAllDialogsByAccountSync(3)));
        assertEquals("1:1/10 fav", row(dao.loadDialogSync(1)));
    }
}
