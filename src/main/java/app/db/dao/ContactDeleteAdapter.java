/*
 * Room deletion adapter for the contact table: bind puts only the entity's rowId into the single
 * placeholder of the DELETE statement, so other field values never affect which row is removed.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.ContactEntity;

public final class ContactDeleteAdapter extends EntityDeletionOrUpdateAdapter<ContactEntity> {
    @Override
    public final void bind(SupportSQLiteStatement stmt, ContactEntity value) {
        stmt.bindLong(1, value.rowId);
    }

    public ContactDeleteAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `contact` WHERE `rowid` = ?";
    }
}
