/*
 * Runs the SMS update adapter over the whole array inside one transaction and returns Unit,
 * backing SmsDaoImpl.update. The per-row counts from handleMultiple are not returned.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import app.data.SmsEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SmsBulkUpdateCallable implements Callable {
    public final SmsDaoImpl dao;
    public final SmsEntity[] entities;

    public SmsBulkUpdateCallable(SmsDaoImpl impl, SmsEntity[] array) {
        this.dao = impl;
        this.entities = array;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        SmsDaoImpl smsDaoImpl = this.dao;
        RoomDatabase roomDatabase = smsDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            smsDaoImpl.updateAdapter.handleMultiple(this.entities);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Ending in finally commits only when setTransactionSuccessful was reached, so a
            // failure partway through the array leaves no rows updated.
            roomDatabase.endTransaction();
        }
    }
}
