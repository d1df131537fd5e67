/*
 * Runs one geo_point insert in an explicit transaction and returns the rowid it produced.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import app.data.GeoPointEntity;

import java.util.concurrent.Callable;

public final class GeoPointInsertCallable implements Callable<Long> {
    public final GeoPointEntity entity;
    public final GeoPointDaoImpl dao;

    public GeoPointInsertCallable(GeoPointDaoImpl geoPointDaoImpl, GeoPointEntity geoPointEntity) {
        this.dao = geoPointDaoImpl;
        this.entity = geoPointEntity;
    }

    @Override
    public final Long call() throws Exception {
        GeoPointDaoImpl geoPointDaoImpl = this.dao;
        RoomDatabase roomDatabase = geoPointDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            long insertAndReturnId = geoPointDaoImpl.insertAdapter.insertAndReturnId(this.entity);
            // Reached only when the insert returns, so a failed insert is rolled back by
            // endTransaction and its exception passes to the caller.
            roomDatabase.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            // Must run on failure too, or the transaction would stay open.
            roomDatabase.endTransaction();
        }
    }
}
