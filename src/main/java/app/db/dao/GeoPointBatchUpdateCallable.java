/*
 * Applies one update to a whole array of GeoPoint entities inside a single Room transaction and
 * returns Unit for Kotlin callers. If any row update throws, setTransactionSuccessful is skipped,
 * so endTransaction rolls back the batch.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import app.data.GeoPointEntity;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class GeoPointBatchUpdateCallable implements Callable<Unit> {
    public final GeoPointDaoImpl dao;
    public final GeoPointEntity[] entities;

    public GeoPointBatchUpdateCallable(final GeoPointDaoImpl dao,
                                  final GeoPointEntity[] entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public Unit call() throws Exception {
        final RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            dao.updateAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
