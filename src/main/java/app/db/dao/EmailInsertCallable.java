/*
 * Inserts one email entity through the DAO's INSERT OR ABORT adapter inside a transaction. It
 * returns the new row's id as a Long, which EmailDaoImpl.insert hands to CoroutinesRoom.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import app.data.EmailEntity;

import java.util.concurrent.Callable;

public final class EmailInsertCallable implements Callable {
    public final EmailDaoImpl dao;
    public final EmailEntity entity;

    public EmailInsertCallable(EmailDaoImpl emailDaoImpl, EmailEntity emailEntity) {
        this.dao = emailDaoImpl;
        this.entity = emailEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        EmailDaoImpl emailDaoImpl = this.dao;
        RoomDatabase roomDatabase = emailDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            long insertAndReturnId = emailDaoImpl.insertAdapter.insertAndReturnId(this.entity);
            roomDatabase.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            // In finally so the transaction always closes; if the insert threw, success was never
            // marked and nothing is committed.
            roomDatabase.endTransaction();
        }
    }
}
