/*
 * Binds a GeoPointEntity into an INSERT OR ABORT on geo_point, so a conflicting row makes the
 * statement fail rather than overwrite.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.GeoPointEntity;

public final class GeoPointInsertAdapter extends EntityInsertionAdapter<GeoPointEntity> {
    public GeoPointInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns a rowid of 0 into NULL so SQLite assigns a new one: rowId 0 gets the
        // next free rowid, while rowId 5 is inserted as 5 and aborts if 5 exists.
        return "INSERT OR ABORT INTO `geo_point` (`rowid`,`raw_value`,`display_value`,`format`,`latitude`,`longitude`,`create_date`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, GeoPointEntity geoPointEntity) {
        statement.bindLong(1, geoPointEntity.rowId);
        String rawValue = geoPointEntity.rawValue;
        // bindString does not take null, so each nullable text field is bound with bindNull
        // instead; indexes 1 to 7 follow the column list order.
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
