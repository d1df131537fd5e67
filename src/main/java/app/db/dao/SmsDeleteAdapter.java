/*
 * Deletes SMS rows by rowid, binding the entity's id as the only parameter, so an entity whose id
 * matches no row deletes nothing.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.SmsEntity;

public final class SmsDeleteAdapter extends EntityDeletionOrUpdateAdapter<SmsEntity> {
    @Override
    public final void bind(SupportSQLiteStatement statement, SmsEntity entity) {
        statement.bindLong(1, entity.id);
    }

    public SmsDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `sms` WHERE `rowid` = ?";
    }
}
