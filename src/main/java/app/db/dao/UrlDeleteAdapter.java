/*
 * Supplies the SQL and binding that delete one url row matched by rowid; only the entity's rowid
 * is bound, so its other fields have no effect.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.UrlEntity;

public final class UrlDeleteAdapter extends EntityDeletionOrUpdateAdapter<UrlEntity> {
    public UrlDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `url` WHERE `rowid` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, UrlEntity urlEntity) {
        statement.bindLong(1, urlEntity.rowId);
    }
}
