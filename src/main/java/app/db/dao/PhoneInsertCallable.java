/*
 * Runs one phone insert for PhoneDaoImpl.insert inside an explicit transaction and returns the
 * rowid that the insert adapter reports.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import app.data.PhoneEntity;

import java.util.concurrent.Callable;

public final class PhoneInsertCallable implements Callable<Long> {
    public final PhoneDaoImpl dao;
    public final PhoneEntity phone;

    public PhoneInsertCallable(PhoneDaoImpl phoneDaoImpl, PhoneEntity phoneEntity) {
        this.dao = phoneDaoImpl;
        this.phone = phoneEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Long call() throws Exception {
        PhoneDaoImpl phoneDaoImpl = this.dao;
        RoomDatabase roomDatabase = phoneDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            long insertedId = phoneDaoImpl.insertAdapter.insertAndReturnId(this.phone);
            // Marked successful only after the insert returns; if it throws, endTransaction in
            // finally rolls it back and the exception reaches the caller.
            roomDatabase.setTransactionSuccessful();
            return Long.valueOf(insertedId);
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
