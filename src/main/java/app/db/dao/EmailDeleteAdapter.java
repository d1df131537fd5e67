/*
 * Binds an email entity's rowid as the single parameter of a DELETE, so each entity passed to the
 * adapter removes at most the one row with that rowid.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.EmailEntity;

public final class EmailDeleteAdapter extends EntityDeletionOrUpdateAdapter<EmailEntity> {
    @Override
    public final void bind(SupportSQLiteStatement statement, EmailEntity entity) {
        statement.bindLong(1, entity.rowId);
    }

    public EmailDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `email` WHERE `rowid` = ?";
    }
}
