/*
 * Declares reading all stored update entities and inserting one.
 */
package org.telegram.db.dao;

import java.util.List;

import org.telegram.db.entity.UpdateEntity;

public interface UpdateDao {
    List<UpdateEntity> getAll();

    void insert(UpdateEntity update);
}
