/*
 * Declares the data access contract for the dialogs table: LiveData queries that re-emit after
 * changes, synchronous lookups returning lists or single rows, single and bulk insert and delete,
 * and flag updates keyed by did and account.
 */
package org.telegram.db.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.telegram.db.entity.DialogEntity;

public interface DialogDao {
    LiveData<List<DialogEntity>> getAllDialogs();

    LiveData<List<DialogEntity>> getAllDialogsByAccount(long account);

    List<DialogEntity> getAllDialogsByAccountSync(long account);

    LiveData<List<DialogEntity>> getAllFavs();

    LiveData<List<DialogEntity>> getAllHidden();

    /**
     * A synchronous single-row lookup that returns null when no row matches.
     */
    DialogEntity getDialogByDidAndAccount(long did, long account);

    void insert(DialogEntity dialog);

    void insertDialogs(List<DialogEntity> dialogs);

    void delete(DialogEntity dialog);

    void deleteDialogs(List<DialogEntity> dialogs);

    LiveData<DialogEntity> loadDialog(long did);

    DialogEntity loadDialogSync(long id);

    void updateHidden(long did, long account, boolean val);

    void updateFav(long did, long account, boolean val);

}
