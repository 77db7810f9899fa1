package org.telegram.db.entity;

/**
 * One row of the dialogs table: a dialog (did) of one account, with its favourite and hidden flags.
 * An id of 0 marks a new row, and the database gives it an id when it is inserted.
 */
public class DialogEntity {
    public int id;

    public long account;

    public long did;

    public boolean fav;

    public boolean hidden;

    public DialogEntity(long account, long did, boolean fav, boolean hidden) {
        this.account = account;
        this.did = did;
        this.fav = fav;
        this.hidden = hidden;
    }
}
