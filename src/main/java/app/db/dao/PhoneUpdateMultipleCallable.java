/*
 * Callable that Room runs to pass a whole phone array to the DAO's update adapter inside one
 * database transaction, returning Unit for a coroutine caller.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;
import app.data.PhoneEntity;

/* Updates all given phones inside a single transaction (PhoneDaoImpl.update). */
public final class PhoneUpdateMultipleCallable implements Callable {
    public final PhoneDaoImpl phoneDao;
    public final PhoneEntity[] entities;

    public PhoneUpdateMultipleCallable(PhoneDaoImpl phoneDao, PhoneEntity[] entities) {
        this.phoneDao = phoneDao;
        this.entities = entities;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase database = this.phoneDao.database;
        database.beginTransaction();
        try {
            this.phoneDao.updateAdapter.handleMultiple(this.entities);
            Object result = Unit.INSTANCE;
            // Reached only if handleMultiple returns normally; if it throws, endTransaction in the
            // finally block runs without this mark, so every update in the batch is rolled back.
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
