/*
 * Inserts one wifi entity and gives back its rowid, with the steps in a fixed order: begin,
 * insert, mark successful, then end in finally. A thrown insert skips the success mark, so the
 * transaction ends uncommitted and the exception reaches the coroutine.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import app.data.WifiEntity;

import java.util.concurrent.Callable;

/**
 * @see WifiDaoImpl#insert(WifiEntity, Continuation)
 */
public final class WifiInsertCallable implements Callable<Long> {
    public final WifiDaoImpl dao;
    public final WifiEntity entity;

    public WifiInsertCallable(final WifiDaoImpl dao, final WifiEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }
    @Override
    public Long call() throws Exception {
        final RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            final long result = dao.insertAdapter.insertAndReturnId(entity);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
