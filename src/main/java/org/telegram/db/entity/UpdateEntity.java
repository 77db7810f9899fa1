package org.telegram.db.entity;

/**
 * One row of the updates table: a stored update's content as bytes. An id of 0 marks a new row,
 * and the database gives it an id when it is inserted.
 */
public class UpdateEntity {
    public int id;

    public byte[] data;

    public UpdateEntity(byte[] data) {
        this.data = data;
    }
}
