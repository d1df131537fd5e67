/*
 * Runs one card insert for CardDaoImpl.insert inside an explicit transaction and returns the rowid
 * that the insert adapter reports.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import app.data.CccdEntity;

import java.util.concurrent.Callable;

public final class CardInsertCallable implements Callable<Long> {
    public final CardDaoImpl dao;
    public final CccdEntity card;

    public CardInsertCallable(CardDaoImpl cardDaoImpl, CccdEntity cardEntity) {
        this.dao = cardDaoImpl;
        this.card = cardEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Long call() throws Exception {
        CardDaoImpl cardDaoImpl = this.dao;
        RoomDatabase roomDatabase = cardDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            long insertedId = cardDaoImpl.insertAdapter.insertAndReturnId(this.card);
            // Marked successful only after the insert returns; if it throws, endTransaction in
            // finally rolls the insert back and the exception reaches the caller.
            roomDatabase.setTransactionSuccessful();
            return Long.valueOf(insertedId);
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
