/*
 * Runs one license insert inside an explicit Room transaction and returns the new rowid as a boxed
 * Long, which LicenseDaoImpl.insert passes through CoroutinesRoom.execute to the suspended caller.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import app.data.LicenseEntity;

import java.util.concurrent.Callable;

public final class LicenseInsertCallable implements Callable {
    public final LicenseDaoImpl dao;
    public final LicenseEntity license;

    public LicenseInsertCallable(LicenseDaoImpl dao, LicenseEntity license) {
        this.dao = dao;
        this.license = license;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.beginTransaction();
        try {
            long insertedId = this.dao.insertAdapter.insertAndReturnId(this.license);
            // Reached only if the insert returned; if insertAndReturnId throws, endTransaction in
            // finally rolls back.
            roomDatabase.setTransactionSuccessful();
            return Long.valueOf(insertedId);
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
