/*
 * Updates a whole array of url entities in one transaction, so either all the updates commit or,
 * when one throws, none of them do.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import app.data.UrlEntity;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class UrlBatchUpdateCallable implements Callable<Unit> {
    public final UrlEntity[] entities;
    public final UrlDaoImpl dao;

    public UrlBatchUpdateCallable(UrlDaoImpl urlDaoImpl, UrlEntity[] urlEntities) {
        this.dao = urlDaoImpl;
        this.entities = urlEntities;
    }

    @Override
    public final Unit call() throws Exception {
        UrlDaoImpl urlDaoImpl = this.dao;
        RoomDatabase roomDatabase = urlDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            // handleMultiple runs the update once per entity and its row count is dropped; an
            // empty array just commits an empty transaction.
            urlDaoImpl.updateAdapter.handleMultiple(this.entities);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
