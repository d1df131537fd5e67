/*
 * Applies LicenseDaoImpl's update statement to every license in one transaction and returns Unit
 * to match the suspend signature.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import app.data.LicenseEntity;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class LicenseUpdateCallable implements Callable {
    public final LicenseDaoImpl dao;
    public final LicenseEntity[] licenses;

    public LicenseUpdateCallable(LicenseDaoImpl dao, LicenseEntity[] licenses) {
        this.dao = dao;
        this.licenses = licenses;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.beginTransaction();
        try {
            // One UPDATE per element; if any throws, the missing success mark makes endTransaction
            // roll back the whole batch, and an empty array commits nothing.
            this.dao.updateAdapter.handleMultiple(this.licenses);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
