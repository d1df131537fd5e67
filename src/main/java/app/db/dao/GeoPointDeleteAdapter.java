/*
 * Supplies the SQL and binding that delete one geo_point row by rowid; only the entity's rowid is
 * bound, so its other fields play no part.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.GeoPointEntity;

public final class GeoPointDeleteAdapter extends EntityDeletionOrUpdateAdapter<GeoPointEntity> {
    public GeoPointDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `geo_point` WHERE `rowid` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, GeoPointEntity geoPointEntity) {
        statement.bindLong(1, geoPointEntity.rowId);
    }
}
