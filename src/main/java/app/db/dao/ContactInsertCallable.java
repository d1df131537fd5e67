/*
 * Inserts one contact entity inside a database transaction and returns the row id the insertion
 * adapter reports, boxed as a Long for a caller expecting an Object result.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import app.data.ContactEntity;

import java.util.concurrent.Callable;

public final class ContactInsertCallable implements Callable {
    public final ContactDaoImpl dao;
    public final ContactEntity entity;

    public ContactInsertCallable(ContactDaoImpl contactDaoImpl, ContactEntity contactEntity) {
        this.dao = contactDaoImpl;
        this.entity = contactEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ContactDaoImpl contactDaoImpl = this.dao;
        RoomDatabase roomDatabase = contactDaoImpl.__db;
        roomDatabase.beginTransaction();
        try {
            long insertAndReturnId = contactDaoImpl.__insertionAdapterOfContactEntity.insertAndReturnId(this.entity);
            roomDatabase.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            // Runs even if the insert throws; because setTransactionSuccessful was then never
            // reached, the insert is not committed.
            roomDatabase.endTransaction();
        }
    }
}
