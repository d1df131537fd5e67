/*
 * Runs one url insert in an explicit transaction and returns the rowid it produced.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import app.data.UrlEntity;

import java.util.concurrent.Callable;

public final class UrlInsertCallable implements Callable<Long> {
    public final UrlEntity entity;
    public final UrlDaoImpl dao;

    public UrlInsertCallable(UrlDaoImpl urlDaoImpl, UrlEntity urlEntity) {
        this.dao = urlDaoImpl;
        this.entity = urlEntity;
    }

    @Override
    public final Long call() throws Exception {
        UrlDaoImpl urlDaoImpl = this.dao;
        RoomDatabase roomDatabase = urlDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            long insertAndReturnId = urlDaoImpl.insertAdapter.insertAndReturnId(this.entity);
            // Reached only when the insert returns, so a failure is rolled back by endTransaction
            // and its exception goes to the caller.
            roomDatabase.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            // Must run on failure too, or the transaction would stay open.
            roomDatabase.endTransaction();
        }
    }
}
