/*
 * Binds an upsert for the wifi table with the same columns and binding order as WifiInsertAdapter.
 * OR REPLACE first deletes any row that clashes on a unique constraint, such as the same rowid,
 * and then inserts the new row.
 */
package app.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.WifiEntity;

public final class WifiReplaceAdapter extends EntityInsertionAdapter<WifiEntity> {
    public WifiReplaceAdapter(@NonNull final RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public String createQuery() {
        // With rowId 0, nullif yields NULL and a new row is added. With rowId 7, an existing row 7
        // is replaced whole, so any field that is null in the entity becomes NULL in the table.
        return "INSERT OR REPLACE INTO `wifi` (`rowid`,`raw_value`,`display_value`,`format`,`ssid`,`password`,`encryption_type`,`create_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(@androidx.annotation.NonNull final SupportSQLiteStatement statement,
                        final WifiEntity entity) {
        int _argIndex = 1;
        statement.bindLong(_argIndex, entity.rowId);
        _argIndex = 2;
        // The null checks mirror the insert adapter because bindString does not accept null.
        if (entity.rawValue == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, entity.rawValue);
        }
        _argIndex = 3;
        if (entity.displayValue == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, entity.displayValue);
        }
        _argIndex = 4;
        statement.bindLong(_argIndex, entity.format);
        _argIndex = 5;
        if (entity.ssid == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, entity.ssid);
        }
        _argIndex = 6;
        if (entity.password == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, entity.password);
        }
        _argIndex = 7;
        statement.bindLong(_argIndex, entity.encryptionType);
        _argIndex = 8;
        if (entity.createDate == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, entity.createDate);
        }
    }
}
