/*
 * Binds a GeoPointEntity into an INSERT OR REPLACE on geo_point, so a row that conflicts, for
 * example by sharing the rowid, is removed and the new one written.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.GeoPointEntity;

public final class GeoPointReplaceAdapter extends EntityInsertionAdapter<GeoPointEntity> {
    public GeoPointReplaceAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // With rowId 0 the nullif gives NULL and SQLite picks a new rowid; with rowId 7 the
        // statement writes row 7, replacing it if it already exists.
        return "INSERT OR REPLACE INTO `geo_point` (`rowid`,`raw_value`,`display_value`,`format`,`latitude`,`longitude`,`create_date`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, GeoPointEntity geoPointEntity) {
        statement.bindLong(1, geoPointEntity.rowId);
        String rawValue = geoPointEntity.rawValue;
        // Bound as in the insert adapter: parameters 1 to 7 in column order, with bindNull for
        // absent text.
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
    }
}
