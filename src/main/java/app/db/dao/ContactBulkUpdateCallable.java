/*
 * Applies an update for each given contact entity inside one database transaction, so the batch
 * commits together or not at all. It yields Kotlin's Unit so it can back a suspending update call.
 * endTransaction runs in finally, so if the adapter throws, setTransactionSuccessful is skipped
 * and nothing is committed.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import app.data.ContactEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ContactBulkUpdateCallable implements Callable {
    public final ContactDaoImpl dao;
    public final ContactEntity[] entities;

    public ContactBulkUpdateCallable(ContactDaoImpl contactDaoImpl, ContactEntity[] contactEntities) {
        this.dao = contactDaoImpl;
        this.entities = contactEntities;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ContactDaoImpl contactDaoImpl = this.dao;
        RoomDatabase roomDatabase = contactDaoImpl.__db;
        roomDatabase.beginTransaction();
        try {
            contactDaoImpl.__updateAdapterOfContactEntity.handleMultiple(this.entities);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
