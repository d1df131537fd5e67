/*
 * Binds the full-row update that WifiDaoImpl.update runs for each entity. Every column is
 * overwritten, and the row is found by the entity's own rowid. Under OR ABORT a constraint clash
 * fails the statement, and a rowid with no matching row changes nothing.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.WifiEntity;

public final class WifiUpdateAdapter extends EntityDeletionOrUpdateAdapter<WifiEntity> {
    public WifiUpdateAdapter(@androidx.annotation.NonNull final RoomDatabase database) {
        super(database);
    }

    @androidx.annotation.NonNull
    @Override
    public String createQuery() {
        // There are nine placeholders: eight SET values in the insert adapter's column order, then
        // the rowid for WHERE. rowid is set to the same value it is matched on, so it stays the
        // same; rowId 7 binds 7 at slots 1 and 9.
        return "UPDATE OR ABORT `wifi` SET `rowid` = ?,`raw_value` = ?,`display_value` = ?,`format` = ?,`ssid` = ?,`password` = ?,`encryption_type` = ?,`create_date` = ? WHERE `rowid` = ?";
    }

    @Override
    public void bind(@androidx.annotation.NonNull final SupportSQLiteStatement statement,
                        final WifiEntity entity) {
        int _argIndex = 1;
        statement.bindLong(_argIndex, entity.rowId);
        _argIndex = 2;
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
        _argIndex = 9;
        // Slot 9 feeds the WHERE clause, and binding rowId here selects the row to overwrite.
        statement.bindLong(_argIndex, entity.rowId);
    }
}
