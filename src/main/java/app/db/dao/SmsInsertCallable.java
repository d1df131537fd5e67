/*
 * Inserts one SMS entity with the DAO's INSERT OR ABORT adapter inside a transaction. It returns
 * the new rowid boxed as a Long, the value SmsDaoImpl.insert resumes its caller with.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import app.data.SmsEntity;

import java.util.concurrent.Callable;

public final class SmsInsertCallable implements Callable {
    public final SmsDaoImpl dao;
    public final SmsEntity entity;

    public SmsInsertCallable(SmsDaoImpl smsDaoImpl, SmsEntity smsEntity) {
        this.dao = smsDaoImpl;
        this.entity = smsEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        SmsDaoImpl smsDaoImpl = this.dao;
        RoomDatabase roomDatabase = smsDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            long insertAndReturnId = smsDaoImpl.insertAdapter.insertAndReturnId(this.entity);
            roomDatabase.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            // Always ends the transaction; if the insert throws, success stays unmarked and
            // nothing commits.
            roomDatabase.endTransaction();
        }
    }
}
