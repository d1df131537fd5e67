/*
 * Deletes one wifi row per entity and matches it only by rowid, so the entity's other fields need
 * not match the stored row. An entity whose rowid is not in the table deletes nothing.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.WifiEntity;

public final class WifiDeleteAdapter extends EntityDeletionOrUpdateAdapter<WifiEntity> {
    public WifiDeleteAdapter(@androidx.annotation.NonNull final RoomDatabase database) {
        super(database);
    }

    @androidx.annotation.NonNull
    @Override
    public String createQuery() {
        return "DELETE FROM `wifi` WHERE `rowid` = ?";
    }

    @Override
    public void bind(@androidx.annotation.NonNull final SupportSQLiteStatement statement,
                        final WifiEntity entity) {
        statement.bindLong(1, entity.rowId);
    }
}
