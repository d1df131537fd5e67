/*
 * Binds a GeoPointEntity into an UPDATE OR ABORT that rewrites the seven listed columns of the
 * geo_point row with the same rowid.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.GeoPointEntity;

public final class GeoPointUpdateAdapter extends EntityDeletionOrUpdateAdapter<GeoPointEntity> {
    public GeoPointUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Eight parameters: 1 to 7 are the new values, rowid included, and 8 selects the row by
        // rowid. When no row has that rowid nothing changes.
        return "UPDATE OR ABORT `geo_point` SET `rowid` = ?,`raw_value` = ?,`display_value` = ?,`format` = ?,`latitude` = ?,`longitude` = ?,`create_date` = ? WHERE `rowid` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, GeoPointEntity geoPointEntity) {
        statement.bindLong(1, geoPointEntity.rowId);
        String rawValue = geoPointEntity.rawValue;
        if (rawValue == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, rawValue);
        }
        String displayValue = geoPointEntity.displayValue;
        if (displayValue == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, displayValue);
        }
        statement.bindLong(4, geoPointEntity.format);
        statement.bindDouble(5, geoPointEntity.latitude);
        statement.bindDouble(6, geoPointEntity.longitude);
        String createDate = geoPointEntity.createDate;
        if (createDate == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, createDate);
        }
        // The WHERE value is the same rowid bound at 1, so rowid is set to itself and the row
        // keeps its id.
        statement.bindLong(8, geoPointEntity.rowId);
    }
}
